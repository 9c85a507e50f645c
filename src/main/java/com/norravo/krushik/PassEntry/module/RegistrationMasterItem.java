/*
 * Gson binding for one "RegistrationMaster" entry; six fields are exposed through getters and the
 * rest appear only in toString. Amount arrives as a string, and the mobile number is read from
 * "Mobile_No", not from "Mobile" as in the details entries.
 */
package com.norravo.krushik.PassEntry.module;

import com.google.gson.annotations.SerializedName;

public class RegistrationMasterItem{

	@SerializedName("TEMP_TIME")
	private String tEMPTIME;

	@SerializedName("Address")
	private String address;

	/**
	 * Rupees and Members are typed Object, so Gson keeps each as whatever JSON value arrives: a
	 * string, a Double for a number, a map or list, or null.
	 */
	@SerializedName("Rupees")
	private Object rupees;

	@SerializedName("Mobile_No")
	private String mobileNo;

	@SerializedName("Amount")
	private String amount;

	@SerializedName("IMEI")
	private String iMEI;

	/**
	 * Stays 0 when "ID" is missing or null.
	 */
	@SerializedName("ID")
	private int iD;

	@SerializedName("CreatedOn")
	private String createdOn;

	@SerializedName("Members")
	private Object members;

	@SerializedName("PaymentStatus")
	private String paymentStatus;

	@SerializedName("Name")
	private String name;

	@SerializedName("QRImageName")
	private String qRImageName;

	@SerializedName("CreatedOnDevice")
	private String createdOnDevice;

	public String getAmount() {
		return amount;
	}

	public String getQrImageName() {
		return qRImageName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public int getId() {
		return iD;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public String getName() {
		return name;
	}

	@Override
 	public String toString(){
		return 
			"RegistrationMasterItem{" + 
			"tEMPTIME='" + tEMPTIME + '\'' + 
			", address='" + address + '\'' + 
			", rupees=" + rupees + 
			", mobileNo='" + mobileNo + '\'' + 
			", iMEI='" + iMEI + '\'' + 
			", iD=" + iD + 
			", createdOn='" + createdOn + '\'' + 
			", members=" + members + 
			", paymentStatus='" + paymentStatus + '\'' + 
			", name='" + name + '\'' + 
			", qRImageName='" + qRImageName + '\'' + 
			", createdOnDevice='" + createdOnDevice + '\'' + 
			"}";
		}
}
