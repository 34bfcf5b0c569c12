/*
 * Finishes a save on the main dispatcher: clears isLoading, then passes the saved Uri to success.
 */
package com.weldator.template.viewmodel

import android.net.Uri

internal class TemplateViewModelSaveImageSuccess(
	private val viewModel: TemplateViewModel,
	private val success: (Uri) -> Unit,
	private val uri: Uri,
) {
	fun run() {
		viewModel.isLoading.postValue(false)
		success(uri)
	}
}
