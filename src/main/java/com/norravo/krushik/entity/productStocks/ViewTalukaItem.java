/*
 * Holds one taluka row parsed by Gson, with district and taluka ids, names and a Marathi-name
 * field, all read through getters.
 */
package com.norravo.krushik.entity.productStocks;

import com.google.gson.annotations.SerializedName;

public class ViewTalukaItem{

	int index;
	@SerializedName(value = "DistName")
	private String distName;

	@SerializedName(value = "TalName")
	private String talName;

	@SerializedName(value = "DistID")
	private int distId;

	@SerializedName(value = "TalID")
	private int talId;

	@SerializedName(value = "TalNameMarathi")
	private String talNameMarathi;

	public int getIndex() {
		return index;
	}

	public String getDistName() {
		return distName;
	}

	public String getTalName() {
		return talName;
	}

	public int getDistId() {
		return distId;
	}

	public int getTalId() {
		return talId;
	}

	public String getTalNameMarathi() {
		return talNameMarathi;
	}

	@Override
	public String toString() {
		String str = "ViewTalukaItem{" +
				"distName = '" + distName + '\'' +
				",talName = '" + talName + '\'' +
				",distID = '" + distId + '\'' +
				",talID = '" + talId + '\'' +
				",talNameMarathi = '" + talNameMarathi + '\'' +
				"}";
		return str;
	}
}
