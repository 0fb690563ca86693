/*
 * Extends ListBaseAdapter with one fixed header row. View type, holder creation, binding and count
 * all shift by one, so data rows follow the header.
 */
package com.brarivio.tool;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 表头 + 列表：position 0 是 getLayouttopId() 的表头 (onBindItemHolder)，
 * 其余是 getLayoutId() 的数据行 (onBindItem2Holder，position - 1 为数据下标)。
 * 没有数据时表头也显示。
 */
public abstract class ListBase2Adapter<T> extends ListBaseAdapter<T> {
    protected static final int TYPE_TOP = 0;
    protected static final int TYPE_ITEM = 1;

    public ListBase2Adapter(Context context) {
        super(context);
    }

    public abstract int getLayouttopId();

    public abstract void onBindItem2Holder(SuperTwoViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_ITEM;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            // The header uses a plain SuperViewHolder.
            return new SuperViewHolder(mInflater.inflate(getLayouttopId(), parent, false));
        }
        // Data rows use SuperTwoViewHolder, and onBindViewHolder casts to it, so every TYPE_ITEM
        // holder must be created here.
        return new SuperTwoViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_TOP) {
            onBindItemHolder(holder, position);
        } else {
            // Receives the adapter position, not the data index, so the row at position 3 shows
            // mDataList.get(2).
            onBindItem2Holder((SuperTwoViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 counts the header: with 4 items the list has 5 rows, and ListBaseAdapter.remove
        // computes a header offset of 1.
        return mDataList.size() + 1;
    }
}
