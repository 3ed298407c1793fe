/*
 * Robolectric tests that drive the app as a user would. Each test starts from MainActivity, taps
 * views by id, takes the Intent the shadow recorded and builds the next screen from it with
 * follow. start resets the statics and preferences before every test, because they survive from
 * one test to the next. Checks go through resource entry names of the drawables shown, SoundPool
 * shadows and the "InterstitialAd" log tag. Time is moved on by idling the main looper, with real
 * sleeps added only in the round tests.
 */
package net.fenladex.thingsflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorredor.core.util.ESharedPref;

import net.fenladex.thingsflow.base.BaseActivity;
import net.fenladex.thingsflow.model.BYType;
import net.fenladex.thingsflow.model.SYExamModel;
import net.fenladex.thingsflow.model.SYQuestionModel;
import net.fenladex.thingsflow.ui.activity.BYMenuActivity;
import net.fenladex.thingsflow.ui.activity.BYSonucActivity;
import net.fenladex.thingsflow.ui.activity.BilgiYagmuruActivity;
import net.fenladex.thingsflow.ui.activity.InfoActivity;
import net.fenladex.thingsflow.ui.activity.MainActivity;
import net.fenladex.thingsflow.ui.activity.SonucActivity;
import net.fenladex.thingsflow.ui.activity.SoruYagmuruActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Each job of the app, run from the launcher the way its screens hand on to each other.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Rebuilt in start for every test, and each flow begins with a tap on it.
     */
    private MainActivity main;

    @Before
    public void start() {
        // An hour of music: the host's player never comes back from the end of a looping file.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // The app keeps these in statics, which outlive one test under Robolectric.
        ReflectionHelpers.setStaticField(BYApplication.class, "mp", null);
        // Music on and premium off are the defaults every test assumes; premiumUsersGetNoAd
        // overrides premium after this.
        ESharedPref.putBoolean(BaseActivity.PREFERENCES_PLAY_MUSIC, true);
        ESharedPref.putBoolean(BaseActivity.PREFERENCES_IS_PREMIUM, false);
        // Zeroed so the ad branch in BYMenuActivity.onResume fires only when a test sets the
        // counter itself.
        BYMenuActivity.adCounter = 0;
        // setup takes the screen through create, start and resume, so its music icon is already
        // drawn.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startPlaysMusicAndOpensEachEntry() {
        // The player lives in a private static of BYApplication, so it is read by reflection. Once
        // main is set up it must already be playing and looping.
        MediaPlayer mp = ReflectionHelpers.getStaticField(BYApplication.class, "mp");
        assertTrue(mp.isPlaying());
        assertTrue(mp.isLooping());

        // Each tap records one started Intent on main, and follow takes it off again, so every tap
        // is followed before the next one.
        tap(main, R.id.imageView_main_bilgi_yagmuru);
        follow(main, BYMenuActivity.class);
        tap(main, R.id.imageView_main_soru_yagmuru);
        follow(main, SoruYagmuruActivity.class);
        tap(main, R.id.imageView_main_info);
        follow(main, InfoActivity.class);
    }

    @Test
    public void musicButtonFlipsTheSettingAndThePlayer() {
        MediaPlayer mp = ReflectionHelpers.getStaticField(BYApplication.class, "mp");
        // The saved flag starts true, so the first tap stores false, pauses the same player and
        // swaps the icon to muzik_kapali.
        tap(main, R.id.imageView_main_music);
        assertFalse(ESharedPref.getBoolean(BaseActivity.PREFERENCES_PLAY_MUSIC, true));
        assertFalse(mp.isPlaying());
        assertEquals("muzik_kapali", shown(main.findViewById(R.id.imageView_main_music)));

        // The second tap restores true, plays the player again and brings back muzik_acik.
        tap(main, R.id.imageView_main_music);
        assertTrue(ESharedPref.getBoolean(BaseActivity.PREFERENCES_PLAY_MUSIC, false));
        assertTrue(mp.isPlaying());
        assertEquals("muzik_acik", shown(main.findViewById(R.id.imageView_main_music)));

        // A stopped player is let go, and the next screen to come up starts a new one. The host's
        // player is told to fail as a device does when a released one is used.
        shadowOf(mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        BYApplication.stopMediaPlayer();
        // The field is read again rather than reusing mp, because the assertion must hold for
        // whatever player the resume left there.
        comeBack(main);
        assertTrue(((MediaPlayer) ReflectionHelpers.getStaticField(BYApplication.class, "mp")).isPlaying());
    }

    @Test
    public void categoryMenuOpensEveryRoundAndShowsTheAdAfterThreeRounds() {
        tap(main, R.id.imageView_main_bilgi_yagmuru);
        BYMenuActivity menu = follow(main, BYMenuActivity.class);
        // BYMenuActivity.onCreate loads one interstitial, so that load is the only and last log
        // entry.
        assertEquals("load test-interstitial", lastAdLog());

        // Each picture on the three pages opens the round named for it, and no round is left out.
        Set<BYType> opened = new HashSet<>();
        for (int page : new int[]{R.id.frameLayout_bymenu_1, R.id.frameLayout_bymenu_2, R.id.frameLayout_bymenu_3}) {
            // Each page frame's only child is its fragment's root view, and that root's children
            // are the picture slots.
            ViewGroup slots = (ViewGroup) ((ViewGroup) menu.findViewById(page)).getChildAt(0);
            for (int i = 0; i < slots.getChildCount(); i++) {
                ImageView slot = (ImageView) slots.getChildAt(i);
                // A slot with no drawable opens nothing here, so it is skipped.
                if (slot.getDrawable() == null) {
                    continue;
                }
                slot.performClick();
                // Gives any delayed work from the click 800 ms of looper time before follow looks
                // for the started round.
                idle(800);
                BilgiYagmuruActivity round = follow(menu, BilgiYagmuruActivity.class);
                BYType type = (BYType) round.getIntent().getSerializableExtra(BilgiYagmuruActivity.BUNDLE_BY_TYPE);
                // The round is closed before the next slot is tried from the menu.
                round.onBackPressed();
                // The slot's upper-cased drawable name must begin with the type's name: for
                // example, a slot showing "abc_1" passes only for a type named ABC. The drawable
                // name is the failure message.
                assertTrue(shown(slot), shown(slot).toUpperCase(Locale.ROOT).startsWith(type.name()));
                // add returns false on a repeat, so two slots that open the same type fail, naming
                // that type.
                assertTrue(type.name(), opened.add(type));
            }
        }
        // Together with the repeat check above, this means each BYType value is opened by exactly
        // one slot.
        assertEquals(BYType.values().length, opened.size());

        // With the counter at 3, pausing and resuming runs the ad branch: the counter goes to 0,
        // one show and a new load are logged, and the load from onCreate makes three entries.
        BYMenuActivity.adCounter = 3;
        comeBack(menu);
        assertEquals(0, BYMenuActivity.adCounter);
        assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void roundScoresTapsAndEndsInTheResultScreen() throws InterruptedException {
        // Slot 3 of the first page opens the round whose background, intro and back images are
        // checked below by entry name.
        BilgiYagmuruActivity round = openRound(R.id.imageView_bilgi_yagmuru_menu_3);
        View root = round.findViewById(R.id.relativeLayout_bilgi_yagmuru);
        assertEquals("arkaplan_hayvanlar", name(shadowOf(root.getBackground()).getCreatedFromResId()));
        assertEquals("hayvanlar", shown(round.findViewById(R.id.imageView_bilgi_yagmuru_intro)));
        assertEquals("geri_yesil", shown(round.findViewById(R.id.imageView_bilgi_yagmuru_back)));

        // Item 1 is the first picture added to the round, kedi here.
        View first = waitForItem(round, 1);
        assertEquals("kedi", shown(first));
        first.performClick();
        first.performClick();
        // The round's private SoundPool is read by reflection to confirm that the tap played the
        // item's sound.
        SoundPool soundPool = ReflectionHelpers.getField(round, "soundPool");
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.kedi));
        // After two taps on the same item, the small score reads 10.
        assertEquals("10", digits(round.findViewById(R.id.linearLayout_bilgi_yagmuru_point_container_small)));
        // Three taps on the background, away from any item, bring the shown score from 10 down to
        // 0.
        root.performClick();
        root.performClick();
        root.performClick();
        assertEquals("0", digits(round.findViewById(R.id.linearLayout_bilgi_yagmuru_point_container_small)));
        // Items 2 and 3 are tapped once each, and the result screen later reads 20.
        waitForItem(round, 2).performClick();
        waitForItem(round, 3).performClick();

        // Once the sixth item is in, 11 s of looper time let the round run out. It must finish and
        // start BYSonucActivity.
        waitForItem(round, 6);
        idle(11000);
        assertTrue(round.isFinishing());
        BYSonucActivity result = follow(round, BYSonucActivity.class);
        assertEquals("20", digits(result.findViewById(R.id.linearLayout_by_sonuc_point_container)));
    }

    @Test
    public void leavingARoundCountsForTheAdAndOpensNoResult() throws InterruptedException {
        BilgiYagmuruActivity round = openRound(R.id.imageView_bilgi_yagmuru_menu_1);
        // Item 5 must be present before the wait for the timer's next post begins.
        waitForItem(round, 5);
        // Once the timer posts the last item, the user leaves a second into its fall and starts
        // the round again before it lands.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        // The sleep loop above ends once the main looper holds a pending message, the timer's
        // post. Both delays below count in looper time from that point.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> tap(round, R.id.imageView_bilgi_yagmuru_back), 1000);
        List<BilgiYagmuruActivity> again = new ArrayList<>();
        // A second round is built from the same intent at 3 s, while the first is ending, so work
        // left over from the first has a live round beside it.
        handler.postDelayed(() -> again.add(Robolectric.buildActivity(BilgiYagmuruActivity.class, round.getIntent()).create().get()), 3000);
        // 20 s of looper time covers the last item's fall and any delayed work from the round that
        // was left.
        idle(20000);
        assertTrue(round.isFinishing());
        // Leaving one round raises the counter from the 0 set in start to 1.
        assertEquals(1, BYMenuActivity.adCounter);
        // The round that was left must start no activity at all, and so no result screen.
        assertNull(shadowOf(round).getNextStartedActivity());
        again.get(0).onBackPressed();
    }

    @Test
    public void quizAsksTenQuestionsAndEndsInItsResult() {
        tap(main, R.id.imageView_main_soru_yagmuru);
        SoruYagmuruActivity quiz = follow(main, SoruYagmuruActivity.class);
        // Read by reflection to learn each question's right slot and its sound.
        SYExamModel exam = ReflectionHelpers.getField(quiz, "questionList");
        SoundPool soundPool = ReflectionHelpers.getField(quiz, "soundPool");
        int[] containers = {R.id.relativeLayout_soru_yagmuru_secenek_1,
                R.id.relativeLayout_soru_yagmuru_secenek_2, R.id.relativeLayout_soru_yagmuru_secenek_3};
        for (int i = 0; i < 10; i++) {
            SYQuestionModel question = exam.questions.get(i);
            assertEquals("soru" + (i + 1), shown(quiz.findViewById(R.id.imageView_soru_yagmuru_soru_sayisi)));
            // Reporting the sound as loaded makes the quiz play it, as asserted. clearPlayed then
            // lets the replay check see only the replay.
            shadowOf(soundPool).notifyResourceLoaded(question.correctResId, true);
            assertTrue(shadowOf(soundPool).wasResourcePlayed(question.correctResId));
            shadowOf(soundPool).clearPlayed();
            tap(quiz, R.id.imageView_soru_yagmuru_yenile);
            idle(800);
            assertTrue(shadowOf(soundPool).wasResourcePlayed(question.correctResId));

            // The first seven are answered right, the rest wrong; then every option is locked.
            int answer = i < 7 ? question.correctIndex : (question.correctIndex + 1) % 3;
            tap(quiz, containers[answer]);
            // The tapped slot is stored on the question model itself.
            assertEquals(answer, question.userClickIndex);
            for (int container : containers) {
                assertFalse(quiz.findViewById(container).isEnabled());
            }
            // After the third answer the latest ad entry is still a load. After the fifth it is a
            // show.
            if (i == 2 || i == 4) {
                assertEquals(i == 2 ? "load test-interstitial" : "show test-interstitial", lastAdLog());
            }
            // Replay tapped as the quiz moves on, before the next sound is loaded or after the last.
            if (i >= 8) {
                // The replay is tapped 1500 ms after the ninth answer and 2100 ms after the tenth.
                // With the 2800 ms below, these answers wait 4300 ms and 4900 ms in all.
                idle(i == 8 ? 1500 : 2100);
                tap(quiz, R.id.imageView_soru_yagmuru_yenile);
            }
            idle(2800);
        }
        // After the tenth answer and its waits, the quiz has finished itself and started
        // SonucActivity.
        assertTrue(quiz.isFinishing());

        SonucActivity result = follow(quiz, SonucActivity.class);
        assertEquals("sonuc7", shown(result.findViewById(R.id.imageView_sonuc_result)));
        assertEquals("7", digits(result.findViewById(R.id.linearLayout_sonuc_point_container)));
    }

    @Test
    public void leavingTheQuizRightAfterTheLastAnswerOpensNoResult() {
        tap(main, R.id.imageView_main_soru_yagmuru);
        // A controller is kept, unlike in follow, so the quiz can be paused, stopped and destroyed
        // by hand.
        ActivityController<SoruYagmuruActivity> controller =
                Robolectric.buildActivity(SoruYagmuruActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SoruYagmuruActivity quiz = controller.get();
        // Every question is answered as soon as it shows, and back is pressed right after the last.
        for (int i = 0; i < 10; i++) {
            // 2800 ms lets each question show before its first option is tapped.
            idle(2800);
            tap(quiz, R.id.relativeLayout_soru_yagmuru_secenek_1);
        }
        quiz.onBackPressed();
        // The quiz is taken to destroyed, then 3 s are idled so that any delayed move to the
        // result would already have run.
        controller.pause().stop().destroy();
        idle(3000);
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void quizOptionsAreThreeDifferentPicturesWithTheRightOneInItsSlot() {
        tap(main, R.id.imageView_main_soru_yagmuru);
        SoruYagmuruActivity quiz = follow(main, SoruYagmuruActivity.class);
        SYQuestionModel first = ((SYExamModel) ReflectionHelpers.getField(quiz, "questionList")).questions.get(0);
        int[] options = {R.id.imageView_soru_yagmuru_secenek_1, R.id.imageView_soru_yagmuru_secenek_2,
                R.id.imageView_soru_yagmuru_secenek_3};
        for (int i = 0; i < 3; i++) {
            // Slot i must show threeDrawRes[i], compared by entry name.
            assertEquals(name(first.threeDrawRes.get(i)), shown(quiz.findViewById(options[i])));
        }

        // The draw is random, so the screen's list is built again until a repeat would surely show.
        for (int build = 0; build < 40; build++) {
            SYExamModel exam = ReflectionHelpers.getField(quiz, "questionList");
            for (SYQuestionModel question : exam.questions) {
                // A set of the three ids has size 3 only if no picture repeats.
                assertEquals(3, new HashSet<>(question.threeDrawRes).size());
                assertEquals(name(question.correctResId), name(question.threeDrawRes.get(question.correctIndex)));
            }
            // Redraws the whole list, and the field is read again on the next pass. 40 builds of
            // ten questions give 400 draws checked.
            ReflectionHelpers.callInstanceMethod(quiz, "createAndFillQuestionList");
        }
    }

    @Test
    public void infoLinksOpenTheBrowserAndTheMailChooser() {
        tap(main, R.id.imageView_main_info);
        InfoActivity info = follow(main, InfoActivity.class);

        tap(info, R.id.imageView_info_web);
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(info.getString(R.string.web_address), web.getDataString());

        tap(info, R.id.imageView_info_mail);
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual mail intent under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The first recipient must be the fixed info address.
        assertEquals("info@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        tap(info, R.id.imageView_info_back);
        // The back tap gets 800 ms of looper time before the finishing check.
        idle(800);
        assertTrue(info.isFinishing());
    }

    @Test
    public void premiumUsersGetNoAd() {
        // Set after start, so premium already holds when the menu is created. The counter is still
        // cleared, but nothing is logged, not even the load in onCreate.
        ESharedPref.putBoolean(BaseActivity.PREFERENCES_IS_PREMIUM, true);
        tap(main, R.id.imageView_main_bilgi_yagmuru);
        BYMenuActivity menu = follow(main, BYMenuActivity.class);
        BYMenuActivity.adCounter = 3;
        comeBack(menu);
        assertEquals(0, BYMenuActivity.adCounter);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    private BilgiYagmuruActivity openRound(int slot) {
        tap(main, R.id.imageView_main_bilgi_yagmuru);
        BYMenuActivity menu = follow(main, BYMenuActivity.class);
        // The slot is looked up inside page one's frame, so page one's slot is found even if the
        // other pages reuse the same ids.
        menu.findViewById(R.id.frameLayout_bymenu_1).findViewById(slot).performClick();
        idle(800);
        return follow(menu, BilgiYagmuruActivity.class);
    }

    private static View waitForItem(BilgiYagmuruActivity round, int count) throws InterruptedException {
        // The round's timer is a real thread that posts one item every 3 s of wall-clock time.
        ViewGroup root = round.findViewById(R.id.relativeLayout_bilgi_yagmuru);
        // The root's first four children are fixed views, so item n is child 3 + n. The loop waits
        // for 4 + n children, and 400 tries of 50 ms cap the wait near 20 s; if the cap runs out,
        // getChildAt returns null.
        for (int i = 0; i < 400 && root.getChildCount() < 4 + count; i++) {
            Thread.sleep(50);
            // Each pass runs the looper, so items posted from the timer thread get added to the
            // layout.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return root.getChildAt(3 + count);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each start can be followed only
        // once. If nothing was started, getComponent fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void comeBack(Activity activity) {
        // Pausing and then resuming through the instrumentation reruns onResume without rebuilding
        // the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String lastAdLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InterstitialAd");
        // null when nothing was logged under the tag.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static String shown(View imageView) {
        // Works only for drawables made from a resource id, whose entry name is what the
        // assertions compare.
        return name(shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId());
    }

    private static String digits(View container) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) container).getChildCount(); i++) {
            // Each digit image's entry name without its first character is the digit, so images
            // named x1 and x0 read "10".
            digits.append(shown(((ViewGroup) container).getChildAt(i)).substring(1));
        }
        return digits.toString();
    }

    private static String name(int resId) {
        // Uses the app's context to turn ids into entry names.
        return BYApplication.context.getResources().getResourceEntryName(resId);
    }
}
