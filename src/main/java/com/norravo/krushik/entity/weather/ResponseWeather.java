/*
 * Gson target for a forecast response in which each JSON key carries an array, and Gson binds each
 * array to a typed list. Only dayOfWeek has a getter, and every other list is reached only through
 * toString.
 */
package com.norravo.krushik.entity.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseWeather{

	/**
	 * Integer lists need whole numbers within int range in the JSON, and a fractional or larger
	 * value makes Gson fail the whole parse rather than skip that element.
	 */
	@SerializedName(value = "moonsetTimeUtc")
	private List<Integer> moonsetTimeUtc;

	/**
	 * A JSON null inside any array becomes a null element in the list, so unboxing an element
	 * taken from an Integer or Double list can throw NullPointerException.
	 */
	@SerializedName(value = "validTimeLocal")
	private List<String> validTimeLocal;

	@SerializedName(value = "moonriseTimeUtc")
	private List<Integer> moonriseTimeUtc;

	@SerializedName(value = "moonsetTimeLocal")
	private List<String> moonsetTimeLocal;

	/**
	 * Double lists accept any JSON number, including whole ones such as 3, which become 3.0.
	 */
	@SerializedName(value = "qpf")
	private List<Double> qpf;

	@SerializedName(value = "narrative")
	private List<String> narrative;

	@SerializedName(value = "temperatureMax")
	private List<Integer> temperatureMax;

	@SerializedName(value = "moonPhaseCode")
	private List<String> moonPhaseCode;

	@SerializedName(value = "qpfSnow")
	private List<Double> qpfSnow;

	@SerializedName(value = "sunriseTimeUtc")
	private List<Integer> sunriseTimeUtc;

	@SerializedName(value = "temperatureMin")
	private List<Integer> temperatureMin;

	@SerializedName(value = "validTimeUtc")
	private List<Integer> validTimeUtc;

	@SerializedName(value = "expirationTimeUtc")
	private List<Integer> expirationTimeUtc;

	@SerializedName(value = "sunriseTimeLocal")
	private List<String> sunriseTimeLocal;

	@SerializedName(value = "dayOfWeek")
	private List<String> dayOfWeek;

	@SerializedName(value = "moonriseTimeLocal")
	private List<String> moonriseTimeLocal;

	@SerializedName(value = "sunsetTimeLocal")
	private List<String> sunsetTimeLocal;

	@SerializedName(value = "moonPhase")
	private List<String> moonPhase;

	/**
	 * Because the element type is Object, Gson builds generic values here: JSON objects become
	 * maps, arrays become lists and numbers become Double, so readers must cast each element.
	 */
	@SerializedName(value = "daypart")
	private List<Object> daypart;

	@SerializedName(value = "moonPhaseDay")
	private List<Integer> moonPhaseDay;

	@SerializedName(value = "sunsetTimeUtc")
	private List<Integer> sunsetTimeUtc;

	/**
	 * Returns the list Gson created, not a copy, so any change made through it alters this
	 * response.
	 */
	public List<String> getDayOfWeek(){
		return dayOfWeek;
	}

	@Override
 	public String toString(){
		return 
			"ResponseWeather{" + 
			"moonsetTimeUtc = '" + moonsetTimeUtc + '\'' + 
			",validTimeLocal = '" + validTimeLocal + '\'' + 
			",moonriseTimeUtc = '" + moonriseTimeUtc + '\'' + 
			",moonsetTimeLocal = '" + moonsetTimeLocal + '\'' + 
			",qpf = '" + qpf + '\'' + 
			",narrative = '" + narrative + '\'' + 
			",temperatureMax = '" + temperatureMax + '\'' + 
			",moonPhaseCode = '" + moonPhaseCode + '\'' + 
			",qpfSnow = '" + qpfSnow + '\'' + 
			",sunriseTimeUtc = '" + sunriseTimeUtc + '\'' + 
			",temperatureMin = '" + temperatureMin + '\'' + 
			",validTimeUtc = '" + validTimeUtc + '\'' + 
			",expirationTimeUtc = '" + expirationTimeUtc + '\'' + 
			",sunriseTimeLocal = '" + sunriseTimeLocal + '\'' + 
			",dayOfWeek = '" + dayOfWeek + '\'' + 
			",moonriseTimeLocal = '" + moonriseTimeLocal + '\'' + 
			",sunsetTimeLocal = '" + sunsetTimeLocal + '\'' + 
			",moonPhase = '" + moonPhase + '\'' + 
			",daypart = '" + daypart + '\'' + 
			",moonPhaseDay = '" + moonPhaseDay + '\'' + 
			",sunsetTimeUtc = '" + sunsetTimeUtc + '\'' +
			"}";
		}
}
