/*
 * Gson binds one entry of the Weather_Icon_Master list: a numeric ID, an icon string, and Comment
 * and CommentMarathi texts, of which the plain Comment is exposed only through toString.
 */
package com.norravo.krushik.entity.villageData;

import com.google.gson.annotations.SerializedName;

public class WeatherIconMasterItem{

	@SerializedName(value = "Comment")
	private String comment;

	@SerializedName(value = "CommentMarathi")
	private String commentMarathi;

	/**
	 * This is a primitive int, so a missing "ID" key reads as 0 and cannot be told apart from a
	 * real 0.
	 */
	@SerializedName(value = "ID")
	private int id;

	@SerializedName(value = "Icon")
	private String icon;

	public String getCommentMarathi(){
		return commentMarathi;
	}

	public int getId(){
		return id;
	}

	public String getIcon(){
		return icon;
	}

	@Override
 	public String toString(){
		return 
			"WeatherIconMasterItem{" + 
			"comment = '" + comment + '\'' + 
			",commentMarathi = '" + commentMarathi + '\'' + 
			",iD = '" + id + '\'' + 
			",icon = '" + icon + '\'' + 
			"}";
		}
}
