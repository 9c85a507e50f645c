/*
 * Describes a Room database with seven tables and checks the on-disk schema against it.
 * createOpenHelper gives RoomOpenHelper a delegate that creates, drops and validates the tables,
 * records an identity hash, and starts the invalidation tracker once the database opens. The same
 * seven table names appear in createAllTables, dropAllTables, validateMigration, clearAllTables
 * and createInvalidationTracker, so a table added to one must be added to all of them. Each DAO is
 * built on first request, under a lock on this instance, and then cached for the life of the
 * database object.
 */
package com.norravo.krushik.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norravo.krushik.room.db.dao.NPKDetailsItemDao;
import com.norravo.krushik.room.db.dao.NPKDetailsItemDao_Impl;
import com.norravo.krushik.room.db.dao.NPKRateItemDao;
import com.norravo.krushik.room.db.dao.NPKRateItemDao_Impl;
import com.norravo.krushik.room.db.dao.ResponseMarketDao;
import com.norravo.krushik.room.db.dao.ResponseMarketDao_Impl;
import com.norravo.krushik.room.db.dao.SoilInputDetailsItemDao;
import com.norravo.krushik.room.db.dao.SoilInputDetailsItemDao_Impl;
import com.norravo.krushik.room.db.dao.SoilTestingRateItemDao;
import com.norravo.krushik.room.db.dao.SoilTestingRateItemDao_Impl;
import com.norravo.krushik.room.db.dao.VideoDao;
import com.norravo.krushik.room.db.dao.VideoDao_Impl;
import com.norravo.krushik.room.db.dao.ViewTalukaItemDao;
import com.norravo.krushik.room.db.dao.ViewTalukaItemDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase: it connects the abstract DAO getters to their implementations and supplies
 * the open helper, invalidation tracker and table clearing that Room needs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until its getter first runs. It is volatile so the unlocked null check in the
   * getter sees a fully built instance that another thread published inside the synchronized
   * block. The six fields below follow the same rule.
   */
  private volatile ResponseMarketDao _responseMarketDao;

  private volatile VideoDao _videoDao;

  private volatile NPKDetailsItemDao _nPKDetailsItemDao;

  private volatile SoilInputDetailsItemDao _soilInputDetailsItemDao;

  private volatile NPKRateItemDao _nPKRateItemDao;

  private volatile SoilTestingRateItemDao _soilTestingRateItemDao;

  private volatile ViewTalukaItemDao _viewTalukaItemDao;

  /**
   * Room calls this once while it builds the database. The helper returned here does not open the
   * file itself; opening happens on the first getWritableDatabase or getReadableDatabase, which is
   * when the delegate callbacks below run.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 8 is the schema version handed to the delegate. RoomOpenHelper compares it with
    // the file's stored version to decide between onCreate, migration and onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has an auto-incrementing INTEGER key. The other INTEGER columns are NOT
        // NULL, while the TEXT columns accept null; validateMigration expects exactly these
        // nullability flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResponseMarket` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `docID` INTEGER NOT NULL, `rowOrder` TEXT, `updatedDate` TEXT, `varietyName` TEXT, `commName` TEXT, `unit` TEXT, `apmcName` TEXT, `min` TEXT, `max` TEXT, `model` TEXT, `createdDate` TEXT, `rDate` TEXT, `date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docID` INTEGER NOT NULL, `lINK` TEXT, `cOMPANYNAME` TEXT)");
        // Column names keep their mixed case, such as `_ID`, `P`, `K` and `N`. Queries must name
        // columns exactly as they are declared here and in validateMigration, because TableInfo
        // comparison goes by these names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NPKDetailsItem` (`_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `P` INTEGER NOT NULL, `nPKID` INTEGER NOT NULL, `iSDELETED` INTEGER NOT NULL, `cREATEDON` TEXT, `dISTID` INTEGER NOT NULL, `cROPID` INTEGER NOT NULL, `dISTNAME` TEXT, `K` INTEGER NOT NULL, `N` INTEGER NOT NULL, `cROP` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SoilInputDetailsItem` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dOCID` INTEGER NOT NULL, `inputMangal` TEXT, `inputBoran` TEXT, `inputGandhak` TEXT, `dISTID` INTEGER NOT NULL, `inputUplabdhaSfurad` TEXT, `inputMuktChuna` TEXT, `inputMolibadenam` TEXT, `inputSendriya` TEXT, `inputUplabdhaPalash` TEXT, `inputYuktSodiyam` TEXT, `inputKsharata` TEXT, `inputJast` TEXT, `inputUplabdhaNatra` TEXT, `inputLoh` TEXT, `inputKalshiyam` TEXT, `inputAamlaVimla` TEXT, `inputMagneshiyam` TEXT, `dISTNAME` TEXT, `inputTambe` TEXT)");
        // `ID1` is the row key, and `iD` is a separate NOT NULL integer column, so two rows can
        // carry the same iD value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NPKRateItem` (`ID1` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rate191919` TEXT, `rateSalfetOfPotash` TEXT, `rate24240` TEXT, `rateYuriya` TEXT, `rateDap18460` TEXT, `rateMurateOfPotash` TEXT, `rate151515` TEXT, `createdDate` TEXT, `rate102626` TEXT, `rate123216` TEXT, `iD` INTEGER NOT NULL, `rateSingalSuperFosfet` TEXT, `rate20200` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SoilTestingRateItem` (`ID1` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rateSukshmDravye` TEXT, `rateDap` TEXT, `rateAmobiumSalfet` TEXT, `rate13045` TEXT, `rateZing` TEXT, `rateSalfet` TEXT, `rateYuriya` TEXT, `rateFeras` TEXT, `rateSalfer` TEXT, `ratePsb` TEXT, `rateSingal` TEXT, `rateMagniz` TEXT, `rateKampost` TEXT, `rate102626` TEXT, `iD` INTEGER NOT NULL, `rateMurate` TEXT, `rateAzoto` TEXT, `rateCalcium` TEXT, `ratePotash` TEXT, `rateShenkhatNew` TEXT, `rateNimbodi` TEXT, `rate191919` TEXT, `rateBorax` TEXT, `rateAxitoBactor` TEXT, `rateMagneshium` TEXT, `rate24240` TEXT, `rate05234` TEXT, `rateRaizobiam` TEXT, `createdDate` TEXT, `rate12610` TEXT, `rateShenkhat` TEXT, `rateJipsam` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewTalukaItem` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `distName` TEXT, `talName` TEXT, `distID` INTEGER NOT NULL, `talID` INTEGER NOT NULL, `talNameMarathi` TEXT)");
        // Room reads this table on open to check the stored identity hash against the one this
        // code expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The table holds a single row with the fixed id 42, so INSERT OR REPLACE overwrites it
        // rather than adding rows. The hash literal must equal the first hash string passed to
        // RoomOpenHelper after this delegate, or the check on open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4a36c17011927b51eab93e9e7d81373e\")");
      }

      // Drops the seven entity tables, in the order they are created, so that createAllTables can
      // rebuild them. room_master_table is left in place, and the INSERT OR REPLACE in
      // createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ResponseMarket`");
        _db.execSQL("DROP TABLE IF EXISTS `Video`");
        _db.execSQL("DROP TABLE IF EXISTS `NPKDetailsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SoilInputDetailsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `NPKRateItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SoilTestingRateItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ViewTalukaItem`");
      }

      // Runs only when the file is first created, after createAllTables. Registered RoomDatabase
      // callbacks are notified in list order; when there are none (mCallbacks is null), nothing
      // happens.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored first so that the tracker setup and the callbacks that follow work
        // against this open connection.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before any user callback runs, so
        // that a callback which writes to a table still produces change notifications.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. For each table it builds the expected TableInfo, reads the actual
      // one from the file and compares them. The first table that differs throws an
      // IllegalStateException, and that aborts the open. Tables are checked in the order they are
      // created.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity of 15 matches the column count. Each Column takes a name, a type
        // affinity, a notNull flag and a primary-key position, where 1 marks the single key column
        // and 0 marks a column outside the key.
        final HashMap<String, TableInfo.Column> _columnsResponseMarket = new HashMap<String, TableInfo.Column>(15);
        _columnsResponseMarket.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsResponseMarket.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsResponseMarket.put("docID", new TableInfo.Column("docID", "INTEGER", true, 0));
        _columnsResponseMarket.put("rowOrder", new TableInfo.Column("rowOrder", "TEXT", false, 0));
        _columnsResponseMarket.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0));
        _columnsResponseMarket.put("varietyName", new TableInfo.Column("varietyName", "TEXT", false, 0));
        _columnsResponseMarket.put("commName", new TableInfo.Column("commName", "TEXT", false, 0));
        _columnsResponseMarket.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsResponseMarket.put("apmcName", new TableInfo.Column("apmcName", "TEXT", false, 0));
        _columnsResponseMarket.put("min", new TableInfo.Column("min", "TEXT", false, 0));
        _columnsResponseMarket.put("max", new TableInfo.Column("max", "TEXT", false, 0));
        _columnsResponseMarket.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsResponseMarket.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsResponseMarket.put("rDate", new TableInfo.Column("rDate", "TEXT", false, 0));
        _columnsResponseMarket.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        // No foreign keys or indices are expected, so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponseMarket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponseMarket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponseMarket = new TableInfo("ResponseMarket", _columnsResponseMarket, _foreignKeysResponseMarket, _indicesResponseMarket);
        // Reads the live schema of ResponseMarket from the file. If the table is missing, the
        // result has no columns and the comparison below fails.
        final TableInfo _existingResponseMarket = TableInfo.read(_db, "ResponseMarket");
        if (! _infoResponseMarket.equals(_existingResponseMarket)) {
          // The message prints both the expected and the found TableInfo, so a wrong type,
          // nullability or key position shows up directly in the crash log.
          throw new IllegalStateException("Migration didn't properly handle ResponseMarket(com.norravo.krushik.entity.marketData.ResponseMarket).\n"
                  + " Expected:\n" + _infoResponseMarket + "\n"
                  + " Found:\n" + _existingResponseMarket);
        }
        // Video has four columns: the key `_id` at position 1, a NOT NULL `docID`, and two
        // nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(4);
        _columnsVideo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsVideo.put("docID", new TableInfo.Column("docID", "INTEGER", true, 0));
        _columnsVideo.put("lINK", new TableInfo.Column("lINK", "TEXT", false, 0));
        _columnsVideo.put("cOMPANYNAME", new TableInfo.Column("cOMPANYNAME", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(_db, "Video");
        if (! _infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle Video(com.norravo.krushik.video.model.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // Eleven columns. The single-letter `P`, `K` and `N` are NOT NULL integers, like `nPKID`,
        // `iSDELETED`, `dISTID` and `cROPID`; only `cREATEDON`, `dISTNAME` and `cROP` are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsNPKDetailsItem = new HashMap<String, TableInfo.Column>(11);
        _columnsNPKDetailsItem.put("_ID", new TableInfo.Column("_ID", "INTEGER", true, 1));
        _columnsNPKDetailsItem.put("P", new TableInfo.Column("P", "INTEGER", true, 0));
        _columnsNPKDetailsItem.put("nPKID", new TableInfo.Column("nPKID", "INTEGER", true, 0));
        _columnsNPKDetailsItem.put("iSDELETED", new TableInfo.Column("iSDELETED", "INTEGER", true, 0));
        _columnsNPKDetailsItem.put("cREATEDON", new TableInfo.Column("cREATEDON", "TEXT", false, 0));
        _columnsNPKDetailsItem.put("dISTID", new TableInfo.Column("dISTID", "INTEGER", true, 0));
        _columnsNPKDetailsItem.put("cROPID", new TableInfo.Column("cROPID", "INTEGER", true, 0));
        _columnsNPKDetailsItem.put("dISTNAME", new TableInfo.Column("dISTNAME", "TEXT", false, 0));
        _columnsNPKDetailsItem.put("K", new TableInfo.Column("K", "INTEGER", true, 0));
        _columnsNPKDetailsItem.put("N", new TableInfo.Column("N", "INTEGER", true, 0));
        _columnsNPKDetailsItem.put("cROP", new TableInfo.Column("cROP", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNPKDetailsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNPKDetailsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNPKDetailsItem = new TableInfo("NPKDetailsItem", _columnsNPKDetailsItem, _foreignKeysNPKDetailsItem, _indicesNPKDetailsItem);
        final TableInfo _existingNPKDetailsItem = TableInfo.read(_db, "NPKDetailsItem");
        if (! _infoNPKDetailsItem.equals(_existingNPKDetailsItem)) {
          throw new IllegalStateException("Migration didn't properly handle NPKDetailsItem(com.norravo.krushik.entity.npk.NPKDetailsItem).\n"
                  + " Expected:\n" + _infoNPKDetailsItem + "\n"
                  + " Found:\n" + _existingNPKDetailsItem);
        }
        // Twenty-one columns. `ID` is the key, `dOCID` and `dISTID` are NOT NULL integers, and all
        // eighteen remaining columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSoilInputDetailsItem = new HashMap<String, TableInfo.Column>(21);
        _columnsSoilInputDetailsItem.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsSoilInputDetailsItem.put("dOCID", new TableInfo.Column("dOCID", "INTEGER", true, 0));
        _columnsSoilInputDetailsItem.put("inputMangal", new TableInfo.Column("inputMangal", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputBoran", new TableInfo.Column("inputBoran", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputGandhak", new TableInfo.Column("inputGandhak", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("dISTID", new TableInfo.Column("dISTID", "INTEGER", true, 0));
        _columnsSoilInputDetailsItem.put("inputUplabdhaSfurad", new TableInfo.Column("inputUplabdhaSfurad", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputMuktChuna", new TableInfo.Column("inputMuktChuna", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputMolibadenam", new TableInfo.Column("inputMolibadenam", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputSendriya", new TableInfo.Column("inputSendriya", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputUplabdhaPalash", new TableInfo.Column("inputUplabdhaPalash", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputYuktSodiyam", new TableInfo.Column("inputYuktSodiyam", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputKsharata", new TableInfo.Column("inputKsharata", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputJast", new TableInfo.Column("inputJast", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputUplabdhaNatra", new TableInfo.Column("inputUplabdhaNatra", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputLoh", new TableInfo.Column("inputLoh", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputKalshiyam", new TableInfo.Column("inputKalshiyam", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputAamlaVimla", new TableInfo.Column("inputAamlaVimla", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputMagneshiyam", new TableInfo.Column("inputMagneshiyam", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("dISTNAME", new TableInfo.Column("dISTNAME", "TEXT", false, 0));
        _columnsSoilInputDetailsItem.put("inputTambe", new TableInfo.Column("inputTambe", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoilInputDetailsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoilInputDetailsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoilInputDetailsItem = new TableInfo("SoilInputDetailsItem", _columnsSoilInputDetailsItem, _foreignKeysSoilInputDetailsItem, _indicesSoilInputDetailsItem);
        final TableInfo _existingSoilInputDetailsItem = TableInfo.read(_db, "SoilInputDetailsItem");
        if (! _infoSoilInputDetailsItem.equals(_existingSoilInputDetailsItem)) {
          throw new IllegalStateException("Migration didn't properly handle SoilInputDetailsItem(com.norravo.krushik.entity.soiltesting.SoilInputDetailsItem).\n"
                  + " Expected:\n" + _infoSoilInputDetailsItem + "\n"
                  + " Found:\n" + _existingSoilInputDetailsItem);
        }
        // Fourteen columns. `ID1` is the key at position 1, while `iD` is NOT NULL with position
        // 0; swapping those two flags would make the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsNPKRateItem = new HashMap<String, TableInfo.Column>(14);
        _columnsNPKRateItem.put("ID1", new TableInfo.Column("ID1", "INTEGER", true, 1));
        _columnsNPKRateItem.put("rate191919", new TableInfo.Column("rate191919", "TEXT", false, 0));
        _columnsNPKRateItem.put("rateSalfetOfPotash", new TableInfo.Column("rateSalfetOfPotash", "TEXT", false, 0));
        _columnsNPKRateItem.put("rate24240", new TableInfo.Column("rate24240", "TEXT", false, 0));
        _columnsNPKRateItem.put("rateYuriya", new TableInfo.Column("rateYuriya", "TEXT", false, 0));
        _columnsNPKRateItem.put("rateDap18460", new TableInfo.Column("rateDap18460", "TEXT", false, 0));
        _columnsNPKRateItem.put("rateMurateOfPotash", new TableInfo.Column("rateMurateOfPotash", "TEXT", false, 0));
        _columnsNPKRateItem.put("rate151515", new TableInfo.Column("rate151515", "TEXT", false, 0));
        _columnsNPKRateItem.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsNPKRateItem.put("rate102626", new TableInfo.Column("rate102626", "TEXT", false, 0));
        _columnsNPKRateItem.put("rate123216", new TableInfo.Column("rate123216", "TEXT", false, 0));
        _columnsNPKRateItem.put("iD", new TableInfo.Column("iD", "INTEGER", true, 0));
        _columnsNPKRateItem.put("rateSingalSuperFosfet", new TableInfo.Column("rateSingalSuperFosfet", "TEXT", false, 0));
        _columnsNPKRateItem.put("rate20200", new TableInfo.Column("rate20200", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNPKRateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNPKRateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNPKRateItem = new TableInfo("NPKRateItem", _columnsNPKRateItem, _foreignKeysNPKRateItem, _indicesNPKRateItem);
        final TableInfo _existingNPKRateItem = TableInfo.read(_db, "NPKRateItem");
        if (! _infoNPKRateItem.equals(_existingNPKRateItem)) {
          throw new IllegalStateException("Migration didn't properly handle NPKRateItem(com.norravo.krushik.entity.npk.NPKRateItem).\n"
                  + " Expected:\n" + _infoNPKRateItem + "\n"
                  + " Found:\n" + _existingNPKRateItem);
        }
        // The widest table, with thirty-three columns: key `ID1`, NOT NULL integer `iD`, and
        // thirty-one nullable TEXT rate and date columns. The capacity 33 matches that count.
        final HashMap<String, TableInfo.Column> _columnsSoilTestingRateItem = new HashMap<String, TableInfo.Column>(33);
        _columnsSoilTestingRateItem.put("ID1", new TableInfo.Column("ID1", "INTEGER", true, 1));
        _columnsSoilTestingRateItem.put("rateSukshmDravye", new TableInfo.Column("rateSukshmDravye", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateDap", new TableInfo.Column("rateDap", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateAmobiumSalfet", new TableInfo.Column("rateAmobiumSalfet", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rate13045", new TableInfo.Column("rate13045", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateZing", new TableInfo.Column("rateZing", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateSalfet", new TableInfo.Column("rateSalfet", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateYuriya", new TableInfo.Column("rateYuriya", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateFeras", new TableInfo.Column("rateFeras", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateSalfer", new TableInfo.Column("rateSalfer", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("ratePsb", new TableInfo.Column("ratePsb", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateSingal", new TableInfo.Column("rateSingal", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateMagniz", new TableInfo.Column("rateMagniz", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateKampost", new TableInfo.Column("rateKampost", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rate102626", new TableInfo.Column("rate102626", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("iD", new TableInfo.Column("iD", "INTEGER", true, 0));
        _columnsSoilTestingRateItem.put("rateMurate", new TableInfo.Column("rateMurate", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateAzoto", new TableInfo.Column("rateAzoto", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateCalcium", new TableInfo.Column("rateCalcium", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("ratePotash", new TableInfo.Column("ratePotash", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateShenkhatNew", new TableInfo.Column("rateShenkhatNew", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateNimbodi", new TableInfo.Column("rateNimbodi", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rate191919", new TableInfo.Column("rate191919", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateBorax", new TableInfo.Column("rateBorax", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateAxitoBactor", new TableInfo.Column("rateAxitoBactor", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateMagneshium", new TableInfo.Column("rateMagneshium", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rate24240", new TableInfo.Column("rate24240", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rate05234", new TableInfo.Column("rate05234", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateRaizobiam", new TableInfo.Column("rateRaizobiam", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rate12610", new TableInfo.Column("rate12610", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateShenkhat", new TableInfo.Column("rateShenkhat", "TEXT", false, 0));
        _columnsSoilTestingRateItem.put("rateJipsam", new TableInfo.Column("rateJipsam", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoilTestingRateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoilTestingRateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoilTestingRateItem = new TableInfo("SoilTestingRateItem", _columnsSoilTestingRateItem, _foreignKeysSoilTestingRateItem, _indicesSoilTestingRateItem);
        final TableInfo _existingSoilTestingRateItem = TableInfo.read(_db, "SoilTestingRateItem");
        if (! _infoSoilTestingRateItem.equals(_existingSoilTestingRateItem)) {
          throw new IllegalStateException("Migration didn't properly handle SoilTestingRateItem(com.norravo.krushik.entity.soiltesting.SoilTestingRateItem).\n"
                  + " Expected:\n" + _infoSoilTestingRateItem + "\n"
                  + " Found:\n" + _existingSoilTestingRateItem);
        }
        // Six columns: key `_id`, NOT NULL integers `distID` and `talID`, and three nullable text
        // columns.
        final HashMap<String, TableInfo.Column> _columnsViewTalukaItem = new HashMap<String, TableInfo.Column>(6);
        _columnsViewTalukaItem.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsViewTalukaItem.put("distName", new TableInfo.Column("distName", "TEXT", false, 0));
        _columnsViewTalukaItem.put("talName", new TableInfo.Column("talName", "TEXT", false, 0));
        _columnsViewTalukaItem.put("distID", new TableInfo.Column("distID", "INTEGER", true, 0));
        _columnsViewTalukaItem.put("talID", new TableInfo.Column("talID", "INTEGER", true, 0));
        _columnsViewTalukaItem.put("talNameMarathi", new TableInfo.Column("talNameMarathi", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewTalukaItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewTalukaItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewTalukaItem = new TableInfo("ViewTalukaItem", _columnsViewTalukaItem, _foreignKeysViewTalukaItem, _indicesViewTalukaItem);
        final TableInfo _existingViewTalukaItem = TableInfo.read(_db, "ViewTalukaItem");
        if (! _infoViewTalukaItem.equals(_existingViewTalukaItem)) {
          throw new IllegalStateException("Migration didn't properly handle ViewTalukaItem(com.norravo.krushik.entity.productStocks.ViewTalukaItem).\n"
                  + " Expected:\n" + _infoViewTalukaItem + "\n"
                  + " Found:\n" + _existingViewTalukaItem);
        }
      }
    }, "4a36c17011927b51eab93e9e7d81373e", "05e85108a7b4f50ef04bf955d6c6a1fa");
    // Wraps the app context, the database name taken from the Room configuration and the callback
    // above into the configuration the helper factory expects.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation it uses is
    // chosen by whoever built the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties all seven tables but keeps their schema and the room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // Taking the writable database here opens the file if it is not already open, which runs the
    // delegate callbacks above first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than on _db directly, so Room's own
      // transaction handling applies. The seven deletes then commit together or not at all.
      super.beginTransaction();
      // No table declares foreign keys, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `ResponseMarket`");
      _db.execSQL("DELETE FROM `Video`");
      _db.execSQL("DELETE FROM `NPKDetailsItem`");
      _db.execSQL("DELETE FROM `SoilInputDetailsItem`");
      _db.execSQL("DELETE FROM `NPKRateItem`");
      _db.execSQL("DELETE FROM `SoilTestingRateItem`");
      _db.execSQL("DELETE FROM `ViewTalukaItem`");
      // Marked successful only after the last delete. If any execSQL throws, the flag is never set
      // and endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // cleanup steps below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller's outer transaction is
      // still open. In that case the deleted space is not reclaimed now.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The tracker watches exactly these seven tables. A table left out of this list would never
   * notify observers when its rows change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ResponseMarket","Video","NPKDetailsItem","SoilInputDetailsItem","NPKRateItem","SoilTestingRateItem","ViewTalukaItem");
  }

  /**
   * Double-checked locking: the fast path returns the cached DAO with no lock. Otherwise it locks
   * this instance, checks again so that two racing threads build only one DAO, and returns the
   * field while still inside the lock.
   */
  @Override
  public ResponseMarketDao getResponseMarketDao() {
    if (_responseMarketDao != null) {
      return _responseMarketDao;
    } else {
      synchronized(this) {
        if(_responseMarketDao == null) {
          _responseMarketDao = new ResponseMarketDao_Impl(this);
        }
        return _responseMarketDao;
      }
    }
  }

  /**
   * Same lazy, locked construction as getResponseMarketDao. Every caller gets the one
   * VideoDao_Impl bound to this database.
   */
  @Override
  public VideoDao getVideoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  /**
   * The getter name uses Npk while the field uses nPK. Both refer to the single cached
   * NPKDetailsItemDao_Impl built here.
   */
  @Override
  public NPKDetailsItemDao getNpkDetailsItemDao() {
    if (_nPKDetailsItemDao != null) {
      return _nPKDetailsItemDao;
    } else {
      synchronized(this) {
        if(_nPKDetailsItemDao == null) {
          _nPKDetailsItemDao = new NPKDetailsItemDao_Impl(this);
        }
        return _nPKDetailsItemDao;
      }
    }
  }

  /**
   * Built lazily under the lock on this instance. The DAO receives this database, so its queries
   * go through the open helper and transactions managed here.
   */
  @Override
  public SoilInputDetailsItemDao getSoilInputDetailsItemDao() {
    if (_soilInputDetailsItemDao != null) {
      return _soilInputDetailsItemDao;
    } else {
      synchronized(this) {
        if(_soilInputDetailsItemDao == null) {
          _soilInputDetailsItemDao = new SoilInputDetailsItemDao_Impl(this);
        }
        return _soilInputDetailsItemDao;
      }
    }
  }

  /**
   * Lazily creates and caches NPKRateItemDao_Impl. After the first call, the volatile read alone
   * returns the cached instance.
   */
  @Override
  public NPKRateItemDao getNpkRateItemDao() {
    if (_nPKRateItemDao != null) {
      return _nPKRateItemDao;
    } else {
      synchronized(this) {
        if(_nPKRateItemDao == null) {
          _nPKRateItemDao = new NPKRateItemDao_Impl(this);
        }
        return _nPKRateItemDao;
      }
    }
  }

  /**
   * Same pattern for SoilTestingRateItemDao_Impl. Its queries depend on the thirty-three column
   * schema checked in validateMigration.
   */
  @Override
  public SoilTestingRateItemDao getSoilTestingRateItemDao() {
    if (_soilTestingRateItemDao != null) {
      return _soilTestingRateItemDao;
    } else {
      synchronized(this) {
        if(_soilTestingRateItemDao == null) {
          _soilTestingRateItemDao = new SoilTestingRateItemDao_Impl(this);
        }
        return _soilTestingRateItemDao;
      }
    }
  }

  /**
   * Last lazy getter, following the same double-checked pattern. All seven getters synchronize on
   * this instance, so building one DAO briefly blocks the first call to any other getter.
   */
  @Override
  public ViewTalukaItemDao getViewTalukaItemDao() {
    if (_viewTalukaItemDao != null) {
      return _viewTalukaItemDao;
    } else {
      synchronized(this) {
        if(_viewTalukaItemDao == null) {
          _viewTalukaItemDao = new ViewTalukaItemDao_Impl(this);
        }
        return _viewTalukaItemDao;
      }
    }
  }
}
