package app.lambdas;

import continuations.SuspendLambda;

public interface SuspendBridge {
    /**
     * Casts the bridge to SuspendHost and invokes it with a null first argument. A bridge of any
     * other type throws ClassCastException.
     */
    static Object resume(SuspendBridge bridge, SuspendLambda continuation) {
        SuspendHost host = (SuspendHost) bridge;
        return host.invoke(null, continuation);
    }
}
