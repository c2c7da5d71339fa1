/*
 * Gson fills these public fields by name from the weather server's JSON in SVUtils.getData. Any
 * field the JSON lacks stays null.
 */
package com.calsalix.weatherlib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather of a city: its current air quality and its daily entries.
 */
public class SVHomeData {
    public String city;
    public String airQualityPm25;
    public String airQualityPm10;
    public String airQualitySo2;
    public String airQualityNo2;
    public String airQualityCo;
    public String airQuality03;
    /**
     * The daily entries that the forecast adapters show. getList returns this same list, so
     * changes made through it reach this object.
     */
    public ArrayList<SVWeatherInfo> list;

    public String getCity() {
        return city;
    }

    public String getAirQualityPm25() {
        return airQualityPm25;
    }

    public String getAirQualityPm10() {
        return airQualityPm10;
    }

    public String getAirQualitySo2() {
        return airQualitySo2;
    }

    public String getAirQualityNo2() {
        return airQualityNo2;
    }

    public String getAirQualityCo() {
        return airQualityCo;
    }

    public String getAirQuality03() {
        return airQuality03;
    }

    public List<SVWeatherInfo> getList() {
        return list;
    }
}
