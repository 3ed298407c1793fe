// Stand-in for the ad service's listener type, which can't be had here; nothing calls back on it.
package com.google.android.gms.ads;

public abstract class AdListener {
}
