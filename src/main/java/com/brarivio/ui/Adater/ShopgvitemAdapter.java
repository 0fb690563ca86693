/*
 * Feeds a grid with Cats_detailsbean items and draws each one through Homeadapter.cell with the
 * item's logo and detail name. Both grids therefore share one cell layout and the same recycling
 * logic.
 */
package com.brarivio.ui.Adater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarivio.bean.Cats_detailsbean;

import java.util.List;

/**
 * 分类页右侧每个分类下的子分类宫格：一格一个 Cats_detailsbean，显示 logo 和 cat_datail_name。
 */
public class ShopgvitemAdapter extends BaseAdapter {
    private Context mContext;
    private List<Cats_detailsbean> details;

    public ShopgvitemAdapter(Context context, List<Cats_detailsbean> details) {
        this.mContext = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        // The count follows the list given at construction; a changed list shows only after
        // notifyDataSetChanged.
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
        return Homeadapter.cell(mContext, view, details.get(i).getLogo(), details.get(i).getCat_datail_name());
    }
}
