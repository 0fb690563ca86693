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
import com.brarivio.bean.Cats_detailsbean;

import java.util.List;

/**
 * 分类页右侧每个分类下的子分类宫格：一格一个 Cats_detailsbean，显示 logo 和 cat_datail_name。
 */
public class ShopgvitemAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Cats_detailsbean> details;

    public ShopgvitemAdapter(Context context, List<Cats_detailsbean> details) {
        this.mContext = context;
        this.details = details;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return details.size();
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
        Glide.with(mContext).load("" + details.get(i).getLogo()).apply(options).into(holder.imCat);
        holder.tvCatname.setText(details.get(i).getCat_datail_name());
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
