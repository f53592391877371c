/*
 * Operation that appends the NoArgCallback held in object argument 0 to the change set's effects
 * list. The gap buffer and the sink are not touched, and INSTANCE declares no int arguments and
 * one object argument.
 */
package operations;

import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;
import functions.NoArgCallback;

import java.util.ArrayList;

public final class AddEffectOp extends Operation {
    public static final AddEffectOp INSTANCE = new AddEffectOp(0, 1, 1);

    public AddEffectOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        ((ArrayList) changeSet.effects).add((NoArgCallback) operationArgs.getObject(0));
    }

    @Override
    public final String getArgLabel(int index) {
        // Object argument 0 is labelled effect; any other index falls back to the base label.
        return index == 0 ? "effect" : super.getArgLabel(index);
    }
}
