/*
 * Caches the child views of one item row by id, so repeated binds of the same row skip
 * findViewById.
 */
package com.brarivio.tool;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用 ViewHolder：getView(id) 找到的控件按 id 缓存，返回类型由接收的变量决定。
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id caches null, so a later call searches again. The cast is unchecked, so
            // a wrong receiving type fails with ClassCastException at the caller.
            views.put(viewId, view);
        }
        return (V) view;
    }
}
