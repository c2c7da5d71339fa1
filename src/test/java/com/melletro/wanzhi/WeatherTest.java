/*
 * Tests the weather tab in MainActivity and three skin fragments of the weather library, over a
 * weather JSON file served by the ApiServer from StandIns. weather() writes a five-day forecast to
 * a temporary file and hands it to the server; each skin loads it asynchronously, so tests poll
 * runUntil until the city appears before reading other fields. host() puts a fragment in a bare
 * FragmentActivity so a skin can be checked outside the app's tabs. The cases cover the tab's
 * display and its single skin across view recreation, each skin's formatting of one day, the rain
 * icon and background, and a skin left empty when no weather is served.
 */
package com.melletro.wanzhi;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calsalix.weatherlib.SVWeatherFragmentBlue;
import com.calsalix.weatherlib.SVWeatherFragmentDaShi;
import com.calsalix.weatherlib.SVWeatherFragmentGrey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weather tab and the weather library's skins, over the weather given to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /**
     * Gives the stand-in the weather of a city: today and the next four days, today as given.
     */
    static void weather(String city, String sky, double avg) throws Exception {
        // Days are joined with a comma before each but the first, giving a valid JSON array.
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // Locale.US keeps %.1f writing a dot; a comma-decimal locale would give "21,3". For
            // avg 21.3 the day gets reallyAvg 20.9, max 25.3 and min 15.8; only today gets the
            // given sky, later days get "多云".
            days.append(i == 0 ? "" : ",").append(String.format(java.util.Locale.US,
                    "{\"date\":\"%s\",\"skyconDesc\":\"%s\",\"daySkyconDesc\":\"%s\",\"avg\":\"%.1f\",\"reallyAvg\":\"%.1f\","
                            + "\"max\":\"%.1f\",\"min\":\"%.1f\",\"chnAqi\":\"42\",\"humidityAvg\":\"0.6\",\"pressureAvg\":\"101325.7\","
                            + "\"minWindLevel\":\"2\",\"maxWindLevel\":\"3\",\"ultravioletDesc\":\"弱\",\"visibilityAvg\":\"25.0\"}",
                    LocalDate.now().plusDays(i), i == 0 ? sky : "多云", i == 0 ? sky : "多云", avg, avg - 0.4, avg + 4, avg - 5.5));
        }
        // The file is removed when the JVM exits; the server only holds the File.
        File file = File.createTempFile("weather", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), ("{\"city\":\"" + city + "\",\"airQualityPm25\":\"35\",\"list\":[" + days + "]}").getBytes(StandardCharsets.UTF_8));
        StandIns.api().weather = file;
    }

    static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theWeatherTabShowsTheCityAndToday() throws Exception {
        weather("杭州", "晴", 21.3);
        MainActivity main = StandIns.launchToMain();
        // Tab 6 and fragments.get(6) are the same page; the shown skin is that page's child in
        // fragmentContainer.
        main.tabBar.selectTab(main.tabBar.getTabAt(6));
        Fragment skin = main.fragments.get(6).getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(StandIns.runUntil(() -> "杭州".equals(text(skin, R.id.tv_city)), 10000));
        assertEquals("21.3℃", text(skin, R.id.tv_temperature));
        // 101325.7 / 100 is 1013.257, shown as 1013.25, so the digits past the second are dropped
        // rather than rounded.
        assertEquals("1013.25hPa", text(skin, R.id.tv_atmos));
        // The wind text joins minWindLevel and maxWindLevel with a dash.
        assertEquals("2-3", text(skin, R.id.tv_wind_power));

        // the tab's view made again keeps its one weather skin
        Fragment tab = main.fragments.get(6);
        // Detaching and reattaching destroys and rebuilds the tab's view; the child manager must
        // still hold one skin, not add a second.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // Idling runs work posted by the reattach before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void eachSkinShowsTheHeaderOfTheDayItIsGiven() throws Exception {
        weather("北京", "晴", 21.3);
        SVWeatherFragmentBlue blue = host(new SVWeatherFragmentBlue());
        SVWeatherFragmentDaShi daShi = host(new SVWeatherFragmentDaShi());
        SVWeatherFragmentGrey grey = host(new SVWeatherFragmentGrey());
        assertTrue(StandIns.runUntil(() -> "北京".equals(text(grey, R.id.tv_city)) && "北京".equals(text(daShi, R.id.tv_locate))
                && "北京".equals(text(blue, R.id.tv_city)), 10000));
        assertEquals("21.3℃", text(blue, R.id.tv_temperature));
        // DaShi shows the temperature in whole degrees: 21.3 gives 21 here, and -2.6 gives -3
        // below.
        assertEquals("21", text(daShi, R.id.tv_temperature));
        assertEquals("16~26°", text(daShi, R.id.tv_range_temperature));
        assertEquals("晴", text(grey, R.id.tv_weather));
        assertEquals("21.3", text(grey, R.id.tv_temperature));
        // Grey lists four days of the five
        assertEquals(4, grey.adapter.getItemCount());
        // DaShi lists all five days.
        assertEquals(5, daShi.adapter.getItemCount());

        // A second call replaces the served file, and only fragments made after it load the new
        // city.
        weather("上海", "小雨", -2.6);
        SVWeatherFragmentDaShi rainy = host(new SVWeatherFragmentDaShi());
        SVWeatherFragmentGrey cold = host(new SVWeatherFragmentGrey());
        assertTrue(StandIns.runUntil(() -> "上海".equals(text(rainy, R.id.tv_locate)) && "上海".equals(text(cold, R.id.tv_city)), 10000));
        assertEquals("-3", text(rainy, R.id.tv_temperature));
        assertEquals("-9~2°", text(rainy, R.id.tv_range_temperature));
        assertEquals("小雨", text(cold, R.id.tv_weather));
        // the sky text picks the icon and, in DaShi, the background
        assertEquals(R.drawable.weather_icon_rain_small_dashi, shadowOf(((ImageView) cold.getView().findViewById(R.id.img_weather)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_weather_rainy, shadowOf(rainy.clDisplayWeather.getBackground()).getCreatedFromResId());
    }

    @Test
    public void withoutWeatherTheSkinStaysEmpty() throws Exception {
        // With no file the server has no weather to give.
        StandIns.api().weather = null;
        SVWeatherFragmentGrey grey = host(new SVWeatherFragmentGrey());
        // The one-second wait lets any load attempt finish, so the empty fields are not just a
        // load still pending.
        StandIns.runUntil(() -> false, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(grey, R.id.tv_city));
        assertEquals(0, grey.adapter.getItemCount());
    }
}
