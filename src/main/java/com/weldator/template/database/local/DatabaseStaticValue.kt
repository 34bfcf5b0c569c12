package com.weldator.template.database.local

/** Table names of TemplateDatabase. */
object DatabaseStaticValue {
    const val CATEGORY_TABLE = "category"
    const val GIT_RESOURCE_TABLE = "GitResource"
}
