/*
 * Application subclass that sets up multidex and Firebase before any activity runs, and holds one
 * public static string.
 */
package com.norravo.krushik;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

public class Application extends android.app.Application {
    public static  String trackingData="Tracking Data";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
        }
    }
}
