// Stand-in for the LRecyclerView library's OnLoadMoreListener, written for this project from its
// callers: the list screens pass one to LuRecyclerView.setOnLoadMoreListener.
package com.github.jdsjlzx.interfaces;

/**
 * Asked for the next page when the list is scrolled to its last item.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
