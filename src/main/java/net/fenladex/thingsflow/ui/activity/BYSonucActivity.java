/*
 * Shows a finished round's score. onCreate reads the int extra "bundle_by_result" from the
 * launching intent and passes it, with the layout's point container, to the shared PointsManager
 * instance, which fills that container.
 */
package net.fenladex.thingsflow.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import net.fenladex.thingsflow.R;
import net.fenladex.thingsflow.base.BaseActivity;
import net.fenladex.thingsflow.model.PointsManager;

/**
 * Shows the score of a finished round, which BilgiYagmuruActivity sends under "bundle_by_result".
 */
public class BYSonucActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_sonuc);

        // A missing extra gives 0, so the screen still opens and shows a score of zero.
        PointsManager.getInstance(this).createPointContainer(
                (LinearLayout) findViewById(R.id.linearLayout_by_sonuc_point_container),
                getIntent().getIntExtra("bundle_by_result", 0));
    }
}
