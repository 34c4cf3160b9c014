/*
 * Runs a timed arithmetic quiz styled as a cricket innings. Tapping the question starts play,
 * GameAsync builds a random sum and fills four option buttons, and each tap either scores runs
 * based on how fast the answer came or costs a wicket. Game state lives in activity fields shared
 * by UI callbacks and the AsyncTasks, and each video's completion listener starts the next
 * GameAsync, so play loops through question, answer, animation, question. When wickets reach zero
 * play stops until a rewarded video grants two more. The best score is kept in SharedPreferences,
 * and banner, interstitial and rewarded ads are loaded at start and reloaded on demand.
 */
package com.galvetia.www.cricketgame;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;

/**
 * Also acts as the rewarded-video listener, so reward and close events arrive on this activity and
 * can change wickets directly.
 */
public class GameplayActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Holds the single click-sound player; each click releases the previous one before creating a
     * new one, so only one player is alive at a time.
     */
    MediaPlayer button_click;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor preferencesEditor;

    AdView adView;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    TextView wicketsLeftDisplay, ScoreDisplay, questionDisplay;
    CardView get_more_wickets;
    ProgressBar timeProgressDisplay;
    VideoView animationDisplay;

    /**
     * Starts at three. A wrong or too-slow answer removes one and each reward adds two; at zero or
     * below, the next GameAsync ends the game instead of asking a question.
     */
    int wicketsLeft = 3;
    /**
     * Runs scored in this session only; it is stored only indirectly, by raising highestScore.
     */
    int currentScore = 0;
    //level, music_state, highestScore
    private String sharedPrefFile, LEVEL_KEY, MUSIC_STATE_KEY, HIGHEST_SCORE_KEY;
    String level, music_state;
    /**
     * Loaded from preferences, raised whenever currentScore passes it, and written back after
     * every scored answer and at game over.
     */
    int highestScore;

    String score, question;
    Button option_01, option_02, option_03, option_04;

    String question_to_display;
    /**
     * upper_limit is the exclusive bound for random operands (10 on Easy, 100 on Medium),
     * false_answer is the exclusive bound for wrong options, and answer holds the correct result
     * for the current question.
     */
    int upper_limit, answer, false_answer, lower_limit;
    /**
     * time_needed is a deadline seven seconds after keepRecordOfTime runs, current_time is
     * refreshed by TimeAsyncTask, and question_start_time is stamped when a question is generated
     * and used to time the answer.
     */
    long current_time, time_needed, question_start_time;
    Random random;
    /**
     * Set at game over so onRewarded knows it must restart play rather than only add wickets.
     */
    boolean wickets_become_zero = false;
    /**
     * Set to false from an answer tap until the following animation ends, which freezes the time
     * bar; the completion listeners set it back to true.
     */
    boolean time_track_needed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameplay);

        sharedPrefFile = "com.galvetia.www.cricketgame";
        LEVEL_KEY = "LEVEL_KEY";
        MUSIC_STATE_KEY = "MUSIC_STATE_KEY";
        HIGHEST_SCORE_KEY = "HIGHEST_SCORE_KEY";

        wicketsLeftDisplay = findViewById(R.id.wickets);
        get_more_wickets = findViewById(R.id.wicketRewards);
        ScoreDisplay = findViewById(R.id.score);
        questionDisplay = findViewById(R.id.question);
        timeProgressDisplay = findViewById(R.id.timeProgress);
        option_01 = findViewById(R.id.option_01);
        option_02 = findViewById(R.id.option_02);
        option_03 = findViewById(R.id.option_03);
        option_04 = findViewById(R.id.option_04);
        animationDisplay = findViewById(R.id.animation_of_batting);

        // Preferences are read once here; defaults are "Easy" for level, "Sound (On)" for music
        // and 0 for the best score.
        mSharedPreferences = getSharedPreferences(sharedPrefFile, MODE_PRIVATE);
        preferencesEditor = mSharedPreferences.edit();
        level = mSharedPreferences.getString(LEVEL_KEY, "Easy");
        highestScore = mSharedPreferences.getInt(HIGHEST_SCORE_KEY, 0);
        music_state = mSharedPreferences.getString(MUSIC_STATE_KEY, "Sound (On)");

        // Score is shown as current over best, e.g. "0/42" at start when the stored best is 42.
        score = currentScore + "/" + highestScore;
        ScoreDisplay.setText(score);
        question = "START GAME";
        questionDisplay.setText(question);
        // Dashes fill the buttons until the first question; the buttons have no listeners yet, so
        // tapping them does nothing.
        option_01.setText("-");
        option_02.setText("-");
        option_03.setText("-");
        option_04.setText("-");
        wicketsLeftDisplay.setText(Integer.toString(wicketsLeft));


        // Initialises the Mobile Ads SDK before any of the ad requests below are made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registers this activity for rewarded-video events; without it onRewarded would never be
        // called.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Starts loading a rewarded video early so one may be ready by the time the player runs
        // out of wickets.
        loadRewardedVideoAd();

        // Rewarded-video button: it tops up the ads, plays the click sound, then shows the video
        // if one is ready.
        get_more_wickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ad loading is asynchronous, so a load started here finishes later; this tap can
                // show a video only if one was already loaded.
                if (!mRewardedVideoAd.isLoaded()) {
                    loadRewardedVideoAd();
                }
                if (!mInterstitialAd.isLoaded()) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    // The banner is refreshed together with the interstitial whenever the
                    // interstitial is not ready.
                    adView.loadAd(new AdRequest.Builder().build());
                }
                if (music_state.equals("Sound (On)")) {
                    // The previous click player is released before a new one is created, so
                    // repeated taps do not pile up MediaPlayer instances.
                    if (button_click != null) {
                        button_click.release();
                    }
                    button_click = MediaPlayer.create(GameplayActivity.this, R.raw.button_click);
                    button_click.start();
                }
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    Toast.makeText(GameplayActivity.this, "Video couldn't load, please try later", Toast.LENGTH_SHORT).show();
                }
            }
        });
        questionDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing its own listener makes the start tap one-shot; every later question is
                // started from an animation's completion listener.
                questionDisplay.setOnClickListener(null);
                animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.batting);
                animationDisplay.setKeepScreenOn(true);
                animationDisplay.start();
                animationDisplay.requestFocus();
                if (music_state.equals("Sound (On)")) {
                    if (button_click != null) {
                        button_click.release();
                    }
                    button_click = MediaPlayer.create(GameplayActivity.this, R.raw.button_click);
                    button_click.start();
                }
                // Easy runs easyGamePlay. Because the Medium test is a separate if, Easy also
                // reaches the else and calls hardGamePlay, whose body is empty. Medium runs
                // mediumGamePlay only.
                if (level.equals("Easy")) {
                    easyGamePlay();
                }
                if (level.equals("Medium")) {
                    mediumGamePlay();
                } else {
                    hardGamePlay();
                }
            }
        });
        // The intro clip plays as soon as the screen opens, before any tap.
        animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.intro);
        animationDisplay.setKeepScreenOn(true);
        animationDisplay.start();
        animationDisplay.requestFocus();
    }

    /**
     * Sets a deadline seven seconds from now, resets the bar and starts a TimeAsyncTask chain that
     * moves the bar toward that deadline.
     */
    private void keepRecordOfTime() {
        current_time = System.currentTimeMillis();
        time_needed = current_time + 7000;
        timeProgressDisplay.setProgress(0);
        TimeAsyncTask timeAsyncTask = new TimeAsyncTask();
        timeAsyncTask.execute();
    }

    /**
     * Easy operands are drawn from 0 to 9.
     */
    private void easyGamePlay() {
        upper_limit = 10;
        GameAsync game = new GameAsync();
        game.execute();
    }

    private void mediumGamePlay() {
        // Medium operands are drawn from 0 to 99.
        upper_limit = 100;
        GameAsync game = new GameAsync();
        game.execute();
    }

    /**
     * Has an empty body, so no question is started from here.
     */
    private void hardGamePlay() {
    }

    /**
     * Builds one question per run. onPreExecute and onPostExecute run on the UI thread, while
     * doInBackground writes answer, false_answer and question_to_display into activity fields that
     * onPostExecute then reads.
     */
    private class GameAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // The time bar and its task are touched on the UI thread, just before the question.
            keepRecordOfTime();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Answer time is measured from this stamp, taken when the question is generated rather
            // than when it is drawn on screen.
            question_start_time = System.currentTimeMillis();
            // A fresh Random is created for each question; onPostExecute reuses it to place the
            // answer and draw wrong options.
            random = new Random();
            // 0 adds, 1 subtracts, 2 multiplies and 3 divides, each with equal chance.
            int operator = random.nextInt(4);
            if (operator == 0) {
                //addition
                if (level.equals("Easy")) {
                    int number_01 = random.nextInt(upper_limit);
                    int number_02 = random.nextInt(upper_limit);
                    // The largest possible sum is 2 × (upper_limit − 1), e.g. 9 + 9 = 18 on Easy,
                    // so the bound of 20 lets wrong options cover every possible sum.
                    false_answer = 2 * upper_limit;
                    answer = number_01 + number_02;
                    question_to_display = number_01 + " + " + number_02;
                } else {
                    int number_01 = random.nextInt(upper_limit);
                    int number_02 = random.nextInt(upper_limit);
                    false_answer = 2 * upper_limit;
                    answer = number_01 + number_02;
                    question_to_display = number_01 + " + " + number_02;
                }
            } else if (operator == 1) {
                //subtraction
                if (level.equals("Easy")) {
                    int number_01 = random.nextInt(upper_limit);
                    int number_02 = random.nextInt(upper_limit);
                    // The difference is at most upper_limit − 1, so a bound of upper_limit covers
                    // every possible result.
                    false_answer = upper_limit;
                    if (number_01 > number_02) {
                        answer = number_01 - number_02;
                        question_to_display = number_01 + " - " + number_02;
                    } else {
                        answer = number_02 - number_01;
                        question_to_display = number_02 + " - " + number_01;
                    }
                } else {
                    int number_01 = random.nextInt(upper_limit);
                    int number_02 = random.nextInt(upper_limit);
                    false_answer = upper_limit;
                    // As on Easy, the larger operand goes first so the answer is never negative.
                    if (number_01 > number_02) {
                        answer = number_01 - number_02;
                        question_to_display = number_01 + " - " + number_02;
                    } else {
                        answer = number_02 - number_01;
                        question_to_display = number_02 + " - " + number_01;
                    }
                }
            } else if (operator == 2) {
                //multiplication
                if (level.equals("Easy")) {
                    int number_01 = random.nextInt(upper_limit);
                    int number_02 = random.nextInt(upper_limit);
                    // The largest product is (upper_limit − 1)², 81 on Easy, so wrong options fall
                    // between 0 and 80.
                    false_answer = (upper_limit - 1) * (upper_limit - 1);
                    answer = number_01 * number_02;
                    question_to_display = number_01 + " × " + number_02;
                } else {
                    int number_01 = random.nextInt(upper_limit);
                    int number_02 = random.nextInt(upper_limit);
                    false_answer = (upper_limit - 1) * (upper_limit - 1);
                    answer = number_01 * number_02;
                    question_to_display = number_01 + " × " + number_02;
                }
            } else if (operator == 3) {
                //division
                if (level.equals("Easy")) {
                    // Division is built backwards: the divisor is 1 to upper_limit so it is never
                    // zero, the quotient is drawn first, and the dividend is their product, so the
                    // division is always exact. For example, divisor 4 and quotient 7 give "28 ÷
                    // 4" with answer 7.
                    int number_01 = random.nextInt(upper_limit) + 1;
                    answer = random.nextInt(upper_limit);
                    int number_02 = number_01 * answer;
                    false_answer = upper_limit;
                    question_to_display = number_02 + " ÷ " + number_01;
                } else {
                    int number_01 = random.nextInt(upper_limit) + 1;
                    answer = random.nextInt(upper_limit);
                    int number_02 = number_01 * answer;
                    false_answer = upper_limit;
                    question_to_display = number_02 + " ÷ " + number_01;
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The game-over check runs when the next question would appear, so the final out's
            // animation plays before the game-over clip.
            if (wicketsLeft <= 0) {
                deregisterOnClickListeners();
                animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.game_over);
                animationDisplay.setKeepScreenOn(true);
                animationDisplay.start();
                animationDisplay.requestFocus();
                // An empty completion listener replaces the earlier one that started another
                // GameAsync, so the question loop stops here.
                animationDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                    }
                });
                wickets_become_zero = true;
                // The best score is stored only when it improved during this game.
                if (currentScore > highestScore) {
                    highestScore = currentScore;
                    preferencesEditor.putInt(HIGHEST_SCORE_KEY, highestScore);
                    preferencesEditor.apply();
                }
                questionDisplay.setText("---");
                option_01.setText("-");
                option_02.setText("-");
                option_03.setText("-");
                option_04.setText("-");
            } else {
                questionDisplay.setText(question_to_display);
                // The correct answer goes on a button chosen from 1 to 4; the value is final so
                // the four click listeners below can capture it.
                final int correct_answer_option = random.nextInt(4) + 1;
                switch (correct_answer_option) {
                    case 1:
                        option_01.setText(Integer.toString(answer));
                        // nextInt needs a positive bound, and each false_answer set above is
                        // positive for these limits. A draw equal to the answer is bumped by one,
                        // e.g. answer 12 and draw 12 show 13.
                        int a = random.nextInt(false_answer);
                        if (a == answer) {
                            a += 1;
                        }
                        int b = random.nextInt(false_answer);
                        if (b == answer) {
                            b += 1;
                        }
                        int c = random.nextInt(false_answer);
                        if (c == answer) {
                            c += 1;
                        }
                        option_02.setText(Integer.toString(a));
                        option_03.setText(Integer.toString(b));
                        option_04.setText(Integer.toString(c));
                        break;

                    case 2:
                        option_02.setText(Integer.toString(answer));
                        a = random.nextInt(false_answer);
                        if (a == answer) {
                            a += 1;
                        }
                        b = random.nextInt(false_answer);
                        if (b == answer) {
                            b += 1;
                        }
                        c = random.nextInt(false_answer);
                        if (c == answer) {
                            c += 1;
                        }
                        option_01.setText(Integer.toString(a));
                        option_03.setText(Integer.toString(b));
                        option_04.setText(Integer.toString(c));
                        break;
                    case 3:
                        option_03.setText(Integer.toString(answer));
                        a = random.nextInt(false_answer);
                        if (a == answer) {
                            a += 1;
                        }
                        b = random.nextInt(false_answer);
                        if (b == answer) {
                            b += 1;
                        }
                        c = random.nextInt(false_answer);
                        if (c == answer) {
                            c += 1;
                        }
                        option_01.setText(Integer.toString(a));
                        option_02.setText(Integer.toString(b));
                        option_04.setText(Integer.toString(c));
                        break;
                    case 4:
                        option_04.setText(Integer.toString(answer));
                        a = random.nextInt(false_answer);
                        if (a == answer) {
                            a += 1;
                        }
                        b = random.nextInt(false_answer);
                        if (b == answer) {
                            b += 1;
                        }
                        c = random.nextInt(false_answer);
                        if (c == answer) {
                            c += 1;
                        }
                        option_01.setText(Integer.toString(a));
                        option_03.setText(Integer.toString(b));
                        option_02.setText(Integer.toString(c));
                        break;
                }
                // Each button compares its own position with correct_answer_option; the four
                // listeners differ only in that number.
                option_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing all listeners first stops a second tap from scoring or costing
                        // a wicket twice before the next question; setting time_track_needed to
                        // false freezes the bar.
                        deregisterOnClickListeners();
                        time_track_needed = false;
                        if (correct_answer_option == 1) {
                            long time_took_temp = System.currentTimeMillis() - question_start_time;
                            // The cast applies before the division, so milliseconds are cut down
                            // to whole seconds: 1850 ms becomes 1, which scores four runs.
                            int time_took = (int) time_took_temp / 1000;
                            distributeScoreTimeWise(time_took);
                        } else {
                            // A wrong answer costs a wicket however fast it was. playerOut's
                            // completion starts the next GameAsync, which ends the game if wickets
                            // have run out.
                            wicketsLeft--;
                            wicketsLeftDisplay.setText(Integer.toString(wicketsLeft));
                            playerOut();
                        }
                    }
                });
                option_02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deregisterOnClickListeners();
                        time_track_needed = false;
                        if (correct_answer_option == 2) {
                            long time_took_temp = System.currentTimeMillis() - question_start_time;
                            int time_took = (int) time_took_temp / 1000;
                            distributeScoreTimeWise(time_took);
                        } else {
                            wicketsLeft--;
                            wicketsLeftDisplay.setText(Integer.toString(wicketsLeft));
                            playerOut();
                        }
                    }
                });
                option_03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deregisterOnClickListeners();
                        time_track_needed = false;
                        if (correct_answer_option == 3) {
                            long time_took_temp = System.currentTimeMillis() - question_start_time;
                            int time_took = (int) time_took_temp / 1000;
                            distributeScoreTimeWise(time_took);
                        } else {
                            wicketsLeft--;
                            wicketsLeftDisplay.setText(Integer.toString(wicketsLeft));
                            playerOut();
                        }
                    }
                });
                option_04.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deregisterOnClickListeners();
                        time_track_needed = false;
                        if (correct_answer_option == 4) {
                            long time_took_temp = System.currentTimeMillis() - question_start_time;
                            int time_took = (int) time_took_temp / 1000;
                            distributeScoreTimeWise(time_took);
                        } else {
                            wicketsLeft--;
                            wicketsLeftDisplay.setText(Integer.toString(wicketsLeft));
                            playerOut();
                        }
                    }
                });
                super.onPostExecute(aVoid);
            }
        }
    }

    /**
     * Polls the clock: doInBackground reads the time, and onPostExecute updates the bar on the UI
     * thread and starts a new instance, so the chain keeps polling.
     */
    private class TimeAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            current_time = System.currentTimeMillis();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Whole seconds left before the deadline. With 3500 ms left this is 3, and the
            // progress is 100 − 300 / 6 = 50; at 0 seconds left the bar reads 100.
            long displayTime = (time_needed - current_time) / 1000;
            // The bar is updated only while a question is awaiting an answer.
            if (time_track_needed) {
                timeProgressDisplay.setProgress(100 - (int) displayTime * 100 / 6);
            }
            TimeAsyncTask timeAsyncTask = new TimeAsyncTask();
            timeAsyncTask.execute();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Setting null listeners makes the four option buttons ignore taps until GameAsync sets new
     * listeners.
     */
    private void deregisterOnClickListeners() {
        option_01.setOnClickListener(null);
        option_02.setOnClickListener(null);
        option_03.setOnClickListener(null);
        option_04.setOnClickListener(null);
    }

    /**
     * Maps whole seconds to runs: 0 gives six, 1 gives four, 2–3 give two, 4 gives one, 5 gives
     * none, and 6 or more counts as out. The bar itself never ends a question; lateness is judged
     * only here, when the answer is tapped.
     */
    private void distributeScoreTimeWise(int time_took) {
        // Under one second, i.e. 0–999 ms.
        if (0 <= time_took && time_took < 1) {
            //level 1 six runs
            currentScore = currentScore + 6;
            if (currentScore > highestScore) {
                highestScore = currentScore;
            }
            // The display is refreshed with both numbers, since the best may have risen along with
            // the current score.
            score = currentScore + "/" + highestScore;
            ScoreDisplay.setText(score);
            score_animation(6);
        } else if (1 <= time_took && time_took < 2) {
            //level 2 four runs
            currentScore = currentScore + 4;
            if (currentScore > highestScore) {
                highestScore = currentScore;
            }
            score = currentScore + "/" + highestScore;
            ScoreDisplay.setText(score);
            score_animation(4);
        } else if (2 <= time_took && time_took < 4) {
            //level 3 two runs
            currentScore = currentScore + 2;
            if (currentScore > highestScore) {
                highestScore = currentScore;
            }
            score = currentScore + "/" + highestScore;
            ScoreDisplay.setText(score);
            score_animation(2);
        } else if (4 <= time_took && time_took < 5) {
            //level 4 one runs
            currentScore = currentScore + 1;
            if (currentScore > highestScore) {
                highestScore = currentScore;
            }
            score = currentScore + "/" + highestScore;
            ScoreDisplay.setText(score);
            score_animation(1);
        } else if (5 <= time_took && time_took < 6) {
            //level 5 no run
            score_animation(0);
        } else {
            //player out
            wicketsLeft--;
            wicketsLeftDisplay.setText(Integer.toString(wicketsLeft));
            playerOut();
        }
        // Writes the best score after every answer, even when it has not changed.
        preferencesEditor.putInt(HIGHEST_SCORE_KEY, highestScore);
        preferencesEditor.apply();
    }

    /**
     * Plays the out clip; its completion listener re-enables the bar and starts the next
     * GameAsync, which decides whether play continues.
     */
    private void playerOut() {
        animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.out);
        animationDisplay.setKeepScreenOn(true);
        animationDisplay.start();
        animationDisplay.requestFocus();
        animationDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                time_track_needed = true;
                GameAsync game = new GameAsync();
                game.execute();
            }
        });
    }

    /**
     * Picks the clip for the run count. Each branch's completion listener re-enables the time bar
     * and starts the next question. A run value other than 6, 4, 2, 1 or 0 plays nothing and so
     * starts no next question.
     */
    private void score_animation(int run) {
        if (run == 6) {
            animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.six);
            animationDisplay.setKeepScreenOn(true);
            animationDisplay.start();
            animationDisplay.requestFocus();
            animationDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    time_track_needed = true;
                    GameAsync game = new GameAsync();
                    game.execute();
                }
            });
        } else if (run == 4) {
            animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.four);
            animationDisplay.setKeepScreenOn(true);
            animationDisplay.start();
            animationDisplay.requestFocus();
            animationDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    time_track_needed = true;
                    GameAsync game = new GameAsync();
                    game.execute();
                }
            });
        } else if (run == 2) {
            animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.two);
            animationDisplay.setKeepScreenOn(true);
            animationDisplay.start();
            animationDisplay.requestFocus();
            animationDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    time_track_needed = true;
                    GameAsync game = new GameAsync();
                    game.execute();
                }
            });
        } else if (run == 1) {
            animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.one);
            animationDisplay.setKeepScreenOn(true);
            animationDisplay.start();
            animationDisplay.requestFocus();
            animationDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    time_track_needed = true;
                    GameAsync game = new GameAsync();
                    game.execute();
                }
            });
        } else if (run == 0) {
            animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.zero);
            animationDisplay.setKeepScreenOn(true);
            animationDisplay.start();
            animationDisplay.requestFocus();
            animationDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    time_track_needed = true;
                    GameAsync game = new GameAsync();
                    game.execute();
                }
            });
        }
    }

    /**
     * Requests a rewarded video for the ad unit; the result arrives later through the listener
     * methods below.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/2222222222",
                new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial only if one is already loaded, then closes the activity.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Game Saved", Toast.LENGTH_SHORT).show();
        if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // The rewarded-video object is told about lifecycle changes in step with the activity's
        // resume, pause and destroy.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Left empty, like the other empty listener methods: nothing in the game reacts to these
     * events.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Starts loading the next video as soon as one closes, so a later tap on the rewards button
     * can find one ready.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    /**
     * Adds two wickets whether or not the game was over; play in progress simply continues with
     * more wickets.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        wicketsLeft = wicketsLeft + 2;
        wicketsLeftDisplay.setText(Integer.toString(wicketsLeft));
        // 2 wickets are given as the reward here
        if (wickets_become_zero) {
            wickets_become_zero = false;
            animationDisplay.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.batting);
            animationDisplay.setKeepScreenOn(true);
            animationDisplay.start();
            animationDisplay.requestFocus();
            animationDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The new GameAsync now sees wicketsLeft above zero and asks a question
                    // instead of ending the game.
                    GameAsync game = new GameAsync();
                    game.execute();
                }
            });
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load is ignored; the next tap on the rewards button starts another load.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
