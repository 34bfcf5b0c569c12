/*
 * Converts a URI to a nullable Bitmap through uriToBitmap, passing the view model's Application as
 * its context.
 */
package com.weldator.template.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import com.syladex.editphoto.extension.uriToBitmap

internal fun uriToBitmapWithApplication(uri: Uri, viewModel: TemplateViewModel): Bitmap? {
    return uriToBitmap(uri, viewModel.getApplication<Application>())
}
