/*
 * Shows crop advisories for the fixed crop id 7 and lets the user send feedback with an optional
 * photo. On view creation it posts that id to the getCropAdvisory2 endpoint through fetchAdvisory,
 * stores each advisory whose CropAdvId is not yet in DBHelper, and lists everything stored for the
 * crop in a RecyclerView. Tapping a row opens a detail dialog and wires a share action and an HTML
 * view. The floating button opens a feedback dialog; a picked photo comes back through
 * onActivityResult, which saves its path in Sharedpreferances, and submitFeedback later reads that
 * path, treating "No_Photo.jpg" as no photo. Results arrive asynchronously on ResponseCallback, so
 * the fragment may already be detached.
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
import android.text.TextUtils;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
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

public class KukutFragment extends Fragment {
    /**
     * Request code for the gallery picker; onActivityResult matches it to take the content-query
     * branch.
     */
    private final static int GALLERY_REQUEST_CODE = 99;
    /**
     * Request code for the camera result. The camera is started with the literal 6969, so the two
     * must stay equal or the photo branch in onActivityResult never runs.
     */
    private final static int PHOTO_REQUEST_CODE = 6969;
    Sharedpreferances prefs;
    String shareText;
    private String formattedDate;
    RecyclerView contactListView;
    View rootView;
    DBHelper dbHelper;
    NiftyDialogBuilder feedbackDialog;
    ImageView photoImageView, shareButton;
    TextView dateView, cropTitleView;
    private TextView cropDescriptionView;
    /**
     * Read and changed by MyCustomAdapter's checkbox handler through its fragment field.
     */
    int checkedCount = 0;
    String photoPath = null;
    MyCustomAdapter countryAdapter = null;
    int cropCount;
    private String firstParam;
    private String secondParam;
    /**
     * Filled on each row tap from the database record for the tapped crop id, which is split at
     * '@' into recordFirst and recordSecond.
     */
    String savedRecord, savedKey, recordFirst, recordSecond;
    Button changeCropButton;


    /**
     * Stores both strings in the argument bundle under "param1" and "param2", so they survive
     * recreation and are read back in onCreate.
     */
    public static KukutFragment newInstance(String param1, String param2) {
        KukutFragment fragment = new KukutFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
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
        // Arguments are absent when the fragment is created without newInstance; the two params
        // then stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_kukut, container, false);
        prefs = new Sharedpreferances(getActivity());
        // Resets the stored photo path to the "No_Photo.jpg" marker so a photo from an earlier
        // visit is not sent with new feedback; submitFeedback compares against this exact string.
        prefs.setPhotoUri("No_Photo.jpg");
        changeCropButton = (Button) rootView.findViewById(R.id.btn_change_crop);
        dateView = (TextView) rootView.findViewById(R.id.tv_date_kukut);
        FloatingActionButton feedBackButton = (FloatingActionButton) rootView.findViewById(R.id.fab_kukut);
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm a");
        String dateString = sdf.format(date);
        // Kept as a field because the async success callback stamps each newly inserted advisory
        // with this time, in the form month abbreviation, day, year and 12-hour time with AM/PM.
        formattedDate = sdf.format(date);
        dateView.setText(dateString);
        dbHelper = DBHelper.getInstance(getActivity().getApplicationContext());
        cropCount = dbHelper.countCropLinksFor7();
        System.out.println("length of Crop Master" + cropCount);
        contactListView = (RecyclerView) rootView.findViewById(R.id.rv_contactlist_kukut);
        contactListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_anim);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(anim);
        // The 0.5 delay starts each row's animation halfway through the previous row's, so rows
        // animate in a stagger.
        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        contactListView.setLayoutAnimation(controller);
        // Without an active network no request is sent and the list stays empty; the tap and
        // feedback wiring below still runs.
        if (hasInternet() == false) {
            Toast.makeText(getActivity(), "You not connected to internet. Please activate internet and try again.",
                    Toast.LENGTH_LONG).show();
        } else {
            // The cropid sent here is "7", and the database reads below are the For7 methods, so
            // changing the crop means changing both.
            fetchAdvisory(getActivity(), "7", getResources().getString(R.string.url1) + "/getCropAdvisory2", new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    // If the fragment was detached before the response arrived, getActivity() is
                    // null and toasts or adapters would fail, so the result is dropped and nothing
                    // is stored.
                    if (getActivity() == null) {
                        return;
                    }
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            // A result of 0 or less means this advisory is not stored yet, so
                            // repeated loads do not duplicate rows. A non-numeric CropAdvId throws
                            // NumberFormatException, which the JSONException handler below does
                            // not catch.
                            int cropAdvId = dbHelper.findCropAdvIdById(Integer.parseInt(obj.getString("CropAdvId").toString()));
                            // only advisories not stored yet are inserted
                            if (cropAdvId <= 0) {
                                YojanaData data = new YojanaData();
                                data.date = formattedDate;
                                data.cropId = obj.getString("CropId").toString();
                                data.cropName = obj.getString("cropname").toString();
                                data.createdOn = obj.getString("CreatedOn").toString();
                                data.cropAdvisoryDesc = obj.getString("CropAdvisoryDesc").toString();
                                data.cropAdvId = obj.getString("CropAdvId").toString();
                                data.column1 = obj.getString("Column1").toString();

                                dbHelper.insertCrop(data);
                            }

                        }
                        // Built from everything stored for the crop, not only this response, so
                        // advisories saved earlier still show.
                        YojanaListAdapterAdvisior adapter =
                                new YojanaListAdapterAdvisior(getActivity().getApplicationContext(), dbHelper.getCropsFor7());
                        contactListView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                        adapter.notifyDataSetChanged();
                        contactListView.setAdapter(adapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Unable to load advisories. Please try again.",
                                Toast.LENGTH_LONG).show();
                    }
                }

                // Network errors are ignored, so the list stays empty with no message.
                @Override
                public void onFailure(String error) {

                }
            });
        }


        contactListView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView cropId= (TextView) view.findViewById(R.id.tv_CropID);
                final TextView cropAdvisoryDesc= (TextView) view.findViewById(R.id.tv_CropData);
                final TextView cropAdvisoryDate= (TextView) view.findViewById(R.id.tv_CropDate);
                final TextView url = (TextView) view.findViewById(R.id.url);
                final TextView cropDataView = (TextView) view.findViewById(R.id.tv_CropData);
                // The share listener goes on the tapped row's icon, so sharing works only after
                // that row has been tapped once; shareText carries the row's date and text to
                // shareCropInfo.
                shareButton = (ImageView) view.findViewById(R.id.imv_share);
                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareText = cropAdvisoryDate.getText().toString() + "\n"
                                + cropAdvisoryDesc.getText().toString() +
                                "\nhttps://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                        shareCropInfo();
                    }
                });
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cropescription);
                final ImageView imgCrop = (ImageView) dialog.findViewById(R.id.imv_croppic);
                // Picasso loads the row's url text into the dialog image asynchronously.
                Picasso.with(getActivity()).load(url.getText().toString()).into(imgCrop);
                cropDescriptionView = (TextView) dialog.findViewById(R.id.tv_cropDescription);
                cropTitleView = (TextView) dialog.findViewById(R.id.tv_croptitle);
                dbHelper = DBHelper.getInstance(getActivity().getApplicationContext());
                prefs.getCropId();
                savedKey = cropId.getText().toString();
                // The record must contain '@'; without it parts has length 1 and parts[1] throws.
                savedRecord = dbHelper.getCropAdvisory(savedKey);

                String[] parts = savedRecord.split("@");
                recordFirst = parts[0];
                recordSecond = parts[1];
                cropTitleView.setText(cropAdvisoryDate.getText().toString());
                cropDescriptionView.setText(cropAdvisoryDesc.getText().toString());
                dialog.show();

                // A further tap on the row's description opens an HTML page of the same date and
                // text.
                cropDataView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // htmlEncode escapes characters such as <, > and & so the advisory text
                        // shows literally instead of being read as markup.
                        String date = "" + TextUtils.htmlEncode(cropAdvisoryDate.getText().toString());
                        String description = TextUtils.htmlEncode(cropAdvisoryDesc.getText().toString()) + "    </p>";
                        final CommanDialog mCommanDialog = new CommanDialog(getActivity());
                        String data="<!doctype html><html lang=\"en\"><head>    <meta charset=\"utf-8\">    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">    <style>    body{/* Permalink - use to edit and share this gradient: http://colorzilla.com/gradient-editor/#ffffff+0,ffffff+100&1+0,0+100;White+to+Transparent */background: -moz-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%, rgba(255,255,255,0) 100%); /* FF3.6-15 */background: -webkit-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* Chrome10-25,Safari5.1-6 */background: radial-gradient(ellipse at center, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* W3C, IE10+, FF16+, Chrome26+, Opera12+, Safari7+ */filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#ffffff', endColorstr='#00ffffff',GradientType=1 ); /* IE6-9 fallback on horizontal gradient */    }div{padding:0dp;}    </style></head><body><strong>"+date+"</strong><br><br><hr><div>"+"    <p style=\"text-align: justify\">"+description+"</div></body></html>";
                        mCommanDialog.showHtmlData(data);
                    }
                });
            }
        }));

        // Stays null when storage-write permission is not granted, and the camera then gets null
        // as its save directory.
        File saveDir = null;

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            saveDir = new File(Environment.getExternalStorageDirectory(), "KrushikApp");
            saveDir.mkdirs();
        }
        // Built once per view and captured by the photo list handler; passing this fragment routes
        // camera results to onActivityResult here.
        final MaterialCamera camera = new MaterialCamera(this)
                .saveDir(saveDir)
                .showPortraitWarning(true)
                .allowRetry(true)
                .defaultToFrontFacing(false);

        feedBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackDialog = new NiftyDialogBuilder(getActivity());
                CommanDialog logOutDialog = new CommanDialog(getActivity());
                // Replaces the builder made on the previous line; the field is what the success
                // handler later dismisses.
                feedbackDialog = logOutDialog.createTitledLayoutDialog(R.layout.fragment_post_feedback, "कुक्कुट पालन");
                // Cleared on each opening so an earlier unsent photo is not attached.
                prefs.setPhotoUri("No_Photo.jpg");
                final Button photoButton = (Button) feedbackDialog.findViewById(R.id.buttonPhoto);
                final Button sendButton = (Button) feedbackDialog.findViewById(R.id.send);
                final EditText editBox = (EditText) feedbackDialog.findViewById(R.id.box);
                photoImageView = (ImageView) feedbackDialog.findViewById(R.id.ivAKDLPhoto);
                feedbackDialog.setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        feedbackDialog.dismiss();
                    }
                });
                photoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog photoDialog = new Dialog(getActivity());
                        photoDialog.setContentView(R.layout.photodialog);
                        final Button closeBtn = (Button) photoDialog.findViewById(R.id.close);
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photoDialog.hide();
                            }
                        });
                        final ListView listView = (ListView) photoDialog.findViewById(R.id.listview);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Row 0 starts the camera, row 1 the gallery picker, other
                                // positions do nothing; both launches hide the choice dialog.
                                if (position == 0) {
                                    camera.stillShot();
                                    camera.start(6969);
                                    photoDialog.hide();
                                } else if (position == 1) {
                                    Intent i = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(i, GALLERY_REQUEST_CODE);
                                    photoDialog.hide();
                                }
                            }
                        });
                        photoDialog.show();
                    }
                });
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text sends nothing and shows no message.
                        if (!editBox.getText().toString().isEmpty()) {
                            TelephonyManager telephonyManager = (TelephonyManager)
                                    getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            final ProgressDialog progressDlg = new ProgressDialog(getActivity());
                            progressDlg.setMessage("कृपया प्रतीक्षा करा...");
                            progressDlg.show();
                            // Sends the text, the getUserForTra value as imei and the stored photo
                            // path, which is "No_Photo.jpg" unless onActivityResult stored a
                            // picked photo.
                            submitFeedback(getActivity(), editBox.getText().toString(), prefs.getUserForTra().toString(), prefs.getPhotoUri().toString(), getResources().getString(R.string.url1) + "/insertAdvisopryFeedback", new ResponseCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    progressDlg.dismiss();
                                    AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                                    adb.setMessage("आपला प्रश्न सादर झाला आहे...");
                                    // Only after the user confirms is the photo path reset and the
                                    // feedback dialog closed.
                                    adb.setNegativeButton("ठिक", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            prefs.setPhotoUri("No_Photo.jpg");
                                            feedbackDialog.dismiss();
                                        }
                                    });
                                    adb.show();
                                }

                                @Override
                                public void onFailure(String error) {
                                    // On failure the feedback dialog stays open with its text and
                                    // photo, so send can be pressed again.
                                    progressDlg.dismiss();
                                    Toast.makeText(getActivity(), "Unable to send. Please try again.",
                                            Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            }
        });

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Dev Text Kukud", "" + resultCode);
        if (requestCode == PHOTO_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera result's Uri path is used directly as a file on disk.
                File file = new File(data.getData().getPath());
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                try {
                    ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                    // Orientation defaults to 1 (normal) when the tag is absent. EXIF values 6, 3
                    // and 8 mark an image stored rotated, and the matrix turns it upright by 90,
                    // 180 or 270 degrees; a portrait shot tagged 6 becomes upright after
                    // postRotate(90).
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

                    Log.d("EXIF", "Exif: " + orientation);
                    Matrix matrix = new Matrix();
                    if (orientation == 6) {
                        matrix.postRotate(90);
                    } else if (orientation == 3) {
                        matrix.postRotate(180);
                    } else if (orientation == 8) {
                        matrix.postRotate(270);
                    }
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Quality 20 of 100 recompresses strongly, which shrinks the later base64
                    // upload.
                    bm.compress(Bitmap.CompressFormat.JPEG, 20, bytes);

                    // Writes over the same file, so the path stored below points at the rotated,
                    // compressed image.
                    File f = new File(data.getData().getPath());
                    FileOutputStream fo = null;
                    try {
                        f.createNewFile();
                        //write the bytes in file
                        fo = new FileOutputStream(f);
                        fo.write(bytes.toByteArray());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closed here so that a failed write does not leak the stream.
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
                photoImageView.setImageBitmap(bm);
                // This path is what submitFeedback will encode and upload.
                prefs.setPhotoUri(file.getAbsolutePath());
            } else {
                Toast.makeText(getActivity(), "Please Take Photo", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    // The gallery returns a content Uri; the MediaStore DATA column gives a file
                    // path that can be decoded now and read again at upload.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String filePath = cursor.getString(columnIndex);
                        photoImageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        prefs.setPhotoUri(filePath);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Unable to read the selected photo.", Toast.LENGTH_SHORT).show();
                    } finally {
                        cursor.close();
                    }
                }
            }
        }

    }

    /**
     * Both branches post the same fields with adv_id "7" and IsAnimal "1" and differ only in the
     * file fields. With the marker, FileName and FILE_PATH both carry "No_Photo.jpg"; otherwise
     * FileName is the text after the last '/', so "/sdcard/KrushikApp/a.jpg" gives "a.jpg", and
     * FILE_PATH carries the file content as base64.
     */
    public void submitFeedback(Context context, String message, String imei, String filePath, String url, final ResponseCallback responseCallback) {
        if (filePath.equals("No_Photo.jpg")) {
            Ion.with(context)
                    .load(url)
                    .setBodyParameter("msg", message)
                    .setBodyParameter("imei", imei)
                    .setBodyParameter("adv_id", "7")
                    .setBodyParameter("IsAnimal", "1")
                    .setBodyParameter("FileName", filePath)
                    .setBodyParameter("FILE_PATH", filePath)
                    .asString().setCallback(new FutureCallback<String>() {
                @Override
                public void onCompleted(Exception e, String result) {
                    // Ion reports either an exception or a result: errors go to onFailure as text,
                    // results to onSuccess, and a null callback drops both.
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
        } else {
            File file = new File(filePath);
            // The whole file goes into one string parameter; camera photos were recompressed at
            // quality 20, gallery images are sent as picked.
            String base64str = PostFragment.encodeFileToBase64(filePath.toString());
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            Ion.with(context)
                    .load(url)
                    .setBodyParameter("msg", message)
                    .setBodyParameter("imei", imei)
                    .setBodyParameter("adv_id", "7")
                    .setBodyParameter("IsAnimal", "1")
                    .setBodyParameter("FileName", fileName)
                    .setBodyParameter("FILE_PATH", base64str)
                    .asString().setCallback(new FutureCallback<String>() {
                @Override
                public void onCompleted(Exception e, String result) {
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
    }

    /**
     * Uses the shareText set by the row's share listener, with an empty subject; the system
     * chooser lets the user pick the target app.
     */
    public void shareCropInfo() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareSub = "";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    /**
     * Returns true whenever an active network exists, without checking that it is actually
     * connected.
     */
    private boolean hasInternet() {
        boolean flag;
        NetworkInfo networkinfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkinfo != null)
            flag = true;
        else flag = false;
        return flag;
    }


    /**
     * Posts cropid as a form parameter and hands the body over as a string; parsing is left to the
     * caller's callback.
     */
    public void fetchAdvisory(Context context, String cropId, String url, final ResponseCallback responseCallback) {
        Ion.with(context)
                .load(url)
                .setBodyParameter("cropid", "" + cropId)
                .asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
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
     * Checkbox list adapter over Country items that reaches the activity and checkedCount through
     * its fragment field.
     */
    private class MyCustomAdapter extends ArrayAdapter<Country> {

        private ArrayList<Country> countries;
        KukutFragment fragment;

        protected MyCustomAdapter() {
            super(null, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            Log.v("ConvertView", String.valueOf(position));

            // Views are inflated and listeners attached only when nothing is recycled; reused
            // views get their holder from the tag, and the binding below runs in both cases.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) fragment.getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = vi.inflate(R.layout.country_info, null);

                holder = new ViewHolder();
                holder.codeView = (TextView) convertView.findViewById(R.id.code);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    }
                });

                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;


                        // The tag holds the Country bound in getView, so the click updates the
                        // item currently shown in this recycled row.
                        Country country = (Country) cb.getTag();

                        // Traced from 0: clicks below 2 apply the check state and raise the count
                        // (0 to 1 to 2); a click at 2 still applies it and lowers the count to 1.
                        if (2 >= fragment.checkedCount) {
                            country.setSelected(cb.isChecked());
                            System.out.println("count1ssss" + fragment.checkedCount);
                        } else if (2 <= fragment.checkedCount) {
                            cb.setChecked(false);
                        }
                        if (2 <= fragment.checkedCount) {
                            fragment.checkedCount--;
                        } else {
                            fragment.checkedCount++;
                        }


                    }
                });


            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Checked state is set from the model on every bind so a recycled row does not keep
            // the previous item's state.
            Country country = countries.get(position);
            holder.codeView.setText(" (" + country.getCode() + ")");
            holder.checkBox.setText(country.getName());
            holder.checkBox.setChecked(country.isSelected());
            holder.checkBox.setTag(country);

            return convertView;

        }

        private class ViewHolder {
            TextView codeView;
            CheckBox checkBox;
        }
    }


}
