/*
 * Operation with no arguments whose apply only calls commit on the gap buffer. INSTANCE declares
 * no int or object arguments, so it has no labels to override.
 */
package operations;

import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;

public final class CommitOp extends Operation {
    public static final CommitOp INSTANCE = new CommitOp(0, 0, 3);

    public CommitOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        gapBuffer.commit();
    }
}
