/*
 * Binds the views of a ChongzhiActivity to its fields by resource id, and routes clicks from seven
 * of them to the activity's single onViewClicked handler. inject must run after the activity's
 * layout is in place, since every lookup is required and must find a view of the cast type. reset
 * clears all fourteen fields back to null, so no field should be read after reset until inject
 * runs again.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;
import com.brarivio.util.Ipd_Gridview;

public class ChongzhiActivity$$ViewInjector
{
  /**
   * finder and source abstract where views are looked up. Each description string names the field,
   * and the method as well where one exists, so a failed lookup reports which binding broke.
   */
  public static void inject(final ButterKnife.Finder finder, final ChongzhiActivity target, Object source)
  {
    // The same local view is reused for each clickable binding, so it is cast into its field and
    // given its listener before being reassigned.
    View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout)view;
    // Each listener passes the clicked view through unchanged, so onViewClicked tells the seven
    // sources apart by view id.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no click handler are looked up and cast in a single step. A view of another
    // type in the layout makes the cast throw ClassCastException.
    target.tvName = ((TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
    target.tvCommiy = ((TextView)finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'"));
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = ((FrameLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_jian, "field 'iconJian' and method 'onViewClicked'");
    target.iconJian = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_jia, "field 'iconJia' and method 'onViewClicked'");
    target.iconJia = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.user_renzhen, "field 'userRenzhen' and method 'onViewClicked'");
    target.userRenzhen = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.user_ysi, "field 'userYsi' and method 'onViewClicked'");
    target.userYsi = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.comnit2, "field 'comnit2' and method 'onViewClicked'");
    target.comnit2 = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // gvitem's item clicks are not bound here; the activity attaches that listener itself after
    // its plan list loads.
    target.gvitem = ((Ipd_Gridview)finder.findRequiredView(source, R.id.gvitem, "field 'gvitem'"));
    target.edprice = ((EditText)finder.findRequiredView(source, R.id.edprice, "field 'edprice'"));
    target.tvPircems = ((TextView)finder.findRequiredView(source, R.id.tv_pircems, "field 'tvPircems'"));
    target.tvPircems2 = ((TextView)finder.findRequiredView(source, R.id.tv_pircems2, "field 'tvPircems2'"));
    target.tvPircems3 = ((TextView)finder.findRequiredView(source, R.id.tv_pircems3, "field 'tvPircems3'"));
  }
  
  /**
   * Nulls exactly the fields that inject set, so the activity keeps no references to its views.
   * The activity's code dereferences them without checks, so none of it should run after this.
   */
  public static void reset(ChongzhiActivity activity)
  {
    activity.back = null;
    activity.tvName = null;
    activity.tvCommiy = null;
    activity.commit = null;
    activity.iconJian = null;
    activity.iconJia = null;
    activity.userRenzhen = null;
    activity.userYsi = null;
    activity.comnit2 = null;
    activity.gvitem = null;
    activity.edprice = null;
    activity.tvPircems = null;
    activity.tvPircems2 = null;
    activity.tvPircems3 = null;
  }
}
