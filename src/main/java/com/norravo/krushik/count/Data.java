/*
 * Row holder whose three public fields mirror the columns of the count table.
 */
package com.norravo.krushik.count;

public class Data {

    public String date;
    public String imei;
    public String activityName;

}
