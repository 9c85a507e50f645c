/*
 * Shows every stored plot that has coordinates as a marker on a Google map and lets the user drop
 * green markers by tapping. Plots are loaded from MyDatabase.getPlots() once the map is ready.
 * Each tap appends its point to the shared points list and adds a marker; no route is drawn and
 * nothing is cleared. Location handling works as in MapsActivity: the my-location layer is enabled
 * when fine location is granted, and otherwise the permission is requested.
 */
package com.norravo.krushik.demo_plot;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norravo.krushik.R;

import java.util.ArrayList;

public class MapsActivity2 extends FragmentActivity implements OnMapReadyCallback {

	private GoogleMap map;
	double currentLat,currentLng;
	/**
	 * Grows with every shown plot and every tap, and is never cleared.
	 */
	ArrayList<LatLng> points;
	MyDatabase database;
 	private ArrayList<Poses> poses;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maps);

		SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		fragment.getMapAsync(this);
		
		points = new ArrayList<LatLng>();

	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;

		centerOnLastKnownLocation();

		if (map != null) {
			setupMarkers();
		}
	}

	public void setupMarkers() {
		
		database = new MyDatabase(MapsActivity2.this);
		// Loaded each time setupMarkers runs, which happens once per onMapReady call.
		poses = database.getPlots();
		Log.e("poses list", poses.size()+"");
		for (int i = 0; i <poses.size(); i++) {
			Log.e(" category filter", poses.get(i).category+"");
			// Plots with an empty latitude are skipped; when a latitude is present, the longitude
			// must also parse as a double.
			if (!poses.get(i).latitude.isEmpty()) {

				System.out.println("**********************lat1lng1");
				currentLat = Double.parseDouble(poses.get(i).latitude);
				currentLng = Double.parseDouble(poses.get(i).longitude);

				// The title is a fixed prefix followed by plotNo and the snippet is
				// category-detail; only the last info window opened stays showing.
				map.addMarker(new MarkerOptions()
						.position(new LatLng(currentLat, currentLng))
						.title("प्लॉट नं.: "+poses.get(i).plotNo)
						.snippet(poses.get(i).category + "-" + poses.get(i).detail)).showInfoWindow();
				points.add(new LatLng(currentLat, currentLng));

				// The camera and satellite type are set only when the first plot has a latitude;
				// if it is skipped, the camera stays where centerOnLastKnownLocation left it, on
				// the hybrid map.
				if (i == 0) {
					LatLng your_loc = new LatLng(currentLat, currentLng);
					map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(your_loc, 18));
				}
			}
		}
		
		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng latLng) {
	            // Each tap moves the camera to the tapped point at zoom 16 and leaves the markers
	            // from earlier taps on the map.
	            points.add(latLng); 
	            map.moveCamera(CameraUpdateFactory.newLatLng(latLng)); 
	            map.animateCamera(CameraUpdateFactory.zoomTo(16)); 
	            
	 		    MarkerOptions options = new MarkerOptions(); 
	 		    options.position(latLng); 
	 		        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
	 		    map.addMarker(options); 
				
				
			}
		});
	}

	/**
	 * Same flow as in MapsActivity: the camera only moves when permission was already held and an
	 * enabled provider has a last known fix.
	 */
	private void centerOnLastKnownLocation() {
		// The phone's location needs the user's permission: until it is given, it is asked for
		// and the map shows the plots without it.
		boolean located = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		if (located) {
			this.map.setMyLocationEnabled(true);
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
		}
		LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
		Criteria crit = new Criteria();
		String best = lm.getBestProvider(crit, true);
		Location loc = best != null && located ? lm.getLastKnownLocation(best) : null;

		map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

		if (loc != null) {
			double myLat = loc.getLatitude();
			double myLng = loc.getLongitude();
			LatLng myLocation = new LatLng(myLat, myLng);
			map.moveCamera(CameraUpdateFactory
					.newLatLng(myLocation));
			map.animateCamera(CameraUpdateFactory.zoomTo(20));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result, fine location, is checked, and the request code is ignored.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Once the user allows it, the map shows where the phone is.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			map.setMyLocationEnabled(true);
		}
	}

	}
