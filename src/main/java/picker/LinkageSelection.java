/*
 * Mutable record of one chosen text and its index; the linkage listeners store these in slots of
 * the list l.
 */
package picker;

public final class LinkageSelection {
    public String text;
    public int position;
}
