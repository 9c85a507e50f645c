/*
 * Declares market storage calls: bulk insert of ResponseMarket rows, a lookup by an mhName and a
 * key, market-name lists overall or per key, and clearing everything.
 */
package com.norravo.krushik.room.db.dao;

import com.norravo.krushik.entity.marketData.ResponseMarket;

import java.util.List;

// Interface for database access for ResponseMarket related operations.
public interface ResponseMarketDao {

    void insertAll(List<ResponseMarket> responseSpwList);

    List<ResponseMarket> getMarketsByKeys(String mhName,String key);

    List<String> getMarketNames();

    List<String> getMarketNamesByKey(String key);


    void deleteAll();
}
