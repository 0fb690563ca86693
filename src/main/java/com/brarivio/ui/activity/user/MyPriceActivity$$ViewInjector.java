/*
 * Binds MyPriceActivity's twenty-two view fields to views found in source. It hooks click
 * listeners on comnitBTM, rlbt, rlbt2, rlbt3, back and commit, and every one of them calls the
 * activity's single onViewClicked, whose switch on the view id decides the action. The three rows
 * share one set of image, user name, car name and car number views, numbered plain, 2 and 3. reset
 * nulls every bound field.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;
import com.brarivio.util.Ipd_Mylistview;

public class MyPriceActivity$$ViewInjector
{
  /**
   * Any id missing from source makes findRequiredView fail at once, with the description string
   * naming the field and, for clickable views, the method. A layout change that drops one of these
   * ids therefore breaks the screen at bind time.
   */
  public static void inject(ButterKnife.Finder finder, MyPriceActivity target, Object source)
  {
    target.tvKeyonprice = ((TextView)finder.findRequiredView(source, R.id.tv_keyonprice, "field 'tvKeyonprice'"));
    // view is typed Object and reused for each clickable lookup, so it is cast to View before the
    // listener is set. Each listener calls target rather than view, so reassigning view later does
    // not change which object receives the click.
    Object view = finder.findRequiredView(source, R.id.comnitBTM, "field 'comnitBTM' and method 'onViewClicked'");
    target.comnitBTM = ((TextView)view);
    ((View)view).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // lvCar is the project's Ipd_Mylistview type, so the cast fails if the layout uses a different
    // class for lv_car.
    target.lvCar = ((Ipd_Mylistview)finder.findRequiredView(source, R.id.lv_car, "field 'lvCar'"));
    target.carImg = ((ImageView)finder.findRequiredView(source, R.id.car_img, "field 'carImg'"));
    target.tvUsername = ((TextView)finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"));
    target.tvCarname = ((TextView)finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarname'"));
    target.tvCarumber = ((TextView)finder.findRequiredView(source, R.id.tv_carumber, "field 'tvCarumber'"));
    // rlbt, rlbt2 and rlbt3 are the clickable row containers; the images and texts inside them get
    // no listeners of their own.
    view = finder.findRequiredView(source, R.id.rlbt, "field 'rlbt' and method 'onViewClicked'");
    target.rlbt = ((RelativeLayout)view);
    ((View)view).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.carImg2 = ((ImageView)finder.findRequiredView(source, R.id.car_img2, "field 'carImg2'"));
    target.tvUsername2 = ((TextView)finder.findRequiredView(source, R.id.tv_username2, "field 'tvUsername2'"));
    target.tvCarname2 = ((TextView)finder.findRequiredView(source, R.id.tv_carname2, "field 'tvCarname2'"));
    target.tvCarumber2 = ((TextView)finder.findRequiredView(source, R.id.tv_carumber2, "field 'tvCarumber2'"));
    view = finder.findRequiredView(source, R.id.rlbt2, "field 'rlbt2' and method 'onViewClicked'");
    target.rlbt2 = ((RelativeLayout)view);
    ((View)view).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.carImg3 = ((ImageView)finder.findRequiredView(source, R.id.car_img3, "field 'carImg3'"));
    target.tvUsername3 = ((TextView)finder.findRequiredView(source, R.id.tv_username3, "field 'tvUsername3'"));
    target.tvCarname3 = ((TextView)finder.findRequiredView(source, R.id.tv_carname3, "field 'tvCarname3'"));
    target.tvCarumber3 = ((TextView)finder.findRequiredView(source, R.id.tv_carumber3, "field 'tvCarumber3'"));
    view = finder.findRequiredView(source, R.id.rlbt3, "field 'rlbt3' and method 'onViewClicked'");
    target.rlbt3 = ((RelativeLayout)view);
    ((View)view).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // back and commit are FrameLayouts, and their clicks end in the same onViewClicked as the
    // rows.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = ((FrameLayout)view);
    ((View)view).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = ((TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
    target.tvCommiy = ((TextView)finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'"));
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = ((FrameLayout)view);
    ((View)view).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  /**
   * Nulls the same twenty-two fields in the order inject set them; the listeners stay on the views
   * themselves.
   */
  public static void reset(MyPriceActivity activity)
  {
    activity.tvKeyonprice = null;
    activity.comnitBTM = null;
    activity.lvCar = null;
    activity.carImg = null;
    activity.tvUsername = null;
    activity.tvCarname = null;
    activity.tvCarumber = null;
    activity.rlbt = null;
    activity.carImg2 = null;
    activity.tvUsername2 = null;
    activity.tvCarname2 = null;
    activity.tvCarumber2 = null;
    activity.rlbt2 = null;
    activity.carImg3 = null;
    activity.tvUsername3 = null;
    activity.tvCarname3 = null;
    activity.tvCarumber3 = null;
    activity.rlbt3 = null;
    activity.back = null;
    activity.tvName = null;
    activity.tvCommiy = null;
    activity.commit = null;
  }
}
