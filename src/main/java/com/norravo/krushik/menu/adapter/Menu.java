package com.norravo.krushik.menu.adapter;

/**
 * One entry of the home screen's icon menu: its title and its drawable.
 */
public class Menu {
    private String title;
    private int image;

    public Menu(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
