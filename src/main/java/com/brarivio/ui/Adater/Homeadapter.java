/*
 * Supplies grid cells for a list of CatsListbean, each showing the category's click icon and name.
 * The cell building itself lives in the static cell method, so ShopgvitemAdapter reuses the same
 * layout, holder and image loading. Only getCount and getView carry data; each getView call reads
 * the bean at that position and hands its two strings to cell.
 */
package com.brarivio.ui.Adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brarivio.R;
import com.brarivio.bean.CatsListbean;

import java.util.List;

/**
 * 首页分类宫格：每个 CatsListbean 一格，显示 click_icon 图标和 cat_name。
 */
public class Homeadapter extends BaseAdapter {
    private Context mContext;
    private List<CatsListbean> catsList;

    public Homeadapter(Context context, List<CatsListbean> catsList) {
        this.mContext = context;
        this.catsList = catsList;
    }

    @Override
    public int getCount() {
        // The count follows the list given at construction. Later changes to that list show only
        // after the adapter is notified.
        return catsList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return cell(mContext, view, catsList.get(i).getClick_icon(), catsList.get(i).getCat_name());
    }

    /**
     * 一格：图标和名称（ShopgvitemAdapter 的子分类格也用它）
     */
    static View cell(Context context, View view, String icon, String name) {
        ViewHolder holder;
        // A null view means there is no recycled cell, so one is inflated and its ViewHolder is
        // stored in the tag. Otherwise the tag is reused, so the id lookups run only once per
        // cell.
        if (view == null) {
            // The layout is inflated with a null parent, so layout attributes on the root element
            // are not applied; the grid decides the cell's size.
            view = LayoutInflater.from(context).inflate(R.layout.activity_usergv_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Disk cache strategy ALL keeps both the downloaded original and the resized result, so
        // scrolling back to a cell does not fetch the image again.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load("" + icon).apply(options).into(holder.imCat);
        // The name is set on every call because a recycled cell still shows the previous item's
        // text.
        holder.tvCatname.setText(name);
        return view;
    }

    static class ViewHolder {
        ImageView imCat;
        TextView tvCatname;

        ViewHolder(View view) {
            imCat = view.findViewById(R.id.Imitem);
            tvCatname = view.findViewById(R.id.tv_telte);
        }
    }
}
