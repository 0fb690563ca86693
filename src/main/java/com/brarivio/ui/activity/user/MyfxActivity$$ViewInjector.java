/*
 * Binds the views of MyfxActivity's layout to its fields and wires up click handling. inject looks
 * up each required view in the source, casts it to the field's type and stores it on the target.
 * The back button and the two share images also get a listener that forwards to
 * target.onViewClicked, which tells them apart by view id. reset clears the same eight fields, so
 * the target no longer holds the views.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class MyfxActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.brarivio.ui.activity.user.MyfxActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    target.tvCommiy = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.vp_gallery_vp, "field 'vpGalleryVp'");
    target.vpGalleryVp = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_gallery_outer, "field 'llGalleryOuter'");
    target.llGalleryOuter = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.Im_fx1, "field 'ImFx1' and method 'onViewClicked'");
    target.ImFx1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.Im_fx2, "field 'ImFx2' and method 'onViewClicked'");
    target.ImFx2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Nulls exactly the fields inject set; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(com.brarivio.ui.activity.user.MyfxActivity target) {
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.vpGalleryVp = null;
    target.llGalleryOuter = null;
    target.ImFx1 = null;
    target.ImFx2 = null;
  }
}
