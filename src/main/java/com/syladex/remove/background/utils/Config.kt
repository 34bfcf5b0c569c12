/*
 * Holds app-wide keys, request codes, the storage permission chosen by SDK level, and the item
 * data for the remove tools' bottom control and the gradient styles. dataRemove is a function
 * rather than a list, so its labels are resolved against the Context passed in on each call.
 */
package com.syladex.remove.background.utils

import android.Manifest
import android.content.Context
import android.os.Build
import com.syladex.remove.background.R
import com.syladex.remove.background.model.BackgroundModel
import com.syladex.remove.background.widget.BottomControl

object Config {

    object Constant{
        const val GET_START = "get start"
        const val COUNT_ACTION = "count_action"
        const val RATE_APP = "rate_app"
        const val DATA_PAGE = "data page"
        const val DATA_URI_PDF = "data uri pdf"
        const val DATA_MU_PDF_CORE = "data mupdf core"
        const val SORT_TYPE = "sort_type"
    }

    object Preferences {
        const val SHOW_INTRO = "show intro"

    }

    /**
     * Storage access for the gallery: WRITE_EXTERNAL_STORAGE is never granted from Android 13 on.
     */
    val STORAGE_PERMISSION = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.WRITE_EXTERNAL_STORAGE

    const val URI_IMAGE_RESULT = "uri image result"
    const val INDEX_IMAGE = "index image"
    /**
     * The four request codes are distinct, so an activity result can be routed by code alone.
     */
    const val REQUEST_CODE_PICK_IMAGE = 1111
    const val REQUEST_CODE_CAMERA = 1112
    const val REQUEST_CODE_DELETE_IMAGE = 1113
    const val REQUEST_CODE_EDIT_IMAGE = 1114

    /**
     * These values become the item ids in dataRemove. Auto (3) has no item in that list.
     */
    enum class RemoveId(var  value:Int) {
        Manual(0),
        Repair(1),
        Magic(2),
        Auto(3)
    }


    /**
     * Each call builds a new mutable list, so one caller's edits do not reach another. The labels
     * follow the given Context's resources.
     */
    val dataRemove: (Context) -> MutableList<BottomControl.Item> = {
        mutableListOf(
            BottomControl.Item(
                RemoveId.Manual.value,
                it.getString(R.string.manual),
                R.drawable.ic_manual
            ),
            BottomControl.Item(
                RemoveId.Repair.value,
                it.getString(R.string.repair),
                R.drawable.ic_repair
            ),
            BottomControl.Item(
                RemoveId.Magic.value,
                it.getString(R.string.magic),
                R.drawable.ic_magic
            ),

            )
    }

    /**
     * frontGround holds a drawable resource id turned into a string, not a path. This is one
     * shared mutable list, so any change is seen everywhere.
     */
    val dataStyleGradient = mutableListOf<BackgroundModel>(
        BackgroundModel(frontGround = R.drawable.ic_custom_transparent.toString()),
        BackgroundModel(frontGround = R.drawable.ic_custom_own_photo.toString())
    )
}
