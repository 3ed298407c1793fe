package net.fenladex.thingsflow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.fenladex.thingsflow.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, its host here, and prints what the main menu shows. Run it
 * with `mvn -B test -Dtest=Start`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // The host's part: the media files get a length, so the music player can be made.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        String line = indent + (view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ")
                + view.getClass().getSimpleName();
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            line += " showing " + (resId > 0 ? view.getResources().getResourceEntryName(resId) : "an image");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
