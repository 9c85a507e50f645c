/*
 * Holds the Gson-parsed reply whose "View_Taluka" array becomes a list of ViewTalukaItem rows,
 * readable through the getter and printable for logs.
 */
package com.norravo.krushik.entity.productStocks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResTalukaMaster {

	@SerializedName(value = "View_Taluka")
	private List<ViewTalukaItem> viewTaluka;


	public List<ViewTalukaItem> getViewTaluka() {
		return viewTaluka;
	}

	@Override
	public String toString() {
		String str = "ResTalukaMaster{" +
				"view_Taluka = '" + viewTaluka + '\'' +
				"}";
		return str;
	}
}
