/*
 * Declares bulk insert, delete-all and read-all operations for SoilTestingRateItem records.
 */
package com.norravo.krushik.room.db.dao;

import com.norravo.krushik.entity.soiltesting.SoilTestingRateItem;

import java.util.List;

public interface SoilTestingRateItemDao {
    void insertAll(List<SoilTestingRateItem> items);

    void deleteAll();

    List<SoilTestingRateItem> getAll();
}
