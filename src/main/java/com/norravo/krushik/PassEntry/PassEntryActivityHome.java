package com.norravo.krushik.PassEntry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norravo.krushik.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class PassEntryActivityHome extends AppCompatActivity {
    SearchableSpinner spinner;
    String shareText;
    private String logTag = "MainActivity";

    /**
     * These values fill the pa, pn, tn, am and cu query parameters, in that order, of the link
     * built in the pay row handler.
     */
    String upiId = "example@upi";
    String payeeName = "Example Payee";
    String transactionNote = "Test for Deeplinking";
    String amount = "1";
    String currency = "INR";
    // Fades the view in and out in an endless loop.
    private void blinkView(final TextView view) {
        // a1 fades in and a2 fades out. Each waits 1500 ms and then runs for 500 ms, and each
        // one's end starts the other, so one full blink cycle takes 4000 ms.
        Animation a1 = new AlphaAnimation(0.0f, 1.0f);
        a1.setDuration(500);
        a1.setStartOffset(1500);
        final Animation a2 = new AlphaAnimation(1.0f, 0.0f);
        a2.setDuration(500);
        a2.setStartOffset(1500);
        a1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(a2);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        a2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {   }
            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(a1);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {   }
        });
        // The loop starts with the fade-out, so the badge stays visible for the first 1.5 s.
        view.startAnimation(a2);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_entry_home);
        TextView msg=findViewById(R.id.msg);
        msg.setText("© Design & Developed by\n" +
                "Example Softworks\n\n" +
                "Example Street 1, Example City, 000 000");

        spinner=(SearchableSpinner)findViewById(R.id.spinner_recordtype);


        final TextView desc=(TextView)findViewById(R.id.desc);
        final TextView title=(TextView)findViewById(R.id.title);
        TextView badge=(TextView) findViewById(R.id.tvBadge);
        this.blinkView(badge);

        title.setText("“कृषिक २०२०”\n" +
                " दि. १६ ते १९ जानेवारी २०२०\n" +
                "  स्थळ: कृषी विज्ञान केंद्र, बारामती");
        desc.setText("!!!कृषिक अॅपद्वारे नोंदणी करून प्रदर्शनासाठी मिळवा खास सवलत!!!\n\n" +
                "५०% सवलत (सवलत नोंदणी शुल्क रु.२५/-) -\n" +
                " १७ ऑक्टोबर ते ३० नोव्हेंबर २०१९\n" +
              "२०% सवलत (सवलत नोंदणी शुल्क रु.४०/-) -\n" +
                " १ डिसेंबर २०१९ ते १५ जानेवारी २०२०\n\n" +
                "प्रदर्शन प्रवेशाच्या वेळी गर्दी टाळा आणि वेळ वाचवा.\n\n" +
                "पुढे दिलेल्या लिंकवरून त्वरित आपली नोंदणी करून सवतीचा लाभ घ्यावा");


        final LinearLayout nondani=(LinearLayout)findViewById(R.id.clickhere);

        final LinearLayout nondanimarathi=(LinearLayout)findViewById(R.id.clickhere2);

        LinearLayout payNow=(LinearLayout)findViewById(R.id.clickhere3);

        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the BHIM UPI app, send the user to its store page; otherwise start a UPI payment.
                if(!isPackageInstalled("in.org.npci.upiapp")){
                    Log.d("UpiApp", "Not Installed");
                    try{
                        // The market: URI opens the store app. If no activity can handle it,
                        // ActivityNotFoundException drops to the web listing below.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"in.org.npci.upiapp")));
                    }catch (ActivityNotFoundException anfe){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+"in.org.npci.upiapp")));
                    }
                }   else{
                    // Values are joined as they stand, e.g. amount "1" and currency "INR" end the
                    // query with &am=1&cu=INR.
                    Uri uri = Uri.parse("upi://pay?pa="+upiId+"&pn="+payeeName+"&tn="+transactionNote+"&am="+amount+"&cu="+currency);
                    Log.d(logTag, "onClick: uri: "+uri);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // onActivityResult only logs request code 1; it judges the outcome from the
                    // response extra alone.
                    startActivityForResult(intent, 1);
                    Log.d("UpiApp", "Yes Installed");
                }
            }
        });

        ImageView share=(ImageView)findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from the views at tap time and joined with newlines, with the
                // store link last. share() relies on this field being set first.
                shareText=title.getText().toString()+"\n"+desc.getText().toString()+"\n"+"https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                share();
            }
        });

        nondanimarathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(PassEntryActivityHome.this,PassEntryActivityNondani_Marathi_New.class);
                startActivity(i);
            }
        });

        nondani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(PassEntryActivityHome.this,PassEntryActivityNondani.class);
                startActivity(i);
            }
        });


    }

    /**
     * Sends shareText as plain text with an empty subject through a system chooser titled "Share
     * via".
     */
    public void share()
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(share, "Share via"));
    }
    /**
     * getPackageInfo throws NameNotFoundException when no package has this name, and that becomes
     * false. The returned info is never used.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(logTag, "onActivityResult: requestCode: "+requestCode);
        Log.d(logTag, "onActivityResult: resultCode: "+resultCode);
        // When data is null, no toast appears. Otherwise the response extra is lowercased and
        // searched for "success": "Status=SUCCESS" gives the success toast, while a missing extra
        // or "status=failure" gives "Payment Failed".
        if (data != null) {
            Log.d(logTag, "onActivityResult: data: "+data.getStringExtra("response"));
            if(data.getStringExtra("response") != null && data.getStringExtra("response").toLowerCase().contains("SUCCESS".toLowerCase()))
                Toast.makeText(this, "Payment Successful", Toast.LENGTH_SHORT).show();
                else
                Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();
        }
    }

}
