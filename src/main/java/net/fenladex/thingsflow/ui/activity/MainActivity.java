/*
 * Main menu screen. Three image buttons each start a fresh activity: BYMenuActivity,
 * SoruYagmuruActivity and InfoActivity. A fourth button flips the stored PREFERENCES_PLAY_MUSIC
 * flag, then starts or pauses the player through BYApplication. The flag is always read with a
 * default of true, so music counts as on until the first tap, and the button icon is always
 * redrawn from the stored value.
 */
package net.fenladex.thingsflow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorredor.core.util.ESharedPref;

import net.fenladex.thingsflow.BYApplication;
import net.fenladex.thingsflow.R;
import net.fenladex.thingsflow.base.BaseActivity;

/**
 * The launcher's main menu: the category menu, the quiz, the info screen and music on/off.
 */
public class MainActivity extends BaseActivity {

    /**
     * Read by both the click listener and showMusicState, so it must be assigned before the first
     * showMusicState call.
     */
    private ImageView music;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.imageView_main_bilgi_yagmuru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BYMenuActivity.class));
            }
        });

        findViewById(R.id.imageView_main_soru_yagmuru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SoruYagmuruActivity.class));
            }
        });

        findViewById(R.id.imageView_main_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, InfoActivity.class));
            }
        });

        music = (ImageView) findViewById(R.id.imageView_main_music);
        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the saved value. On a fresh install the stored default of true makes the
                // first tap yield false, so that tap pauses the player.
                boolean playMusic = !ESharedPref.getBoolean(PREFERENCES_PLAY_MUSIC, true);
                ESharedPref.putBoolean(PREFERENCES_PLAY_MUSIC, playMusic);
                if (playMusic) {
                    BYApplication.startMediaPlayer();
                } else {
                    BYApplication.pauseMediaPlayer();
                }
                // The icon is drawn from the saved preference rather than from playMusic, so it
                // shows what was actually stored.
                showMusicState();
            }
        });
        // Sets the icon as soon as the screen opens, so it matches the saved setting before any
        // tap.
        showMusicState();
    }

    private void showMusicState() {
        music.setImageResource(ESharedPref.getBoolean(PREFERENCES_PLAY_MUSIC, true)
                ? R.drawable.muzik_acik : R.drawable.muzik_kapali);
    }
}
