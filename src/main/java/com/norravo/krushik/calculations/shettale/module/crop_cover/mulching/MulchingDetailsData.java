/*
 * Top-level Gson wrapper that collects the MULCHING_CALCULATOR array, with each element parsed
 * into a MULCHINGCALCULATOR.
 */
package com.norravo.krushik.calculations.shettale.module.crop_cover.mulching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MulchingDetailsData {

    @SerializedName("MULCHING_CALCULATOR")
    @Expose
    private List<MULCHINGCALCULATOR> mulchingCalculator = null;

    /**
     * Returns null rather than an empty list if the key was missing.
     */
    public List<MULCHINGCALCULATOR> getMulchingCalculator() {
        return mulchingCalculator;
    }

}
