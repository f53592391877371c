/*
 * A single-method contract that takes layout coordinates, a no-argument callback and a
 * continuation frame, and returns an Object.
 */
package app.lambdas;

import ui.LayoutCoordinates;
import functions.NoArgCallback;
import continuations.ContinuationImpl;

public interface SuspendInvoker {
    Object intercept(
        LayoutCoordinates args1,
        NoArgCallback args2,
        ContinuationImpl args3);
}
