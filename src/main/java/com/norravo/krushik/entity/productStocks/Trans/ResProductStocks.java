/*
 * Holds the Gson-parsed "T_ProductStock" array as TProductStockItem entries; the getter returns
 * the list as parsed, or null if the key was absent.
 */
package com.norravo.krushik.entity.productStocks.Trans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResProductStocks {

	@SerializedName(value = "T_ProductStock")
	private List<TProductStockItem> tProductStock;

	public List<TProductStockItem> getTProductStock(){
		return tProductStock;
	}

	@Override
 	public String toString(){
		String str =  "ResProductStocks{" +
				"t_ProductStock = '" + tProductStock + '\'' +
				"}";
		return str;
	}
}
