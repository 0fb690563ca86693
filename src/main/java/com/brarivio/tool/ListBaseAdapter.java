/*
 * Holds the data list and inflater that subclasses share, and keeps RecyclerView informed through
 * addAll, remove and clear. Subclasses with extra fixed rows override getItemCount, and these
 * methods read it to place their notifications.
 */
package com.brarivio.tool;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView 列表基类：每行用 getLayoutId() 的布局，onBindItemHolder 收到的 position 就是数据下标。
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * getDataList hands out this same list, so edits made through it trigger no notify call and
     * the caller must notify the adapter.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    public List<T> getDataList() {
        return mDataList;
    }

    public void addAll(Collection<T> list) {
        // Taken before adding, so it is the first new row's position even with header rows;
        // ListBase2Adapter with 3 items inserts from position 4.
        int start = getItemCount();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * index 是数据下标；子类在数据前面的表头行数 = getItemCount() - 数据条数。
     */
    public void remove(int index) {
        // Computed before removing, while the count still includes the row; in ListBase2Adapter
        // with 5 items, index 2 gives 6 - 5 + 2 = 3.
        int position = getItemCount() - mDataList.size() + index;
        mDataList.remove(index);
        notifyItemRemoved(position);
        // Rebinds the rows that moved up by one; after that removal 4 items remain, and 4 - 2 = 2
        // rows are rebound at positions 3 and 4.
        notifyItemRangeChanged(position, mDataList.size() - index);
    }

    public void clear() {
        mDataList.clear();
        // Header rows of subclasses stay, because their part of the count does not depend on the
        // list.
        notifyDataSetChanged();
    }
}
