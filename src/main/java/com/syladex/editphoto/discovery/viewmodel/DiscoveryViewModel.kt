/*
 * Backs a discovery feed of creative posts, the signed-in user's own posts and saved collection,
 * and the id lists of posts the user liked and saved, all held in LiveData and filled from
 * IFirebaseManager callbacks on the IO dispatcher. The three public post streams join a post list
 * with the liked and saved id lists and write the flags onto each model. Posting decodes the
 * image, checks a rate limit from AppConfigs, uploads the file through ApiService and then records
 * the post with the returned url. The feed list is one mutable instance that paging, refresh and
 * updatePost change in place and post again.
 */
package com.syladex.editphoto.discovery.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.syladex.editphoto.R
import com.syladex.editphoto.api.ApiService
import com.syladex.editphoto.discovery.IFirebaseManager
import com.syladex.editphoto.discovery.model.CreativeModel
import com.syladex.editphoto.screen.viewmodel.CoroutineFunction
import com.weldator.baseproject.extensions.uriToBitmap
import com.weldator.baseproject.utils.PathUtils
import com.weldator.baseproject.viewmodel.BaseViewModel
import com.google.android.gms.ads.ez.remote.AppConfigs
import com.google.firebase.auth.FirebaseUser
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DiscoveryViewModel(
    application: Application,
    var firebase: IFirebaseManager,
    var apiService: ApiService
) : BaseViewModel(application) {
    companion object {
        private const val PAGE_SIZE: Int = 10
    }

    /**
     * Paging cursor: the id of the last post loaded so far, cleared on refresh so the next request
     * starts from the first page.
     */
    private var lastPostId: String? = null
    private var onLoading: Boolean = false
    /**
     * Bumped on every loadData call; a callback whose captured value no longer matches belongs to
     * a superseded request.
     */
    private var loadGeneration = 0
    private val coroutineFunction = CoroutineFunction(viewModelScope, application)
    private val creativeLiveData: MutableLiveData<List<CreativeModel>> = MutableLiveData(mutableListOf())
    private val myCreativeLiveData: MutableLiveData<List<CreativeModel>> = MutableLiveData(mutableListOf())
    private val myCollectionLiveData: MutableLiveData<List<CreativeModel>> = MutableLiveData(mutableListOf())
    val userProfile = MutableLiveData<FirebaseUser>()
    private val creativeLikedLiveData: MutableLiveData<List<String>> = MutableLiveData(mutableListOf())
    private val creativeSavedLiveData: MutableLiveData<List<String>> = MutableLiveData(mutableListOf())
    val showDiscovery = MutableLiveData(false)
    /**
     * Times, in epoch milliseconds, of uploads validateUpload let through; entries older than the
     * configured window are pruned on each check.
     */
    private var uploadTimes = mutableListOf<Long>()
    fun signIn(activity: Activity, tokenId: String?, complete: (FirebaseUser?) -> Unit) {
        firebase.signIn(activity, tokenId, complete)
    }

    fun loadData(isLoadMore: Boolean = false, fromUser: Boolean = false) {
        // The initial value is a MutableList and only this same list is posted back, so the cast
        // yields the instance observers already hold, and clear and addAll change it in place.
        val currentList = creativeLiveData.value as? MutableList<CreativeModel> ?: mutableListOf()
        // Only one page request runs at a time; a load-more made while one is in flight is
        // ignored, and a refresh replaces the request in flight.
        if (onLoading && isLoadMore) return
        if (isLoadMore.not()) {
            isLoading.postValue(true)
            lastPostId = null
            currentList.clear()
        }
        onLoading = true
        val generation = ++loadGeneration
        viewModelScope.launch(Dispatchers.IO) {
            // One page of PAGE_SIZE posts; lastPostId is the cursor (null means the
            // first page).
            firebase.loadDiscovery(lastPostId, fromUser, PAGE_SIZE) {
                // A page that a later refresh replaced is dropped.
                if (generation != loadGeneration) return@loadDiscovery
                // An empty page leaves the cursor as it was, but the list is still posted and both
                // loading flags are reset.
                if (it.isNotEmpty()) {
                    currentList.addAll(it)
                    lastPostId = it.last().id
                }
                creativeLiveData.postValue(currentList)
                isLoading.postValue(false)
                onLoading = false
            }
        }
    }

    fun loadPostUserLiked() {
        viewModelScope.launch(Dispatchers.IO) {
            firebase.loadPostUserLiked {
                creativeLikedLiveData.postValue(it)
            }
        }
    }

    fun loadPostUserSaved() {
        viewModelScope.launch(Dispatchers.IO) {
            firebase.loadPostUserSaved {
                creativeSavedLiveData.postValue(it)
            }
        }
    }

    fun loadMyCreative() {
        viewModelScope.launch(Dispatchers.IO) {
            firebase.loadCreativeOfUser {
                myCreativeLiveData.postValue(it)
            }
        }
    }

    fun loadMyCollection() {
        viewModelScope.launch(Dispatchers.IO) {
            firebase.loadSaveOfUser { creatives ->
                myCollectionLiveData.postValue(creatives)
            }
        }
    }

    /**
     * Each call builds a new switchMap chain, so a change to the saved ids, the liked ids or the
     * feed recomputes the flags. For example, with liked ids ["a"], post "a" gets liked = true and
     * post "b" gets false. The flags are written onto the shared models, and the same list is
     * wrapped in a fresh LiveData.
     */
    fun getCreativePost(): LiveData<List<CreativeModel>> = Transformations.switchMap(creativeSavedLiveData) { save ->
        Transformations.switchMap(creativeLikedLiveData) { like ->
            Transformations.switchMap(creativeLiveData) { list ->
                list.forEach {
                    it.liked = like.contains(it.id)
                    it.saved = save.contains(it.id)
                }
                MutableLiveData(list)
            }
        }
    }

    /**
     * Same joining as getCreativePost, applied to the user's own posts.
     */
    fun getMyCreativePost(): LiveData<List<CreativeModel>> = Transformations.switchMap(creativeSavedLiveData) { save ->
        Transformations.switchMap(creativeLikedLiveData) { like ->
            Transformations.switchMap(myCreativeLiveData) { list ->
                list.forEach {
                    it.liked = like.contains(it.id)
                    it.saved = save.contains(it.id)
                }
                MutableLiveData(list)
            }
        }
    }

    /**
     * Same joining, applied to the user's saved collection.
     */
    fun getMyCollectionPost(): LiveData<List<CreativeModel>> = Transformations.switchMap(creativeSavedLiveData) { save ->
        Transformations.switchMap(creativeLikedLiveData) { like ->
            Transformations.switchMap(myCollectionLiveData) { list ->
                list.forEach {
                    it.liked = like.contains(it.id)
                    it.saved = save.contains(it.id)
                }
                MutableLiveData(list)
            }
        }
    }

    /**
     * Each path reports to complete. A failed decode reports before the loading flag is set. A
     * refused rate check, an upload error or an empty response clear the flag and report false. A
     * recorded post reports whether the returned url is non-empty.
     */
    fun postCreative(uri: Uri, description: String, complete: (Boolean) -> Unit) {
        // Decoded before the rate check; only its width and height are sent with the post. An
        // unreadable image ends the post as failed.
        val bitmap = try {
            uri.uriToBitmap(getApplication())
        } catch (e: Exception) {
            complete(false)
            return
        }
        isLoading.postValue(true)
        // Refused uploads are not recorded in uploadTimes, so they do not count toward the limit.
        if (validateUpload().not()) {
            Log.e("Upload", "validateUpload: false")
            complete(false)
            isLoading.postValue(false)
            viewModelScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    getApplication(),
                    getApplication<Application>().getString(R.string.system_busy),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        // A failed read of the file or a network error ends the post as failed.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            complete(false)
            isLoading.postValue(false)
        }) {
            Log.e("Upload", "Start")
            val file =
                File(PathUtils.getRealPathFromUri(getApplication(), uri))
            val requestFile: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            //create RequestBody instance from file
            //MultipartBody.Part is used to send also the actual file name
            val userId: RequestBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), firebaseUser()?.uid.toString())
            val response = apiService.uploadImage(body, userId)
            // Only an HTTP 200 with a parsed body counts as an upload; any other response ends
            // here.
            if (!response.isSuccessful || response.code() != 200 || response.body() == null) {
                Log.e("Upload", "Fail")
                complete(false)
                isLoading.postValue(false)
                return@launch
            }
            Log.e("Upload", "Success: ${response.body()?.url}")
            val link = response.body()
            if (link == null) {
                complete(false)
                isLoading.postValue(false)
                return@launch
            }
            // The uploaded url serves as both the full image and the thumbnail, and the size comes
            // from the bitmap decoded earlier.
            firebase.postCreative(
                imageUrl = link.url,
                thumbUrl = link.url,
                width = bitmap.width,
                height = bitmap.height,
                description = description
            )
            isLoading.postValue(false)
            // The user's own post list is reloaded so the new post appears there; the discovery
            // feed is not refreshed.
            loadMyCreative()
            complete(link.url.isNotEmpty())
            return@launch
        }
    }

    /**
     * "allow_upload" is read as "total:duration", meaning at most total accepted uploads in any
     * window of duration seconds. A value that does not split into exactly two parts allows the
     * upload without recording it. A part that does not parse keeps its default of 10 or 60. For
     * example, with "3:30" and uploads at 0, 10 and 20 s, a check at 25 s finds 3 in the window
     * and refuses. At 35 s the 0 s entry is older than 30 s and is dropped, leaving 2, so the
     * upload is accepted and recorded.
     */
    private fun validateUpload(): Boolean {
        val uploadValidate = AppConfigs.getString("allow_upload").toString().split(":")
        if (uploadValidate.size != 2) return true
        var total = 10
        var duration = 60
        try {
            total = uploadValidate[0].toInt()
        } catch (e: Exception) {
        }
        try {
            duration = uploadValidate[1].toInt()
        } catch (e: Exception) {
        }
        val currentTime = System.currentTimeMillis()
        // The test is strictly greater than the window, so an entry exactly duration seconds old
        // still counts.
        uploadTimes.removeAll { currentTime - it > duration * 1000 }
        return if (uploadTimes.size >= total) {
            false
        } else {
            uploadTimes.add(currentTime)
            true
        }
    }

    /**
     * Like a post
     */
    fun likeAPost(creative: CreativeModel, complete: () -> Unit) {
        // loadPostUserLiked starts its own coroutine, so complete can run before the refreshed
        // liked ids arrive. The local feed copy is updated from the passed model.
        viewModelScope.launch {
            firebase.likeAPost(creative)
            loadPostUserLiked()
            updatePost(creative)
            complete()
        }
    }

    fun saveAPost(creative: CreativeModel, complete: () -> Unit) {
        viewModelScope.launch {
            // A save also changes the collection, so the collection is reloaded along with the
            // saved ids.
            firebase.saveAPost(creative)
            loadPostUserSaved()
            loadMyCollection()
            updatePost(creative)
            complete()
        }
    }

    /**
     * Download image
     */
    fun downloadImage(creative: CreativeModel, complete: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            firebase.downloadImage(creative = creative) {
                complete(it)
            }
        }
    }

    /**
     * Signed in means the manager currently reports a user; no token is checked here.
     */
    fun isLogin() = firebase.firebaseUser() != null

    fun firebaseUser() = firebase.firebaseUser()

    fun getBlurImageFromBitmap(
        bitmap: Bitmap,
        intensity: Float = 3f,
        success: (Bitmap) -> Unit
    ) {
        // success runs on the main thread, and only when the blur returns a bitmap; a null result
        // calls nothing.
        viewModelScope.launch(Dispatchers.Main) {
            coroutineFunction.getBlurImageFromBitmap(
                bitmap,
                intensity
            )?.let {
                success.invoke(it)
            }
        }
    }

    /**
     * Copies the like and save state and counts from the given model onto the feed item with the
     * same id. With no match, the list is posted again unchanged; with no feed value, nothing is
     * posted.
     */
    private fun updatePost(creative: CreativeModel) {
        val currentList = creativeLiveData.value ?: return
        currentList.find { item -> item.id == creative.id }?.apply {
            liked = creative.liked
            likeCount = creative.likeCount
            saved = creative.saved
            savedCount = creative.savedCount
        }
        creativeLiveData.postValue(currentList)
    }

    fun deletePost(creative: CreativeModel) {
        // Only the collection is reloaded after the delete; the feed and the user's own post list
        // keep their current contents.
        firebase.deletePost(creative)
        loadMyCollection()
    }
}
