/*
 * Binds QukuaiFragment's view fields to views found by id in a given source and sets up click
 * handling. inject casts each view it finds to its field's type. For the ten views that take
 * clicks, it installs a listener that passes the clicked view to target.onViewClicked, which tells
 * them apart by id. reset clears the same twenty fields, and QukuaiFragment's reply handlers treat
 * a null swipeRefresh as the sign that its view is gone. llDaiorder gets no listener here; the
 * fragment attaches one itself once user info loads.
 */
package com.brarivio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;
import com.brarivio.util.MyScrollView;
import com.brarivio.util.SwipeRefreshLayoutCompat;

public class QukuaiFragment$$ViewInjector {
  /**
   * findRequiredView looks each id up in source and, under ButterKnife's contract, fails with the
   * quoted field description when the view is absent, so every id here must exist in the layout.
   * Each cast throws ClassCastException if the layout uses a different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final QukuaiFragment target, Object source) {
    target.tvZonliang = (TextView) finder.findRequiredView(source, R.id.tv_zonliang, "field 'tvZonliang'");
    target.convenientBanner = (LinearLayout) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    // One scratch variable is reused for every view that needs both a field and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_myorder, "field 'llMyorder' and method 'onViewClicked'");
    target.llMyorder = (LinearLayout) view;
    // Each listener is its own anonymous class capturing target, so a click reaches the fragment
    // instance this call bound and hands over the clicked view for the id switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // No listener here: the fragment sets llDaiorder's click handler after a successful user-info
    // reply, and the reply chooses which screen it opens.
    target.llDaiorder = (LinearLayout) finder.findRequiredView(source, R.id.ll_daiorder, "field 'llDaiorder'");
    view = finder.findRequiredView(source, R.id.ll_daisangmen, "field 'llDaisangmen' and method 'onViewClicked'");
    target.llDaisangmen = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.ImLvs3 = (TextView) finder.findRequiredView(source, R.id.Im_lvs3, "field 'ImLvs3'");
    target.imPhan2 = (TextView) finder.findRequiredView(source, R.id.im_phan2, "field 'imPhan2'");
    target.rlListiv3 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_listiv3, "field 'rlListiv3'");
    view = finder.findRequiredView(source, R.id.ll_llbt1, "field 'llLlbt1' and method 'onViewClicked'");
    target.llLlbt1 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_llbt2, "field 'llLlbt2' and method 'onViewClicked'");
    target.llLlbt2 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ll2, "field 'llLl2' and method 'onViewClicked'");
    target.llLl2 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The four image views get listeners too, but onViewClicked has no case for their ids, so
    // their clicks currently do nothing.
    view = finder.findRequiredView(source, R.id.Imyule1, "field 'Imyule1' and method 'onViewClicked'");
    target.Imyule1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.Imshuo2, "field 'Imshuo2' and method 'onViewClicked'");
    target.Imshuo2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.Imshuo3, "field 'Imshuo3' and method 'onViewClicked'");
    target.Imshuo3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.Imshuo4, "field 'Imshuo4' and method 'onViewClicked'");
    target.Imshuo4 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.scrollView = (MyScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.swipeRefresh = (SwipeRefreshLayoutCompat) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_h5top, "field 'tvH5top' and method 'onViewClicked'");
    target.tvH5top = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvGold = (TextView) finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvZstxt = (TextView) finder.findRequiredView(source, R.id.tv_zstxt, "field 'tvZstxt'");
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no reference to views after its view
   * is destroyed. The listeners stay attached to the views themselves.
   */
  public static void reset(QukuaiFragment target) {
    target.tvZonliang = null;
    target.convenientBanner = null;
    target.llMyorder = null;
    target.llDaiorder = null;
    target.llDaisangmen = null;
    target.ImLvs3 = null;
    target.imPhan2 = null;
    target.rlListiv3 = null;
    target.llLlbt1 = null;
    target.llLlbt2 = null;
    target.llLl2 = null;
    target.Imyule1 = null;
    target.Imshuo2 = null;
    target.Imshuo3 = null;
    target.Imshuo4 = null;
    target.scrollView = null;
    target.swipeRefresh = null;
    target.tvH5top = null;
    target.tvGold = null;
    target.tvZstxt = null;
  }
}
