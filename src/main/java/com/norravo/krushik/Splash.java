/*
 * Shows a pulsing logo, then opens OnStart after a delay that depends on whether a user id is
 * stored. On create it requests runtime permissions on API 23 and above, then schedules a Timer.
 * The delay is 3 seconds when getUserForTra returns anything other than its "UserIDForTra"
 * default, and 10 seconds otherwise. In both cases the logo's alpha loops from 1 to 0.4 and back
 * every 1.4 seconds. onDestroy cancels the timer and the animation, so nothing fires after the
 * activity is gone.
 */
package com.norravo.krushik;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.norravo.krushik.home.OnStart;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {

    private static String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS
    };

    /**
     * Shared by both delay paths; the scheduled task and onDestroy both cancel it.
     */
    Timer timer; //create Timer Object
    /**
     * Assigned only in the no-user branch; the other branch uses a local MyTimerTask1 of the same
     * name.
     */
    MyTimerTask timerTask; //TimerTask
    Sharedpreferances preferences;
    ImageView logoImage;
    /**
     * Kept so onDestroy can stop the looping animation.
     */
    AnimatorSet logoAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        preferences = new Sharedpreferances(this);
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // Runtime permission requests apply from API 23; older versions grant manifest
                // permissions at install.
                new Permission().requestPermissions();
            }
            logoImage = (ImageView) findViewById(R.id.myanimation);
            // A value other than the getter's default means a user id was saved earlier.
            if (!preferences.getUserForTra().toString().equals("UserIDForTra")) {
                timer = new Timer();
                MyTimerTask1 timerTask = new MyTimerTask1();
                // The task runs after 3000 ms on the Timer's own thread.
                timer.schedule(timerTask, 3000);
                // onCreate already runs on the main thread, so this Runnable runs immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ObjectAnimator dimAnimator = ObjectAnimator.ofFloat(logoImage, "alpha", 1f, 0.4f);
                        dimAnimator.setDuration(700);
                        final ObjectAnimator brightenAnimator = ObjectAnimator.ofFloat(logoImage, "alpha", 0.4f, 1f);
                        brightenAnimator.setDuration(700);
                        final AnimatorSet animatorSet = new AnimatorSet();
                        // Dims first, then brightens, 700 ms each, for a 1400 ms cycle.
                        animatorSet.play(brightenAnimator).after(dimAnimator);
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Restarting on end makes the pulse loop until the listeners are
                                // removed.
                                animatorSet.start();
                            }
                        });
                        logoAnimator = animatorSet;
                        animatorSet.start();
                    }
                });

            } else {
                timer = new Timer();
                timerTask = new MyTimerTask();
                // 10000 ms delay when no user id is stored.
                timer.schedule(timerTask, 10000);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ObjectAnimator dimAnimator = ObjectAnimator.ofFloat(logoImage, "alpha", 1f, 0.4f);
                        dimAnimator.setDuration(700);
                        final ObjectAnimator brightenAnimator = ObjectAnimator.ofFloat(logoImage, "alpha", 0.4f, 1f);
                        brightenAnimator.setDuration(700);
                        final AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(brightenAnimator).after(dimAnimator);
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animatorSet.start();

                            }
                        });
                        logoAnimator = animatorSet;
                        animatorSet.start();
                    }
                });

            }


        } catch (Exception ex) {
            // If setup throws before scheduling, the exception text is shown and the splash stays
            // open with no timer.
            Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (logoAnimator != null) {
            // Listeners are removed first, because cancel triggers onAnimationEnd, which would
            // otherwise start the set again.
            logoAnimator.removeAllListeners();
            logoAnimator.cancel();
        }
        super.onDestroy();
    }

    class Permission {
        private void requestPermissions() {
            // Asks for phone-state, internet, calling and contacts permissions with request code
            // 1.
            ActivityCompat.requestPermissions(
                    Splash.this,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.INTERNET,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS,
                    }
                    , 1);
        }
    }


    class MyTimerTask extends TimerTask {


        @Override
        public void run() {
            // Runs on the Timer thread, not the main thread; cancel stops that thread after this
            // single run.
            timer.cancel(); //Terminate the timer thread

            // Both branches start OnStart and finish the splash.
            if (preferences.getUserForTra().toString().equals("UserIDForTra")) {
                startActivity(new Intent(Splash.this, OnStart.class));
                finish();
            } else {
                Intent mainIntent1 = new Intent(Splash.this, OnStart.class);
                Splash.this.startActivity(mainIntent1);
                Splash.this.finish();
            }
        }

    }


    class MyTimerTask1 extends TimerTask {


        @Override
        public void run() {
            timer.cancel(); //Terminate the timer thread
            // Same hand-off as MyTimerTask, without checking the stored user.
            Intent mainIntent1 = new Intent(Splash.this, OnStart.class);
            Splash.this.startActivity(mainIntent1);
            Splash.this.finish();
        }

    }
}
