/*
 * Binds SousuotopActivity's view fields to the views in a layout and routes clicks to its
 * onViewClicked. inject looks up each id in source through the finder, casts the result to the
 * field's declared type and stores it. The back button and the two tab labels also get a click
 * listener that passes the clicked view to target.onViewClicked, which tells them apart by id.
 * reset nulls the same nine fields so the activity no longer holds the views.
 */
package com.brarivio.ui.activity.homemodle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class SousuotopActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final SousuotopActivity target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so every view
        // here must exist in the bound layout. The local view is reused so a listener can be
        // attached after the cast.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a click method are cast and assigned in one step.
        target.edKeyword = (EditText) finder.findRequiredView(source, R.id.ed_keyword, "field 'edKeyword'");
        target.llousuo = (LinearLayout) finder.findRequiredView(source, R.id.llousuo, "field 'llousuo'");
        view = finder.findRequiredView(source, R.id.tv_btm1, "field 'tvBtm1' and method 'onViewClicked'");
        target.tvBtm1 = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_btm3, "field 'tvBtm3' and method 'onViewClicked'");
        target.tvBtm3 = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.imLine1 = (ImageView) finder.findRequiredView(source, R.id.im_line1, "field 'imLine1'");
        target.imLine3 = (ImageView) finder.findRequiredView(source, R.id.im_line3, "field 'imLine3'");
        target.imSousuo1 = (ImageView) finder.findRequiredView(source, R.id.im_sousuo1, "field 'imSousuo1'");
        target.imSousuo2 = (ImageView) finder.findRequiredView(source, R.id.im_sousuo2, "field 'imSousuo2'");
    }

    public static void reset(SousuotopActivity target) {
        target.back = null;
        target.edKeyword = null;
        target.llousuo = null;
        target.tvBtm1 = null;
        target.tvBtm3 = null;
        target.imLine1 = null;
        target.imLine3 = null;
        target.imSousuo1 = null;
        target.imSousuo2 = null;
    }
}
