/*
 * Builds each screen straight from its class and checks the intents its taps start, read from the
 * shadow activity instead of launched. Host.clicks() counts the click sounds since its last call,
 * so each check sees only its own tap. The sound setting is changed on one screen and checked on
 * another, through the preferences both share.
 */
package com.galvetia.www.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home menu and the two screens that only show things: Instructions and More apps. */
public class MenuTest extends Host {

    @Test
    public void eachMenuEntryClicksAndOpensItsScreen() {
        // One menu serves every tap, and each started intent is taken off the queue, so the next
        // check sees the next tap's intent.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.play, R.id.settings, R.id.moreApps, R.id.instruction};
        Class<?>[] screens = {GameplayActivity.class, SettingActivity.class, MoreAppsActivity.class, InstructionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // Sound is on by default, so each tap plays exactly one click.
            assertEquals(1, clicks());
        }
    }

    @Test
    public void menuIsSilentAfterSoundIsTurnedOffInSettings() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        // The menu is stopped while settings turns the sound off, then restarted and resumed, as
        // when the user goes back to it.
        menu.pause().stop();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.musicState).performClick();
        settings.pause().stop().destroy();
        menu.restart().resume();
        // Discards the settings tap's click, so only the play tap is counted.
        clicks();
        menu.get().findViewById(R.id.play).performClick();
        assertEquals(0, clicks());
    }

    @Test
    public void instructionsShowTheRules() {
        InstructionActivity screen = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        String rules = ((TextView) screen.findViewById(R.id.how_to_play)).getText().toString();
        assertTrue(rules.contains("6 seconds") && rules.contains("2 extra wickets") && rules.contains("5 s < time <= 6 s -> 0 run"));
        assertTrue(rules.endsWith("All the best calculating!\n"));
    }

    @Test
    public void moreAppsOpensStorePagesAndFeedbackMail() {
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.music_stock)).getText().toString()
                .startsWith("Music Stock - An ideal app for music lover\nThe best collection"));
        assertTrue(((TextView) screen.findViewById(R.id.since_my_birth)).getText().toString()
                .startsWith("Since My Birth - Facts and Figures\nGet ready"));

        // Each store link plays one click and starts a VIEW intent with the page's address.
        screen.findViewById(R.id.music_stock_google_play).performClick();
        assertEquals(1, clicks());
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.www.musicstockv02", store.getDataString());
        screen.findViewById(R.id.since_my_birth_google_play).performClick();
        assertEquals(1, clicks());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.www.factsandfigures"),
                shadowOf(screen).getNextStartedActivity().getData());

        screen.findViewById(R.id.contactMe).performClick();
        assertEquals(1, clicks());
        // The contact entry starts a chooser whose EXTRA_INTENT holds the SENDTO mail intent with
        // subject and text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send email...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Compares scheme and scheme-specific part, so the check ignores any other parts of the
        // mail URI.
        assertEquals("mailto:developer@mail.example", mail.getData().getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        assertEquals("Cricket Game Feedback!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Message: ", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
