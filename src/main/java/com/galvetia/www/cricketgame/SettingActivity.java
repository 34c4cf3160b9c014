/*
 * Lets the player switch the game level between Easy and Medium and turn click sounds on or off,
 * saving both in the private preferences file that the menu screen also reads. onCreate loads both
 * values, with defaults "Easy" and "Sound (On)", shows them as label texts and wires each label to
 * a handler. The level and sound handlers choose the next value from the label's current text,
 * write it through the single editor made in onCreate and apply it. The in-memory music_state
 * decides whether a click sound plays.
 */
package com.galvetia.www.cricketgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SettingActivity extends AppCompatActivity {

    MediaPlayer button_click_sound;

    TextView level_setting;
    TextView music_on_off;
    TextView remove_ads;

    private String level;
    private String music_state;

    private String sharedPrefFile="com.galvetia.www.cricketgame";
    private String LEVEL_KEY="LEVEL_KEY";
    private String MUSIC_STATE_KEY="MUSIC_STATE_KEY";

    /**
     * One editor serves the whole activity; each handler puts a value and applies it right away,
     * so changes are saved as they are made, not on exit.
     */
    private SharedPreferences.Editor preferencesEditor;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        mSharedPreferences = getSharedPreferences(sharedPrefFile,
                Context.MODE_PRIVATE);
        preferencesEditor = mSharedPreferences.edit();

        level_setting=findViewById(R.id.selectLevel);
        music_on_off=findViewById(R.id.musicState);
        remove_ads=findViewById(R.id.removeAds);

        level = mSharedPreferences.getString(LEVEL_KEY,"Easy");
        // The label text drives the toggle in levelSelector, so it must be set here from the
        // stored value.
        level_setting.setText(level);

        music_state = mSharedPreferences.getString(MUSIC_STATE_KEY,"Sound (On)");
        music_on_off.setText(music_state);

        level_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelSelector();
            }
        });

        music_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAndSetMusic();
            }
        });

        remove_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeAds();
            }
        });
    }

    //Selects the level of game play
    private void levelSelector(){
        if(music_state.equals("Sound (On)")) {
            if(button_click_sound != null) {
                button_click_sound.release();
            }
            button_click_sound = MediaPlayer.create(SettingActivity.this, R.raw.button_click);
            button_click_sound.start();
        }

        // Reads the label rather than the level field, which is set only in onCreate and not
        // updated by this method.
        String currentLevel=level_setting.getText().toString();

        // A label reading anything other than exactly "Medium" or "Easy" changes nothing, and the
        // apply below then saves no new value.
        if(currentLevel.equals("Medium")){
            level_setting.setText("Easy");
            preferencesEditor.putString(LEVEL_KEY,"Easy");
        }else if(currentLevel.equals("Easy")){
            level_setting.setText("Medium");
            preferencesEditor.putString(LEVEL_KEY,"Medium");
        }

        // apply updates the in-memory preferences at once and writes to disk in the background
        // without blocking the UI thread.
        preferencesEditor.apply();
    }

    //Toggles and sets music state
    private void toggleAndSetMusic(){
        // The sound check runs before the toggle, so turning sound off still plays one last click,
        // while turning it on plays none.
        if(music_state.equals("Sound (On)")) {
            if(button_click_sound != null) {
                button_click_sound.release();
            }
            button_click_sound = MediaPlayer.create(SettingActivity.this, R.raw.button_click);
            button_click_sound.start();
        }

        // Any label text other than "Sound (On)" falls to the else branch and turns sound on.
        if(music_on_off.getText().toString().equals("Sound (On)")){
            music_on_off.setText("Sound (Off)");
            preferencesEditor.putString(MUSIC_STATE_KEY,"Sound (Off)");
            // The field is updated along with the label, so later clicks on this screen follow the
            // new state without rereading preferences.
            music_state="Sound (Off)";
        }else {
            music_on_off.setText("Sound (On)");
            preferencesEditor.putString(MUSIC_STATE_KEY, "Sound (On)");
            music_state = "Sound (On)";
        }

        preferencesEditor.apply();
    }

    private void removeAds(){
        if(music_state.equals("Sound (On)")) {
            if(button_click_sound != null) {
                button_click_sound.release();
            }
            button_click_sound = MediaPlayer.create(SettingActivity.this, R.raw.button_click);
            button_click_sound.start();
        }

        // Only a short message is shown; no preference is changed.
        Toast.makeText(SettingActivity.this,
                "Settings currently unavailable",
                Toast.LENGTH_SHORT)
                .show();
    }
}
