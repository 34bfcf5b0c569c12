/*
 * Builds a fresh ApiHelper around RetrofitBuilder.apiService each time it is invoked.
 */
package com.weldator.template.viewmodel

import com.weldator.template.api.ApiHelper
import com.weldator.template.api.RetrofitBuilder

internal object ApiHelperProvider : () -> ApiHelper {
    override fun invoke(): ApiHelper =
        ApiHelper(RetrofitBuilder.apiService)
}
