/*
 * Shows a list of crop advisories and lets the user send a question with an optional photo. When
 * the view is built, it empties the local crop table, may start a background SOAP fetch, then
 * posts the stored crop id to a JSON endpoint, inserts rows it has not seen yet through DBHelper,
 * and binds the stored rows to a RecyclerView. Tapping a row reads that advisory's text from the
 * database into cropTitle and cropDescription, which the detail dialog, the share action and the
 * HTML view all read. The floating button opens a feedback form whose photo comes back through
 * onActivityResult as a Base64 JPEG, kept in photoPath and the photo preference until
 * submitFeedback posts it. The value "No_Photo.jpg" in that preference means that no photo is
 * attached.
 */
package com.norravo.krushik;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialcamera.MaterialCamera;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.advise.YojanaListAdapterAdvisior;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.news.RecyclerItemClickListener;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PikBadlaFragment extends Fragment{


    View rootView;
    /**
     * Number of stored crop links read once in onCreateView; it is only printed.
     */
    int cropCount;
    RecyclerView recyclerView;
    Button changeCropButton;
    DBHelper dbHelper;
    private String paramOne;

    private String paramTwo;
    TextView dateView;
    /**
     * Either the sentinel "No_Photo.jpg" or a Base64-encoded JPEG set in onActivityResult; it is
     * kept equal to the photo preference wherever either is set.
     */
    String photoPath = null;
    private String currentDate;
    ImageView photoView;
    Sharedpreferances preferences;
    SharedPreferences sharedPrefs;
    NiftyDialogBuilder feedbackDialog;
    int counter=0;
    String logTag = null;
    ImageView shareImageView;
    /**
     * Second "@"-separated part of the last tapped row's stored advisory; read later by the share
     * click and the HTML view, so both reflect the most recently opened row.
     */
    String cropDescription;
    /**
     * First "@"-separated part of the last tapped row's stored advisory; its counterpart field
     * holds the second part.
     */
    String cropTitle;
    /**
     * Built only when the share icon is clicked, from the two text fields above plus the store
     * link, then read by shareCrop.
     */
    String shareText;
    TextView titleView;
    TextView descriptionView;
    String userId;
    String userInfo;
    /**
     * Stores both values in the arguments bundle under ARG_PARAM1 and ARG_PARAM2, so they survive
     * fragment re-creation and are read back in onCreate.
     */
    public static PikBadlaFragment newInstance(String param1, String param2) {
        PikBadlaFragment fragment = new PikBadlaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Arguments are absent when the fragment is created without newInstance, so both params
        // then stay null.
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_pik_badla, container, false);
        // The sentinel is written to the preference as well as the field, because submitFeedback
        // decides from the preference value whether a photo is attached.
        preferences=new Sharedpreferances(getActivity());
        changeCropButton=(Button)rootView.findViewById(R.id.btn_change_crop);

        // Initialize Default Photo Path
        photoPath="No_Photo.jpg";
        preferences.setPhotoUri(photoPath);

        dateView =(TextView)rootView.findViewById(R.id.tv_date);
        final FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        long date = System.currentTimeMillis();
        // Formats the current time as month abbreviation, day, year, 12-hour time and AM/PM
        // marker; this one string is stamped on every row inserted during this view's life.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm a");
        currentDate = sdf.format(date);
        dateView.setText(currentDate);

        sharedPrefs = getActivity().getSharedPreferences(
                "MySharedPref", getActivity().MODE_PRIVATE);
        dbHelper = DBHelper.getInstance(getActivity().getApplicationContext());
        // Cleared before either fetch starts, so both insert into an emptied table, and the
        // background SOAP fetch cannot lose some of its rows to the clear.
        dbHelper.clearCrops();
        // The SOAP fetch runs only when the flag is missing or exactly "No"; nothing in this class
        // writes the flag.
        String tutorial = sharedPrefs.getString("isPikBadlaUsed", "No");
        if(tutorial.equals("No")){
            fetchCropAdvisory();
        }

        dbHelper = DBHelper.getInstance(getActivity().getApplicationContext());
        cropCount=dbHelper.countCropLinks();
        System.out.println("length of Crop Master"+cropCount);
        // Initialize recyclerview
        recyclerView =(RecyclerView)rootView.findViewById(R.id.rv_contactlist);
        // With a LinearLayoutManager the list scrolls as a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_anim);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        // A delay of 0.5 starts each child's animation half an animation length after the previous
        // child, so rows appear one after another.
        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        recyclerView.setLayoutAnimation(controller);


        // Only the JSON load is skipped when offline; the SOAP fetch above was already started
        // regardless of network state.
        if(!isNetworkAvailable()){
            Toast.makeText(getActivity(), "You not connected to internet. Please activate internet and try again." ,
                    Toast.LENGTH_LONG).show();
        }
        else{



            // Posts the crop id saved in preferences, not the row ids, so the list shows
            // advisories for one crop.
            loadCropDetails(getActivity(), preferences.getCropId().toString(), getResources().getString(R.string.url1)+"/getCropAdvisory2", new ResponseCallback() {
                @Override
                public void onSuccess(String result) {

                    try {
                        // The response must be a JSON array of objects; any malformed JSON lands
                        // in the catch below and shows the toast instead of a list.
                        JSONArray jsonArray=new JSONArray(result);
                        for (int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject obj=jsonArray.getJSONObject(i);
                            // A positive result means this advisory id is already stored, so the
                            // row is skipped; this keeps rows that the concurrent SOAP fetch
                            // inserted from being added twice.
                            if (dbHelper.findCropAdvIdById(Integer.parseInt(obj.getString("CropAdvId").toString())) > 0) {

                            }
                            else {
                                YojanaData s = new YojanaData();
                                // Each field is read by its exact key; if a key is missing,
                                // getString throws JSONException, which abandons the rest of the
                                // array and the adapter update.
                                s.date = currentDate;
                                s.cropId =obj.getString("CropId").toString();
                                s.cropName =obj.getString("cropname").toString();
                                s.createdOn =  obj.getString("CreatedOn").toString();
                                s.cropAdvisoryDesc = obj.getString("CropAdvisoryDesc").toString();
                                s.cropAdvId =obj.getString("CropAdvId").toString();
                                s.column1 =obj.getString("Column1").toString();
                                dbHelper.insertCrop(s);
                            }
                        }
                        // The adapter is built from the database after the inserts, so it also
                        // includes any rows the SOAP fetch stored before this point.
                        YojanaListAdapterAdvisior adapter = new YojanaListAdapterAdvisior(recyclerView.getContext().getApplicationContext(), dbHelper.getCropsExcludingSevenAndEight());
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(recyclerView.getContext(), "Unable to load advisories. Please try again.",
                                Toast.LENGTH_LONG).show();
                    }

                }

                // A network failure is ignored here, so the list simply stays empty.
                @Override
                public void onFailure(String e) {

                }
            });

        }

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's advisory id keys the lookup below. It stays out of the crop id
                // preference, which the feedback form sends and the list is loaded by.
                TextView tv_CropID = (TextView) view.findViewById(R.id.tv_CropID);

                TextView url = (TextView) view.findViewById(R.id.url);
                TextView tv_CropData = (TextView) view.findViewById(R.id.tv_CropData);
                // The share listener is attached to this row's icon only after the row is tapped
                // once, so the first tap on a row opens the dialog before sharing is wired.
                shareImageView=(ImageView)view.findViewById(R.id.imv_share);
                shareImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text is assembled at click time from whichever row was opened last,
                        // followed by the store link on its own line.
                        shareText=cropDescription+"\n"+cropTitle+"\nhttps://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                        shareCrop();
                    }
                });
                //View


                final Dialog dialog = new Dialog(getActivity());
                // The dialog is created anew on every tap, and removing its title leaves the whole
                // window to the description layout.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cropescription);

                ImageView imageView=(ImageView)dialog.findViewById(R.id.imv_croppic);

                // The image address comes from the row's hidden url text view and is loaded
                // asynchronously into the dialog's picture.
                Picasso.with(getActivity()).load(url.getText().toString()).into(imageView);
                descriptionView = (TextView)dialog.findViewById(R.id.tv_cropDescription);
                titleView = (TextView)dialog.findViewById(R.id.tv_croptitle);

                dbHelper = DBHelper.getInstance(getActivity().getApplicationContext());
                String cropIdString = preferences.getCropId();
                userId = tv_CropID.getText().toString();

                // Stored advisory comes back as "description@crop name"
                userInfo = dbHelper.getCropAdvisory(userId);
                // The stored string needs at least one "@", because index 1 is read; for example
                // "A@B" gives cropTitle "A" and cropDescription "B".
                String newsInfo[] = userInfo.split("@");
                cropTitle = newsInfo[0];
                cropDescription = newsInfo[1];
                // The fields are crossed on purpose in display: the title view shows the second
                // part and the description view shows the first.
                titleView.setText(cropDescription);
                descriptionView.setText(cropTitle);
                dialog.show();
                //End View

                tv_CropData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The page header ends with an open strong tag, which the description
                        // string closes; the div it opens is closed by end.
                        String start="<!doctype html><html lang=\"en\"><head>    <meta charset=\"utf-8\">    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">    <style>    body{/* Permalink - use to edit and share this gradient: http://colorzilla.com/gradient-editor/#ffffff+0,ffffff+100&1+0,0+100;White+to+Transparent */background: -moz-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%, rgba(255,255,255,0) 100%); /* FF3.6-15 */background: -webkit-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* Chrome10-25,Safari5.1-6 */background: radial-gradient(ellipse at center, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* W3C, IE10+, FF16+, Chrome26+, Opera12+, Safari7+ */filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#ffffff', endColorstr='#00ffffff',GradientType=1 ); /* IE6-9 fallback on horizontal gradient */    }div{padding:0dp;}    </style></head><body><strong>";
                        String description = "";
                        String end="</div></body></html>";

                        // With cropDescription "B" and cropTitle "A", the body becomes a bold "B",
                        // a rule, then "A" in a justified paragraph.
                        description = cropDescription+"</strong><br><br><hr><div>    <p style=\"text-align: justify\">";
                        description+=cropTitle;
                        description+="    </p>";
                        CommanDialog dialog = new CommanDialog(getActivity());
                        dialog.showHtmlData(start+description+end);
                    }
                });

            }
        }));


        // The folder stays null when storage write permission is not granted, and that null is
        // what the camera builder receives as its save directory.
        File imagesFolder = null;

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            imagesFolder = new File(Environment.getExternalStorageDirectory(), "KrushikApp");
            imagesFolder.mkdirs();
        }

        final MaterialCamera materialCamera = new MaterialCamera(this)
                .saveDir(imagesFolder)
                .showPortraitWarning(true)
                .allowRetry(true)
                .defaultToFrontFacing(false);



        // Each press builds a fresh feedback dialog and resets the photo to the sentinel, so a
        // photo from an earlier question is not sent again.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                feedbackDialog = new NiftyDialogBuilder(getActivity());

                CommanDialog dialog = new CommanDialog(getActivity());
                feedbackDialog = dialog.createTitledLayoutDialog(R.layout.fragment_post_feedback,"कृषी सल्ला");
                photoPath="No_Photo.jpg";
                preferences.setPhotoUri(photoPath);


                Button photoButton = (Button)feedbackDialog.findViewById(R.id.buttonPhoto);
                Button sendButton = (Button)feedbackDialog.findViewById(R.id.send);
                final EditText feedbackBox=(EditText)feedbackDialog.findViewById(R.id.box);

                photoView=(ImageView)feedbackDialog.findViewById(R.id.ivAKDLPhoto);

                // The first dialog button only closes the form; whatever was typed and any chosen
                // photo are not sent.
                feedbackDialog.setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        feedbackDialog.dismiss();
                    }
                });

                photoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog photoDialog = new Dialog(getActivity());
                        photoDialog.setContentView(R.layout.photodialog);
                        Button close=(Button)photoDialog.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                photoDialog.hide();
                            }
                        });
                        ListView listView=(ListView)photoDialog.findViewById(R.id.listview);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // List position 0 uses request code 1 for the camera and position
                                // 1 uses 99 for the gallery; onActivityResult branches on these
                                // same codes, and any other position does nothing.
                                if(i==0){
                                    openCamera();
                                    photoDialog.hide();
                                }
                                else if(i==1){
                                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(photoPickerIntent,99);
                                    photoDialog.hide();
                                }
                            }
                        });
                        photoDialog.show();
                    }
                });

                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // An empty message sends nothing and gives no feedback to the user.
                        if (!feedbackBox.getText().toString().isEmpty()) {
                            final TelephonyManager tel = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                            final ProgressDialog pDialog = new ProgressDialog(getActivity());
                            pDialog.setMessage("कृपया प्रतीक्षा करा...");
                            pDialog.show();


                            // The photo comes from the preference, which onActivityResult updates,
                            // so whatever was picked last before pressing send is the one posted.
                            submitFeedback(getActivity(), feedbackBox.getText().toString(),
                                    preferences.getUserForTra().toString(), preferences.getPhotoUri().toString(), getResources().getString(R.string.url1) + "/insertAdvisopryFeedback", new ResponseCallback() {
                                        @Override
                                        public void onSuccess(String result) {

                                            pDialog.dismiss();

                                            // The server answers "1" for an accepted question and
                                            // "0" for a repeat; any other reply just closes the
                                            // progress dialog without a message.
                                            if (result.equals("1")) {
                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                                alertDialogBuilder.setMessage("आपला प्रश्न सादर झाला आहे...");
                                                alertDialogBuilder.setNegativeButton("ठिक",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface arg0, int arg1) {
                                                                // The photo is reset and the form closed only when
                                                                // the user acknowledges the success alert.
                                                                preferences.setPhotoUri("No_Photo.jpg");
                                                                feedbackDialog.dismiss();
                                                            }
                                                        });

                                                alertDialogBuilder.show();

                                            } else if (result.equals("0")) {
                                                Toast.makeText(getActivity(), "तुम्ही या पूर्वी हा अभिप्राय दिला आहे.", Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                        @Override
                                        public void onFailure(String e) {
                                            // The progress dialog is closed before the toast, and
                                            // the dialog's own context is used to show the toast.
                                            pDialog.dismiss();
                                            Toast.makeText(pDialog.getContext(), "Unable to send. Please try again.", Toast.LENGTH_SHORT).show();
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
     * Runs the SOAP request on a background thread; the log calls before and after it only trace
     * the task's progress.
     */
    public class AsyncCallWS extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            Log.i(logTag, "onPreExecute");
        }
        @Override
        protected Void doInBackground(Void... params) {
            Log.i(logTag, "doInBackground");
            callWebService();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            Log.i(logTag, "onPostExecute");
        }
        /**
         * Sends a SOAP 1.1 request with .NET-style encoding, taking the crop id from preferences,
         * and copies the returned rows into the database.
         */
        public void callWebService(){
            String SOAP_ACTION="";
            String NAMESPACE="http://tempuri.org/";
            String METHOD_NAME="getCropAdvisory";
            SOAP_ACTION = "http://tempuri.org/getCropAdvisory";
            try {
                String url =""+getResources().getString(R.string.url1);

                SoapObject request;
                request = new SoapObject(NAMESPACE, METHOD_NAME);
                PropertyInfo pi;
                pi=new PropertyInfo();
                request.addProperty("cropid",""+preferences.getCropId().toString());

                // Setting dotNet tells ksoap2 to encode the request in the form .NET services
                // expect, with parameters in the method's namespace.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
                androidHttpTransport.call(SOAP_ACTION, envelope);

                SoapObject response = null;
                // The rows are expected at response property 1, then its property 0, whose
                // children are the individual advisory records; any other shape throws a cast or
                // index error, which the catch below logs.
                response = (SoapObject)envelope.getResponse();

                int count=response.getPropertyCount();
                SoapObject soapObject1=(SoapObject)response.getProperty(1);
                SoapObject soapObject2=(SoapObject)soapObject1.getProperty(0);
                int count1=soapObject2.getPropertyCount();
                SoapObject soapObject3=(SoapObject)soapObject2.getProperty(0);
                SoapObject soapObject4=(SoapObject)soapObject2.getProperty(0);

                for (int i=0;i<count1;i++)
                {
                    SoapObject object=(SoapObject)soapObject2.getProperty(i);


                    // This is the same duplicate check as the JSON path, so whichever fetch stores
                    // an advisory id first wins and the other skips it.
                    if (dbHelper.findCropAdvIdById(Integer.parseInt(object.getProperty("CropAdvId").toString()))>0){



                    }
                    else {
                        YojanaData s = new YojanaData();
                        System.out.println("*******Alex doe2 : "+object);
                        // The field mapping matches the JSON path, so rows from either source look
                        // the same to the adapter.
                        s.date =currentDate;
                        s.cropId=object.getProperty("CropId").toString();
                        s.cropName=object.getProperty("cropname").toString();
                        s.createdOn=object.getProperty("CreatedOn").toString();
                        s.cropAdvisoryDesc =object.getProperty("CropAdvisoryDesc").toString();
                        s.cropAdvId=object.getProperty("CropAdvId").toString();
                        s.column1=object.getProperty("Column1").toString();
                        dbHelper.insertCrop(s);
                        System.out.println("COLUNM DATA i***********************"+s.toString());
                        System.out.println("COLUNMDATATTTTTTTTTTTTTT i***********************"+object.getProperty("cropname").toString());
                    }


                    }
                Log.i(logTag, "Result location: " + response);

            } catch (Exception e) {
                Log.e(logTag, ""+e.toString());
            }

        }

    }
    /**
     * Starts the SOAP fetch and returns at once, without waiting for its rows.
     */
    public void fetchCropAdvisory(){
        try {

            AsyncCallWS task = new AsyncCallWS();
            // Runs callWebService through execute(), so the network call happens on a background
            // thread, and any network error ends in that method's catch.
            task.execute();
            Log.d("call","2");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }
            catch (Exception e2){}
        }
    }


    /**
     * Asks any camera app for a picture under request code 1; if no app can handle the intent, the
     * exception is swallowed and nothing happens.
     */
    private void openCamera(){
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(cameraIntent, 1);
        } catch (ActivityNotFoundException e) {
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);




        Log.d("Alex Text Smith",""+resultCode);

        if (requestCode == 1 ) {
            // Any result other than RESULT_OK, including cancel, only shows the toast.
            if (resultCode==Activity.RESULT_OK){
                // Without an output file, the camera returns only a small preview bitmap in the
                // "data" extra, and that preview is what gets encoded.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG quality 35 keeps the Base64 text, which is sent as a form field, short.
                photo.compress(Bitmap.CompressFormat.JPEG, 35 , stream);
                // Base64.DEFAULT inserts line breaks into the output, and those breaks are part of
                // the string that is stored and sent.
                photoPath = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

                photoView.setImageBitmap(photo);
                preferences.setPhotoUri(photoPath);
            }
            else {
                Toast.makeText(getActivity(), "Please Take Photo", Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == 99){
            if (resultCode == Activity.RESULT_OK && data!=null) {
                Uri selectedImage = data.getData();

                // Asks the media provider for the file path behind the picked content URI.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String picturePath = null;
                try {
                    // If the provider returns no row or no path column, the exception is printed
                    // and picturePath stays null; the cursor is closed either way.
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
                photoView.setImageBitmap(BitmapFactory.decodeFile(picturePath));

                Bitmap OriginaLImage= BitmapFactory.decodeFile(picturePath);
                // When no file path can be decoded, the image is read straight from the content
                // URI; if that fails too, the method returns and the previous photo value stays in
                // place.
                if (OriginaLImage == null) {
                    try {
                        java.io.InputStream in = getActivity().getContentResolver().openInputStream(selectedImage);
                        OriginaLImage = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (java.io.IOException e) {
                        Log.e("Alex", e.toString());
                    }
                    if (OriginaLImage == null) {
                        return;
                    }
                    photoView.setImageBitmap(OriginaLImage);
                }
                // The image is scaled to exactly 600 by 800 whatever its original shape; for
                // example, a 1200 by 900 image becomes 600 by 800.
                Bitmap bmap=   Bitmap.createScaledBitmap(OriginaLImage,600,800,false);
                ByteArrayOutputStream baos=new  ByteArrayOutputStream();
                // Quality 60 is used for gallery images, compared with 35 for camera previews.
                bmap.compress(Bitmap.CompressFormat.JPEG,60,baos);
                byte[] byteArray =baos.toByteArray();
                photoPath= Base64.encodeToString(byteArray, Base64.DEFAULT);
                preferences.setPhotoUri(photoPath);

                Log.d("Alex",photoPath);

            }
        }
    }

    /**
     * Posts the question as form fields to the given URL and passes the reply text, or the
     * exception text, to the callback; a null callback means the result is dropped.
     */
    public void submitFeedback(Context context,String message,final String imei,String photoUri, String uri, final ResponseCallback responseCallback) {

        // The sentinel picks the branch: without a photo, the sentinel itself is sent as both
        // FileName and FILE_PATH.
        if(photoUri.equals("No_Photo.jpg")){
            Ion.with(context)
                    .load(uri)
                    .setBodyParameter("msg",message)
                    .setBodyParameter("imei",imei)
                    .setBodyParameter("adv_id",preferences.getCropId().toString())
                    .setBodyParameter("IsAnimal","0")
                    .setBodyParameter("FileName",photoUri)
                    .setBodyParameter("FILE_PATH",photoUri)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            if (e == null) {
                                if (responseCallback != null)
                                    responseCallback.onSuccess(result);

                            } else {
                                if (responseCallback != null)
                                    responseCallback.onFailure(e.toString());
                            }
                        }
                    });
        }
        else {
            // A photo gets a file name made from the current time in milliseconds followed by
            // ".jpg".
            String fname=String.valueOf(System.currentTimeMillis()+".jpg");

            Ion.with(context)
                    .load(uri)
                    .setBodyParameter("msg",message)
                    .setBodyParameter("imei",imei)
                    .setBodyParameter("adv_id",preferences.getCropId().toString())
                    .setBodyParameter("IsAnimal","0")
                    .setBodyParameter("FileName",fname)
                    .setBodyParameter("FILE_PATH",photoPath)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            if (e == null) {
                                if (responseCallback != null)
                                    responseCallback.onSuccess(result);

                            } else {
                                if (responseCallback != null)
                                    responseCallback.onFailure(e.toString());
                            }
                        }
                    });

        }

    }


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Returns true whenever any active network is reported, without checking whether it is
     * actually connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity(). getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Sends shareText as plain text with an empty subject, letting the user pick the target app
     * from a chooser.
     */
    public void shareCrop() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Posts the crop id as a form field to the given URL and reports the reply text, or the
     * exception text, through the callback; nothing is parsed here.
     */
    public void loadCropDetails(Context context,final String cropId, String uri, final ResponseCallback responseCallback){
        Ion.with(context)
                .load(uri)
                .setBodyParameter("cropid",""+cropId)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e == null) {
                            if (responseCallback != null)
                                responseCallback.onSuccess(result);

                        } else {
                            if (responseCallback != null)
                                responseCallback.onFailure(e.toString());
                        }
                    }
                });
    }
}
