/*
 * Declares bulk insertion and clearing of taluka rows, plus lookups of district names, the taluka
 * names within a district, and a taluka id by name.
 */
package com.norravo.krushik.room.db.dao;

import com.norravo.krushik.entity.productStocks.ViewTalukaItem;

import java.util.List;

public interface ViewTalukaItemDao {

    void insertAll(List<ViewTalukaItem> viewTalukaItems);

    void deleteAll();


    List<String> getDistinctDistrictNames();

    List<String> getTalukaNamesByDistrict(String districtName);



    int getTalukaIdByName(String talukaName);

}
