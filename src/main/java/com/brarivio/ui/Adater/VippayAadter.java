/*
 * Turns a list of vipsbean plans into rows of paybenaitem. Each row shows the plan price, the
 * original amount struck through and a level badge. The commit button is styled and wired
 * according to the plan's if_show value. Only rows whose value is not "0" start PaySuccActivity,
 * passing the plan price as "morry" and the plan id as "vip_id".
 */
package com.brarivio.ui.Adater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.brarivio.R;
import com.brarivio.base.vipsbean;
import com.brarivio.ui.activity.user.PaySuccActivity;

import java.util.List;

public class VippayAadter extends BaseAdapter {
    private List<vipsbean> vips;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Keeps the caller's list reference; getCount and every bind read from it directly.
     */
    public VippayAadter(Context context,List<vipsbean> pays){
     this.mContext = context;
     this.vips = pays;
    inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return vips.size();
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
        ViewHolder holder ;
        // Inflates only when no recycled view is given; the tag holds the holder, so the id
        // lookups happen once per row view.
        if (view == null) {
            view = inflater.inflate(R.layout.paybenaitem, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvMorry.setText(vips.get(i).getVip_price());
        // Only the original amount gets the "¥" prefix; the price above it is shown as the bean
        // gives it.
        holder.tvYuanjia.setText("¥"+vips.get(i).getVip_money());
        // setFlags sets the paint flags to exactly STRIKE_THRU_TEXT_FLAG, so the original amount
        // is drawn crossed out.
        holder.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Both branches set a listener because row views are recycled. Without this, a view last
        // bound to a clickable plan would keep its old listener while showing the unclickable
        // background.
        if (vips.get(i).getIf_show().equals("0")){
          holder.btCommit.setBackgroundResource(R.mipmap.button_bg_chongzhi_bukedianji);
            holder.btCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }else {
            holder.btCommit.setBackgroundResource(R.mipmap.button_bg_chongzhi);
            holder.btCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured index i is read when the click happens, so the extras come from
                    // whatever the list holds at position i then.
                    Intent intent = new Intent(mContext, PaySuccActivity.class);
                    intent.putExtra("morry",vips.get(i).getVip_price());
                    intent.putExtra("vip_id",vips.get(i).getVip_id());
                    mContext.startActivity(intent);
                }
            });
        }
        // "1" maps to icon_baiyin and "2" to icon_huangjin; any other level, such as "3", falls
        // through to icon_bojin.
        if (vips.get(i).getVip_level().equals("1")){
            holder.imphp .setImageResource(R.mipmap.icon_baiyin);
        }else if (vips.get(i).getVip_level().equals("2")){
            holder.imphp.setImageResource(R.mipmap.icon_huangjin);
        }else {
            holder.imphp.setImageResource(R.mipmap.icon_bojin);
        }
        return view;
    }
    class ViewHolder {
        @InjectView(R.id.tv_morry)
        TextView tvMorry;
        @InjectView(R.id.lltop3)
        LinearLayout lltop3;
        @InjectView(R.id.tv_yuanjia)
        TextView tvYuanjia;
        @InjectView(R.id.bt_commit)
        TextView btCommit;
        @InjectView(R.id.imphp)
        ImageView imphp;
        @InjectView(R.id.fl_3)
        FrameLayout fl3;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
