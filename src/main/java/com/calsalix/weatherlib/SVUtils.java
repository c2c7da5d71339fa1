package com.calsalix.weatherlib;

import androidx.core.util.Pair;

import com.calsalix.weatherlib.bean.SVHomeData;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

import app.net.client.AppUtils;

/**
 * The weather skins' helpers: the weather from the server, number and date text, and the icon of
 * a sky condition.
 */
public class SVUtils {
    public static final String[] WEEK = {" 星期日", " 星期一", " 星期二", " 星期三", " 星期四", " 星期五", " 星期六"};

    /**
     * The weather, from the server the API host setting names; null when it can not be had.
     * Blocks: call it off the main thread.
     */
    public static SVHomeData getData() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + AppUtils.getApiHost() + "/weather").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, SVHomeData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The value cut (not rounded) to the given decimals, e.g. (1013.256, 2) gives "1013.25".
     */
    public static String abandonDecimals(double value, int decimals) {
        return new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.DOWN).toPlainString();
    }

    /**
     * The icon of a sky condition text; an unknown one gets the unknown icon.
     */
    public static int getWeatherImageResource(String skyconDesc) {
        Pair<Integer, Integer> pair = SVWeatherFragmentDaShi.weatherOfResourceMap.get(skyconDesc);
        return pair == null ? R.drawable.weather_icon_unknown_dashi : pair.first;
    }

    /**
     * The weekday of a date, e.g. " 星期一".
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
