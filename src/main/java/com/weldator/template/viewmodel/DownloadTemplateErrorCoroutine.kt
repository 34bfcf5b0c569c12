/*
 * Reports a failed template download to the result callback as false with a localized message,
 * which is read through the ViewModel's Application.
 */
package com.weldator.template.viewmodel

import com.weldator.template.R

internal class DownloadTemplateErrorCoroutine(
    private val result: (Boolean, String) -> Unit,
    private val model: TemplateViewModel
) {
    suspend fun run() {
            // Always reports false with the localized cant_load_resource text.
            result(
                false,
                model.getApplication<android.app.Application>().getString(R.string.cant_load_resource)
            )
        }
}
