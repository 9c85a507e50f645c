/*
 * Gson wrapper for a response whose "Campany" key holds the company list; the getter returns null
 * when that key is absent.
 */
package com.norravo.krushik.order_bal.company.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyData {

    @SerializedName(value = "Campany")
    @Expose
    private List<Campany> campanyList = null;

    public List<Campany> getCampanyList() {
        return campanyList;
    }

}
