/*
 * Shows a screen for browsing feed or poultry product information and for sending an order to a
 * server. onCreate reads a stored mode string, either "poltry" or "feed". That string picks both
 * the local HTML page loaded into the main WebView and which product menu the other button opens.
 * The order button opens a form dialog. Once every field is filled, submitBalOrder posts the
 * values with Ion and reports back through a ResponseCallback, which either shows a confirmation
 * dialog or re-enables the form. The product menus open further dialogs through the shared
 * CommanDialog, showing either bundled asset pages or inline HTML.
 */
package com.norravo.krushik.order_bal;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;

/**
 * Holds the dialogs and preferences used by the click handlers set up in onCreate; those handlers
 * are anonymous classes, so they reach these fields and the activity itself as
 * BALOrderActivity.this.
 */
public class BALOrderActivity extends AppCompatActivity {

    /**
     * Single dialog factory created in onCreate and reused by every menu and form handler; it must
     * be set before any button can be clicked.
     */
    CommanDialog commonDialog;
    /**
     * feedDialog holds the most recently opened product menu and newsDialog the most recently
     * opened asset page; each click overwrites them, so the close handler on a menu acts on
     * whichever menu was created last.
     */
    NiftyDialogBuilder feedDialog,newsDialog;
    /**
     * Preferences wrapper, read for the feed/poultry mode string and for the device value sent
     * with each order.
     */
    Sharedpreferances prefs;
    Button otherButton,orderButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balorder);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; this relies on setSupportActionBar having run just above, since that
        // call installs the toolbar as the action bar being configured here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both helpers are built before any listener below is attached, because every handler
        // reads them.
        commonDialog=new CommanDialog(this);
        prefs=new Sharedpreferances(this);
        otherButton=findViewById(R.id.other);
        orderButton=findViewById(R.id.order);

        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is compared with exact strings: "poltry" opens the poultry menu, "feed"
                // the feed menu, and any other value makes the click do nothing.
                if (prefs.getFeedOrPoltry().equals("poltry")){

                    showPoultryOptions();

                }else if (prefs.getFeedOrPoltry().equals("feed")){
                    showFeedOptions();
                }

            }
        });

        // Each tap opens a new form; the submit, close and result handlers below all close over
        // that one dialog instance.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh form dialog is built on every click, so the fields start empty each
                // time; the views below are looked up inside the dialog, not in the activity
                // layout.
                NiftyDialogBuilder dialog=commonDialog.createTitledLayoutDialogCancelable(R.layout.dialog_bal_form,"आपली माहिती पाठवा");
                EditText nameInput=dialog.findViewById(R.id.name);
                EditText mobileInput=dialog.findViewById(R.id.mobile);
                EditText addressInput=dialog.findViewById(R.id.address);
                EditText orderDetails=dialog.findViewById(R.id.order_details);
                Button closeButton=dialog.findViewById(R.id.close);
                Button submitButton=dialog.findViewById(R.id.submit);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close only dismisses the form; a request already sent keeps running, and
                        // its callback can still show a confirmation.
                        dialog.dismiss();
                    }
                });

                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are checked in the order name, mobile, address, order details;
                        // only the first empty one gets an error, and later fields are not checked
                        // until it is filled. Text is not trimmed, so a value made only of spaces
                        // passes. For example, name "A" with both mobile and address empty marks
                        // only the mobile field.
                        if (nameInput.getText().toString().isEmpty()){
                            nameInput.setError("नाव टाका.");
                        }else if (mobileInput.getText().toString().isEmpty()){
                            mobileInput.setError("मोबाईल नंबर टाका.");
                        }else if (addressInput.getText().toString().isEmpty()){
                            addressInput.setError("संपूर्ण पत्ता टाका.");
                        }else if (orderDetails.getText().toString().isEmpty()){
                            orderDetails.setError("आपली ऑर्डर लिहा.");
                        }else {
                            // Disabled before the request starts so a second tap cannot send the
                            // same order again while the first is pending; only the failure path
                            // turns it back on.
                            submitButton.setEnabled(false);
                            TelephonyManager mngr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

                            // Sends the order to the url1 string resource with "/insertbalorder"
                            // appended; the device value comes from prefs and the rest come
                            // straight from the form fields.
                            submitBalOrder(BALOrderActivity.this,
                                    prefs.getUserForTra().toString(),
                                    nameInput.getText().toString(),
                                    mobileInput.getText().toString(),
                                    addressInput.getText().toString(),
                                    orderDetails.getText().toString(),
                                    getResources().getString(R.string.url1) + "/insertbalorder" ,
                                    new ResponseCallback() {
                                        @Override
                                        public void onSuccess(String result) {
                                            // Success is shown for any completed request, and the
                                            // response body in result is not inspected. The submit
                                            // button stays disabled here. Closing the confirmation
                                            // also closes the form dialog held in the enclosing
                                            // scope.
                                            NiftyDialogBuilder successDialog=new CommanDialog(BALOrderActivity.this).createTextDialog("आपली ऑर्डर आमच्या पर्यत पोहचली आहे.");
                                            successDialog.setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    successDialog.dismiss();
                                                    dialog.dismiss();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            // Re-enables submit so the user can retry with the
                                            // form contents still in place, then tells them the
                                            // order could not be sent.
                                            submitButton.setEnabled(true);
                                            Toast.makeText(BALOrderActivity.this, "ऑर्डर पाठवता आली नाही. कृपया पुन्हा प्रयत्न करा.", Toast.LENGTH_LONG).show();
                                        }
                                    });

                        }

                    }
                });

            }
        });

        // The page content depends on the same mode string as the other button; for a value that
        // is neither "poltry" nor "feed", no URL is loaded.
        WebView webView=findViewById(R.id.webview);
        if (prefs.getFeedOrPoltry().equals("poltry")){
            webView.loadUrl("file:///android_asset/common_css/poltry.html");
        }else if (prefs.getFeedOrPoltry().equals("feed")){
            webView.loadUrl("file:///android_asset/common_css/feed.html");
        }

        // Turns on the WebView's built-in zoom controls and pinch zoom for the page.
        webView.getSettings().setBuiltInZoomControls(true);
        // Returning true marks the long press as handled, so the WebView's default long-press
        // handling, such as text selection, does not run; together with setLongClickable(false)
        // below, this keeps long presses inert.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // if true do nothing.
                return true;
            }
        });
        webView.setLongClickable(false);



    }

    /**
     * Posts the order fields as form body parameters and returns at once; the outcome arrives
     * later through callback. Each value is prefixed with an empty string, so a null argument is
     * sent as the text "null" rather than being left out. context is only passed to Ion.
     */
    public void submitBalOrder(Context context, String device,String name,String mobile,String address,
                               String orderDetails,String url,
                               final ResponseCallback callback) {
        Ion.with(context)
                .load(url)
                .setBodyParameter("device", "" + device)
                .setBodyParameter("name", "" + name)
                .setBodyParameter("mobile", "" + mobile)
                .setBodyParameter("address", "" + address)
                .setBodyParameter("order_details", "" + orderDetails)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // A non-null exception means the request failed. Its toString text goes to
                        // onFailure, and the early return keeps onSuccess from also firing.
                        // callback may be null, in which case the outcome is dropped.
                        if (e != null) {
                            if (callback != null) {
                                callback.onFailure(e.toString());
                            }
                            return;
                        }
                        // Reached only when e is null; result is passed on unchecked.
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                });
    }



    /**
     * Builds the feed product menu from dialog_feed_result and wires its six buttons. Each button
     * opens a non-cancelable dialog showing one bundled HTML page. Only the menu's button1 closes
     * the menu itself.
     */
    void showFeedOptions() {

        // The new dialog replaces whatever feedDialog held before, so the dismiss handler below
        // reads the field at click time and closes the newest menu.
        feedDialog=commonDialog.createTitledLayoutDialog(R.layout.dialog_feed_result,"दर्जेदार पशुखाद्ये उत्पादने");
        feedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedDialog.dismiss();
            }
        });


        // All six IDs must exist in dialog_feed_result; a missing one would leave a null Button,
        // and the setOnClickListener call below would then throw.
        Button vasaru=feedDialog.findViewById(R.id.vasaru);
        Button dudhal=feedDialog.findViewById(R.id.dudhal_janavare);
        Button bhakad=feedDialog.findViewById(R.id.bhakad);
        Button other=feedDialog.findViewById(R.id.itarkhaspashukhadye);
        Button murgha=feedDialog.findViewById(R.id.murghas);
        Button mastay=feedDialog.findViewById(R.id.matshye);

        // Every product button follows the same steps: build a news_dialog, load one asset file
        // into its WebView, enable zoom and block long presses. Only the asset path differs, so
        // adding a product means copying one block and changing that path.
        mastay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newsDialog is overwritten on each tap and this class never dismisses it; the
                // field keeps only the latest reference.
                newsDialog=commonDialog.createLayoutDialogNoCancel(R.layout.news_dialog);
                WebView webView=newsDialog.findViewById(R.id.webview);
                webView.loadUrl("file:///android_asset/matshye.html");
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // if true do nothing.
                        return true;
                    }
                });
                webView.setLongClickable(false);
            }
        });

        murgha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsDialog=commonDialog.createLayoutDialogNoCancel(R.layout.news_dialog);
                WebView webView=newsDialog.findViewById(R.id.webview);
                webView.loadUrl("file:///android_asset/murghas.html");
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // if true do nothing.
                        return true;
                    }
                });
                webView.setLongClickable(false);
            }
        });

        vasaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsDialog=commonDialog.createLayoutDialogNoCancel(R.layout.news_dialog);
                WebView webView=newsDialog.findViewById(R.id.webview);
                webView.loadUrl("file:///android_asset/feed_vasare.html");
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // if true do nothing.
                        return true;
                    }
                });
                webView.setLongClickable(false);

            }
        });


        dudhal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsDialog=commonDialog.createLayoutDialogNoCancel(R.layout.news_dialog);
                WebView webView=newsDialog.findViewById(R.id.webview);
                webView.loadUrl("file:///android_asset/feed_dudhal_janaware.html");
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // if true do nothing.
                        return true;
                    }
                });
                webView.setLongClickable(false);

            }
        });


        bhakad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsDialog=commonDialog.createLayoutDialogNoCancel(R.layout.news_dialog);
                WebView webView=newsDialog.findViewById(R.id.webview);
                webView.loadUrl("file:///android_asset/feed_bhakar_janaware.html");
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // if true do nothing.
                        return true;
                    }
                });
                webView.setLongClickable(false);
            }
        });



        // The itarkhaspashukhadye button loads the remaining feed page, with the same zoom and
        // long-press settings as the others.
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                newsDialog=commonDialog.createLayoutDialogNoCancel(R.layout.news_dialog);
                WebView webView=newsDialog.findViewById(R.id.webview);
                webView.loadUrl("file:///android_asset/feed_itar_khas_pashu_khadhye.html");
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // if true do nothing.
                        return true;
                    }
                });
                webView.setLongClickable(false);

            }
        });



    }

    /**
     * Reuses the feed menu layout for poultry. The same title is set and four buttons are
     * relabelled and given inline HTML, while the matshye button keeps its asset page. The murghas
     * button is not looked up here, so it gets no listener on this path.
     */
    void showPoultryOptions() {

        // Same reassignment of feedDialog as in showFeedOptions; whichever of the two menus opened
        // last is the one this dismiss handler closes.
        feedDialog=commonDialog.createTitledLayoutDialog(R.layout.dialog_feed_result,"दर्जेदार पशुखाद्ये उत्पादने");
        feedDialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedDialog.dismiss();
            }
        });
        Button vasaru=feedDialog.findViewById(R.id.vasaru);
        Button dudhal=feedDialog.findViewById(R.id.dudhal_janavare);
        Button bhakad=feedDialog.findViewById(R.id.bhakad);
        Button other=feedDialog.findViewById(R.id.itarkhaspashukhadye);
        Button mastay=feedDialog.findViewById(R.id.matshye);

        // Keeps its layout label and opens the same asset page as on the feed menu.
        mastay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsDialog=commonDialog.createLayoutDialogNoCancel(R.layout.news_dialog);
                WebView webView=newsDialog.findViewById(R.id.webview);
                webView.loadUrl("file:///android_asset/matshye.html");
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // if true do nothing.
                        return true;
                    }
                });
                webView.setLongClickable(false);
            }
        });



        // Labels are set after the dialog is built, so they replace the layout's text only in this
        // menu instance; the feed menu builds its own dialog and keeps the layout labels.
        vasaru.setText("ब्रॉयलर खाद्य");
        dudhal.setText("देशी खाद्य");
        bhakad.setText("लेअर खाद्य");
        other.setText("कॉन्संट्रेट खाद्य");

        vasaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is built as one HTML string of p and strong fragments and passed to
                // showHtmlData, so nothing is read from assets. Editing the content means editing
                // these literals and keeping each opening tag matched with its closing tag.
                String text="<p>" +
                        "    <strong>ब्रॉयलर खाद्य :</strong>" +
                        "</p>"+
                        "<p>" +
                        "<strong>१. ब्रॉयलर प्री- स्टार्टर: (० ते १४ दिवसांपर्यंतच्या पक्ष्यांसाठी -२०० ग्रॅम/ पक्षी)</strong>"+
                        "</p>"+
                        "<p>" +
                        "    1. आतड्यांच्या वाढीसाठी विशेष खाद्य"+
                        "</p>"+
                        "<p>" +
                        "    2. खाद्याच्या प्रत्येक कणामध्ये आवश्यक अन्नद्रव्ये समप्रमाणात वितरीत"+
                        "</p>"+
                        "<p>" +
                        "    3. अंड्याच्या बलकाच्या शोषणास चालना देते."+
                        "</p>"+
                        "<p>" +
                        "4. पक्षांच्या थव्यामध्ये अधिक रोगप्रतिकारकशक्ती सोबतच एकसमान सातत्य राखते."+
                        "</p>"+
                        "<p>" +
                        "    5. पक्षांच्या पूर्ण जीवनकाळात उत्पादनात वाढ राखते."+
                        "</p>"+
                        "<p>" +
                        "    6. क्रंबल स्वरुपात उपलब्ध"+
                        "</p>"+
                        "<p>" +
                        "    <strong>२. ब्रॉयलर स्टार्टर: (१४ ते २८ </strong>" +
                        "    <strong>दिवसांपर्यंत</strong>" +
                        "    <strong>च्या </strong>"+
                        ""+
                        "</p>"+
                        "<p>" +
                        "    1. शरीररचना वाढीला व स्नायूंच्या रचनेला चालना देते"+
                        "</p>"+
                        "<p>" +
                        "    2. अन्नद्रव्ये शोषणाला चालना देते"+
                        "</p>"+
                        "<p>" +
                        "    3. पक्षांच्या अनुवांशिक क्षमतेनुसार पूर्ण क्षमतेपर्यंत खात्रीशीर वाढीसाठी" +
                        "    वाव देते"+
                        "</p>"+
                        "<p>" +
                        "    4. प्रोटीन, कार्बोदके, अमिनो आम्ल, जीवनसत्वे, खनिजे घटकांच्या संतुलित मात्रा"+
                        "</p>"+
                        "<p>" +
                        "    5. क्रंबल व मॅश स्वरुपात उपलब्ध"+
                        "</p>"+
                        "<p>" +
                        "    <strong>३. ब्रॉयलर फिनिशर: (२८ दिवस ते पक्षांच्या विक्रीपर्यंत)</strong>"+
                        "</p>"+
                        "<p>" +
                        "1. पक्षांची उत्कृष्ट वजनवाढ व अधिक मांस उत्पादनासाठी योग्य खाद्य "+
                        "</p>"+
                        "<p>" +
                        "    2. पक्षी आवडीने अधिक खाद्य खातात"+
                        "</p>"+
                        "<p>" +
                        "    3. मांसाचे उत्पन्न वाढवते"+
                        "</p>"+
                        "<p>" +
                        " 4. अत्युत्तम खाद्य-मांस रुपांतर गुणोत्तर "+
                        "</p>"+
                        "<p>" +
                        "    5. पेलेट व मॅश स्वरुपात उपलब्ध"+
                        "</p>"
                       ;
                // Hands the string to the shared dialog helper; the string is rebuilt on every
                // tap.
                commonDialog.showHtmlData(text);
            }
        });

        dudhal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the broiler text: an inline HTML string with a bold heading,
                // bold sub-headings and numbered paragraphs, shown by showHtmlData.
                String text="<p>" +
                        "    <strong>देशी खाद्य :</strong>" +
                        "</p>"+
                        "<p>" +
                        "<strong>१. देशी स्टार्टर: (१ ते ४५ दिवसांपर्यंतच्या पक्ष्यांसाठी)</strong>"+
                        "</p>"+
                        "<p>" +
                        "    1. देशी पक्ष्यांसाठी खास खाद्य"+
                        "</p>"+
                        "<p>" +
                        "    2. शरीररचना वाढीला व स्नायूंच्या रचनेला चालना देते"+
                        "</p>"+
                        "<p>" +
                        "    3. प्रोटीन, कार्बोदके, अमिनो आम्ल, जीवनसत्वे, खनिजे घटकांच्या संतुलित खाद्य"+
                        "</p>"+
                        "<p>" +
                        "4. क्रंबल स्वरुपात उपलब्ध "+
                        "</p>"+
                        "<p>" +
                        "    <strong>२. देशी फिनिशर: (४६ दिवस ते पक्षांच्या विक्रीपर्यंत) </strong>"+
                        "</p>"+
                        "<p>" +
                        "    1. शाररीक वाढ तसेच पक्ष्यांच्या पंखांची वाढ आणि चकाकीसाठी खास खाद्य"+
                        "</p>"+
                        "<p>" +
                        "    2. अत्युत्तम खाद्य-मांस रुपांतर गुणोत्तर "+
                        "</p>"+
                        "<p>" +
                        "    3. पेलेट स्वरुपात उपलब्ध"+
                        "</p>"
                        ;
                commonDialog.showHtmlData(text);
            }
        });

        bhakad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shorter list with no sub-sections; the numbering is written into the text
                // itself rather than produced by HTML list tags.
                String text="<p>" +
                        "    <strong>लेअर खाद्य :</strong>" +
                        "</p>"+
                        "<p>" +
                        "    1. लेअर चिक क्रम्स: ० ते ८ आठवड्यापर्यंतच्या पक्ष्यांसाठी"+
                        "</p>"+
                        "<p>" +
                        "    2. लेअर ग्रोअर क्रम्स: ९ ते १६ आठवड्यापर्यंतच्या पक्ष्यांसाठी"+
                        "</p>"+
                        "<p>" +
                        "    3. प्री लेअर क्रम्स: १७ ते १९ आठवड्यापर्यंतच्या पक्ष्यांसाठी"+
                        "</p>"+
                        "<p>" +
                        "    4. पलेअर क्रम्स: २० ते ४०, ४१ ते ६० आणि ६१ ते ८० आठवड्यापर्यंतच्या पक्ष्यांसाठी"+
                        "</p>"
                        ;
                commonDialog.showHtmlData(text);
            }
        });

        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numbers and percentages are plain text inside the string; nothing here
                // parses or computes them.
                String text="<p>" +
                        "    <strong>कॉन्संट्रेट खाद्य :</strong>" +
                        "</p>"+
                        "<p>" +
                        "    1. उत्कुष्ठ उत्पादनासाठी पूरक खाद्य"+
                        "</p>"+
                        "<p>" +
                        "    2. मिसळण्यास सहज, सोप्पे आणि किफायतशीर"+
                        "</p>"+
                        "<p>" +
                        "    3. उपलब्ध स्वरूप: ब्रॉयलर- ५%,१०% आणि ४०%, लेअर-५%,३५% आणि ५०%."+
                        "</p>"
                        ;
                commonDialog.showHtmlData(text);
            }
        });






    }
}
