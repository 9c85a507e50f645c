/*
 * Gson binds one entry of the forecast list: scalar readings plus a nested Temp, a FeelsLike and a
 * list of WeatherItem. Several JSON keys map to different field names ("dt" to timestamp, "pop" to
 * precipitationProbability, "deg" to windDeg), so it is the annotation value, not the field name,
 * that must match the payload.
 */
package com.norravo.krushik.entity.weatheropen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListItem{

	/**
	 * This is a primitive double, so an entry with no "rain" key reads 0.0, the same as a measured
	 * zero.
	 */
	@SerializedName(value = "rain")
	private double rain;

	@SerializedName(value = "sunrise")
	private int sunrise;

	@SerializedName(value = "temp")
	private Temp temp;

	@SerializedName(value = "deg")
	private int windDeg;

	@SerializedName(value = "pressure")
	private int pressure;

	@SerializedName(value = "clouds")
	private int clouds;

	@SerializedName(value = "feels_like")
	private FeelsLike feelsLike;

	@SerializedName(value = "speed")
	private double speed;

	/**
	 * The value is stored as an int, and a JSON value above 2147483647 or with a fraction makes
	 * the parse fail.
	 */
	@SerializedName(value = "dt")
	private int timestamp;

	@SerializedName(value = "pop")
	private double precipitationProbability;

	@SerializedName(value = "sunset")
	private int sunset;

	/**
	 * The list may be null or empty, in which case calling getWeather().get(0) throws.
	 */
	@SerializedName(value = "weather")
	private List<WeatherItem> weather;

	@SerializedName(value = "humidity")
	private int humidity;

	@SerializedName(value = "gust")
	private double gust;

	public double getRain(){
		return rain;
	}

	public Temp getTemp(){
		return temp;
	}

	public int getClouds(){
		return clouds;
	}

	public double getSpeed(){
		return speed;
	}

	public int getTimestamp(){
		return timestamp;
	}

	public double getPrecipitationProbability(){
		return precipitationProbability;
	}

	public List<WeatherItem> getWeather(){
		return weather;
	}

	public int getHumidity(){
		return humidity;
	}

	@Override
 	public String toString(){
		return 
			"ListItem{" + 
			"rain = '" + rain + '\'' + 
			",sunrise = '" + sunrise + '\'' + 
			",temp = '" + temp + '\'' + 
			",deg = '" + windDeg + '\'' + 
			",pressure = '" + pressure + '\'' + 
			",clouds = '" + clouds + '\'' + 
			",feels_like = '" + feelsLike + '\'' + 
			",speed = '" + speed + '\'' + 
			",dt = '" + timestamp + '\'' + 
			",pop = '" + precipitationProbability + '\'' + 
			",sunset = '" + sunset + '\'' + 
			",weather = '" + weather + '\'' + 
			",humidity = '" + humidity + '\'' + 
			",gust = '" + gust + '\'' + 
			"}";
		}
}
