/*
 * Lists products by category from the local database and lets the user add them to a cart. Stored
 * categories fill a spinner; choosing one loads its subcategories into a list, and tapping a row
 * opens a quantity dialog. If the row's id already has a cart entry, the plus and minus buttons
 * write each new quantity and total straight to the database; otherwise the quantity stays in
 * memory until the add button inserts one cart row. After the add button the activity finishes and
 * starts itself again, so the cart badge and the lists are rebuilt from the database. The badge
 * shows the sum of quantities over all cart items.
 */
package com.norravo.krushik.order_bal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;

import java.util.ArrayList;
import java.util.List;

public class KVKOrderActivity extends AppCompatActivity {
    Spinner spinner;
    ListView listView;
    MyDatabase database;
    ArrayAdapter<String> adapter;
    /**
     * Parallel lists filled in the same loop: the name at index i and the ID at index i describe
     * the same category, so a spinner position maps straight to its ID.
     */
    ArrayList<String> arrayListCatID = new ArrayList<>();
    ArrayList<String> arrayListCatName = new ArrayList<>();
    ArrayList<Data> dataArrayList = new ArrayList<>();
    NiftyDialogBuilder dialog;
     /**
      * Shared by every dialog opened for an item not yet in the cart; it is reset to 1 each time
      * such a dialog opens.
      */
     int quantity = 0;
    NewsListAdapter newsAdapter;
    Button checkoutButton;
    TextView itemsText;
    /**
     * Counts add taps in this activity instance; only the first one inserts, and a restarted
     * instance begins again at zero.
     */
    int saveCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kvkorder);
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        database = new MyDatabase(KVKOrderActivity.this);
        spinner = (Spinner) findViewById(R.id.spinner);
        dataArrayList = database.getCategories();
        // With no stored categories no adapter is set, so the spinner stays empty and no selection
        // ever fills the list.
        if (dataArrayList.size() > 0) {
            arrayListCatName.clear();
            arrayListCatID.clear();
            for (int i = 0; i < dataArrayList.size(); i++) {
                arrayListCatName.add(dataArrayList.get(i).description.toString());
                arrayListCatID.add(dataArrayList.get(i).subGroupCategoryCode.toString());
            }
            adapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.spinner_layout1, R.id.txt, arrayListCatName);
            spinner.setAdapter(adapter);
        }
        itemsText=(TextView)findViewById(R.id.items);
        checkoutButton=(Button) findViewById(R.id.checkout);
        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(KVKOrderActivity.this,Checkout.class));
            }
        });
        ArrayList<Data> dataArrayListTemp = new ArrayList<>();
        dataArrayListTemp = database.getCartItems();
        int qtyCount=0;
        // The badge value is the sum of cartProductQty over all items, so items with quantities 2
        // and 3 show 5; a non-numeric quantity throws here.
        for (int i = 0; i < dataArrayListTemp.size(); i++) {
            Double.parseDouble(dataArrayListTemp.get(i).cartTotalPrice);
            qtyCount=qtyCount+Integer.parseInt(dataArrayListTemp.get(i).cartProductQty);

        }
        BadgeView itemssBadgeView=new BadgeView(KVKOrderActivity.this,itemsText);
        itemssBadgeView.setText(""+qtyCount);
        itemssBadgeView.show();
        listView = (ListView) findViewById(R.id.list);
        Animation animation= AnimationUtils.loadAnimation(KVKOrderActivity.this,R.anim.grid_item_anim);
        // Each list child starts its animation half an animation length after the one before it.
        LayoutAnimationController layoutAnimationController=new LayoutAnimationController(animation,0.5f);
        listView.setLayoutAnimation(layoutAnimationController);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                ArrayList<Data> dataArrayListTemp = new ArrayList<>();
                // pos comes from the spinner, whose names were added in the same order as
                // arrayListCatID, so the ID at pos belongs to the chosen name.
                dataArrayListTemp = database.getSubCategories(arrayListCatID.get(pos).toString());
                if (dataArrayListTemp.size() > 0) {
                    newsAdapter=new NewsListAdapter(KVKOrderActivity.this,R.layout.kvk_card_view_row);
                    for (int i = 0; i < dataArrayListTemp.size(); i++) {
                        // The price label joins price and unit, so a price of 50 with unit kg
                        // reads रु. 50/kg; the raw price, local id and serverId are passed
                        // separately.
                        NewsListClass news=new NewsListClass(dataArrayListTemp.get(i).description,"रु. "+dataArrayListTemp.get(i).salesPrice+"/"+dataArrayListTemp.get(i).unit,dataArrayListTemp.get(i).salesPrice,dataArrayListTemp.get(i).id,dataArrayListTemp.get(i).serverId);
                        newsAdapter.addItem(news);
                    }
                    listView.setVisibility(View.VISIBLE);
                    listView.setAdapter(newsAdapter);

                } else {
                    // Hiding the list leaves the previous adapter in place, so it shows again only
                    // after a category with subcategories is chosen.
                    listView.setVisibility(View.GONE);

                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The handler takes the title, id, price and tempid1 text from the tapped row's
                // own views rather than from the adapter.
                TextView titleTextView=(TextView)view.findViewById(R.id.title);
                TextView idTextView=(TextView)view.findViewById(R.id.id1);
                TextView priceTextView=(TextView)view.findViewById(R.id.price);
                TextView tempCatID=(TextView)view.findViewById(R.id.tempid1);
                String tempCatIDString=tempCatID.getText().toString();
                final String idValue=idTextView.getText().toString();

                CommanDialog commanDialog  = new CommanDialog(KVKOrderActivity.this);
                dialog = commanDialog.createLayoutDialog(R.layout.addcartdialog);
                dialog.setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView title = (TextView) dialog.findViewById(R.id.all);
                final TextView price = (TextView) dialog.findViewById(R.id.price);
                final TextView priceTotal = (TextView) dialog.findViewById(R.id.totalprice);
                final TextView qty = (TextView) dialog.findViewById(R.id.qty);
                title.setText(titleTextView.getText());
                ImageButton plusImagebutton = (ImageButton) dialog.findViewById(R.id.plus);
                ImageButton minusImagebutton = (ImageButton) dialog.findViewById(R.id.minus);
                Button addTocart = (Button) dialog.findViewById(R.id.addtocart);
                ArrayList<Data> dataArrayList = new ArrayList<>();
                // A non-empty result for this id means the item is already in the cart, which
                // switches the dialog to editing the stored entry.
                dataArrayList = database.getCartItemsByCartId(Integer.parseInt(idValue.toString()));
                if (dataArrayList.size() > 0) {

                    qty.setText("" + dataArrayList.get(0).cartProductQty);
                    price.setText(priceTextView.getText().toString());
                    // The total is quantity times unit price, so a stored quantity of 3 at price
                    // 25.5 shows 76.5.
                    priceTotal.setText("" + (Integer.parseInt(dataArrayList.get(0).cartProductQty) * Double.parseDouble(price.getText().toString())));
                    plusImagebutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int x = Integer.parseInt(qty.getText().toString());
                            int y = x + 1;
                            qty.setText("" + y);
                            // Every tap writes the new quantity and total to the database at once;
                            // no further confirmation is needed.
                            database.updateCartItem(Integer.parseInt(idValue.toString()), y, Double.parseDouble("" + (y * Double.parseDouble(price.getText().toString()))));
                            priceTotal.setText("" + (y * Double.parseDouble(price.getText().toString())));
                        }
                    });

                    minusImagebutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // One is the lowest quantity these buttons allow; the toast asks the
                            // user to delete the item instead.
                            if ((Integer.parseInt(qty.getText().toString())) == 1) {
                                Toast.makeText(KVKOrderActivity.this, "You can't minus quantity less than 1 please delete...", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                int x = Integer.parseInt(qty.getText().toString());
                                int y = x - 1;
                                qty.setText("" + y);
                                database.updateCartItem(Integer.parseInt(idValue.toString()), y, Double.parseDouble("" + (y * Double.parseDouble(price.getText().toString()))));
                                priceTotal.setText("" + (y * Double.parseDouble(price.getText().toString())));
                            }

                        }
                    });
                    addTocart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // For an existing entry the button saves nothing more; finishing and
                            // restarting the activity reloads the badge from the updated cart.
                            KVKOrderActivity.this.finish();
                            startActivity(new Intent(KVKOrderActivity.this,KVKOrderActivity.class));

                        }
                    });
                }else {
                    qty.setText("1");
                    // keep the counter in step with the quantity shown
                    quantity = 1;
                    price.setText(priceTextView.getText().toString());
                    priceTotal.setText("" + (Integer.parseInt(qty.getText().toString()) * Double.parseDouble(price.getText().toString())));
                    plusImagebutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Until the add button is pressed this counter and the text fields are
                            // the only record of the chosen quantity.
                            quantity++;
                            qty.setText("" + quantity);
                            priceTotal.setText("" + (quantity*Double.parseDouble(price.getText().toString())));
                        }
                    });

                    minusImagebutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ((Integer.parseInt(qty.getText().toString()))==1){
                                Toast.makeText(KVKOrderActivity.this, "You can't minus quantity less than 1...", Toast.LENGTH_SHORT).show();
                                return;
                            }else {
                                quantity--;
                                qty.setText("" + quantity);
                                priceTotal.setText("" + (quantity*Double.parseDouble(price.getText().toString())));
                            }

                        }
                    });
                    addTocart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                             // Only the first tap inserts a row, so tapping again before the
                             // restart does not add a duplicate cart entry.
                             if(saveCount==0){
                                 Data dataInsert=new Data();
                                 dataInsert.cartId=idValue.toString();
                                 dataInsert.cartProductName=title.getText().toString();
                                 dataInsert.cartProductQty=qty.getText().toString();
                                 dataInsert.cartProductPrice=price.getText().toString();
                                 dataInsert.cartTotalPrice=priceTotal.getText().toString();
                                 // cartProductId takes the tempid1 text read from the tapped row,
                                 // while cartId takes the row's id value.
                                 dataInsert.cartProductId=tempCatIDString.toString();
                                 database.insertCart(dataInsert);
                                 KVKOrderActivity.this.finish();
                                 startActivity(new Intent(KVKOrderActivity.this,KVKOrderActivity.class));

                             }
                             saveCount++;



                        }
                    });
                }
            }
        });
    }
}
