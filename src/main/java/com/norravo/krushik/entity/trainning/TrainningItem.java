/*
 * Gson binds one training record from capitalised JSON keys, and each record may hold its own
 * nested "Trainning" array of the same type, so records form a tree of any depth. Only the nested
 * list, name and description have getters, while docID, deleted and createdDate are read only by
 * toString.
 */
package com.norravo.krushik.entity.trainning;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainningItem{

	/**
	 * Gson reads nested items with this same class, and the field stays null when the key is
	 * absent.
	 */
	@SerializedName(value = "Trainning")
	private List<TrainningItem> trainning;

	@SerializedName(value = "DocID")
	private int docID;

	/**
	 * This is a primitive boolean, so a missing "IsDeleted" key reads as false.
	 */
	@SerializedName(value = "IsDeleted")
	private boolean deleted;

	@SerializedName(value = "Description")
	private String description;

	@SerializedName(value = "CreatedDate")
	private String createdDate;

	@SerializedName(value = "Name")
	private String name;

	public List<TrainningItem> getTrainning(){
		return trainning;
	}

	public String getDescription(){
		return description;
	}

	public String getName(){
		return name;
	}

	/**
	 * The nested list's own toString calls this method on each child, so the output follows the
	 * whole tree.
	 */
	@Override
 	public String toString(){
		return 
			"TrainningItem{" + 
			"trainning = '" + trainning + '\'' + 
			",docID = '" + docID + '\'' + 
			",isDeleted = '" + deleted + '\'' +
			",description = '" + description + '\'' + 
			",createdDate = '" + createdDate + '\'' +
			",name = '" + name + '\'' +
			"}";
		}
}
