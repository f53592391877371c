/*
 * The static initializer constructs one ThreadLocal, once, when the class is initialized; the
 * class declares no members.
 */
package navigation;

public final class ThreadLocalHolder {
    static {
        new ThreadLocal();
    }
}
