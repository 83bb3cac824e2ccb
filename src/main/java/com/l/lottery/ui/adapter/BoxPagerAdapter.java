/*
 * Pager adapter that builds one page per ItemInfoBean. Each page is inflated from adapter_box and
 * filled with the item name and the count of its first prize, followed by the icon string. The box
 * art and price background are then picked by matching the item name against one of two sets of
 * three names, chosen by BuildConfig.APP_TYPE. Each page view is added to the container on
 * creation, removed on destruction, and serves as its own key object.
 */
package com.l.lottery.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.app.bean.ItemInfoBean;
import com.common.framework.util.AspLog;
import com.common.framework.util.StringUtil;
import com.l.lottery.BuildConfig;
import com.l.lottery.R;

import java.util.List;

public class BoxPagerAdapter extends PagerAdapter {
    private Activity mActivity;
    private List<ItemInfoBean> mDataList;
    protected LayoutInflater mInflater;
    /**
     * This constructor leaves the list and inflater null, so getCount returns 0 and the pager
     * never asks for a page.
     */
    public BoxPagerAdapter(){

    }
    public BoxPagerAdapter(Activity activity, List<ItemInfoBean> dataList){
        mActivity=activity;
        mDataList=dataList;
        mInflater = LayoutInflater.from(mActivity);
    }
    @Override
    public int getCount() {
        // A null list counts as empty, giving zero pages rather than an exception.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AspLog.e("jsonjson"," size:"+getCount());
        // Inflated without a parent; the view is attached to the container just before it is
        // returned.
        View v=mInflater.inflate(R.layout.adapter_box,null);
        ImageView iv_box_bg=v.findViewById(R.id.iv_box_bg);
        ImageView iv_box=v.findViewById(R.id.iv_box);
        TextView tv_price=v.findViewById(R.id.tv_price);
        TextView tv_box_name=v.findViewById(R.id.tv_box_name);
        ItemInfoBean itemInfoBean= mDataList.get(position);
        // An empty prizeList makes get(0) throw; the catch then leaves the name set and the price
        // text as the layout default.
        try {
                tv_box_name.setText(itemInfoBean.itemName);
                tv_price.setText(StringUtil.formatZeroDecimalPoint(itemInfoBean.prizeList.get(0).count) + mActivity.getResources().getString(R.string.icon));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The build's APP_TYPE chooses which set of three names applies; a name outside the chosen
        // set keeps the layout's default images.
        if("yuwan-icon".equals(BuildConfig.APP_TYPE)){
            // itemName must not be null here, since a switch on a null String throws
            // NullPointerException, and this switch sits outside the try.
            switch (itemInfoBean.itemName){
                // In this set, the first name maps to the green art, the second to blue and the
                // third to red.
                case "银宝箱":
                    iv_box_bg.setImageResource(R.drawable.green_box_bg);
                    iv_box.setImageResource(R.drawable.green_box);
                    tv_price.setBackgroundResource(R.drawable.bg_greenbox_title);
                    break;
                case "金宝箱":
                    iv_box_bg.setImageResource(R.drawable.blue_box_bg);
                    iv_box.setImageResource(R.drawable.blue_box);
                    tv_price.setBackgroundResource(R.drawable.bg_bluebox_title);
                    break;
                case "铂金宝箱":
                    iv_box_bg.setImageResource(R.drawable.red_box_bg);
                    iv_box.setImageResource(R.drawable.red_box);
                    tv_price.setBackgroundResource(R.drawable.bg_redbox_title);
                    break;
            }
        }else{
            // Any other APP_TYPE uses a different set of three names, mapped to the same green,
            // blue and red resources.
            switch (itemInfoBean.itemName){
                case "绿宝箱":
                    iv_box_bg.setImageResource(R.drawable.green_box_bg);
                    iv_box.setImageResource(R.drawable.green_box);
                    tv_price.setBackgroundResource(R.drawable.bg_greenbox_title);
                    break;
                case "蓝宝箱":
                    iv_box_bg.setImageResource(R.drawable.blue_box_bg);
                    iv_box.setImageResource(R.drawable.blue_box);
                    tv_price.setBackgroundResource(R.drawable.bg_bluebox_title);
                    break;
                case "红宝箱":
                    iv_box_bg.setImageResource(R.drawable.red_box_bg);
                    iv_box.setImageResource(R.drawable.red_box);
                    tv_price.setBackgroundResource(R.drawable.bg_redbox_title);
                    break;
            }
        }

        // The added view is returned as the key, and destroyItem later removes this same object.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View)object);
    }
}
