/*
 * Holds one market price row. Gson fills the annotated fields from JSON keys such as "comm_name",
 * "apmc_name", "min", "max" and "Model", and every field also has a setter so rows can be built or
 * adjusted in code. Prices and dates are kept as the strings received. toString prints only the
 * commodity, market, unit, price and r_date fields.
 */
package com.norravo.krushik.entity.marketData;

import com.google.gson.annotations.SerializedName;

public class ResponseMarket {

    @SerializedName("date")
    private String date;

    /**
     * Has no annotation, so Gson binds it from a JSON key named "count" if one is present and
     * otherwise leaves it at 0; code can also change it through setCount.
     */
    int count;

    /**
     * id is text while DocID is an int; Gson throws on a DocID that is not a whole number.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("DocID")
    private int docId;

    @SerializedName("rowOrder")
    private String rowOrder;

    @SerializedName("UpdatedDate")
    private String updatedDate;

    @SerializedName("variety_name")
    private String varietyName;

    @SerializedName("comm_name")
    private String commName;

    @SerializedName("unit")
    private String unit;

    @SerializedName("apmc_name")
    private String apmcName;

    /**
     * min, max and Model are strings, so comparing or sorting them as text gives lexical order:
     * "900" sorts after "1200".
     */
    @SerializedName("min")
    private String min;

    @SerializedName("max")
    private String max;

    @SerializedName("Model")
    private String model;

    @SerializedName("CreatedDate")
    private String createdDate;

    /**
     * The key "r_date" is separate from "date", "CreatedDate" and "UpdatedDate"; its accessors are
     * named setRDate and getRDate.
     */
    @SerializedName("r_date")
    private String rDate;



    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public String getRowOrder() {
        return rowOrder;
    }

    public void setRowOrder(String rowOrder) {
        this.rowOrder = rowOrder;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCommName() {
        return commName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setApmcName(String apmcName) {
        this.apmcName = apmcName;
    }

    public String getApmcName() {
        return apmcName;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMin() {
        return min;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMax() {
        return max;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setRDate(String rDate) {
        this.rDate = rDate;
    }

    public String getRDate() {
        return rDate;
    }

    /**
     * Leaves out date, count, id, DocID, rowOrder and the created and updated dates, so log output
     * shows only the descriptive and price fields.
     */
    @Override
    public String toString() {
        return
                "ResponseMarket{" +
                        "variety_name = '" + varietyName + '\'' +
                        ",comm_name = '" + commName + '\'' +
                        ",unit = '" + unit + '\'' +
                        ",apmc_name = '" + apmcName + '\'' +
                        ",min = '" + min + '\'' +
                        ",max = '" + max + '\'' +
                        ",model = '" + model + '\'' +
                        ",r_date = '" + rDate + '\'' +
                        "}";
    }
}
