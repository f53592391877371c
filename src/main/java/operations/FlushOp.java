/*
 * Operation with no arguments that passes the gap buffer and the change set to
 * ComposeUpdater.flush and does nothing else; the operation sink is ignored.
 */
package operations;

import runtime.ComposeUpdater;
import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;

public final class FlushOp extends Operation {
    public static final FlushOp INSTANCE = new FlushOp(0, 0, 3);

    public FlushOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        ComposeUpdater.flush(gapBuffer, changeSet);
    }
}
