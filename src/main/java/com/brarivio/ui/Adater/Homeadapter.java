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
    private LayoutInflater inflater;
    private List<CatsListbean> catsList;

    public Homeadapter(Context context, List<CatsListbean> catsList) {
        this.mContext = context;
        this.catsList = catsList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_usergv_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load("" + catsList.get(i).getClick_icon()).apply(options).into(holder.imCat);
        holder.tvCatname.setText(catsList.get(i).getCat_name());
        return view;
    }

    static class ViewHolder {
        ImageView imCat;
        TextView tvCatname;

        ViewHolder(View view) {
            imCat = (ImageView) view.findViewById(R.id.Imitem);
            tvCatname = (TextView) view.findViewById(R.id.tv_telte);
        }
    }
}
