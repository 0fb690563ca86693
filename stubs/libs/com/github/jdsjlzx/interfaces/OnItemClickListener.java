// Stand-in for the LRecyclerView library's OnItemClickListener, written for this project from its
// callers: the list screens pass one to LuRecyclerViewAdapter.setOnItemClickListener.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/**
 * Told of a tapped row, with the row's position in the wrapped adapter.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
