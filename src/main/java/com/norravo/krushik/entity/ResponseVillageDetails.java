/*
 * Gson target for a village lookup response: the JSON array under "VillageMaster" becomes a list
 * of VillageMasterItem, and toString prints that list.
 */
package com.norravo.krushik.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseVillageDetails {

	/**
	 * Gson leaves this null when the key is absent, so callers of the getter must check for null
	 * before iterating.
	 */
	@SerializedName("VillageMaster")
	private List<VillageMasterItem> villageMaster;

	public List<VillageMasterItem> getVillageMaster(){
		return villageMaster;
	}

	@Override
 	public String toString(){
		return 
			"ResponseVillageDetails{" + 
			"villageMaster = '" + villageMaster + '\'' + 
			"}";
		}
}
