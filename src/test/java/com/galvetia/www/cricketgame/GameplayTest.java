/*
 * Drives GameplayActivity under Robolectric through a game: starting it by tapping the question,
 * answering with the option buttons, ending clips by hand, then checking score, wickets, clip and
 * ads. Each test calls open() to build a fresh activity into the shared controller and game
 * fields. Tapping the question only starts the game, so work() must run before the first ball is
 * read. answer() parses the shown question to get the expected result, and tapOption() uses it to
 * pick an option. The score text reads current/best, as the reopened screen's "0/6" shows.
 */
package com.galvetia.www.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class GameplayTest extends Host {

    /**
     * The four answer buttons, in the order tapOption scans them, so it always taps the first
     * option that qualifies.
     */
    private static final int[] OPTIONS = {R.id.option_01, R.id.option_02, R.id.option_03, R.id.option_04};

    private ActivityController<GameplayActivity> controller;
    private GameplayActivity game;

    private void open() {
        controller = Robolectric.buildActivity(GameplayActivity.class).setup();
        game = controller.get();
        // Idling runs what setup posted to the main looper, such as the banner text and the
        // interstitial load that later tests expect to see.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private String clip() {
        // The path ends in "/" plus the raw resource id, so tests check the clip by that suffix.
        return shadowOf((VideoView) game.findViewById(R.id.animation_of_batting)).getVideoPath();
    }

    /** The clip that is playing ends, which brings the next ball. */
    private void clipEnds() {
        // Calls the completion listener the activity registered, as a finished clip would, then
        // work() lets the next ball's background work reach the screen.
        shadowOf((VideoView) game.findViewById(R.id.animation_of_batting)).getOnCompletionListener().onCompletion(null);
        work();
    }

    /** Works out the shown question, checking its operands against the level's range. */
    private int answer(int limit) {
        // Expects "left op right" separated by single spaces, e.g. "12 × 3" gives left 12, op "×",
        // right 3 and returns 36.
        String[] parts = text(R.id.question).split(" ");
        int left = Integer.parseInt(parts[0]);
        int right = Integer.parseInt(parts[2]);
        switch (parts[1]) {
            case "+": assertTrue(left < limit && right < limit); return left + right;
            case "-": assertTrue(left < limit && right < limit); return left - right;
            case "×": assertTrue(left < limit && right < limit); return left * right;
            default:
                // Any other operator is division: e.g. with limit 10, "56 / 7" passes because 7 is
                // in range, 56 % 7 == 0 and 8 < 10, and it returns 8.
                assertTrue(right >= 1 && right <= limit && left % right == 0 && left / right < limit);
                return left / right;
        }
    }

    private void tapOption(boolean right) {
        // A limit of 100 makes the range checks pass at both Easy and Medium. If no option
        // qualifies, nothing is tapped.
        String answer = Integer.toString(answer(100));
        for (int option : OPTIONS) {
            if (text(option).equals(answer) == right) {
                game.findViewById(option).performClick();
                return;
            }
        }
    }

    @Test
    public void screenShowsANewGame() {
        open();
        assertEquals("0/0", text(R.id.score));
        assertEquals("START GAME", text(R.id.question));
        for (int option : OPTIONS) {
            assertEquals("-", text(option));
        }
        assertEquals("3", text(R.id.wickets));
        assertTrue(clip().endsWith("/" + R.raw.intro));
        assertEquals("Ad", text(R.id.adView));
    }

    @Test
    public void rightAnswerScoresWrongAnswerCostsAWicketAndTheClipBringsTheNextBall() {
        open();
        game.findViewById(R.id.question).performClick();
        assertTrue(clip().endsWith("/" + R.raw.batting));
        work();
        // Answered at once, so well under a second, which earns six runs.
        tapOption(true);
        assertEquals("6/6", text(R.id.score));
        assertTrue(clip().endsWith("/" + R.raw.six));

        // A snapshot of the ball, so the test can show the clip's end replaced it.
        String ball = text(R.id.question) + text(R.id.option_01) + text(R.id.option_02);
        clipEnds();
        assertNotEquals(ball, text(R.id.question) + text(R.id.option_01) + text(R.id.option_02));
        tapOption(false);
        assertEquals("2", text(R.id.wickets));
        assertEquals("6/6", text(R.id.score));
        assertTrue(clip().endsWith("/" + R.raw.out));
    }

    @Test
    public void runsFollowTheWholeSecondsTaken() {
        open();
        game.findViewById(R.id.question).performClick();
        work();
        // Seconds taken, paired with the runs and clip expected for each. For example, i = 3 sets
        // the start 3500 ms back, which still earns 2 runs and the two clip.
        int[] seconds = {0, 1, 2, 3, 4, 5};
        int[] runs = {6, 4, 2, 2, 1, 0};
        int[] clips = {R.raw.six, R.raw.four, R.raw.two, R.raw.two, R.raw.one, R.raw.zero};
        int score = 0;
        for (int i = 0; i < seconds.length; i++) {
            // The extra half second keeps the elapsed time clear of a whole-second boundary, so
            // the test's own run time can't push it into the next band.
            game.question_start_time = System.currentTimeMillis() - seconds[i] * 1000 - 500;
            tapOption(true);
            score += runs[i];
            assertEquals(score + "/" + score, text(R.id.score));
            assertTrue(clip().endsWith("/" + clips[i]));
            clipEnds();
        }
        // At 6.5 s even a right answer is out: the score stays put, wickets drop from 3 to 2 and
        // the out clip plays.
        game.question_start_time = System.currentTimeMillis() - 6500;
        tapOption(true);
        assertEquals(score + "/" + score, text(R.id.score));
        assertEquals("2", text(R.id.wickets));
        assertTrue(clip().endsWith("/" + R.raw.out));
    }

    @Test
    public void questionsKeepToTheLevelAndOneOptionIsRight() {
        for (String level : new String[] {"Easy", "Medium"}) {
            // The level is read from this preference file when the game starts, so it must be
            // committed before open().
            RuntimeEnvironment.getApplication().getSharedPreferences("com.galvetia.www.cricketgame", Context.MODE_PRIVATE)
                    .edit().putString("LEVEL_KEY", level).commit();
            open();
            game.findViewById(R.id.question).performClick();
            work();
            int limit = level.equals("Easy") ? 10 : 100;
            for (int ball = 0; ball < 40; ball++) {
                String answer = Integer.toString(answer(limit));
                int shown = 0;
                for (int option : OPTIONS) {
                    shown += text(option).equals(answer) ? 1 : 0;
                }
                assertEquals(1, shown);
                // Resetting the start time keeps every answer fast, so no ball is lost and wickets
                // stay at 3.
                game.question_start_time = System.currentTimeMillis();
                tapOption(true);
                assertEquals("3", text(R.id.wickets));
                clipEnds();
            }
            // Tears the activity down before the next level's open() replaces the controller.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void gameOverAfterTheLastWicketStoresTheBestScore() {
        open();
        game.findViewById(R.id.question).performClick();
        work();
        // One fast right answer makes 6 the best score; the three wrong answers then take wickets
        // from 3 to 0.
        tapOption(true);
        for (int wicket = 0; wicket < 3; wicket++) {
            clipEnds();
            tapOption(false);
        }
        clipEnds();
        assertEquals("---", text(R.id.question));
        for (int option : OPTIONS) {
            assertEquals("-", text(option));
        }
        assertTrue(clip().endsWith("/" + R.raw.game_over));
        controller.pause().stop().destroy();

        // A fresh screen shows the current score back at 0 with the best of 6 kept.
        open();
        assertEquals("0/6", text(R.id.score));
    }

    @Test
    public void rewardedVideoAddsTwoWicketsAndRestartsAFinishedGame() {
        open();
        // The rewarded video loaded during open() plays through at once and grants two wickets,
        // taking 3 to 5. The second tap comes before the looper idles again, so no video is loaded
        // and only the toast appears.
        game.findViewById(R.id.wicketRewards).performClick();
        assertEquals("5", text(R.id.wickets));
        game.findViewById(R.id.wicketRewards).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Video couldn't load, please try later", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(R.id.wickets));

        game.findViewById(R.id.question).performClick();
        work();
        // Five wrong answers use up all five wickets and end the game.
        for (int wicket = 0; wicket < 5; wicket++) {
            tapOption(false);
            clipEnds();
        }
        assertEquals("---", text(R.id.question));
        controller.pause().resume();
        game.findViewById(R.id.wicketRewards).performClick();
        // After game over the reward counts from 0 wickets and restarts play with the batting
        // clip. The new game's score starts at 0, so one fast answer gives "6/6".
        assertEquals("2", text(R.id.wickets));
        assertTrue(clip().endsWith("/" + R.raw.batting));
        clipEnds();
        assertNotEquals("---", text(R.id.question));
        tapOption(true);
        assertEquals("6/6", text(R.id.score));
    }

    @Test
    public void backSavesShowsTheLoadedInterstitialAndCloses() throws Exception {
        open();
        // The field is private and read by its declared name, so renaming it in the activity
        // breaks this test.
        Field field = GameplayActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(game);
        assertTrue(interstitial.isLoaded());
        // Back shows the toast, uses up the interstitial through show() and finishes the activity.
        game.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Game Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(interstitial.isLoaded());
        assertTrue(game.isFinishing());
    }
}
