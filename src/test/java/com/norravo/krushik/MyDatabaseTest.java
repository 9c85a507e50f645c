package com.norravo.krushik;

import static org.junit.Assert.assertEquals;

import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs over the shipped assets/databases/qsr.db, which SQLiteAssetHelper copies on first open. */
@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    private MyDatabase db;

    @Before
    public void setUp() {
        db = new MyDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cartRowRoundTrips() {
        Data item = new Data();
        item.cartId = "5";
        item.cartProductName = "Cattle feed";
        item.cartProductQty = "2";
        item.cartProductPrice = "12.5";
        item.cartTotalPrice = "25";
        item.cartProductId = "77";
        db.insertCart(item);

        Data row = db.getCartItems().get(0);
        assertEquals("Cattle feed", row.cartProductName);
        assertEquals("2", row.cartProductQty);
        assertEquals("12.5", row.cartProductPrice);
        assertEquals("25.0", row.cartTotalPrice);
        assertEquals("77", row.cartProductId);

        db.updateCartItem(5, 3, 37.5);
        row = db.getCartItemsByCartId(5).get(0);
        assertEquals("3", row.cartProductQty);
        assertEquals("37.5", row.cartTotalPrice);

        db.deleteCartItem(5);
        assertEquals(0, db.getCartItems().size());
    }

    @Test
    public void orderRowsRoundTrip() {
        Data order = new Data();
        order.orderId = "9";
        order.qty = "2";
        order.totalPrice = "250";
        order.orderAddress = "Baramati";
        order.postType = "Post";
        order.orderDate = "2024-06-01";
        order.orderName = "Ram";
        order.orderMobile = "9876543210";
        order.reply = "Sent";
        order.orderServerId = "9";
        db.insertOrder(order);
        Data line = new Data();
        line.orderId = "9";
        line.productName = "Cattle feed";
        line.qty = "2";
        line.price = "125";
        line.orderServerId = "31";
        db.insertOrderDetail(line);

        Data row = db.getAllOrders().get(0);
        assertEquals("Baramati", row.orderAddress);
        assertEquals("Ram", row.orderName);
        assertEquals("9876543210", row.orderMobile);
        assertEquals("Sent", row.reply);
        assertEquals(9, db.getOrderServerId(9));
        assertEquals(31, db.getOrderDetailServerId(31));
        Data detail = db.getOrderDetails(Integer.parseInt(row.orderId)).get(0);
        assertEquals("Cattle feed", detail.productName);
        assertEquals("125", detail.price);

        db.clearOrders();
        db.clearOrderDetails();
        assertEquals(0, db.getAllOrders().size());
        assertEquals(0, db.getOrderDetails(9).size());
    }
}
