/*
 * Turns a list of categorybean groups into rows of activity_right_item, each showing a group name
 * above a grid of that group's Cats_detailsbean entries. getView gives the row's Ipd_Gridview a
 * fresh ShopgvitemAdapter and installs two click handlers, both of which open HomedetaillvActvity.
 * A grid cell sends flag "0" with the detail's name and id, while tvGengduo sends flag "1" with
 * the whole group's name and id.
 */
package com.brarivio.ui.Adater;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.brarivio.R;
import com.brarivio.bean.Cats_detailsbean;
import com.brarivio.bean.categorybean;
import com.brarivio.ui.activity.homemodle.HomedetaillvActvity;
import com.brarivio.util.Ipd_Gridview;

import java.util.ArrayList;
import java.util.List;

public class ShopListrightAdater extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    public String classname ;
    public int temp;
    /**
     * Holds the detail list of the row that getView bound last; each bind overwrites it.
     */
    private List<Cats_detailsbean> shop = new ArrayList<>();

    private List<categorybean> data2shop = new ArrayList<>();
    TextView item_bt;
    private View root_view;

    public ShopListrightAdater(Context context, List<categorybean> shopdata){
        this.mContext = context;
        // Keeps the caller's list reference; its size is the row count.
        this.data2shop = shopdata;
        inflater = LayoutInflater.from(mContext);
        temp = 0;
    }

    @Override
    public int getCount() {
        return data2shop.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates only when no recycled view is given, and keeps the holder in the tag for reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_right_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTetile.setText(data2shop.get(i).getCat_name());
        // A new grid adapter is built on every bind, because a recycled row view may have shown a
        // different group. Keeping the old adapter would show the wrong children.
        shop = data2shop.get(i).getCats_details();
        ShopgvitemAdapter adapter = new ShopgvitemAdapter(mContext, shop);
        holder.gvLv.setAdapter(adapter);
        // Reattached on every bind for the same reason. The listener captures row index i and
        // looks up group i and cell position1 when the click happens; for example, tapping the
        // third cell of row 1 sends the name and id of data2shop.get(1).getCats_details().get(2).
        holder.gvLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Intent intent = new Intent(mContext, HomedetaillvActvity.class);
                intent.putExtra("flag","0");
                intent.putExtra("name",data2shop.get(i).getCats_details().get(position1).getCat_datail_name());
                intent.putExtra("id",data2shop.get(i).getCats_details().get(position1).getCats_detail_id());
                mContext.startActivity(intent);
            }
        });
        // This row-level action passes the group itself: flag "1", the group name and its cats id,
        // in contrast to flag "0" for a single detail entry.
        holder.tvGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomedetaillvActvity.class);
                intent.putExtra("name", data2shop.get(i).getCat_name());
                intent.putExtra("flag", "1");
                intent.putExtra("id", data2shop.get(i).getCats_id());
                mContext.startActivity(intent);
            }
        });
            return view;
    }

    class ViewHolder {
        @InjectView(R.id.tv_tetile)
        TextView tvTetile;
        @InjectView(R.id.tv_gengduo)
        TextView tvGengduo;
        @InjectView(R.id.gv_lv)
        Ipd_Gridview gvLv;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
