/*
 * Gson model of one row from a mobile-number check response, holding the user's name, device,
 * taluka and city fields plus an OTP value and a message; getters expose only some of the fields.
 */
package com.norravo.krushik.entity.checkMobile;

import com.google.gson.annotations.SerializedName;

public class CheckMobileItem{

	@SerializedName("MSG")
	private String msg;

	@SerializedName("FirstName")
	private String firstName;

	@SerializedName("DeviceId")
	private String deviceId;

	/**
	 * The Java name differs from the key "veryfy", so the annotation alone binds them and must
	 * keep that exact spelling.
	 */
	@SerializedName("veryfy")
	private String verify;

	@SerializedName("OTP")
	private String otp;

	@SerializedName("promo_code")
	private String promoCode;

	@SerializedName("Taluka")
	private String taluka;

	@SerializedName("MobNo")
	private String mobNo;

	@SerializedName("CityId")
	private String cityId;

	/**
	 * The OTP time and the creation date arrive as plain strings and are not parsed here.
	 */
	@SerializedName("OTPDATETIME")
	private String otpDateTime;

	/**
	 * Unlike most keys here, "id" is lowercase; a value that is not a whole number makes Gson fail
	 * the whole parse.
	 */
	@SerializedName("id")
	private int itemId;

	@SerializedName("LastName")
	private String lastName;

	@SerializedName("RegId")
	private String regId;

	@SerializedName("Created_Date")
	private String createdDate;

	public String getMsg(){
		return msg;
	}

	public String getFirstName(){
		return firstName;
	}

	public String getDeviceId(){
		return deviceId;
	}

	public String getOtp(){
		return otp;
	}

	public String getTaluka(){
		return taluka;
	}

	public String getMobNo(){
		return mobNo;
	}

	public String getCityId(){
		return cityId;
	}

	public int getItemId(){
		return itemId;
	}

	public String getLastName(){
		return lastName;
	}
}
