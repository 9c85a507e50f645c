/*
 * Gson binding for a JSON object whose "RegistrationData" array becomes a list of
 * RegistrationDataItem; if the key is absent, the list stays null.
 */
package com.norravo.krushik.PassEntry.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationData{

	@SerializedName("RegistrationData")
	private List<RegistrationDataItem> registrationData;

	public List<RegistrationDataItem> getRegistrationData(){
		return registrationData;
	}

	@Override
 	public String toString(){
		return 
			"RegistrationData{" + 
			"registrationData = '" + registrationData + '\'' + 
			"}";
		}
}
