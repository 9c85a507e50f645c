/*
 * Wraps the value of the "json" key as a plain String, and Gson does not parse what that text
 * holds.
 */
package com.norravo.krushik.entity.weather.watherString;

import com.google.gson.annotations.SerializedName;

public class WeatherDataItem{

	@SerializedName(value = "json")
	private String json;

	public String getJson(){
		return json;
	}

	@Override
 	public String toString(){
		return 
			"WeatherDataItem{" + 
			"json = '" + json + '\'' + 
			"}";
		}
}
