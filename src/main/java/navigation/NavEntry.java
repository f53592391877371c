/*
 * NavNode subclass built from a Navigator. Two objects are equal only when the other is also a
 * NavEntry and NavNode equality holds, and the hash is NavNode's hash times 961.
 */
package navigation;

public final class NavEntry extends NavNode {
    public NavEntry(Navigator navigator) {
        super(navigator);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && (obj instanceof NavEntry) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 961;
    }
}
