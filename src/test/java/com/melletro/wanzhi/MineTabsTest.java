/*
 * Covers the Mine tabs at indexes 2 and 3 of MainActivity and the screens their rows open:
 * feedback, a legal web page, permission settings, the push switch and the profile. open selects a
 * tab, taps one row of that tab's fragment and passes on to next. next asserts which activity was
 * started and builds it from the same intent, so it also chains from any screen, as the permission
 * list is reached from secret settings. Some tests launch MainActivity several times to show that
 * saved settings outlast an activity.
 */
package com.melletro.wanzhi;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melletro.wanzhi.activity.PermissionSettingActivity;
import com.melletro.wanzhi.activity.SecretSettingActivity;
import com.melletro.wanzhi.activity.SettingActivity;
import com.melletro.wanzhi.activity.SuggestionActivity;
import com.melletro.wanzhi.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two Mine tabs of MainActivity, reached from the launcher, and the screens their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabsTest {

    /**
     * Taps a row of a tab and builds the screen it starts.
     */
    static <T extends Activity> T open(MainActivity main, int tab, int row, Class<T> screen) {
        // The tab is selected first so that its fragment is the shown one when the row is looked
        // up in its view.
        main.tabBar.selectTab(main.tabBar.getTabAt(tab));
        Fragment fragment = main.fragments.get(tab);
        StandIns.tap(fragment.getView().findViewById(row));
        return next(main, screen);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The full class name is compared, so a different screen opened by the row fails here
        // before any build.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void feedbackIsSentAndStoredWithTheUser() throws Exception {
        MainActivity main = StandIns.launchToMain();
        SuggestionActivity feedback = open(main, 2, R.id.rl_suggestion, SuggestionActivity.class);
        ((EditText) feedback.findViewById(R.id.editText)).setText("测速很准");
        // The title's right text submits; the test then waits up to 5000 ms for the screen to
        // finish itself.
        StandIns.tap(feedback.tv_titleRight);
        assertTrue(StandIns.runUntil(feedback::isFinishing, 5000));
        assertEquals("提交成功！非常感谢您的意见反馈，我们会及时查阅改进！", ShadowToast.getTextOfLatestToast());
        // The signed-in user's id is read from the "JUZHEN_KEYBOARD_DATA" preferences, the same
        // file that holds the ping history.
        String userId = main.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).getString("userId", "");
        // The server must hold one entry with both the typed text and that user id, so the request
        // carries both.
        assertTrue(StandIns.api.feedback.stream().anyMatch(f -> "测速很准".equals(f.get("feedbackDesc")) && userId.equals(f.get("userId"))));
    }

    @Test
    public void anEmptyFeedbackShowsTheHint() {
        // Built with no launcher or sign-in; submitting with no text must show the hint toast and
        // leave the screen open.
        SuggestionActivity feedback = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        StandIns.tap(feedback.tv_titleRight);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aLegalPageIsLoadedFromTheStandIn() throws Exception {
        MainActivity main = StandIns.launchToMain();
        WebViewActivity page = open(main, 2, R.id.rl_privatePolicy, WebViewActivity.class);
        assertEquals("隐私政策", page.tv_title.getText().toString());
        // The URL is read from what the WebView was asked to load; nothing is rendered.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is passed as the message so a failed prefix check shows the actual address; the
        // query keeps its Chinese values unencoded here.
        assertTrue(url, url.startsWith("http://" + StandIns.api.host() + "/docs/ysxy.html?appName=网络工具箱&appTheme=示例单位"));
        // as a browser sends it: the query's Chinese percent-encoded
        URL loaded = new URL(url);
        // The multi-argument URI constructor quotes the characters that are illegal in a query,
        // and toASCIIString then writes the non-ASCII ones as UTF-8 percent escapes.
        URI encoded = new URI(loaded.getProtocol(), loaded.getAuthority(), loaded.getPath(), loaded.getQuery(), null);
        HttpURLConnection connection = (HttpURLConnection) new URL(encoded.toASCIIString()).openConnection();
        // This is a real HTTP request to the StandIns.api host, which must answer 200 with the
        // page's heading.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>隐私政策</h1>"));
        }
    }

    @Test
    public void secretSettingsListThePermissionsAndRefreshOnReturn() throws Exception {
        MainActivity main = StandIns.launchToMain();
        SecretSettingActivity secret = open(main, 3, R.id.rl_secretSetting, SecretSettingActivity.class);
        StandIns.tap(secret.findViewById(R.id.rl_permission));
        PermissionSettingActivity permissions = next(secret, PermissionSettingActivity.class);
        RecyclerView list = permissions.findViewById(R.id.recyclerView);
        assertEquals(4, permissions.permissionAdapter.getItemCount());
        // READ_PHONE_STATE was granted at the start, RECORD_AUDIO was not
        assertTrue(list.getChildAt(1).findViewById(R.id.img_permisson_check).isSelected());
        assertFalse(list.getChildAt(3).findViewById(R.id.img_permisson_check).isSelected());

        // Tapping the unchecked row's check must open the app-details settings screen for a
        // result.
        StandIns.tap(list.getChildAt(3).findViewById(R.id.img_permisson_check));
        Intent settings = shadowOf(permissions).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The permission is granted before the result is delivered, as if it had been granted in
        // settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(permissions).receiveResult(settings, Activity.RESULT_OK, null);
        StandIns.tap(list);
        // After the return the fourth row reads as selected, so the screen re-reads the grants
        // when settings hands back its result.
        assertTrue(list.getChildAt(3).findViewById(R.id.img_permisson_check).isSelected());
    }

    @Test
    public void theSavedPushSwitchSurvivesARestart() throws Exception {
        MainActivity main = StandIns.launchToMain();
        main.tabBar.selectTab(main.tabBar.getTabAt(3));
        Fragment old = main.fragments.get(3);
        // Tab 3's switch starts selected, and a tap on its row turns it off.
        assertTrue(old.getView().findViewById(R.id.img_switch).isSelected());
        StandIns.tap(old.getView().findViewById(R.id.rl_push));
        assertFalse(old.getView().findViewById(R.id.img_switch).isSelected());

        // A second launch builds a new MainActivity, and its tab 3 must still show the switch off.
        MainActivity again = StandIns.launchToMain();
        again.tabBar.selectTab(again.tabBar.getTabAt(3));
        assertFalse(again.fragments.get(3).getView().findViewById(R.id.img_switch).isSelected());
        // the other Mine tab's switch shows the saved state and saves its own change
        again.tabBar.selectTab(again.tabBar.getTabAt(2));
        View mine = again.fragments.get(2).getView();
        // Tab 2's row toggles the same saved setting back on; a third launch must show it on in
        // tab 2.
        StandIns.tap(mine.findViewById(R.id.rl_pushSetting));
        assertTrue(mine.findViewById(R.id.img_switch).isSelected());
        MainActivity third = StandIns.launchToMain();
        third.tabBar.selectTab(third.tabBar.getTabAt(2));
        assertTrue(third.fragments.get(2).getView().findViewById(R.id.img_switch).isSelected());
    }

    @Test
    public void theProfileScreenShowsTheUserAndCopiesTheContactNumber() throws Exception {
        // signIn returns the server's record of the user, whose userId the profile must show.
        ApiServer.User user = StandIns.signIn(RuntimeEnvironment.getApplication());
        SettingActivity profile = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // a device user has its id and no nickname
        assertEquals(user.userId, profile.tv_id.getText().toString());
        assertEquals("游客", profile.tv_nickName.getText().toString());
        StandIns.tap(profile.findViewById(R.id.tv_contact));
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        // The contact tap must put a fixed number on the clipboard as the primary clip's first
        // item and show the copy toast.
        assertEquals("100000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已将QQ群号复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }
}
