/*
 * Gson model of one company detail record, with each field filled from the JSON key named in its
 * annotation; product details, the ads photo and the share message are readable through getters.
 */
package com.norravo.krushik.order_bal.company.module.companydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampanyDetail {

    @SerializedName(value = "ID")
    @Expose
    private Integer id;
    @SerializedName(value = "Company_name")
    @Expose
    private String companyName;
    @SerializedName(value = "Company_contact")
    @Expose
    private String companyContact;
    @SerializedName(value = "Product_details")
    @Expose
    private String productDetails;
    @SerializedName(value = "Company_logo")
    @Expose
    private String companyLogo;
    @SerializedName(value = "Company_Address")
    @Expose
    private String companyAddress;
    @SerializedName(value = "Company_ads_photo")
    @Expose
    private String companyAdsPhoto;
    @SerializedName(value = "Created_Date")
    @Expose
    private String createdDate;
    /**
     * Boxed Boolean, so a response without IS_DELETE leaves this null rather than false.
     */
    @SerializedName(value = "IS_DELETE")
    @Expose
    private Boolean isDeleted;
    @SerializedName(value = "ShareMsg")
    @Expose
    private String shareMsg;

    public String getProductDetails() {
        return productDetails;
    }


    public String  getCompanyAdsPhoto() {
        return companyAdsPhoto;
    }

    public String getShareMsg() {
        return shareMsg;
    }
}
