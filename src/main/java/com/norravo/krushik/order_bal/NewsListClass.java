package com.norravo.krushik.order_bal;

/**
 * One product row of the KVK order list: its name, the price text shown under it, the plain price,
 * the product's id and its server sub-category id.
 */
public class NewsListClass {

    private String title;
    private String price1;
    private String price;
    private String id;
    private String tempId;

    public NewsListClass(String title, String price1, String price, String id, String tempId) {
        this.title = title;
        this.price1 = price1;
        this.price = price;
        this.id = id;
        this.tempId = tempId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getTempId() {
        return tempId;
    }
}
