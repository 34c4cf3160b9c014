/*
 * Checks that the settings toggles store exactly the text they show, under LEVEL_KEY and
 * MUSIC_STATE_KEY, and that a game opened afterwards takes up the stored level. Robolectric resets
 * preferences between tests, so each test starts from "Easy" and "Sound (On)".
 */
package com.galvetia.www.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends Host {

    /**
     * The same preference file GameplayTest writes the level to.
     */
    private final SharedPreferences stored = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.galvetia.www.cricketgame", Context.MODE_PRIVATE);

    @Test
    public void levelTogglesIsStoredAndSetsTheGameplayLevel() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView level = settings.findViewById(R.id.selectLevel);
        assertEquals("Easy", level.getText().toString());
        level.performClick();
        assertEquals("Medium", level.getText().toString());
        assertEquals("Medium", stored.getString("LEVEL_KEY", null));

        GameplayActivity game = Robolectric.buildActivity(GameplayActivity.class).setup().get();
        game.findViewById(R.id.question).performClick();
        work();
        // Medium gives an upper limit of 100; the limit is set once the game starts, after the
        // question tap and work().
        assertEquals(100, game.upper_limit);

        level.performClick();
        assertEquals("Easy", level.getText().toString());
        assertEquals("Easy", stored.getString("LEVEL_KEY", null));
    }

    @Test
    public void soundTogglesAndOnlyTheTapThatTurnsItOffClicks() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView sound = settings.findViewById(R.id.musicState);
        assertEquals("Sound (On)", sound.getText().toString());
        sound.performClick();
        assertEquals("Sound (Off)", sound.getText().toString());
        assertEquals("Sound (Off)", stored.getString("MUSIC_STATE_KEY", null));
        // A tap clicks only if sound is on when it is handled. The tap that turns sound off still
        // clicks; the level tap and the tap turning it back on don't.
        assertEquals(1, clicks());

        settings.findViewById(R.id.selectLevel).performClick();
        assertEquals(0, clicks());
        sound.performClick();
        assertEquals("Sound (On)", sound.getText().toString());
        assertEquals("Sound (On)", stored.getString("MUSIC_STATE_KEY", null));
        assertEquals(0, clicks());
    }

    @Test
    public void removeAdsOnlyTellsItIsUnavailable() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.removeAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Settings currently unavailable", ShadowToast.getTextOfLatestToast());
        // Remove-ads only shows the toast and writes neither setting.
        assertFalse(stored.getAll().containsKey("LEVEL_KEY") || stored.getAll().containsKey("MUSIC_STATE_KEY"));
    }
}
