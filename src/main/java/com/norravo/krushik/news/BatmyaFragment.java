/*
 * Shows the news list for the profile's city inside a fragment. It first shows the stored SQLite
 * rows, then replaces them with rows fetched as JSON over HTTP. onCreateView binds the stored rows
 * and, when online, posts the city code through loadNews. On success the reply is parsed, the
 * table is cleared and refilled, and a new adapter is bound. The refresh button re-creates the
 * view by detaching and attaching the fragment. Tapping a row stores its id, and the row's share
 * icon and data text then read that item's "@"-joined details to build share text or an HTML page.
 */
package com.norravo.krushik.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatmyaFragment extends Fragment {

    private ArrayList<Object> fetchedData = new ArrayList<>();
    String TAG = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes to the options menu, so the host calls its menu
        // callbacks.
        setHasOptionsMenu(true);

    }


    TextView tv_newsDescription;
    TextView tv_newsHeading;
    TextView tv_newsref;
    TextView tv_newsRefDate;
    String newsId;
    String newsname;
    String newsdesc;
    String newsRef;
    String newsRefDate;
    String shareValues;
    RecyclerView rv;
    TextView tv_date;
    ImageView imv_share;
    TextView tv_newsData;
    String newsDetails;
    DBHelper dbHelper;
    Sharedpreferances ses;
    List<YojanaData> news = new ArrayList<YojanaData>();
    /**
     * newsAdpater is replaced rather than updated whenever the rows change: on first bind, when
     * offline, and after a successful fetch.
     */
    YojanaListAdapterNews newsAdpater;
    String cityID;
    String cityFormSqlite;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.content_batmya, container, false);

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab1);

        ses = new Sharedpreferances(getActivity());

        // -----inflating Ads
        try {
            AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
            // Ads load and show only when the stored preference allows them; otherwise the ad view
            // is hidden. Any exception here is logged, and the rest of the screen still builds.
            if (ses.getIsShowAds()) {
                Log.d("Ravi", "No Ads");
                AdRequest adRequest = new AdRequest.Builder()
                        .setRequestAgent("android_studio:ad_template")
                        .build();
                mAdView.loadAd(adRequest);
                mAdView.setVisibility(View.VISIBLE);
            } else {
                mAdView.setVisibility(View.GONE);
                Log.d("Ravi", "No Ads");
            }
        } catch (Exception e) {
            Log.d("Ravi M ", e.toString());
        }
        // ----- Ads Done....


        // ---------Refresh the News:
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOnline()) {
                    Toast.makeText(getActivity(), "You not connected to internet. Please activate internet and " +
                            "try again.", Toast.LENGTH_LONG).show();


                } else {

                    // Detaching and attaching the fragment runs onCreateView again: it lists the
                    // stored news and fetches the city's news, which replace them when they arrive.
                    getFragmentManager().beginTransaction().detach(BatmyaFragment.this).attach(BatmyaFragment.this).commit();

                }
            }
        });
        // --------- Refresh DONE.

        rv = (RecyclerView) rootView.findViewById(R.id.rv_newsContent);
        // Rows animate in with grid_item_anim. The 0.5 delay starts each item's animation half the
        // animation's duration after the previous item's.
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_anim);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        rv.setLayoutAnimation(controller);

        tv_date = (TextView) rootView.findViewById(R.id.tv_newsFormDate);

        long yourmilliseconds = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm a");

        tv_date.setText(sdf.format(yourmilliseconds));

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));


        // getActivity() must be non-null here, which holds while onCreateView runs for an attached
        // fragment.
        dbHelper = DBHelper.getInstance(getActivity());

        cityFormSqlite = dbHelper.getProfileCityCode();
        System.out.println("CITY FOR NEWS CODE FROM SQLITE" + cityFormSqlite);

        // The stored rows are shown at once, so the screen has content before a fetch completes or
        // when no fetch happens.
        newsAdpater = new YojanaListAdapterNews(getActivity(), dbHelper.getNews());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        newsAdpater.notifyDataSetChanged();
        rv.setAdapter(newsAdpater);

        if (!isOnline()) {
            Toast.makeText(getActivity(), "You not connected to internet. Please activate internet and " +
                    "try again.", Toast.LENGTH_LONG).show();
            // Offline, the list is rebuilt from the same stored rows; nothing is deleted.
            newsAdpater = new YojanaListAdapterNews(getActivity(), dbHelper.getNews());
            newsAdpater.notifyDataSetChanged();
            rv.setAdapter(newsAdpater);

        } else {
            cityID = cityFormSqlite;
            // The JSON endpoint is the url1 resource with "/getnews1" appended.
            String finalurl = getResources().getString(R.string.url1) + "/getnews1";
            loadNews(getActivity(), cityID,
                    finalurl,
                    new ResponseCallback() {
                        @Override
                        public void onSuccess(String jsonArrayString) {
                            // The reply can arrive after the fragment has left its activity.
                            // Returning early keeps the code below from passing a null context to
                            // the adapter.
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                // The reply is parsed before anything is deleted, so a body that
                                // isn't a JSON array throws here and the stored rows stay.
                                JSONArray testng = new JSONArray(jsonArrayString);
                                // The whole table is replaced. If a record lacks a field,
                                // getString throws after the delete, and only the rows inserted
                                // before it remain until the next fetch.
                                dbHelper.deleteNewsRows();
                                for (int x = 0; x < testng.length(); x++) {
                                    JSONObject test = testng.getJSONObject(x);
                                    YojanaData addNews = new YojanaData();
                                    addNews.newsId = test.getString("NewsId").toString();
                                    addNews.date = (test.getString("Date").toString());
                                    addNews.data = (test.getString("News").toString());
                                    addNews.cityId = (test.getString("CityId").toString());
                                    // Html.fromHtml turns the HTML description into plain text,
                                    // dropping tags and decoding entities before storage.
                                    addNews.newsDesc = Html.fromHtml(test.getString("NewsDesc").toString()).toString();
                                    addNews.newsType = (test.getString("NewsTYpe").toString());
                                    addNews.newsReference = (test.getString("NewsReference").toString());
                                    addNews.newsDate = (test.getString("newsdate").toString());
                                    dbHelper.insertNews(addNews);
                                }
                                // The list is looked up again from rootView, the layout this
                                // callback was created with.
                                rv = (RecyclerView) rootView.findViewById(R.id.rv_newsContent);
                                newsAdpater = new YojanaListAdapterNews(getActivity(), dbHelper.getNews());
                                newsAdpater.notifyDataSetChanged();
                                rv.setAdapter(newsAdpater);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Failures do nothing, so the stored list bound earlier stays on screen.
                        @Override
                        public void onFailure(String fErrorString) {
                        }
                    });


        }

        // Each row tap stores the id shown in the row and attaches listeners to that row's share
        // icon and data text. Unlike the activity, both listeners reread the id from preferences
        // and the details from the database when tapped, so they use the id stored by the latest
        // row tap.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        TextView newsID = (TextView) view.findViewById(R.id.tv_newsid);
                        String newsReftext = newsID.getText().toString();
                        ses.setNewsId(newsReftext);

                        final Dialog myDialog = new Dialog(getActivity(), R.style.MyDialogProgress);
                        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        myDialog.setContentView(R.layout.newsdescription);

                        tv_newsDescription = (TextView) myDialog.findViewById(R.id.tv_newsDescription);
                        tv_newsHeading = (TextView) myDialog.findViewById(R.id.tv_newsHeading);
                        tv_newsref = (TextView) myDialog.findViewById(R.id.tv_newsref);
                        tv_newsRefDate = (TextView) myDialog.findViewById(R.id.tv_newsRefDate);

                        imv_share = (ImageView) view.findViewById(R.id.imv_share);
                        tv_newsData = (TextView) view.findViewById(R.id.tv_newData);
                        dbHelper = DBHelper.getInstance(getActivity());

                        imv_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ses.getNewsId();
                                newsId = ses.getNewsId();
                                // Getting data from SQLITE:
                                dbHelper = DBHelper.getInstance(getActivity());

                                newsDetails = dbHelper.getNewsDetails(newsId);
                                // The details are four "@"-joined fields in the order description,
                                // heading, reference, date. For example, "d@h@r@t" gives four
                                // parts. Empty fields are kept, and extra separators stay in the
                                // description.
                                String[] separated = splitNewsDetails(newsDetails);
                                newsdesc = separated[0];
                                newsname = separated[1];
                                newsRef = separated[2];
                                newsRefDate = separated[3];

                                // The share text is the heading, date, reference and store link,
                                // each on its own line.
                                shareValues = newsname + "\n" + newsRefDate.toString() + "\n"
                                        + newsRef + "\nhttps://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                                shareNews();
                            }
                        });

                        // Setting the click to see data:
                        tv_newsData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ses.getNewsId();
                                newsId = ses.getNewsId();
                                // Getting data from SQLITE:
                                dbHelper = DBHelper.getInstance(getActivity());

                                newsDetails = dbHelper.getNewsDetails(newsId);
                                String[] separated = splitNewsDetails(newsDetails);
                                newsdesc = separated[0];
                                newsname = separated[1];
                                newsRef = separated[2];
                                newsRefDate = separated[3];

                                // Builds an HTML page: a bold heading, the reference line and the
                                // date line with their fixed prefixes, a horizontal rule, then the
                                // description in a justified paragraph.
                                String strHeading = "" + newsname;
                                String strPopulationStart = "<strong>";
                                String strPopulationEnd = "</strong>";
                                String strHeadingFmt = strPopulationStart + strHeading + strPopulationEnd;

                                String strHeadingRef = "सौजन्य : " + newsRef;

                                String strHeadingDate = newsRefDate;
                                String strHeadingDateFmt = "<br><span>दिनांक : " + strHeadingDate + "</span>";

                                // strDesc closes the paragraph that strFmt opens just before it.
                                String strDesc = newsdesc + "    </p>";
                                String strScrollStart = "<!doctype html><html lang=\"en\"><head>    <meta charset=\"utf-8\">    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">    <style>    body{/* Permalink - use to edit and share this gradient: http://colorzilla.com/gradient-editor/#ffffff+0,ffffff+100&1+0,0+100;White+to+Transparent */background: -moz-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%, rgba(255,255,255,0) 100%); /* FF3.6-15 */background: -webkit-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* Chrome10-25,Safari5.1-6 */background: radial-gradient(ellipse at center, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* W3C, IE10+, FF16+, Chrome26+, Opera12+, Safari7+ */filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#ffffff', endColorstr='#00ffffff',GradientType=1 ); /* IE6-9 fallback on horizontal gradient */    }div{padding:0dp;}    </style></head><body>";
                                String strFmt = strScrollStart + strHeadingFmt + "<br><br>" + strHeadingRef + strHeadingDateFmt + "<hr><div>    <p style=\"text-align: justify\">" + strDesc + "</div></body></html>";

                                // showHtmlData receives the whole page as one string.
                                CommanDialog commanDialog = new CommanDialog(getActivity());
                                commanDialog.showHtmlData(strFmt);
                            }
                        });

                    }
                }));

        return rootView;
    }

    /**
     * Posts cityid as a form body parameter to RequestURl and hands the reply body, as a string,
     * to the callback. A null city is sent as the text "null", and with a null callback the result
     * is dropped.
     */
    public void loadNews(Context context,
                         String city,
                         String RequestURl,
                         final ResponseCallback responseCallback) {
        Builders.Any.U load = Ion.with(context)
                .load(RequestURl)
                .setBodyParameter("cityid", "" + city);
        load.asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // An error goes to onFailure as its text; otherwise the unparsed body goes
                        // to onSuccess.
                        if (e != null) {
                            if (responseCallback != null)
                                responseCallback.onFailure(e.toString());
                            return;
                        } else if (responseCallback != null)
                            responseCallback.onSuccess(result);
                    }
                });
    }

    // Splits description, heading, reference and date; the description keeps any extra "@".
    private static String[] splitNewsDetails(String details) {
        String[] parts = details.split("@", -1);
        int n = parts.length;
        // With four or fewer parts, the split array is returned as it is.
        if (n <= 4) return parts;
        // The last three parts and their three separators form the tail, and everything before the
        // tail is the description. For "a@b@h@r@t", n is 5 and tail is 1+1+1+3 = 6, so the
        // description is the first 9 - 6 = 3 characters, "a@b".
        int tail = parts[n - 3].length() + parts[n - 2].length() + parts[n - 1].length() + 3;
        String desc = details.substring(0, details.length() - tail);
        return new String[]{desc, parts[n - 3], parts[n - 2], parts[n - 1]};
    }

    // Checks whether an active network is available
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns true for any non-null active network record, and false when the system reports
        // none.
        return netInfo != null;
    }


    // AND TO CALL SHARE OPTION ON OUR BUTTON
    public void shareNews() {
        // Uses the same share path as the activity: plain text from shareValues, an empty subject
        // and the system chooser, with the chooser started through the fragment.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareValues);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }


}
