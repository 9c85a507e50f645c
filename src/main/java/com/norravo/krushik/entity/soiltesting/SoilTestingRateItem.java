/*
 * Holds one row of soil-testing rates that Gson fills from "rate_*" keys, an "ID" key and a
 * "CreatedDate" key. Every value except the id and index is kept as the String that was sent. Each
 * field has a plain setter and getter with no checks, so a row can also be built or changed in
 * code. toString prints every mapped field but not index.
 */
package com.norravo.krushik.entity.soiltesting;

import com.google.gson.annotations.SerializedName;

public class SoilTestingRateItem {

    /**
     * Unannotated, so under Gson's default naming only an "index" key fills it; otherwise it holds
     * what setIndex last stored, or 0.
     */
    int index;
    /**
     * Rates are Strings, so any arithmetic needs parsing first, and a key missing from the JSON
     * leaves its field null, which the getter returns as is.
     */
    @SerializedName(value = "rate_sukshm_dravye")
    private String rateSukshmDravye;

    @SerializedName(value = "rate_dap")
    private String rateDap;

    @SerializedName(value = "rate_amobium_salfet")
    private String rateAmobiumSalfet;

    /**
     * Field names drop the underscores of grade-style keys: "rate_13_0_45" becomes rate13045, and
     * the same holds for rate_10_26_26, rate_19_19_19, rate_24_24_0, rate_0_52_34 and rate_12_61_0
     * below. A field can be renamed freely, but the annotation value must stay the JSON key.
     */
    @SerializedName(value = "rate_13_0_45")
    private String rate13045;

    @SerializedName(value = "rate_zing")
    private String rateZing;

    /**
     * rate_salfet here and rate_salfer below are different keys bound to different fields, each
     * with its own getter.
     */
    @SerializedName(value = "rate_salfet")
    private String rateSalfet;

    @SerializedName(value = "rate_yuriya")
    private String rateYuriya;

    @SerializedName(value = "rate_feras")
    private String rateFeras;

    @SerializedName(value = "rate_salfer")
    private String rateSalfer;

    @SerializedName(value = "rate_psb")
    private String ratePsb;

    @SerializedName(value = "rate_singal")
    private String rateSingal;

    /**
     * rate_magniz and rate_magneshium further down are also distinct keys with separate fields.
     */
    @SerializedName(value = "rate_magniz")
    private String rateMagniz;

    @SerializedName(value = "rate_kampost")
    private String rateKampost;

    @SerializedName(value = "rate_10_26_26")
    private String rate102626;

    /**
     * The key "ID" binds to recordId as an int, so a missing or null id reads as 0.
     */
    @SerializedName(value = "ID")
    private int recordId;

    @SerializedName(value = "rate_murate")
    private String rateMurate;

    @SerializedName(value = "rate_azoto")
    private String rateAzoto;

    @SerializedName(value = "rate_calcium")
    private String rateCalcium;

    @SerializedName(value = "rate_potash")
    private String ratePotash;

    /**
     * rate_shenkhat_new and rate_shenkhat further down are two separate keys, and neither falls
     * back to the other.
     */
    @SerializedName(value = "rate_shenkhat_new")
    private String rateShenkhatNew;

    @SerializedName(value = "rate_nimbodi")
    private String rateNimbodi;

    @SerializedName(value = "rate_19_19_19")
    private String rate191919;

    @SerializedName(value = "rate_borax")
    private String rateBorax;

    @SerializedName(value = "rate_axito_bactor")
    private String rateAxitoBactor;

    @SerializedName(value = "rate_magneshium")
    private String rateMagneshium;

    @SerializedName(value = "rate_24_24_0")
    private String rate24240;

    @SerializedName(value = "rate_0_52_34")
    private String rate05234;

    @SerializedName(value = "rate_raizobiam")
    private String rateRaizobiam;

    /**
     * CreatedDate is kept as raw text with no date parsing, so comparing two values compares
     * strings, not times.
     */
    @SerializedName(value = "CreatedDate")
    private String createdDate;

    @SerializedName(value = "rate_12_61_0")
    private String rate12610;

    @SerializedName(value = "rate_shenkhat")
    private String rateShenkhat;

    /**
     * rate_jipsam is the last field and toString prints it last; a new field shows up there only
     * after a line is added to toString.
     */
    @SerializedName(value = "rate_jipsam")
    private String rateJipsam;

    /**
     * getIndex and setIndex share the unannotated field, and no other method in this class reads
     * it.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Each setter overwrites exactly one field and accepts null, so passing null clears a rate.
     */
    public void setRateSukshmDravye(String rateSukshmDravye){
        this.rateSukshmDravye = rateSukshmDravye;
    }

    public String getRateSukshmDravye(){
        return rateSukshmDravye;
    }

    public void setRateDap(String rateDap){
        this.rateDap = rateDap;
    }

    public String getRateDap(){
        return rateDap;
    }

    public void setRateAmobiumSalfet(String rateAmobiumSalfet){
        this.rateAmobiumSalfet = rateAmobiumSalfet;
    }

    public String getRateAmobiumSalfet(){
        return rateAmobiumSalfet;
    }

    /**
     * For example, a reply with "rate_13_0_45" set to "1200" makes getRate13045 return "1200";
     * calling setRate13045("1300") afterwards changes only this field.
     */
    public void setRate13045(String rate13045){
        this.rate13045 = rate13045;
    }

    public String getRate13045(){
        return rate13045;
    }

    public void setRateZing(String rateZing){
        this.rateZing = rateZing;
    }

    public String getRateZing(){
        return rateZing;
    }

    public void setRateSalfet(String rateSalfet){
        this.rateSalfet = rateSalfet;
    }

    public String getRateSalfet(){
        return rateSalfet;
    }

    public void setRateYuriya(String rateYuriya){
        this.rateYuriya = rateYuriya;
    }

    public String getRateYuriya(){
        return rateYuriya;
    }

    public void setRateFeras(String rateFeras){
        this.rateFeras = rateFeras;
    }

    public String getRateFeras(){
        return rateFeras;
    }
    public void setRateSalfer(String rateSalfer){
        this.rateSalfer = rateSalfer;
    }
    public String getRateSalfer(){
        return rateSalfer;
    }
    public void setRatePsb(String ratePsb){
        this.ratePsb = ratePsb;
    }
    public String getRatePsb(){
        return ratePsb;
    }
    public void setRateSingal(String rateSingal){
        this.rateSingal = rateSingal;
    }
    public String getRateSingal(){
        return rateSingal;
    }
    public void setRateMagniz(String rateMagniz){
        this.rateMagniz = rateMagniz;
    }
    public String getRateMagniz(){
        return rateMagniz;
    }
    public void setRateKampost(String rateKampost){
        this.rateKampost = rateKampost;
    }
    public String getRateKampost(){
        return rateKampost;
    }
    public void setRate102626(String rate102626){
        this.rate102626 = rate102626;
    }
    public String getRate102626(){
        return rate102626;
    }
    /**
     * Accepts any int, including 0 or negative values, and is not checked against other rows, so
     * two rows can hold the same id.
     */
    public void setRecordId(int recordId){
        this.recordId = recordId;
    }
    public int getRecordId(){
        return recordId;
    }
    public void setRateMurate(String rateMurate){
        this.rateMurate = rateMurate;
    }
    public String getRateMurate(){
        return rateMurate;
    }
    public void setRateAzoto(String rateAzoto){
        this.rateAzoto = rateAzoto;
    }
    public String getRateAzoto(){
        return rateAzoto;
    }
    public void setRateCalcium(String rateCalcium){
        this.rateCalcium = rateCalcium;
    }
    public String getRateCalcium(){
        return rateCalcium;
    }
    public void setRatePotash(String ratePotash){
        this.ratePotash = ratePotash;
    }
    public String getRatePotash(){
        return ratePotash;
    }
    public void setRateShenkhatNew(String rateShenkhatNew){
        this.rateShenkhatNew = rateShenkhatNew;
    }
    public String getRateShenkhatNew(){
        return rateShenkhatNew;
    }
    public void setRateNimbodi(String rateNimbodi){
        this.rateNimbodi = rateNimbodi;
    }
    public String getRateNimbodi(){
        return rateNimbodi;
    }
    /**
     * getRate191919 and getRate102626 look alike, but each reads only the field bound to its own
     * key, "rate_19_19_19" or "rate_10_26_26".
     */
    public void setRate191919(String rate191919){
        this.rate191919 = rate191919;
    }
    public String getRate191919(){
        return rate191919;
    }
    public void setRateBorax(String rateBorax){
        this.rateBorax = rateBorax;
    }
    public String getRateBorax(){
        return rateBorax;
    }
    public void setRateAxitoBactor(String rateAxitoBactor){
        this.rateAxitoBactor = rateAxitoBactor;
    }
    public String getRateAxitoBactor(){
        return rateAxitoBactor;
    }
    public void setRateMagneshium(String rateMagneshium){
        this.rateMagneshium = rateMagneshium;
    }
    public String getRateMagneshium(){
        return rateMagneshium;
    }
    public void setRate24240(String rate24240){
        this.rate24240 = rate24240;
    }
    public String getRate24240(){
        return rate24240;
    }
    /**
     * Getter names keep the grade digits in key order: getRate05234 maps to "rate_0_52_34" and
     * getRate24240 above maps to "rate_24_24_0".
     */
    public void setRate05234(String rate05234){
        this.rate05234 = rate05234;
    }
    public String getRate05234(){
        return rate05234;
    }
    public void setRateRaizobiam(String rateRaizobiam){
        this.rateRaizobiam = rateRaizobiam;
    }
    public String getRateRaizobiam(){
        return rateRaizobiam;
    }
    /**
     * Stores any text without checking its format.
     */
    public void setCreatedDate(String createdDate){
        this.createdDate = createdDate;
    }
    public String getCreatedDate(){
        return createdDate;
    }
    public void setRate12610(String rate12610){
        this.rate12610 = rate12610;
    }
    public String getRate12610(){
        return rate12610;
    }
    /**
     * Returns null when a reply carried only rate_shenkhat_new, and getRateShenkhatNew returns
     * null in the reverse case.
     */
    public void setRateShenkhat(String rateShenkhat){
        this.rateShenkhat = rateShenkhat;
    }
    public String getRateShenkhat(){
        return rateShenkhat;
    }
    public void setRateJipsam(String rateJipsam){
        this.rateJipsam = rateJipsam;
    }
    public String getRateJipsam(){
        return rateJipsam;
    }

    /**
     * Output labels follow the JSON keys except "iD" for the "ID" key; recordId is quoted like the
     * String fields, and fields left null print as null.
     */
    @Override
    public String toString(){
        return
                "SoilTestingRateItem{" +
                        "rate_sukshm_dravye = '" + rateSukshmDravye + '\'' +
                        ",rate_dap = '" + rateDap + '\'' +
                        ",rate_amobium_salfet = '" + rateAmobiumSalfet + '\'' +
                        ",rate_13_0_45 = '" + rate13045 + '\'' +
                        ",rate_zing = '" + rateZing + '\'' +
                        ",rate_salfet = '" + rateSalfet + '\'' +
                        ",rate_yuriya = '" + rateYuriya + '\'' +
                        ",rate_feras = '" + rateFeras + '\'' +
                        ",rate_salfer = '" + rateSalfer + '\'' +
                        ",rate_psb = '" + ratePsb + '\'' +
                        ",rate_singal = '" + rateSingal + '\'' +
                        ",rate_magniz = '" + rateMagniz + '\'' +
                        ",rate_kampost = '" + rateKampost + '\'' +
                        ",rate_10_26_26 = '" + rate102626 + '\'' +
                        ",iD = '" + recordId + '\'' +
                        ",rate_murate = '" + rateMurate + '\'' +
                        ",rate_azoto = '" + rateAzoto + '\'' +
                        ",rate_calcium = '" + rateCalcium + '\'' +
                        ",rate_potash = '" + ratePotash + '\'' +
                        ",rate_shenkhat_new = '" + rateShenkhatNew + '\'' +
                        ",rate_nimbodi = '" + rateNimbodi + '\'' +
                        ",rate_19_19_19 = '" + rate191919 + '\'' +
                        ",rate_borax = '" + rateBorax + '\'' +
                        ",rate_axito_bactor = '" + rateAxitoBactor + '\'' +
                        ",rate_magneshium = '" + rateMagneshium + '\'' +
                        ",rate_24_24_0 = '" + rate24240 + '\'' +
                        ",rate_0_52_34 = '" + rate05234 + '\'' +
                        ",rate_raizobiam = '" + rateRaizobiam + '\'' +
                        ",createdDate = '" + createdDate + '\'' +
                        ",rate_12_61_0 = '" + rate12610 + '\'' +
                        ",rate_shenkhat = '" + rateShenkhat + '\'' +
                        ",rate_jipsam = '" + rateJipsam + '\'' +
                        "}";
    }
}
