/*
 * Gson binds the city block of ResponseOpenWeather. There are no getters, so its values can be
 * reached only through toString, which also prints the nested Coord.
 */
package com.norravo.krushik.entity.weatheropen;

import com.google.gson.annotations.SerializedName;

public class City{

	@SerializedName(value = "country")
	private String country;

	@SerializedName(value = "coord")
	private Coord coord;

	/**
	 * This is a primitive int like id and population, so a missing key leaves it at 0.
	 */
	@SerializedName(value = "timezone")
	private int timezone;

	@SerializedName(value = "name")
	private String name;

	@SerializedName(value = "id")
	private int id;

	@SerializedName(value = "population")
	private int population;

	@Override
 	public String toString(){
		return 
			"City{" + 
			"country = '" + country + '\'' + 
			",coord = '" + coord + '\'' + 
			",timezone = '" + timezone + '\'' + 
			",name = '" + name + '\'' + 
			",id = '" + id + '\'' + 
			",population = '" + population + '\'' + 
			"}";
		}
}
