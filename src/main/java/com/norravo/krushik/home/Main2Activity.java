/*
 * Runs the app's home screen. On creation it logs a usage row and rebuilds the clickable banner
 * flipper from the cached server reply. It then refetches that reply to check for a newer app
 * version and rebuild the banners again, and uploads the stored usage rows. A tab strip and a grid
 * are both built from the same three index-aligned arrays, a four-page fragment pager follows the
 * tabs, an image pager is advanced on the main thread by a Timer, and a navigation drawer offers
 * more routes. Grid taps and drawer items route by writing a selector into Sharedpreferances
 * before starting the target activity, and the Timer started in setupBannerSlider is cancelled in
 * onDestroy.
 */
package com.norravo.krushik.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.CubeInTransformer;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.CommonActivityCompany;
import com.norravo.krushik.R;
import com.norravo.krushik.RadioActivity;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.advise.MainAdvisoryActivity;
import com.norravo.krushik.advise.MainAdvisoryFragment;
import com.norravo.krushik.advise.MainFolderActivity1;
import com.norravo.krushik.calculations.CalculationActivity;
import com.norravo.krushik.calculations.CalculationFragment;
import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;
import com.norravo.krushik.feedback.FeedbackActivity;
import com.norravo.krushik.krushik_plus.ItarActivity;
import com.norravo.krushik.mandi.MandiMarketActivityNewGov;
import com.norravo.krushik.menu.About;
import com.norravo.krushik.menu.MyPorfileActivity;
import com.norravo.krushik.menu.TNCActivity;
import com.norravo.krushik.newevents.PdfListActivity;
import com.norravo.krushik.news.BatmyaActivity;
import com.norravo.krushik.news.BatmyaFragment;
import com.norravo.krushik.order_bal.CommonOrderActivity;
import com.norravo.krushik.order_bal.KVKCommonOrderActivity;
import com.norravo.krushik.sampadakiy.SampadakiyActivity;
import com.norravo.krushik.weather.HawamanFragment;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own NavigationView listener, so drawer taps arrive in onNavigationItemSelected
 * below.
 */
public class Main2Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    CommanDialog commanDialog;
    /**
     * Shows one ImageView per server banner; child i must line up with index i of the three banner
     * lists, because click handlers are wired with getChildAt(i).
     */
    ViewFlipper viewFlipper;
    MyDatabase database;
    /**
     * Holds the cached banner reply, the value logged with each usage row, and the selector values
     * written before other screens are started.
     */
    Sharedpreferances prefs;
    String shareMessage;
    /**
     * Parallel lists filled from the "Banner" array: entry i of each list describes the same
     * banner, and the company-banner click handlers read bannerIds and bannerNames by that index
     * at click time.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<String> bannerIds = new ArrayList<>();
    private List<String> bannerNames = new ArrayList<>();

    private GoogleApiClient apiClient;

    // Pager Image
    private ArrayList<Integer> pagerImageIds = new ArrayList<>();
    /**
     * Static, so it outlives this instance; the timer runnable reaches the pager through this
     * field.
     */
    private static ViewPager bannerPager;
    /**
     * Starts at -1 before any page is reported, then is overwritten by the pager listener with the
     * position seen during scrolls and selections.
     */
    private int currentPage = -1;
    private int pendingPage = 0;
    /**
     * Drawable ids for the image pager; its length of 4 is also the wrap point of the auto-advance
     * counter bannerPage.
     */
    private static final Integer[] bannerImages = {
            R.drawable.dada1,
            R.drawable.vahini,
            R.drawable.baldugdh,
            R.drawable.kvkdugdh};
    /**
     * Index of the next page the timer will show; being static, a recreated activity continues
     * from the last value instead of starting again at 0.
     */
    private static int bannerPage = 0;
    /**
     * Created in setupBannerSlider and cancelled in onDestroy; null until setupBannerSlider runs.
     */
    private Timer timer;

    //Tab icon
    public static String[] tabTitles = {"हवामान", "कृषिवार्ता", "पशु सल्ला", "पिक सल्ला",
            "बाजार भाव", "कृषि गणकयंत्र", "कृषिक तज्ञ", "उत्पादने",
            "अभिप्राय/ शंका", "कृषिक प्लस", "कृषि योजना", "पिक मार्गदर्शक", "शारदावाहिनी"};

    /**
     * Index-aligned with tabTitles and tabIcons, 13 entries each; onCreate indexes all three with
     * one loop variable, so adding a tab means adding one entry to every array. The grid click
     * handler matches cells by exact title text, so a renamed title also needs its branch there
     * updated.
     */
    public static String[] tabBadges = {"NA", "NA", "New", "New", "NA", "NA", "NA", "New", "NA", "NA", "NA", "NA","sss"};

    /**
     * Drawable shown for each tab and grid cell, in tabTitles order.
     */
    public static int[] tabIcons = {R.drawable.n_havaman, R.drawable.n_news, R.drawable.pashu_main, R.drawable.n_salla, R.drawable.n_bajar,
            R.drawable.n_calculator, R.drawable.n_krushik_tadne, R.drawable.cart, R.drawable.n_feedback,
            R.drawable.n_krushik_plus, R.drawable.krushi_yojana, R.drawable.n_guide, R.drawable.n_radio};

    /**
     * Gets one custom-view tab per title; its selections drive the four-page viewPager.
     */
    TabLayout tabLayout;

    /**
     * Header shortcut images; tapping one starts an activity directly.
     */
    ImageView krushikLogo;
    ImageView weatherIcon;
    ImageView newsIcon;
    ImageView galleryIcon;
    ImageView cropIcon;
    ImageView bajarIcon;
    ImageView sampadakiyIcon;
    ImageView itarIcon;
    ImageView gaidIcon;


    /**
     * Grid adapter holding one FolderListClass per tab entry, added in tabTitles order.
     */
    FolderListAdapterMain folderAdapter;

    /**
     * Grid of the same entries as the tabs; taps are dispatched by the label text of the tapped
     * cell.
     */
    GridView tokenGrid;

    Handler handler = new Handler();



    /**
     * Builds the whole screen. The cached banner rebuild runs before the network fetch starts, so
     * banners appear at once from the last reply and are replaced when the fresh reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Firebase is initialised before FirebaseMessaging and FirebaseInstanceId are used further
        // down.
        FirebaseApp.initializeApp(this);
        commanDialog = new CommanDialog(Main2Activity.this);
        viewFlipper = findViewById(R.id.view_flipper);
        // Flips to the next child every 5000 ms; banner views added later join the rotation.
        viewFlipper.setFlipInterval(5000);
        viewFlipper.startFlipping();
        prefs = new Sharedpreferances(this);
        database = new MyDatabase(this);
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // One usage row for opening this screen. It holds a timestamp formatted as yyyy-MM-dd
        // HH:mm:ss in the device's default time zone, a fixed screen name, and the getUserForTra
        // value, which must be non-null because toString() is called on it.
        Data data = new Data();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = simpleDateFormat.format(new Date());
        data.date = "" + datetime;
        data.activityName = "Main Screen";
        data.imei = prefs.getUserForTra().toString();

        database.insertData(data);

        FirebaseApp.initializeApp(getApplicationContext());
        ArrayList<String> DataList = new ArrayList<>();
        // Snapshot of stored rows taken after the insert above; this list, not rows logged later,
        // is what the upload below sends.
        ArrayList<Data> dataPoint = database.getAllData();


        // Any stored value other than the literal "Banner" is parsed. The expected shape is an
        // array whose element 0 holds a "Cargo" array and whose element 1 holds a "Banner" array
        // of objects with banner_url, banner_id and banner_name.
        if (!prefs.getBanner().equals("Banner")) {
            try {
                JSONArray jsonArray = new JSONArray(prefs.getBanner().toString());
                JSONObject jsonObject = jsonArray.getJSONObject(0).getJSONArray("Cargo").getJSONObject(0);
                JSONArray jsonArray2 = jsonArray.getJSONObject(1).getJSONArray("Banner");
                // Fills the three lists in server order; a missing key throws, and the catch below
                // ends the rebuild with whatever had already been added.
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject bannerObj = jsonArray2.getJSONObject(i);
                    bannerUrls.add(bannerObj.getString("banner_url"));
                    bannerIds.add(bannerObj.getString("banner_id"));
                    bannerNames.add(bannerObj.getString("banner_name"));
                }
                // Picasso loads each image asynchronously, so the view is added empty and filled
                // when its download finishes.
                for (int i = 0; i < bannerUrls.size(); i++) {
                    ImageView bannerImages = createBannerView();
                    Picasso.with(this)
                            .load(bannerUrls.get(i))
                            .into(bannerImages);
                    viewFlipper.addView(bannerImages);
                }
                // Wires clicks by position: children 0 and 1 open fixed text dialogs, 2 and 3 open
                // the two order screens, and each later child opens the company screen for its own
                // banner. For example, with six banners child 5 stores bannerIds.get(5) and
                // bannerNames.get(5).
                for (int i = 0; i < bannerIds.size(); i++) {
                    if (i == 0) {
                        viewFlipper.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each tap builds a new Dialog on the add_dialog_dada layout and
                                // fills its title view with a fixed quote.
                                final Dialog dialog = new Dialog(Main2Activity.this);
                                dialog.setContentView(R.layout.add_dialog_dada);

                                TextView title = dialog.findViewById(R.id.title);
                                title.setText("“शेतीतील आधुनिक तंत्रज्ञान शेतकरी बांधवांपर्यंत पोहोचवण्यासाठी एक अतिशय प्रभावी माध्यम म्हणून आपण “कृषिक”हे अॅप्लिकेशन तयार केलेले आहे. केव्हीके, सुखापूर मार्फत आम्ही शेतकऱ्यांनी अधिक उत्पादन, शेतमालाची गुणवत्ता वाढून शेतकरी खऱ्या अर्थाने सक्षम व्हावा, याकरिता अनेक उपक्रम सदैव राबवित असतो. याचाच एक भाग म्हणून अॅंड्रोंइड मोबाइलच्या वापराने आधुनिक होऊ पाहणाऱ्या शेतकरी वर्गास शेतीतील आधुनिक तंत्रज्ञान, कृषीसल्ले, हवामान, बाजारभाव याविषयी माहिती, तज्ञांचे मार्गदर्शन, शेतीविषयक ताज्या बातम्या, पीक निहाय माहिती आदी मोफत उपलब्ध करून देऊन त्यांना प्रगतिशील बनविण्यासाठी हे पाऊल उचललेले आहे. सर्वांनी याचा लाभ घ्यावा ही विनंती.”\n- अनिल जोशी, चेअरमन, हरितभूमी संस्था,सुखापूर.");
                                dialog.show();

                            }
                        });
                    } else if (i == 1) {
                        viewFlipper.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same pattern as child 0, using the add_dialog_vahini layout and
                                // its own quote.
                                final Dialog dialog = new Dialog(Main2Activity.this);
                                dialog.setContentView(R.layout.add_dialog_vahini);

                                TextView title = dialog.findViewById(R.id.title);
                                title.setText("\n“पावसाचा लहरीपणा आणि ग्लोबल वॉर्मिंगमुळे सतत बदलणारे हवामान यामुळे शेती करताना आधुनिक तंत्रज्ञान आणि नियोजनाचा पुरेपूर वापर केल्यास शेती व्यवसाय फायद्याचा ठरु शकतो. तसेच, शेती किफायतशीर करावयाची असेल व ग्रामीण भागातून शहरांकडे अनियोजित व अनियंत्रित स्थलांतर टाळावयाचे असेल तर ग्रामीण भागातील जीवनात लोकांना विशेषत: शेतकरी कुटुंबातील महिला व युवकांमध्ये शेतीविषयक आवड व उत्साह निर्माण झाला पाहिजे या अनुषंगाने हरितभूमी संस्था, सुखापूर मार्फत शेतकऱ्यांसाठी “कृषिक” हे अॅप्लिकेशन तयार केलेले आहे. यामध्ये प्रामुख्याने हवामान अंदाज, कृषीसल्ला, कृषि उपयोगी गणकयंत्र, कृषि व पशु उपयुक्त उत्पादने, शेती व जोडधंद्यांचे आधुनिक तंत्रज्ञान, आदी माहिती उपलब्ध करून देऊन ग्रामीण भागातील शेतीला आधुनिक तंत्रज्ञानाची जोड देण्याचा हा एक शाश्वत प्रयत्न आहे.”\n\n-सौ.मीना जोशी, विश्वस्त, हरितभूमी संस्था,सुखापूर");
                                dialog.show();

                            }
                        });
                    } else if (i == 2) {
                        viewFlipper.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(Main2Activity.this, CommonOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (i == 3) {
                        viewFlipper.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Main2Activity.this, KVKCommonOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // A for-loop variable cannot be captured by the anonymous listener, so its
                        // value is copied into a final local first.
                        final int position = i;
                        viewFlipper.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stores the banner's id and name for the company screen; the
                                // lists are read at tap time, so after a refresh the refilled
                                // lists are used.
                                prefs.setCompanyId(bannerIds.get(position).toString());
                                prefs.setFragmentCompany(bannerNames.get(position).toString());

                                Intent intent = new Intent(Main2Activity.this, CommonActivityCompany.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            } catch (Exception e) {
            }
        }

        // Requests the server reply that carries both the current version code and the banner
        // list.
        String url = getResources().getString(R.string.url1) + "" + "/AppVersionNew";
        fetchJson(Main2Activity.this, url, new ResponseCallback() {
            @Override
            public void onSuccess(String success) {

                // The raw reply is cached before parsing, so the next launch's cached rebuild uses
                // it even if parsing fails here.
                prefs.setBanner(success);
                try {

                    JSONArray jsonArray = new JSONArray(success);
                    JSONObject jsonObject = jsonArray.getJSONObject(0).getJSONArray("Cargo").getJSONObject(0);
                    // version_code arrives as a string and is parsed to an int. Against an
                    // installed 42, a server value of "43" shows the prompt, while "42" or lower
                    // does not.
                    int newAppVer = Integer.parseInt(jsonObject.getString("version_code"));
                    if (newAppVer > getAppVersionCode(Main2Activity.this)) {

                        // The prompt text asks the user to update the app; its button handler is
                        // set next.
                        final NiftyDialogBuilder dialogBuilder = new CommanDialog(Main2Activity.this).createTextDialog("कृपया आपले कृषिक अॅप अपडेट करून घ्या.");

                        dialogBuilder.setButton1Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialogBuilder.dismiss();
                                // finish() closes this screen, then the store page is opened
                                // through an ACTION_VIEW intent started from the finishing
                                // activity.
                                finish();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norravo.krushik"));
                                startActivity(intent);
                            }
                        });
                    }

                    JSONArray jsonArray2 = jsonArray.getJSONObject(1).getJSONArray("Banner");
                    // The fresh list replaces the banners laid out from the cached reply.
                    bannerUrls.clear(); bannerIds.clear(); bannerNames.clear();
                    // Removing the old children keeps child i aligned with list index i. Without
                    // it, new banners would be appended after the cached ones and getChildAt(i)
                    // would wire the old views.
                    viewFlipper.removeAllViews();
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject bannerObj = jsonArray2.getJSONObject(i);
                        bannerUrls.add(bannerObj.getString("banner_url"));
                        bannerIds.add(bannerObj.getString("banner_id"));
                        bannerNames.add(bannerObj.getString("banner_name"));

                    }
                    for (int i = 0; i < bannerUrls.size(); i++) {
                        ImageView bannerImages = createBannerView();
                        Picasso.with(Main2Activity.this)
                                .load(bannerUrls.get(i))
                                .into(bannerImages);
                        viewFlipper.addView(bannerImages);
                    }
                    // Same position-based wiring as the cached rebuild, now applied to the fresh
                    // children.
                    for (int i = 0; i < bannerIds.size(); i++) {
                        if (i == 0) {
                            viewFlipper.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final Dialog dialog = new Dialog(Main2Activity.this);
                                    dialog.setContentView(R.layout.add_dialog_dada);

                                    TextView title = dialog.findViewById(R.id.title);
                                    title.setText("“शेतीतील आधुनिक तंत्रज्ञान शेतकरी बांधवांपर्यंत पोहोचवण्यासाठी एक अतिशय प्रभावी माध्यम म्हणून आपण “कृषिक”हे अॅप्लिकेशन तयार केलेले आहे. केव्हीके, सुखापूर मार्फत आम्ही शेतकऱ्यांनी अधिक उत्पादन, शेतमालाची गुणवत्ता वाढून शेतकरी खऱ्या अर्थाने सक्षम व्हावा, याकरिता अनेक उपक्रम सदैव राबवित असतो. याचाच एक भाग म्हणून अॅंड्रोंइड मोबाइलच्या वापराने आधुनिक होऊ पाहणाऱ्या शेतकरी वर्गास शेतीतील आधुनिक तंत्रज्ञान, कृषीसल्ले, हवामान, बाजारभाव याविषयी माहिती, तज्ञांचे मार्गदर्शन, शेतीविषयक ताज्या बातम्या, पीक निहाय माहिती आदी मोफत उपलब्ध करून देऊन त्यांना प्रगतिशील बनविण्यासाठी हे पाऊल उचललेले आहे. सर्वांनी याचा लाभ घ्यावा ही विनंती.”\n- अनिल जोशी, चेअरमन, हरितभूमी संस्था,सुखापूर. ");
                                    dialog.show();

                                }
                            });
                        } else if (i == 1) {
                            viewFlipper.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final Dialog dialog = new Dialog(Main2Activity.this);
                                    dialog.setContentView(R.layout.add_dialog_vahini);

                                    TextView title = dialog.findViewById(R.id.title);
                                    title.setText("\n“पावसाचा लहरीपणा आणि ग्लोबल वॉर्मिंगमुळे सतत बदलणारे हवामान यामुळे शेती करताना आधुनिक तंत्रज्ञान आणि नियोजनाचा पुरेपूर वापर केल्यास शेती व्यवसाय फायद्याचा ठरु शकतो. तसेच, शेती किफायतशीर करावयाची असेल व ग्रामीण भागातून शहरांकडे अनियोजित व अनियंत्रित स्थलांतर टाळावयाचे असेल तर ग्रामीण भागातील जीवनात लोकांना विशेषत: शेतकरी कुटुंबातील महिला व युवकांमध्ये शेतीविषयक आवड व उत्साह निर्माण झाला पाहिजे या अनुषंगाने हरितभूमी संस्था, सुखापूर मार्फत शेतकऱ्यांसाठी “कृषिक” हे अॅप्लिकेशन तयार केलेले आहे. यामध्ये प्रामुख्याने हवामान अंदाज, कृषीसल्ला, कृषि उपयोगी गणकयंत्र, कृषि व पशु उपयुक्त उत्पादने, शेती व जोडधंद्यांचे आधुनिक तंत्रज्ञान, आदी माहिती उपलब्ध करून देऊन ग्रामीण भागातील शेतीला आधुनिक तंत्रज्ञानाची जोड देण्याचा हा एक शाश्वत प्रयत्न आहे.”\n\n-सौ.मीना जोशी, विश्वस्त, हरितभूमी संस्था,सुखापूर");
                                    dialog.show();

                                }
                            });
                        } else if (i == 2) {
                            viewFlipper.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Intent intent = new Intent(Main2Activity.this, CommonOrderActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else if (i == 3) {
                            viewFlipper.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Main2Activity.this, KVKCommonOrderActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            final int position = i;
                            viewFlipper.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    prefs.setCompanyId(bannerIds.get(position).toString());
                                    prefs.setFragmentCompany(bannerNames.get(position).toString());
                                    Intent intent = new Intent(Main2Activity.this, CommonActivityCompany.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                } catch (JSONException e) {
                    // A malformed reply leaves the banners as far as the rebuild got; the cached
                    // reply has already been overwritten at this point.
                    e.printStackTrace();
                }

            }

            // A network failure changes nothing, so the banners built from the cached reply stay
            // in place.
            @Override
            public void onFailure(String s) {

            }
        });


        // Uploads the usage snapshot as one JSON array produced by Gson.
        if (dataPoint.size() > 0) {
            String json = new Gson().toJson(dataPoint);

            Log.d("Amit : ", json.toString());

            // Subscribes to the weather topic on each launch that has rows to upload.
            FirebaseMessaging.getInstance().subscribeToTopic("weather");
            String token = FirebaseInstanceId.getInstance().getToken();

            Log.d("TAG", "InstanceID token received");
            String url2 = getResources().getString(R.string.url1) + "" + "/InsertKrushikActivityCount";
            postWithParams(getApplicationContext(), json.toString(), token, url2, new ResponseCallback() {
                @Override
                public void onSuccess(final String success) {
                    // Only the exact reply "1" counts as stored. Any other reply, or a failure,
                    // leaves the rows for the next launch's upload.
                    if (success.equals("1")) {
                        database.clearData();
                    }
                }

                @Override
                public void onFailure(String s) {

                }
            });
        }



        prefs = new Sharedpreferances(this);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Adds one custom tab per title, inflated from view_home_tab with the matching icon, so
        // tab index equals array index.
        for (int i = 0; i < tabTitles.length; i++) {
            View tabView = getLayoutInflater().inflate(R.layout.view_home_tab, null);
            ImageView imageView = tabView.findViewById(R.id.image);
            TextView textView = tabView.findViewById(R.id.tv);
            textView.setText(tabTitles[i].toString());
            imageView.setImageResource(tabIcons[i]);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabView);
            tabLayout.addTab(tab);
        }

        // Tab View Pager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        // The two listeners sync tab and page both ways: a tab selection calls setCurrentItem with
        // the tab index, and a page change selects the tab at the page index. The pager holds four
        // pages, and ViewPager clamps an index past the end to its last page.
        setupTabPager(viewPager);
        viewPager.setPageTransformer(true, new CubeInTransformer());
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        weatherIcon = findViewById(R.id.id_weathericon);
        newsIcon = findViewById(R.id.id_newsicon);
        cropIcon = findViewById(R.id.id_cropicon);
        galleryIcon = findViewById(R.id.ib_gallatyicon);
        krushikLogo = findViewById(R.id.krushikRoundlogo);
        itarIcon = findViewById(R.id.id_itaricon);
        gaidIcon = findViewById(R.id.ib_gaidicon);
        bajarIcon = findViewById(R.id.id_bajarbhav);
        sampadakiyIcon = findViewById(R.id.ib_sampadakiy);
        // Needs the views set up above and also starts the auto-advance Timer.
        setupBannerSlider();

        folderAdapter = new FolderListAdapterMain(this, R.layout.card_view_row_main_icons);
        tokenGrid = (GridView) findViewById(R.id.token);
        tokenGrid.canScrollHorizontally(88);
        // Each grid cell animates in with grid_item_anim; the 0.2 column and row delays are
        // fractions of that animation's duration, so cells start in a staggered sweep.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.grid_item_anim);
        GridLayoutAnimationController controller;
        controller = new GridLayoutAnimationController(animation, .2f, .2f);
        tokenGrid.setLayoutAnimation(controller);

        tokenGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch uses the label text of the tapped cell, not its position, so it only
                // matches while the cell's R.id.token view shows the exact tabTitles string.
                TextView tv_quote = (TextView) view.findViewById(R.id.temp1);
                TextView tv_quote1 = (TextView) view.findViewById(R.id.token);

                // Most branches log a usage row with an English screen name, in the same format as
                // the row logged at startup, before starting their target.
                if (tv_quote1.getText().equals("हवामान")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Weather";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    prefs.setFragment1("हवामान");
                    startActivity(new Intent(Main2Activity.this, CommonActivity.class));
                } else if (tv_quote1.getText().equals("कृषिवार्ता")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Krushi Varta";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    prefs.setFragment1("कृषिवार्ता");
                    startActivity(new Intent(Main2Activity.this, CommonActivity.class));
                } else if (tv_quote1.getText().equals("पिक सल्ला")) {
                    // Crop advice sets the FragmentId selector rather than Fragment1 and opens the
                    // folder screen, as the drawer's advisor item also does.
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Krushi Salla";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    prefs.setFragmentId("One");
                    startActivity(new Intent(Main2Activity.this, MainFolderActivity1.class));
                } else if (tv_quote1.getText().equals("पशु सल्ला")) {
                    // Animal advice is logged under the same usage name as crop advice, so
                    // uploaded counts do not separate the two.
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Krushi Salla";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    prefs.setFragment1("पशु सल्ला");
                    startActivity(new Intent(Main2Activity.this, CommonActivity.class));
                } else if (tv_quote1.getText().equals("कृषि गणकयंत्र")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Krushi Calculator";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    prefs.setFragment1("कृषि गणकयंत्र");
                    startActivity(new Intent(Main2Activity.this, CommonActivity.class));
                } else if (tv_quote1.getText().equals("बाजार भाव")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Bajar Bhav";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    startActivity(new Intent(Main2Activity.this, MandiMarketActivityNewGov.class));
                } else if (tv_quote1.getText().equals("कृषिक तज्ञ")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Krushik Tadnya";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    prefs.setFragment1("कृषिक तज्ञ");
                    startActivity(new Intent(Main2Activity.this, SampadakiyActivity.class));
                } else if (tv_quote1.getText().equals("उत्पादने")) {
                    // Products is the one branch that logs no usage row.
                    prefs.setFragment1("उत्पादने");
                    startActivity(new Intent(Main2Activity.this, CommonActivity.class));
                } else if (tv_quote1.getText().equals("कृषिक प्लस")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Krushik Plus";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    prefs.setFragment1("कृषिक प्लस");
                    startActivity(new Intent(Main2Activity.this, ItarActivity.class));
                }else if (tv_quote1.getText().equals("पिक मार्गदर्शक")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Guide";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    startActivity(new Intent(Main2Activity.this, ItarActivity.class));
                } else if (tv_quote1.getText().equals("शारदावाहिनी")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Sharada Vahini";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    startActivity(new Intent(Main2Activity.this, RadioActivity.class));
                } else if (tv_quote1.getText().equals("अभिप्राय/ शंका")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Feedback";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    prefs.setFragment1("अभिप्राय/ शंका");
                    startActivity(new Intent(Main2Activity.this, FeedbackActivity.class));
                } else if (tv_quote1.getText().equals("कृषि योजना")) {
                    Data data = new Data();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = simpleDateFormat.format(new Date());
                    data.date = "" + datetime;
                    data.activityName = "Krushi Yojana";
                    data.imei = prefs.getUserForTra().toString();
                    database.insertData(data);
                    startActivity(new Intent(getApplicationContext(), PdfListActivity.class));
                }
            }
        });

        //Fill the folder data
        for (int i = 0; i < tabTitles.length; i++) {

            // Each cell takes title, icon and badge from the same index, so the grid lists the
            // entries in tab order.
            FolderListClass flc = new FolderListClass(tabTitles[i], tabIcons[i], tabBadges[i]);
            folderAdapter.addItem(flc);
        }
        // The adapter is attached only after all entries are added.
        tokenGrid.setAdapter(folderAdapter);


        // Runtime permission requests exist only from API 23, the level
        // Activity.requestPermissions needs.
        if (Build.VERSION.SDK_INT >= 23) {
            Permission permission = new Permission();
            permission.requestAppPermissions();
        }


        // Floating button that opens the feedback screen.
        ImageView fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), FeedbackActivity.class));
            }
        });

        // Header shortcuts: each image starts one screen directly without logging a usage row;
        // only the weather icon writes a selector first.
        krushikLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), RadioActivity.class));
            }
        });

        weatherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the same selector value as the weather grid cell and the drawer item
                // before starting CommonActivity.
                prefs.setFragment1("हवामान");
                startActivity(new Intent(Main2Activity.this, CommonActivity.class));

            }
        });

        newsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), BatmyaActivity.class));
            }
        });

        cropIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Main2Activity.this, MainAdvisoryActivity.class);
                startActivity(i);
            }
        });
        galleryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Main2Activity.this, CalculationActivity.class));
            }
        });
        itarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Main2Activity.this, ItarActivity.class));
            }
        });

        // The gaid icon starts the same ItarActivity as the itar icon.
        gaidIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Main2Activity.this, ItarActivity.class));
            }
        });

        bajarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Main2Activity.this, MandiMarketActivityNewGov.class));
            }
        });


        sampadakiyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Main2Activity.this, SampadakiyActivity.class));
            }
        });


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final TextView liveView = (TextView) findViewById(R.id.live);
        liveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        final TextView liveView1 = (TextView) findViewById(R.id.live1);

        // The set fades the label out over 3000 ms while lEffectStart, offset by 3000 ms, fades it
        // back in over the following 3000 ms, so one pass of the set takes 6000 ms.
        Animation lEffectStart = new AlphaAnimation(0.0f, 1.0f);
        lEffectStart.setDuration(3000);

        Animation lEffectEnd = new AlphaAnimation(1.0f, 0.0f);
        lEffectEnd.setDuration(3000);

        // true makes the child animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(lEffectEnd);
        lEffectStart.setStartOffset(3000);
        animationSet.addAnimation(lEffectStart);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the set ends, the label text is replaced and lEffectStart runs alone. It
                // still carries its 3000 ms start offset, so the new text fades in between 3 s and
                // 6 s after the set finishes.
                liveView.setText("Pass Entry 2020");
                liveView.startAnimation(lEffectStart);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        liveView.startAnimation(animationSet);

        // The toggle ties the toolbar's drawer button to the drawer; syncState sets the button to
        // match the drawer's current open or closed state.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Builds a Google API client with the App Indexing API and keeps it in apiClient.
        apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Banner views use the application context and FIT_XY, which stretches each image to the
     * view's bounds without keeping its aspect ratio.
     */
    protected ImageView createBannerView() {
        ImageView banner = new ImageView(getApplicationContext());
        banner.setScaleType(ImageView.ScaleType.FIT_XY);
        return banner;
    }

    /**
     * Maps each drawer item to a screen; items that reuse grid routes write the same selectors the
     * grid branches write. An unmatched id starts nothing but still closes the drawer.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_Profile) {
            startActivity(new Intent(Main2Activity.this, MyPorfileActivity.class));
        } else if (id == R.id.nav_Weather) {

            prefs.setFragment1("हवामान");
            startActivity(new Intent(Main2Activity.this, CommonActivity.class));

        } else if (id == R.id.nav_News) {
            prefs.setFragment1("कृषिवार्ता");
            startActivity(new Intent(Main2Activity.this, CommonActivity.class));

        } else if (id == R.id.nav_Advisor) {
            prefs.setFragmentId("One");
            startActivity(new Intent(Main2Activity.this, MainFolderActivity1.class));

        } else if (id == R.id.tnc) {
            startActivity(new Intent(Main2Activity.this, TNCActivity.class));

        } else if (id == R.id.gallary) {

            // The gallary item opens the market price screen.
            startActivity(new Intent(Main2Activity.this, MandiMarketActivityNewGov.class));
        } else if (id == R.id.about) {
            startActivity(new Intent(Main2Activity.this, About.class));
        } else if (id == R.id.share) {
            // shareMessage must be set before shareApp runs, because shareApp reads it for the
            // share text.
            shareMessage = "हरितभूमी संस्था संचलित कृषी विज्ञान केंद्र, सुखापूरचे मोफत “कृषिक अॅप” खाली दिलेल्या लिंक वरून डाऊनलोड करा आणि हवामान अंदाज, कृषि व जोडधंदे सल्ला, बाजारभाव, तज्ञांचे लेख,कृषि गणकयंत्र, इतर कृषिविषयक उपयुक्त माहिती मिळवा.\n\nhttps://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
            shareApp();

        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as the selected drawer item.
        return true;
    }

    /**
     * Sends shareMessage through a chooser of apps that accept text/plain, with an empty string as
     * subject. If shareMessage has not been set yet, the text extra is null.
     */
    public void shareApp() {
        String shareBody = "";

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        startActivity(Intent.createChooser(intent, "Share via"));

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so the timer thread no longer posts pager moves after the screen is
        // gone; a tick already posted to the handler can still run once.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the one used by Permission.requestAppPermissions.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    int resultAll = grantResults[0];
                }

                break;

            }
        }
    }

    /**
     * Inner, non-static class so it can call this activity's requestPermissions; the outcome
     * arrives in onRequestPermissionsResult under code 1.
     */
    class Permission {
        private void requestAppPermissions() {
            int PERMISSION_REQUEST_CODE = 1;
            requestPermissions(new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }
                    , PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * Builds the auto-advancing image pager from the four bannerImages drawables and starts its
     * Timer. It must run after setContentView, since it looks up the pager and indicator views.
     */
    private void setupBannerSlider() {

        for (int i = 0; i < bannerImages.length; i++)
            pagerImageIds.add(bannerImages[i]);

        // MyAdapter receives the id list filled above, and the indicator is bound to the same
        // pager so it tracks its pages.
        MyAdapter adapter = new MyAdapter(this, pagerImageIds);
        bannerPager = (ViewPager) findViewById(R.id.pager);
        bannerPager.setAdapter(adapter);
        bannerPager.setPageTransformer(true, new CubeInTransformer());

        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(bannerPager);

        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled reports the leftmost visible page while a drag or smooth scroll
                // is under way, so currentPage follows movement as well as the final selection.
                if (currentPage != i) {
                    currentPage = i;
                }
            }

            @Override
            public void onPageSelected(int i) {
                if (currentPage != i) {
                    currentPage = i;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Advance the banner pager every 15 seconds, wrapping back to the first page
        final Handler timerHandler = new Handler();
        Runnable timerRunnable = new Runnable() {
            @Override
            public void run() {
                // With four images, successive ticks show pages 0, 1, 2 and 3; on the next tick
                // bannerPage is 4, is reset to 0, and page 0 shows again. The first tick shows
                // page 0, which the pager is already on, so the first visible move comes on the
                // second tick at 30 s.
                if (bannerPage == bannerImages.length) {
                    bannerPage = 0;
                }
                bannerPager.setCurrentItem(bannerPage++, true);
            }
        };

        // The TimerTask runs on the Timer's own thread, so it only posts timerRunnable to
        // timerHandler. That handler was created on the main thread during onCreate, so the pager
        // is moved on the main thread.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                timerHandler.post(timerRunnable);
            }
        }, 15000, 15000);

    }


    /**
     * Four fragments back the tab pager in the order added; the page titles are stored in the
     * adapter, but the tab strip shows its own custom views.
     */
    private void setupTabPager(ViewPager viewPager) {
        Main2Activity.ViewPagerAdapter adapter = new Main2Activity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HawamanFragment(), "Havaman");
        adapter.addFragment(new BatmyaFragment(), "Batamya");
        adapter.addFragment(new MainAdvisoryFragment(), "Salla");
        adapter.addFragment(new CalculationFragment(), "Cal");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two index-aligned lists, and getItem returns the instance
     * added at that index. FragmentPagerAdapter calls getItem only for a page whose fragment the
     * FragmentManager does not already hold, so after recreation the restored fragments are used
     * instead.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Appends to both lists together, which keeps getItem and getPageTitle on the same index.
         */
        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }


    /**
     * jStr must be non-null, because toString() is called on it before the request is built. A
     * reg_id still null (no FCM token yet) is sent as "null". A null callback simply drops the
     * outcome.
     */
    public void postWithParams(Context context, String jStr, String reg_id,final String url, final ResponseCallback responseCallback) {

        // setBodyParameter turns the request into a form-encoded POST with two fields, json and
        // reg_id.
        Builders.Any.U  builder = (Builders.Any.U) ((Builders.Any.B)
                Ion.with(context).load(url))
                .setBodyParameter(
                        "json",
                        jStr.toString()
                )
                .setBodyParameter(
                        "reg_id",
                        String.valueOf(reg_id)
                );

        Future<String> future = builder.asString();
        future.setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                // On completion, onFailure gets the exception text when Ion reports an error,
                // otherwise onSuccess gets the response body. Ion runs this callback on the UI
                // thread by default.
                if (e != null) {
                    if (responseCallback != null) {
                        responseCallback.onFailure(e.toString());
                    }
                    return;
                }
                if (responseCallback != null) {
                    responseCallback.onSuccess(result);
                }
            }
        });
    }


    /**
     * Sends a GET to url and passes the body to the callback as a string, with the same failure
     * and success split as postWithParams; the banner rebuild in onCreate runs inside this
     * callback and changes views.
     */
    public void fetchJson(Context context, String url, final ResponseCallback responseCallback) {
        Builders.Any.B builder = Ion.with(context).load(url);

        Future<String> future = builder.asString();
        future.setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {

                if (e != null) {
                    if (responseCallback != null) {
                        responseCallback.onFailure(e.toString());
                    }
                    return;
                }
                if (responseCallback != null) {
                    responseCallback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Reads the installed package's versionCode. If the package cannot be found it returns 0, so
     * any positive server version_code would then show the update prompt.
     */
    public int getAppVersionCode(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
