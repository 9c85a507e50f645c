/*
 * Stores and reads named strings for product ids, products, cities, city ids and a status in a
 * private preferences file named mandi. Each setter writes one key and commits it at once. Each
 * getter reads that key back and, until it has been set, returns the key name itself as the
 * default. Keys match the method names, except that the city ids are stored as City1ID and
 * City2ID.
 */
package com.norravo.krushik.mandi;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferancesMandi {
    public SharedPreferancesMandi(Context c) {
        context = c;
        // MODE_PRIVATE limits the file to this app, and every instance opens the same mandi file
        // whichever of the app's contexts it is given.
        prefs = context.getSharedPreferences(
                "mandi", Context.MODE_PRIVATE);
    }

    SharedPreferences prefs;
    Context context;
    /**
     * Reassigned by every setter; it holds no pending edits between calls because each setter
     * commits right away.
     */
    SharedPreferences.Editor editor;

    public void setProduct1Id(String Product1_id) {
        editor=prefs.edit();
        editor.putString("Product1_id",Product1_id);
        // commit writes synchronously on the calling thread before it returns; its boolean result
        // is not used here.
        editor.commit();
    }

    public String getProduct1Id() {
        // An unset key returns the literal Product1_id, and a stored value with that same text
        // reads back identically.
        return prefs.getString("Product1_id", "Product1_id");
    }
    public void setProduct2Id(String Product2_id) {
        editor=prefs.edit();
        editor.putString("Product2_id",Product2_id);
        editor.commit();
    }

    public String getProduct2Id() {
        return prefs.getString("Product2_id", "Product2_id");
    }

    public void setProduct3Id(String Product3_id) {
        editor=prefs.edit();
        editor.putString("Product3_id",Product3_id);
        editor.commit();
    }

    public String getProduct3Id() {
        return prefs.getString("Product3_id", "Product3_id");
    }

    /**
     * The Product11 to Product13 ids follow the same one-key pattern as the Product1 to Product3
     * ids, each under its own key.
     */
    public void setProduct11Id(String Product11_id) {
        editor=prefs.edit();
        editor.putString("Product11_id",Product11_id);
        editor.commit();
    }

    public String getProduct11Id() {
        return prefs.getString("Product11_id", "Product11_id");
    }
    public void setProduct12Id(String Product12_id) {
        editor=prefs.edit();
        editor.putString("Product12_id",Product12_id);
        editor.commit();
    }

    public String getProduct12Id() {
        return prefs.getString("Product12_id", "Product12_id");
    }

    public void setProduct13Id(String Product13_id) {
        editor=prefs.edit();
        editor.putString("Product13_id",Product13_id);
        editor.commit();
    }

    public String getProduct13Id() {
        return prefs.getString("Product13_id", "Product13_id");
    }



    /**
     * Product names use keys without the _id suffix: setProduct1 writes the key Product1, and
     * getProduct1 also returns Product1 as its default.
     */
    public void setProduct1(String Product1) {
        editor=prefs.edit();
        editor.putString("Product1",Product1);
        editor.commit();
    }

    public String getProduct1() {
        return prefs.getString("Product1", "Product1");
    }

    public void setProduct2(String Product2) {
        editor=prefs.edit();
        editor.putString("Product2",Product2);
        editor.commit();
    }

    public String getProduct2() {
        return prefs.getString("Product2", "Product2");
    }

    public void setProduct3(String Product3) {
        editor=prefs.edit();
        editor.putString("Product3",Product3);
        editor.commit();
    }

    public String getProduct3() {
        return prefs.getString("Product3", "Product3");
    }

    public void setProduct11(String Product11) {
        editor=prefs.edit();
        editor.putString("Product11",Product11);
        editor.commit();
    }

    public String getProduct11() {
        return prefs.getString("Product11", "Product11");
    }
    public void setProduct12(String Product12) {
        editor=prefs.edit();
        editor.putString("Product12",Product12);
        editor.commit();
    }

    public String getProduct12() {
        return prefs.getString("Product12", "Product12");
    }

    public void setProduct13(String Product13) {
        editor=prefs.edit();
        editor.putString("Product13",Product13);
        editor.commit();
    }

    public String getProduct13() {
        return prefs.getString("Product13", "Product13");
    }

    public void setCity1(String City1) {
        editor=prefs.edit();
        editor.putString("City1",City1);
        editor.commit();
    }

    public String getCity1() {
        return prefs.getString("City1", "City1");
    }

    public void setCity2(String City2) {
        editor=prefs.edit();
        editor.putString("City2",City2);
        editor.commit();
    }

    public String getCity2() {
        return prefs.getString("City2", "City2");
    }


    /**
     * When nothing has been stored, getStatus returns the word Status.
     */
    public void setStatus(String Status) {
        editor=prefs.edit();
        editor.putString("Status",Status);
        editor.commit();
    }

    public String getStatus() {
        return prefs.getString("Status", "Status");
    }

    public void setCity1Id(String City1ID) {
        editor=prefs.edit();
        // The key is spelled City1ID in capitals, unlike the Id in the accessor names, so any
        // direct read of this file must use City1ID.
        editor.putString("City1ID",City1ID);
        editor.commit();
    }

    public String getCity1Id() {
        return prefs.getString("City1ID", "City1ID");
    }

    public void setCity2Id(String City2ID) {
        editor=prefs.edit();
        editor.putString("City2ID",City2ID);
        editor.commit();
    }

    public String getCity2Id() {
        return prefs.getString("City2ID", "City2ID");
    }

}
