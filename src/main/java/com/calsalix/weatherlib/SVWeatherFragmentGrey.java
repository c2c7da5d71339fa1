/*
 * Shows a city weather card with a short vertical forecast list. A background thread fetches
 * SVHomeData, and MyHandler hands it to flushView on the main thread, where the header is filled
 * from the entry dated today. The two date formats are fields reused by every flushView call, and
 * flushView runs only on the main thread through the handler. The list passed to the adapter is
 * cut to the first toOffset entries.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SVWeatherFragmentGrey extends Fragment {

    public RecyclerView rvWeather;
    public TextView tvCity,tvWeather,tvCurrentDate,tvTemperature;
    public ImageView imgWeather;

    public SVWeatherAdapterFour adapter;
    public ArrayList<SVWeatherInfo> weatherInfos = new ArrayList<>();
    public MyHandler myHandler;
    /**
     * SimpleDateFormat keeps mutable state; these are used only from flushView on the main thread.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    /**
     * Largest number of forecast rows handed to the adapter.
     */
    public int toOffset = 4;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weather_layout_fragment_home_four, null);
        rvWeather = view.findViewById(R.id.rv_weather);
        tvCity = view.findViewById(R.id.tv_city);
        imgWeather = view.findViewById(R.id.img_weather);
        tvTemperature = view.findViewById(R.id.tv_temperature);
        tvWeather = view.findViewById(R.id.tv_weather);
        tvCurrentDate = view.findViewById(R.id.tv_current_date);
        // Created on the main thread, so handleMessage runs there; initData needs it set first.
        myHandler = new MyHandler(getActivity());
        initView();
        initData();
        return view;
    }

    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SVHomeData data = SVUtils.getData();
                Message message = new Message();
                message.obj = data;
                myHandler.sendMessage(message);
            }
        }).start();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWeather.setLayoutManager(manager);
        adapter = new SVWeatherAdapterFour(getActivity(), weatherInfos);
        rvWeather.setAdapter(adapter);
    }

    private void flushView(SVHomeData data){
        if (!TextUtils.isEmpty(data.getCity())){
            tvCity.setText(data.getCity());
        }

        String currentFormat = dateFormat.format(new Date());

        if (data.getList()!=null){
            for (int i = 0;i < data.getList().size();i++){
                SVWeatherInfo info = data.getList().get(i);
                if (info!=null){
                    if (currentFormat.equals(info.getDate())){
                        SVWeatherInfo info2 = data.getList().get(i);
                        // The label uses the daytime description while the icon uses the general
                        // sky description.
                        if (!TextUtils.isEmpty(info2.getDaySkyconDesc())){
                            tvWeather.setText(info2.getDaySkyconDesc());
                        }
                        if (!TextUtils.isEmpty(info2.getSkyconDesc())){
                            imgWeather.setImageResource(SVUtils.getWeatherImageResource(info2.getSkyconDesc()));
                        }
                        if (!TextUtils.isEmpty(info2.getDate())){
                            try {
                                // The date equals today's formatted string here, so parsing yields
                                // today at midnight; the catch exists because parse declares the
                                // checked ParseException.
                                Date currentDate = dateFormat.parse(info2.getDate());
                                String d = SVUtils.getWeekOfDate(currentDate);
                                // The month-day text is followed by the weekday string from
                                // SVUtils.getWeekOfDate.
                                tvCurrentDate.setText(monthDayFormat.format(currentDate)+d);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        tvTemperature.setText(info2.getAvg());
                    }
                }
            }

            // Show at most toOffset days, fewer if the list is shorter
            List<SVWeatherInfo> weatherInfos = data.getList().subList(0,Math.min(toOffset, data.getList().size()));
            // subList is a view of the loaded list, not a copy; seven entries give rows 0 to 3,
            // and two entries give both.
            adapter.setWeatherInfos(weatherInfos);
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
            // A null result from the loader leaves the views untouched.
            SVHomeData data = (SVHomeData) msg.obj;
            if (data!=null){
                flushView(data);
            }
        }
    }
}
