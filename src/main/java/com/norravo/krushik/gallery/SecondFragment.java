/*
 * Shows a Google map centred on a fixed coordinate with a marker, plus controls to switch between
 * normal and satellite views and to recentre. initMap requests the map asynchronously, and every
 * button handler returns without effect until onMapReady stores it in googleMap. Normal mode uses
 * zoom 13, satellite mode uses zoom 17, and recentring reapplies whichever mode's radio button is
 * checked.
 */
package com.norravo.krushik.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norravo.krushik.R;

public class SecondFragment extends Fragment {

    View rootView;
    RadioButton normalMapButton, satelliteMapButton;
    Button recenterButton;
    private GoogleMap googleMap;
    /**
     * This is the centre for the marker and for every camera move, given as latitude then
     * longitude in degrees.
     */
    private final static LatLng DEFAULT_LOCATION = new LatLng(18.1438994, 74.5298391);

    public static SecondFragment newInstance(String param1, String param2) {
        SecondFragment fragment = new SecondFragment();
        return fragment;
    }

    public SecondFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_second, container, false);

        initMap(rootView);

        normalMapButton = (RadioButton) rootView.findViewById(R.id.rb_normalMap);
        satelliteMapButton = (RadioButton) rootView.findViewById(R.id.rb_satelliteMap);
        recenterButton = (Button) rootView.findViewById(R.id.recenter);

        normalMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onMapReady may not have run yet, and without this check the call would throw.
                if (googleMap == null) return;
                // Here the camera moves before the type changes, while the satellite handler
                // changes the type first; both orders end in the same state.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 13.0f));
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
        satelliteMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (googleMap == null) return;
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 17.0f));
            }
        });
        // Puts the camera back on DEFAULT_LOCATION at the zoom of the current mode, undoing any
        // pan or zoom by the user.
        recenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (googleMap == null) return;
                // If neither radio button is checked, the camera does not move.
                if(normalMapButton.isChecked()) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 13.0f));
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } else if(satelliteMapButton.isChecked()) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 17.0f));
                }
            }
        });
        return rootView;
    }

    /**
     * The map fragment with id mapShra1 is looked up through getChildFragmentManager(). The cast requires it to be a
     * SupportMapFragment.
     */
    public void initMap(View view) {
        Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.mapShra1);
        SupportMapFragment map = ((SupportMapFragment) mapFragment);
        // The callback runs on the main thread once the map is ready.
        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap1) {
               // The map is stored first because the button handlers read this field, so they
               // start acting once it is set.
               googleMap = googleMap1;
               if(googleMap != null) {
                   // showInfoWindow opens the marker's title bubble without a tap.
                   googleMap.addMarker(new MarkerOptions().position(DEFAULT_LOCATION).title("Demo Field Station")).showInfoWindow();
                   // The map starts in normal-mode framing at zoom 13, matching the normal radio
                   // button handler.
                   googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 13.0f));
               }
            }
        });
    }
}
