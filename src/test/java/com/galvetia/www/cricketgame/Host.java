package com.galvetia.www.cricketgame;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's part, shared by the launcher and the tests: media that plays, and AsyncTasks run
 * by hand, since TimeAsyncTask reschedules itself for ever.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    final PausedExecutorService background = new PausedExecutorService();
    private final List<MediaPlayer> sounds = new ArrayList<>();

    @Before
    public void host() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Lets the work started so far run: two rounds of the AsyncTasks and the main looper. */
    void work() {
        for (int round = 0; round < 2; round++) {
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The click sounds that began playing since the last call. */
    int clicks() {
        int playing = 0;
        for (MediaPlayer sound : sounds) {
            if (sound.isPlaying()) {
                playing++;
            }
        }
        sounds.clear();
        return playing;
    }
}
