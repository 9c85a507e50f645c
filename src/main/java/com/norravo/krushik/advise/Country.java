package com.norravo.krushik.advise;

/**
 * One tickable entry of the crop picker: a code, the crop name shown beside the check box and
 * whether it is ticked.
 */
public class Country {
    private String code;
    private String name;
    private boolean selected;

    public Country(String code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return code + " " + name + " " + selected;
    }
}
