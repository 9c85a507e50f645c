package com.norravo.krushik.home;

/**
 * One icon tile of the home, advisory, calculator and other grids: its caption, its drawable
 * resource id and a value shown in the tile's second text.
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
