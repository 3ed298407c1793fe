/*
 * Runs a ten-question listening quiz. onCreate parses the item names from all_list.json,
 * createAndFillQuestionList builds the questions, and checkAndGoToNextQuestion shows the question
 * at questionIndex and loads its sound, which plays once loading completes. Tapping an option
 * calls animateAndCheck, which records the choice, locks the options and reveals the correct one.
 * playSoundAndNextQuestion then plays the sound again and, two seconds later, advances
 * questionIndex and calls checkAndGoToNextQuestion. When questionIndex reaches 10 the activity
 * starts SonucActivity with the score and finishes; questionIndex, questionList and soundPoolMap
 * are the state these steps share.
 */
package net.fenladex.thingsflow.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

import net.fenladex.thingsflow.BYApplication;
import net.fenladex.thingsflow.R;
import net.fenladex.thingsflow.base.BaseActivity;
import net.fenladex.thingsflow.model.BYMainModel;
import net.fenladex.thingsflow.model.SYExamModel;
import net.fenladex.thingsflow.model.SYQuestionModel;

public class SoruYagmuruActivity extends BaseActivity {

    private Gson gson = new Gson();


    private String fileName = "all_list.json";
    private BYMainModel byMainModel;
    private Random random = new Random();
    /**
     * Animation lengths in milliseconds. headerDuration is used by the back, replay, option and
     * options-container animations, and shortDuration by the flip-in of each option when a new
     * question appears.
     */
    public static final int headerDuration = 700;
    public static final int infoHeader = 700;
    public static final int shortDuration = 100;
    /**
     * Created with a limit of one stream, so at most one question sound plays at a time.
     */
    private SoundPool soundPool;
    /**
     * Maps a question's raw sound resource id to the sample id that soundPool.load returned for
     * it. An entry is added only when checkAndGoToNextQuestion shows that question.
     */
    private HashMap<Integer, Integer> soundPoolMap;
    private ImageView back;
    private ImageView questionNumber;
    private LinearLayout optionsContainer;
    private ImageView option1;
    private RelativeLayout option1container;
    private ImageView option2;
    private RelativeLayout option2container;
    private ImageView option3;
    private RelativeLayout option3container;
    private ImageView rePlay;
    private SYExamModel questionList;
    /**
     * Position of the shown question in questionList.questions, from 0 to 9. The value 10 means
     * all ten are answered, and checkAndGoToNextQuestion then leaves for the result screen.
     */
    private int questionIndex = 0;
    /**
     * Built in onCreate, so the delayed advance to the next question runs on the main thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru_yagmuru);
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<>();

        handler = new Handler();

        // Must run before createAndFillQuestionList, which draws item names from
        // byMainModel.items.
        byMainModel = gson.fromJson(BYApplication.readFileFromAssets(getAssets(), fileName), BYMainModel.class);

        createAndFillQuestionList();

        back = (ImageView) findViewById(R.id.imageView_soru_yagmuru_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(headerDuration)
                        .withListener(new Animator.AnimatorListener() {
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
                        })
                        .playOn(back);
            }
        });
        questionNumber = (ImageView) findViewById(R.id.imageView_soru_yagmuru_soru_sayisi);
        optionsContainer = (LinearLayout) findViewById(R.id.linearLayout_soru_yagmuru_secenek_tasiyici);
        option1 = (ImageView) findViewById(R.id.imageView_soru_yagmuru_secenek_1);
        option1container = (RelativeLayout) findViewById(R.id.relativeLayout_soru_yagmuru_secenek_1);
        option1container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateAndCheck(0);
            }
        });
        option2 = (ImageView) findViewById(R.id.imageView_soru_yagmuru_secenek_2);
        option2container = (RelativeLayout) findViewById(R.id.relativeLayout_soru_yagmuru_secenek_2);
        option2container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateAndCheck(1);
            }
        });
        option3 = (ImageView) findViewById(R.id.imageView_soru_yagmuru_secenek_3);
        option3container = (RelativeLayout) findViewById(R.id.relativeLayout_soru_yagmuru_secenek_3);
        option3container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateAndCheck(2);
            }
        });
        rePlay = (ImageView) findViewById(R.id.imageView_soru_yagmuru_yenile);
        rePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.RubberBand).duration(headerDuration)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Replays the current question's sound. Once the index has
                                // moved on, the next sound is in the map only after
                                // checkAndGoToNextQuestion loads it, and 10 has no question.
                                if (questionIndex < 10 && soundPoolMap.containsKey(questionList.questions.get(questionIndex).correctResId)) {
                                    soundPool.play(soundPoolMap.get(questionList.questions.get(questionIndex).correctResId), 1f, 1f, 1, 0, 1f);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).playOn(rePlay);
            }
        });


        YoYo.with(Techniques.BounceIn)
                .duration(infoHeader)
                .playOn(findViewById(R.id.imageView_soru_yagmuru_header));

        YoYo.with(Techniques.SlideInLeft)
                .duration(headerDuration)
                .playOn(findViewById(R.id.linearLayout_soru_yagmuru_secenek_tasiyici));

        // Shows question 0. It needs questionList to be filled and the option views to be bound,
        // and both are done above.
        checkAndGoToNextQuestion();


    }

    /**
     * Takes the tapped option's position, 0 to 2. The options are disabled first so that no second
     * answer is taken during the animations and the two-second wait; playSoundAndNextQuestion
     * enables them again once the next question is set. Whatever was tapped, the correct option
     * wobbles and the other two flip out.
     */
    private void animateAndCheck(int i) {
        SYQuestionModel currentQuestion = questionList.questions.get(questionIndex);
        // The choice is only stored here; this method does not compare it with correctIndex.
        currentQuestion.userClickIndex = i;
        option1container.setEnabled(false);
        option2container.setEnabled(false);
        option3container.setEnabled(false);
        YoYo.with(currentQuestion.correctIndex == 0 ? Techniques.Wobble : Techniques.FlipOutY)
                .duration(headerDuration)
                .playOn(option1container);
        YoYo.with(currentQuestion.correctIndex == 1 ? Techniques.Wobble : Techniques.FlipOutY)
                .duration(headerDuration)
                .playOn(option2container);
        YoYo.with(currentQuestion.correctIndex == 2 ? Techniques.Wobble : Techniques.FlipOutY)
                .duration(headerDuration)
                .playOn(option3container);

        playSoundAndNextQuestion();
    }


    /**
     * Builds exactly ten questions from randomly drawn item names. A name counts only if it has a
     * raw sound resource and that sound is not already a question; otherwise --i repeats the draw.
     * The loop therefore ends only once ten such distinct names are found, and an empty items list
     * makes random.nextInt throw. The item's own drawable goes into the slot at correctIndex, and
     * the other two slots get drawables of randomly drawn names.
     */
    private void createAndFillQuestionList() {

        questionList = new SYExamModel();

        ArrayList<String> list = byMainModel.items;
        int len = list.size();

        for (int i = 0; i < 10; i++) {
            int index = random.nextInt(len);

            // getIdentifier returns 0 when no raw resource has that name, and the check below
            // treats that as a failed draw.
            int correctRes = getResources().getIdentifier(list.get(index), "raw", getPackageName());

            if (correctRes != 0 && !questionList.contains(correctRes)) {
                SYQuestionModel questionModel = new SYQuestionModel();
                // Example: with correctIndex 1, slot 1 holds the item's picture, and slots 0 and 2
                // are filled by the draws made at j = 0 and j = 2.
                questionModel.correctIndex = random.nextInt(3);
                questionModel.correctResId = correctRes;
                questionModel.threeDrawRes.set(questionModel.correctIndex, getResources().getIdentifier(list.get(index), "drawable", getPackageName()));

                for (int j = 0; j < 3; j++) {
                    // A drawable is drawn on every pass, even when j is the correct slot; in that
                    // case the draw is discarded.
                    int wrongDrawRes = getResources().getIdentifier(list.get(random.nextInt(len)), "drawable", getPackageName());

                    if (j != questionModel.correctIndex) {
                        // A picture the question already holds is drawn again.
                        if (questionModel.contains(wrongDrawRes)) {
                            --j;
                        } else {
                            questionModel.threeDrawRes.set(j, wrongDrawRes);
                        }
                    }
                }

                questionList.questions.add(questionModel);
            } else {
                --i;
            }


        }


    }

    /**
     * Plays the sample of the question at the current index. It is called from the load-complete
     * listener, which fires after the load that checkAndGoToNextQuestion started for that same
     * index; status is not checked.
     */
    private void playSound() {
        soundPool.play(soundPoolMap.get(questionList.questions.get(questionIndex).correctResId), 1f, 1f, 1, 0, 1f);
    }

    /**
     * Plays the answered question's sound right away; its map entry exists because it was put when
     * the question was shown. After 2000 ms the runnable advances questionIndex before the
     * zoom-out starts. When the zoom-out ends, checkAndGoToNextQuestion shows the next question
     * or, at 10, opens the results, and the options flip back in and are enabled.
     */
    private void playSoundAndNextQuestion() {

        soundPool.play(soundPoolMap.get(questionList.questions.get(questionIndex).correctResId), 1f, 1f, 1, 0, 1f);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ++questionIndex;

                YoYo.with(Techniques.ZoomOutLeft).duration(headerDuration)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                checkAndGoToNextQuestion();

                                YoYo.with(Techniques.FlipInX).duration(shortDuration).playOn(option1container);
                                YoYo.with(Techniques.FlipInX).duration(shortDuration).playOn(option2container);
                                YoYo.with(Techniques.FlipInX).duration(shortDuration).playOn(option3container);

                                YoYo.with(Techniques.ZoomInRight).duration(headerDuration).playOn(optionsContainer);

                                option1container.setEnabled(true);
                                option2container.setEnabled(true);
                                option3container.setEnabled(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).playOn(optionsContainer);


            }
        }, 2000);
    }

    /**
     * For indexes 0 to 9, sets the question-number image, starts loading the sound, puts its
     * sample id in soundPoolMap and fills the three option images in slot order. The load runs in
     * the background, so the sound is played from the load-complete listener rather than here.
     * Each call sets the listener again, replacing the previous one.
     */
    private void checkAndGoToNextQuestion() {
        if (questionIndex != 10) {
            questionNumber.setImageResource(questionList.getQuestionResId(questionIndex));
            soundPoolMap.put(questionList.questions.get(questionIndex).correctResId, soundPool.load(this, questionList.questions.get(questionIndex).correctResId, 0));
            option1.setImageResource(questionList.questions.get(questionIndex).threeDrawRes.get(0));
            option2.setImageResource(questionList.questions.get(questionIndex).threeDrawRes.get(1));
            option3.setImageResource(questionList.questions.get(questionIndex).threeDrawRes.get(2));
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    playSound();
                }
            });
            // Loading starts at index 2, two questions before showInterstitialAd is called at
            // index 4.
            if(questionIndex == 2) {
                loadInterstitialAd(getString(R.string.ad_id_test),null);
            }
            if(questionIndex == 4) {
                showInterstitialAd();
            }
        } else {
            // Reached after the tenth answer. The score and the result image id go to
            // SonucActivity, and finish removes this quiz so that Back does not return to it.
            Intent sonucIntent = new Intent(this, SonucActivity.class);
            sonucIntent.putExtra("bundle_result", questionList.getCorrectAnswerCount());
            sonucIntent.putExtra(SonucActivity.BUNDLE_RESULT_RES_ID, questionList.getResultResId());
            startActivity(sonucIntent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending move to the next question, then frees the loaded samples; soundPool is
        // created in onCreate.
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
