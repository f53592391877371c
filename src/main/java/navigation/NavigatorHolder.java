/*
 * Keeps one NavigatorRegistry, fixed at construction, in the public final navigator field.
 */
package navigation;

public final class NavigatorHolder {
    public final NavigatorRegistry navigator;

    public NavigatorHolder(NavigatorRegistry navigatorRegistry) {
        this.navigator = navigatorRegistry;
    }
}
