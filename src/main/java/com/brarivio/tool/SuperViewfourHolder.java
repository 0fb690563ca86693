/*
 * Adds nothing to SuperViewHolder; having its own type lets the adapter treat the middle row
 * apart.
 */
package com.brarivio.tool;

import android.view.View;

/**
 * ListBase3Adapter 中间行 (position 1) 的 ViewHolder。
 */
public class SuperViewfourHolder extends SuperViewHolder {

    public SuperViewfourHolder(View itemView) {
        super(itemView);
    }
}
