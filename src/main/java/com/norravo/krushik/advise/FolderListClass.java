package com.norravo.krushik.advise;

/**
 * One tile of the folder and crop grids: its name, the address of its picture and its id
 * (a folder id or a crop id, kept in the tile's hidden text).
 */
public class FolderListClass {
    private String token;
    private String imageUrl;
    private String temp;

    public FolderListClass(String token, String imageUrl, String temp) {
        this.token = token;
        this.imageUrl = imageUrl;
        this.temp = temp;
    }

    public String getToken() {
        return token;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTemp() {
        return temp;
    }
}
