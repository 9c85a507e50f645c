/*
 * Holds a lon and lat pair as doubles and has no getters, so the values appear only in toString,
 * which City.toString calls.
 */
package com.norravo.krushik.entity.weatheropen;

import com.google.gson.annotations.SerializedName;

public class Coord{

	@SerializedName(value = "lon")
	private double lon;

	@SerializedName(value = "lat")
	private double lat;

	@Override
 	public String toString(){
		return 
			"Coord{" + 
			"lon = '" + lon + '\'' + 
			",lat = '" + lat + '\'' + 
			"}";
		}
}
