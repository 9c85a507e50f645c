/*
 * Gson model of one company entry, with each field filled from the JSON key named in its
 * annotation (ID, Company_name, Company_logo) and read back only through getters.
 */
package com.norravo.krushik.order_bal.company.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campany {

    @SerializedName(value = "ID")
    @Expose
    private Integer id;
    @SerializedName(value = "Company_name")
    @Expose
    private String companyName;
    @SerializedName(value = "Company_logo")
    @Expose
    private String companyLogo;

    public Integer getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }
}
