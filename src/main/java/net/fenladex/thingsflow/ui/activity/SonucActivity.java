/*
 * Quiz result screen. onCreate sets the result image from the BUNDLE_RESULT_RES_ID extra. It then
 * gives the "bundle_result" count to PointsManager, which draws it into the point container.
 */
package net.fenladex.thingsflow.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.fenladex.thingsflow.R;
import net.fenladex.thingsflow.base.BaseActivity;
import net.fenladex.thingsflow.model.PointsManager;

/**
 * Shows the quiz result: the image SoruYagmuruActivity picked and the number of right answers.
 */
public class SonucActivity extends BaseActivity {

    /**
     * Public, so the sender and this screen use one key. The count travels under a plain literal
     * key instead.
     */
    public static final String BUNDLE_RESULT_RES_ID = "bundle_result_res_id";

    /**
     * Both extras have defaults: a missing image id shows sonuc1, and a missing count shows 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sonuc);

        ((ImageView) findViewById(R.id.imageView_sonuc_result))
                .setImageResource(getIntent().getIntExtra(BUNDLE_RESULT_RES_ID, R.drawable.sonuc1));
        PointsManager.getInstance(this).createPointContainer(
                (LinearLayout) findViewById(R.id.linearLayout_sonuc_point_container),
                getIntent().getIntExtra("bundle_result", 0));
    }
}
