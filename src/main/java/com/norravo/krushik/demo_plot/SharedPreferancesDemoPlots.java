/*
 * Stores and reads demo plot text values in the app-private SharedPreferences file "demoplot":
 * paired titles and subtitles, latitude and longitude strings, and main and secondary title keys.
 * Each getter reads one string key and falls back to a default equal to that key's own name, so an
 * unset entry can only be recognised by comparing the result against the name. Each setter opens a
 * fresh editor, writes one key and commits it synchronously before returning. The constructor must
 * run before any other call, because it is the only place that binds the preferences field every
 * method reads.
 */
package com.norravo.krushik.demo_plot;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferancesDemoPlots {
    /**
     * Context handed to the constructor and used there once to open the preferences file.
     */
    Context context;
    SharedPreferences preferences;
    /**
     * Every setter replaces this with a new editor, so after a call it just holds the last editor
     * used; no method reads it across calls.
     */
    SharedPreferences.Editor editor;


    /**
     * Returns the stored value, or the literal "title1" when the key was never written; every
     * getter in this class follows the same key-as-default pattern.
     */
    public String getTitle1() {
        return preferences.getString("title1", "title1");
    }

    /**
     * commit() writes to disk on the calling thread and returns whether the write succeeded; that
     * boolean is not passed back to the caller, and calling from the main thread blocks it until
     * the write finishes.
     */
    public void setTitle1(String title1) {
        editor = preferences.edit();
        editor.putString("title1", title1);
        editor.commit();
    }

    public String getSubtitle1() {
        return preferences.getString("subtitle1", "subtitle1");
    }

    public void setSubtitle1(String Subtitle1) {
        editor = preferences.edit();
        editor.putString("subtitle1", Subtitle1);
        editor.commit();
    }

    public void setMainTitle(String maintitle) {
        editor = preferences.edit();
        editor.putString("main_title", maintitle);
        editor.commit();
    }

    public void setSTitle(String stitle) {
        editor = preferences.edit();
        editor.putString("s_title", stitle);
        editor.commit();
    }




    public String getTitle101() {
        return preferences.getString("title101", "title101");
    }

    public void setTitle101(String title101) {
        editor = preferences.edit();
        editor.putString("title101", title101);
        editor.commit();
    }

    public String getSubtitle101() {
        return preferences.getString("subtitle101", "subtitle101");
    }

    public void setSubtitle101(String Subtitle101) {
        editor = preferences.edit();
        editor.putString("subtitle101", Subtitle101);
        editor.commit();
    }

    public String getTitle102() {
        return preferences.getString("title102", "title102");
    }

    public void setTitle102(String title102) {
        editor = preferences.edit();
        editor.putString("title102", title102);
        editor.commit();
    }

    public String getSubtitle102() {
        return preferences.getString("subtitle102", "subtitle102");
    }

    public void setSubtitle102(String Subtitle102) {
        editor = preferences.edit();
        editor.putString("subtitle102", Subtitle102);
        editor.commit();
    }

    public String getTitle103() {
        return preferences.getString("title103", "title103");
    }

    public void setTitle103(String title103) {
        editor = preferences.edit();
        editor.putString("title103", title103);
        editor.commit();
    }

    public String getSubtitle103() {
        return preferences.getString("subtitle103", "subtitle103");
    }

    public void setSubtitle103(String Subtitle103) {
        editor = preferences.edit();
        editor.putString("subtitle103", Subtitle103);
        editor.commit();
    }


    /**
     * Coordinates are kept as strings, so a caller that converts the result to a number must first
     * rule out the default "lat1", which is not numeric.
     */
    public String getLat1() {
        return preferences.getString("lat1", "lat1");
    }

    public void setLat1(String Lat1) {
        editor = preferences.edit();
        editor.putString("lat1", Lat1);
        editor.commit();
    }

    public String getLng1() {
        return preferences.getString("lng1", "lng1");
    }

    public void setLng1(String lng1) {
        editor = preferences.edit();
        editor.putString("lng1", lng1);
        editor.commit();
    }


    public String getLat10() {
        return preferences.getString("lat10", "lat10");
    }

    public void setLat10(String Lat10) {
        editor = preferences.edit();
        editor.putString("lat10", Lat10);
        editor.commit();
    }

    public String getLng10() {
        return preferences.getString("lng10", "lng10");
    }

    public void setLng10(String lng10) {
        editor = preferences.edit();
        editor.putString("lng10", lng10);
        editor.commit();
    }


    public String getLat1011() {
        return preferences.getString("lat1011", "lat1011");
    }

    public void setLat1011(String Lat1011) {
        editor = preferences.edit();
        editor.putString("lat1011", Lat1011);
        editor.commit();
    }

    public String getLng1011() {
        return preferences.getString("lng1011", "lng1011");
    }

    public void setLng1011(String lng1011) {
        editor = preferences.edit();
        editor.putString("lng1011", lng1011);
        editor.commit();
    }

    public String getLat1012() {
        return preferences.getString("lat1012", "lat1012");
    }

    public void setLat1012(String Lat1012) {
        editor = preferences.edit();
        editor.putString("lat1012", Lat1012);
        editor.commit();
    }

    public String getLng1012() {
        return preferences.getString("lng1012", "lng1012");
    }

    public void setLng1012(String lng1012) {
        editor = preferences.edit();
        editor.putString("lng1012", lng1012);
        editor.commit();
    }


    public String getLat1013() {
        return preferences.getString("lat1013", "lat1013");
    }

    public void setLat1013(String Lat1013) {
        editor = preferences.edit();
        editor.putString("lat1013", Lat1013);
        editor.commit();
    }

    public String getLng1013() {
        return preferences.getString("lng1013", "lng1013");
    }

    public void setLng1013(String lng1013) {
        editor = preferences.edit();
        editor.putString("lng1013", lng1013);
        editor.commit();
    }

    /**
     * Opens or creates "demoplot" in MODE_PRIVATE, readable only by this app; instances built from
     * any context of the same app share the same stored values.
     */
    public SharedPreferancesDemoPlots(Context classContext) {
        context = classContext;
        preferences = context.getSharedPreferences("demoplot", Context.MODE_PRIVATE);
    }

}
