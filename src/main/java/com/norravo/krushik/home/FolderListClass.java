package com.norravo.krushik.home;

/**
 * One tile of an icon grid: its caption, its drawable and a value shown under it.
 */
public class FolderListClass {
    private String title;
    private int image;
    private String value;

    public FolderListClass(String title, int image, String value) {
        this.title = title;
        this.image = image;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getValue() {
        return value;
    }
}
