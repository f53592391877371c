package contracts;

/**
 * An object that holds references (views, contexts, data) until its owner is destroyed, and
 * drops them in {@link #destroy()}.
 */
public interface Destroyable {
    /**
     * The owner calls this when it is destroyed. Afterwards the object holds none of those
     * references.
     */
    void destroy();
}
