package com.norravo.krushik.mandi;

/**
 * One market-rate row for MandiListAdapter: minimum, maximum and average rate, arrival and date,
 * each kept as the text the row shows.
 */
public class MandiListClass {
    private String minRate;
    private String maxRate;
    private String arrival;
    private String averageRate;
    private String date;

    public MandiListClass(String minRate, String maxRate, String arrival, String averageRate, String date) {
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.arrival = arrival;
        this.averageRate = averageRate;
        this.date = date;
    }

    public String getMinRate() {
        return minRate;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public String getArrival() {
        return arrival;
    }

    public String getAverageRate() {
        return averageRate;
    }

    public String getDate() {
        return date;
    }
}
