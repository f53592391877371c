/*
 * Callback that receives the whole list of current LinkageSelection objects after a linked
 * selection changes.
 */
package picker;

import java.util.ArrayList;

public interface OnLinkageChangedListener {
    void onLinkageChanged(ArrayList selections);
}
