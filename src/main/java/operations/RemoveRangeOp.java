/*
 * Operation that calls remove on the operation sink, with int argument 0 as the start index and
 * int argument 1 as the number of items.
 */
package operations;

import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;

public final class RemoveRangeOp extends Operation {
    public static final RemoveRangeOp INSTANCE = new RemoveRangeOp(2, 0, 2);

    public RemoveRangeOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        operationSink.remove(operationArgs.getInt(0), operationArgs.getInt(1));
    }

    @Override
    public final String getArgName(int index) {
        // The names follow apply's order: removeIndex first, then count. Any other index uses the
        // base name.
        if (index == 0) {
            return "removeIndex";
        }
        return index == 1 ? "count" : super.getArgName(index);
    }
}
