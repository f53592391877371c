/*
 * Data source that HeadersDecoration reads: the item count, a header id per position, and creation
 * and binding of header view holders.
 */
package app.stickyheaders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

  int getItemCount();

  long getHeaderId(int position);

  VH onCreateHeaderViewHolder(ViewGroup parent);

  void onBindHeaderViewHolder(VH holder, int position);
}
