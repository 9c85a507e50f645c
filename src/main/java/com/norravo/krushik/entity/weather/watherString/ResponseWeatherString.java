/*
 * Gson target whose "WeatherData" array becomes a list of WeatherDataItem, each wrapping one
 * string, and the list is null if the key is missing.
 */
package com.norravo.krushik.entity.weather.watherString;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseWeatherString{

	@SerializedName(value = "WeatherData")
	private List<WeatherDataItem> weatherData;

	public List<WeatherDataItem> getWeatherData(){
		return weatherData;
	}

	@Override
 	public String toString(){
		return 
			"ResponseWeatherString{" + 
			"weatherData = '" + weatherData + '\'' + 
			"}";
		}
}
