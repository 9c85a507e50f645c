/*
 * Gson model of one row of fertiliser product rates, with one string field for each "rate_..." key
 * plus an ID and a creation date. Rates stay as the text received, so any arithmetic needs the
 * caller to parse them first. The serial field sits outside the JSON mapping and is used for
 * numbering in code. Without a toString override, logging an instance prints only the class name
 * and hash.
 */
package com.norravo.krushik.entity.npk;

import com.google.gson.annotations.SerializedName;

public class NPKRateItem {

    /**
     * Package-private and not annotated, so Gson fills it only from a "serial" key; otherwise it
     * stays 0 until setSerial is called.
     */
    int serial;

    /**
     * The field name rate19 drops the rest of the key "rate_19_19_19"; the annotation, not the
     * field name, decides which key is bound.
     */
    @SerializedName("rate_19_19_19")
    private String rate19;

    /**
     * Keys such as "rate_salfet_of_potash" and "rate_yuriya" must match the JSON spelling exactly,
     * or the field stays null.
     */
    @SerializedName("rate_salfet_of_potash")
    private String rateSalfetOfPotash;

    @SerializedName("rate_24_24_0")
    private String rate24240;

    @SerializedName("rate_yuriya")
    private String rateYuriya;

    @SerializedName("rate_dap_18_46_0")
    private String rateDap18460;

    @SerializedName("rate_murate_of_potash")
    private String rateMurateOfPotash;

    @SerializedName("rate_15_15_15")
    private String rate151515;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("rate_10_26_26")
    private String rate102626;

    @SerializedName("rate_12_32_16")
    private String rate123216;

    /**
     * This is the only integer field here, so a non-integer ID fails the whole parse.
     */
    @SerializedName("ID")
    private int id;

    @SerializedName("rate_singal_super_fosfet")
    private String rateSingalSuperFosfet;

    @SerializedName("rate_20_20_0")
    private String rate20200;

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setRate19(String rate19) {
        this.rate19 = rate19;
    }

    public void setRateSalfetOfPotash(String rateSalfetOfPotash) {
        this.rateSalfetOfPotash = rateSalfetOfPotash;
    }

    public void setRate24240(String rate24240) {
        this.rate24240 = rate24240;
    }

    public void setRateYuriya(String rateYuriya) {
        this.rateYuriya = rateYuriya;
    }

    public void setRateDap18460(String rateDap18460) {
        this.rateDap18460 = rateDap18460;
    }

    public void setRateMurateOfPotash(String rateMurateOfPotash) {
        this.rateMurateOfPotash = rateMurateOfPotash;
    }

    public void setRate151515(String rate151515) {
        this.rate151515 = rate151515;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setRate102626(String rate102626) {
        this.rate102626 = rate102626;
    }

    public void setRate123216(String rate123216) {
        this.rate123216 = rate123216;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRateSingalSuperFosfet(String rateSingalSuperFosfet) {
        this.rateSingalSuperFosfet = rateSingalSuperFosfet;
    }

    public void setRate20200(String rate20200) {
        this.rate20200 = rate20200;
    }

    public String getRate19() {
        return rate19;
    }

    public String getRateSalfetOfPotash() {
        return rateSalfetOfPotash;
    }

    public String getRate24240() {
        return rate24240;
    }

    public String getRateYuriya() {
        return rateYuriya;
    }

    public String getRateDap18460() {
        return rateDap18460;
    }

    public String getRateMurateOfPotash() {
        return rateMurateOfPotash;
    }

    public String getRate151515() {
        return rate151515;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getRate102626() {
        return rate102626;
    }

    public String getRate123216() {
        return rate123216;
    }

    public int getId() {
        return id;
    }

    public String getRateSingalSuperFosfet() {
        return rateSingalSuperFosfet;
    }

    public String getRate20200() {
        return rate20200;
    }
}
