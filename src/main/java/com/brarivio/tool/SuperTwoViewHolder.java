/*
 * Adds nothing to SuperViewHolder; having a separate type lets an adapter tell its data rows apart
 * by class.
 */
package com.brarivio.tool;

import android.view.View;

/**
 * ListBase2Adapter / ListBase3Adapter 数据行的 ViewHolder。
 */
public class SuperTwoViewHolder extends SuperViewHolder {

    public SuperTwoViewHolder(View itemView) {
        super(itemView);
    }
}
