/*
 * Base activity for the app's screens, sharing screen-change animations, background music,
 * interstitial ads and intent helpers. onResume starts and onPause pauses the shared player in
 * BYApplication, so the music follows whichever activity is in front. Every startActivity call
 * goes through the override here and gets the slide-in animation; this includes the mail chooser
 * and the browser helpers. Ads are skipped when the premium flag in shared preferences is set.
 * loadInterstitialAd must run before showInterstitialAd, because show uses the ad object that load
 * creates.
 */
package net.fenladex.thingsflow.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.dorredor.core.util.ELog;
import com.dorredor.core.util.ESharedPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.fenladex.thingsflow.BYApplication;
import net.fenladex.thingsflow.R;

public class BaseActivity extends Activity {

    /**
     * Shared-preference keys. Music defaults to on where BYApplication reads it, and premium
     * defaults to off here.
     */
    public static final String PREFERENCES_PLAY_MUSIC = "preferences_play_music";
    public static final String PREFERENCES_IS_PREMIUM = "preferences_is_premium";

    protected View mLoading;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        mLoading = findViewById(R.id.view_loading);

        ELog.e("name: " + getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // Pops the top fragment if any is on the back stack, else finishes; the slide-out
        // animation runs either way.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getFragmentManager().popBackStack();
        }
        overridePendingTransition(0, R.anim.slide_left);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_right, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up button finishes the activity directly. It does not pop fragments and does
        // not set the slide-out animation that back does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showMailAppsList() {
        Intent email = new Intent(Intent.ACTION_SEND);
        // Starts the chosen app in a new task.
        email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        email.setType("text/message");
        String mailTo = "info@studio.example";
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

        // Shows the chooser with an empty title; it also goes through the animated startActivity
        // override.
        startActivity(Intent.createChooser(email, ""));
    }

    @Override
    protected void onResume() {
        super.onResume();

        BYApplication.startMediaPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();

        BYApplication.pauseMediaPlayer();
    }

    protected void loadInterstitialAd(String adUnitId, AdListener adListener) {
        // For premium users this returns before any ad is created, so interstitialAd stays null.
        if (ESharedPref.getBoolean(PREFERENCES_IS_PREMIUM, false)) {
            return;
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);
        if (adListener != null) {
            interstitialAd.setAdListener(adListener);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    protected void showInterstitialAd() {
        // This matching premium check keeps show from touching the interstitialAd field that load
        // left null.
        if (ESharedPref.getBoolean(PREFERENCES_IS_PREMIUM, false)) {
            return;
        }

        interstitialAd.show();
    }

    public void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

}
