package com.calsalix.weatherlib.bean;

/**
 * One day's weather: its date ("yyyy-MM-dd"), air quality index, humidity, pressure (Pa), wind
 * levels, UV, visibility, sky condition (all day and daytime) and temperatures (average, current,
 * max, min), all as text.
 */
public class SVWeatherInfo {
    public String date;
    public String chnAqi;
    public String humidityAvg;
    public String pressureAvg;
    public String minWindLevel;
    public String maxWindLevel;
    public String ultravioletDesc;
    public String visibilityAvg;
    public String skyconDesc;
    public String daySkyconDesc;
    public String avg;
    public String reallyAvg;
    public String max;
    public String min;

    public String getDate() {
        return date;
    }

    public String getChnAqi() {
        return chnAqi;
    }

    public String getHumidityAvg() {
        return humidityAvg;
    }

    public String getPressureAvg() {
        return pressureAvg;
    }

    public String getMinWindLevel() {
        return minWindLevel;
    }

    public String getMaxWindLevel() {
        return maxWindLevel;
    }

    public String getUltravioletDesc() {
        return ultravioletDesc;
    }

    public String getVisibilityAvg() {
        return visibilityAvg;
    }

    public String getSkyconDesc() {
        return skyconDesc;
    }

    public String getDaySkyconDesc() {
        return daySkyconDesc;
    }

    public String getAvg() {
        return avg;
    }

    public String getReallyAvg() {
        return reallyAvg;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}
