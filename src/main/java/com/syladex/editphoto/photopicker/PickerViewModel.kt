/*
 * Reads every image from MediaStore on the IO dispatcher, newest first, and exposes them as
 * albums. dirsLiveData holds the all-photos album first, then one album per bucket name in the
 * order first seen. dirCurrentLiveData starts at the first album, and photosLiveData follows
 * whichever album is current.
 */
package com.syladex.editphoto.photopicker

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.syladex.editphoto.R
import com.weldator.baseproject.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The device's images from MediaStore, newest first, as "all" plus one album per folder. */
class PickerViewModel(application: Application) : BaseViewModel(application) {
    val dirsLiveData = MutableLiveData<List<PhotoDirectory>>()
    val dirCurrentLiveData = MutableLiveData<PhotoDirectory>()
    /**
     * The mapping ties the grid's list to the current album, so setting dirCurrentLiveData alone
     * switches the photos.
     */
    val photosLiveData: LiveData<List<Photo>> = Transformations.map(dirCurrentLiveData) { it.photos }

    fun loadImages() {
        viewModelScope.launch(Dispatchers.IO) {
            val all = mutableListOf<Photo>()
            val albums = linkedMapOf<String, MutableList<Photo>>()
            getApplication<Application>().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 0 is DATA, the file path, and column 1 is the bucket name, matching
                    // the projection order.
                    val photo = Photo(cursor.getString(0))
                    all.add(photo)
                    // A null bucket name becomes "", so such images share one unnamed album.
                    // linkedMapOf keeps albums in the order of their newest image.
                    albums.getOrPut(cursor.getString(1).orEmpty()) { mutableListOf() }.add(photo)
                }
            }
            val dirs = listOf(PhotoDirectory(getApplication<Application>().getString(R.string.all_photos), all)) +
                albums.map { PhotoDirectory(it.key, it.value) }
            // postValue is used because this runs off the main thread. dirs is never empty, since
            // the all-photos album always comes first.
            dirsLiveData.postValue(dirs)
            dirCurrentLiveData.postValue(dirs[0])
        }
    }
}
