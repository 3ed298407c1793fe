package net.fenladex.thingsflow.ui.activity;

import android.os.Bundle;

import net.fenladex.thingsflow.R;
import net.fenladex.thingsflow.base.BaseActivity;
import net.fenladex.thingsflow.ui.fragment.BYMenuFragment;

/**
 * The category menu: three pages of BYMenuFragment, one below the other.
 */
public class BYMenuActivity extends BaseActivity {

    /**
     * Raised each time a round closes; at 3 the interstitial shows when this menu comes back.
     */
    public static int adCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bymenu);

        loadInterstitialAd(getString(R.string.ad_id_test), null);

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_bymenu_1, BYMenuFragment.newInstance(0))
                    .add(R.id.frameLayout_bymenu_2, BYMenuFragment.newInstance(1))
                    .add(R.id.frameLayout_bymenu_3, BYMenuFragment.newInstance(2))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adCounter >= 3) {
            adCounter = 0;
            showInterstitialAd();
            loadInterstitialAd(getString(R.string.ad_id_test), null);
        }
    }
}
