/*
 * Reads and writes the style table over the given Room database. Writes run in a transaction
 * through reusable insert and delete statements. getStyle reads one row by name on the calling
 * thread. getLiveDataStyle returns a LiveData that re-runs the full-table query whenever the
 * invalidation tracker reports a change to style. Both queries use the private read to turn the
 * cursor's current row into a ResourceModel.
 */
package com.syladex.editphoto.datasource.database;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syladex.editphoto.model.ResourceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The `style` table's queries, in the form Room's compiler generates. */
public final class ResourceDAO_Impl implements ResourceDAO {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement, so saving a model whose name already exists replaces
   * that row's version instead of failing on the primary key.
   */
  private final EntityInsertionAdapter<ResourceModel> __insertionAdapterOfResourceModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResourceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceModel = new EntityInsertionAdapter<ResourceModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `style` (`name`,`version`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ResourceModel value) {
        // Parameters are 1-based and follow the query's column order: 1 is name and 2 is version.
        stmt.bindString(1, value.getName());
        stmt.bindLong(2, value.getVersion());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM style";
      }
    };
  }

  @Override
  public void insert(final List<ResourceModel> resources) {
    // Rejects a call made inside a suspending transaction before any blocking transaction is
    // opened on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so either every model is stored or, if
      // an exception is thrown, none is.
      __insertionAdapterOfResourceModel.insert(resources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ResourceModel resource) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResourceModel.insert(resource);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // deleteAll can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ResourceModel>> getLiveDataStyle() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM style", 0);
    // false marks the query as non-transactional. The callable re-runs on each invalidation of
    // style and builds a fresh list each time, sized to the row count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"style"}, false, new Callable<List<ResourceModel>>() {
      @Override
      public List<ResourceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ResourceModel> _result = new ArrayList<ResourceModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when the callable is garbage-collected, because it
      // must stay bound for every re-run of the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ResourceModel getStyle(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM style where name = ?", 1);
    _statement.bindString(1, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null when no row has that name. name is the primary key, so at most one row
      // matches.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static ResourceModel read(Cursor _cursor) {
    // Column indices are looked up by name on each call, so read works for any cursor with name
    // and version columns and throws if either is missing.
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    return new ResourceModel(_cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfVersion));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
