/*
 * Reports a finished template download: signals success with an empty message, then reports
 * progress 100 for the template's resource.
 */
package com.weldator.template.viewmodel

import com.weldator.template.model.ParentTemplate

internal class DownloadTemplateSuccessCoroutine(
    private val result: (Boolean, String) -> Unit,
    private val progress: (String, Int) -> Unit,
    private val parentTemplate: ParentTemplate
) {
    suspend fun run() {
            result(true, "")

            progress(
                parentTemplate.resource,
                100
            )
        }
}
