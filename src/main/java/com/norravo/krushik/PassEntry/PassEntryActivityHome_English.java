/*
 * English pass-entry home screen that sets fixed footer, title and description text and wires
 * three taps. Two layout rows open the two English registration screens. The share icon copies
 * title, description and the app's store link into shareText before share() sends it through a
 * chooser. It has no payment row and no blinking badge.
 */
package com.norravo.krushik.PassEntry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norravo.krushik.R;

public class PassEntryActivityHome_English extends AppCompatActivity {
    String shareText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_entry_home_english);

        TextView msg=findViewById(R.id.msg);
        msg.setText("© Design & Developed by\n" +
                "Example Softworks\n\n" +
                "Example Street 1, Example City, 000 000");

        // clickhere opens PassEntryActivityNondani_English; clickhere2, found below, opens
        // PassEntryActivityNondani_English_New.
        final LinearLayout nondani=(LinearLayout)findViewById(R.id.clickhere);



        final TextView desc=(TextView)findViewById(R.id.desc);
        final TextView title=(TextView)findViewById(R.id.title);

        title.setText("“Krushik Expo 2020”\n" +
                " Date: 16 to 19 Jan 2020\n" +
                " Place: KVK, Baramati");
        desc.setText("!!!Get special discount on registering through \n" +
                "Krushik App!!!\n\n"+
                "50% Discount (Discounted registration fee of Rs.25 /-) – 17th Oct. to 30th November 2019 \n" +
                "20% Discount (Discounted registration fee of Rs.40 /-) – 1st Dec. 2019 to 15th January 2020 \n\n"+
                "Avoid the crowd at the time of exhibition and save your time and money.\n\n" +
                "Take benefit of discount immediately by registering your name at the following link.");

        final LinearLayout nondaniEnglishNew=(LinearLayout)findViewById(R.id.clickhere2);


        ImageView share=(ImageView)findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at tap time from the views' current text, with each piece joined by a
                // newline, so share() must run after this assignment.
                shareText=title.getText().toString()+"\n"+desc.getText().toString()+"\n"+"https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                share();
            }
        });

        nondaniEnglishNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(PassEntryActivityHome_English.this,PassEntryActivityNondani_English_New.class);
                startActivity(i);
            }
        });

        nondani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(PassEntryActivityHome_English.this,PassEntryActivityNondani_English.class);
                startActivity(i);
            }
        });


    }
    /**
     * Sends shareText as a plain-text ACTION_SEND with an empty subject, wrapped in a chooser
     * titled "Share via".
     */
    public void share()
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(share, "Share via"));
    }

}
