/*
 * Keeps one process-wide SplashCardManager, made lazily by getInstance. Its isShowing flag and
 * cardView track a splash card between the card's ready and close callbacks. CardListener receives
 * those callbacks. On ready it sets the flag, stores the ad's splash view and calls the close
 * listener's onStart. On close it clears both and calls onClose. The activity is held only through
 * a SoftReference.
 */
package app.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * Holds the splash card (the small card a splash ad can leave behind) of the current splash ad.
 */
public class SplashCardManager {
    public static SplashCardManager instance;
    public boolean isShowing = false;
    public View cardView;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public SoftReference<CloseListener> closeListenerRef;
    public CardListener cardListener;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static SplashCardManager getInstance() {
        if (instance == null) {
            instance = new SplashCardManager();
        }
        return instance;
    }

    /**
     * onStart follows the card becoming ready to show, and onClose follows its closing.
     */
    public interface CloseListener {
        void onStart();

        void onClose();
    }

    /**
     * Marks the card shown while the ad shows it, and hands its close to the splash screen.
     */
    public static class CardListener implements CSJSplashAd.SplashCardListener {
        public final SoftReference<Activity> activityRef;
        public final CSJSplashAd splashAd;
        public final CloseListener closeListener;

        public CardListener(Activity activity, CSJSplashAd splashAd, CloseListener closeListener) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.closeListener = closeListener;
        }

        @Override
        public void onSplashCardReadyToShow(CSJSplashAd ad) {
            SplashCardManager manager = getInstance();
            // The state is written to the shared instance, not to this listener, so any code
            // reading getInstance sees it.
            manager.isShowing = true;
            manager.cardView = ad.getSplashView();
            if (closeListener != null) {
                closeListener.onStart();
            }
        }

        @Override
        public void onSplashCardClick() {
        }

        @Override
        public void onSplashCardClose() {
            SplashCardManager manager = getInstance();
            manager.isShowing = false;
            manager.cardView = null;
            // closeListener may be null; then only the shared state is cleared.
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }
}
