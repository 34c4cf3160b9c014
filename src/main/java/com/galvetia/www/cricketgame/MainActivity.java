/*
 * Serves as the menu screen: four text views each play a short click sound, when the stored sound
 * setting allows it, and then open another screen. The sound setting lives in a private
 * preferences file that SettingActivity writes under the same file name and key. This activity
 * only reads the setting, once in onCreate and again in onStart, so a change made on the settings
 * screen is seen on return. All four listeners share one MediaPlayer field and release the
 * previous player before creating the next.
 */
package com.galvetia.www.cricketgame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the most recent click player, one instance for all four buttons, so a quick second tap
     * releases the first sound before it finishes.
     */
    private MediaPlayer button_click_sound;

    /**
     * The file name and key must match those in SettingActivity, or the two screens would read and
     * write separate values.
     */
    private String sharedPrefFile="com.galvetia.www.cricketgame";
    private String MUSIC_STATE_KEY="MUSIC_STATE_KEY";

    /**
     * Compared by exact string in every listener, so any stored value other than "Sound (On)"
     * silences the clicks.
     */
    String music_state="Sound (On)";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences sharedPreferences=getSharedPreferences(
                sharedPrefFile,
                Context.MODE_PRIVATE);

        // When no value has been saved yet, such as on first launch, sound is treated as on.
        music_state = sharedPreferences.getString(MUSIC_STATE_KEY, "Sound (On)");

        TextView play=findViewById(R.id.play);
        TextView settings=findViewById(R.id.settings);
        TextView moreApps=findViewById(R.id.moreApps);
        TextView playingInstruction=findViewById(R.id.instruction);


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Play music
                if(music_state.equals("Sound (On)")) {
                    // release frees the earlier player's resources; without it, each tap would
                    // leave another player allocated.
                    if(button_click_sound != null) {
                        button_click_sound.release();
                    }
                    button_click_sound = MediaPlayer.create(MainActivity.this, R.raw.button_click);
                    button_click_sound.start();
                }

                //Start the activity
                Intent gameplayActivity=new Intent(MainActivity.this, GameplayActivity.class);
                // This activity stays on the back stack, so pressing back returns here, and
                // onStart then reloads the sound setting.
                startActivity(gameplayActivity);
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Play music
                if(music_state.equals("Sound (On)")) {
                    if(button_click_sound != null) {
                        button_click_sound.release();
                    }
                    button_click_sound = MediaPlayer.create(MainActivity.this, R.raw.button_click);
                    button_click_sound.start();
                }

                //Start the activity
                Intent settingsActivity=new Intent(MainActivity.this, SettingActivity.class);
                startActivity(settingsActivity);
            }
        });

        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Play music
                if(music_state.equals("Sound (On)")) {
                    if(button_click_sound != null) {
                        button_click_sound.release();
                    }
                    button_click_sound = MediaPlayer.create(MainActivity.this, R.raw.button_click);
                    button_click_sound.start();
                }

                //Start the activity
                Intent moreAppsActivity=new Intent(MainActivity.this, MoreAppsActivity.class);
                startActivity(moreAppsActivity);
            }
        });

        playingInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Play music
                if(music_state.equals("Sound (On)")) {
                    if(button_click_sound != null) {
                        button_click_sound.release();
                    }
                    button_click_sound = MediaPlayer.create(MainActivity.this, R.raw.button_click);
                    button_click_sound.start();
                }

                //Start the activity
                Intent intent= new Intent(MainActivity.this,InstructionActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        SharedPreferences sharedPreferences=getSharedPreferences(
                sharedPrefFile,
                Context.MODE_PRIVATE);

        // onStart runs after onCreate and again each time the screen comes back into view, for
        // example after leaving the settings screen, so a sound toggle made there takes effect on
        // the next click here.
        music_state = sharedPreferences.getString(MUSIC_STATE_KEY, "Sound (On)");
    }
}
