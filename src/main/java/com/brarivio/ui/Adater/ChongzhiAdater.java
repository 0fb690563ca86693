/*
 * Shows rebate options from order_rebatesbean items, one row per list entry, with a single
 * highlighted row. getView inflates or reuses a row, reads the item at that position and writes
 * its rebate, its month label and the selection colours. setdata stores a new selected index and
 * asks the list to redraw, so the highlight follows the latest setdata call.
 */
package com.brarivio.ui.Adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.brarivio.R;
import com.brarivio.bean.order_rebatesbean;

import java.util.List;

public class ChongzhiAdater extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<order_rebatesbean> order_rebates;
    /**
     * Index of the highlighted row; it starts at 0, so the first entry is highlighted before any
     * setdata call.
     */
    private int selectedPosition = 0;

    public ChongzhiAdater(Context context, List<order_rebatesbean> order_rebates) {
        this.mContext = context;
        // The caller's list is kept by reference, so getCount and getView read whatever it holds
        // at draw time.
        this.order_rebates = order_rebates;
        inflater = LayoutInflater.from(mContext);
    }
    /**
     * Marks the given position as selected and redraws all rows.
     */
    public void setdata(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return order_rebates.size();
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
        // view 是一个容器 存放 ImageView  TextView /  = findViewById()
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_chongzhi_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder); // 存储内容
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTelte.setText(order_rebates.get(i).getRebate()+"折");
        // Month 1 gets the fixed label; any other value, for example 3, shows as "3个月".
        if(order_rebates.get(i).getMonth()==1){
            holder.tvTelte2.setText("限时直充");
        }else {
            holder.tvTelte2.setText(order_rebates.get(i).getMonth()+"个月");
        }
        // Both branches set colours and background because a reused row still carries the previous
        // row's look; 0xffffffff is opaque white on the selected background.
        if (selectedPosition==i){
            holder.tvTelte2.setTextColor(0xffffffff);
            holder.tvTelte.setTextColor(0xffffffff);
            holder.llitem.setBackgroundResource(R.mipmap.bg_chongzhi_selected);
        }else {
            holder.tvTelte2.setTextColor(0xffed4c44);
            holder.tvTelte.setTextColor(0xffed4c44);
            holder.llitem.setBackgroundResource(R.mipmap.bg_chongzhi_sefault);
        }
        return view;
    }

    class ViewHolder {
        @InjectView(R.id.tv_telte)
        TextView tvTelte;
        @InjectView(R.id.tv_telte2)
        TextView tvTelte2;
        @InjectView(R.id.llitem)
        LinearLayout llitem;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
