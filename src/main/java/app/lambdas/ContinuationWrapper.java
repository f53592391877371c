/*
 * A final DelegatingWrapper that only forwards its WrapperDelegate to the superclass constructor.
 */
package app.lambdas;

public final class ContinuationWrapper extends DelegatingWrapper {
    public ContinuationWrapper(WrapperDelegate continuation) {
        super(continuation);
    }
}
