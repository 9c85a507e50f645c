/*
 * Loads the gallery list from a web endpoint, shows the total and the first three thumbnails, and
 * opens a swipeable image dialog when a thumbnail is tapped. onCreateView finds the views, wires
 * the click handlers, then starts the fetch behind a progress dialog. The fetch callback fills
 * versions and sets photoCount, which each dialog's TouchImageAdapter uses as its page count, so a
 * dialog opened before the response has no pages.
 */
package com.norravo.krushik.gallery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norravo.krushik.R;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstFragment extends Fragment  {

    /**
     * Read from the arguments bundle under the keys "param1" and "param2" when a bundle is set.
     */
    private String argParam1;
    private String argParam2;

    ProgressDialog progressDialog;
    AsyncHttpClient httpClient;
    /**
     * photoCount is the pager's page count, set only after a parsed response; lastIndex is the
     * loop index of the last parsed entry; selectedIndex is the page a dialog opens at.
     */
    int photoCount, selectedIndex, lastIndex;

    View rootView;
    TextView totalPicsText;
    ImageView firstImage, secondImage, thirdImage;
    /**
     * These point at the labels of the most recently opened dialog and are written by
     * TouchImageAdapter.
     */
    TextView countText, titleText;

    /**
     * The fetch callback fills this list, and every TouchImageAdapter shares the same object, so
     * entries added later are visible to pagers already built.
     */
    ArrayList<AndroidVersion> versions = new ArrayList<AndroidVersion>();

    public FirstFragment() {
        // Required empty public constructor
    }

    public static FirstFragment newInstance(String param1, String param2) {
        FirstFragment fragment = new FirstFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without a bundle, and both fields
        // then stay null.
        if (getArguments() != null) {
            argParam1 = getArguments().getString("param1");
            argParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_first, container, false);

        progressDialog  = new ProgressDialog(rootView.getContext());
        progressDialog.setMessage("Loading Gallery...");
        progressDialog.setTitle("Loading");

        firstImage = (ImageView) rootView.findViewById(R.id.gallery_firstImage);
        secondImage = (ImageView) rootView.findViewById(R.id.gallery_secondImage);
        thirdImage = (ImageView) rootView.findViewById(R.id.gallery_thirdImage);
        totalPicsText = (TextView) rootView.findViewById(R.id.totalPicsAmount);

        setupImageClicks();
        fetchImageData();

        return rootView;
    }


    /**
     * All three thumbnails open the same dialog layout. Only selectedIndex (0, 1 or 2) differs,
     * and it is the page the pager opens at. Each tap rebinds countText and titleText
     * to the newest dialog's views.
     */
    private void setupImageClicks() {
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Dialog and a new adapter are made on every tap, so each dialog starts with
                // its own loadCount of 0.
                Dialog builder = new Dialog(view.getContext());

                builder.setContentView(R.layout.activity_viewpager_example);
                ExtendedViewPager pager = (ExtendedViewPager) builder.findViewById(R.id.view_pager);
                countText = builder.findViewById(R.id.ss);
                titleText = builder.findViewById(R.id.title);

                // The adapter goes in first, because ViewPager ignores setCurrentItem when it has
                // no adapter or has zero pages, as it does before the fetch succeeds.
                pager.setAdapter(new TouchImageAdapter());
                selectedIndex = 0;
                pager.setCurrentItem(selectedIndex);

                builder.show();
            }
        });
        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog builder = new Dialog(view.getContext());

                builder.setContentView(R.layout.activity_viewpager_example);
                ExtendedViewPager pager = (ExtendedViewPager) builder.findViewById(R.id.view_pager);
                countText = builder.findViewById(R.id.ss);
                titleText = builder.findViewById(R.id.title);

                pager.setAdapter(new TouchImageAdapter());
                selectedIndex = 1;
                pager.setCurrentItem(selectedIndex);

                builder.show();
            }
        });
        thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog builder = new Dialog(view.getContext());

                builder.setContentView(R.layout.activity_viewpager_example);
                ExtendedViewPager pager = (ExtendedViewPager) builder.findViewById(R.id.view_pager);
                countText = builder.findViewById(R.id.ss);
                titleText = builder.findViewById(R.id.title);

                pager.setAdapter(new TouchImageAdapter());
                selectedIndex = 2;
                pager.setCurrentItem(selectedIndex);

                builder.show();
            }
        });
    }

    private void fetchImageData() {
        // A new client is made per fetch, and the request has no query parameters and targets the
        // url1 string resource followed by "/ImageData".
        httpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // The progress dialog is shown before the request and dismissed on failure, on success and
        // on a parse error.
        progressDialog.show();
        httpClient.get(rootView.getContext(), getResources().getString(R.string.url1) + "/ImageData", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Nothing is parsed on failure, so versions, photoCount and the thumbnails keep
                // their current values.
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {

                    // The response must be an object with a "Cargo" array whose elements each hold
                    // string fields "name" and "photo_path"; a missing key or malformed text
                    // throws JSONException.
                    JSONObject obj = new JSONObject(responseString);
                    JSONArray jarray = obj.getJSONArray("Cargo");

                    for (int i = 0; i < jarray.length(); i++) {
                        AndroidVersion android_version = new AndroidVersion();

                        JSONObject object = jarray.getJSONObject(i);

                        android_version.setName(object.getString("name"));
                        android_version.setPhotoPath(object.getString("photo_path"));

                        // Entries are appended one at a time, so if element k fails to parse, the
                        // first k entries stay in versions, but photoCount and the labels below
                        // are not updated.
                        versions.add(android_version);
                        lastIndex = i;
                    }

                    // With 12 entries, lastIndex ends at 11 and the label reads "12 P".
                    totalPicsText.setText(String.valueOf(lastIndex + 1) + " P");
                    progressDialog.dismiss();
                    // This adapter is built over versions, and its getItemCount() supplies
                    // photoCount below, which equals versions.size() at that point.
                    DataAdapter adapter = new DataAdapter(rootView.getContext(), versions);

                    // Only the thumbnails that have an entry are loaded.
                    if (versions.size() > 0) Picasso.with(rootView.getContext()).load(versions.get(0).getPhotoPath()).into(firstImage);
                    if (versions.size() > 1) Picasso.with(rootView.getContext()).load(versions.get(1).getPhotoPath()).into(secondImage);
                    if (versions.size() > 2) Picasso.with(rootView.getContext()).load(versions.get(2).getPhotoPath()).into(thirdImage);

                    photoCount = adapter.getItemCount();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
    }

    class TouchImageAdapter extends PagerAdapter {

        /**
         * It counts builds that go through the first branch of buildPageView, so it goes from 0 to
         * 1 and stays there.
         */
        int loadCount = 0;
        ArrayList<AndroidVersion> versions = FirstFragment.this.versions;

        @Override
        public int getCount() {
            // The count comes from photoCount rather than versions.size(), so it changes only when
            // onSuccess completes.
            return photoCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return buildPageView(container, position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for the current page after it has built pages, including
            // offscreen neighbours, so this corrects labels that buildPageView last set for a
            // neighbour. For example, opening at index 1 with photoCount 3 builds pages 1, 0 and
            // 2, and this then writes "( 1/3)".
            super.setPrimaryItem(container, position, object);
            countText.setText("( "+position+"/"+photoCount+")" );
            titleText.setText(versions.get(position).getName());
        }

        /**
         * Each page shows the entry at its own position; the click handlers open the pager at the
         * tapped one. The counter is zero-based: position 0 of 12 reads "( 0/12)". Each
         * build overwrites countText and titleText.
         */
        public View buildPageView(ViewGroup container, int position) {

            // The first page created shows the image that was tapped
            if(this.loadCount == 0) {
                TouchImageView img = new TouchImageView(container.getContext());

                countText.setText("( "+position+"/"+photoCount+")" );
                titleText.setText(versions.get(position).getName());
                Picasso.with(rootView.getContext()).load(versions.get(position).getPhotoPath()).into(img);
                this.loadCount += 1;
                // The two -1 values are MATCH_PARENT for width and height, so the image fills the
                // page.
                container.addView(img, -1, -1);

                return img;
            } else{
                TouchImageView img = new TouchImageView(container.getContext());

                countText.setText("( "+position+"/"+photoCount+")" );
                titleText.setText(versions.get(position).getName());
                Picasso.with(rootView.getContext()).load(versions.get(position).getPhotoPath()).into(img);
                container.addView(img, -1, -1);

                return img;
            }

        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that buildPageView returned, so it can be removed directly.
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
