/*
 * Holds the Room database setup for two tables: `category`, keyed by title, and `GitResource`,
 * keyed by name. createOpenHelper wires a RoomOpenHelper delegate at schema version 2 that
 * creates, drops, validates and opens these tables and forwards lifecycle events to any registered
 * callbacks. createInvalidationTracker watches the same two tables. clearAllTables empties both in
 * one transaction and then compacts the file. templateDao lazily creates a single ResourceDAO_Impl
 * that is shared by all callers and backed by this database.
 */
package com.weldator.template.database.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TemplateDatabase_Impl extends TemplateDatabase {
  /**
   * Written only inside templateDao's synchronized block. The field is volatile so a thread taking
   * the unlocked fast path sees a fully constructed instance.
   */
  private volatile ResourceDAO _resourceDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 2, is the schema version. RoomOpenHelper compares the first hash
    // passed after the delegate with the identity hash stored in room_master_table to decide
    // whether the file already has this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `title` is the only primary key, so two categories with the same title conflict.
        // `lstChild` is stored as plain text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`title` TEXT NOT NULL, `priority` INTEGER NOT NULL, `lstChild` TEXT NOT NULL, PRIMARY KEY(`title`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GitResource` (`name` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash. It must equal the first hash string given to
        // RoomOpenHelper below, or the freshly created file would not be recognised as current.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18a229c35a3207a7cc2ff89bd364c9ff')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays. Callbacks then get
        // onDestructiveMigration so they can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `GitResource`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is initialised on it, and
        // both happen before user callbacks run. A callback's queries therefore already see a
        // ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps so that FTS sync triggers do not fire while tables are being
        // altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag and primary-key position. `title` is at
        // position 1, and 0 means not part of the key. The expected TableInfo is compared with
        // what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("lstChild", new TableInfo.Column("lstChild", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        // On the first mismatch, validation stops and returns a failure whose message prints the
        // expected and found table shapes.
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.weldator.template.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // The same check is applied to `GitResource`, where `name` is the sole primary key and
        // `version` is a non-null integer.
        final HashMap<String, TableInfo.Column> _columnsGitResource = new HashMap<String, TableInfo.Column>(2);
        _columnsGitResource.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGitResource.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGitResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGitResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGitResource = new TableInfo("GitResource", _columnsGitResource, _foreignKeysGitResource, _indicesGitResource);
        final TableInfo _existingGitResource = TableInfo.read(_db, "GitResource");
        if (!_infoGitResource.equals(_existingGitResource)) {
          return new RoomOpenHelper.ValidationResult(false, "GitResource(com.weldator.template.model.Resource).\n"
                  + " Expected:\n" + _infoGitResource + "\n"
                  + " Found:\n" + _existingGitResource);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "18a229c35a3207a7cc2ff89bd364c9ff", "0622af60679ae177d7bd28dae1c31e1f");
    // The helper uses the database name from the Room configuration and the open callback built
    // above. The factory from that configuration decides the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no FTS shadow tables or views are tracked. Changes are observed only
    // on the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","GitResource");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end empty or, if a delete
      // throws, neither change is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `GitResource`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally so the transaction is always closed, even after a failed
      // delete. The WAL checkpoint then writes pending pages into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps ResourceDAO to the converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResourceDAO.class, ResourceDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ResourceDAO templateDao() {
    // Fast path without locking once the DAO exists.
    if (_resourceDAO != null) {
      return _resourceDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one instance.
        if(_resourceDAO == null) {
          _resourceDAO = new ResourceDAO_Impl(this);
        }
        return _resourceDAO;
      }
    }
  }
}
