/*
 * Shows a list of crop advisories for group "13" and lets the user send a question with an
 * optional photo. onCreateView asks the server through sendCropRequest, replaces the DBHelper crop
 * rows with the JSON reply, then reads them back into YojanaListAdapterAdvisior. Tapping a row
 * opens a detail dialog and wires share and full-text handlers on that row. The floating button
 * opens a feedback dialog whose photo chooser starts the camera (request 6969) or gallery (request
 * 99). onActivityResult stores the picked path with setPhotoUri, and the send button passes that
 * path to uploadFeedback; the "No_Photo.jpg" marker is written back whenever no photo should be
 * attached.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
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

public class SheliFragment extends Fragment {

    /**
     * Description view of the most recently opened detail dialog, replaced on each row tap.
     */
    private TextView cropDescriptionView;
    private String firstParam;
    private String secondParam;
    RecyclerView recyclerView;
    TextView dateText;
    private String currentDate;
    DBHelper dbHelper;
    View rootView;
    Sharedpreferances prefs;
    /**
     * Set on each row tap by splitting the getCropAdvisory text at "@"; selectedCropKey holds the
     * advisory id that was looked up.
     */
    String cropUserId, cropUserName, cropInfo, selectedCropKey;
    /**
     * Share icon of the most recently tapped row, found in the row view rather than the dialog.
     */
    ImageView shareButton;
    /**
     * Feedback dialog currently open; closed by its first button and by the confirmation alert
     * after a successful send.
     */
    NiftyDialogBuilder feedbackDialog;
    /**
     * Preview image in the latest feedback dialog; onActivityResult writes the chosen photo here,
     * so it is only set once the floating button has been pressed.
     */
    ImageView photoImage;
    MyCustomAdapter countryAdapter = null;
    /**
     * Built by the row's share click and read by shareCropInfo, so it must be set before that
     * call.
     */
    String shareText;
    String selectedPath = null;

    /**
     * Number returned by countCropLinksFor13 at view creation; it is only printed.
     */
    int cropCount;
    /**
     * Counter changed by MyCustomAdapter's checkbox click handler through its fragment reference.
     */
    int checkedCount = 0;

    /**
     * Both strings go into the arguments bundle under "param1" and "param2", the keys onCreate
     * reads back.
     */
    public static SheliFragment newInstance(String param1, String param2) {
        SheliFragment fragment = new SheliFragment();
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

        if (getArguments() != null) {

            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_pashu, container, false);
        dateText = (TextView) rootView.findViewById(R.id.tv_date_pashu);

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab_pashu);

        long date = System.currentTimeMillis();
        // Month abbreviation, day, four-digit year and 12-hour time with AM/PM; formatted once
        // here and stamped on every row inserted by the request below.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm a");
        currentDate = sdf.format(date);
        dateText.setText(currentDate);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_contactlist_pashu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_anim);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(anim);

        // The 0.5 delay starts each child's animation half an animation length after the previous
        // child's.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recyclerView.setLayoutAnimation(controller);

        // Start without a selected photo
        prefs = new Sharedpreferances(getActivity());
        // "No_Photo.jpg" is a marker, not a file. uploadFeedback compares the path against this
        // exact string to decide whether to attach a file, so it must be written as the same
        // text in every place that uses it.
        prefs.setPhotoUri("No_Photo.jpg");

        // Obtained with the application context, not the activity, and reused by the callbacks
        // below.
        dbHelper = DBHelper.getInstance(getActivity().getApplicationContext());
        cropCount = dbHelper.countCropLinksFor13();
        System.out.println("length of Crop Master" + cropCount);

        // Posts cropid "13"; the success callback expects a JSON array of advisory objects.
        sendCropRequest(getActivity(), "13", getResources().getString(R.string.url1) + "/getCropAdvisory2", new ResponseCallback() {

            @Override
            public void onSuccess(String responce) {
                try {
                    JSONArray jsonarray = new JSONArray(responce);
                    // The table is cleared before inserting, so it holds only the latest reply; if
                    // parsing fails partway, rows inserted so far stay stored but the list is not
                    // rebuilt.
                    dbHelper.clearCrops();
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        YojanaData data = new YojanaData();
                        data.date = currentDate;
                        // getString throws JSONException for any missing key, which aborts the
                        // whole load and shows the toast in the catch.
                        data.cropId = jsonobject.getString("CropId").toString();
                        data.cropName = jsonobject.getString("cropname").toString();
                        data.createdOn = jsonobject.getString("CreatedOn").toString();
                        data.cropAdvisoryDesc = jsonobject.getString("CropAdvisoryDesc").toString();
                        data.cropAdvId = jsonobject.getString("CropAdvId").toString();
                        data.column1 = jsonobject.getString("Column1").toString();

                        dbHelper.insertCrop(data);

                    }

                    // The list is read back from the database instead of the JSON array, so rows
                    // show exactly what insertCrop stored.
                    if (getActivity() == null) {
                        // The reply arrives asynchronously; if the fragment is detached by then,
                        // getActivity is null and the stored rows are not shown.
                        return;
                    }
                    YojanaListAdapterAdvisior advisior = new YojanaListAdapterAdvisior(getActivity().getApplicationContext(), dbHelper.getCropsFor13());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                    advisior.notifyDataSetChanged();
                    recyclerView.setAdapter(advisior);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Unable to load advisories. Please try again.",
                                Toast.LENGTH_LONG).show();
                }
            }

            // A network error shows nothing, and the list keeps whatever adapter it had, if any.
            @Override
            public void onFailure(String result) {
            }
        });


        // On tap, every value is read from the tapped row's bound views, not from the adapter's
        // item list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                TextView tv_crpID = (TextView) view.findViewById(R.id.tv_CropID);
                TextView tv_crpData = (TextView) view.findViewById(R.id.tv_CropData);
                TextView tv_crpDate = (TextView) view.findViewById(R.id.tv_CropDate);

                // The row's tv_CropID shows the advisory id, because the adapter binds cropAdvId
                // there. It is the key for getCropAdvisory.

                final TextView imgURL = (TextView) view.findViewById(R.id.url);

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cropescription);


                ImageView imgView = (ImageView) dialog.findViewById(R.id.imv_croppic);
                // The url view holds the first image address, written there by the adapter's bind
                // step.
                Picasso.with(getActivity()).load(imgURL.getText().toString()).into(imgView);

                cropDescriptionView = (TextView) dialog.findViewById(R.id.tv_cropDescription);
                TextView txtTitle = (TextView) dialog.findViewById(R.id.tv_croptitle);

                dbHelper = DBHelper.getInstance(getActivity().getApplicationContext());
                prefs.getCropId();
                selectedCropKey = tv_crpID.getText().toString();
                // The advisory id from the row is the lookup key for the text split below.
                cropInfo = dbHelper.getCropAdvisory(selectedCropKey);
                // getCropAdvisory must return text with at least one "@". Otherwise parts[1] throws
                // and the dialog is never filled. For example, "7@Ram" gives the id "7" and the
                // name "Ram".
                String[] parts = cropInfo.split("@");
                cropUserId = parts[0];
                cropUserName = parts[1];

                // The dialog title shows the row's date text and the body shows its advisory text.
                txtTitle.setText(tv_crpDate.getText().toString());
                cropDescriptionView.setText(tv_crpData.getText().toString());
                dialog.show();
                TextView tv_crpData1 = (TextView) view.findViewById(R.id.tv_CropData);
                // Because this is the row's icon, a row's share button gets its listener only once
                // that row has been tapped.
                shareButton = (ImageView) view.findViewById(R.id.imv_share);
                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shared text is three lines: date, advisory text and a fixed app link.
                        shareText = tv_crpDate.getText().toString() + "\n" + tv_crpData.getText().toString() + "\n" + "https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";

                        shareCropInfo();

                    }
                });
                // A tap on the row's advisory text opens the same content as an HTML page through
                // CommanDialog.showHtmlData.
                tv_crpData1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String html = "";
                        html += "" + tv_crpDate.getText().toString();
                        String html1 = "";
                        // The trailing "</p>" closes the paragraph opened in the template below;
                        // both texts are inserted without escaping, so any markup in them is
                        // rendered.
                        html1 += "" + tv_crpData.getText().toString() + "    </p>";

                        CommanDialog dialog1 = new CommanDialog(getActivity());
                        dialog1.showHtmlData("<!doctype html>" +
                                "<html lang=\"en\"><head>" +
                                "    <meta charset=\"utf-8\">" +
                                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                                "    <style>" +
                                "    body{/* Permalink - use to edit and share this gradient: http://colorzilla.com/gradient-editor/#ffffff+0,ffffff+100&1+0,0+100;White+to+Transparent " +
                                "*/background: -moz-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%, rgba(255,255,255,0) 100%); /* FF3.6-15 */background: -webkit-radial-gradient(center, ellipse cover, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* Chrome10-25,Safari5.1-6 */background: radial-gradient(ellipse at center, rgba(255,255,255,1) 0%,rgba(255,255,255,0) 100%); /* W3C, IE10+, FF16+, Chrome26+, Opera12+, Safari7+ */filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#ffffff', endColorstr='#00ffffff',GradientType=1 ); /* IE6-9 fallback on horizontal gradient */    }" +
                                "div{padding:0dp;}" +
                                "    </style></head>" +
                                "<body>" +
                                "<strong>" + html + "</strong><br>" +
                                "<br><hr><div>" +
                                "    <p style=\"text-align: justify\">" +
                                html1 +
                                "</div></body></html>");


                    }
                });
            }
        }));

        // The external "KrushikApp" folder is created only when write permission is already
        // granted; nothing here asks for the permission.
        File saveDir = null;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveDir = new File(Environment.getExternalStorageDirectory(), "KrushikApp");
            saveDir.mkdirs();
        }

        // Configured once per view and reused by every camera pick: back camera by default, retry
        // allowed and a warning when held in portrait.
        final MaterialCamera camera = new MaterialCamera(this)
                .saveDir(saveDir)
                .showPortraitWarning(true)
                .allowRetry(true)
                .defaultToFrontFacing(false);

        // Each press builds a fresh feedback dialog, so the previous dialog's views and listeners
        // are not reused.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog = new NiftyDialogBuilder(getActivity());
                CommanDialog dialog = new CommanDialog(getActivity());
                feedbackDialog = dialog.createTitledLayoutDialog(R.layout.fragment_post_feedback, "शेळी पालन");
                // Resets the marker so a photo picked for an earlier dialog is not sent with this
                // one.
                prefs.setPhotoUri("No_Photo.jpg");
                final Button photo = (Button) feedbackDialog.findViewById(R.id.buttonPhoto);
                Button send = (Button) feedbackDialog.findViewById(R.id.send);
                final EditText writeMSGText = (EditText) feedbackDialog.findViewById(R.id.box);

                // Reassigned on every open so onActivityResult shows the photo in the newest
                // dialog.
                photoImage = (ImageView) feedbackDialog.findViewById(R.id.ivAKDLPhoto);

                feedbackDialog.setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        feedbackDialog.dismiss();
                    }
                });

                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Photo source chooser: list position 0 uses the camera and position 1 the
                        // gallery.
                        final Dialog dialog1 = new Dialog(getActivity());
                        dialog1.setContentView(R.layout.photodialog);
                        final Button close = (Button) dialog1.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.hide();
                            }
                        });
                        final ListView l1 = (ListView) dialog1.findViewById(R.id.listview);
                        l1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, final View view,
                                                    int position, long id) {
                                if (position == 0) {
                                    // Take a new photo with the camera
                                    camera.stillShot();
                                    // 6969 is the request code onActivityResult matches for camera
                                    // results.
                                    camera.start(6969);
                                    dialog1.hide();
                                } else if (position == 1) {
                                    // Pick an existing photo from the gallery
                                    Intent i = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    // 99 is the request code onActivityResult matches for gallery
                                    // results, which also checks for RESULT_OK and non-null data.
                                    startActivityForResult(i, 99);
                                    dialog1.hide();
                                }
                            }
                        });
                        dialog1.show();
                    }

                });

                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // An empty message does nothing and shows no warning.
                        if (!writeMSGText.getText().toString().isEmpty()) {
                            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                            // Dismissed in both the success and failure callbacks.
                            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setMessage("कृपया प्रतीक्षा करा...");
                            progressDialog.show();

                            // Arguments are matched by position: the message text goes into name,
                            // the user id into mobileNo, and the stored photo path into message. The
                            // path is either a real file path or the "No_Photo.jpg" marker.
                            uploadFeedback(getActivity(), writeMSGText.getText().toString(), prefs.getUserForTra().toString(),
                                    prefs.getPhotoUri().toString(), getResources().getString(R.string.url1) + "/insertAdvisopryFeedback", new ResponseCallback() {

                                        @Override
                                        public void onSuccess(String result) {
                                            progressDialog.dismiss();
                                            // Only the confirmation's button resets the photo
                                            // marker and closes the feedback dialog; until it is
                                            // pressed the stored path stays.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setMessage("आपला प्रश्न सादर झाला आहे...");
                                            builder.setNegativeButton("ठिक", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    prefs.setPhotoUri("No_Photo.jpg");
                                                    feedbackDialog.dismiss();
                                                }
                                            });
                                            builder.show();
                                        }

                                        @Override
                                        public void onFailure(String result) {
                                            progressDialog.dismiss();
                                            // Uses the progress dialog's context for the toast.
                                            Toast.makeText(progressDialog.getContext(), "Failed to send, please try again", Toast.LENGTH_SHORT).show();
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
     * ArrayAdapter for Country rows, each showing its code in parentheses and its name on a
     * checkbox; views are cached in a ViewHolder stored as the row's tag.
     */
    private class MyCustomAdapter extends ArrayAdapter<Country> {

        private ArrayList<Country> countries;
        /**
         * Fragment whose activity gives the inflater and whose checkedCount the checkbox handler
         * updates.
         */
        SheliFragment fragment;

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

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) fragment.getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.country_info,
                        null);

                holder = new ViewHolder();
                holder.codeText = (TextView) convertView.findViewById(R.id.code);
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                holder.checkBox.setOnCheckedChangeListener(
                        new CheckBox.OnCheckedChangeListener() {
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {

                            }
                        });

                // Each checkbox is tagged with its Country in the bind step below, so the click
                // changes the item shown in that row.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        CheckBox cb = (CheckBox) v;
                        Country country = (Country) cb.getTag();
                        // Trace from checkedCount 0: each click copies the checkbox state to the
                        // Country, and the count goes 0→1→2 and then, being 2, drops to 1, so it
                        // alternates between 1 and 2.
                        if (2 >= fragment.checkedCount) {
                            country.setSelected(cb.isChecked());
                            System.out.println("count1ssss" + fragment.checkedCount);
                        } else if (2 <= fragment.checkedCount) {
                            cb.setChecked(false);
                        }
                        if (2 <= fragment.checkedCount) {
                            fragment.checkedCount = fragment.checkedCount - 1;
                        } else {
                            fragment.checkedCount = fragment.checkedCount + 1;
                        }
                    }
                });

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Binding runs for both new and recycled views, so a reused row shows the current
            // item; the tag is updated last so the click handler reaches this item.
            Country country = countries.get(position);
            holder.codeText.setText(" (" + country.getCode() + ")");
            holder.checkBox.setText(country.getName());
            holder.checkBox.setChecked(country.isSelected());
            holder.checkBox.setTag(country);
            return convertView;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Alex Text Kukud", "" + resultCode);

        if (requestCode == 6969) {
            if (resultCode == Activity.RESULT_OK) {

                // The returned Uri's path is treated directly as a file path on disk.
                File imagePath = new File(data.getData().getPath());

                Bitmap bmp = BitmapFactory.decodeFile(imagePath.getAbsolutePath());
                try {
                    ExifInterface exif = new ExifInterface(imagePath.getAbsolutePath());
                    // A missing orientation tag reads as ORIENTATION_NORMAL, which applies no
                    // rotation.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);

                    Log.d("EXIF", "Exif: " + orientation);
                    Matrix matrix = new Matrix();
                    // EXIF values 6, 3 and 8 need 90, 180 and 270 degree turns; every other value
                    // leaves the matrix as identity.
                    if (orientation == 6) {
                        matrix.postRotate(90);
                    } else if (orientation == 3) {
                        matrix.postRotate(180);
                    } else if (orientation == 8) {
                        matrix.postRotate(270);
                    }
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true); // rotating bitmap

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // JPEG quality 20; the bytes are written back over the captured file, so the
                    // later upload sends this rotated, compressed version.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 20, bytes);
                    // Overwrite the captured photo with the compressed image
                    File f = new File(data.getData().getPath());
                    FileOutputStream fo = null;
                    try {
                        // Returns false without error when the file already exists, as it does for
                        // a captured photo.
                        f.createNewFile();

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


                photoImage.setImageBitmap(bmp);
                // This absolute path is what the send button passes to uploadFeedback.
                prefs.setPhotoUri(imagePath.getAbsolutePath());

            } else {
                // A cancelled or failed capture shows this toast and keeps the previously stored
                // path.
                Toast.makeText(getActivity(), "Please Take Photo", Toast.LENGTH_SHORT).show();

            }
        } else if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null) {

            Uri selectedImage = data.getData();

            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Asks the media store for the DATA column, which holds the picked image's file path.
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            try {
                // An empty result makes getString throw, which the catch turns into a toast and
                // keeps the previous stored path.
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                photoImage.setImageBitmap(BitmapFactory.decodeFile(picturePath));

                prefs.setPhotoUri(picturePath);
            } catch (RuntimeException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Unable to read the selected photo.", Toast.LENGTH_SHORT).show();
            } finally {
                cursor.close();
            }
        }

    }

    /**
     * Posts msg, imei, a fixed adv_id of "13" and IsAnimal "1". With the marker path, FileName and
     * FILE_PATH both carry the marker text. Otherwise the file's Base64 content goes as FILE_PATH
     * and the name after the last "/" as FileName; for example "/x/KrushikApp/a.jpg" gives
     * "a.jpg", and a path without "/" gives lastIndexOf -1 plus 1, so the whole string. An Ion
     * error goes to onFailure as its toString, otherwise the body to onSuccess; a null callback is
     * skipped.
     */
    public void uploadFeedback(Context context, String name, String mobileNo,
                               String message, String url, final ResponseCallback responseCallback) {
        if (message.equals("No_Photo.jpg")) {
            Ion.with(context).load(url).setBodyParameter("msg", name).setBodyParameter("imei", mobileNo).setBodyParameter("adv_id", "13").setBodyParameter("IsAnimal", "1").setBodyParameter("FileName", message).setBodyParameter("FILE_PATH", message).asString().setCallback(new FutureCallback<String>() {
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
        else {
            new File(message);
            String file = PostFragment.encodeFileToBase64(message.toString());
            String filename = message.substring(message.lastIndexOf("/") + 1);

            Ion.with(context).load(url).setBodyParameter("msg", name).setBodyParameter("imei", mobileNo).setBodyParameter("adv_id", "13").setBodyParameter("IsAnimal", "1").setBodyParameter("FileName", filename).setBodyParameter("FILE_PATH", file).asString().setCallback(new FutureCallback<String>() {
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
     * Sends shareText through a plain-text chooser with an empty subject.
     */
    public void shareCropInfo() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sendIntent, "Share via"));

    }

    /**
     * Posts the id as form field "cropid"; an Ion error reaches onFailure as its toString and any
     * reply body reaches onSuccess, and both are skipped when the callback is null.
     */
    public void sendCropRequest(Context context, String cropId, String url, final ResponseCallback responseCallback) {
        Ion.with(context).load(url).setBodyParameter("cropid", "" + cropId).asString().setCallback(new FutureCallback<String>() {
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
