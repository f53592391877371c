/*
 * Saves the progress of a suspended SuspendHost call: label, saved arguments, index, count and
 * state. When resumed, it stores the outcome and re-enters the host with itself so the call can
 * continue.
 */
package app.lambdas;

import geometry.Rect2;
import continuations.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendHost callerHost;
    public Object result;
    public int label;
    public Object[] savedArgs;
    public Rect2 state;
    public int savedIndex;
    public int savedCount;

    public SuspendContinuation(SuspendHost host, ContinuationImpl frame) {
        super(frame);
        this.callerHost = host;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The high bit tells the host that this call is a resumption.
        label = label | Integer.MIN_VALUE;
        return callerHost.invoke(null, this);
    }
}
