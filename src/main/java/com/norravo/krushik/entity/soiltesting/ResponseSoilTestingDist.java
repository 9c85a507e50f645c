/*
 * Parses a district soil-testing reply, where Gson fills two independent lists, input rows and
 * rate rows, each from its own key.
 */
package com.norravo.krushik.entity.soiltesting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSoilTestingDist {
    @SerializedName(value = "SoilInputDetails")
    private List<SoilInputDetailsItem> soilInputDetails;

    @SerializedName(value = "SoilTestingRate")
    private List<SoilTestingRateItem> soilTestingRate;


    public List<SoilTestingRateItem> getSoilTestingRate() {
        return soilTestingRate;
    }

    public List<SoilInputDetailsItem> getSoilInputDetails() {
        return soilInputDetails;
    }

    /**
     * Each list prints through its items' own toString, or as null when its key was absent.
     */
    @Override
    public String toString(){
        return "ResponseSoilTestingDist{soilInputDetails="+soilInputDetails+", soilTestingRate="+soilTestingRate+"}";
    }
}
