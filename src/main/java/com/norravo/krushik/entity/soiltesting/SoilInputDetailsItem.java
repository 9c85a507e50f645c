/*
 * Holds one soil-test input row that Gson fills from the "input_*" keys plus a document id,
 * district id and district name. Every field also has a public setter and getter, so code can
 * build or edit a row without JSON. Each input value is kept as the String that was sent, and
 * toString prints every mapped field.
 */
package com.norravo.krushik.entity.soiltesting;

import com.google.gson.annotations.SerializedName;

public class SoilInputDetailsItem {

    int index;
    /**
     * DOC_ID binds to a primitive int, so a missing or null value reads back as 0 and cannot be
     * told apart from a real 0.
     */
    @SerializedName(value = "DOC_ID")
    private int docId;

    /**
     * Each input_ value is a String, so numbers keep the server's formatting (for example "7.5"
     * stays the text "7.5"), and a key missing from the JSON leaves the field null.
     */
    @SerializedName(value = "input_mangal")
    private String inputMangal;

    @SerializedName(value = "input_boran")
    private String inputBoran;

    @SerializedName(value = "input_gandhak")
    private String inputGandhak;

    /**
     * DIST_ID is an int like DOC_ID; Gson also accepts a quoted number such as "12" here and
     * stores 12.
     */
    @SerializedName(value = "DIST_ID")
    private int distId;

    @SerializedName(value = "input_uplabdha_sfurad")
    private String inputUplabdhaSfurad;

    @SerializedName(value = "input_mukt_chuna")
    private String inputMuktChuna;

    @SerializedName(value = "input_molibadenam")
    private String inputMolibadenam;

    @SerializedName(value = "input_sendriya")
    private String inputSendriya;

    @SerializedName(value = "input_uplabdha_palash")
    private String inputUplabdhaPalash;

    @SerializedName(value = "input_yukt_sodiyam")
    private String inputYuktSodiyam;

    @SerializedName(value = "input_ksharata")
    private String inputKsharata;

    @SerializedName(value = "input_jast")
    private String inputJast;

    @SerializedName(value = "input_uplabdha_natra")
    private String inputUplabdhaNatra;

    @SerializedName(value = "input_loh")
    private String inputLoh;

    @SerializedName(value = "input_kalshiyam")
    private String inputKalshiyam;

    @SerializedName(value = "input_aamla_vimla")
    private String inputAamlaVimla;

    @SerializedName(value = "input_magneshiyam")
    private String inputMagneshiyam;

    /**
     * DIST_NAME is an ordinary String; where a field sits in the class has no effect on which key
     * Gson matches.
     */
    @SerializedName(value = "DIST_NAME")
    private String distName;

    @SerializedName(value = "input_tambe")
    private String inputTambe;

    /**
     * Returns the last value passed to setIndex, or 0 on a fresh instance.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Setters store the argument unchanged with no checks, so null, negative or duplicate values
     * are kept as given.
     */
    public void setDocId(int docId){
        this.docId = docId;
    }

    public int getDocId(){
        return docId;
    }

    /**
     * Each setter and getter pair reads and writes exactly one field, so changing an input value
     * never touches DOC_ID, DIST_ID or the other inputs.
     */
    public void setInputMangal(String inputMangal){
        this.inputMangal = inputMangal;
    }

    public String getInputMangal(){
        return inputMangal;
    }

    public void setInputBoran(String inputBoran){
        this.inputBoran = inputBoran;
    }

    public String getInputBoran(){
        return inputBoran;
    }

    public void setInputGandhak(String inputGandhak){
        this.inputGandhak = inputGandhak;
    }

    public String getInputGandhak(){
        return inputGandhak;
    }

    public void setDistId(int distId){
        this.distId = distId;
    }

    public int getDistId(){
        return distId;
    }

    /**
     * Field, getter and JSON key differ in form: the key "input_uplabdha_sfurad" lands in
     * inputUplabdhaSfurad and comes back from getInputUplabdhaSfurad.
     */
    public void setInputUplabdhaSfurad(String inputUplabdhaSfurad){
        this.inputUplabdhaSfurad = inputUplabdhaSfurad;
    }

    public String getInputUplabdhaSfurad(){
        return inputUplabdhaSfurad;
    }

    public void setInputMuktChuna(String inputMuktChuna){
        this.inputMuktChuna = inputMuktChuna;
    }

    public String getInputMuktChuna(){
        return inputMuktChuna;
    }

    public void setInputMolibadenam(String inputMolibadenam){
        this.inputMolibadenam = inputMolibadenam;
    }

    public String getInputMolibadenam(){
        return inputMolibadenam;
    }

    public void setInputSendriya(String inputSendriya){
        this.inputSendriya = inputSendriya;
    }

    public String getInputSendriya(){
        return inputSendriya;
    }

    public void setInputUplabdhaPalash(String inputUplabdhaPalash){
        this.inputUplabdhaPalash = inputUplabdhaPalash;
    }

    public String getInputUplabdhaPalash(){
        return inputUplabdhaPalash;
    }

    public void setInputYuktSodiyam(String inputYuktSodiyam){
        this.inputYuktSodiyam = inputYuktSodiyam;
    }

    public String getInputYuktSodiyam(){
        return inputYuktSodiyam;
    }

    public void setInputKsharata(String inputKsharata){
        this.inputKsharata = inputKsharata;
    }

    public String getInputKsharata(){
        return inputKsharata;
    }

    public void setInputJast(String inputJast){
        this.inputJast = inputJast;
    }

    public String getInputJast(){
        return inputJast;
    }

    public void setInputUplabdhaNatra(String inputUplabdhaNatra){
        this.inputUplabdhaNatra = inputUplabdhaNatra;
    }

    public String getInputUplabdhaNatra(){
        return inputUplabdhaNatra;
    }

    public void setInputLoh(String inputLoh){
        this.inputLoh = inputLoh;
    }

    public String getInputLoh(){
        return inputLoh;
    }

    public void setInputKalshiyam(String inputKalshiyam){
        this.inputKalshiyam = inputKalshiyam;
    }

    public String getInputKalshiyam(){
        return inputKalshiyam;
    }

    public void setInputAamlaVimla(String inputAamlaVimla){
        this.inputAamlaVimla = inputAamlaVimla;
    }

    public String getInputAamlaVimla(){
        return inputAamlaVimla;
    }

    public void setInputMagneshiyam(String inputMagneshiyam){
        this.inputMagneshiyam = inputMagneshiyam;
    }

    public String getInputMagneshiyam(){
        return inputMagneshiyam;
    }

    /**
     * Changes only the name and leaves distId as it was, so after an edit the two can disagree.
     */
    public void setDistName(String distName){
        this.distName = distName;
    }

    public String getDistName(){
        return distName;
    }

    public void setInputTambe(String inputTambe){
        this.inputTambe = inputTambe;
    }

    public String getInputTambe(){
        return inputTambe;
    }

    /**
     * Prints the mapped fields in declaration order with labels that mostly match the JSON keys,
     * though "dOC_ID", "dIST_ID" and "dIST_NAME" differ in case. index is left out, and int fields
     * are shown in quotes too.
     */
    @Override
    public String toString(){
        return
                "SoilInputDetailsItem{" +
                        "dOC_ID = '" + docId + '\'' +
                        ",input_mangal = '" + inputMangal + '\'' +
                        ",input_boran = '" + inputBoran + '\'' +
                        ",input_gandhak = '" + inputGandhak + '\'' +
                        ",dIST_ID = '" + distId + '\'' +
                        ",input_uplabdha_sfurad = '" + inputUplabdhaSfurad + '\'' +
                        ",input_mukt_chuna = '" + inputMuktChuna + '\'' +
                        ",input_molibadenam = '" + inputMolibadenam + '\'' +
                        ",input_sendriya = '" + inputSendriya + '\'' +
                        ",input_uplabdha_palash = '" + inputUplabdhaPalash + '\'' +
                        ",input_yukt_sodiyam = '" + inputYuktSodiyam + '\'' +
                        ",input_ksharata = '" + inputKsharata + '\'' +
                        ",input_jast = '" + inputJast + '\'' +
                        ",input_uplabdha_natra = '" + inputUplabdhaNatra + '\'' +
                        ",input_loh = '" + inputLoh + '\'' +
                        ",input_kalshiyam = '" + inputKalshiyam + '\'' +
                        ",input_aamla_vimla = '" + inputAamlaVimla + '\'' +
                        ",input_magneshiyam = '" + inputMagneshiyam + '\'' +
                        ",dIST_NAME = '" + distName + '\'' +
                        ",input_tambe = '" + inputTambe + '\'' +
                        "}";
    }
}
