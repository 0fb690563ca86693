/*
 * Fills a grid of eight fixed entries, each with a label and icon picked only by position. getView
 * reuses rows through the tagged holder, then sets both text and image for positions 0 to 7, so
 * recycled cells are fully overwritten. Several positions share the same icon resource.
 */
package com.brarivio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.brarivio.R;

public class UserGVitemAdarer extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;


    public UserGVitemAdarer(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The count is fixed at eight, so the framework asks for positions 0 to 7.
        return 8;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // view 是一个容器 存放 ImageView  TextView /  = findViewById()
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_usergv_item, null);
            holder = new ViewHolder(view);
            // The tag ties the holder to the row, so later calls with this view skip the view
            // lookup.
            view.setTag(holder); // 存储内容
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each branch sets both label and icon; unlike FwuAdater, the label is never hidden, so no
        // visibility reset is needed.
        if (i == 0) {
            holder.tvTelte.setText("新手指引");
            holder.Imitem.setImageResource(R.mipmap.icon_xinshouzhiyin);
        } else if (i == 1) {
            holder.tvTelte.setText("一键进群");
            holder.Imitem.setImageResource(R.mipmap.icon_yijianfatu);
        } else if (i == 2) {
            holder.tvTelte.setText("专属客服");
            holder.Imitem.setImageResource(R.mipmap.icon_zhuanshukefu);
        } else if (i == 3) {
            // Position 3 uses the same icon as position 6, and positions 1 and 7 share
            // icon_yijianfatu.
            holder.tvTelte.setText("常见问题");
            holder.Imitem.setImageResource(R.mipmap.icon_guanyuwomen);
        } else if (i == 4) {
            holder.tvTelte.setText("官方公告");
            holder.Imitem.setImageResource(R.mipmap.icon_guanfanggonggao);
        } else if (i == 5) {
            holder.tvTelte.setText("意见反馈");
            holder.Imitem.setImageResource(R.mipmap.icon_yijianfankui);
        } else if (i == 6) {
            holder.tvTelte.setText("关于我们");
            holder.Imitem.setImageResource(R.mipmap.icon_guanyuwomen);
        } else if (i == 7) {
            holder.tvTelte.setText("绑定淘宝");
            holder.Imitem.setImageResource(R.mipmap.icon_yijianfatu);
        } else if (i == 8) {
            holder.tvTelte.setText("果儿市场");
            holder.Imitem.setImageResource(R.mipmap.icon_yijianfatu);
        }
        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.Imitem)
        ImageView Imitem;
        @InjectView(R.id.tv_telte)
        TextView tvTelte;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
