/*
 * Operation that forwards its three int arguments, from, to and count, to the operation sink's
 * move. The gap buffer and the change set are left untouched.
 */
package operations;

import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;

public final class MoveOp extends Operation {
    public static final MoveOp INSTANCE = new MoveOp(3, 0, 2);

    public MoveOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        operationSink.move(operationArgs.getInt(0), operationArgs.getInt(1), operationArgs.getInt(2));
    }

    @Override
    public final String getArgName(int index) {
        // Index 0 is named from, 1 is to and 2 is count, the same order in which apply passes them
        // to move.
        if (index == 0) {
            return "from";
        }
        if (index == 1) {
            return "to";
        }
        return index == 2 ? "count" : super.getArgName(index);
    }
}
