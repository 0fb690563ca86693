/*
 * Binds ShopFragment's search row and its two lists by id and sends search-row clicks to
 * onViewClicked, which takes no argument. reset nulls the three fields once the view is gone.
 */
package com.brarivio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class ShopFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llousuo, "field 'llousuo' and method 'onViewClicked'");
    target.llousuo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
    // The lists get no listeners here; ShopFragment adds them after categories load.
    target.lvLeft = (ListView) finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvRight = (ListView) finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
  }

  public static void reset(ShopFragment target) {
    target.llousuo = null;
    target.lvLeft = null;
    target.lvRight = null;
  }
}
