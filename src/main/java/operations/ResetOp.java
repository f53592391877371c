/*
 * Operation that refreshes the gap buffer and then rewinds its index, end, slot and depth cursors
 * to the beginning.
 */
package operations;

import runtime.ComposeUpdater;
import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;

public final class ResetOp extends Operation {
    public static final ResetOp INSTANCE = new ResetOp(0, 0, 3);

    public ResetOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        // Resetting is refused while insertCount is non-zero. The error is reported and apply does
        // not return normally.
        if (gapBuffer.insertCount != 0) {
            ComposeUpdater.reportError("Cannot reset when inserting");
            throw null;
        }
        gapBuffer.refresh();
        gapBuffer.currentIndex = 0;
        // The end is the capacity minus the gap length, which is the number of occupied entries.
        // For example, capacity 32 with a gap of 12 gives an end of 20.
        gapBuffer.currentEnd = gapBuffer.capacity() - gapBuffer.gapLength;
        gapBuffer.slotIndex = 0;
        gapBuffer.slotOffset = 0;
        gapBuffer.groupDepth = 0;
    }
}
