/*
 * Checks the phone details and phone query screens against a device identity set through
 * ShadowBuild and a battery state sent as a sticky broadcast. battery sends the level on a scale
 * of 100 together with a status. openDetails builds MainActivity and calls
 * PhoneDetailsActivity.start with its phoneInfo, then builds the activity from the intent that was
 * started. background gives the drawable resource a view's background was inflated from, so the
 * five power dots, the charge icon and the frame are compared by resource id.
 */
package com.melletro.wanzhi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melletro.wanzhi.activity.PhoneDetailsActivity;
import com.melletro.wanzhi.activity.QueryPhoneActivity;

import app.model.HostItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone details, opened the way the app opens it (with MainActivity's phoneInfo), and phone query.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before any screen is built, so each screen reads this brand, model and manufacturer.
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("Phone 7");
        ShadowBuild.setManufacturer("Acme Inc");
    }

    static void battery(int level, int status) {
        // The broadcast is sticky, so a receiver registered after this call still gets the latest
        // state; that is why battery() can run before openDetails.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        StandIns.tap(new View(RuntimeEnvironment.getApplication()));
    }

    int background(View view) {
        // getCreatedFromResId gives the resource id of the drawable the view's background came
        // from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    PhoneDetailsActivity openDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity is both the starting context and the source of phoneInfo, so the intent
        // carries what MainActivity gathered.
        PhoneDetailsActivity.start(main, main.phoneInfo);
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PhoneDetailsActivity.class, started).setup().get();
    }

    String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowThePhoneAndItsBattery() {
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        PhoneDetailsActivity details = openDetails();
        assertEquals("Acme", text(details, R.id.tv_brand));
        assertEquals("Phone 7", text(details, R.id.tv_model));
        assertEquals("80%", details.powerView.percentText.getText().toString());
        // 80% fills four of the five dots
        assertEquals(R.drawable.power_dot_full, background(details.powerView.dot4));
        assertEquals(R.drawable.power_dot_empty, background(details.powerView.dot5));
        // When not charging, the charge icon is gone.
        assertEquals(View.GONE, details.powerView.chargeIcon.getVisibility());

        // At the same 15%, charging gives the charging frame and a visible icon, while the next
        // test shows 15% discharging gives the low frame.
        battery(15, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("15%", details.powerView.percentText.getText().toString());
        assertEquals(View.VISIBLE, details.powerView.chargeIcon.getVisibility());
        assertEquals(R.drawable.power_bg_charging, background(details.powerView.batteryLayout));
    }

    @Test
    public void aLowBatteryNotChargingShowsTheLowState() {
        battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING);
        PhoneDetailsActivity details = openDetails();
        assertEquals(R.drawable.power_bg_low, background(details.powerView.batteryLayout));
        // At 15% only the first dot takes the low drawable; the second is already empty.
        assertEquals(R.drawable.power_dot_low, background(details.powerView.dot1));
        assertEquals(R.drawable.power_dot_empty, background(details.powerView.dot2));
    }

    @Test
    public void queryListsThePhoneAttributesInGroups() {
        // on mobile data the active network's extra info is the access point name, not a WiFi name
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // "cmnet" is the extra info that must not appear as the WiFi name.
        shadowOf(mobile).setExtraInfo("cmnet");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
        QueryPhoneActivity query = Robolectric.buildActivity(QueryPhoneActivity.class,
                new Intent(app, QueryPhoneActivity.class)).setup().get();
        // Four groups; the first row shows its group name, first value and label, and its grid
        // holds three HostItems, the second being the model.
        assertEquals(4, query.adapter.getItemCount());
        RecyclerView list = query.findViewById(R.id.recyclerView);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("设备信息", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Acme", ((TextView) first.findViewById(R.id.tv_phone_address)).getText().toString());
        assertEquals("品牌", ((TextView) first.findViewById(R.id.tv_idex)).getText().toString());
        GridView grid = first.findViewById(R.id.phone_grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Phone 7", ((HostItem) grid.getAdapter().getItem(1)).host);
        // The fourth group's first entry shows "unknown ssid" and not "cmnet".
        assertEquals("unknown ssid", query.groups.get(3).hosts.get(0).host);
    }
}
