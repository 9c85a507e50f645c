/*
 * Builds a grid of calculator tiles from two parallel static arrays: titles holds Marathi labels
 * and icons holds drawables. It wraps each pair in a FolderListClass and adds it to a
 * FolderListAdapter. Tapping a tile reads back the label shown in that cell and matches it against
 * fixed title strings to choose the Activity to start. One tile first logs a usage row to
 * MyDatabase, using a value from Sharedpreferances. The labels in titles and the literals in the
 * click handler must stay identical, or the tile stops opening anything.
 */
package com.norravo.krushik.calculations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.calculations.shettale.Crop_Cover_Cal_Activity;
import com.norravo.krushik.calculations.shettale.Mulching_Cal_Activity;
import com.norravo.krushik.calculations.shettale.Shettale_Sanchayan;
import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;
import com.norravo.krushik.home.FolderListAdapter;
import com.norravo.krushik.home.FolderListClass;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalculationFragment extends Fragment {

    MyDatabase database;
    FolderListAdapter adapter;
    GridView gridView;
    Sharedpreferances preferences;

    /**
     * Index i here pairs with icons[i]. Both arrays hold 10 entries, and the loop in onCreateView
     * reads icons by the titles index, so adding a title without an icon throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] titles = {"NPK गणकयंत्र",
            "खत मात्रा शिफारस", "आदर्श पशुखाद्य", "शेळी-आदर्श खाद्ये",  "मल्चिंग", "क्रॉप कव्हर", "शेततळे संचयन", "रोपसंख्या व बियाणेदर", "ड्रीप डीझाईन",  "द्रावण रुपांतरण"};

    public static int[] icons = { R.drawable.npk, R.drawable.soil, R.drawable.feed1, R.drawable.goat_image,
              R.drawable.mulching, R.drawable.crop_cover,R.drawable.shettale, R.drawable.pl, R.drawable.dr, R.drawable.ppm_cal};
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view =inflater.inflate(R.layout.fragment_calculation, container, false);
        database = new MyDatabase(getActivity());
        preferences = new Sharedpreferances(getActivity());
        adapter = new FolderListAdapter(getActivity(), R.layout.card_view_row);
        gridView = view.findViewById(R.id.token);
        gridView.canScrollHorizontally(88);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grid_item_anim);
        // Each grid cell starts its animation a fraction of the animation's duration after its
        // neighbour, by column and by row, so tiles appear in a staggered sweep.
        GridLayoutAnimationController controller = new GridLayoutAnimationController(animation, .2f, .2f);
        gridView.setLayoutAnimation(controller);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView textView = view.findViewById(R.id.temp1);
                // Searches inside the tapped cell's view, so it finds the cell's own label even
                // though the grid uses the same id.
                TextView textView2 = view.findViewById(R.id.token);
                // Dispatch depends only on the displayed text, not on the position i. Reordering
                // titles is therefore harmless, but changing a label's wording needs the matching
                // literal changed here too.
                if (textView2.getText().equals("ड्रीप डीझाईन")) {
                    startActivity(new Intent(getActivity(), Drip_Calculations.class));
                } else if (textView2.getText().equals("रोपसंख्या व बियाणेदर")) {
                    startActivity(new Intent(getActivity(), Plant_Population_Calculation.class));
                } else if (textView2.getText().equals("आदर्श पशुखाद्य")) {
                    startActivity(new Intent(getActivity(), Feed_Calculations.class));
                } else if (textView2.getText().equals("शेळी-आदर्श खाद्ये")) {
                    startActivity(new Intent(getActivity(), Feed_Goat_Calculations.class));
                } else if (textView2.getText().equals("मल्चिंग")) {
                    startActivity(new Intent(getActivity(), Mulching_Cal_Activity.class));
                } else if (textView2.getText().equals("क्रॉप कव्हर")) {
                    startActivity(new Intent(getActivity(), Crop_Cover_Cal_Activity.class));
                } else if (textView2.getText().equals("शेततळे संचयन")) {
                    startActivity(new Intent(getActivity(), Shettale_Sanchayan.class));
                } else {
                    TelephonyManager telManager;
                    // Only this tile records usage. It stops silently when the permission check
                    // fails, as in CalculationActivity.
                    if (textView2.getText().equals("खत मात्रा शिफारस")) {
                        telManager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                        Data data = new Data();
                        data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        data.activityName = "Soil Testing";
                        // A nonzero result means READ_PHONE_STATE is not granted, so no row is
                        // written and no screen opens.
                        if (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.READ_PHONE_STATE") != 0) {
                            return;
                        }
                        data.imei = preferences.getUserForTra().toString();
                        database.insertData(data);
                        // Opens SoilActivityMainScreen, a different screen from the one the
                        // activity's soil button opens.
                        startActivity(new Intent(getActivity(), SoilActivityMainScreen.class));
                    } else if (textView2.getText().equals("द्रावण रुपांतरण")) {
                        startActivity(new Intent(getActivity(), PPMActivity.class));
                    } else if (textView2.getText().equals("NPK गणकयंत्र")) {
                        startActivity(new Intent(getActivity(), NPK_Calculations.class));
                    }
                }
            }
        });
        for (int i = 0; i < titles.length; i++) {
            // The third argument is the same "1" for every tile.
            FolderListClass flc = new FolderListClass(titles[i], icons[i], "1");
            adapter.addItem(flc);
        }
        // The adapter is attached after all items are added, so the layout animation runs over the
        // full set.
        gridView.setAdapter(adapter);
        return view;
    }
}
