/*
 * Drives the remote-control tab end to end under Robolectric. MainActivity comes from
 * StandIns.launchToMain, and tab 4's pager gives a device list. A tap on a device opens the
 * agreement dialog, its right button starts SelectActivity, and a brand tap plus a second
 * agreement starts the panel activity. The static helpers chain in that order, and each one reads
 * the latest dialog or the next started activity, so a skipped step leaves the next helper reading
 * the wrong one. The letter-index test builds SelectActivity on its own, without the main flow.
 */
package com.melletro.wanzhi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melletro.wanzhi.activity.AirConditionalActivity;
import com.melletro.wanzhi.activity.SelectActivity;
import com.melletro.wanzhi.activity.TelevisionActivity;
import com.melletro.wanzhi.fragment.ControlHomeFragment;
import com.melletro.wanzhi.fragment.DeviceListFragment;
import com.melletro.wanzhi.widget.LetterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The remote-control tab: devices, the agreement, the brand picker and the remote panels.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteTabTest {

    /**
     * Selects tab 4 and returns one page of its pager: page 0 is the device list and page 1 the
     * history. The cast holds only while fragment 4 is a ControlHomeFragment.
     */
    static DeviceListFragment devices(MainActivity main, int page) {
        main.tabBar.selectTab(main.tabBar.getTabAt(4));
        ControlHomeFragment remote = (ControlHomeFragment) main.fragments.get(4);
        // the pager adds its pages when it is laid out
        shadowOf(Looper.getMainLooper()).idle();
        return (DeviceListFragment) remote.pagerAdapter.getItem(page);
    }

    /**
     * Taps the right button of whichever dialog was shown last, which is how the tests accept the
     * agreement. It must follow the tap that opened that dialog.
     */
    static void agree() {
        StandIns.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
    }

    /**
     * Pops the next activity started from `from` and fails unless it targets `screen`. It then
     * builds that screen through create, start and resume with the same intent, so extras such as
     * the device type reach it.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Taps a device, agrees, and picks the first brand: the remote panel's intent.
     */
    static SelectActivity pickDevice(MainActivity main, int position) {
        DeviceListFragment list = devices(main, 0);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. devices
        // idles the main looper first, so the first rows exist.
        StandIns.tap(list.recyclerView.findViewHolderForAdapterPosition(position).itemView);
        agree();
        return next(main, SelectActivity.class);
    }

    /**
     * Taps the name view inside the row at adapter position 1, then accepts the agreement dialog
     * that this opens. The caller reads the started panel from select with next.
     */
    static void pickFirstBrand(SelectActivity select) {
        RecyclerView brands = select.findViewById(R.id.recyclerView);
        StandIns.tap(brands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name_row_name));
        agree();
    }

    @Test
    public void tvRemoteNeedsItsSwitchBeforeItsKeys() throws Exception {
        MainActivity main = StandIns.launchToMain();
        DeviceListFragment list = devices(main, 0);
        // The device list holds four entries. Position 1's key is what the select screen later
        // receives as its type extra.
        assertEquals(4, list.adapter.getItemCount());
        assertEquals("电视", list.dataList.get(1).key);

        SelectActivity select = pickDevice(main, 1);
        assertEquals("电视", select.getIntent().getStringExtra("type"));
        pickFirstBrand(select);
        TelevisionActivity tv = next(select, TelevisionActivity.class);
        assertEquals("电视", tv.tv_title.getText().toString());

        // A key tapped while the switch is still off gives the switch-first toast.
        StandIns.tap(tv.findViewById(R.id.tv_volUp));
        assertEquals("请先打开开关！", ShadowToast.getTextOfLatestToast());
        // cancelling the dialog leaves the switch off
        StandIns.tap(tv.findViewById(R.id.img_tvSwitch));
        StandIns.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left));
        assertFalse(tv.enabled);
        StandIns.tap(tv.findViewById(R.id.img_tvSwitch));
        StandIns.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertTrue(tv.enabled);
        assertEquals(View.VISIBLE, tv.targetView.getVisibility());
        // The toast record is cleared so the null check proves the enabled key raised no new
        // toast. That tap vibrates for 60 ms instead.
        ShadowToast.reset();
        StandIns.tap(tv.findViewById(R.id.tv_volUp));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(60, shadowOf(tv.vibrator).getMilliseconds());
    }

    @Test
    public void theAirConditionerLeadsToItsPanel() throws Exception {
        MainActivity main = StandIns.launchToMain();
        SelectActivity select = pickDevice(main, 0);
        pickFirstBrand(select);
        AirConditionalActivity ac = next(select, AirConditionalActivity.class);
        assertEquals("空调", ac.tv_title.getText().toString());
    }

    @Test
    public void cancellingTheAgreementStaysAndTheHistoryIsEmpty() throws Exception {
        MainActivity main = StandIns.launchToMain();
        DeviceListFragment list = devices(main, 0);
        // Tapping position 1 opens the agreement dialog. Its left button must close the dialog and
        // start no activity.
        StandIns.tap(list.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIns.tap(dialog.findViewById(R.id.btn_left));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        DeviceListFragment history = devices(main, 1);
        // The history page reports one item although it is empty: that single item is the empty
        // view, as showsEmptyView confirms.
        assertEquals(1, history.adapter.getItemCount());
        assertTrue(history.adapter.showsEmptyView());
    }

    @Test
    public void theLetterIndexJumpsToItsGroup() {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        // Scans the whole list without breaking, so group ends as the last row with value 0 named
        // H. A value of -1 means no such row was found.
        int group = -1;
        for (int i = 0; i < select.adapter.items.size(); i++) {
            if (select.adapter.items.get(i).value == 0 && select.adapter.items.get(i).name.equals("H")) {
                group = i;
            }
        }
        assertTrue(group > 0);
        LetterView index = select.findViewById(R.id.letterView);
        // Child 'H' - 'A', that is 7, of the index view is tapped, so its children are expected in
        // A-to-Z order. The tap must scroll the list so the H header becomes the first visible
        // row.
        StandIns.tap(index.getChildAt('H' - 'A'));
        assertEquals(group, ((LinearLayoutManager) ((RecyclerView) select.findViewById(R.id.recyclerView)).getLayoutManager()).findFirstVisibleItemPosition());
        RecyclerView brands = select.findViewById(R.id.recyclerView);
        assertEquals("H", ((TextView) brands.findViewHolderForAdapterPosition(group).itemView).getText().toString());
    }
}
