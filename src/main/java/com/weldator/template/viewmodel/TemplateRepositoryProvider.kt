/*
 * Acts as a factory function: each invoke builds a new DBTemplateManager around the
 * TemplateDatabase instance fetched for the application.
 */
package com.weldator.template.viewmodel

import android.app.Application
import com.weldator.template.database.local.TemplateDatabase
import com.weldator.template.database.local.repository.DBTemplateManager

internal class TemplateRepositoryProvider(
	private val application: Application,
) : () -> DBTemplateManager {
	override fun invoke(): DBTemplateManager =
		DBTemplateManager(TemplateDatabase.getInstance(application))
}
