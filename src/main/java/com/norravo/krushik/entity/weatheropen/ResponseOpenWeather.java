/*
 * Top-level Gson target for the forecast reply, where the "list" array holds one ListItem per
 * entry. Only that list has a getter, so city, cnt, cod and message appear only in toString.
 */
package com.norravo.krushik.entity.weatheropen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOpenWeather{

	@SerializedName(value = "city")
	private City city;

	@SerializedName(value = "cnt")
	private int cnt;

	/**
	 * Bound as a String, so Gson turns a numeric JSON value into its text here rather than
	 * failing.
	 */
	@SerializedName(value = "cod")
	private String cod;

	@SerializedName(value = "message")
	private double message;

	@SerializedName(value = "list")
	private List<ListItem> list;

	public List<ListItem> getList(){
		return list;
	}

	@Override
 	public String toString(){
		return 
			"ResponseOpenWeather{" + 
			"city = '" + city + '\'' + 
			",cnt = '" + cnt + '\'' + 
			",cod = '" + cod + '\'' + 
			",message = '" + message + '\'' + 
			",list = '" + list + '\'' + 
			"}";
		}
}
