/*
 * Adds a second fixed row after ListBase2Adapter's header by overriding the same four methods, and
 * defers to the parent for every position except 1.
 */
package com.brarivio.tool;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 表头 + 中间栏 + 列表：position 0 表头 (onBindItemHolder)，position 1 是 getLayoutcenterId()
 * 的中间栏 (onBindItem3Holder)，其余数据行 (onBindItem2Holder，position - 2 为数据下标)。
 */
public abstract class ListBase3Adapter<T> extends ListBase2Adapter<T> {
    protected static final int TYPE_CENTER = 2;

    public ListBase3Adapter(Context context) {
        super(context);
    }

    public abstract int getLayoutcenterId();

    public abstract void onBindItem3Holder(SuperViewfourHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        // Position 0 still falls through to TYPE_TOP, and positions from 2 on fall through to
        // TYPE_ITEM, because the parent only tests for 0.
        return position == 1 ? TYPE_CENTER : super.getItemViewType(position);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CENTER) {
            return new SuperViewfourHolder(mInflater.inflate(getLayoutcenterId(), parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        if (position == 1) {
            // Checked before the parent's branch, which would otherwise bind position 1 through
            // onBindItem2Holder.
            onBindItem3Holder((SuperViewfourHolder) holder, position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // +2 for the header and center rows: 3 items give 5 rows with data at positions 2 to 4,
        // and remove then uses an offset of 2.
        return mDataList.size() + 2;
    }
}
