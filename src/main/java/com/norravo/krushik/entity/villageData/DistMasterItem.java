/*
 * Gson binds one district entry from the payload. Only the Marathi name and the numeric ID have
 * getters, while distName and stateID appear only in toString.
 */
package com.norravo.krushik.entity.villageData;

import com.google.gson.annotations.SerializedName;

public class DistMasterItem{

	@SerializedName(value = "DistNameMarathi")
	private String distNameMarathi;

	@SerializedName(value = "DistName")
	private String distName;

	@SerializedName(value = "DistID")
	private int distID;

	/**
	 * Gson matches the JSON key exactly as written here, "SatateID", and leaves this int at 0 when
	 * no such key arrives.
	 */
	@SerializedName(value = "SatateID")
	private int stateID;

	public String getDistNameMarathi(){
		return distNameMarathi;
	}

	public int getDistID(){
		return distID;
	}

	@Override
 	public String toString(){
		return 
			"DistMasterItem{" + 
			"distNameMarathi = '" + distNameMarathi + '\'' + 
			",distName = '" + distName + '\'' + 
			",distID = '" + distID + '\'' + 
			",satateID = '" + stateID + '\'' + 
			"}";
		}
}
