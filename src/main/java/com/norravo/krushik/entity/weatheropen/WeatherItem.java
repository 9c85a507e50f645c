/*
 * Binds one entry of ListItem.weather: an integer id plus icon, main and description strings. Only
 * icon and id have getters, while main and description are read only by toString.
 */
package com.norravo.krushik.entity.weatheropen;

import com.google.gson.annotations.SerializedName;

public class WeatherItem{

	@SerializedName(value = "icon")
	private String icon;

	@SerializedName(value = "description")
	private String description;

	@SerializedName(value = "main")
	private String main;

	@SerializedName(value = "id")
	private int id;

	public String getIcon(){
		return icon;
	}

	public int getId(){
		return id;
	}

	@Override
 	public String toString(){
		return 
			"WeatherItem{" + 
			"icon = '" + icon + '\'' + 
			",description = '" + description + '\'' + 
			",main = '" + main + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
