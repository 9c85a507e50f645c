/*
 * Gson model for one entry of the SHETTALE_SANCHAY JSON array. It holds three string values, each
 * read from the key in its annotation.
 */
package com.norravo.krushik.calculations.shettale.module.crop_cover.shettale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SHETTALESANCHAY {

    /**
     * No getter exposes id, so it stays internal to parsing.
     */
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("SHETTALE_KHARCHA")
    @Expose
    private String shettaleKharcha;
    @SerializedName("ASTARIKARAN_KHARCHA")
    @Expose
    private String astarikaranKharcha;
    /**
     * The JSON key is spelled ASTARIKARAN_ANTHER_KAHRCHA. Changing the annotation to match the
     * field name would stop this value from being filled.
     */
    @SerializedName("ASTARIKARAN_ANTHER_KAHRCHA")
    @Expose
    private String astarikaranAnotherKharcha;

    public String getShettaleKharcha() {
        return shettaleKharcha;
    }

    public String getAstarikaranKharcha() {
        return astarikaranKharcha;
    }

    public String getAstarikaranAnotherKharcha() {
        return astarikaranAnotherKharcha;
    }

}
