/*
 * Turns a list of categorybean items into rows of activity_left_item, one row per item. getView
 * reuses each row's ViewHolder through the view tag, sets the category name, and picks the styling
 * and icon by comparing the row index with selectedPosition. Calling setData moves that index and
 * asks the attached view to redraw, so the selected look moves to the new row.
 */
package com.brarivio.ui.Adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brarivio.R;
import com.brarivio.bean.categorybean;

import java.util.ArrayList;
import java.util.List;

/**
 * Left-hand category list. Only the row at selectedPosition is drawn selected, with its line shown,
 * white background and click icon; every other row is drawn unselected.
 */
public class ShopListleftAdater extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is drawn selected before any call to setData.
     */
    public int selectedPosition;
    private List<categorybean> datashop = new ArrayList<>();

    public ShopListleftAdater(Context context, List<categorybean> data)
    {
        this.mContext = context;
        // Keeps the caller's list reference, so the row count and names follow that list at the
        // next redraw.
        this.datashop = data;
        inflater = LayoutInflater.from(mContext);
        selectedPosition = 0;
    }
    @Override
    public int getCount() {
        return datashop.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Stores the new selected index, then notifyDataSetChanged makes each visible row rebind
     * through getView. The old row loses its highlight and row i gains it. There is no range
     * check, so an index outside 0..count-1 leaves no row selected.
     */
    public void setData(int i){
        this.selectedPosition = i;
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        // A row view is inflated only when none is recycled; the holder kept in the tag means the
        // id lookups run once per row view, not once per bind.
        if(view == null)
        {
            view = inflater.inflate(R.layout.activity_left_item,null);
            holder = new ViewHolder(view);

            view.setTag(holder);

        }else {
            holder = (ViewHolder) view.getTag();
        }
        // DiskCacheStrategy.ALL keeps both the fetched image and its resized form in Glide's disk
        // cache, so icons reload quickly as rows scroll and the selection changes.
        final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.tvShopname.setText(datashop.get(i).getCat_name());

            // Rows are recycled, so both branches must set the line visibility, background and
            // icon. Otherwise a view last used for the selected row would keep its selected look.
            if (selectedPosition == i)
            {
                holder.tvShopname.setTextColor(0xff745759);
                holder.tvShopLine.setVisibility(View.VISIBLE);

                holder.llBg.setBackgroundColor(0xffffffff);
                   // 载入网络图片
                Glide.with(mContext) //设置context
                        .load(""+datashop.get(i).getClick_icon())  //设置图片路
                        .apply(options)
                        .into(holder.ImPng);

            } else
            {

                holder.tvShopname.setTextColor(0xff745759);
                holder.tvShopLine.setVisibility(View.GONE);
                holder.llBg.setBackgroundColor(0xfff5f5f5);

                Glide.with(mContext) //设置context
                        .load(""+datashop.get(i).getNo_icon())  //设置图片路
                        .apply(options)
                        .into(holder.ImPng);
            }

        return view;
    }
    class ViewHolder {
        @InjectView(R.id.Im_png)
        ImageView ImPng;
        @InjectView(R.id.tv_shopname)
        TextView tvShopname;
        @InjectView(R.id.ll_bg)
        LinearLayout llBg;
        @InjectView(R.id.tv_shop_line)
        ImageView tvShopLine;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
