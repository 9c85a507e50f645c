/*
 * Gives a user two tappable sections that each open a bundled HTML page in a dialog WebView, and
 * on creation syncs product categories and subcategories from the server into the local database.
 * The inbox icon's handler posts a value from preferences to the order endpoint, stores the
 * returned orders and order details, then reads them back from the database and renders them as an
 * HTML accordion shown through CommanDialog. Both network paths go through fetchJson or
 * postWithDevice, which wrap an Ion request and route the outcome to a ResponseCallback's
 * onSuccess or onFailure. The dialog reference sits in a one-element array so the inner click
 * listeners can assign it and later dismiss it.
 */
package com.norravo.krushik.order_bal;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KVKCommonOrderActivity extends AppCompatActivity {
    /**
     * Shared by the category sync callback and the order callback; both write to it from inside
     * their response handlers.
     */
    MyDatabase database;
    LinearLayout kvkLayout,otherLayout;
    ImageView inboxIcon;
    Sharedpreferances prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_kvkorder);
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        database=new MyDatabase(KVKCommonOrderActivity.this);

        inboxIcon=(ImageView)findViewById(R.id.inbox);
        inboxIcon.setVisibility(View.GONE);
        prefs=new Sharedpreferances(KVKCommonOrderActivity.this);
          // A final one-element array lets the anonymous listeners replace the dialog they hold;
          // both section listeners share this slot, so each button dismisses whichever dialog was
          // built last.
          final NiftyDialogBuilder[] dialog = new NiftyDialogBuilder[1];
        kvkLayout=(LinearLayout)findViewById(R.id.kvk);

        otherLayout=(LinearLayout)findViewById(R.id.other);
        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and its first button only dismisses it.
                dialog[0] = new CommanDialog(KVKCommonOrderActivity.this).createLayoutDialog(R.layout.news_dialog);
                dialog[0].setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog[0].dismiss();
                    }
                });
                // The WebView comes from the dialog's own layout, so it exists only once
                // createLayoutDialog has run above.
                WebView webView = (WebView) dialog[0].findViewById(R.id.webview);
                String url = "file:///android_asset/common_css/poltryother.html";
                webView.loadUrl(url);
                webView.getSettings().setBuiltInZoomControls(true);
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run; setLongClickable(false) below turns long clicks off as well.
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                webView.setLongClickable(false);
            }
        });
        inboxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                // The head and heading are written now. The order markup and script are appended
                // inside the response callback, so the page is shown only after the request
                // succeeds. On failure a short message is shown instead.
                StringBuilder htmlData = new StringBuilder();
                // The page starts with a viewport meta tag, the w3.css sheet from the app assets
                // and the accordion styles used by the script that is appended later.
                htmlData.append("<!DOCTYPE html>");
                htmlData.append("<html>");
                htmlData.append("<head>");
                htmlData.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
                htmlData.append("<link rel=\"stylesheet\" href=\"file:///android_asset/common_css/w3.css\">");
                htmlData.append("<style>");
                htmlData.append("button.accordion {");
                htmlData.append("    background-color: #fde3b1;");
                htmlData.append("    color: #444;");
                htmlData.append("    cursor: pointer;");
                htmlData.append("    padding: 18px;");
                htmlData.append("    width: 100%;");
                htmlData.append("    border: none;");
                htmlData.append("    text-align: left;");
                htmlData.append("    outline: none;");
                htmlData.append("    font-size: 15px;");
                htmlData.append("    transition: 0.4s;}");
                htmlData.append("button{");
                htmlData.append("    margin-top:10px;}");

                // The active class added by the script, and hovering, both switch a header to the
                // darker background.
                htmlData.append("button.accordion.active, button.accordion:hover {");
                htmlData.append("    background-color: #f9c670; ");
                htmlData.append("}");
                // Panels start hidden through CSS; the script reads only the inline style, so the
                // first click on a header finds an empty display value and sets it to block.
                htmlData.append("div.panel {");
                htmlData.append("    padding: 0 18px;");
                htmlData.append("    display: none;");
                htmlData.append("    background-color: white;");
                htmlData.append("}");
                htmlData.append("</style>");
                htmlData.append("</head>");
                htmlData.append("<body>");

                htmlData.append("<strong>तुमच्या ऑर्डर्सची माहिती</strong>");


                // The value from getUserForTra() is sent as the device form field to url1 plus
                // /getkvkorder; the builder is captured by the callback and finished only there.
                postWithDevice(KVKCommonOrderActivity.this, prefs.getUserForTra().toString()
                        ,getResources().getString(R.string.url1)+"/getkvkorder", new ResponseCallback() {
                            @Override
                            public void onSuccess(String data) {
                                try {
                                    // The response must be an array whose element 0 holds an
                                    // ordermaster array and whose element 1 holds an orderdetails
                                    // array; a missing element or key throws JSONException and
                                    // drops to the catch below.
                                    JSONArray jsonArray = new JSONArray(data);

                                    JSONObject jsonObjectOrderMaster = jsonArray.getJSONObject(0);
                                    JSONArray jArray = jsonObjectOrderMaster.getJSONArray("ordermaster");
                                    // Both clear calls run before either insert loop, so every
                                    // lookup and insert below works against the state these calls
                                    // leave behind.
                                    database.clearOrders();
                                    database.clearOrderDetails();
                                    for (int i = 0; i < jArray.length(); i++) {
                                        JSONObject jsonObject1 = jArray.getJSONObject(i);
                                        // order_id is parsed with Integer.parseInt; a non-numeric
                                        // value throws NumberFormatException, which the
                                        // JSONException handler below does not catch.
                                        int ORDER_ID = database.getOrderServerId(Integer.parseInt(jsonObject1.getString("order_id")));
                                        // A lookup result of zero or less counts as not stored
                                        // yet; any positive result skips the row.
                                        if (ORDER_ID <= 0) {

                                            // Each field is read with getString, which throws if
                                            // its key is absent, so one incomplete order ends the
                                            // whole parse and no page is shown.
                                            Data object = new Data();
                                            object.orderId = jsonObject1.getString("order_id");
                                            object.qty = jsonObject1.getString("qty");
                                            object.totalPrice = jsonObject1.getString("total_price");
                                            object.orderAddress = jsonObject1.getString("address");
                                            object.postType = jsonObject1.getString("post_type");
                                            object.orderDate = jsonObject1.getString("DATE");
                                            object.orderName = jsonObject1.getString("name");
                                            object.orderMobile = jsonObject1.getString("mobile");
                                            // orderServerId carries the same order_id value as orderId.
                                            object.orderServerId = jsonObject1.getString("order_id");
                                            object.reply = jsonObject1.getString("reply");
                                            database.insertOrder(object);
                                        }

                                    }


                                    JSONObject jsonObjectOrderDetail = jsonArray.getJSONObject(1);
                                    JSONArray jArrayOrderDetail = jsonObjectOrderDetail.getJSONArray("orderdetails");
                                    for (int i1 = 0; i1 < jArrayOrderDetail.length(); i1++) {

                                        JSONObject jsonObjectDetail = jArrayOrderDetail.getJSONObject(i1);
                                        // Detail rows are looked up by their own id field, not by
                                        // the order they belong to.
                                        int DETAIL_ORDER_ID = database.getOrderDetailServerId(Integer.parseInt(jsonObjectDetail.getString("id")));
                                        if(DETAIL_ORDER_ID<=0) {
                                            Data data1 = new Data();
                                            // order_id links this detail to its order; the
                                            // rendering loop later fetches details by that same
                                            // number.
                                            data1.orderId = jsonObjectDetail.getString("order_id");
                                            data1.productName = jsonObjectDetail.getString("product_name");
                                            data1.qty = jsonObjectDetail.getString("qty");
                                            data1.price = jsonObjectDetail.getString("price");
                                            data1.orderServerId = jsonObjectDetail.getString("id");
                                            database.insertOrderDetail(data1);
                                        }

                                    }
                                    ArrayList<Data> dataOrderMasterDefaults = new ArrayList<>();
                                    // The page is built from what the database returns, not
                                    // straight from the JSON, so it shows the stored rows after
                                    // the inserts above.
                                    ArrayList<Data> dataOrderMasters = database.getAllOrders();
                                    if( dataOrderMasters.size()>0){
                                        for(int k=0;k<dataOrderMasters.size();k++){

                                            // Each order becomes a header button followed directly
                                            // by a panel div; the script finds a panel through
                                            // nextElementSibling, so this pairing has to hold for
                                            // every order.
                                            htmlData.append("<button class=\"accordion\">");


                                            // htmlEncode escapes markup characters in server
                                            // values before they enter the page, and
                                            // String.valueOf turns a null field into the text
                                            // null.
                                            htmlData.append("<strong>ऑर्डर नं : </strong>" + TextUtils.htmlEncode(String.valueOf(dataOrderMasters.get(k).orderId)) + "<br>");
                                            htmlData.append("<strong>पोहोच करण्याचे साधन : </strong>" + TextUtils.htmlEncode(String.valueOf(dataOrderMasters.get(k).postType)) + "<br>");
                                            htmlData.append("<strong>ऑर्डर तारीख  : </strong>" + TextUtils.htmlEncode(String.valueOf(dataOrderMasters.get(k).orderDate)) + "<br>");
                                            htmlData.append("<strong>घेतलेली उत्पादने : </strong>" + TextUtils.htmlEncode(String.valueOf(dataOrderMasters.get(k).qty)) + "<br>");
                                            htmlData.append("<strong>एकूण किंमत : </strong>" + TextUtils.htmlEncode(String.valueOf(dataOrderMasters.get(k).totalPrice)) + "<br>");
                                            htmlData.append("<strong>प्रतिक्रिया : </strong>" + TextUtils.htmlEncode(String.valueOf(dataOrderMasters.get(k).reply)) + "<br>");



                                            htmlData.append("</button>");
                                            ArrayList<Data> OrderDetailDefaults =new ArrayList<>();
                                            // orderId is parsed to an int for the detail lookup; a
                                            // non-numeric stored value throws here.
                                            ArrayList<Data> OrderDetails=database.getOrderDetails(Integer.parseInt(dataOrderMasters.get(k).orderId));
                                            // An order without detail rows gets an empty panel.
                                            if(OrderDetails.size()>0){
                                                htmlData.append("<div class=\"panel\">");
                                                htmlData.append("<strong>ऑर्डर ची माहिती</strong>");
                                                // The table has one header row with product,
                                                // quantity and price columns, then one row per
                                                // detail entry.
                                                htmlData.append("<table border=\"1\">");
                                                htmlData.append("<tr>");
                                                htmlData.append("<th>");
                                                htmlData.append("उत्पादन");
                                                htmlData.append("</th>");
                                                htmlData.append("<th>");
                                                htmlData.append("संख्या");
                                                htmlData.append("</th>");
                                                htmlData.append("<th>");
                                                htmlData.append("किंमत");
                                                htmlData.append("</th>");
                                                htmlData.append("</tr>");
                                                for(int j=0;j<OrderDetails.size();j++){

                                                    htmlData.append("<tr>");
                                                    htmlData.append("<td>");
                                                    // Calling toString() on a null productName, qty or
                                                    // price would throw NullPointerException.
                                                    htmlData.append(TextUtils.htmlEncode(OrderDetails.get(j).productName.toString()));
                                                    htmlData.append("</td>");
                                                    htmlData.append("<td>");
                                                    htmlData.append(TextUtils.htmlEncode(OrderDetails.get(j).qty.toString()));
                                                    htmlData.append("</td>");
                                                    htmlData.append("<td>");
                                                    htmlData.append(TextUtils.htmlEncode(OrderDetails.get(j).price.toString()));
                                                    htmlData.append("</td>");
                                                    htmlData.append("</tr>");
                                                }
                                                htmlData.append("</table>");
                                                htmlData.append("</div>");
                                            } else {
                                                // Emitting an empty panel keeps the button and panel
                                                // pairing intact, so clicking this header toggles
                                                // its own empty panel rather than the next order's
                                                // header.
                                                htmlData.append("<div class=\"panel\"></div>");
                                            }


                                        }

                                    }






                                    // For every accordion header the script toggles the active
                                    // class and flips the next sibling panel between block and
                                    // none; with three orders, three handlers are attached.
                                    htmlData.append("<script>");
                                    htmlData.append("var acc = document.getElementsByClassName(\"accordion\");");
                                    htmlData.append("var i;");

                                    htmlData.append("for (i = 0; i < acc.length; i++) {");
                                    htmlData.append("    acc[i].onclick = function(){");
                                    htmlData.append("        this.classList.toggle(\"active\");");
                                    htmlData.append("        var panel = this.nextElementSibling;");
                                    htmlData.append("        if (panel.style.display === \"block\") {");
                                    htmlData.append("            panel.style.display = \"none\";");
                                    htmlData.append("        } else {");
                                    htmlData.append("            panel.style.display = \"block\";");
                                    htmlData.append("        }");
                                    htmlData.append("    }");
                                    htmlData.append("}");
                                    htmlData.append("</script>");
                                    htmlData.append("</body>");
                                    htmlData.append("</html>");


                                    // The page is handed to CommanDialog only after the closing
                                    // tags are appended, so a parse error part way through shows
                                    // no partial page.
                                    new CommanDialog(KVKCommonOrderActivity.this).showHtmlData(htmlData.toString());

                                } catch (JSONException e) {
                                    // The stack trace is printed and a short toast tells the user
                                    // the orders could not be read; no dialog opens.
                                    e.printStackTrace();
                                    Toast.makeText(KVKCommonOrderActivity.this, "Unable to read order details", Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(String data) {
                                // The error text passed in is not shown; the user sees only this
                                // generic message.
                                Toast.makeText(KVKCommonOrderActivity.this, "Unable to load orders", Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });


        // Works like the other section's listener but loads a different asset page into the same
        // dialog layout.
        kvkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog[0] = new CommanDialog(KVKCommonOrderActivity.this).createLayoutDialog(R.layout.news_dialog);
                dialog[0].setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog[0].dismiss();
                    }
                });
                WebView webView = (WebView) dialog[0].findViewById(R.id.webview);
                String url = "file:///android_asset/common_css/kvk_all_kalame.html";
                webView.loadUrl(url);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                webView.setLongClickable(false);
            }
        });
        // Runs once per onCreate; the response must hold a Category array at index 0 and a
        // Sub_category array at index 1.
        fetchJson(KVKCommonOrderActivity.this, getResources().getString(R.string.url1)+"/getKVKproduct", new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONArray jsonArray=new JSONArray(data);

                    JSONObject jsonObjectCat = jsonArray.getJSONObject(0);
                    JSONArray jArray=jsonObjectCat.getJSONArray("Category");

                    for (int i=0; i < jArray.length(); i++)
                    {
                        JSONObject jsonObject1 = jArray.getJSONObject(i);
                        // Categories are looked up by the cat_id string; any positive result means
                        // the category exists and it is left as it is, so a changed name is not
                        // written.
                        int Cat_ID=database.getCategoryId(jsonObject1.getString("cat_id"));
                        if (Cat_ID <= 0) {

                            Data object = new Data();
                            object.subGroupCategoryCode = jsonObject1.getString("cat_id");
                            object.description = jsonObject1.getString("name");

                            database.insertCategory(object);
                        }

                    }

                    JSONObject jsonObjectSubCat=jsonArray.getJSONObject(1);
                    JSONArray jArraySubCat=jsonObjectSubCat.getJSONArray("Sub_category");
                    for(int i1=0;i1<jArraySubCat.length();i1++){
                        JSONObject jsonObject1 = jArraySubCat.getJSONObject(i1);

                        // Subcategories are upserted: a positive result for the parsed sub_cat_id
                        // updates price and name, anything else inserts a full row including the
                        // unit.
                        int SubCat_ID=database.getSubCategoryServerId(Integer.parseInt(jsonObject1.getString("sub_cat_id")));
                        if(SubCat_ID>0){
                            // This update writes only price and sub_name; a changed cat_id or
                            // unit_name is not stored for an existing subcategory.
                            database.updateSubCategory(Integer.parseInt(jsonObject1.getString("sub_cat_id")),jsonObject1.getString("price"),jsonObject1.getString("sub_name"));
                        }else {
                            Data data1 = new Data();
                            // groupCategoryCode and subGroupCategoryCode are both filled from cat_id.
                            data1.groupCategoryCode = jsonObject1.getString("cat_id");
                            data1.subGroupCategoryCode = jsonObject1.getString("cat_id");
                            data1.salesPrice = jsonObject1.getString("price");
                            data1.description = jsonObject1.getString("sub_name");
                            data1.serverId = jsonObject1.getString("sub_cat_id");
                            data1.unit=jsonObject1.getString("unit_name");
                            database.insertSubCategory(data1);
                        }

                    }

                } catch (JSONException e) {
                    // Rows inserted before a parse error stay in the database, because each insert
                    // runs as its row is read.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String data) {
            }
        });
    }
    /**
     * Issues a GET for url and hands the body string to onSuccess, or the exception text to
     * onFailure; a null callback makes the request run with its result ignored.
     */
    public  void fetchJson(Context context, String url, final ResponseCallback responseCallback){
        Ion.with(context)
                .load(url)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // The early return keeps onSuccess from also running when the request has
                        // failed.
                        if(e!=null){
                            if(responseCallback!=null){
                                responseCallback.onFailure(e.toString());
                            }
                            return;
                        }
                        if(responseCallback!=null){
                            responseCallback.onSuccess(result);
                        }

                    }
                });
    }

    /**
     * Sends deviceId as the form field device, which makes Ion issue a POST; concatenating with an
     * empty string turns a null deviceId into the text null.
     */
    public  void postWithDevice(Context context, String deviceId, String url , final ResponseCallback responseCallback){

        Ion.with(context)
                .load(url)
                .setBodyParameter("device",""+deviceId)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // Same outcome routing as fetchJson: an exception goes to onFailure and
                        // nothing else runs.
                        if(e!=null){
                            if(responseCallback!=null){
                                responseCallback.onFailure(e.toString());
                            }
                            return;
                        }
                        if(responseCallback!=null){
                            responseCallback.onSuccess(result);
                        }

                    }
                });
    }
}
