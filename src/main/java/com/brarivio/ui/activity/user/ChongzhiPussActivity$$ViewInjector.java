/*
 * Binds the views of ChongzhiPussActivity's layout to the activity's fields and attaches click
 * listeners to them. inject looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on target. The four clickable payment views and back all forward to
 * the one onViewClicked(View), which tells them apart by id. reset clears the same twelve fields
 * so the activity stops holding its views.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class ChongzhiPussActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChongzhiPussActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // here must exist in the layout, and each cast that follows must match the element type
        // there.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (FrameLayout) view;
        // Passing v on lets onViewClicked switch on v.getId(); the payment rows and comnit2 below
        // use the same pattern.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvName, tvCommiy, commit, tvPrice and the three icons are bound without listeners, so
        // taps on them reach no handler from here.
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvCommiy = (TextView) finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
        target.commit = (FrameLayout) finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.aliicom = (ImageView) finder.findRequiredView(source, R.id.aliicom, "field 'aliicom'");
        view = finder.findRequiredView(source, R.id.user_alipay, "field 'userAlipay' and method 'onViewClicked'");
        target.userAlipay = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wchatiucon = (ImageView) finder.findRequiredView(source, R.id.wchatiucon, "field 'wchatiucon'");
        view = finder.findRequiredView(source, R.id.user_wchatpay, "field 'userWchatpay' and method 'onViewClicked'");
        target.userWchatpay = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yuericom = (ImageView) finder.findRequiredView(source, R.id.yuericom, "field 'yuericom'");
        view = finder.findRequiredView(source, R.id.user_yuyepay, "field 'userYuyepay' and method 'onViewClicked'");
        target.userYuyepay = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.comnit2, "field 'comnit2' and method 'onViewClicked'");
        target.comnit2 = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls exactly the fields inject assigned, so a field added to inject needs a matching line
     * here.
     */
    public static void reset(ChongzhiPussActivity target) {
        target.back = null;
        target.tvName = null;
        target.tvCommiy = null;
        target.commit = null;
        target.tvPrice = null;
        target.aliicom = null;
        target.userAlipay = null;
        target.wchatiucon = null;
        target.userWchatpay = null;
        target.yuericom = null;
        target.userYuyepay = null;
        target.comnit2 = null;
    }
}
