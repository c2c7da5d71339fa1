/*
 * Fixes the shared forecast adapter to the weather_item_dashi cell layout; the list handling and
 * binding all come from SVWeatherAdapter.
 */
package com.calsalix.weatherlib;

import androidx.fragment.app.FragmentActivity;

import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.util.ArrayList;

/**
 * The forecast list in horizontal cells, DaShi's colours.
 */
public class SVWeatherAdapterOfDaShi extends SVWeatherAdapter {
    public SVWeatherAdapterOfDaShi(FragmentActivity activity, ArrayList<SVWeatherInfo> weatherInfos) {
        super(activity, weatherInfos, R.layout.weather_item_dashi);
    }
}
