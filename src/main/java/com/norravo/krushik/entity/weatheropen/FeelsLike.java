/*
 * Holds four doubles named eve, night, day and morn, each 0.0 when its key is absent. There are no
 * getters, so the values show up only through ListItem.toString.
 */
package com.norravo.krushik.entity.weatheropen;

import com.google.gson.annotations.SerializedName;

public class FeelsLike{

	@SerializedName(value = "eve")
	private double eve;

	@SerializedName(value = "night")
	private double night;

	@SerializedName(value = "day")
	private double day;

	@SerializedName(value = "morn")
	private double morn;

	@Override
 	public String toString(){
		return 
			"FeelsLike{" + 
			"eve = '" + eve + '\'' + 
			",night = '" + night + '\'' + 
			",day = '" + day + '\'' + 
			",morn = '" + morn + '\'' + 
			"}";
		}
}
