/*
 * Binds each saved city's current weather to a swipeable list row, showing the temperature, the
 * place name, a small weather icon and a location marker on the first row. A tap on the row's
 * ll_all view goes through the base adapter's child-click handling. The swipe menu's delete button
 * reports the row position to the registered OnItemClickLitener and then closes the menu.
 */
package com.selrelin.weather.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

/**
 * 我的城市列表adapter
 */
public class MyCityAdapter extends BaseQuickAdapter<WeatherDefine.CurWeatherBean, BaseViewHolder> {
    public MyCityAdapter() {
        super(R.layout.item_my_city_list);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDefine.CurWeatherBean item) {
        helper.addOnClickListener(R.id.ll_all);
        helper.setText(R.id.tv_max, item.temp + "℃");
        // The town name takes precedence, and cityname is shown only when town is null or empty.
        if (!TextUtils.isEmpty(item.town)) {
            helper.setText(R.id.tv_cityName, item.town);
        } else {
            helper.setText(R.id.tv_cityName, item.cityname);
        }
        helper.setImageResource(R.id.iv_weather, item.getWeatherSmallIcon());
        // Only adapter position 0 shows the location icon.
        helper.setVisible(R.id.iv_location, helper.getAdapterPosition() == 0);

        final SwipeMenuLayout swipe_menu_layout = helper.getView(R.id.swipe_menu_layout);
        LinearLayout tv_menu1 = helper.getView(R.id.tv_menu1);
        tv_menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects rows moved since binding.
                // setOnItemClickLitener must have been called before any delete tap, because the
                // listener is used without a check.
                mOnItemClickLitener.onDeleteClick(v, helper.getAdapterPosition());
                swipe_menu_layout.quickClose();
            }
        });
    }

    public interface OnItemClickLitener {
        void onDeleteClick(View view, int pos);
    }
}
