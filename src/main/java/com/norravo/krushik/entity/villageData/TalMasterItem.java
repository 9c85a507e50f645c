/*
 * Gson binds one TalMaster entry with its own ID, its names, and the same "DistID" key that
 * DistMasterItem uses, so the two types can be matched on that integer.
 */
package com.norravo.krushik.entity.villageData;

import com.google.gson.annotations.SerializedName;

public class TalMasterItem{

	/**
	 * This field has no getter and is read only by toString.
	 */
	@SerializedName(value = "TalName")
	private String talName;

	@SerializedName(value = "DistID")
	private int distID;

	@SerializedName(value = "TalID")
	private int talID;

	@SerializedName(value = "TalNameMarathi")
	private String talNameMarathi;

	public int getDistID(){
		return distID;
	}

	public int getTalID(){
		return talID;
	}

	public String getTalNameMarathi(){
		return talNameMarathi;
	}

	@Override
 	public String toString(){
		return 
			"TalMasterItem{" + 
			"talName = '" + talName + '\'' + 
			",distID = '" + distID + '\'' + 
			",talID = '" + talID + '\'' + 
			",talNameMarathi = '" + talNameMarathi + '\'' + 
			"}";
		}
}
