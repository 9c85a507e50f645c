/*
 * Builds the app's home screen. On creation it fills a flipping banner strip from the banner reply
 * cached in preferences, then fetches a fresh reply that updates stored settings, rebuilds that
 * strip, feeds an image slider and a scrolling web strip, and may raise an update dialog. Each
 * tile in the menu list and the icon grid is matched by its title text; most tiles log a
 * timestamped row into the local count database and open a screen, often after writing a key into
 * the shared preferences. Queued count rows are posted with the messaging token, and the local
 * table is cleared only when the server answers "1". A tab strip drives a four-fragment pager, a
 * timer advances a picture pager every 15 seconds, and a navigation drawer offers more screens and
 * a share action.
 */
package com.norravo.krushik.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.CommonActivityCompany;
import com.norravo.krushik.PassEntry.PassEntryActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.RadioActivity;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.advise.MainAdvisoryActivity;
import com.norravo.krushik.advise.MainAdvisoryFragment;
import com.norravo.krushik.advise.MainFolderActivity1;
import com.norravo.krushik.api.ContactHelper;
import com.norravo.krushik.calculations.CalculationActivity;
import com.norravo.krushik.calculations.CalculationFragment;
import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;
import com.norravo.krushik.entity.Banner_Ads;
import com.norravo.krushik.feedback.FeedbackActivity;
import com.norravo.krushik.krushik_plus.ItarActivity;
import com.norravo.krushik.mandi.MandiMarketActivityNewGov;
import com.norravo.krushik.menu.About;
import com.norravo.krushik.menu.MyPorfileActivity;
import com.norravo.krushik.menu.TNCActivity;
import com.norravo.krushik.menu.adapter.Menu;
import com.norravo.krushik.menu.adapter.RecyclerViewMenuAdapter;
import com.norravo.krushik.newevents.PdfListActivity;
import com.norravo.krushik.news.BatmyaActivity;
import com.norravo.krushik.news.BatmyaFragment;
import com.norravo.krushik.order_bal.CommonOrderActivity;
import com.norravo.krushik.order_bal.KVKCommonOrderActivity;
import com.norravo.krushik.productStock.ProductStocksGov;
import com.norravo.krushik.sampadakiy.SampadakiyActivity;
import com.norravo.krushik.video.VideoDetailsActivity;
import com.norravo.krushik.weather.HawamanActivityPDF;
import com.norravo.krushik.weather.HawamanFragment;
import com.smarteist.autoimageslider.DefaultSliderView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.SliderView;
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
 * Registers itself as the navigation drawer's item listener in onCreate, so drawer taps arrive in
 * onNavigationItemSelected. Nearly all other behaviour is wired inside onCreate as anonymous
 * listeners. They read the instance fields below (prefs, database, the banner lists) when they
 * fire, not when they are created, so later changes to those fields are what a tap actually sees.
 */
public class Main2ActivityNew extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Static, and so shared by every instance of this activity. It is assigned in setupHomeSlider
     * and moved by the timer-driven runnable created there.
     */
    private static ViewPager mPager;
    /**
     * Index of the next page the auto-advance will select. It wraps to 0 once it equals
     * IMAGES.length, so with four images it runs 0, 1, 2, 3, 0 and so on. Being static, it keeps
     * its last value if the activity is created again in the same process.
     */
    private static int currentPage = 0;
    /**
     * Created in setupHomeSlider and cancelled in onDestroy. Without that cancel, its background
     * thread would keep posting page changes after the screen is gone.
     */
    private Timer swipeTimer;
    /**
     * Drawables shown by the local picture pager. They are copied into IMAGES_ARRAYLIST for the
     * adapter, and the array length also bounds the auto-advance index.
     */
    private static final Integer[] IMAGES = {
            R.drawable.dada1,
            R.drawable.vahini,
            R.drawable.baldugdh,
            R.drawable.kvkdugdh
};
    /**
     * Read by index in three places: the custom tab views, the grid tiles (paired with tabIconIds
     * and tabBadges), and the grid click handler, which compares these exact strings. Renaming an
     * entry therefore also changes which click branch, if any, the tile reaches.
     */
    public static String[] tabTitles = {"हवामान", "कृषिवार्ता","पशु सल्ला", "पिक सल्ला", "बाजार भाव", "कृषि गणकयंत्र","कृषिक तज्ञ","उत्पादने","अभिप्राय/ शंका", "कृषिक प्लस", "कृषि योजना","पिक मार्गदर्शक","शारदावाहिनी", "प्रशिक्षणे/कार्यक्रम"};
    /**
     * Badge text for each grid tile, matched to tabTitles by index and passed into
     * FolderListClass. The loops index this array and tabIconIds by tabTitles.length, so all three
     * arrays must keep the same length (fourteen entries each).
     */
    public static String[] tabBadges = {"NA", "NA","New", "New", "NA", "NA", "NA","New", "NA", "NA","NA", "NA", "sss","New"};
    /**
     * Icon for each tab and grid tile, in the same order as tabTitles.
     */
    public static int[] tabIconIds = {R.drawable.n_havaman, R.drawable.n_news, R.drawable.pashu_main, R.drawable.n_salla, R.drawable.n_bajar, R.drawable.n_calculator,R.drawable.n_krushik_tadne, R.drawable.cart,R.drawable.n_feedback,R.drawable.n_krushik_plus, R.drawable.krushi_yojana, R.drawable.n_guide, R.drawable.n_radio,R.drawable.n_feedback};
    /**
     * Filled from IMAGES each time setupHomeSlider runs, then handed to the picture pager's
     * adapter.
     */
    private ArrayList<Integer> IMAGES_ARRAYLIST = new ArrayList<Integer>();
    /**
     * Last page reported by the picture pager's scroll and select callbacks. It starts at -1, so
     * the first callback always records a value.
     */
    private int Current_page = -1;
    /**
     * Holds the top banner images, one child per banner. The click wiring finds each child by
     * position with getChildAt, so children must be added in the same order in which the banner
     * lists are filled.
     */
    ViewFlipper viewFlipper;
    SliderLayout imageSlider;
    private GoogleApiClient googleApiClient;
    /**
     * Local store for visit-count rows. Each logging tap handler inserts one row; onCreate uploads
     * every stored row and clears the table after a "1" reply.
     */
    MyDatabase database;
    /**
     * Backs the home icon grid. It receives one FolderListClass per tabTitles entry near the end
     * of onCreate and is then attached to gridView.
     */
    FolderListAdapterMain folderAdapter;
    android.os.Handler handler = new android.os.Handler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Preferences wrapper used to hand values between screens. Handlers write keys such as the
     * fragment name, fragment id or company id immediately before starting the next activity.
     */
    Sharedpreferances prefs;
    ArrayList<Menu> menuItems = new ArrayList<>();
    ImageView iconSampadakiy;
    ImageView logoImage,iconBajarBhav,iconItar,iconGuide,iconWeather,iconNews,iconCrop,iconGallery;
    final int minCount = 10;
    final int maxCount = 30;
    /**
     * Last list given to loadBannerWeb. The JavaScript bridge searches it by title, so it stays
     * null until the first successful banner fetch has been parsed.
     */
    List<Banner_Ads> banners;

    /**
     * Shows the scrolling strip built by loadBannerWeb. setupWebView enables JavaScript and
     * registers the bridge object on it just before each load.
     */
    WebView webView;
    GridView gridView;
    TabLayout tabLayout;

    CommanDialog commanDialog;

    private int last_selected_page = 0;

    public final String baseUrl = "https://msamb.com/";
    public final String selectedDataPath = "get_selected_data";
    public final String temperatureUnit = "Fahrenheit";

    public final String selectedDataUrl =  baseUrl + selectedDataPath;
    public final String appServiceUrl = "http://service.example/Krushik.asmx";

    /**
     * Three parallel lists with one entry per banner in the flipper, filled in reply order. Index
     * k in each list describes flipper child k, and the click wiring relies on that match.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<String> bannerIds = new ArrayList<>();
    private List<String> bannerNames = new ArrayList<>();


    /**
     * Sets up the whole screen in one pass, and the order matters. The cached banner parsing needs
     * viewFlipper and prefs, the tile listeners need database and prefs, and setupHomeSlider needs
     * the pager views from the inflated layout. The network reply is handled later, in callbacks,
     * after this method has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2_new);
        // Initialised before the messaging calls further down use FirebaseMessaging and
        // FirebaseInstanceId.
        FirebaseApp.initializeApp(this);
        commanDialog = new CommanDialog(this);

        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        // Flipping starts here, before any banner child exists. Children added later by the cached
        // or fresh parsing are the ones it rotates through.
        viewFlipper.setFlipInterval(5000); // time in milliseconds
        viewFlipper.startFlipping();

       webView = findViewById(R.id.webView);

        prefs = new Sharedpreferances(this);


        // Add the support contacts when they are missing from the address book
        if(getContactNumber("9000000001",this).equals("Unknown") || getContactNumber("9000000002",this).equals("Unknown")){

            // Runs when either number is missing from the address book. getContactNumber also
            // returns "Unknown" when its query throws, for example when contacts permission has
            // not been granted.
            ContactHelper.addContact(getContentResolver(),"Krushik App Support", "9000000001");
            ContactHelper.addContact(getContentResolver(),"Krushik Mitra", "9000000002");

        }

                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // These slider settings are applied again for every view added in addSliderBanners, which
        // switches the transform to a vertical flip. That later setting is the one left in effect.
        imageSlider = (SliderLayout) findViewById(R.id.imageSlider);
        imageSlider.setIndicatorAnimation(IndicatorAnimations.SWAP);
        imageSlider.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION);
        imageSlider.setScrollTimeInSec(3);

        database = new MyDatabase(this);
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Builds one visit row for the home screen itself. Every logging tap handler below repeats
        // this three-field pattern: date, activityName and imei.
        Data data = new Data();
        // The timestamp uses the device's default locale and time zone with a 24-hour HH field, so
        // the server receives local wall-clock text with no offset.
        data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        data.activityName = "Main Screen";

        // The imei field is filled from the stored user id, not from the telephony service fetched
        // above. The toString() call throws if the stored value is null.
        data.imei = prefs.getUserForTra().toString();


        database.insertData(data);


        FirebaseApp.initializeApp(getApplicationContext());

        ArrayList<Data> dataList = new ArrayList<Data>();

       // Read after the insert above, so the upload further down can include this visit's row
       // together with any rows left over from earlier launches.
       dataList = database.getAllData();

        // Any value other than the literal "Banner" is treated as a saved server reply. That lets
        // the strip appear before the network call returns.
        if(!prefs.getBanner().equals("Banner")){
            try {
                // The reply is an array of objects. Index 0 holds a "Cargo" array of settings, and
                // index 1 holds a "Banner" array of objects with banner_url, banner_id and
                // banner_name. Indexes 2 and 3 are read only in the fresh-reply path.
                JSONArray uniArray = new JSONArray(prefs.getBanner().toString());
                JSONObject uniObject = uniArray.getJSONObject(0);
                JSONArray dataArray  = uniObject.getJSONArray("Cargo");
                JSONObject dataobj = dataArray.getJSONObject(0);
                JSONObject dataobj2 = uniArray.getJSONObject(1);
                JSONArray dataArray2  = dataobj2.getJSONArray("Banner");
                // Fills the three lists in reply order. A missing banner_url, banner_id or
                // banner_name throws, and the catch below abandons the rest of the cached rebuild,
                // leaving whatever children were already added.
                for (int i = 0; i < dataArray2.length(); i++) {
                    JSONObject ipl = dataArray2.getJSONObject(i);

                    bannerUrls.add(ipl.getString("banner_url"));
                    bannerIds.add(ipl.getString("banner_id"));
                    bannerNames.add(ipl.getString("banner_name"));

                }

                // One ImageView per URL, added in list order, so flipper child i lines up with
                // bannerIds entry i.
                for (int i = 0; i < bannerUrls.size(); i++) {

                    // create a dynamic ImageView
                    ImageView imageView = createImageView();

                    // Picasso loads each image asynchronously. The view stays empty until its
                    // download finishes, and a failed load leaves it blank while it still takes a
                    // flipper slot.
                    Picasso.with(Main2ActivityNew.this)
                            .load(bannerUrls.get(i))
                            .into(imageView);
                    // add it to ViewFlipper
                    viewFlipper.addView(imageView);

                }

                // Click behaviour depends only on position. The first three slots open dialogs
                // with fixed text, slots 3 and 4 open the two order screens, and every later slot
                // stores that banner's id and name before opening the company screen. If the
                // server reorders banners, what each image does changes with it.
                for (int k = 0; k < bannerIds.size(); k++) {

                    if(k == 0){


                        // Slot 0 builds a new Dialog on every tap from the add_dialog_dada layout
                        // and puts a fixed message into its title view.
                        viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {
                                final Dialog dialog = new Dialog(Main2ActivityNew.this);

                                dialog.setContentView(R.layout.add_dialog_dada);
                                TextView title = (TextView) dialog.findViewById(R.id.title);
                                title.setText("\u201c\u0936\u0947\u0924\u0940\u0924\u0940\u0932 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928 \u0936\u0947\u0924\u0915\u0930\u0940 \u092c\u093e\u0902\u0927\u0935\u093e\u0902\u092a\u0930\u094d\u092f\u0902\u0924 \u092a\u094b\u0939\u094b\u091a\u0935\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u090f\u0915 \u0905\u0924\u093f\u0936\u092f \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u092e\u093e\u0927\u094d\u092f\u092e \u092e\u094d\u0939\u0923\u0942\u0928 \u0906\u092a\u0923 \u201c\u0915\u0943\u0937\u093f\u0915\u201d\u0939\u0947 \u0905\u0945\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0924\u092f\u093e\u0930 \u0915\u0947\u0932\u0947\u0932\u0947 \u0906\u0939\u0947. \u0915\u0947\u0935\u094d\u0939\u0940\u0915\u0947, \u0928\u0935\u0917\u094d\u0930\u093e\u092e \u092e\u093e\u0930\u094d\u092b\u0924 \u0906\u092e\u094d\u0939\u0940 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0928\u0940 \u0905\u0927\u093f\u0915 \u0909\u0924\u094d\u092a\u093e\u0926\u0928, \u0936\u0947\u0924\u092e\u093e\u0932\u093e\u091a\u0940 \u0917\u0941\u0923\u0935\u0924\u094d\u0924\u093e \u0935\u093e\u0922\u0942\u0928 \u0936\u0947\u0924\u0915\u0930\u0940 \u0916\u0931\u094d\u092f\u093e \u0905\u0930\u094d\u0925\u093e\u0928\u0947 \u0938\u0915\u094d\u0937\u092e \u0935\u094d\u0939\u093e\u0935\u093e, \u092f\u093e\u0915\u0930\u093f\u0924\u093e \u0905\u0928\u0947\u0915 \u0909\u092a\u0915\u094d\u0930\u092e \u0938\u0926\u0948\u0935 \u0930\u093e\u092c\u0935\u093f\u0924 \u0905\u0938\u0924\u094b. \u092f\u093e\u091a\u093e\u091a \u090f\u0915 \u092d\u093e\u0917 \u092e\u094d\u0939\u0923\u0942\u0928 \u0905\u0945\u0902\u0921\u094d\u0930\u094b\u0902\u0907\u0921 \u092e\u094b\u092c\u093e\u0907\u0932\u091a\u094d\u092f\u093e \u0935\u093e\u092a\u0930\u093e\u0928\u0947 \u0906\u0927\u0941\u0928\u093f\u0915 \u0939\u094b\u090a \u092a\u093e\u0939\u0923\u093e\u0931\u094d\u092f\u093e \u0936\u0947\u0924\u0915\u0930\u0940 \u0935\u0930\u094d\u0917\u093e\u0938 \u0936\u0947\u0924\u0940\u0924\u0940\u0932 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928, \u0915\u0943\u0937\u0940\u0938\u0932\u094d\u0932\u0947, \u0939\u0935\u093e\u092e\u093e\u0928, \u092c\u093e\u091c\u093e\u0930\u092d\u093e\u0935 \u092f\u093e\u0935\u093f\u0937\u092f\u0940 \u092e\u093e\u0939\u093f\u0924\u0940, \u0924\u091c\u094d\u091e\u093e\u0902\u091a\u0947 \u092e\u093e\u0930\u094d\u0917\u0926\u0930\u094d\u0936\u0928, \u0936\u0947\u0924\u0940\u0935\u093f\u0937\u092f\u0915 \u0924\u093e\u091c\u094d\u092f\u093e \u092c\u093e\u0924\u092e\u094d\u092f\u093e, \u092a\u0940\u0915 \u0928\u093f\u0939\u093e\u092f \u092e\u093e\u0939\u093f\u0924\u0940 \u0906\u0926\u0940 \u092e\u094b\u092b\u0924 \u0909\u092a\u0932\u092c\u094d\u0927 \u0915\u0930\u0942\u0928 \u0926\u0947\u090a\u0928 \u0924\u094d\u092f\u093e\u0902\u0928\u093e \u092a\u094d\u0930\u0917\u0924\u093f\u0936\u0940\u0932 \u092c\u0928\u0935\u093f\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u0939\u0947 \u092a\u093e\u090a\u0932 \u0909\u091a\u0932\u0932\u0947\u0932\u0947 \u0906\u0939\u0947. \u0938\u0930\u094d\u0935\u093e\u0902\u0928\u0940 \u092f\u093e\u091a\u093e \u0932\u093e\u092d \u0918\u094d\u092f\u093e\u0935\u093e \u0939\u0940 \u0935\u093f\u0928\u0902\u0924\u0940.\u201d\n- \u0905\u0928\u093f\u0932 \u091c\u094b\u0936\u0940, \u091a\u0947\u0905\u0930\u092e\u0928, \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e,\u0928\u0935\u0917\u094d\u0930\u093e\u092e.");
                                dialog.show();

                            }

                        });

                    }else if(k == 1){

                        // Slot 1 follows the same pattern with the add_dialog_vahini layout and
                        // its own fixed message.
                        viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {
                                final Dialog dialog = new Dialog(Main2ActivityNew.this);

                                dialog.setContentView(R.layout.add_dialog_vahini);
                                TextView title = (TextView) dialog.findViewById(R.id.title);
                                title.setText("\n\u201c\u092a\u093e\u0935\u0938\u093e\u091a\u093e \u0932\u0939\u0930\u0940\u092a\u0923\u093e \u0906\u0923\u093f \u0917\u094d\u0932\u094b\u092c\u0932 \u0935\u0949\u0930\u094d\u092e\u093f\u0902\u0917\u092e\u0941\u0933\u0947 \u0938\u0924\u0924 \u092c\u0926\u0932\u0923\u093e\u0930\u0947 \u0939\u0935\u093e\u092e\u093e\u0928 \u092f\u093e\u092e\u0941\u0933\u0947 \u0936\u0947\u0924\u0940 \u0915\u0930\u0924\u093e\u0928\u093e \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928 \u0906\u0923\u093f \u0928\u093f\u092f\u094b\u091c\u0928\u093e\u091a\u093e \u092a\u0941\u0930\u0947\u092a\u0942\u0930 \u0935\u093e\u092a\u0930 \u0915\u0947\u0932\u094d\u092f\u093e\u0938 \u0936\u0947\u0924\u0940 \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u092b\u093e\u092f\u0926\u094d\u092f\u093e\u091a\u093e \u0920\u0930\u0941 \u0936\u0915\u0924\u094b. \u0924\u0938\u0947\u091a, \u0936\u0947\u0924\u0940 \u0915\u093f\u092b\u093e\u092f\u0924\u0936\u0940\u0930 \u0915\u0930\u093e\u0935\u092f\u093e\u091a\u0940 \u0905\u0938\u0947\u0932 \u0935 \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0942\u0928 \u0936\u0939\u0930\u093e\u0902\u0915\u0921\u0947 \u0905\u0928\u093f\u092f\u094b\u091c\u093f\u0924 \u0935 \u0905\u0928\u093f\u092f\u0902\u0924\u094d\u0930\u093f\u0924 \u0938\u094d\u0925\u0932\u093e\u0902\u0924\u0930 \u091f\u093e\u0933\u093e\u0935\u092f\u093e\u091a\u0947 \u0905\u0938\u0947\u0932 \u0924\u0930 \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0940\u0932 \u091c\u0940\u0935\u0928\u093e\u0924 \u0932\u094b\u0915\u093e\u0902\u0928\u093e \u0935\u093f\u0936\u0947\u0937\u0924: \u0936\u0947\u0924\u0915\u0930\u0940 \u0915\u0941\u091f\u0941\u0902\u092c\u093e\u0924\u0940\u0932 \u092e\u0939\u093f\u0932\u093e \u0935 \u092f\u0941\u0935\u0915\u093e\u0902\u092e\u0927\u094d\u092f\u0947 \u0936\u0947\u0924\u0940\u0935\u093f\u0937\u092f\u0915 \u0906\u0935\u0921 \u0935 \u0909\u0924\u094d\u0938\u093e\u0939 \u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u091d\u093e\u0932\u093e \u092a\u093e\u0939\u093f\u091c\u0947 \u092f\u093e \u0905\u0928\u0941\u0937\u0902\u0917\u093e\u0928\u0947 \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e, \u0928\u0935\u0917\u094d\u0930\u093e\u092e \u092e\u093e\u0930\u094d\u092b\u0924 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0938\u093e\u0920\u0940 \u201c\u0915\u0943\u0937\u093f\u0915\u201d \u0939\u0947 \u0905\u0945\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0924\u092f\u093e\u0930 \u0915\u0947\u0932\u0947\u0932\u0947 \u0906\u0939\u0947. \u092f\u093e\u092e\u0927\u094d\u092f\u0947 \u092a\u094d\u0930\u093e\u092e\u0941\u0916\u094d\u092f\u093e\u0928\u0947 \u0939\u0935\u093e\u092e\u093e\u0928 \u0905\u0902\u0926\u093e\u0902\u091c, \u0915\u0943\u0937\u0940\u0938\u0932\u094d\u0932\u093e, \u0915\u0943\u0937\u093f \u0909\u092a\u092f\u094b\u0917\u0940 \u0917\u0923\u0915\u092f\u0902\u0924\u094d\u0930, \u0915\u0943\u0937\u093f \u0935 \u092a\u0936\u0941 \u0909\u092a\u092f\u0941\u0915\u094d\u0924 \u0909\u0924\u094d\u092a\u093e\u0926\u0928\u0947, \u0936\u0947\u0924\u0940 \u0935 \u091c\u094b\u0921\u0927\u0902\u0926\u094d\u092f\u093e\u0902\u091a\u0947 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928, \u0906\u0926\u0940 \u092e\u093e\u0939\u093f\u0924\u0940 \u0909\u092a\u0932\u092c\u094d\u0927 \u0915\u0930\u0942\u0928 \u0926\u0947\u090a\u0928 \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0940\u0932 \u0936\u0947\u0924\u0940\u0932\u093e \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u093e\u091a\u0940 \u091c\u094b\u0921 \u0926\u0947\u0923\u094d\u092f\u093e\u091a\u093e \u0939\u093e \u090f\u0915 \u0936\u093e\u0936\u094d\u0935\u0924 \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0906\u0939\u0947.\u201d\n\n-\u0938\u094c.\u0938\u0935\u093f\u0924\u093e \u091c\u094b\u0936\u0940, \u0935\u093f\u0936\u094d\u0935\u0938\u094d\u0924, \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e,\u0928\u0935\u0917\u094d\u0930\u093e\u092e");
                                dialog.show();

                            }

                        });

                    }else if(k == 2){
                        viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {
                                final Dialog dialog = new Dialog(Main2ActivityNew.this);

                                dialog.setContentView(R.layout.add_dialog_vahini);
                                TextView title = (TextView) dialog.findViewById(R.id.title);
                                title.setText("\u201c\u0936\u0947\u0924\u0940 \u0915\u0930\u0924\u093e\u0928\u093e \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928 \u0906\u0923\u093f \u0928\u093f\u092f\u094b\u091c\u0928\u093e\u091a\u093e \u092a\u0941\u0930\u0947\u092a\u0942\u0930 \u0935\u093e\u092a\u0930 \u0915\u0947\u0932\u094d\u092f\u093e\u0938 \u0936\u0947\u0924\u0940 \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u092b\u093e\u092f\u0926\u094d\u092f\u093e\u091a\u093e \u0920\u0930\u0941 \u0936\u0915\u0924\u094b. \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0938\u093e\u0920\u0940 \u0917\u093e\u0935, \u0924\u093e\u0932\u0941\u0915\u093e, \u091c\u093f\u0932\u094d\u0939\u093e, \u0930\u093e\u091c\u094d\u092f \u092a\u093e\u0924\u0933\u0940\u0935\u0930 \u0915\u0943\u0937\u0940 \u092a\u094d\u0930\u0926\u0930\u094d\u0936\u0928\u093e\u0902\u0938\u093e\u0930\u0916\u0947 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u0939\u094b\u0924\u093e\u0924. \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e \u0928\u0947\u0939\u092e\u0940\u091a \u0935\u093f\u0935\u093f\u0927 \u0928\u093e\u0935\u093f\u0928\u094d\u092f \u092a\u0942\u0930\u094d\u0923 \u0909\u092a\u0915\u094d\u0930\u092e \u091c\u0938\u0947 \u0915\u093f \u0915\u0943\u0937\u093f\u0915 \u092a\u094d\u0930\u0926\u0930\u094d\u0936\u0928, \u091a\u0948\u0924\u094d\u0930\u092a\u093e\u0932\u0935\u0940 \u0927\u093e\u0928\u094d\u092f \u092e\u094b\u0939\u094b\u0924\u094d\u0938\u0935 \u0907. \u0926\u0930\u0935\u0930\u094d\u0937\u0940 \u0930\u093e\u092c\u0935\u0924 \u0906\u0939\u0947. \u092e\u093e\u0924\u094d\u0930, \u0938\u0930\u094d\u0935\u091a \u0936\u0947\u0924\u0915\u0930\u0940 \u092f\u093e \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e\u093e\u0902\u092a\u0930\u094d\u092f\u0902\u0924 \u092a\u094b\u0939\u091a\u0942 \u0936\u0915\u0924 \u0928\u093e\u0939\u0940. \u0905\u0938\u0947 \u0936\u0947\u0924\u0915\u0930\u0940 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u093e\u092a\u093e\u0938\u0942\u0928 \u0935\u0902\u091a\u093f\u0924 \u0930\u093e\u0939\u0924\u093e\u0924. \u092a\u0930\u0902\u0924\u0941 \u0936\u0947\u0924\u0940 \u0905\u0927\u093f\u0915 \u092b\u093e\u092f\u0926\u094d\u092f\u093e\u091a\u0940 \u0915\u0930\u093e\u092f\u091a\u0940 \u0905\u0938\u0947\u0932 \u0924\u0930 \u0936\u0947\u0924\u0940 \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u093e\u092e\u0927\u094d\u092f\u0947 \u092e\u093e\u0939\u093f\u0924\u0940 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u093e\u091a\u093e \u0935 \u0906\u0927\u0941\u0928\u093f\u0915 \u0936\u0947\u0924\u0940 \u0936\u093e\u0938\u094d\u0924\u094d\u0930\u093e\u091a\u093e \u0935\u093e\u092a\u0930 \u0915\u0930\u093e\u0935\u093e\u091a \u0932\u093e\u0917\u0947\u0932. \u0916\u0930\u0940\u092a \u0939\u0902\u0917\u093e\u092e\u093e\u0935\u0930 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u091a\u0947 \u0935\u0930\u094d\u0937\u092d\u0930\u093e\u091a\u0947 \u0905\u0930\u094d\u0925\u0915\u093e\u0930\u0923 \u0905\u0935\u0932\u0902\u092c\u0942\u0928 \u0905\u0938\u0924\u0947. \u092f\u093e\u0924\u091a \u0936\u0947\u0924\u0940\u0935\u0930\u0940\u0932 \u0916\u0930\u094d\u091a \u0939\u0940 \u0938\u0930\u094d\u0935\u093e\u0924 \u092e\u094b\u0920\u0940 \u092c\u093e\u092c \u0906\u091c \u092c\u0928\u0932\u0940 \u0906\u0939\u0947. \u0905\u0936\u093e\u0939\u0940 \u0938\u094d\u0925\u093f\u0924\u0940\u0924 \u0909\u0924\u094d\u200d\u0924\u092e \u0928\u093f\u092f\u094b\u091c\u0928, \u0907\u091a\u094d\u200d\u091b\u093e\u0936\u0915\u094d\u200d\u0924\u0940 \u0905\u0938\u0932\u094d\u200d\u092f\u093e\u0938 \u0938\u0930\u094d\u0935 \u0915\u093e\u0939\u0940 \u0936\u0915\u094d\u200d\u092f \u0939\u094b\u0924\u0947. \u092f\u093e \u0905\u0928\u0941\u0937\u0902\u0917\u093e\u0928\u0947 \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e \u0928\u0935\u0917\u094d\u0930\u093e\u092e, \u0938\u0902\u091a\u0932\u093f\u0924 \u0915\u0943\u0937\u093f \u0935\u093f\u091c\u094d\u091e\u093e\u0928 \u0915\u0947\u0902\u0926\u094d\u0930 \u092e\u093e\u0930\u094d\u092b\u0924 \u0906\u092e\u094d\u0939\u0940 \u201c\u0915\u0943\u0937\u093f\u0915\u201d \u0939\u0947 \u0905\u200d\u0945\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0924\u092f\u093e\u0930 \u0915\u0947\u0932\u0947\u0932\u0947 \u0906\u0939\u0947. \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0940\u0932 \u0935\u093e\u0922\u0924\u0940 \u092e\u094b\u092c\u093e\u0908\u0932 \u0938\u0947\u0935\u093e \u0924\u0938\u0947\u091a \u0938\u094d\u092e\u093e\u0930\u094d\u091f \u092b\u094b\u0928\u091a\u093e \u0935\u093e\u0922\u0924\u093e \u0935\u093e\u092a\u0930, \u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0938\u0941\u0935\u093f\u0927\u093e \u092f\u093e\u092e\u0941\u0933\u0947 \u092f\u093e \u092e\u094b\u092c\u093e\u0908\u0932 \u0905\u0945\u092a\u091a\u094d\u092f\u093e \u092e\u093e\u0927\u094d\u092f\u092e\u093e\u0924\u0942\u0928 \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0940\u0932 \u0936\u0947\u0924\u0940\u0932\u093e \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u093e\u091a\u0940 \u091c\u094b\u0921 \u0926\u0947\u0923\u094d\u092f\u093e\u091a\u093e \u0939\u093e \u090f\u0915 \u0936\u093e\u0936\u094d\u0935\u0924 \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0906\u0939\u0947. \u0906\u091c\u091a\u093e \u0924\u0930\u0942\u0923 \u0936\u0947\u0924\u0940\u092e\u0927\u094d\u092f\u0947 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928 \u0906\u0923\u0923\u094d\u092f\u093e\u091a\u093e \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0930\u0924 \u0906\u0939\u0947. \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0938\u094b\u092c\u0924\u091a \u0906\u0927\u0941\u0928\u093f\u0915\u0924\u0947\u091a\u093e \u092e\u093e\u0930\u094d\u0917 \u0938\u094d\u0935\u0940\u0915\u093e\u0930\u0923\u093e\u0931\u094d\u092f\u093e \u0924\u0930\u0942\u0923\u093e\u0902\u0928\u093e \u090f\u0915 \u0935\u094d\u092f\u093e\u0938\u092a\u0940\u0920 \u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u0915\u0930\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u0915\u0943\u0937\u093f\u0915 \u0939\u0947 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u0906\u0927\u093e\u0930\u093f\u0924 \u092e\u094b\u092b\u0924 \u0905\u0945\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u092b\u093e\u092f\u0926\u094d\u092f\u093e\u091a\u0947 \u0920\u0930\u0924 \u0906\u0939\u0947. \u0939\u0947 \u0905\u0945\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u092e\u0930\u093e\u0920\u0940 \u092d\u093e\u0937\u0947\u0924 \u0909\u092a\u0932\u092c\u094d\u0927 \u0906\u0939\u0947. \u0936\u0947\u0924\u0940 \u0935 \u0936\u0947\u0924\u0940\u092a\u0942\u0930\u0915 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u091a\u0940 \u092e\u093e\u0939\u093f\u0924\u0940 \u0935 \u092e\u093e\u0930\u094d\u0917\u0926\u0930\u094d\u0936\u0928 \u0907. \u092e\u093e\u0939\u093f\u0924\u0940 \u0915\u0943\u0937\u093f\u0915 \u0905\u0945\u092a \u0926\u094d\u0935\u093e\u0930\u0947 \u092e\u0939\u093e\u0930\u0937\u094d\u091f\u094d\u0930\u093e\u0924\u0940\u0932 \u0938\u0930\u094d\u0935 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u092a\u0930\u094d\u092f\u0902\u0924 \u092a\u094b\u0939\u091a\u0935\u0923\u094d\u092f\u093e\u091a\u0947 \u0909\u0926\u093f\u0937\u094d\u091f \u0906\u0939\u0947.\n\n\u0936\u094d\u0930\u0940. \u0935\u093f\u091c\u092f \u091c\u094b\u0936\u0940\n\n\u092e\u0941\u0916\u094d\u092f \u0915\u093e\u0930\u094d\u092f\u0915\u0930\u0940 \u0905\u0927\u093f\u0915\u093e\u0930\u0940, \u0928\u0935\u0917\u094d\u0930\u093e\u092e \u0915\u0943\u0937\u0940 \u0909\u0926\u094d\u092f\u094b\u0917, \u0938\u0926\u0938\u094d\u092f \u0935\u0947\u0938\u094d\u091f\u0930\u094d\u0928 \u0907\u0902\u0921\u093f\u092f\u093e \u0936\u0941\u0917\u0930 \u092e\u093f\u0932 \u0905\u0938\u094b\u0938\u093f\u090f\u0936\u0928, \u0907\u0902\u0921\u093f\u092f\u0928 \u0936\u0941\u0917\u0930 \u092e\u093f\u0932\u094d\u0938 \u0905\u0938\u094b\u0938\u093f\u090f\u0936\u0928, \u0935\u0938\u0902\u0924\u0926\u093e\u0926\u093e \u0936\u0941\u0917\u0930 \u0907\u0928\u094d\u0938\u094d\u091f\u093f\u091f\u094d\u092f\u0942\u091f \u0935 \u0906\u092e\u0926\u093e\u0930, \u0928\u0935\u0917\u094d\u0930\u093e\u092e \u0935\u093f\u0927\u093e\u0928\u0938\u092d\u093e \u092e\u0924\u0926\u093e\u0930 \u0938\u0902\u0918");
                                dialog.show();

                            }

                        });

                    }else if(k == 3){
                        // Slots 3 and 4 ignore the banner's id and name and always open the two
                        // order screens. Only their image comes from the server.
                        viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {
                                startActivity(new Intent(Main2ActivityNew.this,CommonOrderActivity.class));
                            }

                        });
                    }else if(k == 4){
                        viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {
                                startActivity(new Intent(Main2ActivityNew.this,KVKCommonOrderActivity.class));
                            }

                        });
                    } else{


                        // Copies the loop index into an effectively final local so the anonymous
                        // listener can capture it. The listener reads bannerIds and bannerNames
                        // when tapped, so a later refill of those lists by the fresh reply changes
                        // what an older listener would read.
                        int finalK = k;
                        viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {

                                // Both values are written before startActivity, so the company
                                // screen can find them in preferences when it starts.
                                prefs.setCompanyId(bannerIds.get(finalK).toString());
                                prefs.setFragmentCompany(bannerNames.get(finalK).toString());
                                startActivity(new Intent(Main2ActivityNew.this,CommonActivityCompany.class));
                            }

                        });
                    }


                }


            }catch (Exception e){

            }
        }



        // The URL is the url1 string resource followed by the AppVersionNew_3_banners path. The
        // callback runs after onCreate has finished, so every view and listener set up below this
        // call already exists when the reply is handled.
        getWithCallback(this, (getResources().getString(R.string.url1)+"/AppVersionNew_3_banners") , new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw reply is saved before any parsing. The next launch's cached path
                // therefore sees it even if parsing here fails partway through.
                prefs.setBanner(result);
                try {
                    // The fresh reply is expected to have the same shape as the cached one, but it
                    // is read further, through indexes 2 and 3. A shorter array throws at the
                    // first missing index, after the earlier sections have already been applied.
                    JSONArray uniArray = new JSONArray(result);
                    JSONObject uniObject = uniArray.getJSONObject(0);
                    JSONArray dataArray  = uniObject.getJSONArray("Cargo");
                    JSONObject dataobj = dataArray.getJSONObject(0);
                    // Settings come from the first Cargo object. getBoolean, getInt and getString
                    // throw JSONException on a missing key, which skips everything after it in
                    // this try, including the banner rebuild.
                    prefs.setIsPassEntry(dataobj.getBoolean("IsPassEntry"));
                    prefs.setAmountPassEntry(dataobj.getInt("Amount"));
                    prefs.setIsShowAds(dataobj.getBoolean("IsShoAds"));
                    prefs.setAppUnitId(dataobj.getString("AppUnitId"));
                    prefs.setUpiNo(dataobj.getString("UPI_No"));
                    prefs.setUpiNo(dataobj.getString("UPI_No"));
                    // This stored value later decides the weather tile route in the menu list:
                    // "pdf" opens the PDF screen and "new" opens the common screen.
                    prefs.setWeather(dataobj.getString("Weather"));



                    // The server sends version_code as a string, which is parsed and compared with
                    // the installed versionCode. For example, a server value of "42" against an
                    // installed 41 enters this block, while 41 against 41 does not.
                    if(Integer.parseInt(dataobj.getString("version_code")) > getAppVersionCode(Main2ActivityNew.this)) {

                        CommanDialog commanDialog = new CommanDialog(Main2ActivityNew.this);
                        final NiftyDialogBuilder dialog =  commanDialog.createTextDialogNotCancelable("\u0915\u0943\u092a\u092f\u093e \u0906\u092a\u0932\u0947 \u0915\u0943\u0937\u093f\u0915 \u0905\u0945\u092a \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0942\u0928 \u0918\u094d\u092f\u093e.");


                        // The first button dismisses the dialog, closes this activity and opens
                        // the app's store listing through an ACTION_VIEW intent.
                        dialog.setButton1Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // finish() only marks the activity to close, so starting the store
                                // intent on the next lines still works from this context.
                                finish();
                                final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norravo.krushik"));
                                startActivity(intent);
                            }
                        });

                    }

                    JSONObject dataobj2 = uniArray.getJSONObject(1);
                    JSONArray dataArray2  = dataobj2.getJSONArray("Banner");
                    // the fresh list replaces the banners laid out from the cached reply
                    bannerUrls.clear(); bannerIds.clear(); bannerNames.clear();
                    // Removing the cached children keeps flipper positions aligned with the
                    // refilled lists. Without this step, the new images would be appended after
                    // the old ones, and the index-based click wiring below would attach to the old
                    // views.
                    viewFlipper.removeAllViews();
                   for (int i = 0; i < dataArray2.length(); i++) {
                    JSONObject ipl = dataArray2.getJSONObject(i);

                    bannerUrls.add(ipl.getString("banner_url"));
                    bannerIds.add(ipl.getString("banner_id"));
                    bannerNames.add(ipl.getString("banner_name"));

                   }

                    for (int i = 0; i < bannerUrls.size(); i++) {

                       // create a dynamic ImageView
                       ImageView imageView = createImageView();

                        Picasso.with(Main2ActivityNew.this)
                                .load(bannerUrls.get(i))
                                .into(imageView);
                       // add it to ViewFlipper
                       viewFlipper.addView(imageView);

                   }

                    // Uses the same positional mapping as the cached path above. Both blocks must
                    // be changed together, or a banner will behave differently depending on
                    // whether it was tapped before or after the fresh reply arrived.
                    for (int k = 0; k < bannerIds.size(); k++) {

                        if(k == 0){


                            viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                                @Override

                                public void onClick(View v) {
                                    final Dialog dialog = new Dialog(Main2ActivityNew.this);

                                    dialog.setContentView(R.layout.add_dialog_dada);
                                    TextView title = (TextView) dialog.findViewById(R.id.title);
                                    title.setText("\u201c\u0936\u0947\u0924\u0940\u0924\u0940\u0932 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928 \u0936\u0947\u0924\u0915\u0930\u0940 \u092c\u093e\u0902\u0927\u0935\u093e\u0902\u092a\u0930\u094d\u092f\u0902\u0924 \u092a\u094b\u0939\u094b\u091a\u0935\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u090f\u0915 \u0905\u0924\u093f\u0936\u092f \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u092e\u093e\u0927\u094d\u092f\u092e \u092e\u094d\u0939\u0923\u0942\u0928 \u0906\u092a\u0923 \u201c\u0915\u0943\u0937\u093f\u0915\u201d\u0939\u0947 \u0905\u0945\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0924\u092f\u093e\u0930 \u0915\u0947\u0932\u0947\u0932\u0947 \u0906\u0939\u0947. \u0915\u0947\u0935\u094d\u0939\u0940\u0915\u0947, \u0928\u0935\u0917\u094d\u0930\u093e\u092e \u092e\u093e\u0930\u094d\u092b\u0924 \u0906\u092e\u094d\u0939\u0940 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0928\u0940 \u0905\u0927\u093f\u0915 \u0909\u0924\u094d\u092a\u093e\u0926\u0928, \u0936\u0947\u0924\u092e\u093e\u0932\u093e\u091a\u0940 \u0917\u0941\u0923\u0935\u0924\u094d\u0924\u093e \u0935\u093e\u0922\u0942\u0928 \u0936\u0947\u0924\u0915\u0930\u0940 \u0916\u0931\u094d\u092f\u093e \u0905\u0930\u094d\u0925\u093e\u0928\u0947 \u0938\u0915\u094d\u0937\u092e \u0935\u094d\u0939\u093e\u0935\u093e, \u092f\u093e\u0915\u0930\u093f\u0924\u093e \u0905\u0928\u0947\u0915 \u0909\u092a\u0915\u094d\u0930\u092e \u0938\u0926\u0948\u0935 \u0930\u093e\u092c\u0935\u093f\u0924 \u0905\u0938\u0924\u094b. \u092f\u093e\u091a\u093e\u091a \u090f\u0915 \u092d\u093e\u0917 \u092e\u094d\u0939\u0923\u0942\u0928 \u0905\u0945\u0902\u0921\u094d\u0930\u094b\u0902\u0907\u0921 \u092e\u094b\u092c\u093e\u0907\u0932\u091a\u094d\u092f\u093e \u0935\u093e\u092a\u0930\u093e\u0928\u0947 \u0906\u0927\u0941\u0928\u093f\u0915 \u0939\u094b\u090a \u092a\u093e\u0939\u0923\u093e\u0931\u094d\u092f\u093e \u0936\u0947\u0924\u0915\u0930\u0940 \u0935\u0930\u094d\u0917\u093e\u0938 \u0936\u0947\u0924\u0940\u0924\u0940\u0932 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928, \u0915\u0943\u0937\u0940\u0938\u0932\u094d\u0932\u0947, \u0939\u0935\u093e\u092e\u093e\u0928, \u092c\u093e\u091c\u093e\u0930\u092d\u093e\u0935 \u092f\u093e\u0935\u093f\u0937\u092f\u0940 \u092e\u093e\u0939\u093f\u0924\u0940, \u0924\u091c\u094d\u091e\u093e\u0902\u091a\u0947 \u092e\u093e\u0930\u094d\u0917\u0926\u0930\u094d\u0936\u0928, \u0936\u0947\u0924\u0940\u0935\u093f\u0937\u092f\u0915 \u0924\u093e\u091c\u094d\u092f\u093e \u092c\u093e\u0924\u092e\u094d\u092f\u093e, \u092a\u0940\u0915 \u0928\u093f\u0939\u093e\u092f \u092e\u093e\u0939\u093f\u0924\u0940 \u0906\u0926\u0940 \u092e\u094b\u092b\u0924 \u0909\u092a\u0932\u092c\u094d\u0927 \u0915\u0930\u0942\u0928 \u0926\u0947\u090a\u0928 \u0924\u094d\u092f\u093e\u0902\u0928\u093e \u092a\u094d\u0930\u0917\u0924\u093f\u0936\u0940\u0932 \u092c\u0928\u0935\u093f\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u0939\u0947 \u092a\u093e\u090a\u0932 \u0909\u091a\u0932\u0932\u0947\u0932\u0947 \u0906\u0939\u0947. \u0938\u0930\u094d\u0935\u093e\u0902\u0928\u0940 \u092f\u093e\u091a\u093e \u0932\u093e\u092d \u0918\u094d\u092f\u093e\u0935\u093e \u0939\u0940 \u0935\u093f\u0928\u0902\u0924\u0940.\u201d\n- \u0905\u0928\u093f\u0932 \u091c\u094b\u0936\u0940, \u091a\u0947\u0905\u0930\u092e\u0928, \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e,\u0928\u0935\u0917\u094d\u0930\u093e\u092e. ");
                                    dialog.show();

                                }

                            });

                        }else if(k == 1){

                            viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                                @Override

                                public void onClick(View v) {
                                    final Dialog dialog = new Dialog(Main2ActivityNew.this);

                                    dialog.setContentView(R.layout.add_dialog_vahini);
                                    TextView title = (TextView) dialog.findViewById(R.id.title);
                                    title.setText("\n\u201c\u092a\u093e\u0935\u0938\u093e\u091a\u093e \u0932\u0939\u0930\u0940\u092a\u0923\u093e \u0906\u0923\u093f \u0917\u094d\u0932\u094b\u092c\u0932 \u0935\u0949\u0930\u094d\u092e\u093f\u0902\u0917\u092e\u0941\u0933\u0947 \u0938\u0924\u0924 \u092c\u0926\u0932\u0923\u093e\u0930\u0947 \u0939\u0935\u093e\u092e\u093e\u0928 \u092f\u093e\u092e\u0941\u0933\u0947 \u0936\u0947\u0924\u0940 \u0915\u0930\u0924\u093e\u0928\u093e \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928 \u0906\u0923\u093f \u0928\u093f\u092f\u094b\u091c\u0928\u093e\u091a\u093e \u092a\u0941\u0930\u0947\u092a\u0942\u0930 \u0935\u093e\u092a\u0930 \u0915\u0947\u0932\u094d\u092f\u093e\u0938 \u0936\u0947\u0924\u0940 \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u092b\u093e\u092f\u0926\u094d\u092f\u093e\u091a\u093e \u0920\u0930\u0941 \u0936\u0915\u0924\u094b. \u0924\u0938\u0947\u091a, \u0936\u0947\u0924\u0940 \u0915\u093f\u092b\u093e\u092f\u0924\u0936\u0940\u0930 \u0915\u0930\u093e\u0935\u092f\u093e\u091a\u0940 \u0905\u0938\u0947\u0932 \u0935 \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0942\u0928 \u0936\u0939\u0930\u093e\u0902\u0915\u0921\u0947 \u0905\u0928\u093f\u092f\u094b\u091c\u093f\u0924 \u0935 \u0905\u0928\u093f\u092f\u0902\u0924\u094d\u0930\u093f\u0924 \u0938\u094d\u0925\u0932\u093e\u0902\u0924\u0930 \u091f\u093e\u0933\u093e\u0935\u092f\u093e\u091a\u0947 \u0905\u0938\u0947\u0932 \u0924\u0930 \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0940\u0932 \u091c\u0940\u0935\u0928\u093e\u0924 \u0932\u094b\u0915\u093e\u0902\u0928\u093e \u0935\u093f\u0936\u0947\u0937\u0924: \u0936\u0947\u0924\u0915\u0930\u0940 \u0915\u0941\u091f\u0941\u0902\u092c\u093e\u0924\u0940\u0932 \u092e\u0939\u093f\u0932\u093e \u0935 \u092f\u0941\u0935\u0915\u093e\u0902\u092e\u0927\u094d\u092f\u0947 \u0936\u0947\u0924\u0940\u0935\u093f\u0937\u092f\u0915 \u0906\u0935\u0921 \u0935 \u0909\u0924\u094d\u0938\u093e\u0939 \u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u091d\u093e\u0932\u093e \u092a\u093e\u0939\u093f\u091c\u0947 \u092f\u093e \u0905\u0928\u0941\u0937\u0902\u0917\u093e\u0928\u0947 \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e, \u0928\u0935\u0917\u094d\u0930\u093e\u092e \u092e\u093e\u0930\u094d\u092b\u0924 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0938\u093e\u0920\u0940 \u201c\u0915\u0943\u0937\u093f\u0915\u201d \u0939\u0947 \u0905\u0945\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0924\u092f\u093e\u0930 \u0915\u0947\u0932\u0947\u0932\u0947 \u0906\u0939\u0947. \u092f\u093e\u092e\u0927\u094d\u092f\u0947 \u092a\u094d\u0930\u093e\u092e\u0941\u0916\u094d\u092f\u093e\u0928\u0947 \u0939\u0935\u093e\u092e\u093e\u0928 \u0905\u0902\u0926\u093e\u0902\u091c, \u0915\u0943\u0937\u0940\u0938\u0932\u094d\u0932\u093e, \u0915\u0943\u0937\u093f \u0909\u092a\u092f\u094b\u0917\u0940 \u0917\u0923\u0915\u092f\u0902\u0924\u094d\u0930, \u0915\u0943\u0937\u093f \u0935 \u092a\u0936\u0941 \u0909\u092a\u092f\u0941\u0915\u094d\u0924 \u0909\u0924\u094d\u092a\u093e\u0926\u0928\u0947, \u0936\u0947\u0924\u0940 \u0935 \u091c\u094b\u0921\u0927\u0902\u0926\u094d\u092f\u093e\u0902\u091a\u0947 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928, \u0906\u0926\u0940 \u092e\u093e\u0939\u093f\u0924\u0940 \u0909\u092a\u0932\u092c\u094d\u0927 \u0915\u0930\u0942\u0928 \u0926\u0947\u090a\u0928 \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0940\u0932 \u0936\u0947\u0924\u0940\u0932\u093e \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u093e\u091a\u0940 \u091c\u094b\u0921 \u0926\u0947\u0923\u094d\u092f\u093e\u091a\u093e \u0939\u093e \u090f\u0915 \u0936\u093e\u0936\u094d\u0935\u0924 \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0906\u0939\u0947.\u201d\n\n-\u0938\u094c.\u0938\u0935\u093f\u0924\u093e \u091c\u094b\u0936\u0940, \u0935\u093f\u0936\u094d\u0935\u0938\u094d\u0924, \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e,\u0928\u0935\u0917\u094d\u0930\u093e\u092e");
                                    dialog.show();

                                }

                            });

                        }else if(k == 2){
                            viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                                @Override

                                public void onClick(View v) {
                                    final Dialog dialog = new Dialog(Main2ActivityNew.this);

                                    dialog.setContentView(R.layout.add_dialog_rrp);
                                    TextView title = (TextView) dialog.findViewById(R.id.title);
                                    title.setText("\u201c\u0936\u0947\u0924\u0940 \u0915\u0930\u0924\u093e\u0928\u093e \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928 \u0906\u0923\u093f \u0928\u093f\u092f\u094b\u091c\u0928\u093e\u091a\u093e \u092a\u0941\u0930\u0947\u092a\u0942\u0930 \u0935\u093e\u092a\u0930 \u0915\u0947\u0932\u094d\u092f\u093e\u0938 \u0936\u0947\u0924\u0940 \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u092b\u093e\u092f\u0926\u094d\u092f\u093e\u091a\u093e \u0920\u0930\u0941 \u0936\u0915\u0924\u094b. \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0938\u093e\u0920\u0940 \u0917\u093e\u0935, \u0924\u093e\u0932\u0941\u0915\u093e, \u091c\u093f\u0932\u094d\u0939\u093e, \u0930\u093e\u091c\u094d\u092f \u092a\u093e\u0924\u0933\u0940\u0935\u0930 \u0915\u0943\u0937\u0940 \u092a\u094d\u0930\u0926\u0930\u094d\u0936\u0928\u093e\u0902\u0938\u093e\u0930\u0916\u0947 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u0939\u094b\u0924\u093e\u0924. \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e \u0928\u0947\u0939\u092e\u0940\u091a \u0935\u093f\u0935\u093f\u0927 \u0928\u093e\u0935\u093f\u0928\u094d\u092f \u092a\u0942\u0930\u094d\u0923 \u0909\u092a\u0915\u094d\u0930\u092e \u091c\u0938\u0947 \u0915\u093f \u0915\u0943\u0937\u093f\u0915 \u092a\u094d\u0930\u0926\u0930\u094d\u0936\u0928, \u091a\u0948\u0924\u094d\u0930\u092a\u093e\u0932\u0935\u0940 \u0927\u093e\u0928\u094d\u092f \u092e\u094b\u0939\u094b\u0924\u094d\u0938\u0935 \u0907. \u0926\u0930\u0935\u0930\u094d\u0937\u0940 \u0930\u093e\u092c\u0935\u0924 \u0906\u0939\u0947. \u092e\u093e\u0924\u094d\u0930, \u0938\u0930\u094d\u0935\u091a \u0936\u0947\u0924\u0915\u0930\u0940 \u092f\u093e \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e\u093e\u0902\u092a\u0930\u094d\u092f\u0902\u0924 \u092a\u094b\u0939\u091a\u0942 \u0936\u0915\u0924 \u0928\u093e\u0939\u0940. \u0905\u0938\u0947 \u0936\u0947\u0924\u0915\u0930\u0940 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u093e\u092a\u093e\u0938\u0942\u0928 \u0935\u0902\u091a\u093f\u0924 \u0930\u093e\u0939\u0924\u093e\u0924. \u092a\u0930\u0902\u0924\u0941 \u0936\u0947\u0924\u0940 \u0905\u0927\u093f\u0915 \u092b\u093e\u092f\u0926\u094d\u092f\u093e\u091a\u0940 \u0915\u0930\u093e\u092f\u091a\u0940 \u0905\u0938\u0947\u0932 \u0924\u0930 \u0936\u0947\u0924\u0940 \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u093e\u092e\u0927\u094d\u092f\u0947 \u092e\u093e\u0939\u093f\u0924\u0940 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u093e\u091a\u093e \u0935 \u0906\u0927\u0941\u0928\u093f\u0915 \u0936\u0947\u0924\u0940 \u0936\u093e\u0938\u094d\u0924\u094d\u0930\u093e\u091a\u093e \u0935\u093e\u092a\u0930 \u0915\u0930\u093e\u0935\u093e\u091a \u0932\u093e\u0917\u0947\u0932. \u0916\u0930\u0940\u092a \u0939\u0902\u0917\u093e\u092e\u093e\u0935\u0930 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u091a\u0947 \u0935\u0930\u094d\u0937\u092d\u0930\u093e\u091a\u0947 \u0905\u0930\u094d\u0925\u0915\u093e\u0930\u0923 \u0905\u0935\u0932\u0902\u092c\u0942\u0928 \u0905\u0938\u0924\u0947. \u092f\u093e\u0924\u091a \u0936\u0947\u0924\u0940\u0935\u0930\u0940\u0932 \u0916\u0930\u094d\u091a \u0939\u0940 \u0938\u0930\u094d\u0935\u093e\u0924 \u092e\u094b\u0920\u0940 \u092c\u093e\u092c \u0906\u091c \u092c\u0928\u0932\u0940 \u0906\u0939\u0947. \u0905\u0936\u093e\u0939\u0940 \u0938\u094d\u0925\u093f\u0924\u0940\u0924 \u0909\u0924\u094d\u200d\u0924\u092e \u0928\u093f\u092f\u094b\u091c\u0928, \u0907\u091a\u094d\u200d\u091b\u093e\u0936\u0915\u094d\u200d\u0924\u0940 \u0905\u0938\u0932\u094d\u200d\u092f\u093e\u0938 \u0938\u0930\u094d\u0935 \u0915\u093e\u0939\u0940 \u0936\u0915\u094d\u200d\u092f \u0939\u094b\u0924\u0947. \u092f\u093e \u0905\u0928\u0941\u0937\u0902\u0917\u093e\u0928\u0947 \u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e \u0928\u0935\u0917\u094d\u0930\u093e\u092e, \u0938\u0902\u091a\u0932\u093f\u0924 \u0915\u0943\u0937\u093f \u0935\u093f\u091c\u094d\u091e\u093e\u0928 \u0915\u0947\u0902\u0926\u094d\u0930 \u092e\u093e\u0930\u094d\u092b\u0924 \u0906\u092e\u094d\u0939\u0940 \u201c\u0915\u0943\u0937\u093f\u0915\u201d \u0939\u0947 \u0905\u200d\u0945\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0924\u092f\u093e\u0930 \u0915\u0947\u0932\u0947\u0932\u0947 \u0906\u0939\u0947. \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0940\u0932 \u0935\u093e\u0922\u0924\u0940 \u092e\u094b\u092c\u093e\u0908\u0932 \u0938\u0947\u0935\u093e \u0924\u0938\u0947\u091a \u0938\u094d\u092e\u093e\u0930\u094d\u091f \u092b\u094b\u0928\u091a\u093e \u0935\u093e\u0922\u0924\u093e \u0935\u093e\u092a\u0930, \u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0938\u0941\u0935\u093f\u0927\u093e \u092f\u093e\u092e\u0941\u0933\u0947 \u092f\u093e \u092e\u094b\u092c\u093e\u0908\u0932 \u0905\u0945\u092a\u091a\u094d\u092f\u093e \u092e\u093e\u0927\u094d\u092f\u092e\u093e\u0924\u0942\u0928 \u0917\u094d\u0930\u093e\u092e\u0940\u0923 \u092d\u093e\u0917\u093e\u0924\u0940\u0932 \u0936\u0947\u0924\u0940\u0932\u093e \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u093e\u091a\u0940 \u091c\u094b\u0921 \u0926\u0947\u0923\u094d\u092f\u093e\u091a\u093e \u0939\u093e \u090f\u0915 \u0936\u093e\u0936\u094d\u0935\u0924 \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0906\u0939\u0947. \u0906\u091c\u091a\u093e \u0924\u0930\u0942\u0923 \u0936\u0947\u0924\u0940\u092e\u0927\u094d\u092f\u0947 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928 \u0906\u0923\u0923\u094d\u092f\u093e\u091a\u093e \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0930\u0924 \u0906\u0939\u0947. \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0938\u094b\u092c\u0924\u091a \u0906\u0927\u0941\u0928\u093f\u0915\u0924\u0947\u091a\u093e \u092e\u093e\u0930\u094d\u0917 \u0938\u094d\u0935\u0940\u0915\u093e\u0930\u0923\u093e\u0931\u094d\u092f\u093e \u0924\u0930\u0942\u0923\u093e\u0902\u0928\u093e \u090f\u0915 \u0935\u094d\u092f\u093e\u0938\u092a\u0940\u0920 \u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u0915\u0930\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u0915\u0943\u0937\u093f\u0915 \u0939\u0947 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u0906\u0927\u093e\u0930\u093f\u0924 \u092e\u094b\u092b\u0924 \u0905\u0945\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u092b\u093e\u092f\u0926\u094d\u092f\u093e\u091a\u0947 \u0920\u0930\u0924 \u0906\u0939\u0947. \u0939\u0947 \u0905\u0945\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u092e\u0930\u093e\u0920\u0940 \u092d\u093e\u0937\u0947\u0924 \u0909\u092a\u0932\u092c\u094d\u0927 \u0906\u0939\u0947. \u0936\u0947\u0924\u0940 \u0935 \u0936\u0947\u0924\u0940\u092a\u0942\u0930\u0915 \u0906\u0927\u0941\u0928\u093f\u0915 \u0924\u0902\u0924\u094d\u0930\u091c\u094d\u091e\u093e\u0928\u091a\u0940 \u092e\u093e\u0939\u093f\u0924\u0940 \u0935 \u092e\u093e\u0930\u094d\u0917\u0926\u0930\u094d\u0936\u0928 \u0907. \u092e\u093e\u0939\u093f\u0924\u0940 \u0915\u0943\u0937\u093f\u0915 \u0905\u0945\u092a \u0926\u094d\u0935\u093e\u0930\u0947 \u092e\u0939\u093e\u0930\u0937\u094d\u091f\u094d\u0930\u093e\u0924\u0940\u0932 \u0938\u0930\u094d\u0935 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u092a\u0930\u094d\u092f\u0902\u0924 \u092a\u094b\u0939\u091a\u0935\u0923\u094d\u092f\u093e\u091a\u0947 \u0909\u0926\u093f\u0937\u094d\u091f \u0906\u0939\u0947.\n\n\u0936\u094d\u0930\u0940. \u0935\u093f\u091c\u092f \u091c\u094b\u0936\u0940\n\n\u092e\u0941\u0916\u094d\u092f \u0915\u093e\u0930\u094d\u092f\u0915\u0930\u0940 \u0905\u0927\u093f\u0915\u093e\u0930\u0940, \u0928\u0935\u0917\u094d\u0930\u093e\u092e \u0915\u0943\u0937\u0940 \u0909\u0926\u094d\u092f\u094b\u0917, \u0938\u0926\u0938\u094d\u092f \u0935\u0947\u0938\u094d\u091f\u0930\u094d\u0928 \u0907\u0902\u0921\u093f\u092f\u093e \u0936\u0941\u0917\u0930 \u092e\u093f\u0932 \u0905\u0938\u094b\u0938\u093f\u090f\u0936\u0928, \u0907\u0902\u0921\u093f\u092f\u0928 \u0936\u0941\u0917\u0930 \u092e\u093f\u0932\u094d\u0938 \u0905\u0938\u094b\u0938\u093f\u090f\u0936\u0928, \u0935\u0938\u0902\u0924\u0926\u093e\u0926\u093e \u0936\u0941\u0917\u0930 \u0907\u0928\u094d\u0938\u094d\u091f\u093f\u091f\u094d\u092f\u0942\u091f \u0935 \u0906\u092e\u0926\u093e\u0930, \u0928\u0935\u0917\u094d\u0930\u093e\u092e \u0935\u093f\u0927\u093e\u0928\u0938\u092d\u093e \u092e\u0924\u0926\u093e\u0930 \u0938\u0902\u0918");
                                    dialog.show();

                                }

                            });

                        }else if(k == 3){
                            viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                                @Override

                                public void onClick(View v) {
                                    startActivity(new Intent(Main2ActivityNew.this,CommonOrderActivity.class));
                                }

                            });
                        }else if(k == 4){
                            viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                                @Override

                                public void onClick(View v) {
                                    startActivity(new Intent(Main2ActivityNew.this,KVKCommonOrderActivity.class));
                                }

                            });
                        } else{


                            int finalK = k;
                            viewFlipper.getChildAt(k).setOnClickListener(new View.OnClickListener() {

                                @Override

                                public void onClick(View v) {

                                    prefs.setCompanyId(bannerIds.get(finalK).toString());
                                    prefs.setFragmentCompany(bannerNames.get(finalK).toString());
                                    startActivity(new Intent(Main2ActivityNew.this,CommonActivityCompany.class));
                                }

                            });
                        }


                    }


                    // Index 2 holds BannerOneMaster, the entries for the image slider. Each entry
                    // is read for ImageURL and Title when it is added, and for Reference and
                    // Description when it is tapped.
                    JSONObject dataobj3  = uniArray.getJSONObject(2);
                    JSONArray bannerOne  = dataobj3.getJSONArray("BannerOneMaster");

                    addSliderBanners(bannerOne);

                    JSONObject dataobj4  = uniArray.getJSONObject(3);

                    JSONArray bannerTwo  = dataobj4.getJSONArray("BannerTwoMaster");

                    // This local list hides the field of the same name. loadBannerWeb copies it
                    // into the field, where the JavaScript bridge can find it.
                    List<Banner_Ads> banners = new ArrayList<>();
                    for (int i = 0; i < bannerTwo.length(); i++) {
                        JSONObject ipl = bannerTwo.getJSONObject(i);

                        // Builds each Banner_Ads from Description, ImageURL and Title, in that
                        // argument order. A missing key throws and skips the web strip entirely.
                        Banner_Ads bannerOb = new Banner_Ads(ipl.getString("Description").toString(),ipl.getString("ImageURL").toString(),ipl.getString("Title").toString());
                        banners.add(bannerOb);

                    }

                    // Hands the list to the web strip. The same list is kept for title lookups
                    // when a banner in the page is clicked.
                    loadBannerWeb(banners);



                } catch (JSONException e) {
                    // A parse failure is only printed. Settings and views already changed in this
                    // try remain changed.
                    e.printStackTrace();
                }

            }

            // A failed fetch changes nothing: the strip built from the cached reply stays, and the
            // stored settings keep their earlier values.
            @Override
            public void onFailure(String error) {

            }
        });

        // The upload runs only when local rows exist. All rows are serialised with Gson into a
        // single JSON array string.
        if(dataList.size() > 0){
            Gson gson = new Gson();

            String jsonArray = gson.toJson(dataList);

            Log.d("Amit : ", jsonArray.toString());

            // Subscribes to the "weather" messaging topic on every launch that has rows to upload.
            FirebaseMessaging.getInstance().subscribeToTopic("weather");

            // getToken() can return null while no token is ready yet. postWithRegId then sends the
            // text "null", because String.valueOf turns a null reference into that string.
            String regId = FirebaseInstanceId.getInstance().getToken();

            Log.d("TAG", "InstanceID token obtained");
       // Sends the JSON under the "json" field and the token under "reg_id".
       postWithRegId(getApplicationContext(), jsonArray.toString(), regId,(getResources().getString(R.string.url1))+"/InsertKrushikActivityCount",new ResponseCallback(){
           @Override
           public void onSuccess(String result) {
               // Only the exact reply "1" clears the table. Any other text, or a network failure,
               // keeps the rows for the next launch's upload.
               if(result.equals("1")){
                   database.clearData();
               }
           }

           @Override
           public void onFailure(String error) {

           }
       });

        }


        prefs = new Sharedpreferances(this);


        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

         // Creates one custom tab view per title. The view is inflated with a null parent because
         // TabLayout attaches it through setCustomView.
         for (int i = 0; i< tabTitles.length; i++) {
            View view =


                        getLayoutInflater().inflate(R.layout.view_home_tab, null);

                ImageView homeIcon = (ImageView) view.findViewById(R.id.image);

                TextView title = (TextView) view.findViewById(R.id.tv);

                title.setText(tabTitles[i].toString());

                homeIcon.setImageResource(tabIconIds[i]);


                TabLayout.Tab tab = tabLayout.newTab();
                tab = tab.setCustomView(view);

                tabLayout.addTab(tab);

        }

         // Two listeners keep the tabs and the pager in step in both directions: selecting a tab
         // moves the pager, and swiping the pager selects the matching tab.
         ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        setupViewPager(viewPager);
        // The true argument makes ViewPager draw pages in reverse order while CubeInTransformer
        // animates the change.
        viewPager.setPageTransformer(true,new CubeInTransformer());
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        iconWeather = (ImageView) findViewById(R.id.id_weathericon);
        iconNews = (ImageView) findViewById(R.id.id_newsicon);
        iconCrop = (ImageView) findViewById(R.id.id_cropicon);
        iconGallery = (ImageView) findViewById(R.id.ib_gallatyicon);
        logoImage = (ImageView) findViewById(R.id.krushikRoundlogo);
        iconItar = (ImageView) findViewById(R.id.id_itaricon);
        iconGuide = (ImageView) findViewById(R.id.ib_gaidicon);
        iconBajarBhav = (ImageView) findViewById(R.id.id_bajarbhav);
        iconSampadakiy = (ImageView) findViewById(R.id.ib_sampadakiy);


        // Called after the icon lookups. It needs the pager and indicator views from the layout,
        // and it starts the 15-second auto-advance timer that onDestroy cancels.
        setupHomeSlider();

        folderAdapter = new FolderListAdapterMain(this, R.layout.card_view_row_main_icons);

         gridView = (GridView) findViewById(R.id.token);

        gridView.canScrollHorizontally(88);

        // Each grid child plays grid_item_anim. The 0.2 column delay and 0.2 row delay are
        // fractions of the animation duration, so the tiles appear in a staggered sweep.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.grid_item_anim);

        GridLayoutAnimationController controller = new GridLayoutAnimationController(animation,(float)0.2,(float)0.2);

        gridView.setLayoutAnimation(controller);

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This four-column grid manager replaces the linear one set on the previous line. With
        // fifteen menu entries it lays out three full rows of four and a last row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));


        // With nested scrolling off, the list moves with its surrounding container instead of
        // scrolling on its own. The fixed-size flag lets RecyclerView skip measuring itself again
        // when items change.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);


        // Each Menu pairs a title with a drawable. These titles are the keys the click handler
        // compares, including the entries ending in "1", which lead to different screens than
        // their plain counterparts.
        menuItems.add(new Menu("हवामान", R.drawable.havaman_new));
        menuItems.add(new Menu("कृषिवार्ता", R.drawable.krushivarata));
        menuItems.add(new Menu("पशु सल्ला",R.drawable.pashu_sall));
        menuItems.add(new Menu("पशु सल्ला1",R.drawable.coe_new_));
        menuItems.add(new Menu("पिक सल्ला",R.drawable.krushi_salla));
        menuItems.add(new Menu("बाजार भाव",R.drawable.bajarbhav));

        menuItems.add(new Menu("बाजार भाव1",R.drawable.khat_upalbadata));
        menuItems.add(new Menu("कृषि गणकयंत्र",R.drawable.ganakyandra));
        menuItems.add(new Menu("कृषिक तज्ञ",R.drawable.krushik_tadhye));
        menuItems.add(new Menu("उत्पादने",R.drawable.products));
        menuItems.add(new Menu("अभिप्राय/ शंका",R.drawable.feedback));
        menuItems.add(new Menu("कृषिक प्लस",R.drawable.krushik_plus));
        menuItems.add(new Menu("कृषि योजना",R.drawable.krushi_yojana_new));
        menuItems.add(new Menu("पिक मार्गदर्शक",R.drawable.pik_margdarshak));
        menuItems.add(new Menu("शारदावाहिनी",R.drawable.sharadavahini));


        // Finds the tapped entry by reading the text of its R.id.name view, not by its position.
        // Menu titles and the string literals in these branches must match character for
        // character.
        RecyclerViewMenuAdapter recyclerViewMenuAdapter = new RecyclerViewMenuAdapter(menuItems, this,new RecyclerViewMenuAdapter.OnClickListenerItem(){

            @Override
            public void onItemClicked(View view) {
                TextView title = (TextView) view.findViewById(R.id.name);
                if(title.getText().equals("हवामान")) {

                    // Each logging branch creates and inserts its row before navigating, so the
                    // visit is recorded as soon as the tap is handled.
                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Weather";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);


                    // The weather route depends on the value saved from the server reply. "pdf"
                    // opens the PDF screen and "new" writes the fragment key and opens the common
                    // screen; any other value, including an unset one, only logs the row.
                    if (prefs.getWeather().equals("pdf")){
                        startActivity(new Intent(Main2ActivityNew.this, HawamanActivityPDF.class));
                    }else if(prefs.getWeather().equals("new")){
                        prefs.setFragment1("हवामान");
                        startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));
                    }


                }else if(title.getText().equals("कृषिवार्ता")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Varta";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    // The key written here is the tile title itself, and CommonActivity is started
                    // right after it is stored.
                    prefs.setFragment1("कृषिवार्ता");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(title.getText().equals("video")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Varta";
                    data.imei = prefs.getUserForTra().toString();

                    database .insertData(data);
                    startActivity(new Intent(Main2ActivityNew.this, VideoDetailsActivity.class));

                }else if(title.getText().equals("प्रशिक्षणे/कार्यक्रम")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "prashikshan";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    prefs.setFragment1("प्रशिक्षणे/कार्यक्रम");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(title.getText().equals("पिक सल्ला")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Salla";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    // Crop advice writes the fragment id "One" instead of a fragment name and
                    // opens MainFolderActivity1.
                    prefs.setFragmentId("One");

                    startActivity(new Intent(Main2ActivityNew.this, MainFolderActivity1.class));

                }else if(title.getText().equals("पशु सल्ला")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Salla";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    prefs.setFragment1("पशु सल्ला");
                     startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(title.getText().equals("पशु सल्ला1")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Salla";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    // The second livestock entry opens the same CommonActivity as the plain one
                    // but stores a different fragment name. That name is the only thing that tells
                    // the two taps apart.
                    prefs.setFragment1("देशी (डेअरी)");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(title.getText().equals("कृषि गणकयंत्र")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Calculator";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    prefs.setFragment1("कृषि गणकयंत्र");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(title.getText().equals("बाजार भाव1")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Bajar Bhav1";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    // The "1" market entry opens the stock screen, while the plain market entry
                    // below opens the market screen. Only the title text tells them apart.
                    startActivity(new Intent(Main2ActivityNew.this, ProductStocksGov.class));

                }else if(title.getText().equals("बाजार भाव")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Bajar Bhav";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    startActivity(new Intent(Main2ActivityNew.this, MandiMarketActivityNewGov.class));

                }else if(title.getText().equals("कृषिक तज्ञ")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushik Tadnya";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    prefs.setFragment1("कृषिक तज्ञ");
                    // The expert tile writes a fragment name and opens SampadakiyActivity, not
                    // CommonActivity.
                    startActivity(new Intent(Main2ActivityNew.this, SampadakiyActivity.class));

                }else if(title.getText().equals("उत्पादने")) {

                    // The products branch logs no visit row. It only writes its fragment name and
                    // opens CommonActivity.
                    prefs.setFragment1("उत्पादने");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(title.getText().equals("कृषिक प्लस")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushik Plus";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    prefs.setFragment1("कृषिक प्लस");
                    startActivity(new Intent(Main2ActivityNew.this, ItarActivity.class));

                }else if(title.getText().equals("पिक मार्गदर्शक")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Guide";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    // The guide tile opens the same ItarActivity as the plus tile but writes no
                    // fragment name first, so that screen sees whatever value an earlier tap left
                    // in preferences.
                    startActivity(new Intent(Main2ActivityNew.this, ItarActivity.class));

                }else if(title.getText().equals("शारदावाहिनी")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Sharada Vahini";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    startActivity(new Intent(Main2ActivityNew.this, RadioActivity.class));

                }else if(title.getText().equals("अभिप्राय/ शंका")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Feedback";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    prefs.setFragment1("अभिप्राय/ शंका");
                    startActivity(new Intent(Main2ActivityNew.this, FeedbackActivity.class));

                }else if(title.getText().equals("कृषि योजना")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Yojana";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    startActivity(new Intent(getApplicationContext(), PdfListActivity.class));

                }
            }
        });

        recyclerView.setAdapter(recyclerViewMenuAdapter);



        // Grid taps are routed by the text of each tile's R.id.token view, which holds the
        // tabTitles entry supplied through FolderListClass.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final TextView temperature = (TextView)view.findViewById(R.id.temp1);

                final TextView token = (TextView)view.findViewById(R.id.token);


                // Unlike the menu list, the grid's weather tile always writes the fragment name
                // and opens CommonActivity, whatever weather mode the server sent.
                if(token.getText().equals("हवामान")){

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Weather";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    prefs.setFragment1("हवामान");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(token.getText().equals("कृषिवार्ता")){

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Varta";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    prefs.setFragment1("कृषिवार्ता");

                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(token.getText().equals("प्रशिक्षणे/कार्यक्रम")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Varta";
                    data.imei = prefs.getUserForTra().toString();

                    database .insertData(data);
                    prefs.setFragment1("प्रशिक्षणे/कार्यक्रम");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(token.getText().equals("पिक सल्ला")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Salla";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    prefs.setFragmentId("One");

                    startActivity(new Intent(Main2ActivityNew.this, MainFolderActivity1.class));

                }else if(token.getText().equals("पशु सल्ला")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Salla";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    prefs.setFragment1("पशु सल्ला");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(token.getText().equals("कृषि गणकयंत्र")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Calculator";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    prefs.setFragment1("कृषि गणकयंत्र");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(token.getText().equals("बाजार भाव1")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    // The grid logs the "1" market tile under the same "Bajar Bhav" label as the
                    // plain market tile, while the menu list uses "Bajar Bhav1". The server counts
                    // for these two taps therefore differ depending on where the tap came from.
                    data.activityName = "Bajar Bhav";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    startActivity(new Intent(Main2ActivityNew.this, ProductStocksGov.class));

                }else if(token.getText().equals("बाजार भाव")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Bajar Bhav";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    startActivity(new Intent(Main2ActivityNew.this, MandiMarketActivityNewGov.class));

                }else if(token.getText().equals("कृषिक तज्ञ")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushik Tadnya";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    prefs.setFragment1("कृषिक तज्ञ");
                    startActivity(new Intent(Main2ActivityNew.this, SampadakiyActivity.class));

                }else if(token.getText().equals("उत्पादने")) {

                    prefs.setFragment1("उत्पादने");
                    startActivity(new Intent(Main2ActivityNew.this, CommonActivity.class));

                }else if(token.getText().equals("कृषिक प्लस")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushik Plus";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    prefs.setFragment1("कृषिक प्लस");
                    startActivity(new Intent(Main2ActivityNew.this, ItarActivity.class));

                }else if(token.getText().equals("पिक मार्गदर्शक")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Guide";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    startActivity(new Intent(Main2ActivityNew.this, ItarActivity.class));

                }else if(token.getText().equals("शारदावाहिनी")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Sharada Vahini";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);
                    startActivity(new Intent(Main2ActivityNew.this, RadioActivity.class));

                }else if(token.getText().equals("अभिप्राय/ शंका")) {

                    final Data data = new Data();
                    data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Feedback";
                    data.imei = prefs.getUserForTra().toString();

                    database.insertData(data);

                    prefs.setFragment1("अभिप्राय/ शंका");
                    startActivity(new Intent(Main2ActivityNew.this, FeedbackActivity.class));

                }else if(token.getText().equals("कृषि योजना")){
                    final Data data = new Data();
                    data.date = ""+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    data.activityName = "Krushi Yojana";
                    data.imei=prefs.getUserForTra().toString();

                    database.insertData(data);

                    Intent intent = new Intent(Main2ActivityNew.this.getApplicationContext(), PdfListActivity.class);

                    startActivity(intent);

                }

            }
        });

        for (int i = 0; i< tabTitles.length; i++) {

            // Each tile takes the title, icon and badge at the same index, so the grid shows the
            // fourteen tabTitles entries in order.
            FolderListClass flc = new FolderListClass(tabTitles[i], tabIconIds[i], tabBadges[i]);

            folderAdapter.addItem(flc);

        }

        gridView.setAdapter(folderAdapter);

        // Runtime permissions exist only from API 23, so older devices skip the request. The
        // request uses code 1, and the reply arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            Permission permission = new Permission();
            permission.requestAppPermissions();
        }
        // The floating button opens the feedback screen directly. Unlike the feedback tiles, it
        // logs no visit row and writes no fragment name.
        ImageView fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2ActivityNew.this.getApplicationContext(),FeedbackActivity.class));
            }
        });


        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2ActivityNew.this.getApplicationContext(), RadioActivity.class);

                startActivity(intent);
            }
        });
        // The header icons are shortcuts that log no visit rows. Of these icons, only the weather
        // one writes a fragment name before starting its screen.
        iconWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFragment1("हवामान");
                Intent intent = new Intent(Main2ActivityNew.this, CommonActivity.class);

                startActivity(intent);
            }
        });
        iconNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Main2ActivityNew.this.getApplicationContext(),BatmyaActivity.class);

                startActivity(intent);
            }
        });
        // The crop icon opens the advisory activity directly, while the crop advice tiles go
        // through MainFolderActivity1 with fragment id "One".
        iconCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2ActivityNew.this, MainAdvisoryActivity.class);

                startActivity(intent);

            }
        });
        iconGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Main2ActivityNew.this, CalculationActivity.class);

                startActivity(intent);
            }
        });

        iconItar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2ActivityNew.this, ItarActivity.class);

                startActivity(intent);
            }
        });

        iconGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2ActivityNew.this, ItarActivity.class));

            }
        });

        iconBajarBhav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2ActivityNew.this, MandiMarketActivityNewGov.class);

                startActivity(intent);
            }
        });

        iconSampadakiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2ActivityNew.this, SampadakiyActivity.class));
            }
        });


        // The toolbar must be set as the action bar before the drawer toggle below is built on it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final TextView liveText = (TextView) findViewById(R.id.live);
        final TextView liveText2 = (TextView) findViewById(R.id.live1);

        liveText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        // Two 3-second fades make up the label animation. Fade-out runs from 0 to 3 s, and fade-in
        // is offset to start at 3 s, so the set lasts 6 s before its end listener fires.
        final Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(3000);


        final Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(3000);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(fadeOut);
        fadeIn.setStartOffset(3000);
        animationSet.addAnimation(fadeIn);

        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // When the set ends, the label text is replaced and fadeIn runs once more on its own.
            // The text change therefore lands after the first fade-out and fade-in cycle.
            @Override
            public void onAnimationEnd(Animation animation) {
                liveText.setText("Pass Entry 2020");
                liveText.startAnimation(fadeIn);
            }
        });
        liveText.startAnimation(animationSet);


        // A view keeps only one click listener, so this one replaces the empty listener set
        // earlier on the same label.
        liveText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2ActivityNew.this, PassEntryActivity.class);

                startActivity(intent);
            }
        });

        // The toggle links the toolbar's drawer button to the drawer layout. syncState sets the
        // icon to match the drawer's current open state.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // Drawer taps go to this activity's onNavigationItemSelected.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is already closed does the
        // activity handle back as usual.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Adds one slider view per BannerOneMaster entry. Each view's click handler searches the whole
     * array for entries whose Title equals the slide's description and shows that entry's title,
     * Reference and Description as an HTML page. Titles act as keys: two entries with the same
     * title would both open a dialog on a single tap.
     */
    private void addSliderBanners(final JSONArray bannerOne) {

        for (int i = 0; i <= bannerOne.length(); i++){

            try {

                // The view is created and its entry fetched inside the try, so an entry that
                // throws is skipped and the loop moves on to the next index.
                DefaultSliderView textSliderView = new DefaultSliderView(this);
                final JSONObject ob = bannerOne.getJSONObject(i);
                if(i != 0) {
                    textSliderView
                            .setImageUrl(ob.getString("ImageURL"));
                }else{
                    textSliderView
                            .setImageUrl(ob.getString("ImageURL"));
                }
                textSliderView
                        .setDescriptionTextColor(getResources().getColor(android.R.color.black));

                // The title also serves as the slide description, which the click handler uses to
                // find the entry again.
                textSliderView
                        .setDescription(ob.getString("Title"));

                textSliderView
                        .setDescriptionTextColor(getResources().getColor(android.R.color.black));
                // On click, show the details of the banner whose title matches the clicked slide
                textSliderView.setOnSliderClickListener(new SliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(SliderView slider) {

                        for (int i = 0; i <= bannerOne.length(); i++) {
                            try {
                                JSONObject ob = bannerOne.getJSONObject(i);

                                if (slider.getDescription().equals(ob.getString("Title"))) {
                                    String s = "" + ob.getString("Title");

                                    String s2 = "सौजन्य : " + ob.getString("Reference");

                                    // The Description text goes into the justified paragraph, and
                                    // its closing </p> tag is added here because the template does
                                    // not close it.
                                    String s3 = ob.getString("Description") + "    </p>";

                                    Log.d("Amit", ob.getString("Description"));

                                    new CommanDialog(Main2ActivityNew.this).showHtmlData("<!doctype html>" +
                                            "<html lang=\"en\">" +
                                            "<head>" +
                                            "    <meta charset=\"utf-8\">" +
                                            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                                            "    <style>" +
                                            "    body{" +
                                            "/* Permalink - use to edit and share this gradient: http://colorzilla.com/gradient-editor/#ffffff+0,ffffff+100&1+0,0+100;White+to+Transparent */" +
                                            "background: -moz-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%, rgba(255,255,255,0) 100%); /* FF3.6-15 */" +
                                            "background: -webkit-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* Chrome10-25,Safari5.1-6 */" +
                                            "background: radial-gradient(ellipse at center, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* W3C, IE10+, FF16+, Chrome26+, Opera12+, Safari7+ */" +
                                            "filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#ffffff', endColorstr='#00ffffff',GradientType=1 ); /* IE6-9 fallback on horizontal gradient */" +
                                            "    }" +
                                            "div{padding:0dp;}" +
                                            "    </style>" +
                                            "</head>" +
                                            "<body>" +
                                            "<strong>" + s + "</strong><br><br>" +
                                            s2 +
                                            "<hr>" +
                                            "<div>" +
                                            "    <p style=\"text-align: justify\">" + s3 +
                                            "</div>" +
                                            "</body>" +
                                            "</html>");

                                }
                            } catch (Exception e) {

                            }
                        }

                    }
                });

                // The slider settings are set again for every added view. The last call wins,
                // leaving a vertical flip transform, a 3-second scroll delay and swap indicator
                // animation.
                imageSlider.addSliderView(textSliderView);
                imageSlider.setSliderTransformAnimation(SliderAnimations.VERTICALFLIPTRANSFORMATION);
                imageSlider.setScrollTimeInSec(3); //set scroll delay in seconds :
                imageSlider.setIndicatorAnimation(IndicatorAnimations.SWAP);
            }catch (Exception e){

            }
        }
    }

    /**
     * Uses the application context and FIT_XY scaling, which stretches each banner to fill the
     * flipper whatever the image's aspect ratio.
     */
    protected ImageView createImageView() {
        ImageView imageview = new ImageView(getApplicationContext());

        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageview;
    }

    /**
     * Always closes the drawer and returns true, which marks the tapped item as handled for any
     * id, including ids with no branch.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_Profile) {
            startActivity(new Intent(Main2ActivityNew.this, MyPorfileActivity.class));
        }  else if (id == R.id.nav_Weather) {
            prefs.setFragment1("हवामान");
            Intent intent = new Intent(Main2ActivityNew.this, CommonActivity.class);

            startActivity(intent);
        }else if (id == R.id.nav_News) {
            prefs.setFragment1("कृषिवार्ता");
            Intent intent = new Intent(Main2ActivityNew.this, CommonActivity.class);

            startActivity(intent);
        } else  if(id == R.id.nav_Advisor){
            // Same route as the crop advice tiles: the fragment id "One", then
            // MainFolderActivity1.
            prefs.setFragmentId("One");

            startActivity(new Intent(Main2ActivityNew.this, MainFolderActivity1.class));
        } else if (id == R.id.tnc) {
            startActivity(new Intent(Main2ActivityNew.this,TNCActivity.class));
        } else if (id == R.id.gallary) {

            // The only drawer branch that logs a visit row. It reuses the "Bajar Bhav" label and
            // opens the market screen.
            Data data = new Data();
            data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            data.activityName = "Bajar Bhav";
            data.imei = prefs.getUserForTra().toString();

            database.insertData(data);

            startActivity(new Intent(Main2ActivityNew.this, MandiMarketActivityNewGov.class));


        }  else if (id == R.id.about) {
            startActivity(new Intent(Main2ActivityNew.this,About.class));
        }

        else if (id == R.id.share) {
            // The text is stored in the shareText field first, because shareApp reads it from
            // there instead of taking a parameter.
            shareText = "\u0939\u0930\u093f\u0924\u092d\u0942\u092e\u0940 \u0938\u0902\u0938\u094d\u0925\u093e \u0938\u0902\u091a\u0932\u093f\u0924 \u0915\u0943\u0937\u0940 \u0935\u093f\u091c\u094d\u091e\u093e\u0928 \u0915\u0947\u0902\u0926\u094d\u0930, \u0928\u0935\u0917\u094d\u0930\u093e\u092e\u091a\u0947 \u0936\u0947\u0924\u0915\u0931\u094d\u092f\u093e\u0902\u0938\u093e\u0920\u0940 \u092e\u094b\u092b\u0924 \u201c\u0915\u0943\u0937\u093f\u0915 \u0905\u0945\u092a\u201d \u0916\u093e\u0932\u0940 \u0926\u093f\u0932\u0947\u0932\u094d\u092f\u093e \u0932\u093f\u0902\u0915 \u0935\u0930\u0942\u0928 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u093e \u0906\u0923\u093f \u0939\u0935\u093e\u092e\u093e\u0928 \u0905\u0902\u0926\u093e\u091c, \u0915\u0943\u0937\u093f \u0935 \u091c\u094b\u0921\u0927\u0902\u0926\u0947 \u0938\u0932\u094d\u0932\u093e, \u092c\u093e\u091c\u093e\u0930\u092d\u093e\u0935, \u0924\u091c\u094d\u091e\u093e\u0902\u091a\u0947 \u0932\u0947\u0916,\u0915\u0943\u0937\u093f \u0917\u0923\u0915\u092f\u0902\u0924\u094d\u0930, \u0907\u0924\u0930 \u0915\u0943\u0937\u093f\u0935\u093f\u0937\u092f\u0915 \u0909\u092a\u092f\u0941\u0915\u094d\u0924 \u092e\u093e\u0939\u093f\u0924\u0940 \u092e\u093f\u0933\u0935\u093e.\n" +
                    "\n" +
                    "https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
            shareApp();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Written only by the share branch just before shareApp runs. It is null if shareApp is
     * reached any other way.
     */
    String shareText;



    /**
     * Sends shareText as plain text through a system chooser titled "Share via", with an empty
     * subject, so the user picks the target app.
     */
    public void shareApp() {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");

        intent.putExtra(Intent.EXTRA_TEXT, shareText);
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

    /**
     * Cancels the auto-advance timer so its thread stops posting page changes to a destroyed
     * activity. The null check covers a destroy that happens before setupHomeSlider has run.
     */
    @Override
    protected void onDestroy() {
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {

            case 1:

                if (grantResults.length > 0) {
                    int i = grantResults[0];
                }


        }
    }

    /**
     * An inner class, so it can call the activity's requestPermissions. It asks for phone state,
     * storage, camera and contacts access in a single request under code 1.
     */
    class Permission{

        private void requestAppPermissions() {
            requestPermissions( new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS},
                    1);

        }
    }

    /**
     * Fills the picture list, attaches it to the pager with a cube transform and a circle
     * indicator, then schedules the auto-advance. Each call appends IMAGES to the list again, so
     * the list grows if this runs more than once.
     */
    private void setupHomeSlider() {

        // Fill the image list.
        for (int i = 0; i < IMAGES.length; i++)
            IMAGES_ARRAYLIST.add(IMAGES[i]);


        MyAdapter adapter = new MyAdapter(this, IMAGES_ARRAYLIST);

        mPager = (ViewPager) findViewById(R.id.pager);

        mPager.setAdapter(adapter);

        mPager.setPageTransformer(true, new CubeInTransformer());


        // The indicator is bound after the adapter is set, so it can read the page count from the
        // pager.
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);

        indicator.setViewPager(mPager);


// Auto start of viewpager
        final Handler handler = new Handler();
        // Runs on the handler's thread, which is the main thread because the handler was created
        // during onCreate. ViewPager needs that for setCurrentItem. The index is used and then
        // incremented: the first tick at 15 s selects page 0, which is already showing, so the
        // first visible move happens at 30 s.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == IMAGES.length) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // Timer tasks run on a background thread, so the task only posts Update to the handler and
        // never touches the pager itself. The first run is after 15000 ms, then every 15000 ms.
        swipeTimer = new Timer();
        swipeTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 15000, 15000);

        // Records the current page from both scroll and select callbacks. The auto-advance does
        // not read this value; it keeps its own index.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                if (Current_page != position) {
                    Current_page = position;

                }
            }

            @Override
            public void onPageSelected(int i) {
                if (Current_page != i)
                    Current_page = i;}
            @Override
            public void onPageScrollStateChanged(int i) {
            }


        });

    }

    /**
     * Adds four fragments in a fixed order, so pager position i shows the i-th fragment added
     * here. Tab selection moves the pager to the tab's index.
     */
    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new HawamanFragment(), "Havaman");
        adapter.addFragment(new BatmyaFragment(), "Batamya");
        adapter.addFragment(new MainAdvisoryFragment(), "Salla");
        adapter.addFragment(new CalculationFragment(), "Cal");


        viewPager.setAdapter(adapter);

    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * one list always matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance built in setupViewPager. FragmentPagerAdapter calls this only
            // when it has no fragment yet for that position.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

    }
    /**
     * Posts two form fields, json and reg_id, and reports the outcome once. If Ion reports an
     * error, onFailure receives the exception text; otherwise onSuccess receives the body string.
     * A null callback is allowed and simply drops the result.
     */
    public void postWithRegId(Context context, String message,String regId, String url, final ResponseCallback responseCallback) {
        Ion.with(context)
                .load(url)
                .setBodyParameter("json", message.toString())
                .setBodyParameter("reg_id", String.valueOf(regId))
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e != null) {
                            if (responseCallback != null)
                                responseCallback.onFailure(e.toString());
                            return;
                        }
                        if (responseCallback != null)
                            responseCallback.onSuccess(result);
                    }
                });
    }

    /**
     * The GET counterpart of postWithRegId, with the same order: an error is reported first and
     * returns early, and otherwise the body string is passed to onSuccess.
     */
    public void getWithCallback(Context context, String url, final ResponseCallback responseCallback) {
        Ion.with(context)
                .load(url)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e != null) {
                            if (responseCallback != null)
                                responseCallback.onFailure(e.toString());
                            return;
                        }
                        if (responseCallback != null)
                            responseCallback.onSuccess(result);
                    }
                });
    }



    /**
     * Builds a whole HTML page in memory: CSS for a scrolling strip, a script function that
     * forwards a string to the Java object named Interface, and one image per banner whose onclick
     * passes that banner's title. setupWebView runs before the page is loaded, because an object
     * registered with addJavascriptInterface is available only to pages loaded after registration.
     */
    void loadBannerWeb(List<Banner_Ads> list){

       StringBuilder s =  new StringBuilder();

        // Stores the list so the JavaScript bridge can look banners up by title when an image in
        // the page is clicked.
        banners = list;

                s.append("<!Doctype html>");
                s.append("<html lang=\"en\">");
                s.append("<head>");
                s.append("\t<meta charset=\"utf-8\">");
                s.append("    <style>");
                s.append(".marquee {");
                s.append("  width: 100%;");
                s.append("  margin: 0 auto;");
                s.append("  overflow: hidden;");
                s.append("  white-space: nowrap;");
                s.append("}");

                // Each span starts at left 100% and slides to -100% over 8 seconds, repeating
                // forever, and pauses while hovered.
                s.append(".marquee span {");
                s.append("  display: inline-block;");
                s.append("  font-size: 20px;");
                s.append("  position: relative;");
                s.append("  left: 100%;");
                s.append("  animation: marquee 8s linear infinite;");
                s.append("}");

                s.append(".marquee:hover span {");
                s.append("  animation-play-state: paused;");
                s.append("}");

                s.append(".marquee span:nth-child(1) {");
                s.append("  animation-delay: 0s;");
                s.append("}");

                s.append(".marquee span:nth-child(2) {");
                s.append("  animation-delay: 0.8s;");
                s.append("}");

                s.append(".marquee span:nth-child(3) {");
                s.append("  animation-delay: 1.6s;");
                s.append("}");

                s.append(".marquee span:nth-child(4) {");
                s.append("  animation-delay: 2.4s;");
                s.append("}");

                s.append(".marquee span:nth-child(5) {");
                s.append("  animation-delay: 3.2s;");
                s.append("}");

                s.append("@keyframes marquee {");
                s.append("  0%   { left: 100%; }");
                s.append("  100% { left: -100%; }");
                s.append("}");
                s.append("\t</style>");


                 // The page's only script: myFunction passes its argument unchanged to javaMehod
                 // on the object registered as Interface.
                 s.append("    <script type=\"text/javascript\">");
                 s.append("function myFunction(test) {");

                 s.append("Interface.javaMehod(test);");

                 s.append("}");
                 s.append("</script>");

                s.append("</head>");
                s.append("<body>");
                s.append("    <marquee class=\"marquee\" >");
                for ( Banner_Ads banner : list ) {
                    String imageUrl = TextUtils.htmlEncode(String.valueOf(banner.getImageUrl()));
                    // The title is escaped for two contexts. JSONObject.quote turns it into a
                    // valid JavaScript string literal, then htmlEncode keeps its quotes from
                    // ending the double-quoted onclick attribute. Spaces become underscores first:
                    // a title of "Seed Offer" yields myFunction("Seed_Offer"), and javaMehod
                    // compares banner titles after the same replacement.
                    String clickHandler = TextUtils.htmlEncode("myFunction(" + JSONObject.quote(String.valueOf(banner.getTitle()).replace(" ","_")) + ")");
                    s.append( "<img src=\"" +imageUrl+"\" onclick=\""+clickHandler+"\"  width=\"300px\" height=\"50px\" alt=\"Flying Bat\">");
                }


                s.append("    </marquee>");
                s.append("</body>");
                s.append("</html>");


                setupWebView();

            // load content

            webView.post(new Runnable() {
                @Override
                public void run() {

                    // Posted to the WebView so the load runs on its thread after setupWebView has
                    // finished. With a null base URL, image sources in the page need to be
                    // absolute URLs.
                    webView.loadDataWithBaseURL(null,s.toString(),"text/html", "utf-8", null);

                }
            });



    }

    public class WebviewInterface {

        Context context;

        public WebviewInterface(Context context){

            this.context = context;
        }
        /**
         * The platform calls this on a WebView background thread, not the main thread, so the
         * dialog work is moved to the UI thread with runOnUiThread. The message is either the
         * literal "PassEntry" or a banner title with spaces replaced by underscores.
         */
        @JavascriptInterface
        public void javaMehod(final String message) {

            Log.i("Amit",message);

            // "PassEntry" starts its screen straight from the bridge thread. The UI-thread loop
            // below then skips every banner for that message.
            if(message.equals("PassEntry")){
                startActivity(new Intent(Main2ActivityNew.this, PassEntryActivity.class));
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every banner whose converted title matches opens its own dialog, so
                    // duplicate titles open several dialogs for one click.
                    for (Banner_Ads banner: banners) {
                        if(!message.equals("PassEntry")){
                            // The page passes the title with spaces replaced by underscores
                            if(banner.getTitle().toString().replace(" ", "_").equals(message)){
                                new CommanDialog(context).showHtmlContent(banner.getDescription().toString());


                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Enables JavaScript, sets a default WebChromeClient and registers the bridge under the name
     * the page script uses. This runs on every loadBannerWeb call, before the page is loaded.
     */
    private void setupWebView() {

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.addJavascriptInterface(new WebviewInterface(this), "Interface");

    }
    /**
     * Returns the installed versionCode, or 0 if the package lookup fails. A result of 0 makes any
     * positive server version show the update dialog.
     */
    public int getAppVersionCode(Context context) {
        int version = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);

            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e2) {
        }
        return version;
    }


    /**
     * Looks the number up through the PhoneLookup filter URI and returns the number stored on the
     * first matching contact. It returns "Unknown" when nothing matches, when no cursor comes
     * back, or when the query throws. The finally block closes the cursor on every path, including
     * the early returns inside the try.
     */
    private String getContactNumber(final String phoneNumber, final Context context) {
        final String unknown = "Unknown";
        Cursor cursor = null;
        try {
            // Uri.encode escapes the number before it is appended as a path segment, so characters
            // such as "+" or spaces do not break the lookup URI.
            final Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            String[] projection = new String[]{ContactsContract.PhoneLookup.NUMBER};
            // Only the NUMBER column is requested. The value returned is the number as stored in
            // the contact, which may be formatted differently from the argument.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    final int numberIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.NUMBER);
                    return cursor.getString(numberIndex);
                } else {


                    return unknown;
                }
            } else {
                return unknown;
            }
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return unknown;
    }

}
