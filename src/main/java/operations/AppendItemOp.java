/*
 * Operation that appends the Element held in object argument 0 to the change set's
 * insertedElements list. The gap buffer and the sink are left untouched, and INSTANCE declares no
 * ints and one object.
 */
package operations;

import runtime.Element;
import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;

import java.util.ArrayList;

public final class AppendItemOp extends Operation {
    public static final AppendItemOp INSTANCE = new AppendItemOp(0, 1, 1);

    public AppendItemOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        ((ArrayList) changeSet.insertedElements).add((Element) operationArgs.getObject(0));
    }

    @Override
    public final String getArgLabel(int index) {
        // The only object argument is labelled value; any other index uses the base label.
        return index == 0 ? "value" : super.getArgLabel(index);
    }
}
