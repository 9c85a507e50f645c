/*
 * Gson model of one NPK row for a crop and district, holding integer N, P and K values, ids,
 * names, a deleted flag and a creation date. A serial field outside the JSON mapping lets callers
 * number rows after parsing. Every field has a getter and a setter, and toString prints each
 * mapped field.
 */
package com.norravo.krushik.entity.npk;

import com.google.gson.annotations.SerializedName;

public class NPKDetailsItem {

    /**
     * Not annotated, so Gson fills it only from a literal "serial" key; otherwise it stays 0 until
     * setSerial is called, and toString leaves it out.
     */
    private int serial;

    /**
     * N, P and K are ints, so a fractional JSON value such as 12.5 makes Gson throw instead of
     * rounding it.
     */
    @SerializedName("P")
    private int p;

    @SerializedName("NPK_ID")
    private int npkId;

    /**
     * The accessors are named setDeleted and isDeleted, following the usual pattern for a boolean
     * property.
     */
    @SerializedName("ISDELETED")
    private boolean isDeleted;

    @SerializedName("CREATEDON")
    private String createdOn;

    @SerializedName("DIST_ID")
    private int distId;

    @SerializedName("CROP_ID")
    private int cropId;

    @SerializedName("DIST_NAME")
    private String distName;

    @SerializedName("K")
    private int k;

    @SerializedName("N")
    private int n;

    @SerializedName("CROP")
    private String crop;

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }


    public void setP(int p) {
        this.p = p;
    }

    public int getP() {
        return p;
    }

    public void setNpkId(int npkId) {
        this.npkId = npkId;
    }

    public int getNpkId() {
        return npkId;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setDistId(int distId) {
        this.distId = distId;
    }

    public int getDistId() {
        return distId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public int getCropId() {
        return cropId;
    }


    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getDistName() {
        return distName;
    }

    public void setK(int k) {
        this.k = k;
    }

    public int getK() {
        return k;
    }

    public void setN(int n) {
        this.n = n;
    }

    public int getN() {
        return n;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getCrop() {
        return crop;
    }

    @Override
    public String toString() {
        return
                "NPKDetailsItem{" +
                        "P = '" + p + '\'' +
                        ",nPK_ID = '" + npkId + '\'' +
                        ",iSDELETED = '" + isDeleted + '\'' +
                        ",cREATEDON = '" + createdOn + '\'' +
                        ",dIST_ID = '" + distId + '\'' +
                        ",cROP_ID = '" + cropId + '\'' +
                        ",dIST_NAME = '" + distName + '\'' +
                        ",K = '" + k + '\'' +
                        ",N = '" + n + '\'' +
                        ",cROP = '" + crop + '\'' +
                        "}";
    }
}
