package com.weldator.template.database.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.weldator.template.model.Category
import com.weldator.template.model.Resource

@Database(entities = [Category::class, Resource::class], version = 2, exportSchema = false)
@TypeConverters(TemplateConverters::class)
abstract class TemplateDatabase : RoomDatabase() {
    abstract fun templateDao(): ResourceDAO

    companion object {
        private const val DB_NAME = "template"

        /**
         * Builds a new database object on each call. Main-thread queries are allowed because the
         * catalogue reads it from the main thread; an older schema is dropped and rebuilt.
         */
        fun getInstance(context: Context): TemplateDatabase {
            return Room.databaseBuilder(context, TemplateDatabase::class.java, DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
