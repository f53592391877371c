/*
 * Operation that stores object argument 0 in the gap buffer through setData. The sink and the
 * change set are not used.
 */
package operations;

import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;

public final class SetDataOp extends Operation {
    public static final SetDataOp INSTANCE = new SetDataOp(0, 1, 1);

    public SetDataOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        gapBuffer.setData(operationArgs.getObject(0));
    }

    @Override
    public final String getArgLabel(int index) {
        // The single object argument is labelled data.
        return index == 0 ? "data" : super.getArgLabel(index);
    }
}
