/*
 * Gson wrapper whose list is filled from the response key "CampanyDetails"; it stays null when
 * that key is missing.
 */
package com.norravo.krushik.order_bal.company.module.companydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyDetailsData {

    @SerializedName(value = "CampanyDetails")
    @Expose
    private List<CampanyDetail> campanyDetails = null;

    public List<CampanyDetail> getCampanyDetails() {
        return campanyDetails;
    }
}
