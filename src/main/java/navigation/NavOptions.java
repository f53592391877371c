/*
 * Mutable bag of six public option fields with no logic; any field left unset keeps Java's zero,
 * false or null default.
 */
package navigation;

public final class NavOptions {
    public int depth;
    public boolean active;
    public int version;
    public String title;
    public boolean hidden;
    public int level;
}
