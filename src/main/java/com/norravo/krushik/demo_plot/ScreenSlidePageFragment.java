/*
 * Shows one page of a four-page grid of plot buttons. When a button is pressed, it opens
 * MapsActivity with that plot's coordinates and four fixed landmarks. newInstance stores the page
 * number in the fragment arguments, onCreate copies it into pageIndex, and onCreateView uses it to
 * choose which layout, and which six buttons, end up in the returned view. Page 0 gives plots A1
 * to A6, page 1 gives A7 to A12, page 2 gives A13 to A18 and page 3 gives A19 to A24. Each click
 * handler builds a fresh Bundle with the same twenty string keys, and the landmark values are
 * repeated inside every handler rather than shared.
 */
package com.norravo.krushik.demo_plot;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.norravo.krushik.R;

/**
 * One instance is created per page. Its Button fields point into whichever layout onCreateView
 * inflated, so they only have values after that method has run. Only the six fields for the chosen
 * page are assigned; the other page groups stay null.
 */
public class ScreenSlidePageFragment extends Fragment {
    /**
     * Page number read from the arguments in onCreate. Only 1, 2 and 3 select a different layout.
     * Any other value, including 0, negative numbers and anything above 3, leaves the A1 to A6
     * layout as the result.
     */
    private int pageIndex;

    // Page 1
    Button plot1Button,plot2Button,plot3Button,plot4Button,plot5Button,plot6Button;
    //Page 2
    Button plot7Button,plot8Button,plot9Button,plot10Button,plot11Button,plot12Button;
    //Page 3
    Button plot13Button,plot14Button,plot15Button,plot16Button,plot17Button,plot18Button;
    //Page 4
    Button plot19Button,plot20Button,plot21Button,plot22Button,plot23Button,plot24Button;

    /**
     * Use this factory instead of the constructor. It puts pageNumber into the arguments Bundle
     * under the key "page", which onCreate reads back. The number travels in the arguments rather
     * than a constructor parameter, so the framework can restore it when it recreates the
     * fragment. Passing 2, for example, makes onCreateView return demo_plots3 with plots A13 to
     * A18.
     */
    public static ScreenSlidePageFragment newInstance(int pageNumber) {
        // The framework calls the no-argument constructor when it recreates a fragment, so values
        // meant to survive that must go through setArguments, as below.
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate. If they differ, Bundle.getInt falls back
        // to 0 and the fragment shows the first page whatever number was passed.
        args.putInt("page", pageNumber);
        // setArguments must be called before the fragment is added to a manager. That holds here
        // because the instance was just created.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as the Fragment lifecycle requires.
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so pageIndex is already set when the layout is
        // chosen. getArguments() only holds "page" if the fragment came from newInstance. A
        // fragment built with the bare constructor has no arguments Bundle for this line to read.
        pageIndex = getArguments().getInt("page");
    }

    /**
     * Always inflates demo_plots and wires A1 to A6 first. Then, for pageIndex 1, 2 or 3, it
     * inflates another layout into the same variable and wires that layout's six buttons. The
     * method returns whatever layout holds at the end. For pages 1 to 3, the first view and its
     * six listeners are therefore not part of the returned view. The three page checks are
     * separate ifs, but pageIndex holds one value, so at most one of them runs per call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still lets the root's layout parameters be resolved against
        // it.
        View layout = inflater.inflate(R.layout.demo_plots, container, false);
        // Each lookup needs demo_plots to contain the matching id. findViewById returns null for
        // an id it cannot find, and the setOnClickListener call on that field would then throw.
        plot1Button = layout.findViewById(R.id.btn_a1);
        plot2Button = layout.findViewById(R.id.btn_a2);
        plot3Button = layout.findViewById(R.id.btn_a3);
        plot4Button = layout.findViewById(R.id.btn_a4);
        plot5Button = layout.findViewById(R.id.btn_a5);
        plot6Button = layout.findViewById(R.id.btn_a6);

        // Click handler for plot A1. Each handler here is an anonymous listener that keeps a
        // reference to this fragment. getActivity() is called only when the click happens, so the
        // fragment must still be attached to an activity at that moment.
        plot1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent naming MapsActivity, so the extras go to that class and no
                // intent resolution by action takes place.
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                Bundle bundle = new Bundle();
                // Coordinates travel as decimal-degree strings, not doubles, so every digit of the
                // literal reaches the receiver as written. This plot lies about 6 m north and 20 m
                // west of the point under lat101 and lng101. That is 0.0000573 degrees of latitude
                // at roughly 111 km per degree, and 0.000193 degrees of longitude at roughly 106
                // km per degree at this latitude.
                bundle.putString("lat", "18.1442772589257");
                bundle.putString("lng", "74.5326940376928");
                // title and subtitle describe the plot itself and change from handler to handler.
                // All of the landmark labels that follow are the same literals in all 24 handlers.
                bundle.putString("title", "प्लॉट न.A1");
                bundle.putString("subtitle", "जैन इरीगेशन-सोयाबीन/तुषार सिंचन");
                //10
                bundle.putString("lat10", "18.143866");
                bundle.putString("lng10", "74.529836");
                bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                bundle.putString("t_sub", "मुख्य इमारत");
                //101
                bundle.putString("lat101", "18.144220");
                bundle.putString("lng101", "74.532887");
                bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                //102
                bundle.putString("lat102", "18.143848");
                bundle.putString("lng102", "74.527887");
                bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle102", "कृषि निवास स्थान ");
                //103
                bundle.putString("lat103", "18.143433333334");
                bundle.putString("lng103", "74.5224316666668");
                bundle.putString("title103", "पशु पक्षी मेळावा");
                bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                // Attaches all twenty entries in one call: four for the plot and four for each of
                // the four landmark groups. A second put with the same key would replace the
                // first, which is why each key appears only once per bundle.
                intent.putExtras(bundle);
                // This is Fragment.startActivity, which forwards to the host activity. No result
                // is requested, so nothing comes back to this fragment.
                startActivity(intent);
            }
        });

        // Handler for plot A2. It lies about 45 m north of A1 (0.000407 degrees of latitude) and
        // about 6.5 m east of it (0.0000617 degrees of longitude). It is the only plot in this
        // class well north of the two rows that the other plots form.
        plot2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                Bundle bundle = new Bundle();
                // Like A1, these literals carry thirteen decimal places, while most later plots
                // use values ending in runs of 3s or 6s. All of them are passed exactly as
                // written.
                bundle.putString("lat", "18.1446838373081");
                bundle.putString("lng", "74.5327557184389");
                bundle.putString("title", "प्लॉट न.A2");
                bundle.putString("subtitle", "जैन इरीगेशन-पोली टनेल आणि शेड नेट हाऊस ");
                //10
                bundle.putString("lat10", "18.143866");
                bundle.putString("lng10", "74.529836");
                bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                bundle.putString("t_sub", "मुख्य इमारत");
                //101
                bundle.putString("lat101", "18.144220");
                bundle.putString("lng101", "74.532887");
                bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                //102
                bundle.putString("lat102", "18.143848");
                bundle.putString("lng102", "74.527887");
                bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle102", "कृषि निवास स्थान ");
                //103
                bundle.putString("lat103", "18.143433333334");
                bundle.putString("lng103", "74.5224316666668");
                bundle.putString("title103", "पशु पक्षी मेळावा");
                bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Handler for plot A3. Its longitude is 0.000361 degrees, about 38 m, west of A1's at
        // nearly the same latitude. From A3 to A12 the longitudes fall at every step, so the plots
        // run westward along one row.
        plot3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                Bundle bundle = new Bundle();
                // A3 and A5 send the same lat string, so only their lng values separate them on
                // the map.
                bundle.putString("lat", "18.1442266666666");
                bundle.putString("lng", "74.5323333333333");
                bundle.putString("title", "प्लॉट न.A3");
                bundle.putString("subtitle", "केव्हीके - मका ");
                //10
                bundle.putString("lat10", "18.143866");
                bundle.putString("lng10", "74.529836");
                bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                bundle.putString("t_sub", "मुख्य इमारत");
                //101
                bundle.putString("lat101", "18.144220");
                bundle.putString("lng101", "74.532887");
                bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                //102
                bundle.putString("lat102", "18.143848");
                bundle.putString("lng102", "74.527887");
                bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle102", "कृषि निवास स्थान ");
                //103
                bundle.putString("lat103", "18.143433333334");
                bundle.putString("lng103", "74.5224316666668");
                bundle.putString("title103", "पशु पक्षी मेळावा");
                bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Handler for plot A4, 0.000125 degrees of longitude (about 13 m) west of A3. Only lat,
        // lng, title and subtitle differ from the A3 handler. The sixteen landmark entries are the
        // same literals.
        plot4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lat", "18.1442383333333");
                bundle.putString("lng", "74.5322083333333");
                bundle.putString("title", "प्लॉट न.A4");
                bundle.putString("subtitle", "सेमिणीस  -टोमॅटो ,लाल मिरची,कलिंगड,स्वीट कॉर्न ");
                //10
                bundle.putString("lat10", "18.143866");
                bundle.putString("lng10", "74.529836");
                bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                bundle.putString("t_sub", "मुख्य इमारत");
                //101
                bundle.putString("lat101", "18.144220");
                bundle.putString("lng101", "74.532887");
                bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                //102
                bundle.putString("lat102", "18.143848");
                bundle.putString("lng102", "74.527887");
                bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle102", "कृषि निवास स्थान ");
                //103
                bundle.putString("lat103", "18.143433333334");
                bundle.putString("lng103", "74.5224316666668");
                bundle.putString("title103", "पशु पक्षी मेळावा");
                bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Handler for plot A5, about 23 m west of A4 (0.000215 degrees of longitude). A5 to A8 all
        // send the same subtitle literal, so changing that label means editing all four handlers.
        plot5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lat", "18.1442266666666");
                bundle.putString("lng", "74.5319933333333");
                bundle.putString("title", "प्लॉट न.A5");
                bundle.putString("subtitle", "केव्हीके - केळी ");
                //10
                bundle.putString("lat10", "18.143866");
                bundle.putString("lng10", "74.529836");
                bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                bundle.putString("t_sub", "मुख्य इमारत");
                //101
                bundle.putString("lat101", "18.144220");
                bundle.putString("lng101", "74.532887");
                bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                //102
                bundle.putString("lat102", "18.143848");
                bundle.putString("lng102", "74.527887");
                bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle102", "कृषि निवास स्थान ");
                //103
                bundle.putString("lat103", "18.143433333334");
                bundle.putString("lng103", "74.5224316666668");
                bundle.putString("title103", "पशु पक्षी मेळावा");
                bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // Handler for plot A6, about 15 m west of A5 (0.000143 degrees of longitude). It sits on
        // the A1 to A6 layout, which is the returned view only when pageIndex is not 1, 2 or 3.
        plot6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                Bundle bundle = new Bundle();
                // The lng literal 74.53185 has fewer digits than its neighbours. As a string, it
                // keeps exactly those digits and gains no padding.
                bundle.putString("lat", "18.1442183333333");
                bundle.putString("lng", "74.53185");
                bundle.putString("title", "प्लॉट न.A6");
                bundle.putString("subtitle", "केव्हीके - केळी ");
                //10
                bundle.putString("lat10", "18.143866");
                bundle.putString("lng10", "74.529836");
                bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                bundle.putString("t_sub", "मुख्य इमारत");
                //101
                bundle.putString("lat101", "18.144220");
                bundle.putString("lng101", "74.532887");
                bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                //102
                bundle.putString("lat102", "18.143848");
                bundle.putString("lng102", "74.527887");
                bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                bundle.putString("subtitle102", "कृषि निवास स्थान ");
                //103
                bundle.putString("lat103", "18.143433333334");
                bundle.putString("lng103", "74.5224316666668");
                bundle.putString("title103", "पशु पक्षी मेळावा");
                bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Page 1 branch. Assigning demo_plots2 to layout replaces the view built above, so the A1
        // to A6 listeners already set belong to a view this call does not return. plot7Button to
        // plot12Button are only assigned when this branch runs.
        if (pageIndex == 1) {

            // Same inflate arguments as the first call; only the layout resource changes, so
            // container again supplies the layout parameters.
            layout = inflater.inflate(R.layout.demo_plots2, container, false);
            // demo_plots2 must hold btn_a7 to btn_a12. A missing id leaves the field null, and the
            // setOnClickListener call on it then throws.
            plot7Button = layout.findViewById(R.id.btn_a7);
            plot8Button = layout.findViewById(R.id.btn_a8);
            plot9Button = layout.findViewById(R.id.btn_a9);
            plot10Button = layout.findViewById(R.id.btn_a10);
            plot11Button = layout.findViewById(R.id.btn_a11);
            plot12Button = layout.findViewById(R.id.btn_a12);

            // Handler for plot A7, about 23 m west of A6 (0.000217 degrees of longitude). Handlers
            // in this branch have the same shape as A1 to A6; only the first four entries change.
            plot7Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1442083333333");
                    bundle.putString("lng", "74.5316333333333");
                    bundle.putString("title", "प्लॉट न.A7");
                    bundle.putString("subtitle", "केव्हीके - केळी ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A8, roughly 19 m west of A7 (0.000183 degrees). Its lng literal
            // ends in a run of nines, and no parsing happens here, so the receiver gets that exact
            // text.
            plot8Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.144205");
                    bundle.putString("lng", "74.5314499999999");
                    bundle.putString("title", "प्लॉट न.A8");
                    bundle.putString("subtitle", "केव्हीके - केळी ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // Handler for plot A9. This is the widest step so far in this row: 0.000278 degrees of
            // longitude, about 29 m west of A8.
            plot9Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1442233333333");
                    bundle.putString("lng", "74.5311716666666");
                    bundle.putString("title", "प्लॉट न.A9");
                    bundle.putString("subtitle", "केव्हीके -रबी  जोवार ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A10, about 18 m west and 8 m south of A9 (0.00017 degrees of
            // longitude and 0.0000717 of latitude). Its subtitle, the longest on this page, goes
            // into the bundle unchanged.
            plot10Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1441516666666");
                    bundle.putString("lng", "74.5310016666666");
                    bundle.putString("title", "प्लॉट न.A10");
                    bundle.putString("subtitle", "सायंटिफीक सीडलिंग इंडिया एलटीडी   -बटाटा  ,जिंजर ,ऊस,ढोबळी मिरची,झेंडू ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A11, about 22 m west of A10 (0.000207 degrees). Its lat literal is
            // the same string as A8's, so the two plots share a latitude exactly.
            plot11Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.144205");
                    bundle.putString("lng", "74.530795");
                    bundle.putString("title", "प्लॉट न.A11");
                    bundle.putString("subtitle", "प्रिवी लिफ्ट सायन्स -टोमॅटो,कलिंगड विथ प्लॅस्टिक मालचिंग ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A12, the westernmost of the first twelve plots, about 12 m west of
            // A11. It is still roughly 95 m from the group-10 point: 0.000292 degrees north (about
            // 32 m) and 0.000846 degrees east (about 90 m).
            plot12Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1441583333333");
                    bundle.putString("lng", "74.5306816666666");
                    bundle.putString("title", "प्लॉट न.A12");
                    bundle.putString("subtitle", "गिरिष प्वलिक्याम - प्लॅस्टिक मालचिंग,कलिंगड,टोमॅटो,लाल मिरची,झेंडू,खरबूज ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

        }


        // Page 2 branch, tested independently of the page 1 branch. pageIndex cannot be both 1 and
        // 2, so at most one replacement layout is inflated per call.
        if (pageIndex == 2) {
            // Reassigning layout again means the returned view comes from demo_plots3, not from
            // the A1 to A6 view inflated above.
            layout = inflater.inflate(R.layout.demo_plots3, container, false);
            // demo_plots3 must provide btn_a13 to btn_a18. These six fields stay null for every
            // other page index.
            plot13Button = layout.findViewById(R.id.btn_a13);
            plot14Button = layout.findViewById(R.id.btn_a14);
            plot15Button = layout.findViewById(R.id.btn_a15);
            plot16Button = layout.findViewById(R.id.btn_a16);
            plot17Button = layout.findViewById(R.id.btn_a17);
            plot18Button = layout.findViewById(R.id.btn_a18);

            // Handler for plot A13. The second row starts here, about 20 m south of A1 (0.000176
            // degrees of latitude) and about 4 m east of it. From A13 to A24 the longitudes fall
            // at every step, so this row also runs westward.
            plot13Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1441009677301");
                    bundle.putString("lng", "74.532728695962");
                    bundle.putString("title", "प्लॉट न.A13");
                    bundle.putString("subtitle", "नाबार्ड -इंटेग्रतेड फरमिंग सिस्टम मॉडेल");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A14, only about 4 m from A13 (0.0000404 degrees of longitude and
            // 0.0000093 of latitude). Both handlers send the same subtitle literal.
            plot14Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1440916666666");
                    bundle.putString("lng", "74.5326883333333");
                    bundle.putString("title", "प्लॉट न.A14");
                    bundle.putString("subtitle", "नाबार्ड -इंटेग्रतेड फरमिंग सिस्टम मॉडेल");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A15, about 28 m west of A14 (0.000268 degrees of longitude). Its
            // lat differs from A14's by under 0.000002 degrees, about 0.2 m.
            plot15Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1440933333333");
                    bundle.putString("lng", "74.53242");
                    bundle.putString("title", "प्लॉट न.A15");
                    bundle.putString("subtitle", "रीतिका रिसर्च लॅब-भेंडी ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A16, about 13 m west and 7 m north of A15. Its lat string is the
            // same literal as A12's, even though the two plots are on different pages.
            plot16Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1441583333333");
                    bundle.putString("lng", "74.5322933333333");
                    bundle.putString("title", "प्लॉट न.A16");
                    bundle.putString("subtitle", "संवर्धारी अग्रो -टोमॅटो");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A17, about 35 m west of A16 (0.000333 degrees of longitude). That
            // is the largest longitude step between neighbours in the second row.
            plot17Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1440683333333");
                    bundle.putString("lng", "74.53196");
                    bundle.putString("title", "प्लॉट न.A17");
                    bundle.putString("subtitle", "संवर्धारी अग्रो -ढोबळी मिरची");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A18, about 13 m west of A17 (0.000122 degrees). Its subtitle
            // contains a Java unicode escape. The compiler turns it into one character before the
            // program runs, so the bundle holds that character, not the six-character escape text.
            plot18Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1440666666666");
                    bundle.putString("lng", "74.5318383333333");
                    bundle.putString("title", "प्लॉट न.A18");
                    bundle.putString("subtitle", "ओ\u095bोन अग्रि बिओटेक  -टोमॅटो-ढोबळी मिरची");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

        }

        // Page 3 branch, the last layout choice. No branch tests values above 3, so a page number
        // of 4 or more, or a negative one, returns the A1 to A6 layout.
        if (pageIndex == 3) {

            // This is the third way layout can be replaced; which one runs depends only on
            // pageIndex.
            layout = inflater.inflate(R.layout.demo_plots4, container, false);
            // demo_plots4 must provide btn_a19 to btn_a24, or the matching setOnClickListener call
            // below throws.
            plot19Button = layout.findViewById(R.id.btn_a19);
            plot20Button = layout.findViewById(R.id.btn_a20);
            plot21Button = layout.findViewById(R.id.btn_a21);
            plot22Button = layout.findViewById(R.id.btn_a22);
            plot23Button = layout.findViewById(R.id.btn_a23);
            plot24Button = layout.findViewById(R.id.btn_a24);

            // Handler for plot A19, about 23 m west of A18 (0.000213 degrees of longitude), on the
            // same southern row as A13 to A18.
            plot19Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1440433333333");
                    bundle.putString("lng", "74.531625");
                    bundle.putString("title", "प्लॉट न.A19");
                    bundle.putString("subtitle", "केव्हीके - हायड्रोफोंनिक्स");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A20, about 18 m west of A19 (0.000172 degrees of longitude) and
            // about 2.4 m south of it.
            plot20Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1440216666666");
                    bundle.putString("lng", "74.5314533333333");
                    bundle.putString("title", "प्लॉट न.A20");
                    bundle.putString("subtitle", "केव्हीके  सूर्यफूल");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A21, about 23 m west of A20. Its lat literal is about 1.5 m south
            // of A20's (0.0000133 degrees).
            plot21Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1440083333333");
                    bundle.putString("lng", "74.5312383333333");
                    bundle.putString("title", "प्लॉट न.A21");
                    bundle.putString("subtitle", "स्वरूप अग्रो केमिकल इंडस्ट्रीज  - काकडी");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A22, about 24 m west of A21 (0.000225 degrees of longitude).
            plot22Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.144015");
                    bundle.putString("lng", "74.5310133333333");
                    bundle.putString("title", "प्लॉट न.A22");
                    bundle.putString("subtitle", "अंकुर सीड्स -भेंडी,लाल मिरची,ब्रिंजल,काकडी");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A23, about 25 m west of A22 (0.000238 degrees of longitude).
            plot23Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    // The lat literal "18.144" has only three decimal places, and the string extra
                    // keeps it that way. A24's lat below differs from it by 0.0000017 degrees,
                    // about 0.2 m.
                    bundle.putString("lat", "18.144");
                    bundle.putString("lng", "74.5307749999999");
                    bundle.putString("title", "प्लॉट न.A23");
                    bundle.putString("subtitle", "सीडविण फब्रिक्स ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

            // Handler for plot A24, the westernmost of all 24 plots at 74.53067, about 11 m west
            // of A23.
            plot24Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MapsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", "18.1440016666666");
                    bundle.putString("lng", "74.53067");
                    bundle.putString("title", "प्लॉट न.A24");
                    // The subtitle literal continues on the next line only to keep the width down;
                    // it is still one string argument to putString.
                    bundle.putString("subtitle",
                            "शांतीलक्ष/पद्मावती - प्रोटेक्षण पेपर,प्लॅस्टिक मालचिंग,टोमॅटो,काकडी ");
                    //10
                    bundle.putString("lat10", "18.143866");
                    bundle.putString("lng10", "74.529836");
                    bundle.putString("title_main", "कृषि विज्ञान केंद्र ");
                    bundle.putString("t_sub", "मुख्य इमारत");
                    //101
                    bundle.putString("lat101", "18.144220");
                    bundle.putString("lng101", "74.532887");
                    bundle.putString("title101", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle101", "मुख्य प्रवेश द्वार");
                    //102
                    bundle.putString("lat102", "18.143848");
                    bundle.putString("lng102", "74.527887");
                    bundle.putString("title102", "कृषि विज्ञान केंद्र ");
                    bundle.putString("subtitle102", "कृषि निवास स्थान ");
                    //103
                    bundle.putString("lat103", "18.143433333334");
                    bundle.putString("lng103", "74.5224316666668");
                    bundle.putString("title103", "पशु पक्षी मेळावा");
                    bundle.putString("subtitle103", "पशु पक्षी मेळावा");

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

        }

        // Returns the last view assigned to layout: demo_plots for page indexes other than 1 to 3,
        // otherwise demo_plots2, demo_plots3 or demo_plots4. In each case it is the view whose
        // buttons were wired in the same branch that inflated it.
        return layout;
    }

}
