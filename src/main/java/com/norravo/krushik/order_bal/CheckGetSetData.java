/*
 * Holds six strings for one cart line; getters expose the product id, quantity, price and total
 * price. Every value stays text, and nothing here parses or checks them.
 */
package com.norravo.krushik.order_bal;

/**
 * One cart line on the checkout screen. toString() gives the item's name, which the list shows.
 */
public class CheckGetSetData {

    private String productId;
    private String name;
    private String qty;
    private String price;
    private String productName;
    private String totalPrice;

    public CheckGetSetData(String productId, String name, String qty, String price, String productName, String totalPrice) {
        this.productId = productId;
        this.name = name;
        this.qty = qty;
        this.price = price;
        this.productName = productName;
        this.totalPrice = totalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getQty() {
        return qty;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * An ArrayAdapter over these objects shows toString(), so the row text is name, not
     * productName.
     */
    @Override
    public String toString() {
        return name;
    }
}
