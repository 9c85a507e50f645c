package com.norravo.krushik.demo_plot;

/**
 * One demo plot: its number, the exhibitor (category) and what it shows (detail), and its
 * position in decimal degrees as text (empty when the plot has not been located).
 */
public class Poses {
    public String plotNo;
    public String category;
    public String detail;
    public String latitude;
    public String longitude;
}
