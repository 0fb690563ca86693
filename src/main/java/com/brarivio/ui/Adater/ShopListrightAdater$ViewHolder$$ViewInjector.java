/*
 * Binds the right-list row holder's tvTetile and tvGengduo texts and its Ipd_Gridview to the views
 * with matching ids in source. reset nulls those three fields, so the holder no longer refers to
 * the views.
 */
package com.brarivio.ui.Adater;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;
import com.brarivio.util.Ipd_Gridview;

public class ShopListrightAdater$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ShopListrightAdater.ViewHolder target, Object source) {
        target.tvTetile = (TextView) finder.findRequiredView(source, R.id.tv_tetile, "field 'tvTetile'");
        target.tvGengduo = (TextView) finder.findRequiredView(source, R.id.tv_gengduo, "field 'tvGengduo'");
        target.gvLv = (Ipd_Gridview) finder.findRequiredView(source, R.id.gv_lv, "field 'gvLv'");
    }

    public static void reset(ShopListrightAdater.ViewHolder target) {
        target.tvTetile = null;
        target.tvGengduo = null;
        target.gvLv = null;
    }
}
