/*
 * Gson model for one entry of the mulching JSON array. Each field is filled from its annotated
 * key, and all values except id are strings.
 */
package com.norravo.krushik.calculations.shettale.module.crop_cover.mulching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MULCHINGCALCULATOR {

    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("FT_WIDTH_325")
    @Expose
    private String ftWidth325;
    @SerializedName("FT_WIDTH_4")
    @Expose
    private String ftWidth4;
    @SerializedName("MICRON")
    @Expose
    private String micron;

    /**
     * Returns the raw string, or null when absent. Callers convert it to a number before doing
     * arithmetic.
     */
    public String getFtWidth325() {
        return ftWidth325;
    }

    public String getFtWidth4() {
        return ftWidth4;
    }

    public String getMicron() {
        return micron;
    }

}
