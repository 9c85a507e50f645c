/*
 * Gson binding for one element of the "RegistrationData" array, holding its "RegistrationMaster"
 * and "RegistrationDetails" arrays as lists; with no setters, only deserialization fills the
 * fields, and an absent key leaves its list null.
 */
package com.norravo.krushik.PassEntry.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationDataItem{

	@SerializedName("RegistrationMaster")
	private List<RegistrationMasterItem> registrationMaster;

	@SerializedName("RegistrationDetails")
	private List<RegistrationDetailsItem> registrationDetails;

	public List<RegistrationMasterItem> getRegistrationMaster(){
		return registrationMaster;
	}

	public List<RegistrationDetailsItem> getRegistrationDetails(){
		return registrationDetails;
	}

	@Override
 	public String toString(){
		return 
			"RegistrationDataItem{" + 
			"registrationMaster = '" + registrationMaster + '\'' + 
			",registrationDetails = '" + registrationDetails + '\'' + 
			"}";
		}
}
