/*
 * Renders HotGoodsbean items as product rows: image, title, struck-through original price, coupon
 * amount and price after coupon. getView reuses a row via the tagged holder and loads the picture
 * with Glide. When coupon_info is set, it asks AppUtil.couponAmount for the discount and subtracts
 * it from zk_final_price. The goods list passed in is read on each draw.
 */
package com.brarivio.ui.Adater;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brarivio.R;
import com.brarivio.bean.HotGoodsbean;
import com.brarivio.util.AppUtil;

import java.text.DecimalFormat;
import java.util.List;

//首页
public class Homegv2itemAdater extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<HotGoodsbean> goodsList;

    public Homegv2itemAdater(Context context, List<HotGoodsbean> goodsList) {
        this.mContext = context;
        this.goodsList = goodsList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return goodsList.size();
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
            view = inflater.inflate(R.layout.activitygvitem, null);
            holder = new ViewHolder(view);
            view.setTag(holder); // 存储内容
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The options are rebuilt on every call; they cache both source and transformed images on
        // disk and show ct_13 when the load fails.
        RequestOptions mRequsetOption = new RequestOptions()
                .error(R.mipmap.ct_13)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The empty-string prefix turns a null URL into the text "null" rather than passing null
        // to load. Loading into the holder's image view replaces any request still pending for a
        // recycled row.
        Glide.with(mContext).load("" + goodsList.get(i).getPict_url()).apply(mRequsetOption).into(holder.userphoto);// 获取图片的之后 设置到控件
        holder.tvUsername.setText(goodsList.get(i).getTitle());
        // OR-ing keeps the paint's existing flags, and setting the strike flag again on a reused
        // row changes nothing.
        holder.tvUserphone.getPaint().setFlags(holder.tvUserphone.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvUserphone.setText("￥" + goodsList.get(i).getZk_final_price());
        // The amount is the first number after the last "减", or in the whole coupon_info when
        // there is none: "满20元减5元" gives 5, "10元无条件券" 10 and "满20元减2.5元" 2.5.
        if (goodsList.get(i).getCoupon_info() != null && !goodsList.get(i).getCoupon_info().equals("")) {
            double coupon = AppUtil.couponAmount(goodsList.get(i).getCoupon_info());
            holder.tvQuan.setText("￥" + new DecimalFormat("#.##").format(coupon));
            // zk_final_price must parse as a number here, or Double.parseDouble throws
            // NumberFormatException and the row is not drawn.
            Double price = Double.parseDouble(goodsList.get(i).getZk_final_price());
            Double finalPrice = price - coupon;
            // For example, price 29.9 with a 5 coupon gives 24.9, shown as "￥24.90" because "#.00"
            // always writes two decimals; "#.##" above drops trailing zeros, so the coupon reads
            // "￥5".
            DecimalFormat df = new DecimalFormat("#.00");
            holder.tvQuanhiumorry.setText("￥" + df.format(finalPrice));
        } else {
            // No coupon: the discount reads ￥0.0 and the final price string is shown after ￥.
            holder.tvQuan.setText("￥0.0");
            holder.tvQuanhiumorry.setText("￥" + goodsList.get(i).getZk_final_price());
        }
        return view;
    }

    class ViewHolder {
        @InjectView(R.id.userphoto)
        ImageView userphoto;
        @InjectView(R.id.tv_username)
        TextView tvUsername;
        @InjectView(R.id.tv_userphone)
        TextView tvUserphone;
        @InjectView(R.id.tv_quan)
        TextView tvQuan;
        @InjectView(R.id.tv_quanhiu)
        TextView tvQuanhiu;
        @InjectView(R.id.tv_quanhiumorry)
        TextView tvQuanhiumorry;   //到手价格

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
