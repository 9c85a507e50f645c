package com.norravo.krushik.demo_plot;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Directions API reply into routes. Each route is a list whose entry 0 holds the
 * "distance" text and entry 1 the "duration" text of its first leg; every later entry holds one
 * point of the path as "lat" and "lng" text, decoded from the steps' encoded polylines.
 */
public class DirectionsJSONParser {

    public List<List<HashMap<String, String>>> parseRoutes(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<HashMap<String, String>>();
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONObject leg = jLegs.getJSONObject(j);
                    if (j == 0) {
                        HashMap<String, String> distance = new HashMap<String, String>();
                        distance.put("distance", leg.getJSONObject("distance").getString("text"));
                        path.add(distance);
                        HashMap<String, String> duration = new HashMap<String, String>();
                        duration.put("duration", leg.getJSONObject("duration").getString("text"));
                        path.add(duration);
                    }
                    JSONArray jSteps = leg.getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String encoded = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        for (double[] p : decodePolyline(encoded)) {
                            HashMap<String, String> point = new HashMap<String, String>();
                            point.put("lat", Double.toString(p[0]));
                            point.put("lng", Double.toString(p[1]));
                            path.add(point);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routes;
    }

    /**
     * Decodes Google's encoded polyline format: each coordinate is a zig-zag encoded difference
     * from the previous one, in 1e-5 degrees, written as 5-bit chunks offset by 63.
     */
    private List<double[]> decodePolyline(String encoded) {
        List<double[]> points = new ArrayList<double[]>();
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] value = new int[2];
            for (int c = 0; c < 2; c++) {
                int shift = 0, result = 0, b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                value[c] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += value[0];
            lng += value[1];
            points.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return points;
    }
}
