/*
 * Gson wrapper for the mobile check response: the "CheckMobile" array becomes a list of
 * CheckMobileItem, or stays null when that key is absent.
 */
package com.norravo.krushik.entity.checkMobile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCheckMobile{

	@SerializedName("CheckMobile")
	private List<CheckMobileItem> checkMobile;

	public List<CheckMobileItem> getCheckMobile(){
		return checkMobile;
	}

}
