/*
 * Shows advisories for one fixed advisory id ("8") and lets the user send a question, optionally
 * with a photo, through a dialog. onCreateView first posts that id to the server. It stores in
 * DBHelper any returned advisory whose id is not already stored, then fills the RecyclerView from
 * the database rather than from the response. Tapping a row opens a detail dialog and wires that
 * row's share and HTML views. The floating button opens a feedback form; the photo path travels
 * through Sharedpreferances from onActivityResult to sendAdvisoryFeedback.
 */
package com.norravo.krushik.advise;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.feedback.PostFragment;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.news.RecyclerItemClickListener;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are declared in two groups around onCreate; those set in onCreateView, such as prefs,
 * dbHelper and photoView, are read later by click listeners and onActivityResult, so those
 * callbacks depend on onCreateView having run first.
 */
public class PashuFragment extends Fragment
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    MyCustomAdapter listAdapter = null;

    private String param1;
    private String param2;
    private TextView descriptionView;
    private String currentDate;
    /**
     * Shared with MyCustomAdapter, whose checkbox click listener reads and changes this counter
     * through its activity reference.
     */
    int checkedCount = 0;
    String selectedValue = null;
    DBHelper dbHelper;
    View rootView;
    YojanaListAdapterAdvisior yojanaAdapter;
    TextView dateView;
    RecyclerView recyclerView;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PashuFragment.
     */
    public static PashuFragment newInstance (String param1, String param2) {
        // The two strings travel in the arguments Bundle rather than through the constructor, so
        // the fragment can be rebuilt with the empty public constructor and the same values read
        // back in onCreate.
        PashuFragment fragment = new PashuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PashuFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setHasOptionsMenu(true) asks the host to include this fragment in its options menu
        // callbacks; the arguments are read only when a Bundle was set, so both params stay null
        // for a fragment built without newInstance.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Created anew in each onCreateView and used to pass the chosen photo path and the user value
     * between the picker result and the send request.
     */
    Sharedpreferances prefs;
    ImageView shareView;
    String phoneNumber;
    String userData;
    String userName;
    String userId;
    /**
     * Filled from dbHelper.countCropLinksFor8() only when the network check passes; otherwise it
     * keeps its previous value, zero on first use.
     */
    int cropCount;
    /**
     * Built by the row's share icon listener just before shareText() is called, which reads it as
     * the share body.
     */
    String shareText;
    /**
     * Holds the open feedback form so the send callback and the dialog's first button can dismiss
     * it later.
     */
    NiftyDialogBuilder feedbackDialog;
    /**
     * Set when the feedback form opens; onActivityResult puts the taken or picked picture here, so
     * a result that arrives before the form has been opened has no view to show it.
     */
    ImageView photoView;
    /**
     * Builds the view, resets the photo marker, starts the advisory download when a network is
     * present, and wires the row clicks, the camera and the feedback button before returning the
     * inflated layout.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_pashu, container, false);
        prefs = new Sharedpreferances(getActivity());
        // "No_Photo.jpg" marks that no photo is attached. It is reset on every view creation, so a
        // photo picked on an earlier visit is not sent. sendAdvisoryFeedback branches on this
        // exact string, and a successful send resets it too.
        prefs.setPhotoUri("No_Photo.jpg");
        Log.d("Anand", "Anand : " + prefs.getCropId());
        dateView = (TextView) rootView.findViewById(R.id.tv_date_pashu);
        com.google.android.material.floatingactionbutton.FloatingActionButton fab = (com.google.android.material.floatingactionbutton.FloatingActionButton) rootView.findViewById(R.id.fab_pashu);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_contactlist_pashu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each list item runs grid_item_anim; the 0.5f delay starts each child half an animation
        // length after the one before, giving a staggered entry.
        Animation anim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_anim);
        AnimationSet aniset = new AnimationSet(true);
        aniset.addAnimation(anim1);
        LayoutAnimationController contacts = new LayoutAnimationController(aniset, 0.5f);
        recyclerView.setLayoutAnimation(contacts);
        long date = System.currentTimeMillis();
        // The pattern gives an abbreviated month, two-digit day, four-digit year and 12-hour time
        // with an AM/PM marker; the same string is shown in dateView and kept in currentDate for
        // every row inserted during this view's life.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm a");
        String dateString = sdf.format(date);
        currentDate =sdf.format(date);
        dateView.setText(dateString);

        // With no active network only a toast is shown: no request is made, dbHelper is not
        // assigned here and no adapter is set, so the list stays empty.
        if(!isNetworkAvailable()){
            Toast.makeText(getActivity(), "You not connected to internet. Please activate internet and try again.", Toast.LENGTH_LONG).show();
        } else {
            // The request is asynchronous, so dbHelper, assigned a few lines below on the same
            // thread, is already set by the time onSuccess runs.
            fetchCropData(getActivity(), "8", getResources().getString(R.string.url1) + "/" + "getCropAdvisory2", new ResponseCallback() {
                @Override
                public void onSuccess(String results) {
                    try {
                        JSONArray array = new JSONArray(results);
                        JSONObject jsonObject;
                        for (int i = 0; i < array.length(); i++) {
                            jsonObject = array.getJSONObject(i);
                            // CropAdvId is the de-duplication key: findCropAdvIdById returning
                            // zero or less means it is not stored yet, so only new advisories are
                            // inserted and a repeated download adds no duplicate rows.
                            int crop_adv_id = Integer.parseInt(jsonObject.getString("CropAdvId").toString());
                            int cropId = dbHelper.findCropAdvIdById(crop_adv_id);
                            if (cropId <= 0) {
                                YojanaData yojanaData = new YojanaData();
                                // date is the moment this view was created, not the server time;
                                // CreatedOn is kept separately in createdOn.
                                yojanaData.date = currentDate;
                                yojanaData.cropId = jsonObject.getString("CropId").toString();
                                yojanaData.cropName = jsonObject.getString("cropname").toString();
                                yojanaData.createdOn = jsonObject.getString("CreatedOn").toString();
                                yojanaData.cropAdvisoryDesc = jsonObject.getString("CropAdvisoryDesc").toString();
                                yojanaData.cropAdvId = jsonObject.getString("CropAdvId").toString();
                                yojanaData.column1 = jsonObject.getString("Column1").toString();
                                dbHelper.insertCrop(yojanaData);
                            }
                        }
                        // The reply can arrive after the fragment has left its activity; returning
                        // here avoids building an adapter with no context, while the rows just
                        // inserted stay in the database.
                        if (getActivity() == null) {
                            return;
                        }
                        // The adapter is loaded from getCropsFor8(), so it lists every stored
                        // advisory for this id, including ones saved on earlier visits, not only
                        // those in this response.
                        yojanaAdapter = new YojanaListAdapterAdvisior(getActivity().getApplicationContext(), dbHelper.getCropsFor8());
                        yojanaAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(yojanaAdapter);


                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed reply leaves the list without an adapter; the toast is
                        // skipped when the fragment is already detached.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Unable to load advisories. Please try again.",
                                    Toast.LENGTH_LONG).show();
                    }
                }

                // A network or server error is ignored here, so the list simply stays empty with
                // no message.
                @Override
                public void onFailure(String errorMessage) {

                }
            });
            // Fetched through getInstance with the application context so the helper does not hold
            // on to the activity.
            dbHelper = DBHelper.getInstance(getActivity().getApplicationContext());
            cropCount = dbHelper.countCropLinksFor8();
            System.out.println("length of Crop Master" + cropCount);
        }
        // Each tap reads the values that the adapter put into the tapped row's hidden and visible
        // TextViews and builds the dialogs from them, so it needs no index into the adapter's
        // data.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                TextView textCropId=(TextView)view.findViewById(R.id.tv_CropID);
                TextView textCropData=(TextView) view.findViewById(R.id.tv_CropData);
                TextView textCropDate=(TextView) view.findViewById(R.id.tv_CropDate);
                final String cropId = textCropId.getText().toString();
                TextView urlView = (TextView) view.findViewById(R.id.url);
                final Dialog dialog=new Dialog(getActivity());
                dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cropescription);
                ImageView croppic = (ImageView)dialog. findViewById(R.id.imv_croppic);
                // The row's url TextView text is used as the image address; Picasso loads it
                // asynchronously into the dialog's picture.
                Picasso.with(getActivity()).load(urlView.getText().toString()).into(croppic);
                descriptionView = (TextView) dialog.findViewById(R.id.tv_cropDescription);

                final TextView titleView = (TextView) dialog.findViewById(R.id.tv_croptitle);

                // dbHelper is fetched again here because the network branch may have skipped
                // assigning it.
                dbHelper= DBHelper.getInstance(getActivity().getApplicationContext());
                String phoneNo=prefs.getCropId();
                phoneNumber = cropId;
                // The lookup result is expected to hold at least two "@"-separated parts; part 0
                // goes to userId and part 1 to userName, and neither is shown in this dialog.
                userData = dbHelper.getCropAdvisory(phoneNumber);
                String[] userDataArray = userData.split("@");
                userId = userDataArray[0];
                userName = userDataArray[1];
                // The tv_CropDate text becomes the dialog title and the tv_CropData text becomes
                // the description.
                titleView.setText(textCropDate.getText().toString());
                descriptionView.setText(textCropData.getText().toString());
                dialog.show();
                final TextView cropData= (TextView) view.findViewById(R.id.tv_CropData);
                // The share and HTML listeners are attached to the tapped row only when it is
                // tapped, so a row's share icon and text start responding after the row's first
                // tap.
                shareView = (ImageView) view.findViewById(R.id.imv_share);
                shareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared text is the row date line, the row text, then a store page
                        // address, each on its own line.
                        shareText =  textCropDate.getText().toString() + "\n"+textCropData.getText().toString()+ "\n"+"https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en" ;
                        shareText();
                    }
                });

                cropData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The title becomes bold page heading and the row text is placed inside a
                        // justified paragraph; the closing tag appended to subTitle ends that
                        // paragraph before the div closes.
                        String titleData = "";
                        String title = titleData + textCropDate.getText().toString();
                        String subTitle = textCropData.getText().toString()+"    </p>";
                        CommanDialog cd=new CommanDialog(getActivity());
                        cd.showHtmlData("<!doctype html><html lang=\"en\"><head>    <meta charset=\"utf-8\">    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">    <style>    body{/* Permalink - use to edit and share this gradient: http://colorzilla.com/gradient-editor/#ffffff+0,ffffff+100&1+0,0+100;White+to+Transparent */background: -moz-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%, rgba(255,255,255,0) 100%); /* FF3.6-15 */background: -webkit-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* Chrome10-25,Safari5.1-6 */background: radial-gradient(ellipse at center, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* W3C, IE10+, FF16+, Chrome26+, Opera12+, Safari7+ */filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#ffffff', endColorstr='#00ffffff',GradientType=1 ); /* IE6-9 fallback on horizontal gradient */    }div{padding:0dp;}    </style></head><body><strong>"+title+"</strong><br><br><hr><div>    <p style=\"text-align: justify\">"+subTitle+"</div></body></html>");
                    }
                });
            }
        }));



        File imageroot = null;
        // The KrushikApp folder is created only when write permission is already granted;
        // otherwise imageroot stays null and that null is what the camera builder receives as its
        // save folder.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            imageroot = new File(Environment.getExternalStorageDirectory(), "KrushikApp");
            imageroot.mkdirs();
        }
        // Built once per view and captured as a final copy so the photo chooser's item listener
        // can start it later.
        MaterialCamera materialCamera = new MaterialCamera(this)
                .saveDir(imageroot)

                .showPortraitWarning(true)
                .allowRetry(true)
                .defaultToFrontFacing(false);


        //setup views
        final MaterialCamera finalMaterialCamera = materialCamera;
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first builder is replaced on the next line by the one from
                // createTitledLayoutDialog, and that second dialog is the one whose views are
                // looked up.
                feedbackDialog = new NiftyDialogBuilder(getActivity());
                final CommanDialog cd = new CommanDialog(getActivity());
                feedbackDialog = cd.createTitledLayoutDialog(R.layout.fragment_post_feedback, "पशु संवर्धन");
                // Opening the form clears any earlier photo, so a picture is attached only if
                // chosen while this form is open.
                prefs.setPhotoUri("No_Photo.jpg");
                Button photoButton = (Button) feedbackDialog.findViewById(R.id.buttonPhoto);
                Button sendButton = (Button) feedbackDialog.findViewById(R.id.send);
                final EditText box = (EditText) feedbackDialog.findViewById(R.id.box);
                photoView = (ImageView) feedbackDialog.findViewById(R.id.ivAKDLPhoto);
                feedbackDialog.setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        feedbackDialog.dismiss();
                    }
                });
                // Opens a small chooser dialog each time; the result arrives later in
                // onActivityResult under the request code used here.
                photoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.photodialog);

                        Button close = (Button) dialog.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.hide();
                            }
                        });

                        ListView lv = (ListView) dialog.findViewById(R.id.listview);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            // argument position gives the index of item which is clicked
                            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                // Item 0 starts a still-photo camera capture with request code
                                // 6969, item 1 starts a gallery pick with request code 99; any
                                // other item does nothing.
                                if (position == 0) {
                                    finalMaterialCamera.stillShot();
                                    finalMaterialCamera.start(6969);
                                    dialog.hide();
                                } else if (position == 1) {
                                    Intent intent = new Intent(
                                            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 99);
                                    dialog.hide();
                                }
                            }
                        });

                        dialog.show();

                    }
                });

                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty question box makes the send button do nothing, with no message.
                        if (!box.getText().toString().isEmpty()) {
                            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            final ProgressDialog dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("कृपया प्रतीक्षा करा...");
                            dialog.show();

                            // The photo value is either the marker or a file path set by
                            // onActivityResult; sendAdvisoryFeedback chooses how to send from it.
                            sendAdvisoryFeedback(getActivity(), box.getText().toString(), prefs.getUserForTra().toString(), prefs.getPhotoUri().toString(), getResources().getString(R.string.url1) + "/" + "insertAdvisopryFeedback", new ResponseCallback() {
                                @Override
                                public void onSuccess(String results) {
                                    // The progress dialog is dismissed in both outcomes, so it
                                    // never stays on screen once the request completes.
                                    dialog.dismiss();
                                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                    alertDialog.setMessage("आपला प्रश्न सादर झाला आहे...");
                                    alertDialog.setNegativeButton("ठिक", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Clearing the marker only after the user confirms
                                            // means a second send from a reopened form starts
                                            // without the old photo.
                                            prefs.setPhotoUri("No_Photo.jpg");
                                            feedbackDialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    dialog.dismiss();
                                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                    // Failure shows that the question was not submitted, with
                                    // the error text appended. The form and photo are kept so
                                    // the user can try again.
                                    alertDialog.setMessage("आपला प्रश्न सादर झाला नाही... "+ errorMessage);
                                    alertDialog.setNegativeButton("ठिक", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    alertDialog.show();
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
     * Handles both photo sources started from the feedback form: 6969 for the camera and 99 for
     * the gallery; each successful branch shows the picture in photoView and stores its path for
     * sendAdvisoryFeedback.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Anand Text Kukud", "" + resultCode);
        if (requestCode == 6969) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera returns a file Uri, so its path is used directly as a file path for
                // decoding, EXIF reading and rewriting.
                File file = new File(data.getData().getPath());
                Bitmap bitmap1 = BitmapFactory.decodeFile(file.getAbsolutePath());

                try {

                    ExifInterface exif = new ExifInterface(file.getAbsolutePath());

                    // EXIF orientation values 6, 3 and 8 mean the picture is stored turned by 90,
                    // 180 and 270 degrees; the matrix applies that rotation, and any other value
                    // leaves the matrix as identity, for example 1 keeps the bitmap as it is.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    Log.d("EXIF", "Exif: " + orientation);

                    Matrix matrix = new Matrix();

                    if (orientation == 6) {

                        matrix.postRotate(90);

                    }

                    else if (orientation == 3) {

                        matrix.postRotate(180);

                    }

                    else if (orientation == 8) {

                        matrix.postRotate(270);

                    }

                    // The last argument asks for filtering during the rotation; with an identity
                    // matrix the copy has the same size and content.
                    bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true); // rotating bitmap

                    ByteArrayOutputStream bs = new ByteArrayOutputStream();


                    // Quality 20 on the 0 to 100 JPEG scale shrinks the file before it is Base64
                    // encoded for upload, at a visible cost in detail.
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 20, bs);


                    // The compressed bytes overwrite the same file the camera wrote, so the stored
                    // path now points at the rotated, smaller image; createNewFile does nothing
                    // when the file already exists.
                    File file1 = new File(data.getData().getPath());

                    FileOutputStream fo = null;

                    try {

                        file1.createNewFile();

                        fo = new FileOutputStream(file1);

                        fo.write(bs.toByteArray());

                        fo.close();

                    } catch (FileNotFoundException e) {

                        e.printStackTrace();

                    } catch (IOException e) {

                        e.printStackTrace();

                    } finally {

                        // The stream is closed again here in case write failed before the close
                        // inside the try; a second close of a closed stream has no effect.
                        if (fo != null) {
                            try {
                                fo.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                } catch (Exception e) {

                }

                // Any exception in the rotation block is caught with no action, so this shows
                // whichever bitmap was last assigned, and the path is saved either way.
                photoView.setImageBitmap(bitmap1);
                prefs.setPhotoUri(file.getAbsolutePath());
            } else {
                // A cancelled camera only shows a toast; the stored photo value is left unchanged.
                Toast.makeText(getActivity(), "Please Take Photo", Toast.LENGTH_SHORT).show();
            }
        } else if(requestCode == 99) {
            // A cancelled pick or missing data is skipped silently.
            if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedImageUri = data.getData();

                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // The gallery returns a content Uri, so the MediaStore DATA column is queried to
                // get a plain file path that decodeFile and the upload can read.
                Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    photoView.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                    prefs.setPhotoUri(picturePath);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Unable to read the selected photo.", Toast.LENGTH_SHORT).show();
                } finally {
                    // The cursor is closed whether reading the path worked or not.
                    cursor.close();
                }
            }
        }
    }
    /**
     * Posts the question to newUrl with the user value as imei, the fixed ids adv_id 8 and
     * IsAnimal 1, and either no file or a Base64 file; the Ion reply is passed to responseCallback
     * as onFailure with the exception text or onSuccess with the body, and a null callback is
     * allowed.
     */
    public void sendAdvisoryFeedback(final Context context, String msg, String ImeinNo, String filepath, String newUrl, final ResponseCallback responseCallback) {

        // "No_Photo.jpg" means no picture was attached
        if (filepath.equals("No_Photo.jpg")) {
            // With no photo, the marker string itself is sent as both FileName and FILE_PATH.
            Ion.with(context)
                    .load(newUrl)
                    .setBodyParameter("msg", msg)
                    .setBodyParameter("imei", ImeinNo)
                    .setBodyParameter("adv_id", "8")
                    .setBodyParameter("IsAnimal", "1")
                    .setBodyParameter("FileName", filepath)
                    .setBodyParameter("FILE_PATH", filepath)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            // Ion gives either an exception or a result; the return keeps a failed
                            // request from also reporting success.
                            if (e != null) {
                                if (responseCallback != null)
                                    responseCallback.onFailure(e.toString());
                                return;
                            }
                            if (responseCallback != null)
                                responseCallback.onSuccess(result);
                        }
                    });

        } else {

            File file = new File(filepath);
            // The Base64 text of the whole file is sent as a form field, so the request grows with
            // the picture size.
            String encodedFile = PostFragment.encodeFileToBase64(filepath.toString());
            // The file name is everything after the last slash: "/storage/KrushikApp/a.jpg" gives
            // "a.jpg"; a path with no slash gives index -1 + 1 = 0, so the whole string is used.
            String file_name = filepath.substring(filepath.lastIndexOf("/") + 1);

            Ion.with(context)
                    .load(newUrl)
                    .setBodyParameter("msg", msg)
                    .setBodyParameter("imei", ImeinNo)
                    .setBodyParameter("adv_id", "8")
                    .setBodyParameter("IsAnimal", "1")
                    .setBodyParameter("FileName", file_name)
                    .setBodyParameter("FILE_PATH", encodedFile)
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
    }


    /**
     * Sends the text last built from a tapped row; the system chooser lets the user pick the
     * target app, with an empty subject.
     */
    public void shareText() {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");

        share.putExtra(Intent.EXTRA_SUBJECT,
                "");

        share.putExtra(Intent.EXTRA_TEXT, shareText);

        startActivity(Intent.createChooser(share, "Share via"));

    }



    /**
     * Returns true whenever an active network exists, without checking that it is connected; a
     * null value from getActiveNetworkInfo means no network and returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
    /**
     * A checkbox list adapter using the ViewHolder pattern: rows are inflated once and reused, and
     * each CheckBox carries its item in its tag so the click listener can find it.
     */
    private class MyCustomAdapter extends ArrayAdapter<Country> {

        private ArrayList<Country> countries;
        PashuFragment activity;

        /**
         * Passes a null context and resource id 0 to ArrayAdapter; countries and activity are
         * never assigned in the code here.
         */
        protected MyCustomAdapter() {
            super(null, 0);
        }

        private class ViewHolder {
            TextView codeText;
            CheckBox checkBox;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            Log.v("ConvertView", String.valueOf(position));

            // A new row is inflated and its holder and listeners attached only once; a recycled
            // row reuses the holder stored in its tag.
            if (convertView == null)
            {
                LayoutInflater vi = (LayoutInflater)activity.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.country_info, null);

                holder = new ViewHolder();
                holder.codeText = (TextView) convertView.findViewById(R.id.code);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                    }
                });


                // The item is read from the checkbox tag, which getView sets on every bind, so a
                // recycled row always acts on the item currently shown.
                holder.checkBox.setOnClickListener( new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v ;
                        Country country = (Country) cb.getTag();
                        int countInt=2;
                        if(countInt >= activity.checkedCount) {
                            country.setSelected(cb.isChecked());
                            System.out.println("count1ssss"+ activity.checkedCount);

                        }
                        else if(countInt <= activity.checkedCount) {
                            cb.setChecked(false);
                        }

                        if(countInt <= activity.checkedCount)
                        {
                            activity.checkedCount = activity.checkedCount - 1;

                        }
                        else
                        {
                            activity.checkedCount = activity.checkedCount + 1;

                        }
                    }
                });
            }
            else
            {
                // Reusing the holder skips findViewById on recycled rows.
                holder = (ViewHolder) convertView.getTag();
            }

            // Every bind rewrites text, label, checked state and tag so no value from the row's
            // earlier item remains.
            Country country = countries.get(position);
            holder.codeText.setText(" (" +  country.getCode() + ")");
            holder.checkBox.setText(country.getName());
            holder.checkBox.setChecked(country.isSelected());
            holder.checkBox.setTag(country);

            return convertView;

        }

    }
    /**
     * Posts cropId as the cropid form field to cropUrl and returns the reply as a string; a
     * failure reports the exception text through onFailure, a success passes the body to
     * onSuccess, and a null callback is allowed.
     */
    public void  fetchCropData(Context context, String cropId, String cropUrl, final ResponseCallback responseCallback){
        Ion.with(context).load(cropUrl).setBodyParameter("cropid", ""+cropId).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                // The return stops a failed request from also reaching onSuccess.
                if (e != null) {
                    if (responseCallback != null) responseCallback.onFailure(e.toString());
                    return;
                }
                if (responseCallback != null) responseCallback.onSuccess(result);
            }
        });
    }


}
