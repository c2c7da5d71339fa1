/*
 * Shows a weather screen. onCreateView binds the views, sets up a horizontal list, and starts a
 * background thread that loads SVHomeData through SVUtils.getData. The result is posted to
 * MyHandler, which runs flushView on the main thread, so all view updates happen there. flushView
 * first fills the detail fields from the city's air-quality values. If the list holds an entry
 * dated today, it overwrites those fields with that day's values, and it then hands the whole list
 * to the adapter.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.weatherlib.bean.SVHomeData;
import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SVWeatherFragmentBlue extends Fragment {

    public RecyclerView rvWeather;
    public TextView tvCity,tvQuality,tvAirHumidity,tvAtmos,tvWindPower,tvUltravioletRays,tvVisibility,tvTemperature;
    public ImageView imgWeather;

    public SVWeatherAdapterTwo adapter;
    public ArrayList<SVWeatherInfo> weatherInfos = new ArrayList<>();
    /**
     * Created in onCreateView on the main thread, so it binds to the main Looper and its messages
     * run where views may be touched.
     */
    public MyHandler myHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the fragment's container.
        View view = inflater.inflate(R.layout.weather_layout_fragment_home_two, null);
        rvWeather = view.findViewById(R.id.rv_weather);
        tvCity = view.findViewById(R.id.tv_city);
        tvQuality = view.findViewById(R.id.tv_quality);
        tvAirHumidity = view.findViewById(R.id.tv_air_humidity);
        tvAtmos = view.findViewById(R.id.tv_atmos);
        tvWindPower = view.findViewById(R.id.tv_wind_power);
        tvUltravioletRays = view.findViewById(R.id.tv_ultraviolet_rays);
        tvVisibility = view.findViewById(R.id.tv_visibility);
        imgWeather = view.findViewById(R.id.img_weather);
        tvTemperature = view.findViewById(R.id.tv_temperature);
        // Must exist before initData starts the thread that posts to it.
        myHandler = new MyHandler(getActivity());
        initView();
        initData();
        return view;
    }

    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the loaded data travels in message.obj, and
                // handleMessage drops a null result.
                SVHomeData data = SVUtils.getData();
                Message message = new Message();
                message.obj = data;
                myHandler.sendMessage(message);
            }
        }).start();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWeather.setLayoutManager(manager);
        adapter = new SVWeatherAdapterTwo(getActivity(), weatherInfos);
        rvWeather.setAdapter(adapter);
    }

    private void flushView(SVHomeData data){
        // Each field is set only for a non-empty value, so a missing value keeps whatever the
        // layout already showed.
        if (!TextUtils.isEmpty(data.getCity())){
            tvCity.setText(data.getCity());
        }
        if (!TextUtils.isEmpty(data.getAirQualityPm25())){
            tvQuality.setText(data.getAirQualityPm25());
        }
        if (!TextUtils.isEmpty(data.getAirQualityPm10())){
            tvAirHumidity.setText(data.getAirQualityPm10());
        }
        if (!TextUtils.isEmpty(data.getAirQualitySo2())){
            tvAtmos.setText(data.getAirQualitySo2());
        }
        if (!TextUtils.isEmpty(data.getAirQualityNo2())){
            tvWindPower.setText(data.getAirQualityNo2());
        }
        if (!TextUtils.isEmpty(data.getAirQualityCo())){
            tvUltravioletRays.setText(data.getAirQualityCo());
        }
        if (!TextUtils.isEmpty(data.getAirQuality03())){
            tvVisibility.setText(data.getAirQuality03());
        }

        // Today's date in the yyyy-MM-dd text form that info.getDate is compared against; an entry
        // in any other format never matches.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentFormat = dateFormat.format(new Date());
        if (data.getList()!=null){
            for (int i = 0;i < data.getList().size();i++){
                SVWeatherInfo info = data.getList().get(i);
                if (info!=null){
                    // If several entries match today, each one is applied in turn and the last one
                    // wins.
                    if (currentFormat.equals(info.getDate())){
                        SVWeatherInfo info2 = data.getList().get(i);
                        tvQuality.setText(info2.getChnAqi()+"");
                        if (!TextUtils.isEmpty(info2.getHumidityAvg())){
                            tvAirHumidity.setText(info2.getHumidityAvg());
                        }
                        if (!TextUtils.isEmpty(info2.getPressureAvg())){
                            // Pressure arrives as text; for example "101325" becomes 1013.25
                            // before it goes to SVUtils.abandonDecimals with 2, and non-numeric
                            // text throws NumberFormatException here.
                            double atmos = Float.parseFloat(info2.getPressureAvg())/100.0;
                            tvAtmos.setText(SVUtils.abandonDecimals(atmos,2)+"hPa");
                        }
                        if (!TextUtils.isEmpty(info2.getMinWindLevel())&&!TextUtils.isEmpty(info2.getMaxWindLevel())){
                            tvWindPower.setText(info2.getMinWindLevel()+"-"+info2.getMaxWindLevel());
                        }
                        if (!TextUtils.isEmpty(info2.getUltravioletDesc())){
                            tvUltravioletRays.setText(info2.getUltravioletDesc());
                        }
                        if (!TextUtils.isEmpty(info2.getVisibilityAvg())){
                            tvVisibility.setText(info2.getVisibilityAvg());
                        }
                        if (!TextUtils.isEmpty(info2.getSkyconDesc())){
                            imgWeather.setImageResource(SVUtils.getWeatherImageResource(info2.getSkyconDesc()));
                        }
                        tvTemperature.setText(info2.getAvg()+"℃");
                    }
                }
            }
            // The adapter gets every entry, including today's and any null ones.
            adapter.setWeatherInfos(data.getList());
        }
    }

    /**
     * Inner class, so handleMessage can call this fragment's flushView directly.
     */
    public class MyHandler extends Handler {
        public WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message is expected to carry SVHomeData from initData.
            SVHomeData data = (SVHomeData) msg.obj;
            if (data!=null){
                flushView(data);
            }
        }
    }
}
