/*
 * Binds the six view fields of a VippayAadter row holder to views found by id in source, casting
 * each to its field's widget type. reset clears all six back to null. Each lookup is required, and
 * the quoted field name is the text that describes the view if it is absent.
 */
package com.brarivio.ui.Adater;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class VippayAadter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VippayAadter.ViewHolder target, Object source) {
        target.tvMorry = (TextView) finder.findRequiredView(source, R.id.tv_morry, "field 'tvMorry'");
        target.lltop3 = (LinearLayout) finder.findRequiredView(source, R.id.lltop3, "field 'lltop3'");
        target.tvYuanjia = (TextView) finder.findRequiredView(source, R.id.tv_yuanjia, "field 'tvYuanjia'");
        target.btCommit = (TextView) finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit'");
        target.imphp = (ImageView) finder.findRequiredView(source, R.id.imphp, "field 'imphp'");
        target.fl3 = (FrameLayout) finder.findRequiredView(source, R.id.fl_3, "field 'fl3'");
    }

    public static void reset(VippayAadter.ViewHolder target) {
        target.tvMorry = null;
        target.lltop3 = null;
        target.tvYuanjia = null;
        target.btCommit = null;
        target.imphp = null;
        target.fl3 = null;
    }
}
