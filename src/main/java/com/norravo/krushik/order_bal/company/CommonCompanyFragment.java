/*
 * Shows one company's detail page and lets the user send that company an order. On creation it
 * fetches the company details by the id stored in preferences, then loads the returned address
 * into a WebView. It also saves the share message and wires the second button to show the
 * company's ad image. The order button opens a form dialog whose four fields must all be filled;
 * submitting posts them with the user value and company id, then shows a confirmation or
 * re-enables the form.
 */
package com.norravo.krushik.order_bal.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.count.MyDatabase;
import com.norravo.krushik.order_bal.company.module.companydetails.CampanyDetail;
import com.norravo.krushik.order_bal.company.module.companydetails.CompanyDetailsData;

import java.util.List;

public class CommonCompanyFragment extends Fragment {
    MyDatabase database;
    CommanDialog dialog;
    Sharedpreferances prefs;
    Button orderButton, otherButton;
    String shareText;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_balorder_new, container, false);
        database = new MyDatabase(getActivity());
        prefs = new Sharedpreferances(getActivity());
        // The request is asynchronous, and its callback uses otherButton, which is only assigned
        // further down this method.
        loadCompanyDetails(rootView);
        // The share icon is looked up in the host activity's view rather than rootView, so the
        // host layout must contain it.
        ImageView shareImage = getActivity().findViewById(R.id.share);
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is built at tap time from the stored share message, which the details
                // callback saves. A tap before that response arrives therefore uses whatever
                // message was stored earlier.
                shareText = prefs.getShareMsg() + "\n" + "https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                share();

            }
        });
        dialog = new CommanDialog(getActivity());
        prefs = new Sharedpreferances(getActivity());
        otherButton = rootView.findViewById(R.id.other);
        orderButton = rootView.findViewById(R.id.order);
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new cancelable titled dialog from the form layout; the field
                // references are final so the nested listeners can read them.
                final NiftyDialogBuilder niftyDialog = dialog.createTitledLayoutDialogCancelable(R.layout.dialog_bal_form, "आपली माहिती पाठवा");
                final EditText nameEditText = niftyDialog.findViewById(R.id.name);
                final EditText mobileEditText = niftyDialog.findViewById(R.id.mobile);
                final EditText addressEditText = niftyDialog.findViewById(R.id.address);
                final EditText orderEditText = niftyDialog.findViewById(R.id.order_details);
                Button cancelButton = niftyDialog.findViewById(R.id.close);
                Button okayButton = niftyDialog.findViewById(R.id.submit);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        niftyDialog.dismiss();
                    }
                });

                okayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Fields are checked in order, and only the first empty one gets an error
                        // per tap. Text is not trimmed, so a field holding only spaces counts as
                        // filled.
                        if (nameEditText.getText().toString().isEmpty()) {
                            nameEditText.setError("नाव टाका.");
                        } else if (mobileEditText.getText().toString().isEmpty()) {
                            mobileEditText.setError("मोबाईल नंबर टाका.");
                        } else if (addressEditText.getText().toString().isEmpty()) {
                            addressEditText.setError("संपूर्ण पत्ता टाका.");
                        } else if (orderEditText.getText().toString().isEmpty()) {
                            orderEditText.setError("आपली ऑर्डर लिहा.");
                        } else {
                            // Disabling the submit button before the request stops a second tap
                            // from sending the same order again while the first request is in
                            // flight.
                            okayButton.setEnabled(false);
                            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

                            // The address text is passed as the mailId argument, which submitOrder
                            // sends under the address field.
                            submitOrder(getActivity(),
                                    prefs.getUserForTra().toString(),
                                    nameEditText.getText().toString(),
                                    mobileEditText.getText().toString(),
                                    addressEditText.getText().toString(),
                                    orderEditText.getText().toString(),
                                    getResources().getString(R.string.url1) + "/insertCompany", new ResponseCallback() {
                                        @Override
                                        public void onSuccess(String result) {
                                            // A text dialog confirms receipt, and closing it also
                                            // closes the form dialog. The submit button stays
                                            // disabled because the form itself goes away.
                                            final NiftyDialogBuilder niftyDialog1 = new CommanDialog(getActivity()).createTextDialog("आपली ऑर्डर आमच्या पर्यत पोहचली आहे.");
                                            niftyDialog1.setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    niftyDialog1.dismiss();
                                                    niftyDialog.dismiss();
                                                }
                                            });
                                        }

                                        // On failure a message is shown and the form stays open
                                        // with its text, ready to send again.
                                        @Override
                                        public void onFailure(String errorString) {
                                            okayButton.setEnabled(true);
                                            Toast.makeText(okayButton.getContext(), "ऑर्डर पाठवता आली नाही. कृपया पुन्हा प्रयत्न करा.", Toast.LENGTH_LONG).show();
                                        }
                                    });

                        }
                    }
                });
            }
        });

        return rootView;
    }

    /**
     * Hands the current shareText to the system chooser as plain text with an empty subject, so
     * the user can pick any app that accepts it.
     */
    public void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String subject = "";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Posts the form as body parameters to the given url. Each value is prefixed with an empty
     * string, so a null is sent as the text null. The company id is read from preferences rather
     * than passed in. Exactly one of onFailure or onSuccess is called, and only when
     * responseCallback is not null.
     */
    public void submitOrder(Context context, String imei, String name, String mobile, String mailId, String message, String url, final ResponseCallback responseCallback) {
        Ion.with(context)
                .load(url)
                .setBodyParameter("device", "" + imei)
                .setBodyParameter("name", "" + name)
                .setBodyParameter("mobile", "" + mobile)
                .setBodyParameter("address", "" + mailId)
                .setBodyParameter("order_details", "" + message)
                .setBodyParameter("id", "" + prefs.getCompanyId())
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // A network or transport error arrives as a non-null exception, and its
                        // text is what onFailure receives.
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

    /**
     * Requests the details for the stored company id and configures the page view and second
     * button from the first entry of the response.
     */
    void loadCompanyDetails(final View view) {
        Log.d("Mohan", prefs.getCompanyId());
        Ion.with(getActivity())
                .load(getResources().getString(R.string.url1) + "/getCompanyDetails")
                .setBodyParameter("id", prefs.getCompanyId())
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String s) {
                        // If parsing fails or the list is empty, control goes to the catch block.
                        // The web view then stays blank and the second button gets no listener.
                        try {
                            final List<CampanyDetail> list;
                            Gson gson = new Gson();
                            // Only the first detail entry is used, so the response must hold at
                            // least one.
                            list = gson.fromJson(s, CompanyDetailsData.class).getCampanyDetails();
                            WebView myWebView = view.findViewById(R.id.webview);
                            // JavaScript is enabled before loadUrl so the page's scripts run from
                            // the first load.
                            myWebView.getSettings().setJavaScriptEnabled(true);
                            myWebView.loadUrl(list.get(0).getProductDetails().toString());
                            myWebView.getSettings().setBuiltInZoomControls(true);
                            prefs.setShareMsg(list.get(0).getShareMsg());
                            Log.d("Ravi", prefs.getShareMsg() + "lala" + list.get(0).getShareMsg());
                            // The listener captures the parsed list, so the image it shows is the
                            // one from this response.
                            otherButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommanDialog commanDialog = new CommanDialog(getActivity());
                                    commanDialog.showUrlDialog(list.get(0).getCompanyAdsPhoto().toString());
                                }
                            });

                            // Block long presses on the page
                            myWebView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    // Returning true marks the long press as handled, so the
                                    // WebView does not run its own long-press handling.
                                    return true;
                                }
                            });
                            myWebView.setLongClickable(false);
                        } catch (Exception e1) {
                        }

                    }
                });

    }
}
