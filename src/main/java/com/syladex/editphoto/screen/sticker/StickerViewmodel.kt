/*
 * Holds the sticker groups and whether they are bundled assets, shared by the activity and its
 * pages.
 */
package com.syladex.editphoto.screen.sticker

import android.app.Application
import com.syladex.editphoto.model.ResGroup
import com.weldator.baseproject.viewmodel.BaseViewModel

class StickerViewmodel(application: Application) : BaseViewModel(application) {
    var datas = mutableListOf<ResGroup>()
    var isLocal = true
}
