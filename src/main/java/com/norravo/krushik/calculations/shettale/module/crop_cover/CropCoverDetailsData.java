/*
 * Top-level Gson wrapper whose single list receives the array under CROP_COVER_CALCULATOR, parsing
 * each element into a CROPCOVERCALCULATOR.
 */
package com.norravo.krushik.calculations.shettale.module.crop_cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CropCoverDetailsData {

    @SerializedName("CROP_COVER_CALCULATOR")
    @Expose
    private List<CROPCOVERCALCULATOR> cropCoverCalculator = null;

    /**
     * Returns null rather than an empty list when the JSON lacked the key.
     */
    public List<CROPCOVERCALCULATOR> getCropCoverCalculator() {
        return cropCoverCalculator;
    }

}
