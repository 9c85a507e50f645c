/*
 * Builds the advisory menu grid. It shows or hides a banner ad based on a stored preference, fills
 * a FolderListAdapter from one of two fixed title and image lists, and opens Advisory41Activity
 * when a cell is tapped. getPashuOrNot() picks the list: "Yes" selects titles and images, and any
 * other value selects fallbackTitles and fallbackImages. A tap is routed by the text shown in the
 * tapped cell, not by its position. Each branch writes a different fragment id into
 * Sharedpreferances before starting the same activity, so that stored id is the only thing that
 * tells the destinations apart.
 */
package com.norravo.krushik.advise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.home.FolderListAdapter;
import com.norravo.krushik.home.FolderListClass;

public class MainAdvisoryFragment extends Fragment {
    GridView gridView;
    FolderListAdapter adapter;
    Sharedpreferances prefs;
    /**
     * Paired index by index with fallbackImages. The fill loop reads both arrays using this
     * array's length, so the two must stay the same length. Each title must also match a string in
     * the click handler, or tapping that cell does nothing.
     */
    public static String[] fallbackTitles = { "पशु संवर्धन", "शेळी पालन",
            "कुक्कुट पालन" };
    public static int[] fallbackImages = { R.drawable.pashu, R.drawable.shelli,
            R.drawable.kukud };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Paired index by index with images, four entries each. The same length and matching-text
     * rules apply as for fallbackTitles.
     */
    public static String[] titles = { "सेंटर ऑफ एक्सलन्सं फोर जेनेटिक इम्प्रोव्हमेंट",
                                     "यशस्वी दुग्धोत्पादनातील पंचसूत्री",
                                     "पशुप्रजनन व्यवस्थापन",
                                     "प्रकल्प माहिती" };

    public static int[] images = { R.drawable.coe,
            R.drawable.panchtantra, R.drawable.prajanan,  R.drawable.prakalp_mahiti};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_advisory,
                container, false);


        // Built fresh on each view creation from the host activity. It is shared by the ad check,
        // the list choice and the click handler.
        prefs = new Sharedpreferances(getActivity());
        adapter = new FolderListAdapter(getActivity(),
                R.layout.card_view_row);
        gridView = (GridView) rootView.findViewById(R.id.token);
        gridView.canScrollHorizontally(88);
        try
        {
            // Wrapped in try so that a missing ad view, or any failure while requesting an ad, is
            // only logged and the grid is still built.
            final AdView adView = (AdView) rootView.findViewById(R.id.adView);
            // When ads are off, the view is set to GONE rather than INVISIBLE, so the banner takes
            // up no layout space.
            if(prefs.getIsShowAds())
            {
                Log.d("Nikhil", "No Ads");
                AdRequest adRequest = new AdRequest.Builder()
                        .setRequestAgent("android_studio:ad_template").build();

                // Load the adView with the ad request.
                adView.loadAd(adRequest);
                adView.setVisibility(View.VISIBLE);
            }
            else
            {
                adView.setVisibility(View.GONE);
                Log.d("Nikhil", "No Ads");
            }

        }
        catch (Exception e)
        {
            Log.d("Nikhil P ", e.toString());
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.grid_item_anim);
        // The 0.2 column and row delays are fractions of the animation's duration. Each cell
        // starts 20% of that duration later than its left and upper neighbours, which produces a
        // diagonal cascade.
        GridLayoutAnimationController controller = new GridLayoutAnimationController(
                animation, .2f, .2f);
        gridView.setLayoutAnimation(controller);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                TextView temp = (TextView) v.findViewById(R.id.temp1);
                TextView tokenNo = (TextView) v.findViewById(R.id.token);


                // Matching uses the exact title text. A title changed in the arrays must be
                // changed here as well, and a cell whose text matches no branch is silently
                // ignored.
                if (tokenNo.getText().equals("कुक्कुट पालन"))
                {

                    // The fragment id is written before startActivity, so the value is already
                    // stored when the next screen starts.
                    prefs.setFragmentId("Two");

                    startActivity(new Intent(getActivity(), Advisory41Activity.class));

                }

                else if (tokenNo.getText().equals("पशु संवर्धन"))
                {

                    prefs.setFragmentId("Three");

                    startActivity(new Intent(getActivity(), Advisory41Activity.class));

                }
                else if (tokenNo.getText().equals("सेंटर ऑफ एक्सलन्सं फोर जेनेटिक इम्प्रोव्हमेंट"))
                {
                    prefs.setFragmentId("Five1");
                    startActivity(new Intent(getActivity(), Advisory41Activity.class));
                }
                else if (tokenNo.getText().equals("यशस्वी दुग्धोत्पादनातील पंचसूत्री"))
                {
                    prefs.setFragmentId("Six1");
                    startActivity(new Intent(getActivity(), Advisory41Activity.class));
                }
                else if (tokenNo.getText().equals("पशुप्रजनन व्यवस्थापन"))
                {
                    prefs.setFragmentId("Seven1");
                    startActivity(new Intent(getActivity(), Advisory41Activity.class));
                }
                else if (tokenNo.getText().equals("प्रकल्प माहिती"))
                {
                    prefs.setFragmentId("Eight1");
                    startActivity(new Intent(getActivity(), Advisory41Activity.class));
                }

                else if (tokenNo.getText().equals("शेळी पालन"))
                {
                    prefs.setFragmentId("Four1");
                    startActivity(new Intent(getActivity(), Advisory41Activity.class));
                }
            }
        });

        // Uses an exact, case-sensitive comparison, so "yes" or an empty value falls through to
        // the fallback list.
        if(prefs.getPashuOrNot().equals("Yes"))
        {
            for (int i = 0; i < titles.length; i++)
            {
                // Every fixed entry gets "1" as its third value, so these cells cannot be told
                // apart by that field. This is why the click handler routes by text instead.
                FolderListClass beanClassForRecyclerView_contacts = new FolderListClass(
                        titles[i], images[i], "1");
                adapter.addItem(beanClassForRecyclerView_contacts);
            }

        }
        else
        {
            for (int i = 0; i < fallbackTitles.length; i++)
            {
                FolderListClass beanClassForRecyclerView_contacts = new FolderListClass(
                        fallbackTitles[i], fallbackImages[i], "1");
                adapter.addItem(beanClassForRecyclerView_contacts);
            }
        }

        // Attached only after all items are added, so the layout animation runs over the full
        // list.
        gridView.setAdapter(adapter);


        return rootView;
    }


}
