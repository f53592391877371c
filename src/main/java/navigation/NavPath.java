/*
 * Pairs a list of entries, created empty and never replaced, with a route string that stays null
 * until assigned.
 */
package navigation;

import java.util.ArrayList;

public final class NavPath {
    public final ArrayList entries = new ArrayList();
    public String route;
}
