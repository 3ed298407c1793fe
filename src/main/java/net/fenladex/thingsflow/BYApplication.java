/*
 * Holds the app-wide context and one shared, looping background-music player controlled through
 * static calls, plus a helper that reads an asset file into a string. onCreate must store the
 * context first, because startMediaPlayer builds the player from it. BaseActivity starts and
 * pauses the player with its lifecycle; stopMediaPlayer releases the player and clears the field
 * so the next start builds a new one.
 */
package net.fenladex.thingsflow;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.dorredor.core.util.ELog;
import com.dorredor.core.util.ESharedPref;

import net.fenladex.thingsflow.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class BYApplication extends Application {

    /**
     * Set in onCreate and null before then; startMediaPlayer uses it to create the player.
     */
    public static Context context;

    private static MediaPlayer mp;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        init();
    }

    private void init() {

    }

    /**
     * Creates the looping player when there is none, then starts it only if it is not playing and
     * music is enabled; the setting defaults to on when unset.
     */
    public static void startMediaPlayer() {
        if (mp == null) {
            mp = MediaPlayer.create(context, R.raw.global);
            mp.setLooping(true);
        }

        // The null check is needed because MediaPlayer.create returns null when the player cannot
        // be created.
        if (mp != null && !mp.isPlaying() && ESharedPref.getBoolean(BaseActivity.PREFERENCES_PLAY_MUSIC, true)) {
            mp.start();
        }
    }

    public static void pauseMediaPlayer() {
        if (mp != null && mp.isPlaying()) {
            mp.pause();
        }
    }

    public static void stopMediaPlayer() {
        if (mp != null) {
            mp.stop();
            mp.release();
            // A released player cannot be restarted, so clearing the field makes the next
            // startMediaPlayer create a new one.
            mp = null;
        }
    }

    /**
     * Reads the whole asset in a single read sized by available(). Returns null if opening or
     * reading throws an IOException.
     */
    public static String readFileFromAssets(final AssetManager assetManager, String filename) {
        String jsonString = null;

        try {
            InputStream is = assetManager.open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decodes the bytes with the platform default charset.
            jsonString = new String(buffer);

        } catch (IOException e) {
            e.printStackTrace();
            ELog.e("error: " + e.getMessage());
        }

        return jsonString;
    }

}
