/*
 * Checks that the keyboard overlay service follows the input-method window the accessibility
 * service sees. KeyboardWindowService is started with an image path and a media type, and
 * MyAccessibilityService is connected with a fake root and window list. Each TYPE_WINDOWS_CHANGED
 * event must then show the overlay at the keyboard's bounds, or remove it once no input-method
 * window is listed.
 */
package com.melletro.wanzhi;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import com.melletro.wanzhi.service.KeyboardWindowService;
import com.melletro.wanzhi.service.MyAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The keyboard overlay: KeyboardWindowService fed by MyAccessibilityService. (The live wallpaper
 * is not run here: WallpaperManager does not load under Robolectric 4.18.1 at SDK 35.)
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Reads the views added through the application's WindowManager from its Robolectric shadow,
     * so overlays can be counted without a real screen.
     */
    static List<android.view.View> overlays(Application app) {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    /**
     * Builds an input-method window whose bottom edge sits at y 1200. For example, keyboard(1080,
     * 700) gives Rect(0, 500, 1080, 1200), which measures 1080 by 700.
     */
    static AccessibilityWindowInfo keyboard(int width, int height) {
        AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
        shadowOf(window).setType(AccessibilityWindowInfo.TYPE_INPUT_METHOD);
        shadowOf(window).setBoundsInScreen(new Rect(0, 1200 - height, width, 1200));
        return window;
    }

    @Test
    public void theKeyboardShowsAndHidesTheImageOverlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real 20 by 10 PNG is written to a temp file, so the path extra points to an image that
        // can be decoded.
        File image = File.createTempFile("skin", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        KeyboardWindowService overlay = Robolectric.buildService(KeyboardWindowService.class,
                new Intent(app, KeyboardWindowService.class).putExtra("path", image.getPath()).putExtra("mediaType", 1))
                .create().startCommand(0, 1).get();
        // startCommand must already have moved the service to the foreground with notification id
        // 4097.
        assertEquals(4097, shadowOf(overlay).getLastForegroundNotificationId());

        MyAccessibilityService watcher = Robolectric.buildService(MyAccessibilityService.class).create().get();
        watcher.onServiceConnected();
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName("com.example.chat");
        shadowOf(watcher).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOWS_CHANGED);

        shadowOf(watcher).setWindows(Collections.singletonList(keyboard(1080, 700)));
        watcher.onAccessibilityEvent(event);
        // Tapping a throwaway view only serves to run the main looper, so the work posted by the
        // event has run before the checks.
        StandIns.tap(new android.view.View(app));
        assertEquals(1, overlays(app).size());
        assertTrue(overlay.keyboardWindow.isShowing);
        assertEquals(1080, overlay.keyboardWindow.container.getLayoutParams().width);
        assertEquals(700, overlay.keyboardWindow.container.getLayoutParams().height);
        assertEquals(1, overlay.keyboardWindow.mediaType);

        // With the window list empty, the same event must remove the overlay view and set
        // keyboardWindow to null.
        shadowOf(watcher).setWindows(Collections.emptyList());
        watcher.onAccessibilityEvent(event);
        StandIns.tap(new android.view.View(app));
        assertTrue(overlays(app).isEmpty());
        assertNull(overlay.keyboardWindow);
    }
}
