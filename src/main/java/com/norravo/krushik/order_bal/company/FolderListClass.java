package com.norravo.krushik.order_bal.company;

/**
 * One company tile of the products grid: its name, its logo's address and its id.
 */
public class FolderListClass {

    private String name;
    private String imageUrl;
    private String id;

    public FolderListClass(String name, String imageUrl, String id) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getId() {
        return id;
    }
}
