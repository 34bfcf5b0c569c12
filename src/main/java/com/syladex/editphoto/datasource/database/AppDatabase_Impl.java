/*
 * Room database with one table, style, keyed by name with an integer version, at schema version 1.
 * createOpenHelper supplies the callbacks that Room's open helper runs to create, validate,
 * migrate and open the file. createInvalidationTracker registers style as the table whose writes
 * notify observers such as LiveData queries. styleDao lazily builds one ResourceDAO_Impl over this
 * database and hands the same instance to every caller.
 */
package com.syladex.editphoto.datasource.database;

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

/**
 * Room database holding the `style` table at schema version 1, in the form Room's compiler
 * generates. The single DAO is created on first use and then shared.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so a DAO published by one thread inside the synchronized block is seen fully built
   * by threads that read it without the lock.
   */
  private volatile ResourceDAO _resourceDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The hash stored in room_master_table must equal the identity hash passed below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // name is the primary key. A second row with the same name would collide on that key, so
        // the DAO's INSERT OR REPLACE overwrites the existing row instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `style` (`name` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row stores the schema's identity hash. On later opens Room compares it with
        // the hash passed to RoomOpenHelper to detect a schema that changed without a version
        // bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3bb38906e092e6108085520f3c3de81')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `style`");
        // The null check skips notification when no callbacks are registered. Listeners hear of
        // the destructive migration only after the table is gone.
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
        // The database is stored and the tracker initialised before the callbacks run, so a
        // callback's onOpen can already run queries that are tracked.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsStyle = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the column's position in the primary key: 1 for name, the only
        // key column, and 0 for version, which is not part of it.
        _columnsStyle.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyle.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStyle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStyle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStyle = new TableInfo("style", _columnsStyle, _foreignKeysStyle, _indicesStyle);
        final TableInfo _existingStyle = TableInfo.read(_db, "style");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails validation. The message then shows the expected and the found table one after the
        // other.
        if (!_infoStyle.equals(_existingStyle)) {
          return new RoomOpenHelper.ValidationResult(false, "style(com.syladex.editphoto.model.ResourceModel).\n"
                  + " Expected:\n" + _infoStyle + "\n"
                  + " Found:\n" + _existingStyle);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3bb38906e092e6108085520f3c3de81", "d3bb38906e092e6108085520f3c3de81");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "style");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; assertNotMainThread throws otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `style`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, the full WAL checkpoint writes it into the main file and VACUUM
      // then shrinks the file. VACUUM is skipped while an outer transaction is still open, since
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResourceDAO.class, ResourceDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ResourceDAO styleDao() {
    // Double-checked locking: the unlocked read serves the usual case. The second check under the
    // lock stops two threads that both saw null from each creating a DAO.
    if (_resourceDAO != null) {
      return _resourceDAO;
    } else {
      synchronized(this) {
        if(_resourceDAO == null) {
          _resourceDAO = new ResourceDAO_Impl(this);
        }
        return _resourceDAO;
      }
    }
  }
}
