/*
 * Gson wrapper for a response that carries two arrays, "NPKRate" and "NPKDetails"; each list stays
 * null when its key is missing.
 */
package com.norravo.krushik.entity.npk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseNPKDetails {

    @SerializedName("NPKRate")
    private List<NPKRateItem> npkRate;

    @SerializedName("NPKDetails")
    private List<NPKDetailsItem> npkDetails;

    public List<NPKRateItem> getNpkRate() {
        return npkRate;
    }

    public List<NPKDetailsItem> getNpkDetails() {
        return npkDetails;
    }

    /**
     * Only the details list is printed; the rate list is left out of the output.
     */
    @Override
    public String toString() {
        return
                "ResponseNPKDetails{" +
                        "nPKDetails = '" + npkDetails + '\'' +
                        "}";
    }
}
