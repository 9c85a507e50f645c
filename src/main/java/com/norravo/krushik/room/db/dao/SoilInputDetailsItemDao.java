/*
 * Declares data access operations for SoilInputDetailsItem rows: reading all or by key, bulk
 * inserting, and clearing everything.
 */
package com.norravo.krushik.room.db.dao;

import com.norravo.krushik.entity.soiltesting.SoilInputDetailsItem;

import java.util.List;

public interface SoilInputDetailsItemDao {

    List<SoilInputDetailsItem> getAll();

    List<SoilInputDetailsItem> findAllByKey(String key);

    SoilInputDetailsItem findByKey(String key);

    void insertAll(List<SoilInputDetailsItem> soilInputDetailsItems);

    void deleteAll();


}
