/*
 * Mutable holder for one enabled flag, which starts false.
 */
package navigation;

public final class ToggleState {
    public boolean enabled;
}
