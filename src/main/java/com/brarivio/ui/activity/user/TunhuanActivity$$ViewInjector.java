/*
 * Binds the thirteen views that TunhuanActivity uses into its fields and attaches click listeners
 * to four of them: back, tv_allcommit, lr_pngbtm and tv_allccontextbtm. Each listener passes the
 * clicked view to onViewClicked(View), which tells the views apart by id, so a new clickable view
 * needs both a listener here and a case there. reset nulls the same thirteen fields.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class TunhuanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TunhuanActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvCommiy = (TextView) finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    target.commit = (FrameLayout) finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.lrPng2 = (ImageView) finder.findRequiredView(source, R.id.lr_png2, "field 'lrPng2'");
    target.edNum = (EditText) finder.findRequiredView(source, R.id.ed_num, "field 'edNum'");
    // The single view variable is reused for each clickable view, so the field cast and
    // setOnClickListener must follow each lookup before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.tv_allcommit, "field 'tvAllcommit' and method 'onViewClicked'");
    target.tvAllcommit = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          // A click here also puts the Gold extra into edNum, just as lr_pngbtm does.
          target.onViewClicked(v);
        }
      });
    // This click fills edNum with the Gold extra, which runs the text watcher again.
    view = finder.findRequiredView(source, R.id.lr_pngbtm, "field 'lrPngbtm' and method 'onViewClicked'");
    target.lrPngbtm = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.lrPng3 = (ImageView) finder.findRequiredView(source, R.id.lr_png3, "field 'lrPng3'");
    target.edNum3 = (TextView) finder.findRequiredView(source, R.id.ed_num3, "field 'edNum3'");
    target.tvAllcommit3 = (TextView) finder.findRequiredView(source, R.id.tv_allcommit3, "field 'tvAllcommit3'");
    target.tvAllccontext = (TextView) finder.findRequiredView(source, R.id.tv_allccontext, "field 'tvAllccontext'");
    // This click submits the exchange; onViewClicked first checks that edNum holds some text.
    view = finder.findRequiredView(source, R.id.tv_allccontextbtm, "field 'tvAllccontextbtm' and method 'onViewClicked'");
    target.tvAllccontextbtm = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears every bound field, so any code that runs after this must expect these views to be null.
   */
  public static void reset(TunhuanActivity target) {
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.lrPng2 = null;
    target.edNum = null;
    target.tvAllcommit = null;
    target.lrPngbtm = null;
    target.lrPng3 = null;
    target.edNum3 = null;
    target.tvAllcommit3 = null;
    target.tvAllccontext = null;
    target.tvAllccontextbtm = null;
  }
}
