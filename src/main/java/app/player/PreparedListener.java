/*
 * MediaPlayer prepared listener whose onPrepared callback does nothing.
 */
package app.player;

import android.media.MediaPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
    }
}
