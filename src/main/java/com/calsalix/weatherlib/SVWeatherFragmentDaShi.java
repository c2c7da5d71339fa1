/*
 * Shows today's weather summary above a horizontal daily forecast. A background thread fetches
 * SVHomeData, and MyHandler receives it on the main thread as message 1 and calls flushView to
 * fill the views. For the entry dated today, the sky description picks an icon and a background
 * from weatherOfResourceMap, and the temperatures are rounded to whole degrees. The date line is
 * built from the current day, and the full list then goes to the adapter.
 */
package com.calsalix.weatherlib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.weatherlib.bean.SVHomeData;
import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SVWeatherFragmentDaShi extends Fragment {

    public RecyclerView rvWeather;
    public SVWeatherAdapterOfDaShi adapter;
    public ArrayList<SVWeatherInfo> weatherInfos = new ArrayList<>();
    public TextView tvTemperature,tvTemperatureOfRange,tvWeather,tvLocate,tvDate;
    public ImageView imgWeather;
    public ConstraintLayout clDisplayWeather;
    public MyHandler myHandler;

    /**
     * Static map shared by every instance and filled once by the instance initializer of an
     * anonymous HashMap subclass. Keys must match getSkyconDesc text exactly; the pair's first
     * value is the icon drawable and its second is the background drawable.
     */
    public static Map<String, Pair<Integer,Integer>> weatherOfResourceMap = new HashMap<String, Pair<Integer,Integer>>(){
        {
            put("晴",new Pair<>(R.drawable.weather_icon_sunny_dashi,R.drawable.bg_weather_sunny));
            put("多云",new Pair<>(R.drawable.weather_icon_cloudy_dashi,R.drawable.bg_weather_rainy));
            put("阴",new Pair<>(R.drawable.weather_icon_cloudy_2_sunny_dashi,R.drawable.bg_weather_sunny));
            put("轻度雾霾",new Pair<>(R.drawable.weather_icon_haze_small_dashi,R.drawable.bg_weather_dust));
            put("中度雾霾",new Pair<>(R.drawable.weather_icon_haze_middle_dashi,R.drawable.bg_weather_dust));
            put("重度雾霾",new Pair<>(R.drawable.weather_icon_haze_large_dashi,R.drawable.bg_weather_dust));
            put("浮尘",new Pair<>(R.drawable.weather_icon_dust_dashi,R.drawable.bg_weather_dust));
            put("沙尘",new Pair<>(R.drawable.weather_icon_sand_dashi,R.drawable.bg_weather_dust));
            put("雾",new Pair<>(R.drawable.weather_icon_fog_dashi,R.drawable.bg_weather_dust));

            put("小雨",new Pair<>(R.drawable.weather_icon_rain_small_dashi,R.drawable.bg_weather_rainy));
            put("中雨",new Pair<>(R.drawable.weather_icon_rain_middle_dashi,R.drawable.bg_weather_rainy));
            put("大雨",new Pair<>(R.drawable.weather_icon_rain_big_dashi,R.drawable.bg_weather_rainy));
            put("暴雨",new Pair<>(R.drawable.weather_icon_rain_large_dashi,R.drawable.bg_weather_rainy));
            put("雷阵雨",new Pair<>(R.drawable.weather_icon_thundershower_dashi,R.drawable.bg_weather_rainy));
            put("其他",new Pair<>(R.drawable.weather_icon_unknown_dashi,R.drawable.bg_weather_sunny));

            put("小雪",new Pair<>(R.drawable.weather_icon_snow_small_dashi,R.drawable.bg_weather_rainy));
            put("中雪",new Pair<>(R.drawable.weather_icon_snow_middle_dashi,R.drawable.bg_weather_rainy));
            put("大雪",new Pair<>(R.drawable.weather_icon_snow_big_dashi,R.drawable.bg_weather_rainy));
            put("暴雪",new Pair<>(R.drawable.weather_icon_snow_large_dashi,R.drawable.bg_weather_rainy));
            put("大风",new Pair<>(R.drawable.weather_icon_wind_dashi,R.drawable.bg_weather_rainy));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it, so the root's layout params follow
        // the parent while the fragment manager adds the view itself.
        View view = inflater.inflate(R.layout.weather_layout_fragment_dashi, container, false);
        rvWeather = view.findViewById(R.id.rv_weather);
        clDisplayWeather = view.findViewById(R.id.cl_weather_display);
        tvTemperature = view.findViewById(R.id.tv_temperature);
        tvTemperatureOfRange = view.findViewById(R.id.tv_range_temperature);
        tvWeather = view.findViewById(R.id.tv_weather);
        imgWeather = view.findViewById(R.id.img_weather);
        tvLocate = view.findViewById(R.id.tv_locate);
        tvDate = view.findViewById(R.id.tv_date);
        // Created on the main thread, so messages run on the main Looper; it must exist before
        // initData posts to it.
        myHandler = new MyHandler(getActivity());
        initView();
        initData();
        return view;
    }

    private void initData() {
        new Thread(() -> {
            SVHomeData data = SVUtils.getData();
            Message message = new Message();
            // what = 1 is the only value handleMessage acts on.
            message.what = 1;
            message.obj = data;
            myHandler.sendMessage(message);
        }).start();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWeather.setLayoutManager(manager);
        adapter = new SVWeatherAdapterOfDaShi(getActivity(), weatherInfos);
        rvWeather.setAdapter(adapter);
    }

    private void flushView(SVHomeData data){
        if (!TextUtils.isEmpty(data.getCity())){
            tvLocate.setText(data.getCity());
        }

        // Locale.CHINA keeps the digits fixed, so the yyyy-MM-dd string compares exactly with
        // info.getDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String currentFormat = dateFormat.format(new Date());
        // Two-digit month and day with their 月 and 日 markers, later followed by the weekday text
        // from SVUtils.getWeekOfDate.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        String currentFormat2 = dateFormat2.format(new Date());

        if (data.getList()!=null){
            for (int i = 0;i < data.getList().size();i++){
                SVWeatherInfo info = data.getList().get(i);
                if (info!=null){
                    if (currentFormat.equals(info.getDate())){
                        SVWeatherInfo info2 = data.getList().get(i);
                        if (!TextUtils.isEmpty(info2.getSkyconDesc())) {
                            tvWeather.setText(info2.getSkyconDesc());
                            // A description that is not in the map falls back to the sunny icon
                            // and background, so it still gets both images.
                            Pair<Integer,Integer> pair = weatherOfResourceMap.get(info2.getSkyconDesc());
                            if (pair==null){
                                pair = new Pair<>(R.drawable.weather_icon_sunny_dashi,R.drawable.bg_weather_sunny);
                            }
                            imgWeather.setImageResource(pair.first);
                            clDisplayWeather.setBackgroundResource(pair.second);
                        }
                        if (!TextUtils.isEmpty(info2.getReallyAvg())){
                            double temperature = Double.parseDouble(info2.getReallyAvg());
                            // Rounds the current temperature up: 23.2 shows 24 and -3.7 shows -3.
                            int temperature2 = (int) Math.ceil(temperature);
                            tvTemperature.setText(String.valueOf(temperature2));
                        }
                        if (!TextUtils.isEmpty(info2.getMax())&&!TextUtils.isEmpty(info2.getMin())){
                            double maxTemperature = Double.parseDouble(info2.getMax());
                            double minTemperature = Double.parseDouble(info2.getMin());
                            // Rounds away from zero instead: a max of 5.1 becomes 6 and a min of
                            // -2.3 becomes -3, giving "-3~6°"; a whole value such as -2.0 stays
                            // -2.
                            maxTemperature = maxTemperature < 0 ? Math.floor(maxTemperature) : Math.ceil(maxTemperature);
                            minTemperature = minTemperature < 0 ? Math.floor(minTemperature) : Math.ceil(minTemperature);
                            tvTemperatureOfRange.setText( ((int)minTemperature)+"~"+((int)maxTemperature) + "°");
                        }
                        // Built from the device clock; it equals the entry's date here because of
                        // the comparison above.
                        tvDate.setText(currentFormat2 + SVUtils.getWeekOfDate(new Date()));
                    }
                }
            }
            // Every entry, including today's, goes to the forecast row.
            adapter.setWeatherInfos(data.getList());
        }
    }

    public class MyHandler extends Handler {
        public WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what are ignored.
            if (msg.what == 1){
                SVHomeData data = (SVHomeData) msg.obj;
                if (data!=null){
                    flushView(data);
                }
            }
        }
    }
}
