/*
 * Runs one falling-items round for a category. The BYType in the intent picks a JSON asset whose
 * item names resolve to drawables and raw sounds. A timer posts a message every three seconds, and
 * the main-thread handler adds the next item's image above the top edge and animates it falling
 * for ten seconds. Tapping a falling item plays its sound and scores 10 points once per item,
 * while tapping the background takes 5 back. When the last item's fall ends and the screen is
 * still live, the score goes to the result screen and this one closes through onBackClicked, which
 * stops the timer and drops pending messages.
 */
package net.fenladex.thingsflow.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.fenladex.thingsflow.BYApplication;
import net.fenladex.thingsflow.R;
import net.fenladex.thingsflow.base.BaseActivity;
import net.fenladex.thingsflow.model.BYMainModel;
import net.fenladex.thingsflow.model.BYType;
import net.fenladex.thingsflow.model.PointsManager;

public class BilgiYagmuruActivity extends BaseActivity {



    /**
     * Time in ms for one item to fall from above the top edge to past the bottom, used by
     * startAnimation for every dropped view.
     */
    private static final int ANIM_DURATION = 10000;
    private int introResId;
    /**
     * Duration in ms of the button, score and intro animations, and also the step between the
     * delays of the chained animations in playIntro and showResultAnimation.
     */
    private static final int buttonDuration = 700;


    public static final String BUNDLE_BY_TYPE = "bundle_by_type";

    private PointsManager pointsManager;
    private BYType mType;
    /**
     * The only message code sent to mHandler; the handler does not check it, so every message
     * drops one item.
     */
    private static final int EMPTY_MESSAGE = 1;
    private ImageView back;
    private LinearLayout pointContainer, pointContainerSmall;
    private RelativeLayout mRootLayout;
    private SoundPool soundPool;
    /**
     * Maps a raw sound resource id to the sample id that SoundPool.load returned for it, so each
     * sound is loaded once and found again on tap.
     */
    private HashMap<Integer, Integer> soundPoolMap;

    /**
     * Starts at 0, rises by 10 on the first tap of each item and falls by 5 per background tap
     * only while nonzero, so it stays a non-negative multiple of 5.
     */
    private int point = 0;
    private int maxPoint;

    /**
     * Each instance's own, so a new round does not revive one that was left. It is set in
     * onCreate and cleared on leaving.
     */
    private boolean isLive;

    private Gson gson;
    private String fileName;
    private BYMainModel byMainModel;


    /**
     * Screen density, used to turn the 150 dp start and end offsets into pixels.
     */
    private float mScale;

    private Timer timer;
    /**
     * The timer period is three times this, so a new item drops every 3000 ms.
     */
    private static final int MAX_DELAY = 1000;
    private Rect mDisplaySize = new Rect();
    private ArrayList<View> mAllImageViews = new ArrayList<View>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilgi_yagmuru);

        isLive = true;
        introResId = R.drawable.bilgi_yagmuru;
        pointsManager = PointsManager.getInstance(this);
        pointContainer = (LinearLayout) findViewById(R.id.linearLayout_bilgi_yagmuru_point_container);
        pointContainerSmall = (LinearLayout) findViewById(R.id.linearLayout_bilgi_yagmuru_point_container_small);
        // Shows the starting score of 0 in the small counter before any item falls.
        pointsManager.createPointContainer(pointContainerSmall, point);

        back = (ImageView) findViewById(R.id.imageView_bilgi_yagmuru_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen is left only after the slide-out finishes, from onAnimationEnd.
                YoYo.with(Techniques.SlideOutLeft).duration(buttonDuration).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        onBackClicked();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(back);
            }
        });


        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<>();
        // The category arrives as a serialized BYType under BUNDLE_BY_TYPE; with no extras mType
        // stays null and none of the branches below runs.
        Bundle gelenBundle = getIntent().getExtras();
        if (gelenBundle != null) {
            mType = (BYType) gelenBundle.getSerializable(BUNDLE_BY_TYPE);
        }

        // Each category picks its JSON asset and intro image; most also change the back icon,
        // while EV_ESYALARI, MEDIKAL and YANGIN leave it as it is.
        if (mType == BYType.BAYRAKLAR) {
            fileName = getString(R.string.bayraklar_json);
            back.setImageResource(R.drawable.geri_mavi);
            introResId = R.drawable.bayraklar;
        } else if (mType == BYType.HAYVANLAR) {
            fileName = getString(R.string.hayvanlar_json);
            back.setImageResource(R.drawable.geri_yesil);
            introResId = R.drawable.hayvanlar;
        } else if (mType == BYType.EV_ESYALARI) {
            fileName = getString(R.string.ev_esyalari_json);
            introResId = R.drawable.ev_esyalari;
        } else if (mType == BYType.INSAAT) {
            fileName = getString(R.string.insaat_json);
            back.setImageResource(R.drawable.geri_mavi);
            introResId = R.drawable.insaat;
        } else if (mType == BYType.HAVA_DURUMU) {
            fileName = getString(R.string.hava_durumu_json);
            back.setImageResource(R.drawable.geri_mavi);
            introResId = R.drawable.hava_durumu;
        } else if (mType == BYType.MEDIKAL) {
            fileName = getString(R.string.medikal_json);
            introResId = R.drawable.medikal;
        } else if (mType == BYType.HARFLER) {
            fileName = getString(R.string.harfler_json);
            back.setImageResource(R.drawable.geri_yesil);
            introResId = R.drawable.harfler;
        } else if (mType == BYType.MESLEKLER) {
            fileName = getString(R.string.meslekler_json);
            back.setImageResource(R.drawable.geri_mavi);
            introResId = R.drawable.meslekler;
        } else if (mType == BYType.MUZIK) {
            fileName = getString(R.string.muzik_json);
            back.setImageResource(R.drawable.geri_yesil);
            introResId = R.drawable.muzik;
        } else if (mType == BYType.OFIS) {
            fileName = getString(R.string.ofis_json);
            back.setImageResource(R.drawable.geri_kahve);
            introResId = R.drawable.ofis;
        } else if (mType == BYType.OKUL) {
            fileName = getString(R.string.okul_json);
            back.setImageResource(R.drawable.geri_kahve);
            introResId = R.drawable.okul;
        } else if (mType == BYType.RAKAMLAR) {
            fileName = getString(R.string.rakamlar_json);
            back.setImageResource(R.drawable.geri_yesil);
            introResId = R.drawable.rakamlar;
        } else if (mType == BYType.TASITLAR) {
            fileName = getString(R.string.tasitlar_json);
            back.setImageResource(R.drawable.geri_mavi);
            introResId = R.drawable.tasitlar;
        } else if (mType == BYType.YANGIN) {
            fileName = getString(R.string.yangin_json);
            introResId = R.drawable.yangin;
        } else if (mType == BYType.YEMEK) {
            fileName = getString(R.string.yemek_json);
            back.setImageResource(R.drawable.geri_kahve);
            introResId = R.drawable.yemek;
        }

        gson = new Gson();
        String fileContent = BYApplication.readFileFromAssets(getAssets(), fileName);
        byMainModel = gson.fromJson(fileContent, BYMainModel.class);

        // Short lists are doubled so a round has enough drops: 6 items become 12, dropped twice in
        // the same order, while 11 items are kept as they are. All later index checks refer to the
        // doubled list.
        if (byMainModel.items.size() <= 10) {
            byMainModel.items.addAll(byMainModel.items);
        }

        // Read after the doubling, so it is computed on the final item list.
        maxPoint = byMainModel.getMaxPoint();

        mRootLayout = (RelativeLayout) findViewById(R.id.relativeLayout_bilgi_yagmuru);
        // The background drawable is looked up by the name stored in the JSON.
        mRootLayout.setBackgroundResource(getResources().getIdentifier(byMainModel.bgImgResId, "drawable", getPackageName()));
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A background tap costs 5 points unless the score is already 0, so 15 becomes 10
                // and 0 stays 0; the counter flashes either way.
                if (point != 0)
                    pointsManager.createPointContainer(pointContainerSmall, point -= 5);

                YoYo.with(Techniques.Flash).duration(buttonDuration).playOn(pointContainerSmall);
            }
        });

        // The window size bounds each item's random x position and sets how far it falls.
        Display mDisplay = getWindowManager().getDefaultDisplay();
        mDisplay.getRectSize(mDisplaySize);

        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getMetrics(metrics);
        mScale = metrics.density;

        timer = new Timer();
        // The first message goes out at once and then every 3000 ms, from the timer's thread
        // through mHandler to the main thread.
        timer.schedule(new ExeTimerTask(), 0, 3 * MAX_DELAY);

        playIntro();

    }

    /**
     * Loads every item's raw sound up front, keyed by resource id in the same way as the handler's
     * lazy path.
     */
    private void loadSounds() {
        for (String fileName : byMainModel.items) {
            int soundId = getResources().getIdentifier(fileName, "raw", getPackageName());
            soundPoolMap.put(soundId, soundPool.load(this, soundId, 0));
        }

    }

    /**
     * Drops one item view: a 0-to-1 accelerating value over ANIM_DURATION drives its translation.
     * viewId is the item's index in byMainModel.items, and only the last index ends the round.
     */
    public void startAnimation(final ImageView aniView, final int viewId) {
        aniView.setPivotX(aniView.getWidth() / 2);
        aniView.setPivotY(aniView.getHeight() / 2);

        ValueAnimator mValueAnim = ValueAnimator.ofFloat(0f, 1f);
        mValueAnim.setDuration(ANIM_DURATION);
        mValueAnim.setInterpolator(new AccelerateInterpolator());
        mValueAnim.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animator) {
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animator) {
                // Only the last item's fall ends the round, and only while isLive, so a screen
                // already left does not open the result. The score is shown in the large
                // container, passed to BYSonucActivity as bundle_by_result, and this screen is
                // closed.
                if (viewId == byMainModel.items.size() - 1 && isLive) {
                    YoYo.with(Techniques.SlideOutRight).duration(buttonDuration).playOn(pointContainerSmall);
                    pointsManager.createPointContainer(pointContainer, point);

                    Intent intent = new Intent(BilgiYagmuruActivity.this, BYSonucActivity.class);
                    intent.putExtra("bundle_by_result", point);
                    startActivity(intent);

                    onBackClicked();
                }
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animator) {
            }
        });

        mValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Chosen once per dropped view, in the range from 0 up to but not including the screen
            // width.
            int movex = new Random().nextInt(mDisplaySize.width());

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float fraction = (Float) animation.getAnimatedValue();

                // Shifts left by the view width to keep it off the right edge, unless that goes
                // negative. With a 200 px view, 1000 gives 800 while 100 stays 100.
                int tempx = movex - aniView.getWidth();
                if (tempx < 0) tempx = movex;

                aniView.setTranslationX(tempx);
                // Goes from the start position to bottom plus 150 dp. With density 2 and bottom
                // 1920 that is 2220 px, so the view's top, set at -300 px by the margin, ends at
                // the bottom edge.
                aniView.setTranslationY((mDisplaySize.bottom + 150f * mScale) * fraction);
            }
        });

        mValueAnim.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // autoPause and autoResume stop and restart all active streams along with the activity.
        if (soundPool != null)
            soundPool.autoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (soundPool != null)
            soundPool.autoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops further drops; Timer.cancel has no effect on a timer that is already cancelled.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        if (soundPool != null)
            soundPool.release();
    }


    /**
     * Runs on the timer's thread and only posts to mHandler, so all view work stays on the main
     * thread.
     */
    private class ExeTimerTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EMPTY_MESSAGE);
        }

    }

    /**
     * Shared exit for the back button, the back key and the end of a round. It drops queued drop
     * messages and cancels the timer so no new items appear. It then clears isLive so a fall still
     * in progress cannot open the result screen, and finishes through the base back handling.
     */
    public void onBackClicked() {
        BYMenuActivity.adCounter++;
        mHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        isLive = false;
        super.onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // Sends the back key through the same cleanup.
        onBackClicked();
    }


    /**
     * Created when the activity is constructed on the main thread, so its messages run there. Its
     * fields persist across messages: viewId is the index of the last dropped item, and canPlay,
     * shared by all items, lets only one sound start per 2000 ms.
     */
    private Handler mHandler = new Handler() {
        int viewId = -1;
        boolean canPlay = true;
        Handler playHandler = new Handler();

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Wraps to the first item after the last: with 12 items, index 11 becomes -1 and then
            // 0.
            if (viewId == byMainModel.items.size() - 1)
                viewId = -1;

            viewId++;
            int soundId = getResources().getIdentifier(byMainModel.items.get(viewId), "raw", getPackageName());
            // Each sound is loaded the first time its item drops; SoundPool loads asynchronously.
            if (!soundPoolMap.containsKey(soundId))
                soundPoolMap.put(soundId, soundPool.load(BilgiYagmuruActivity.this, soundId, 0));

            Drawable drawable = getResources().getDrawable(getResources().getIdentifier(byMainModel.items.get(viewId), "drawable", getPackageName()));

            // Inflated with no parent, so the view has no layout params until addView gives it
            // RelativeLayout defaults; this is why the margin is set after adding.
            final ImageView imageView = (ImageView) LayoutInflater.from(BilgiYagmuruActivity.this)
                    .inflate(R.layout.container_image_view, null);
            imageView.setImageDrawable(drawable);
            final int finalViewId = viewId;
            imageView.setOnClickListener(new View.OnClickListener() {

                // Kept per item, so only the first tap on it scores.
                boolean isClicked = false;

                @Override
                public void onClick(View view) {
                    // Sound is gated by the shared canPlay flag, which playHandler reopens 2000 ms
                    // later, while the bounce plays on every tap.
                    if (canPlay) {
                        canPlay = false;
                        soundPool.play(soundPoolMap.get(getResources()
                                .getIdentifier(byMainModel.items.get(finalViewId), "raw", getPackageName())), 1, 1, 1, 0, 1f);
                        playHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                canPlay = true;
                            }
                        }, 2000);
                    }
                    YoYo.with(Techniques.RubberBand).duration(1000).playOn(imageView);
                    if (!isClicked) {
                        isClicked = true;
                        pointsManager.createPointContainer(pointContainerSmall, point += 10);
                        YoYo.with(Techniques.Flash).duration(buttonDuration).playOn(pointContainerSmall);
                    }
                }
            });

            mRootLayout.addView(imageView);
            mAllImageViews.add(imageView);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) imageView.getLayoutParams();

            // Places the view 150 dp above the layout's top, out of sight.
            layoutParams.setMargins(0, (int) (-150f * mScale), 0, 0);
            startAnimation(imageView, viewId);

            // After the last item drops the timer stops, so the list drops once; the round ends
            // when that item's fall ends in startAnimation.
            if (viewId == byMainModel.items.size() - 1 && timer != null) {
                timer.cancel();
                timer.purge();
            }
        }
    };

    /**
     * Plays the tebrikler sound and ten chained animations on the large point container, then
     * leaves. The sound is loaded at most once and played from the load-complete callback, which
     * does not check which sample finished.
     */
    public void showResultAnimation() {
        if (!soundPoolMap.containsKey(R.raw.tebrikler))
            soundPoolMap.put(R.raw.tebrikler, soundPool.load(this, R.raw.tebrikler, 0));
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(soundPoolMap.get(R.raw.tebrikler), 1, 1, 1, 0, 1f );
            }
        });

        final ArrayList<Techniques> animList = new ArrayList<>();
        animList.add(Techniques.BounceInLeft);
        animList.add(Techniques.RubberBand);
        animList.add(Techniques.Flash);
        animList.add(Techniques.Shake);
        animList.add(Techniques.Wobble);
        animList.add(Techniques.Tada);
        animList.add(Techniques.BounceIn);
        animList.add(Techniques.SlideOutRight);
        animList.add(Techniques.SlideInLeft);
        animList.add(Techniques.RubberBand);

        // Animation i starts after i × 700 ms and lasts 700 ms, so they run back to back. The
        // tenth starts at 6300 ms, and its end at 7000 ms calls onBackClicked.
        for (int i = 0; i < animList.size(); i++) {
            final int finalI = i;
            YoYo.with(animList.get(i)).delay(i * buttonDuration).duration(buttonDuration).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (finalI == animList.size() - 1) {
                        onBackClicked();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).playOn(pointContainer);
        }
    }

    /**
     * Shows the category's intro image with Swing, Wobble and Hinge starting at 700, 1400 and 2100
     * ms, each lasting 700 ms. The image is set visible whenever one of them starts.
     */
    private void playIntro() {
        final ImageView intro = (ImageView) findViewById(R.id.imageView_bilgi_yagmuru_intro);
        intro.setImageResource(introResId);

        ArrayList<Techniques> animList = new ArrayList<>();
        animList.add(Techniques.Swing);
        animList.add(Techniques.Wobble);
        animList.add(Techniques.Hinge);
        for (int i = 0; i < animList.size(); i++) {
            YoYo.with(animList.get(i)).delay((i + 1) * buttonDuration).duration(buttonDuration).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    intro.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).playOn(intro);
        }
    }

}
