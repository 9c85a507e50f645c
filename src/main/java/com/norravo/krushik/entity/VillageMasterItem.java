/*
 * Gson model of one village record inside the VillageMaster array, mapping each capitalised JSON
 * key to a field; getters are exposed only for the Marathi name and the village id, while toString
 * prints every field.
 */
package com.norravo.krushik.entity;

import com.google.gson.annotations.SerializedName;

public class VillageMasterItem{

	/**
	 * The integer ids default to 0 rather than null when their key is missing, so 0 cannot be told
	 * apart from an id that was actually sent as 0.
	 */
	@SerializedName("State_ID")
	private int stateId;

	@SerializedName("UpdatedDate")
	private String updatedDate;

	@SerializedName("Village_NameMarathi")
	private String villageNameMarathi;

	@SerializedName("District_ID")
	private int districtId;

	/**
	 * Coordinates, elevation and area stay as text, so any numeric use needs the caller to parse
	 * them.
	 */
	@SerializedName("Lati")
	private String lati;

	@SerializedName("Longi")
	private String longi;

	/**
	 * The key "Vilage_ID" is matched literally against the JSON; any other spelling would leave
	 * this field at 0.
	 */
	@SerializedName("Vilage_ID")
	private int vilageId;

	@SerializedName("Elevation")
	private String elevation;

	@SerializedName("Area")
	private String area;

	@SerializedName("UserAdded")
	private String userAdded;

	@SerializedName("IsDelete")
	private String isDelete;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("ID")
	private int itemId;

	@SerializedName("Tal_ID")
	private int talId;

	@SerializedName("Village_Name")
	private String villageName;

	/**
	 * Declared as Object, so Gson stores whatever the JSON holds here: null, a String, a Double
	 * for any number, or a map for a nested object.
	 */
	@SerializedName("User_ID")
	private Object userId;

	public String getVillageNameMarathi(){
		return villageNameMarathi;
	}

	public int getVilageId(){
		return vilageId;
	}

	@Override
 	public String toString(){
		return 
			"VillageMasterItem{" + 
			"state_ID = '" + stateId + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",village_NameMarathi = '" + villageNameMarathi + '\'' + 
			",district_ID = '" + districtId + '\'' + 
			",lati = '" + lati + '\'' + 
			",longi = '" + longi + '\'' + 
			",vilage_ID = '" + vilageId + '\'' + 
			",elevation = '" + elevation + '\'' + 
			",area = '" + area + '\'' + 
			",userAdded = '" + userAdded + '\'' + 
			",isDelete = '" + isDelete + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",iD = '" + itemId + '\'' + 
			",tal_ID = '" + talId + '\'' + 
			",village_Name = '" + villageName + '\'' + 
			",user_ID = '" + userId + '\'' + 
			"}";
		}
}
