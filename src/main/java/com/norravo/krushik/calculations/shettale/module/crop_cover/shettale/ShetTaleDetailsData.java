/*
 * Top-level Gson wrapper that gathers the SHETTALE_SANCHAY array into SHETTALESANCHAY objects.
 */
package com.norravo.krushik.calculations.shettale.module.crop_cover.shettale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShetTaleDetailsData {

    @SerializedName("SHETTALE_SANCHAY")
    @Expose
    private List<SHETTALESANCHAY> shetTaleSanchay = null;

    /**
     * Returns null if the key was absent.
     */
    public List<SHETTALESANCHAY> getShetTaleSanchay() {
        return shetTaleSanchay;
    }

}
