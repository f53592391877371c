/*
 * Operation that removes the last count slots of the gap buffer's current group, taking count from
 * int argument 0. It first releases what those slots hold, then checks that the range lies inside
 * the group. After that it removes the slots and pulls slotIndex back by the same amount.
 */
package operations;

import runtime.ComposeUpdater;
import runtime.RecomposeScope;
import runtime.Anchor;
import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;

public final class DeleteRangeOp extends Operation {
    public static final DeleteRangeOp INSTANCE = new DeleteRangeOp(1, 0, 2);

    public DeleteRangeOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        int count = operationArgs.getInt(0);
        int slotCount = gapBuffer.slotCount();
        int group = gapBuffer.groupIndex;
        // end is the data index where the next group begins, so the current group's slots run from
        // slotStart up to end.
        int end = gapBuffer.dataIndex(gapBuffer.groupAddress(group + 1), gapBuffer.groups);
        // Release whatever the trailing slots of the current group hold before they are removed
        for (int max = Math.max(gapBuffer.slotStart(gapBuffer.groupAddress(group), gapBuffer.groups), end - count); max < end; max++) {
            Object obj = gapBuffer.slots[gapBuffer.dataAddress(max)];
            if (obj instanceof Anchor) {
                // An Anchor is passed to forget with slotCount minus its slot index, and a
                // RecomposeScope is released. The loop's lower bound is clamped to the group's
                // start, so a count larger than the group never reaches an earlier group's slots.
                changeSet.forget(((Anchor) obj).location, slotCount - max, -1, -1);
            } else if (obj instanceof RecomposeScope) {
                ((RecomposeScope) obj).release();
            }
        }
        ComposeUpdater.check(count > 0);
        int currentGroup = gapBuffer.groupIndex;
        int start = gapBuffer.slotStart(gapBuffer.groupAddress(currentGroup), gapBuffer.groups);
        // Example: if the group owns slots 10 to 14, end is 15. With a count of 2, removeStart is
        // 13 and slots 13 and 14 are removed.
        int removeStart = gapBuffer.dataIndex(gapBuffer.groupAddress(currentGroup + 1), gapBuffer.groups) - count;
        ComposeUpdater.check(removeStart >= start);
        gapBuffer.removeSlots(removeStart, count, currentGroup);
        int slotIndex = gapBuffer.slotIndex;
        // A slotIndex at or past the group's start moves back by count. In the example above, 15
        // becomes 13.
        if (slotIndex >= start) {
            gapBuffer.slotIndex = slotIndex - count;
        }
    }

    @Override
    public final String getArgName(int index) {
        return index == 0 ? "count" : super.getArgName(index);
    }
}
