/*
 * Supplies a fixed grid of eight entries, each an icon with a label, whose content depends only on
 * position. getView reuses a row through its tagged ViewHolder, then picks text and icon from a
 * chain of position checks. Position 7 shows only an icon.
 */
package com.brarivio.ui.Adater;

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

public class FwuAdater extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;


    public FwuAdater(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The count is not tied to any data, so positions run 0 to 7 and each has its own branch
        // below.
        return 8;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // view 是一个容器 存放 ImageView  TextView /  = findViewById()
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_usergv_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder); // 存储内容
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Visibility is restored first because position 7 hides the label; a view recycled from
        // that row would otherwise show positions 0 to 6 without text.
        holder.tvTelte.setVisibility(View.VISIBLE);
        if(i==0){
            holder.tvTelte.setText("话费");
            holder.Imitem.setImageResource(R.mipmap.icon_huafei);
        }else if(i==1){
            holder.tvTelte.setText("油卡");
            holder.Imitem.setImageResource(R.mipmap.icon_youka);
        }else if(i==2){
            holder.tvTelte.setText("流量");
            holder.Imitem.setImageResource(R.mipmap.icon_liuliang);
        }else if(i==3){
            holder.tvTelte.setText("游戏");
            holder.Imitem.setImageResource(R.mipmap.icon_youxi);
        }else if(i==4){
            holder.tvTelte.setText("股票");
            holder.Imitem.setImageResource(R.mipmap.icon_stock);
        }else if(i==5){
            holder.tvTelte.setText("违章");
            holder.Imitem.setImageResource(R.mipmap.icon_weizhang);
        }else if(i==6){
            holder.tvTelte.setText("快递");
            holder.Imitem.setImageResource(R.mipmap.icon_kuaidi);
        }else if(i==7){
            // Position 7 keeps whatever text the reused view had but hides it, so only the icon
            // shows.
            holder.tvTelte.setVisibility(View.GONE);
            holder.Imitem.setImageResource(R.mipmap.icon_more);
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
