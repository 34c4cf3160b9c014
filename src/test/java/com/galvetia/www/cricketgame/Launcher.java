/*
 * Runs the app as a JUnit test, so RobolectricTestRunner supplies the Android environment. The one
 * test keeps a stack of activity controllers whose top is the screen in front. Each input line
 * acts on that activity, and settle() then runs pending work. After that it pushes screens the app
 * starts in its own package, prints intents for outside apps, pops a finishing screen and resumes
 * the one below, reports new toasts and click sounds, and prints every visible view that has an
 * id.
 */
package com.galvetia.www.cricketgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * The app's start. Robolectric is its Android host here, and this does the host's part: it
 * launches MainActivity, then reads one command a line from standard input and prints the screen
 * after each:
 *   tap <id name>   taps that view of the current screen
 *   back            presses back
 *   end             the clip that is playing has ended
 */
public class Launcher extends Host {

    /**
     * Pushed when the app starts one of its own activities and popped when the front one finishes;
     * empty means the app has closed.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Toasts already reported, so each settle prints only the latest toast and only when the count
     * has grown.
     */
    private int toasts;

    public static void main(String[] args) {
        // Failures go to standard error with their traces, and the exit status is 1 unless the run
        // succeeded.
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reading stops at end of input or once the last screen has closed.
        for (String line; (line = in.readLine()) != null && !screens.isEmpty(); ) {
            // A blank line splits to a single empty word and falls through to the help text.
            String[] words = line.trim().split("\\s+");
            Activity activity = screens.peek().get();
            if (words[0].equals("tap") && words.length == 2) {
                // getIdentifier returns 0 for an unknown name; a known id that isn't on this
                // screen also leaves view null.
                int id = activity.getResources().getIdentifier(words[1], "id", activity.getPackageName());
                View view = id == 0 ? null : activity.findViewById(id);
                if (view == null) {
                    System.out.println("no view " + words[1] + " on this screen");
                    continue;
                }
                view.performClick();
            } else if (words[0].equals("back")) {
                activity.onBackPressed();
            } else if (words[0].equals("end")) {
                VideoView video = activity.findViewById(R.id.animation_of_batting);
                if (video == null || !video.isPlaying()) {
                    System.out.println("no clip is playing");
                    continue;
                }
                // Stops the view, then calls its completion listener by hand as a finished clip
                // would; a view with no listener is only stopped.
                video.stopPlayback();
                if (shadowOf(video).getOnCompletionListener() != null) {
                    shadowOf(video).getOnCompletionListener().onCompletion(null);
                }
            } else {
                System.out.println("commands: tap <id name>, back, end");
                continue;
            }
            settle();
        }
    }

    /** Lets the work a command started run, follows the screens, then prints the current one. */
    private void settle() throws Exception {
        work();
        Activity activity = screens.peek().get();
        // Drains every start request of the front activity. Targets in this package stop the
        // current screen and push a new one, built with the same intent so its extras arrive;
        // others, like web pages or a mail chooser, are only described.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                screens.peek().pause().stop();
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                screens.push(Robolectric.buildActivity(screen, intent).setup());
            } else {
                System.out.println("started: " + describe(intent));
            }
        }
        // A finishing screen is destroyed, and the one below is restarted, resumed and made
        // visible as if the user had returned to it.
        if (activity.isFinishing()) {
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) {
                screens.peek().restart().resume().visible();
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // clicks() counts players playing since its last call and then forgets them, so each click
        // is printed once.
        for (int click = clicks(); click > 0; click--) {
            System.out.println("sound: click");
        }
        if (screens.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.println("== " + screens.peek().get().getClass().getSimpleName());
        print(screens.peek().get().findViewById(android.R.id.content));
    }

    private void print(View view) {
        // Returning here also skips every child of a hidden view.
        if (!view.isShown()) {
            return;
        }
        // Views without an id and the content root print nothing, but their children are still
        // visited.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            String shown = "";
            if (view instanceof TextView) {
                shown = ((TextView) view).getText().toString();
            } else if (view instanceof ProgressBar) {
                shown = "progress " + ((ProgressBar) view).getProgress();
            } else if (view instanceof VideoView && shadowOf((VideoView) view).getVideoPath() != null) {
                // The path's last segment is the raw resource id as a number, so a path ending in
                // the id of R.raw.batting prints "clip batting".
                String clip = Uri.parse(shadowOf((VideoView) view).getVideoPath()).getLastPathSegment();
                shown = "clip " + view.getResources().getResourceEntryName(Integer.parseInt(clip));
            }
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Gives the action, the data if any, then each extra as key=value. An Intent extra, such as a
     * chooser's wrapped intent, is described recursively in brackets, and a null action prints as
     * "null".
     */
    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new ArrayList<String>() : extras.keySet()) {
            Object value = extras.get(key);
            text.append(", ").append(key).append("=").append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
        }
        return text.toString();
    }
}
