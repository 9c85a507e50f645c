/*
 * Activity whose creation only inflates R.layout.home as its content view, with no further setup.
 */
package com.norravo.krushik;

import android.app.Activity;
import android.os.Bundle;

public class Home extends Activity {
    private static String weatherDateUrl = "http://tempuri.org/getWeatherdate";


   @Override
   protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

    }
}
