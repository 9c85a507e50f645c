/*
 * Shows the shopping cart kept in the local database, lets the user change quantities or remove
 * rows, and sends the cart to a server as an order. refreshCart reads every cart row and copies it
 * into the list the adapter displays. It also recomputes the shared totals g (price sum), q
 * (quantity sum) and c (row count), which the badge, total label and order form all read. Row
 * edits write to the database and then call refreshCart again, so what is shown is always rebuilt
 * from stored rows. Placing an order opens a form dialog, builds a JSON body from the form and the
 * cart, posts it through postJson, and clears the cart only after the user taps through the
 * success message.
 */
package com.norravo.krushik.order_bal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;
import com.norravo.krushik.news.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Checkout extends AppCompatActivity{
    CommanDialog commanDialog;
    NiftyDialogBuilder dialog;
    BadgeView badge;
    View v;
    CheckoutAdapter adapter;
    RecyclerView recyclerView;
    Button placeorder;
    private List<Data> datalist1 = new ArrayList<>();
    /**
     * Backing list handed to CheckoutAdapter; refreshCart clears and refills this same instance,
     * so the adapter sees the new rows without receiving a new list.
     */
    private List<CheckGetSetData> animalNamesList = new ArrayList<>();
    private List<Data> datalist2 = new ArrayList<>();
    TextView mTotalRate;
    MyDatabase dbHelper;
    /**
     * Running totals rebuilt by refreshCart: g sums each row's total price, q sums quantities and
     * c counts rows. The order dialog and the posted JSON read them, so they are current only as
     * of the last refresh.
     */
    double g = 0;
    int q=0;
    int qty=0;
    int c=0;
    Sharedpreferances preferences;
    /**
     * Kept so refreshCart can remove the previous row listener before adding a new one; otherwise
     * each refresh would stack another listener and one tap would run every registered handler.
     */
    RecyclerView.OnItemTouchListener itemTouchListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        mTotalRate = (TextView)findViewById(R.id.totalprice);
        dbHelper = new MyDatabase(getApplicationContext());
        v = (TextView)findViewById(R.id.qty);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
       recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        preferences = new Sharedpreferances(this);

        // The badge is anchored to the qty view, and refreshCart sets its text on every refresh.
        badge = new BadgeView(getApplicationContext(),v);
        placeorder=(Button)findViewById(R.id.placeorder);
        // Must run after badge, mTotalRate and recyclerView are assigned, because refreshCart
        // writes to all three.
        refreshCart();
        placeorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commanDialog = new CommanDialog(Checkout.this);
                dialog = commanDialog.createLayoutDialog(R.layout.dialog_kvk_form);
                TextView cartDetails = (TextView) dialog.findViewById(R.id.all);
                EditText name = (EditText) dialog.findViewById(R.id.name);
                EditText mobile = (EditText) dialog.findViewById(R.id.mobile);
                EditText address = (EditText) dialog.findViewById(R.id.address);
                Spinner spinner = (Spinner)dialog. findViewById(R.id.spinner);
                Button submit=(Button)dialog.findViewById(R.id.submit);
                dialog.setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The summary uses the totals from the last refreshCart: for example q=3, c=2 and
                // g=140.5 give "Total Item's : 3 Product : 2Total Price: ₹ 140.5".
                String cart_id="Total Item's : "+q+" Product : "+c;
                String item_price="Total Price: ₹ "+g;
                cartDetails.setText(cart_id+item_price);
                datalist2 = dbHelper.getCartItems();
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsonArray items = new JsonArray();
                        // Cart rows are read again at submit time rather than reused from when the
                        // dialog opened.
                        datalist2 = dbHelper.getCartItems();
                        JsonObject addressArray = new JsonObject();
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        addressArray.addProperty("userid",preferences.getUserForTra().toString());
                        addressArray.addProperty("name",name.getText().toString());
                        addressArray.addProperty("mobile",mobile.getText().toString());
                        addressArray.addProperty("address",address.getText().toString());
                        // The address object holds the stored user id plus the four form fields,
                        // with the spinner's selected entry sent as text.
                        addressArray.addProperty("post",spinner.getSelectedItem().toString());

                        // Builds one JSON object per cart row; if a property call throws, the
                        // partly filled object is still added to items.
                        for (int j = 0; j < datalist2.size(); j++) {
                            JsonObject object1 = new JsonObject();
                            try {
                                object1.addProperty("CartProductId", datalist2.get(j).cartProductId);
                                object1.addProperty("CartProduct", datalist2.get(j).cartProductName);
                                object1.addProperty("CartQty", datalist2.get(j).cartProductQty);
                                object1.addProperty("CartPrice", datalist2.get(j).cartProductPrice);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            items.add(object1);
                        }
                        // Resulting body: total_amount and qty from the totals, orders as a
                        // one-element array wrapping {products: [...]}, and the address object.
                        JsonArray listArray = new JsonArray();
                        JsonObject object = new JsonObject();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.add("products", items);
                        listArray.add(jsonObject);
                        try {
                            object.addProperty("total_amount", g);
                            object.addProperty("qty", q);

                            object.add("orders",listArray);
                            object.add("address",addressArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String jsonString = object.toString();
                        System.out.println("jsonString: "+jsonString);
                        // Disabled before the request so another tap cannot post the same order
                        // again while it is in flight; onFailure turns it back on.
                        submit.setEnabled(false);
                        postJson(Checkout.this, jsonString, getResources().getString(R.string.url1)+"/insertkvkorder",new ResponseCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // The server's response text is appended directly after the
                                // confirmation message.
                                final NiftyDialogBuilder dialog = new CommanDialog(Checkout.this).createTextDialog("आपली ऑर्डर आमच्या पर्यत पोहचली आहे."+response);
                                dialog.setButton1Click(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Checkout.this.dialog is the order form held in the
                                        // field, not the local confirmation dialog that shadows
                                        // the name here, so both dialogs get closed.
                                        Checkout.this.dialog.dismiss();
                                        // The cart is cleared only when the user taps through the
                                        // confirmation, after which the activity closes.
                                        dbHelper.clearCart();
                                        finish();
                                    }
                                });
                            }
                            @Override
                            public void onFailure(String error) {
                                submit.setEnabled(true);
                                Toast.makeText(Checkout.this, "Order could not be placed. Please try again.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        });
    }

    public void refreshCart() {
        // The adapter is recreated on each call but wraps the same animalNamesList, which is then
        // rebuilt in place.
        adapter = new CheckoutAdapter(animalNamesList, getApplicationContext());

        animalNamesList.clear();
        datalist2 = dbHelper.getCartItems();
        // Totals are reset before the loop so that repeated refreshes do not accumulate.
        q=0;
        g=0;
        c=0;
        for(int i=0; i<datalist2.size(); i++)   {
            animalNamesList.add(new CheckGetSetData(datalist2.get(i).cartId,
                    datalist2.get(i).cartProductName,
                    datalist2.get(i).cartProductQty,
                    datalist2.get(i).cartProductPrice,
                    datalist2.get(i).cartProductName,datalist2.get(i).cartTotalPrice));
            // Example: rows with total "100.0", qty "2" and total "40.5", qty "1" give g=140.5,
            // q=3, c=2. A stored value that is not numeric makes parseDouble or parseInt throw
            // NumberFormatException.
            g+= Double.parseDouble(datalist2.get(i).cartTotalPrice);
            q+=Integer.parseInt(datalist2.get(i).cartProductQty);
            c++;
        }

        mTotalRate.setText("₹ " + g);
        badge.setText("Total Item's : "+q+" Product : "+c);
        badge.show();

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (itemTouchListener != null) {
            recyclerView.removeOnItemTouchListener(itemTouchListener);
        }
        // This listener wires the plus, minus and delete buttons of the tapped row, so those
        // buttons respond only after their row has received a tap.
        recyclerView.addOnItemTouchListener(itemTouchListener = new RecyclerItemClickListener(Checkout.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView name=(TextView)view.findViewById(R.id.text);
                TextView id=(TextView)view.findViewById(R.id.productid);
                final String string=name.getText().toString();
                // The id shown in the productid view is what updateCartItem and deleteCartItem
                // receive, so the adapter must bind the matching cart key there.
                final String pid=id.getText().toString();
                final TextView price=(TextView)view.findViewById(R.id.productprice1);
                final  TextView total=(TextView)view.findViewById(R.id.producttotalprice);
               final TextView qty=(TextView)view.findViewById(R.id.qty);
                final ImageButton plus=(ImageButton)view.findViewById(R.id.plus);
                ImageButton minus=(ImageButton)view.findViewById(R.id.minus);
                ImageButton delete=(ImageButton)view.findViewById(R.id.delete);
                plus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int qu=Integer.parseInt(qty.getText().toString());
                        qu=qu+1;
                        qty.setText(qu+"");
                        // The new total is quantity times the displayed unit price: for example,
                        // quantity 2 at price 50.0 becomes 3 and 150.0. refreshCart then rebuilds
                        // every row and every total from the database.
                        dbHelper.updateCartItem( Integer.parseInt(pid.toString()),qu, Double.parseDouble((qu*Double.parseDouble(price.getText().toString())+"")));
                        refreshCart();
                    }
                });
                minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int qu=Integer.parseInt(qty.getText().toString());
                        // Quantity is never lowered below 1 here; removing a row is left to the
                        // delete button.
                        if(qu==1)
                        {
                            Toast.makeText(Checkout.this, "Please remove item from cart.", Toast.LENGTH_SHORT).show();
                        }else {
                            qu = qu - 1;
                            qty.setText(qu + "");
                            dbHelper.updateCartItem(Integer.parseInt(pid.toString()), qu, Double.parseDouble((qu * Double.parseDouble(price.getText().toString())+"")));
                            refreshCart();
                        }
                    }
                });

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by the row's id and then refreshes, so the row and its share of
                        // the totals disappear together.
                        dbHelper.deleteCartItem(Integer.parseInt(pid.toString()));
                        refreshCart();
                    }
                });
            }
        }));

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // reopen the screen so the cart is reloaded
        startActivity(new Intent(this, Checkout.class));
        // Finishing after the start removes the old instance, leaving only the freshly created
        // one.
        finish();
    }

    // Sends the order JSON as the "json" body parameter
    public void postJson(final Context context, final String json, String url, final ResponseCallback responseCallback) {
        // Ion posts the string as a form field. A non-null exception goes to onFailure as its
        // text, otherwise the response body goes to onSuccess, and a null callback simply drops
        // the outcome.
        Ion.with(context).load(url).setBodyParameter("json", "" + json).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                if (e != null) {
                    if (responseCallback != null) {
                        responseCallback.onFailure(e.toString());
                    }
                } else {
                    if (responseCallback != null) {

                        responseCallback.onSuccess(result);
                    }
                }
            }
        });
    }

}
