/*
 * Wraps a SQLite database that ships with the app as an asset and serves as the local store for
 * product categories, a shopping cart, orders, and groups with their member rows. Screens read
 * through the get methods, each of which runs one query and maps every cursor row into a new Data
 * object, copying only the columns that method names. Writes go through insert, update, mark and
 * delete methods, each opening its own transaction and ending it in a finally block, so a failed
 * statement is rolled back and never surfaces to the caller. Groups and group details share a
 * Status column and a TEMP_TIME value, and the mark methods switch every row carrying that time
 * from Pending to Done. Server ids written by the insert methods are later probed by the lookup
 * methods to tell whether a server record is already stored.
 */
package com.norravo.krushik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class MyDatabase extends SQLiteAssetHelper {
    /**
     * Asset file name that SQLiteAssetHelper copies from the app's assets into the database
     * directory on first open.
     */
    private static final String DATABASE_NAME = "qsr.db";
    /**
     * Raising this number makes the helper act on the version change on next open; together with
     * the forced upgrade in the constructor that means a fresh asset copy.
     */
    private static final int DATABASE_VERSION = 5;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // With a forced upgrade, an installed database older than DATABASE_VERSION is replaced by
        // the asset copy instead of being migrated, so rows stored on the device are lost when the
        // version is raised.
        setForcedUpgrade();
    }

    /**
     * Returns one Data per row of order_master in the table's natural order, an empty list when
     * there are none. Server_Id is written by insertOrder but not read back here.
     */
    public ArrayList<Data> getAllOrders() {
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.query("order_master", new String[]{"order_id", "qty", "total_price",
                "address", "post_type", "order_date", "name", "mobile", "reply"},
                null, null, null,
                null, null);

        ArrayList<Data> alData = new ArrayList<>();
        while (cursor.moveToNext()) {

            Data obj = new Data();
            // getColumnIndex gives -1 for a column missing from the projection, and getString(-1)
            // then throws, so every name read here must also appear in the column array above.
            obj.orderId = cursor.getString(cursor.getColumnIndex("order_id"));
            obj.qty = cursor.getString(cursor.getColumnIndex("qty"));
            obj.totalPrice = cursor.getString(cursor.getColumnIndex("total_price"));
            obj.orderAddress = cursor.getString(cursor.getColumnIndex("address"));
            obj.postType = cursor.getString(cursor.getColumnIndex("post_type"));
            obj.orderDate = cursor.getString(cursor.getColumnIndex("order_date"));
            obj.orderName = cursor.getString(cursor.getColumnIndex("name"));
            obj.orderMobile = cursor.getString(cursor.getColumnIndex("mobile"));
            obj.reply = cursor.getString(cursor.getColumnIndex("reply"));

            alData.add(obj);
        }
        cursor.close();
        return alData;
    }

    /**
     * Lists the product lines of one order; the id is an int joined into the SQL text, so only
     * numeric ids reach the query.
     */
    public ArrayList<Data> getOrderDetails(int order_id) {

        ArrayList<Data> arrayList = new ArrayList<>();

        String selectQuery = "SELECT * FROM order_details where order_id=" +
                order_id;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.orderId = cursor.getString(cursor.getColumnIndex("order_id"));
            obj.productName = cursor.getString(cursor.getColumnIndex("product_name"));
            obj.qty = cursor.getString(cursor.getColumnIndex("qty"));
            obj.price = cursor.getString(cursor.getColumnIndex("price"));
            arrayList.add(obj);

        }
        cursor.close();
        return arrayList;
    }


    //#########get pending groups............
    public ArrayList<Data> getPendingGroups() {

        ArrayList<Data> arrayList = new ArrayList<>();

        String selectQuery = "SELECT * FROM GroupTable where Status='Pending'";

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.id = cursor.getString(cursor.getColumnIndex("ID"));
            obj.name = cursor.getString(cursor.getColumnIndex("Name"));
            obj.address = cursor.getString(cursor.getColumnIndex("Address"));
            obj.status = cursor.getString(cursor.getColumnIndex("Status"));
            obj.mobile = cursor.getString(cursor.getColumnIndex("Mobile"));
            obj.imei = cursor.getString(cursor.getColumnIndex("IMEI"));
            obj.createdOnDevice = cursor.getString(cursor.getColumnIndex("CreatedOnDevice"));
            obj.tempTime = cursor.getString(cursor.getColumnIndex("TEMP_TIME"));
            obj.paymentStatus = cursor.getString(cursor.getColumnIndex("PaymentStatus"));
            arrayList.add(obj);

        }
        cursor.close();
        return arrayList;
    }


    //#########get pending groups............
    public ArrayList<Data> getPendingGroupsSpaced() {

        ArrayList<Data> arrayList = new ArrayList<>();

        String selectQuery =
                "SELECT * FROM GroupTable where Status ='Pending'";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.id = cursor.getString(cursor.getColumnIndex("ID"));
            obj.name = cursor.getString(cursor.getColumnIndex("Name"));
            obj.address = cursor.getString(cursor.getColumnIndex("Address"));
            obj.status = cursor.getString(cursor.getColumnIndex("Status"));
            obj.mobile = cursor.getString(cursor.getColumnIndex("Mobile"));
            obj.imei = cursor.getString(cursor.getColumnIndex("IMEI"));
            obj.createdOnDevice = cursor.getString(cursor.getColumnIndex("CreatedOnDevice"));
            obj.tempTime = cursor.getString(cursor.getColumnIndex("TEMP_TIME"));
            obj.paymentStatus = cursor.getString(cursor.getColumnIndex("PaymentStatus"));
            arrayList.add(obj);

        }
        cursor.close();
        return arrayList;
    }

    /**
     * Returns the member rows of one group, matched on GroupID; a group with no members gives an
     * empty list.
     */
    public ArrayList<Data> getGroupDetails(int groupId) {

        ArrayList<Data> arrayList = new ArrayList<>();

        String selectQuery = "SELECT * FROM GroupDetailsTable where GroupID="
                + groupId;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.id = cursor.getString(cursor.getColumnIndex("ID"));
            obj.name = cursor.getString(cursor.getColumnIndex("Name"));
            obj.mobile = cursor.getString(cursor.getColumnIndex("Mobile"));
            obj.status = cursor.getString(cursor.getColumnIndex("Status"));
            obj.groupId = cursor.getString(cursor.getColumnIndex("GroupID"));
            obj.createdOnDevice = cursor.getString(cursor.getColumnIndex("CreatedOnDevice"));
            obj.tempTime = cursor.getString(cursor.getColumnIndex("TEMP_TIME"));
            arrayList.add(obj);

        }
        cursor.close();
        return arrayList;
    }


    //#########get Pending Group detail ............
    public ArrayList<Data> getPendingGroupDetails() {

        ArrayList<Data> arrayList = new ArrayList<>();

        String selectQuery = "SELECT * FROM GroupDetailsTable where Status='Pending'";

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.id = cursor.getString(cursor.getColumnIndex("ID"));
            obj.name = cursor.getString(cursor.getColumnIndex("Name"));
            obj.mobile = cursor.getString(cursor.getColumnIndex("Mobile"));
            obj.status = cursor.getString(cursor.getColumnIndex("Status"));
            obj.groupId = cursor.getString(cursor.getColumnIndex("GroupID"));
            obj.createdOnDevice = cursor.getString(cursor.getColumnIndex("CreatedOnDevice"));
            obj.tempTime = cursor.getString(cursor.getColumnIndex("TEMP_TIME"));
            arrayList.add(obj);

        }
        cursor.close();
        return arrayList;
    }

    /**
     * Looks up member rows by their own ID; the list holds at most the rows sharing that ID,
     * typically one or none.
     */
    public ArrayList<Data> getGroupDetailsById(int id) {

        ArrayList<Data> arrayList = new ArrayList<>();

        String selectQuery = "SELECT * FROM GroupDetailsTable where ID="
                + id;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.id = cursor.getString(cursor.getColumnIndex("ID"));
            obj.name = cursor.getString(cursor.getColumnIndex("Name"));
            obj.mobile = cursor.getString(cursor.getColumnIndex("Mobile"));
            obj.status = cursor.getString(cursor.getColumnIndex("Status"));
            obj.groupId = cursor.getString(cursor.getColumnIndex("GroupID"));
            obj.createdOnDevice = cursor.getString(cursor.getColumnIndex("CreatedOnDevice"));
            obj.tempTime = cursor.getString(cursor.getColumnIndex("TEMP_TIME"));
            arrayList.add(obj);

        }
        cursor.close();
        return arrayList;
    }

    /**
     * Reads only the code and description of each category row, which is all insertCategory
     * stores.
     */
    public ArrayList<Data> getCategories() {
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.query("Category_Master", new String[]{"ProductSubGroupCategoryCode", "Description"}
                , null, null, null, null, null);

        ArrayList<Data> alData = new ArrayList<>();
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.subGroupCategoryCode = cursor.getString(cursor.getColumnIndex("ProductSubGroupCategoryCode"));
            obj.description = cursor.getString(cursor.getColumnIndex("Description"));
            alData.add(obj);
        }
        cursor.close();
        return alData;
    }

    /**
     * The parent code is passed as a bound argument, so any string is matched literally.
     * SalesPrice is read as a double and turned back into text, so a stored 12 comes back as
     * "12.0".
     */
    public ArrayList<Data> getSubCategories(String parentCategoryId) {
        ArrayList<Data> cmGetCategories = new ArrayList<>();

        String selectQuery = "SELECT * FROM Sub_Category_Master where ProductSubGroupCategoryCode = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{parentCategoryId});
        while (cursor.moveToNext()) {
            Data obj = new Data();
            // ID is read as an int and converted, giving "0" when the column holds NULL.
            obj.id = String.valueOf(cursor.getInt(cursor.getColumnIndex("ID")));
            obj.groupCategoryCode = cursor.getString(cursor.getColumnIndex("ProductGroupCategoryCode"));
            obj.subGroupCategoryCode = cursor.getString(cursor.getColumnIndex("ProductSubGroupCategoryCode"));
            obj.description = cursor.getString(cursor.getColumnIndex("Description"));
            obj.salesPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("SalesPrice")));
            obj.unit = cursor.getString(cursor.getColumnIndex("Unit"));
            obj.serverId = cursor.getString(cursor.getColumnIndex("ServerId"));
            cmGetCategories.add(obj);
        }
        cursor.close();

        return cmGetCategories;
    }


    /**
     * The transaction is begun before the try so that endTransaction in finally always pairs with
     * a started transaction.
     */
    public void insertCategory(Data obj) {

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();

            values.put("ProductSubGroupCategoryCode", obj.subGroupCategoryCode);
            values.put("Description", obj.description);

            // insertOrThrow raises SQLException on a constraint failure; the catch prints it and,
            // since setTransactionSuccessful was skipped, the insert is rolled back.
            db.insertOrThrow("Category_Master", null, values);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites price and description of every sub-category row with this ServerId; an unknown id
     * changes nothing and reports nothing.
     */
    public void updateSubCategory(int serverId, String salesPrice, String description) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("SalesPrice", salesPrice);
            values.put("Description", description);

            db.update("Sub_Category_Master", values, "ServerId = " + serverId, null);
            db.setTransactionSuccessful();

        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }


    //#########update group detail............

    public void updateGroupDetail(int id, String mobile, String name) {

        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("Mobile", mobile);
            values.put("Name", name);

            db.update("GroupDetailsTable", values, "ID = " + id, null);
            db.setTransactionSuccessful();

        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }


    //#########update pending group ............

    public void updatePendingGroup(String name, String address, String mobile) {

        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("Name", name);
            values.put("Address", address);
            values.put("Mobile", mobile);


            db.update("GroupTable", values, "Status='Pending'", null);
            db.setTransactionSuccessful();

        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }


    //#########mark group done ............

    public void markGroupDone(String time) {

        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("Status", "Done");

            db.update("GroupTable", values, "TEMP_TIME=?", new String[]{time});
            db.setTransactionSuccessful();

        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }


    //#########mark group details done ............

    public void markGroupDetailDone(String time) {

        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("Status", "Done");

            db.update("GroupDetailsTable", values, "TEMP_TIME=?", new String[]{time});
            db.setTransactionSuccessful();

        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }


    /**
     * Stores a sub-category with its server id, which getSubCategoryServerId later checks to avoid
     * storing a server record twice.
     */
    public void insertSubCategory(Data obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put("ProductGroupCategoryCode", obj.groupCategoryCode);
            values.put("ProductSubGroupCategoryCode", obj.subGroupCategoryCode);
            values.put("SalesPrice", obj.salesPrice);
            values.put("Description", obj.description);
            values.put("ServerId", obj.serverId);
            values.put("Unit", obj.unit);
            db.insertOrThrow("Sub_Category_Master", null, values);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Matches the code anywhere inside ProductSubGroupCategoryCode, so "A1" finds both "A1" and
     * "XA12". The loop walks all matches and keeps the last row's ID; no match returns 0.
     */
    public int getCategoryId(String groupCategoryCode) {
        int id = 0;

        String selectQuery = "SELECT * FROM Category_Master where ProductSubGroupCategoryCode LIKE ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + groupCategoryCode + "%"});
        try {
            if (cursor.moveToFirst()) {
                do {
                    String categoryId = cursor.getString(cursor.getColumnIndex("ID"));
                    id = Integer.parseInt(categoryId);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Jane Roe", "Error while trying to get posts from database");
        } finally {
            // The finally block closes the cursor on both the normal and the failure path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Acts as an existence check: if any row has this ServerId the method returns that same
     * number, otherwise 0. A stored server id of 0 cannot be told apart from a missing row.
     */
    public int getSubCategoryServerId(int serverId) {
        int id = 0;

        String selectQuery = "SELECT * FROM Sub_Category_Master where ServerId = " + serverId;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    String categoryId = cursor.getString(cursor.getColumnIndex("ServerId"));
                    id = Integer.parseInt(categoryId);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Jane Roe", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Adds one cart line; the row's own ID is not set here, while CartId is taken from the caller.
     */
    public void insertCart(Data obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put("CartId", obj.cartId);
            values.put("Cart_product_name", obj.cartProductName);
            values.put("Cart_product_qty", obj.cartProductQty);
            // The column name must match the one read back in getCartItems and
            // getCartItemsByCartId, which use the same spelling.
            values.put("Cart_procuct_price", obj.cartProductPrice);
            values.put("Total_price", obj.cartTotalPrice);
            values.put("Cart_product_id", obj.cartProductId);
            db.insertOrThrow("cart_master", null, values);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }


    /**
     * Adds a group row with every column the pending-group readers expect; the TEMP_TIME given
     * here is the key later passed to markGroupDone.
     */
    public void insertGroup(Data obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put("Name", obj.name);
            values.put("Address", obj.address);
            values.put("Status", obj.status);
            values.put("Mobile", obj.mobile);
            values.put("IMEI", obj.imei);
            values.put("CreatedOnDevice", obj.createdOnDevice);
            values.put("TEMP_TIME", obj.tempTime);
            values.put("PaymentStatus", obj.paymentStatus);

            db.insertOrThrow("GroupTable", null, values);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }


    /**
     * Adds a member row linked by GroupID; its TEMP_TIME should match the group's if
     * markGroupDetailDone is to close it along with the group.
     */
    public void insertGroupDetail(Data obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put("Name", obj.name);
            values.put("Mobile", obj.mobile);
            values.put("Status", obj.status);
            values.put("GroupID", obj.groupId);
            values.put("CreatedOnDevice", obj.createdOnDevice);
            values.put("TEMP_TIME", obj.tempTime);

            db.insertOrThrow("GroupDetailsTable", null, values);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }


    /**
     * Returns every cart line; both prices are read as doubles, so a stored 5 becomes "5.0".
     */
    public ArrayList<Data> getCartItems() {

        ArrayList<Data> cmGetCart = new ArrayList<>();

        String selectQuery = "SELECT * FROM cart_master";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.id = String.valueOf(cursor.getInt(cursor.getColumnIndex("ID")));
            obj.cartId = cursor.getString(cursor.getColumnIndex("CartId"));
            obj.cartProductName = cursor.getString(cursor.getColumnIndex("Cart_product_name"));
            obj.cartProductQty = cursor.getString(cursor.getColumnIndex("Cart_product_qty"));
            obj.cartProductPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("Cart_procuct_price")));
            obj.cartTotalPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("Total_price")));
            obj.cartProductId = cursor.getString(cursor.getColumnIndex("Cart_product_id"));
            cmGetCart.add(obj);
        }
        cursor.close();
        return cmGetCart;
    }

    /**
     * Same mapping as getCartItems restricted to one CartId, except that cartProductId is not
     * filled in.
     */
    public ArrayList<Data> getCartItemsByCartId(int cartid) {
        ArrayList<Data> cmGetCart = new ArrayList<>();

        String selectQuery = "SELECT * FROM cart_master where CartId=" + cartid;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            Data obj = new Data();
            obj.id = String.valueOf(cursor.getInt(cursor.getColumnIndex("ID")));
            obj.cartId = cursor.getString(cursor.getColumnIndex("CartId"));
            obj.cartProductName = cursor.getString(cursor.getColumnIndex("Cart_product_name"));
            obj.cartProductQty = cursor.getString(cursor.getColumnIndex("Cart_product_qty"));
            obj.cartProductPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("Cart_procuct_price")));
            obj.cartTotalPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("Total_price")));
            cmGetCart.add(obj);
        }
        cursor.close();
        return cmGetCart;
    }

    /**
     * Sets quantity and total on every cart line with this CartId; the double total is stored as
     * given, with no rounding.
     */
    public void updateCartItem(int cartId, int qty, double price) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("Cart_product_qty", qty);
            values.put("Total_price", price);

            db.update("cart_master", values, "CartId = " + cartId, null);
            db.setTransactionSuccessful();

        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes every cart line whose CartId matches; a missing id deletes nothing and raises
     * nothing.
     */
    public void deleteCartItem(int cartId) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from cart_master where CartId = " + cartId);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties cart_master in one statement; the other tables are left as they are.
     */
    public void clearCart() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from cart_master");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Clears groups, members, categories and the cart in three separate transactions, so a failure
     * in one leaves the others committed. Sub_Category_Master and the order tables are not touched
     * here.
     */
    public void clearAll() {

        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            // Both group tables share one transaction, so groups and their members are deleted
            // together or not at all.
            db.execSQL("delete from GroupTable");
            db.execSQL("delete from GroupDetailsTable");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db.endTransaction();
        }


        SQLiteDatabase db1 = getWritableDatabase();
        try {
            db1.beginTransaction();
            db1.execSQL("delete from Category_Master");
            db1.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db1.endTransaction();
        }


        SQLiteDatabase db3 = getWritableDatabase();
        try {
            db3.beginTransaction();
            db3.execSQL("delete from cart_master");
            db3.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db3.endTransaction();
        }

    }

    /**
     * Stores an order header, including Server_Id, which getOrderServerId checks to skip orders
     * already stored.
     */
    public void insertOrder(Data obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put("order_id", obj.orderId);
            values.put("qty", obj.qty);
            values.put("total_price", obj.totalPrice);
            values.put("address", obj.orderAddress);
            values.put("post_type", obj.postType);
            values.put("order_date", obj.orderDate);
            values.put("name", obj.orderName);
            values.put("mobile", obj.orderMobile);
            values.put("Server_Id", obj.orderServerId);
            values.put("reply", obj.reply);

            db.insertOrThrow("order_master", null, values);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores one order line linked by order_id; getOrderDetails reads it back without Server_Id.
     */
    public void insertOrderDetail(Data obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put("order_id", obj.orderId);
            values.put("product_name", obj.productName);
            values.put("qty", obj.qty);
            values.put("price", obj.price);
            values.put("Server_Id", obj.orderServerId);

            db.insertOrThrow("order_details", null, values);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Existence check on order_details by Server_Id: returns that id when a row has it, otherwise
     * 0, and also 0 if the stored value cannot be parsed before any row is read.
     */
    public int getOrderDetailServerId(int serverId) {
        int id = 0;

        String selectQuery = "SELECT * FROM order_details where Server_Id = " + serverId;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    String orderIdd = cursor.getString(cursor.getColumnIndex("Server_Id"));
                    id = Integer.parseInt(orderIdd);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Jane Roe", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return id;
    }


    /**
     * Same existence check against order_master; several rows with one Server_Id still return that
     * single id.
     */
    public int getOrderServerId(int serverId) {
        int id = 0;

        String selectQuery = "SELECT * FROM order_master where Server_Id = " + serverId;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    String categoryId = cursor.getString(cursor.getColumnIndex("Server_Id"));
                    id = Integer.parseInt(categoryId);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Jane Roe", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Empties order_master only; order lines need a separate call to clearOrderDetails.
     */
    public void clearOrders() {

        SQLiteDatabase db1 = getWritableDatabase();
        try {
            db1.beginTransaction();
            db1.execSQL("delete from order_master");
            db1.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db1.endTransaction();
        }

    }


    public void clearOrderDetails() {

        SQLiteDatabase db1 = getWritableDatabase();
        try {
            db1.beginTransaction();
            db1.execSQL("delete from order_details");
            db1.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db1.endTransaction();
        }

    }

    //#########delete group detail ............
    public void deleteGroupDetail(int id) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from GroupDetailsTable where ID=" + id);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db.endTransaction();
        }
    }
}
