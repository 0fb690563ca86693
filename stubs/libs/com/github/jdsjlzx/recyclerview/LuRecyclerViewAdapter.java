// Stand-in for the LRecyclerView library's LuRecyclerViewAdapter, written for this project from
// its callers: the list screens wrap their own adapter in it (new LuRecyclerViewAdapter(adapter)),
// set it on a LuRecyclerView, call notifyDataSetChanged and setOnItemClickListener.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

/**
 * Shows the wrapped adapter's rows followed by LuRecyclerView's footer row, and reports taps on
 * rows with the row's position in the wrapped adapter. Changes the wrapped adapter announces are
 * passed on.
 */
@SuppressWarnings("unchecked")
public class LuRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mInnerAdapter;
    private LoadingFooter mFooter;
    private OnItemClickListener mOnItemClickListener;

    public LuRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Called by LuRecyclerView.setAdapter: from then on the footer row follows the rows. */
    void setFooter(LoadingFooter footer) {
        mFooter = footer;
        notifyDataSetChanged();
    }

    int getInnerItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // This stub has no header views, unlike the library's LuRecyclerViewAdapter, so a row's
        // position here is its position in the wrapped adapter, with no header offset.
        return mInnerAdapter.getItemCount() + (mFooter != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemViewType(position);
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(mFooter.createView(parent)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            mFooter.bind(holder.itemView);
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
    }
}
