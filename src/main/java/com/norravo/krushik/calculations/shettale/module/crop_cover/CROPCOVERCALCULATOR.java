/*
 * Gson model for one entry of the crop-cover JSON array. Each field is filled from the JSON key
 * named in its annotation, and every value except id arrives as a string.
 */
package com.norravo.krushik.calculations.shettale.module.crop_cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CROPCOVERCALCULATOR {

    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("FT_5_25")
    @Expose
    private String ft525;
    @SerializedName("FT_10_5")
    @Expose
    private String ft105;
    @SerializedName("ROLL_LAMBI")
    @Expose
    private String rollLambi;

    /**
     * Returns the raw string, or null if the key was missing. Callers must parse it into a number
     * themselves.
     */
    public String getFt525() {
        return ft525;
    }

    public String getFt105() {
        return ft105;
    }

    public String getRollLambi() {
        return rollLambi;
    }
}
