/*
 * Holds six temperatures as doubles, and only min and max have getters, while eve, night, day and
 * morn are read only by toString. A missing key leaves 0.0, which cannot be told apart from a real
 * zero reading.
 */
package com.norravo.krushik.entity.weatheropen;

import com.google.gson.annotations.SerializedName;

public class Temp{

	@SerializedName(value = "min")
	private double min;

	@SerializedName(value = "max")
	private double max;

	@SerializedName(value = "eve")
	private double eve;

	@SerializedName(value = "night")
	private double night;

	@SerializedName(value = "day")
	private double day;

	@SerializedName(value = "morn")
	private double morn;

	public double getMin(){
		return min;
	}

	public double getMax(){
		return max;
	}

	@Override
 	public String toString(){
		return 
			"Temp{" + 
			"min = '" + min + '\'' + 
			",max = '" + max + '\'' + 
			",eve = '" + eve + '\'' + 
			",night = '" + night + '\'' + 
			",day = '" + day + '\'' + 
			",morn = '" + morn + '\'' + 
			"}";
		}
}
