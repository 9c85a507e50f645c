/*
 * Maps one stock row from JSON onto fields through the keys named in each @SerializedName,
 * exposing five of them through getters and every field through toString.
 */
package com.norravo.krushik.entity.productStocks.Trans;

import com.google.gson.annotations.SerializedName;

public class TProductStockItem{

	/**
	 * Numeric keys bind to primitive int, so a missing or JSON-null value leaves 0, and a
	 * non-numeric string makes Gson throw while parsing.
	 */
	@SerializedName(value = "DOC_ID")
	private int docId;

	@SerializedName(value = "TalName")
	private String talName;

	@SerializedName(value = "RetailerName")
	private String retailerName;

	@SerializedName(value = "CreatedBy")
	private String createdBy;

	@SerializedName(value = "DistID")
	private int distId;

	@SerializedName(value = "TALUKA_ID")
	private int talukaId;

	@SerializedName(value = "Product")
	private String product;

	@SerializedName(value = "Mobile")
	private String mobile;

	@SerializedName(value = "RetailerId")
	private String retailerId;

	@SerializedName(value = "DistName")
	private String distName;

	/**
	 * Typed as Object, so Gson stores whatever the JSON holds: a String, a Double for numbers, a
	 * map or list for nested values, or null; modifyBy below works the same way.
	 */
	@SerializedName(value = "ModifyOn")
	private Object modifyOn;

	@SerializedName(value = "CreatedON")
	private String createdOn;

	@SerializedName(value = "ModifyBy")
	private Object modifyBy;

	@SerializedName(value = "TalNameMarathi")
	private String talNameMarathi;

	/**
	 * Stock stays the String that was sent, so callers that need a quantity must parse it.
	 */
	@SerializedName(value = "Stock")
	private String stock;

	public String getRetailerName() {
		return retailerName;
	}

	public String getProduct() {
		return product;
	}

	public String getMobile() {
		return mobile;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public String getStock() {
		return stock;
	}

	/**
	 * Labels such as "dOC_ID" differ from the JSON keys, and int fields are quoted like strings,
	 * so this output is only for reading.
	 */
	@Override
	public String toString() {
		String str = "TProductStockItem{" +
				"dOC_ID = '" + docId + '\'' +
				",talName = '" + talName + '\'' +
				",retailerName = '" + retailerName + '\'' +
				",createdBy = '" + createdBy + '\'' +
				",distID = '" + distId + '\'' +
				",tALUKA_ID = '" + talukaId + '\'' +
				",product = '" + product + '\'' +
				",mobile = '" + mobile + '\'' +
				",retailerId = '" + retailerId + '\'' +
				",distName = '" + distName + '\'' +
				",modifyOn = '" + modifyOn + '\'' +
				",createdON = '" + createdOn + '\'' +
				",modifyBy = '" + modifyBy + '\'' +
				",talNameMarathi = '" + talNameMarathi + '\'' +
				",stock = '" + stock + '\'' +
				"}";
		return str;
	}
}
