/*
 * Shows a set of plots on a Google map and draws a route from the seek marker to wherever the user
 * taps. onCreate copies coordinates, titles and subtitles from the launching intent's extras into
 * prefs. Once the map is ready, setupMarkers reads them back, places the markers and installs a
 * tap listener. Each tap resets the map to the seek marker, adds the tapped point and starts
 * DownloadTask, which fetches a directions response in the background and passes it to ParserTask,
 * whose UI-thread step draws the route as a red polyline. The points list is shared by
 * setupMarkers and the tap listener, and its first two entries are the route's two ends.
 */
package com.norravo.krushik.demo_plot;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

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
import com.google.android.gms.maps.model.PolylineOptions;
import com.norravo.krushik.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

	private GoogleMap map;
	/**
	 * Coordinates parsed in setupMarkers; lastLat and lastLng hold the seek marker, which the tap
	 * listener redraws after each map.clear().
	 */
	double lastLat,secondLat,firstLat,lastLng,secondLng,firstLng,thirdLat,thirdLng,fourthLat,fourthLng;
	/**
	 * Title and snippet of the seek marker, kept so the tap listener can rebuild it with the same
	 * text after the map is cleared.
	 */
	String markerTitle,markerSnippet;
	/**
	 * Route points: setupMarkers fills it with five entries, and the tap listener cuts it back to
	 * the seek marker before adding the tapped point, so entry 0 is the route origin and entry 1
	 * the destination.
	 */
	ArrayList<LatLng> points;
	Bundle extras;
	/**
	 * Carries the values taken from the extras from onCreate to setupMarkers, which runs later,
	 * when the map is ready.
	 */
	SharedPreferancesDemoPlots prefs;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maps);

		SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// The map is delivered later to onMapReady, and markers are only placed from there.
		fragment.getMapAsync(this);
		
		points = new ArrayList<LatLng>();
		// Every read below uses this Bundle, and each coordinate string stored from it must later
		// parse as a double in setupMarkers.
		extras = getIntent().getExtras();
		
		prefs = new SharedPreferancesDemoPlots(MapsActivity.this);
			// The keys "lat", "lng", "title" and "subtitle" describe the seek marker, which the
			// camera centres on and every route starts from.
			prefs.setLat1(extras.getString("lat"));
			prefs.setLng1(extras.getString("lng"));
			prefs.setTitle1(extras.getString("title"));
			prefs.setSubtitle1(extras.getString("subtitle"));
		
			//1 plot
			prefs.setLat10(extras.getString("lat10"));
			// lat10 and lng10 give a point that setupMarkers adds to points without drawing a
			// marker.
			prefs.setLng10(extras.getString("lng10"));
			prefs.setMainTitle(extras.getString("title_main"));
			prefs.setSTitle(extras.getString("t_sub"));
		
			//another 3 plot
			prefs.setLat1011(extras.getString("lat101"));
			// The keyed groups 101, 102 and 103 become the three green markers in setupMarkers.
			prefs.setLng1011(extras.getString("lng101"));
			prefs.setTitle101(extras.getString("title101"));
			prefs.setSubtitle101(extras.getString("subtitle101"));
			
			prefs.setLat1012(extras.getString("lat102"));
			prefs.setLng1012(extras.getString("lng102"));
			prefs.setTitle102(extras.getString("title102"));
			prefs.setSubtitle102(extras.getString("subtitle102"));
			
			prefs.setLat1013(extras.getString("lat103"));
			prefs.setLng1013(extras.getString("lng103"));
			prefs.setTitle103(extras.getString("title103"));
			prefs.setSubtitle103(extras.getString("subtitle103"));
			

	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;

		// Runs before setupMarkers, so the satellite map type and the camera move to the seek
		// marker made there replace the hybrid type and the location zoom set here.
		centerOnLastKnownLocation();

		if (map != null) {
			setupMarkers();
		}
	}

	public void setupMarkers() {
		
		// Start point from lat10 and lng10: it goes into points first but gets no marker, and the
		// first tap clears it again.
		firstLat = Double.parseDouble(prefs.getLat10().toString());
		firstLng = Double.parseDouble(prefs.getLng10().toString());
		points.add(new LatLng(firstLat,firstLng));

		//////////////firstMarker 101/////////////////////////////////
		secondLat = Double.parseDouble(prefs.getLat1011().toString());
		secondLng = Double.parseDouble(prefs.getLng1011().toString());

		// showInfoWindow is called on every marker, but the map keeps only one info window open,
		// so the seek marker's, opened last, is the one left showing.
		map.addMarker(new MarkerOptions()
		.position(new LatLng(secondLat,secondLng))
		.title(prefs.getTitle101().toString())
		.snippet(prefs.getSubtitle101().toString())
		.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))).showInfoWindow();
		points.add(new LatLng(secondLat,secondLng));

		//////////////secondMarker 102/////////////////////////////////
		thirdLat = Double.parseDouble(prefs.getLat1012().toString());
		thirdLng = Double.parseDouble(prefs.getLng1012().toString());

		map.addMarker(new MarkerOptions()
		.position(new LatLng(thirdLat,thirdLng))
		.title(prefs.getTitle102().toString())
		.snippet(prefs.getSubtitle102().toString())
		.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))).showInfoWindow();
		points.add(new LatLng(thirdLat,thirdLng));

		//////////////thirdMarker 103/////////////////////////////////
		fourthLat = Double.parseDouble(prefs.getLat1013().toString());
		fourthLng = Double.parseDouble(prefs.getLng1013().toString());

		map.addMarker(new MarkerOptions()
		.position(new LatLng(fourthLat,fourthLng))
		.title(prefs.getTitle103().toString())
		.snippet(prefs.getSubtitle103().toString())
		.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))).showInfoWindow();
		points.add(new LatLng(fourthLat,fourthLng));
		
		System.out.println("**********************lat1lng1");
		// Your seek Marker on the map
		lastLat = Double.parseDouble(prefs.getLat1().toString());
		lastLng = Double.parseDouble(prefs.getLng1().toString());
		markerTitle = prefs.getTitle1().toString();
		markerSnippet = prefs.getSubtitle1().toString();

		map.addMarker(new MarkerOptions()
		.position(new LatLng(lastLat, lastLng))
		.title(prefs.getTitle1().toString())
		.snippet(prefs.getSubtitle1().toString())).showInfoWindow();
		points.add(new LatLng(lastLat,lastLng));
		
		LatLng your_loc = new LatLng(lastLat, lastLng);
		map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(your_loc, 18));
		
		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng latLng) {
				// With more than one point, the list and the map are reset to just the seek
				// marker. Trace: after setupMarkers the list holds 5, so the first tap clears it
				// to [seek] and appends the tap, giving 2; every later tap finds 2 and resets the
				// same way, so each route runs from the seek marker to the latest tap.
				if(points.size() > 1){
	            	points.clear();
	        		// map.clear() also removes the green plot markers and any route drawn before.
	        		map.clear(); 
	        		map.addMarker(new MarkerOptions()
	        				.position(new LatLng(lastLat,lastLng))
	        				.title(markerTitle)
	        				.snippet(markerSnippet)).showInfoWindow();
					points.add(new LatLng(lastLat,lastLng));
					map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lastLat,lastLng))); 
					map.animateCamera(CameraUpdateFactory.zoomTo(16));
				}
	            points.add(latLng); 
	            map.moveCamera(CameraUpdateFactory.newLatLng(latLng)); 
	            map.animateCamera(CameraUpdateFactory.zoomTo(16)); 
	            
	 		    MarkerOptions options = new MarkerOptions(); 
	 		    options.position(latLng); 
	 		    // The colour follows the list size after the append; as traced above, that size is
	 		    // 2 here, so the tapped marker is red.
	 		    if(points.size()==1){ 
	 		        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
	 		    }else if(points.size()==2){ 
	 		        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
	 		    } 
	 		    map.addMarker(options); 

	 		   // Only entries 0 and 1 form the route; the request and the parsing run on
	 		   // background tasks, so the polyline appears later.
	 		   if(points.size()>=2){ 
	 		       LatLng origin = points.get(0); 
	 		       LatLng dest = points.get(1); 
	 		       String url = buildDirectionsUrl(origin, dest);
	 		       DownloadTask downloadTask = new DownloadTask();
	 		       downloadTask.execute(url);
	 		    } 
				
				
			}
		});
	}

	/**
	 * Turns on the my-location layer when fine location is granted, and otherwise asks for fine
	 * and coarse location with request code 1. The camera only moves here when permission was
	 * already held and an enabled provider has a last known fix, and it then zooms to 20.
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
		// true limits the choice to enabled providers; the result is null when none is enabled,
		// which leaves loc null.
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
		// Only grantResults[0], the fine location answer (first in the requested array), is
		// checked, and the request code is not compared.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Once the user allows it, the map shows where the phone is.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			map.setMyLocationEnabled(true);
		}
	}


	/**
	 * Builds the directions request from the url_directions string resource plus query parameters.
	 * Example: origin (18.5, 73.8) and dest (18.6, 73.9) give
	 * base?origin=18.5,73.8&destination=18.6,73.9&sensor=false, with coordinates in Double's
	 * default string form.
	 */
	private String buildDirectionsUrl(LatLng origin,LatLng dest){ 
	    // Origin of route 
	    String str_origin = "origin="+origin.latitude+","+origin.longitude; 
	    // Destination of route 
	    String str_dest = "destination="+dest.latitude+","+dest.longitude; 
	    // Sensor disabled 
	    String sensor = "sensor=false"; 
	    // Building the parameters to the web service 
	    String parameters = str_origin+"&"+str_dest+"&"+sensor;
	    // Output format 
	    String output = "json"; 
	    // Building the url to the web service 
	    String url = getString(R.string.url_directions)+"?"+parameters; 
	  
	    return url; 
	} 
	
/**
 * Returns the whole response body without line breaks, since readLine strips them and lines are
 * appended as they are. Any failure while connecting or reading is logged and yields an empty
 * string; only an IOException from closing the stream in finally reaches the caller.
 */
private String downloadUrl(String strUrl) throws IOException{ 
        
    String str_data = ""; 
    InputStream iStream = null; 
    HttpURLConnection urlConnection = null; 
    try{ 
        URL url = new URL(strUrl); 
         // Creating an http connection to communication with url 
        urlConnection = (HttpURLConnection) url.openConnection();  
         // Connecting to url    
        urlConnection.connect(); 
         // Reading data from url 
        iStream = urlConnection.getInputStream(); 
         BufferedReader br = new BufferedReader(new InputStreamReader(iStream)); 
        StringBuffer sb  = new StringBuffer(); 
         String line = ""; 
        while( ( line = br.readLine()) != null){  
       // Append the data in the buffer 
           sb.append(line); 
        } 
         str_data = sb.toString(); 
        br.close(); 
         }catch(Exception e){ 
       Log.d("Exception while downloading url", e.toString());  
        }finally{ 
       if (iStream != null) iStream.close(); 
           if (urlConnection != null) urlConnection.disconnect(); 
        } 
     return str_data; 
   } 

/**
 * First stage of the route chain: it downloads in the background, then on the UI thread starts a
 * ParserTask with the body. A failed download returns an empty string, which ParserTask turns into
 * a null result.
 */
private class DownloadTask extends AsyncTask<String, Void, String> { 

     // Downloading data in non-ui thread 
    @Override
    protected String doInBackground(String... url) { 
 
        // For storing data from web service 
        String data = ""; 
        try{ 
        data = downloadUrl(url[0]); 
        }catch(Exception e){ 
            Log.d("Background Task",e.toString()); 
        } 
        return data;         
    } 
   
    // Executes in UI thread, after the execution of 
    // doInBackground() 
    @Override
    protected void onPostExecute(String result) { 
        super.onPostExecute(result); 
         ParserTask parserTask = new ParserTask();      
        // Invokes the thread for parsing the JSON data 
        parserTask.execute(result); 
     } 
} 

/** A class to parse the Google Directions response in JSON format */
private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String,String>>> >{ 
     // Parsing the data in non-ui thread    
    @Override
    protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {     
        // A parse failure, including the empty string from a failed download, is printed and
        // leaves routes null.
        JSONObject jObject;     
        List<List<HashMap<String, String>>> routes = null;           
         try{ 
            jObject = new JSONObject(jsonData[0]); 
            DirectionsJSONParser parser = new DirectionsJSONParser(); 
             // Starts parsing data 
            routes = parser.parseRoutes(jObject);     
        }catch(Exception e){ 
            e.printStackTrace(); 
        } 
        return routes;  
    } 
   
     // Executes in UI thread, after the parsing process 
    @Override
    protected void onPostExecute(List<List<HashMap<String, String>>> result) { 
        PolylineOptions lineOptions = null; 
        MarkerOptions markerOptions = new MarkerOptions();
        
        // Traversing through all the routes 
        if(result == null || result.size()<1){ 
            // A null or empty route list only shows a short toast, and nothing is drawn.
            Toast.makeText(getBaseContext(), "No Points", Toast.LENGTH_SHORT).show(); 
            return; 
        } 
        
        // Each route becomes fresh PolylineOptions, but lineOptions is reassigned on each pass, so
        // the single addPolyline after the loop draws the last route.
        for(int i=0;i<result.size();i++){ 
            // Local list, separate from the activity's points field.
            ArrayList<LatLng> points = new ArrayList<LatLng>(); 
            lineOptions = new PolylineOptions(); 
             // Fetching i-th route 
            List<HashMap<String, String>> path = result.get(i); 
             // Fetching all the points in i-th route 
            for(int j=0;j<path.size();j++){ 
                HashMap<String,String> point = path.get(j); 
                // Entries 0 and 1 of each path hold distance and duration rather than coordinates
                // and are skipped; from entry 2 on, each map must have numeric lat and lng values.
                if(j==0){    // Get distance from the list 
                    String distance = point.get("distance"); 
                    continue; 
                }else if(j==1){ // Get duration from the list 
                    String duration = point.get("duration"); 
                    continue; 
                } 
               double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng); 
                points.add(position); 
            } 
             // Adding all the points in the route to LineOptions 
            lineOptions.addAll(points); 
            // Red line two pixels wide.
            lineOptions.width((float) 2);
            lineOptions.color(Color.RED); 
        } 
            // lineOptions is not null here, because the empty check above ensures at least one
            // pass through the loop.
            map.addPolyline(lineOptions); 
    } 
} 



	
}
