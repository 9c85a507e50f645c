/*
 * Lets the user pick a demonstration plot from two linked drop-down lists and opens MapsActivity
 * to show it. Choosing a search mode in the first spinner loads one of the two crop arrays into
 * the second spinner. The search button then reads the number before the first hyphen of the
 * chosen crop entry and builds a Bundle of string extras. These hold that plot's coordinates and
 * labels plus four fixed landmark points that are the same for every plot, and the Bundle is
 * passed to MapsActivity. The split helper is shared by both listeners for pulling out those
 * leading numbers, so the crop list must be filled before the search button can act on it.
 */
package com.norravo.krushik.demo_plot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.norravo.krushik.R;

import java.util.Vector;

/**
 * A single screen whose whole behaviour is wired up in onCreate through two anonymous listeners
 * that read and replace the spinners' state.
 */
public class Search extends Activity
{
	/**
	 * Second-level list whose adapter is swapped by the search-by listener; the button handler
	 * reads its selected text to decide which plot to show.
	 */
	Spinner cropSpinner;
	/**
	 * First-level list whose entries come from the layout. Only entries whose text starts with
	 * "1-" or "2-" change what cropSpinner shows.
	 */
	Spinner searchBySpinner;
	/**
	 * Triggers the map launch. It does nothing useful until both spinners hold a non-placeholder
	 * selection.
	 */
	Button searchButton;

	/**
	 * Loaded into cropSpinner when the search-by choice has id "2". Index 0 is the placeholder
	 * that the button rejects. Each later entry starts with its plot number and a hyphen, from 1
	 * to 24, so the array position equals the plot number. Keep that prefix when editing text,
	 * because the button dispatches only on it.
	 */
	String[] polyhouseCropItems = {"निवडा","1-सोयाबीन/तुषार सिंचन","2-पोली टनेल आणि शेड नेट हाऊस ","3-मका","4-टोमॅटो ,लाल मिरची,कलिंगड,स्वीट कॉर्न ","5-केळी = केव्हीके","6-केळी = केव्हीके","7-केळी = केव्हीके","8-केळी = केव्हीके","9-रबी  जोवार","10-बटाटा ,जिंजर ,ऊस,ढोबळी मिरची,झेंडू","11-टोमॅटो,कलिंगड विथ प्लॅस्टिक मालचिंग","12-प्लॅस्टिक मालचिंग,कलिंगड,टोमॅटो,लाल मिरची,झेंडू,खरबूज","13-इंटेग्रतेड फरमिंग सिस्टम मॉडेल = नाबार्ड","14-इंटेग्रतेड फरमिंग सिस्टम मॉडेल = नाबार्ड","15-रीतिका रिसर्च लॅब = भेंडी ","16-संवर्धारी अग्रो = टोमॅटो","17-संवर्धारी अग्रो = ढोबळी मिरची","18-ओ\u095bोन अग्रि बिओटेक  = टोमॅटो-ढोबळी मिरची","19-केव्हीके = हायड्रोफोंनिक्स","20-केव्हीके = सूर्यफूल","21- काकडी","22-भेंडी,लाल मिरची,ब्रिंजल,काकडी","23-सीडविण फब्रिक्स","24-प्रोटेक्षण पेपर,प्लॅस्टिक मालचिंग,टोमॅटो,काकडी "};
	/**
	 * Loaded into cropSpinner when the search-by choice has id "1". It uses the same 1 to 24
	 * numeric prefixes as polyhouseCropItems, so entry k in either list opens the same plot k. The
	 * two lists differ only in the text shown after the hyphen.
	 */
	String[] jainIrrigationItems = {"निवडा","1-जैन इरीगेशन = सोयाबीन/तुषार सिंचन","2-जैन इरीगेशन = पोली टनेल  आणि शेड नेट हाऊस  ","3-केव्हीके  = मका","4-सेमिणीस = टोमॅटो ,लाल मिरची,कलिंगड,स्वीट कॉर्न  ","5-केव्हीके = केळी","6-केव्हीके = केळी","7-केव्हीके = केळी","8-केव्हीके = केळी","9-केव्हीके =रबी  जोवार","10-सायंटिफीक सीडलिंग इंडिया एलटीडी =बटाटा ,जिंजर ,ऊस,ढोबळी मिरची,झेंडू","11-प्रिवी लिफ्ट सायन्स = टोमॅटो,कलिंगड विथ प्लॅस्टिक मालचिंग","12-गिरिष प्वलिक्याम = प्लॅस्टिक मालचिंग,कलिंगड,टोमॅटो,लाल मिरची,झेंडू,खरबूज","13-नाबार्ड = इंटेग्रतेड फरमिंग सिस्टम मॉडेल","14-नाबार्ड = इंटेग्रतेड फरमिंग सिस्टम मॉडेल","15-रीतिका रिसर्च लॅब = भेंडी ","16-संवर्धारी अग्रो = टोमॅटो","17-संवर्धारी अग्रो = ढोबळी मिरची","18-ओ\u095bोन अग्रि बिओटेक  = टोमॅटो-ढोबळी मिरची","19-केव्हीके = हायड्रोफोंनिक्स","20-केव्हीके = सूर्यफूल","21-स्वरूप अग्रो केमिकल इंडस्ट्रीज = काकडी","22-अंकुर सीड्स = भेंडी,लाल मिरची,ब्रिंजल,काकडी","23-सीडविण फब्रिक्स","24-शांतीलक्ष/पद्मावती = प्रोटेक्षण पेपर,प्लॅस्टिक मालचिंग,टोमॅटो,काकडी "};

	/**
	 * Inflates the layout, looks up the views, and attaches both listeners. No data is loaded
	 * until the user makes a selection.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The content view must be set before any findViewById call, otherwise the lookups below
		// return null and the listener registration fails.
		setContentView(R.layout.search);
		searchBySpinner=(Spinner)findViewById(R.id.spinner_searchby);
		cropSpinner=(Spinner)findViewById(R.id.spinner_compcrop);

		// Repopulates the crop list each time the search-by selection changes. Setting a new
		// adapter puts the crop spinner back on its first entry, the placeholder, so any earlier
		// crop choice is discarded.
		searchBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long paramL) {
				// The search-by placeholder is matched by exact text. A differently spelled
				// placeholder in the layout would fall through to the id parsing below instead of
				// showing the hint.
				if(searchBySpinner.getSelectedItem().toString().equals("--निवडा--"))
				{
					Toast.makeText(getApplicationContext(), "निवडा ", Toast.LENGTH_LONG).show();
				}
				else{
					// Takes the text before the first hyphen as the mode id. For an entry "1-abc",
					// split returns ["1","abc"] and processId is "1". Leading hyphens are skipped,
					// so "--x" yields "x". An entry with no non-hyphen character would give an
					// empty array and fail at [0].
					String processId = split(searchBySpinner.getSelectedItem().toString(),"-")[0].toString();
					// Writes a marker to standard output on every non-placeholder selection and
					// has no effect on the UI.
					System.out.println("satrt......");
					// Mode "1" shows jainIrrigationItems. These checks are independent ifs, not
					// else-if, but the two ids cannot both match. Any other id leaves cropSpinner
					// with whatever adapter it already had.
					if(processId.equals("1")){

						// The adapter is built with the application context and the shared
						// spinner_item row layout. The raw ArrayAdapter type gives an unchecked
						// assignment to ArrayAdapter<String>.
						ArrayAdapter<String> adapter = new ArrayAdapter(getApplicationContext(),R.layout.spinner_item,jainIrrigationItems);
						// Uses the same row layout for the open drop-down as for the closed
						// spinner, so both look alike.
						adapter.setDropDownViewResource(R.layout.spinner_item);
						cropSpinner.setAdapter(adapter);
					}
					// Mode "2" shows polyhouseCropItems. Because both crop arrays use the same
					// numeric prefixes, switching modes changes only the displayed wording, not
					// which plot each number opens.
					if(processId.equals("2")){

						ArrayAdapter<String> adapter = new ArrayAdapter(getApplicationContext(),R.layout.spinner_item,polyhouseCropItems);
						adapter.setDropDownViewResource(R.layout.spinner_item);
						cropSpinner.setAdapter(adapter);
					}

				}
			}

			// Required by the interface. Losing the selection leaves the current crop list in
			// place.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	
		// The button is looked up after the spinner listener is attached. The order does not
		// matter, since both only run on user events.
		searchButton=(Button)findViewById(R.id.btn_search);
		// Validates both selections in order and then launches the map for the chosen plot. The
		// search-by placeholder is checked first, so the crop check only runs once a mode has been
		// picked.
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Same exact-text placeholder test as the spinner listener, repeated here because
				// the button can be pressed without the selection ever changing.
				if(searchBySpinner.getSelectedItem().toString().equals("--निवडा--"))
				{
					Toast.makeText(getApplicationContext(), "निवडा ", Toast.LENGTH_LONG).show();
				}
				else if(cropSpinner.getSelectedItem().toString().equals("निवडा"))
				{
					// Reached when a mode is chosen but the crop list still shows its placeholder
					// at index 0, "निवडा". That text contains no hyphen and would otherwise parse
					// to an id matching no branch.
					Toast.makeText(getApplicationContext(), "निवड करा  ", Toast.LENGTH_LONG).show();
				}
				else{

					// Extracts the plot number from the crop entry. For "12-…", processId becomes
					// "12", and "21- …" also gives "21" because the split stops at the first
					// hyphen. Only "1" to "24" are handled. Any other value drops through every
					// branch with no map and no message.
					String processId = split(cropSpinner.getSelectedItem().toString(),"-")[0].toString();
					// Each branch below fills a new Bundle with four groups of keys. The chosen
					// plot goes under lat, lng, title and subtitle. Four fixed landmarks go under
					// lat10/lng10/title_main/t_sub and the groups suffixed 101, 102 and 103. Only
					// the first group changes between branches.
					if(processId.equals("1")){
						// The explicit component targets MapsActivity directly. The application
						// context serves only to resolve the class, while startActivity is called
						// on this Activity.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						// Coordinates are stored as decimal strings, not doubles, so MapsActivity
						// receives them under these exact key names and types.
						Bundle latLongBundle = new Bundle();
						// Plot 1's marker position. Its title ends in A1, matching the numeric
						// prefix of the selected entry.
						latLongBundle.putString("lat","18.1442772589257");
						latLongBundle.putString("lng","74.5326940376928");
						latLongBundle.putString("title","प्लॉट न.A1");
						latLongBundle.putString("subtitle","जैन इरीगेशन-सोयाबीन/तुषार सिंचन");

						// First landmark, keyed with the suffix 10 and with its own title_main and
						// t_sub keys instead of title10/subtitle10. These values are identical in
						// all 24 branches.
						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						// Second landmark, keyed with suffix 101. Its title repeats the first
						// landmark's title, and only the subtitle tells the two apart.
						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						// Third landmark, suffix 102. It sits at the same latitude band as the
						// first landmark but 0.001949 degrees further west in longitude (74.529836
						// − 74.527887).
						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						// Fourth landmark, suffix 103, with the same text under both title103 and
						// subtitle103.
						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						// The Bundle must be attached before startActivity, because the launch
						// carries the extras present on the Intent at that moment.
						mapsIntent.putExtras(latLongBundle);
						// Opens the map on top of this screen. This activity is not finished, so
						// back navigation returns to the filled-in search form.
						startActivity(mapsIntent);
					}
					else if(processId.equals("2")){
						// Plot 2 repeats the plot-1 layout. Only the first four values change, and
						// its point lies about 0.00054 degrees north of plot 1 (18.1446838 versus
						// 18.1442773).
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1446838373081");
						latLongBundle.putString("lng","74.5327557184389");
						latLongBundle.putString("title","प्लॉट न.A2");
						latLongBundle.putString("subtitle","जैन इरीगेशन-पोली टनेल आणि शेड नेट हाऊस ");

						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("3")){
						// Plot 3. From here on, the subtitle is written as the provider text, a
						// hyphen, and the crop text, instead of using the wording of the crop list
						// entry.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1442266666666");
						latLongBundle.putString("lng","74.5323333333333");
						latLongBundle.putString("title","प्लॉट न.A3");
						latLongBundle.putString("subtitle","केव्हीके - मका ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("4")){
						// Plot 4, sharing the same four landmark entries. Editing a landmark means
						// changing the same values in every one of the 24 branches.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1442383333333");
						latLongBundle.putString("lng","74.5322083333333");
						latLongBundle.putString("title","प्लॉट न.A4");
						latLongBundle.putString("subtitle","सेमिणीस  -टोमॅटो ,लाल मिरची,कलिंगड,स्वीट कॉर्न ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("5")){
						// Plot 5. It has the same latitude string as plot 3 (18.1442266666666) and
						// differs only in longitude, 74.5319933 versus 74.5323333.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1442266666666");
						latLongBundle.putString("lng","74.5319933333333");
						latLongBundle.putString("title","प्लॉट न.A5");
						latLongBundle.putString("subtitle","केव्हीके - केळी ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("6")){
						// Plot 6 has the same subtitle as plots 5, 7 and 8. Only the title number
						// and coordinates tell these markers apart.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1442183333333");
						latLongBundle.putString("lng","74.53185");
						latLongBundle.putString("title","प्लॉट न.A6");
						latLongBundle.putString("subtitle","केव्हीके - केळी ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("7")){
						// Plot 7. Its longitude steps about 0.00022 degrees west from plot 6
						// (74.53185 to 74.5316333), continuing a row along nearly the same
						// latitude.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1442083333333");
						latLongBundle.putString("lng","74.5316333333333");
						latLongBundle.putString("title","प्लॉट न.A7");
						latLongBundle.putString("subtitle","केव्हीके - केळी ");

						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("8")){
						// Plot 8. Its latitude string 18.144205 is also used for plot 11, so the
						// two differ only by longitude.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.144205");
						latLongBundle.putString("lng","74.5314499999999");
						latLongBundle.putString("title","प्लॉट न.A8");
						latLongBundle.putString("subtitle","केव्हीके - केळी ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("9")){
						// Plot 9, continuing the westward row at 74.5311717.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1442233333333");
						latLongBundle.putString("lng","74.5311716666666");
						latLongBundle.putString("title","प्लॉट न.A9");
						latLongBundle.putString("subtitle","केव्हीके -रबी  जोवार ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("10")){
						// Plot 10. Its subtitle has extra spaces around the hyphen, which are
						// passed on unchanged as part of the string.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1441516666666");
						latLongBundle.putString("lng","74.5310016666666");
						latLongBundle.putString("title","प्लॉट न.A10");
						latLongBundle.putString("subtitle","सायंटिफीक सीडलिंग इंडिया एलटीडी   -बटाटा  ,जिंजर ,ऊस,ढोबळी मिरची,झेंडू ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("11")){
						// Plot 11, at 18.144205 like plot 8 but about 0.00065 degrees further west
						// in longitude (74.530795).
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.144205");
						latLongBundle.putString("lng","74.530795");
						latLongBundle.putString("title","प्लॉट न.A11");
						latLongBundle.putString("subtitle","प्रिवी लिफ्ट सायन्स -टोमॅटो,कलिंगड विथ प्लॅस्टिक मालचिंग ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("12")){
						// Plot 12. Its latitude 18.1441583333333 is repeated exactly for plot 16.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1441583333333");
						latLongBundle.putString("lng","74.5306816666666");
						latLongBundle.putString("title","प्लॉट न.A12");
						latLongBundle.putString("subtitle","गिरिष प्वलिक्याम - प्लॅस्टिक मालचिंग,कलिंगड,टोमॅटो,लाल मिरची,झेंडू,खरबूज ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("13")){
						// Plot 13 has more decimal places in its coordinates than most plots.
						// Since the values are strings, the precision reaches MapsActivity exactly
						// as written here.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1441009677301");
						latLongBundle.putString("lng","74.532728695962");
						latLongBundle.putString("title","प्लॉट न.A13");
						latLongBundle.putString("subtitle","नाबार्ड -इंटेग्रतेड फरमिंग सिस्टम मॉडेल");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("14")){
						// Plot 14 has the same subtitle as plot 13 and lies close to it, at about
						// 0.00001 degrees less latitude and 0.00004 less longitude.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1440916666666");
						latLongBundle.putString("lng","74.5326883333333");
						latLongBundle.putString("title","प्लॉट न.A14");
						latLongBundle.putString("subtitle","नाबार्ड -इंटेग्रतेड फरमिंग सिस्टम मॉडेल");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("15")){
						// Plot 15, with a subtitle that has no space around its hyphen, unlike
						// most others.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1440933333333");
						latLongBundle.putString("lng","74.53242");
						latLongBundle.putString("title","प्लॉट न.A15");
						latLongBundle.putString("subtitle","रीतिका रिसर्च लॅब-भेंडी ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("16")){
						// Plot 16, at the same latitude as plot 12 but about 0.0016 degrees
						// further east in longitude.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1441583333333");
						latLongBundle.putString("lng","74.5322933333333");
						latLongBundle.putString("title","प्लॉट न.A16");
						latLongBundle.putString("subtitle","संवर्धारी अग्रो -टोमॅटो");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("17")){
						// Plot 17. Its subtitle crop text matches the crop in entry 17 of both
						// crop arrays.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1440683333333");
						latLongBundle.putString("lng","74.53196");
						latLongBundle.putString("title","प्लॉट न.A17");
						latLongBundle.putString("subtitle","संवर्धारी अग्रो -ढोबळी मिरची");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("18")){
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1440666666666");
						latLongBundle.putString("lng","74.5318383333333");
						latLongBundle.putString("title","प्लॉट न.A18");
						latLongBundle.putString("subtitle","ओ\u095bोन अग्रि बिओटेक  -टोमॅटो,ढोबळी मिरची");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("19")){
						// Plot 19, continuing a second row near latitude 18.14404 that moves west
						// in longitude as the plot number rises.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1440433333333");
						latLongBundle.putString("lng","74.531625");
						latLongBundle.putString("title","प्लॉट न.A19");
						latLongBundle.putString("subtitle","केव्हीके - हायड्रोफोंनिक्स");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("20")){
						// Plot 20. Its subtitle has two spaces and no hyphen between its parts.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1440216666666");
						latLongBundle.putString("lng","74.5314533333333");
						latLongBundle.putString("title","प्लॉट न.A20");
						latLongBundle.putString("subtitle","केव्हीके  सूर्यफूल");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("21")){
						// Plot 21. Its crop entry is "21- …" with a space after the hyphen, and
						// split still yields "21" as the id.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1440083333333");
						latLongBundle.putString("lng","74.5312383333333");
						latLongBundle.putString("title","प्लॉट न.A21");
						latLongBundle.putString("subtitle","स्वरूप अग्रो केमिकल इंडस्ट्रीज  - काकडी");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("22")){
						// Plot 22, at latitude 18.144015 and longitude 74.5310133.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.144015");
						latLongBundle.putString("lng","74.5310133333333");
						latLongBundle.putString("title","प्लॉट न.A22");
						latLongBundle.putString("subtitle","अंकुर सीड्स -भेंडी,लाल मिरची,ब्रिंजल,काकडी");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("23")){
						// Plot 23 has the shortest latitude string, 18.144. It is the only
						// subtitle with no separator, since its crop entry names only one item.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.144");
						latLongBundle.putString("lng","74.5307749999999");
						latLongBundle.putString("title","प्लॉट न.A23");
						latLongBundle.putString("subtitle","सीडविण फब्रिक्स ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
					else if(processId.equals("24")){
						// Plot 24 is the last handled id. A crop list with an entry numbered 25 or
						// more would need another branch here, or pressing the button would
						// silently do nothing.
						Intent mapsIntent = new Intent(getApplicationContext(),MapsActivity.class);
						Bundle latLongBundle = new Bundle();
						latLongBundle.putString("lat","18.1440016666666");
						latLongBundle.putString("lng","74.53067");
						latLongBundle.putString("title","प्लॉट न.A24");
						latLongBundle.putString("subtitle","शांतीलक्ष/पद्मावती - प्रोटेक्षण पेपर,प्लॅस्टिक मालचिंग,टोमॅटो,काकडी ");


						latLongBundle.putString("lat10","18.143866");
						latLongBundle.putString("lng10","74.529836");
						latLongBundle.putString("title_main","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("t_sub","मुख्य इमारत");

						latLongBundle.putString("lat101","18.144220");
						latLongBundle.putString("lng101","74.532887");
						latLongBundle.putString("title101","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle101","मुख्य प्रवेश द्वार");


						latLongBundle.putString("lat102","18.143848");
						latLongBundle.putString("lng102","74.527887");
						latLongBundle.putString("title102","कृषि विज्ञान केंद्र ");
						latLongBundle.putString("subtitle102","कृषि निवास स्थान ");

						latLongBundle.putString("lat103","18.143433333334");
						latLongBundle.putString("lng103","74.5224316666668");
						latLongBundle.putString("title103","पशु पक्षी मेळावा");
						latLongBundle.putString("subtitle103","पशु पक्षी मेळावा");
						mapsIntent.putExtras(latLongBundle);
						startActivity(mapsIntent);
					}
				}
			}
		});

	}

	// Splits the string at any of the separator characters, dropping empty parts.
	public String[] split(String paramS, String seperator)
	{
		// Collects the characters of the token in progress. It is reused for every token by
		// resetting its length, so no new buffer is made per token.
		StringBuffer temp = new StringBuffer();
		// Tokens are gathered here because their count is not known until the whole string has
		// been scanned. They are copied into an array at the end.
		Vector<String> vt = new Vector();

		// The scan works character by character, so a separator string such as "-," splits on
		// either character, not on the two-character sequence.
		char paramSCharArray[] = paramS.toCharArray();
		for(int i=0; i<paramSCharArray.length; i++)
		{
			// Checks whether the current character is one of the separator characters. If so, it
			// ends the current token.
			if(seperator.indexOf(paramSCharArray[i]) != -1)
			{
				// Skips emitting when the buffer is empty, which removes empty tokens from
				// leading, trailing or repeated separators. For example, "a--b" gives ["a","b"],
				// not ["a","","b"].
				if(temp.length() > 0)
				{
					vt.addElement(temp.toString());
					// Clears the buffer so that the next token starts fresh.
					temp.setLength(0);
				}
			}
			else
				temp.append(paramSCharArray[i]);
		}
		// Adds the final token, since there is no trailing separator to trigger its emission
		// inside the loop. For "12-x", this is where "x" is added.
		if(temp.length() > 0)
			vt.addElement(temp.toString());

		// An empty input, or one made only of separators, gives a size of zero and so a
		// zero-length array. The callers' [0] then requires at least one non-separator character.
		int resultSplitList = vt.size();
		String spiltArray[] = new String[resultSplitList];
		// Copies the tokens into the array in the order they were found, so index 0 is always the
		// text before the first separator.
		for(int i=0; i<resultSplitList; i++)
			spiltArray[i] = vt.elementAt(i);
		return(spiltArray);
	}
}
