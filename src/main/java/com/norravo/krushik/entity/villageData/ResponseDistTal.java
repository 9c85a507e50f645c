/*
 * Gson target holding three master lists read from one response: DistMaster, TalMaster and
 * Weather_Icon_Master entries. TalMasterItem and DistMasterItem both carry the same "DistID" key,
 * which relates the two lists by a shared integer.
 */
package com.norravo.krushik.entity.villageData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDistTal{

	@SerializedName(value = "DistMaster")
	private List<DistMasterItem> distMaster;

	@SerializedName(value = "TalMaster")
	private List<TalMasterItem> talMaster;

	/**
	 * The key keeps its underscores exactly as in the payload, and each of the three lists is null
	 * if its key is absent.
	 */
	@SerializedName(value = "Weather_Icon_Master")
	private List<WeatherIconMasterItem> weatherIconMaster;

	public List<DistMasterItem> getDistMaster(){
		return distMaster;
	}

	public List<TalMasterItem> getTalMaster(){
		return talMaster;
	}

	public List<WeatherIconMasterItem> getWeatherIconMaster(){
		return weatherIconMaster;
	}

	@Override
 	public String toString(){
		return 
			"ResponseDistTal{" + 
			"DistMaster = '" + distMaster + '\'' + 
			",talMaster = '" + talMaster + '\'' + 
			",weather_Icon_Master = '" + weatherIconMaster + '\'' + 
			"}";
		}
}
