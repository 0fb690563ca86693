/*
 * Shows two rows built from the activity_caritem layout without changing any of their views.
 * getView inflates a row the first time, stores its ViewHolder as the tag and later reuses it, so
 * each row keeps the layout's default content.
 */
package com.brarivio.ui.Adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.brarivio.R;

import java.util.ArrayList;
import java.util.List;

public class MyCarAdater extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> titleList1 = new ArrayList<>();

    public MyCarAdater(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_caritem, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled view already carries its holder in the tag, so the ids are not looked up
            // again.
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }

    @Override
    public int getCount() {
        // The count is fixed at 2, so the list asks for positions 0 and 1.
        return 2;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Row ids are the positions.
        return i;
    }

    static class ViewHolder {
        @InjectView(R.id.car_img)
        ImageView carImg;
        @InjectView(R.id.tv_username)
        TextView tvUsername;
        @InjectView(R.id.tv_carname)
        TextView tvCarname;
        @InjectView(R.id.tv_carumber)
        TextView tvCarumber;
        @InjectView(R.id.rlbt)
        RelativeLayout rlbt;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
