/*
 * Declares the calls for NPKDetailsItem rows: bulk insert, clearing the table, lookups by dist id
 * or by dist and crop id, and listing distinct dist id and name pairs.
 */
package com.norravo.krushik.room.db.dao;

import com.norravo.krushik.entity.npk.DistItem;
import com.norravo.krushik.entity.npk.NPKDetailsItem;

import java.util.List;

// Interface for database access for NPKDetailsItem related operations.
public interface NPKDetailsItemDao {

    void insertAll(List<NPKDetailsItem> detailsItemList);


    void deleteAll();


    List<NPKDetailsItem> getItemsByDistId(int distId);

    List<NPKDetailsItem> getItemsByDistAndCrop(String distId,String cropID);

    List<DistItem> getDistItems();

}
