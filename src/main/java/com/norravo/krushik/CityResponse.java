/*
 * Activity that, on creation, sends one SOAP 1.1 "getdata" request through ksoap2 from an
 * AsyncTask and logs the City_EngName property of the reply. The task's worker thread runs
 * callWebService, while the pre and post hooks only log. No result is passed back to the activity.
 */
package com.norravo.krushik;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import com.norravo.krushik.handler.DBHelper;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CityResponse extends Activity {
    DBHelper dbHelper;
    String logTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_response);
        // The web service is called from a background task, not the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        dbHelper = DBHelper.getInstance(getApplicationContext());
        // Executes the task, so the request runs in doInBackground and onCreate does not
        // wait for the reply.
        new AsyncCallWS().execute();
    }

    /**
     * Inner class so callWebService can call the activity's getString for the endpoint URL.
     */
    public class AsyncCallWS extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            Log.i(logTag, "onPreExecute");
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.i(logTag, "doInBackground");
            callWebService();
            // The result type is Void, so onPostExecute only ever receives null.
            return null;
        }

        protected void onPostExecute(Void result) {
            Log.i(logTag, "onPostExecute");
        }

        public void callWebService() {
            try {
                SoapObject request = new SoapObject("http://soap.example/", "getdata");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                String url = getString(R.string.url1);
                HttpTransportSE httpTransport = new HttpTransportSE(url);
                // Blocking network call. The SOAPAction passed here is the request's namespace
                // followed by its method name.
                httpTransport.call("http://soap.example/getdata", envelope);
                SoapObject root = (SoapObject) envelope.getResponse();

                // Throws if the response is not a SoapObject or has no City_EngName; the catch
                // below logs it, so the task still finishes and onPostExecute runs.
                System.out.println("ROOT COUNT***********************" + root.getProperty("City_EngName").toString());
                Log.w("check", "4");
                Log.w("check", "5");
                Log.i(logTag, "Result location: " + root);
            } catch (Exception e) {
                // Any failure ends here with only a log entry, whether it comes from the network,
                // the cast or the missing property.
                Log.e(logTag, "" + e.toString());
            }
        }

    }
}
