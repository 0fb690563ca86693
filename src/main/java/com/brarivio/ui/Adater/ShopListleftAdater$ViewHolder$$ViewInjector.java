/*
 * Wires the left category row holder to its views: inject looks up each of the four widgets by id
 * in the given source and casts it to the field's type, and reset sets the same four fields back
 * to null.
 */
package com.brarivio.ui.Adater;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class ShopListleftAdater$ViewHolder$$ViewInjector {
    /**
     * Every lookup is required, and the quoted field name describes the view if it is absent.
     */
    public static void inject(ButterKnife.Finder finder, final ShopListleftAdater.ViewHolder target, Object source) {
        target.ImPng = (ImageView) finder.findRequiredView(source, R.id.Im_png, "field 'ImPng'");
        target.tvShopname = (TextView) finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
        target.llBg = (LinearLayout) finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.tvShopLine = (ImageView) finder.findRequiredView(source, R.id.tv_shop_line, "field 'tvShopLine'");
    }

    public static void reset(ShopListleftAdater.ViewHolder target) {
        target.ImPng = null;
        target.tvShopname = null;
        target.llBg = null;
        target.tvShopLine = null;
    }
}
