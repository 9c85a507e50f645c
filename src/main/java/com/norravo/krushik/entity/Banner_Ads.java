package com.norravo.krushik.entity;

/**
 * One banner of the BannerTwoMaster list: the text shown when it is tapped, its image and its
 * title.
 */
public class Banner_Ads {
    private String description;
    private String imageUrl;
    private String title;

    public Banner_Ads(String description, String imageUrl, String title) {
        this.description = description;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
