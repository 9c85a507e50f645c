/*
 * Lists companies in an animated grid and routes a tap on a cell to an order screen. The grid is
 * filled from a server list of company names, logos and ids once that request succeeds. Two
 * company names, matched exactly against the cell's title text, open dedicated order screens after
 * logging a visit row. Any other company has its id and name stored in preferences before the
 * shared company activity opens, and the company detail fragment reads that id back through
 * getCompanyId.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommonActivityCompany;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;
import com.norravo.krushik.order_bal.CommonOrderActivity;
import com.norravo.krushik.order_bal.KVKCommonOrderActivity;
import com.norravo.krushik.order_bal.company.module.Campany;
import com.norravo.krushik.order_bal.company.module.CompanyData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CompanyFragment extends Fragment {

    MyDatabase database;
    GridView gridView;
    FolderListAdapter adapter;
    Sharedpreferances prefs;


    public static String[] titles = {"रोपसंख्या व बियाणेदर", "खत मात्रा शिफारस", "NPK गणकयंत्र", "ड्रीप डीझाईन", "आदर्श पशुखाद्य", "द्रावण रुपांतरण"};

    public static int[] icons = {R.drawable.pl, R.drawable.soil, R.drawable.npk,
            R.drawable.dr, R.drawable.feed1,R.drawable.ppm_cal};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company, container, false);
        database = new MyDatabase(getActivity());


        // The icon belongs to the host activity, so that activity's layout must contain the share
        // view; this fragment swaps in another drawable.
        ImageView shareImage = getActivity().findViewById(R.id.share);
        shareImage.setImageDrawable(getResources().getDrawable(R.drawable.adt));
        prefs = new Sharedpreferances(getActivity());

        loadCompanies(rootView);
        return rootView;
    }

    void loadCompanies(View view) {
        gridView = view.findViewById(R.id.token);

        gridView.canScrollHorizontally(88);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_anim);
        // Each grid item's animation start is delayed by a fifth of the animation's duration per
        // column and per row, so items appear in a staggered wave.
        GridLayoutAnimationController gridLayoutAnimationController = new GridLayoutAnimationController(
                animation, .2f, .2f);
        gridView.setLayoutAnimation(gridLayoutAnimationController);
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // These ids match the views FolderListAdapter fills in each cell: the title text
                // and the hidden id text.
                TextView temp1 = v.findViewById(R.id.temp1);
                TextView token = v.findViewById(R.id.token);

                // These two companies open their own order screens
                if (token.getText().toString().equals("कृषी विज्ञान केंद्र,बारामती")) {
                    // Writes a visit row with a timestamp, screen label and user value before
                    // opening the screen, as the menu activity does for the same screens.
                    Data dat = new Data();
                    dat.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    dat.activityName = "KVK Order Screen";//title
                    dat.imei = prefs.getUserForTra().toString();//name
                    database.insertData(dat);
                    Intent i = new Intent(getActivity(), KVKCommonOrderActivity.class);
                    startActivity(i);
                } else if (token.getText().toString().equals("बारामती अॅग्रो पशु व पक्षी आहार")) {
                    Data dat = new Data();
                    dat.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    dat.activityName = "BAL Order Screen";//title
                    dat.imei = prefs.getUserForTra().toString();//name
                    database.insertData(dat);
                    Intent i = new Intent(getActivity(), CommonOrderActivity.class);
                    startActivity(i);
                } else {
                    // The hidden id text was filled from the company id by the adapter, so it is
                    // stored exactly as the server sent it.
                    Log.d("Mohan 1 ", temp1.getText().toString());
                    prefs.setCompanyId(temp1.getText().toString());
                    prefs.setFragmentCompany(token.getText().toString());
                    Intent i = new Intent(getActivity(), CommonActivityCompany.class);

                    startActivity(i);
                }

            }
        });


        Ion.with(getActivity())
                .load(getResources().getString(R.string.url1) + "/getCompanyName")
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String s) {
                        // The fragment may be detached by the time the response arrives, and a
                        // failed request leaves the grid without an adapter.
                        if (e != null || getActivity() == null) {
                            return;
                        }

                        // A new adapter is built for each response, so a repeated load replaces
                        // the list instead of adding to it.
                        adapter = new FolderListAdapter(getActivity(), R.layout.card_view_row);
                        Gson gson = new Gson();
                        Log.d("Ravi", s);
                        List<Campany> cmp = gson.fromJson(s, CompanyData.class).getCampanyList();

                        for (int i = 0; i < cmp.size(); i++) {
                            // The id is turned into text so the adapter can place it in the hidden
                            // id view that the click handler reads back.
                            FolderListClass item = new FolderListClass(cmp.get(i).getCompanyName(), cmp.get(i).getCompanyLogo(), cmp.get(i).getId().toString());
                            adapter.addItem(item);

                        }
                        gridView.setAdapter(adapter);

                    }
                });
    }
}
