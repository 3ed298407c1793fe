/*
 * Shows the info screen with entrance animations on its images and wires three taps: back slides
 * out and then does the normal back action, web opens the web_address string through openBrowser,
 * and mail calls showMailAppsList, both inherited.
 */
package net.fenladex.thingsflow.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

import net.fenladex.thingsflow.R;
import net.fenladex.thingsflow.base.BaseActivity;

public class InfoActivity extends BaseActivity {

    /**
     * A delay of 0 means the Tada on the yazilim image starts at once, together with the other
     * three entrance animations.
     */
    public static final int buttonDelay = 0;
    public static final int buttonDuration = 700;
    /**
     * Used as the duration of the Tada on the yazilim image, not on the header, which uses
     * headerDuration.
     */
    public static final int infoHeader = 700;
    public static final int headerDuration = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        YoYo.with(Techniques.SlideInLeft).duration(buttonDuration).playOn(findViewById(R.id.imageView_info_back));
        YoYo.with(Techniques.BounceIn).duration(headerDuration).playOn(findViewById(R.id.imageView_info_header));
        YoYo.with(Techniques.Tada).duration(infoHeader).delay(buttonDelay).playOn(findViewById(R.id.imageView_info_yazilim));
        YoYo.with(Techniques.SlideInLeft).duration(buttonDuration).playOn(findViewById(R.id.imageView_info_web));


        findViewById(R.id.imageView_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide-out plays first, and onBackPressed runs only from onAnimationEnd, so
                // the screen leaves after 700 ms.
                YoYo.with(Techniques.SlideOutLeft).duration(buttonDuration).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        onBackPressed();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(findViewById(R.id.imageView_info_back));
            }
        });

        findViewById(R.id.imageView_info_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser(getString(R.string.web_address));
            }
        });

        findViewById(R.id.imageView_info_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMailAppsList();

            }
        });

    }
}
