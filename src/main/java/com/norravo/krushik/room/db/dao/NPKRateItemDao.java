package com.norravo.krushik.room.db.dao;

import com.norravo.krushik.entity.npk.NPKRateItem;

import java.util.List;

// Interface for database access for NPKRateItem related operations.
public interface NPKRateItemDao {

    void insertAll(List<NPKRateItem> detailsItemList);


    void deleteAll();

    /**
     * Returns every rate row in no guaranteed order, or an empty list when there are none.
     */
    List<NPKRateItem> getAll();

}
