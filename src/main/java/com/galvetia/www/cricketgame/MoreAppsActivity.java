/*
 * Shows a screen that describes two other apps and offers a feedback link. Each of three clickable
 * text views plays a click sound and then hands off to another app through an implicit intent. Two
 * of them open store listings by web address, and the third opens an email chooser with a
 * prefilled subject and body. Unlike the menu and settings screens, this screen does not read the
 * stored sound setting, so its click sound plays either way.
 */
package com.galvetia.www.cricketgame;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MoreAppsActivity extends AppCompatActivity {

    /**
     * Shared by the three listeners; each tap releases the prior player before creating a new one,
     * so at most one is held at a time.
     */
    MediaPlayer button_click_sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        TextView musicStock=findViewById(R.id.music_stock);
        TextView sinceMyBirth=findViewById(R.id.since_my_birth);
        TextView musicStock_playStore=findViewById(R.id.music_stock_google_play);
        TextView sinceMyBirth_playStore=findViewById(R.id.since_my_birth_google_play);
        TextView contactMe=findViewById(R.id.contactMe);

        //Setting text for music Stock
        musicStock.setText("Music Stock - An ideal app for music lover\n");
        musicStock.append("The best collection of immense instrumental music including bollywood" +
                " music and miscellaneous music");

        //Setting text for Since My Birth
        sinceMyBirth.setText("Since My Birth - Facts and Figures\n");

        sinceMyBirth.append("Get ready to get some mind blowing statistics, along with your inborn " +
                "characteristic traits");

        musicStock_playStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Play click sound
                if (button_click_sound != null) {
                    button_click_sound.release();
                }
                button_click_sound = MediaPlayer.create(MoreAppsActivity.this, R.raw.button_click);
                button_click_sound.start();

                //Open MUsic Stock app in play store
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.www.musicstockv02"));
                startActivity(intent);
            }
        });

        sinceMyBirth_playStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (button_click_sound != null) {
                    button_click_sound.release();
                }
                button_click_sound = MediaPlayer.create(MoreAppsActivity.this, R.raw.button_click);
                button_click_sound.start();

                //Open Facts and figures app in play store
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.www.factsandfigures"));
                startActivity(intent);
            }
        });

        contactMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (button_click_sound != null) {
                    button_click_sound.release();
                }
                button_click_sound = MediaPlayer.create(MoreAppsActivity.this, R.raw.button_click);
                button_click_sound.start();

                //Send feedback
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","developer@mail.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Cricket Game Feedback!");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Message: ");
                // createChooser shows the app picker every time instead of reusing a remembered
                // default app.
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
        });
    }
}
