package com.norravo.krushik.database;

/**
 * One row of the qsr.db tables, all fields as text. Orders (order_master, order_details), pass
 * entry groups (GroupTable, GroupDetailsTable), product categories (Category_Master,
 * Sub_Category_Master) and the cart (cart_master) each use their own fields. amount and
 * qrImageName are filled from the server's registration list, not from the database.
 */
public class Data {

    // order_master and order_details
    public String orderId;
    public String qty;
    public String totalPrice;
    public String orderAddress;
    public String postType;
    public String orderDate;
    public String orderName;
    public String orderMobile;
    public String reply;
    public String orderServerId;
    public String productName;
    public String price;

    // GroupTable and GroupDetailsTable
    public String id;
    public String name;
    public String address;
    public String status;
    public String mobile;
    public String imei;
    public String createdOnDevice;
    public String tempTime;
    public String paymentStatus;
    public String groupId;

    // Category_Master and Sub_Category_Master
    public String subGroupCategoryCode;
    public String description;
    public String groupCategoryCode;
    public String salesPrice;
    public String unit;
    public String serverId;

    // cart_master
    public String cartId;
    public String cartProductName;
    public String cartProductQty;
    public String cartProductPrice;
    public String cartTotalPrice;
    public String cartProductId;

    // registration list from the server
    public String amount;
    public String qrImageName;
}
