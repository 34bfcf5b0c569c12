/*
 * Implements the DAO over Room. Two insertion adapters and one shared delete statement are built
 * once in the constructor and reused, and each write runs in its own transaction. Reads acquire a
 * pooled query, map the cursor through readCategories or inline code, then close the cursor and
 * release the query. Category's child list crosses into the table as JSON through the
 * TemplateConverters field, and the LiveData read re-runs whenever the category table is written.
 */
package com.weldator.template.database.local;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.weldator.template.model.Category;
import com.weldator.template.model.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The `category` and `GitResource` queries of ResourceDAO, in the form Room's compiler generates. */
public final class ResourceDAO_Impl implements ResourceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * One converter instance serves both the insert binding and readCategories.
   */
  private final TemplateConverters __templateConverters = new TemplateConverters();

  private final EntityInsertionAdapter<Resource> __insertionAdapterOfResource;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResourceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE means a row with the same title overwrites the older one instead of failing.
        return "INSERT OR REPLACE INTO `category` (`title`,`priority`,`lstChild`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindString(1, value.getTitle());
        stmt.bindLong(2, value.getPriority());
        // The child list is stored as one JSON string in the third column.
        stmt.bindString(3, __templateConverters.fromListParent(value.getLstChild()));
      }
    };
    this.__insertionAdapterOfResource = new EntityInsertionAdapter<Resource>(__db) {
      @Override
      protected String createQuery() {
        // A name already present has its row, and so its version, replaced.
        return "INSERT OR REPLACE INTO `GitResource` (`name`,`version`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Resource value) {
        stmt.bindString(1, value.getName());
        stmt.bindLong(2, value.getVersion());
      }
    };
    // Compiled once and handed out by acquire, so repeated deleteAll calls reuse one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM category";
      }
    };
  }

  @Override
  public void insert(final List<Category> resources) {
    // Room's check against calling this blocking method inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits together: if any row fails, endTransaction without
      // setTransactionSuccessful rolls back every row.
      __insertionAdapterOfCategory.insert(resources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertResource(final Resource resources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResource.insert(resources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears only category; GitResource rows stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Category>> getLiveDataCategory() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from category ORDER BY title ASC", 0);
    // false means the query runs outside a transaction; the callable runs again after each write
    // to category while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"category"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readCategories(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since every re-run reuses this same query.
        _statement.release();
      }
    });
  }

  @Override
  public Category getCategory(final String title) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from category WHERE title =?", 1);
    _statement.bindString(1, title);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Category> _result = readCategories(_cursor);
      // Title is the primary key, so at most one row matches; no row gives null.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Category> getAllCategory() {
    // No ORDER BY here, unlike getLiveDataCategory, so rows come in whatever order SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from category", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readCategories(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Resource getResourceByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from GitResource WHERE name =?", 1);
    _statement.bindString(1, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An unknown name yields null rather than an exception.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new Resource(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "version")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Category> readCategories(final Cursor _cursor) {
    // Indexes are looked up once by name, so the column order of SELECT * does not matter; a
    // missing column throws.
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfLstChild = CursorUtil.getColumnIndexOrThrow(_cursor, "lstChild");
    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
    // moveToNext starts before the first row, so the cursor must arrive unmoved or rows are
    // skipped.
    while (_cursor.moveToNext()) {
      _result.add(new Category(_cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfPriority),
          __templateConverters.toListParent(_cursor.getString(_cursorIndexOfLstChild))));
    }
    return _result;
  }

  /**
   * No converters need supplying at build time; the converter is created directly as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
