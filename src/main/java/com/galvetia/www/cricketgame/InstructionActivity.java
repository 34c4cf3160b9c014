/*
 * Builds the static how-to-play screen by loading its layout and filling a single text view with
 * the rule text: one setText call followed by three appends, in order.
 */
package com.galvetia.www.cricketgame;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class InstructionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);

        TextView howToPlay=findViewById(R.id.how_to_play);

        // setText replaces any text the layout gave the view, so it must come before the appends
        // below or they would be wiped out.
        howToPlay.setText("Choose among the two levels viz, easy and medium from the settings, " +
                "that decides the question level you are asked.You will get a total 6 seconds time " +
                "to solve a particular problem, and if you fail to solve or if your solution is" +
                " incorrect you loose a wicket.\n");

        howToPlay.append("\nTo increase the wicket count click on the Wicket text in the " +
                "game play area, you will get a reward of 2 extra wickets each time you see a " +
                "video.\n"
        );

        // Each band's lower bound is exclusive and its upper bound inclusive, so a time of exactly
        // 2 s falls in the 4-run band, not the 2-run band.
        howToPlay.append("\nTime-wise score are shown as follows:\n" +
                "0 s < time <= 1 s -> 6 run\n" +
                "1 s < time <= 2 s -> 4 run\n" +
                "2 s < time <= 4 s -> 2 run\n" +
                "4 s < time <= 5 s -> 1 run\n" +
                "5 s < time <= 6 s -> 0 run\n"
        );

        howToPlay.append("\nAll the best calculating!\n");

    }
}
