/*
 * Wires IssueOrderActivity's view fields to views found in source through the ButterKnife finder.
 * Clicks on back, bt_tologon and tv_srue all go to the activity's single onViewClicked method,
 * which tells them apart by view id. reset clears the same six fields so the activity keeps no
 * view references after it is undone.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class IssueOrderActivity$$ViewInjector
{
  /**
   * Each lookup fails when its id is missing from source, and the text passed along names the
   * field and method for that failure's message.
   */
  public static void inject(ButterKnife.Finder finder, IssueOrderActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = ((FrameLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = ((TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
    view = finder.findRequiredView(source, R.id.bt_tologon, "field 'btTologon' and method 'onViewClicked'");
    target.btTologon = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_srue, "field 'tvSrue' and method 'onViewClicked'");
    target.tvSrue = ((FrameLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.photoIm = ((ImageView)finder.findRequiredView(source, R.id.photoIm, "field 'photoIm'"));
    target.tvSrue2 = ((TextView)finder.findRequiredView(source, R.id.tv_srue2, "field 'tvSrue2'"));
  }
  
  /**
   * Sets every field that inject filled back to null; the click listeners stay attached to the
   * views themselves.
   */
  public static void reset(IssueOrderActivity activity)
  {
    activity.back = null;
    activity.tvName = null;
    activity.btTologon = null;
    activity.tvSrue = null;
    activity.photoIm = null;
    activity.tvSrue2 = null;
  }
}
