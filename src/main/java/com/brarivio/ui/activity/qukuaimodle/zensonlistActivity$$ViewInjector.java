/*
 * Binds the views of the zensonlistActivity layout to its fields and routes clicks on six of them
 * to the activity's single onViewClicked handler, which tells them apart by view id. inject must
 * run before the activity touches any of these fields, and reset clears them again. Each lookup
 * goes through ButterKnife.Finder.findRequiredView, so a layout that lacks one of these ids fails
 * at injection time, and the description string names the field.
 */
package com.brarivio.ui.activity.qukuaimodle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class zensonlistActivity$$ViewInjector {

    /**
     * The shared view variable holds each clickable view long enough to assign the field and
     * attach a listener. Every listener forwards to the same onViewClicked, so a new clickable
     * view also needs a case in that switch.
     */
    public static void inject(ButterKnife.Finder finder, final zensonlistActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (FrameLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are cast and assigned directly. If the layout has a
        // different view type under this id, the cast fails here.
        target.tvName = (TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = (FrameLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_btm1, "field 'tvBtm1' and method 'onViewClicked'");
        target.tvBtm1 = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_btm3, "field 'tvBtm3' and method 'onViewClicked'");
        target.tvBtm3 = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imLine1 = (ImageView)finder.findRequiredView(source, R.id.im_line1, "field 'imLine1'");
        target.imLine3 = (ImageView)finder.findRequiredView(source, R.id.im_line3, "field 'imLine3'");
        view = finder.findRequiredView(source, R.id.mairu, "field 'mairu' and method 'onViewClicked'");
        target.mairu = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.maichu, "field 'maichu' and method 'onViewClicked'");
        target.maichu = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerview = (LuRecyclerView)finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.swipeRefreshLayout = (SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.tvCommiy = (TextView)finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
        target.flVis = (TextView)finder.findRequiredView(source, R.id.fl_vis, "field 'flVis'");
    }

    /**
     * Nulls exactly the thirteen fields that inject sets, so the two lists must change together.
     * After this call, any activity code that reads one of these view fields sees null.
     */
    public static void reset(zensonlistActivity target) {
        target.back = null;
        target.tvName = null;
        target.commit = null;
        target.tvBtm1 = null;
        target.tvBtm3 = null;
        target.imLine1 = null;
        target.imLine3 = null;
        target.mairu = null;
        target.maichu = null;
        target.recyclerview = null;
        target.swipeRefreshLayout = null;
        target.tvCommiy = null;
        target.flVis = null;
    }
}
