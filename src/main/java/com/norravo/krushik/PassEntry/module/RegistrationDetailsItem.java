/*
 * Gson binding for one "RegistrationDetails" entry, read through the four getters; the remaining
 * fields appear only in toString.
 */
package com.norravo.krushik.PassEntry.module;

import com.google.gson.annotations.SerializedName;

public class RegistrationDetailsItem{

	@SerializedName("TEMP_TIME")
	private String tEMPTIME;

	/**
	 * A missing or null "ID" leaves this at 0, since Gson does not assign null to a primitive;
	 * groupID below behaves the same way.
	 */
	@SerializedName("ID")
	private int iD;

	/**
	 * Declared as Object, so Gson stores whatever JSON value arrives: a string, a Double for a
	 * number, or null.
	 */
	@SerializedName("CreatedOn")
	private Object createdOn;

	@SerializedName("Mobile")
	private String mobile;

	@SerializedName("Name")
	private String name;

	@SerializedName("GroupID")
	private int groupID;

	@SerializedName("CreatedOnDevice")
	private String createdOnDevice;

	public int getId() {
		return iD;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public int getGroupId() {
		return groupID;
	}

	@Override
 	public String toString(){
		return 
			"RegistrationDetailsItem{" + 
			"tEMP_TIME = '" + tEMPTIME + '\'' + 
			",iD = '" + iD + '\'' + 
			",createdOn = '" + createdOn + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",name = '" + name + '\'' + 
			",groupID = '" + groupID + '\'' + 
			",createdOnDevice = '" + createdOnDevice + '\'' + 
			"}";
		}
}
