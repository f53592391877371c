/*
 * Operation that invokes the BiFunction held in object argument 1, passing the sink's current
 * object and then the value held in object argument 0.
 */
package operations;

import runtime.GapBuffer;
import runtime.OperationSink;
import runtime.ChangeSet;
import changes.OperationArgs;
import functions.BiFunction;

public final class RunBlockOp extends Operation {
    public static final RunBlockOp INSTANCE = new RunBlockOp(0, 2, 1);

    public RunBlockOp(int ints, int objects, int op) {
        super(ints, objects, op);
    }

    @Override
    public final void apply(OperationArgs operationArgs, OperationSink operationSink, GapBuffer gapBuffer, ChangeSet changeSet) {
        // The value is read first, but it is passed as the block's second argument, after
        // operationSink.current.
        Object value = operationArgs.getObject(0);
        ((BiFunction) operationArgs.getObject(1)).invoke(operationSink.current, value);
    }

    @Override
    public final String getArgLabel(int index) {
        // The labels follow argument order: value at index 0 and block at index 1.
        if (index == 0) {
            return "value";
        }
        return index == 1 ? "block" : super.getArgLabel(index);
    }
}
