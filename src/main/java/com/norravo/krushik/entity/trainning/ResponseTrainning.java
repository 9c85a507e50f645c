/*
 * Gson target for a response whose "Trainning" array becomes a list of TrainningItem; the list
 * stays null when that key is missing from the JSON.
 */
package com.norravo.krushik.entity.trainning;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseTrainning{

	@SerializedName(value = "Trainning")
	private List<TrainningItem> trainning;

	public List<TrainningItem> getTrainning(){
		return trainning;
	}

	@Override
 	public String toString(){
		return 
			"ResponseTrainning{" + 
			"trainning = '" + trainning + '\'' + 
			"}";
		}
}
