// Stand-in for the ad service's interstitial, which can't be had here: it shows no ad and only
// logs each load, and a show only once per load, with the ad unit's name.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        Log.i(TAG, "load " + adUnitId);
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(TAG, "show " + adUnitId);
        }
    }
}
