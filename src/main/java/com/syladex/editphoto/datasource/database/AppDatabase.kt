/*
 * Room database whose single entity is ResourceModel, built by getInstance. Each call to
 * getInstance builds a new database object, so callers that want one shared connection must keep
 * the result themselves. Main-thread queries are allowed, so the DAO's blocking methods do not
 * throw on the UI thread.
 */
package com.syladex.editphoto.datasource.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syladex.editphoto.model.ResourceModel

@Database(entities = [ResourceModel::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun styleDao(): ResourceDAO

    companion object {
        /**
         * Room uses this as the database file name.
         */
        private const val DB_NAME = "background"
        fun getInstance(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                DB_NAME
            )
                .allowMainThreadQueries()
                .addMigrations(object : Migration(1, 3) {
                    override fun migrate(database: SupportSQLiteDatabase) {}
                })
                .build()
        }
    }
}
