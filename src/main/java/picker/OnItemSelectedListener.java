/*
 * Callback that receives the index of a selected item and its text; both linkage listeners
 * implement it.
 */
package picker;

public interface OnItemSelectedListener {
    void onItemSelected(int index, String text);
}
