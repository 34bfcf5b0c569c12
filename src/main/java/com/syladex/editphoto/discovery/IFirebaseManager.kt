package com.syladex.editphoto.discovery

import android.app.Activity
import android.net.Uri
import com.syladex.editphoto.discovery.model.CreativeModel
import com.google.firebase.auth.FirebaseUser

interface IFirebaseManager {
    fun signIn(activity: Activity, tokenId: String?, complete: (currUser: FirebaseUser?) -> Unit)

    fun signOut()

    fun firebaseUser(): FirebaseUser?

    /** thumb true mean thumbnail image, otherwise original image **/
    suspend fun uploadImage(photo: Uri, thumb: Boolean): String

    suspend fun postCreative(
        imageUrl: String,
        thumbUrl: String,
        width: Int,
        height: Int,
        description: String
    )

    /**
     * Results arrive through the complete callback, not as a return value.
     */
    fun loadCreativeOfUser(complete: (List<CreativeModel>) -> Unit)

    suspend fun loadSaveOfUser(complete: (List<CreativeModel>) -> Unit)

    fun loadPostUserLiked(complete: (List<String>) -> Unit)

    suspend fun saveAPost(creative: CreativeModel)

    /**
     * limit comes after a defaulted parameter, so positional calls must also pass fromUser;
     * otherwise name the arguments.
     */
    fun loadDiscovery(
        lastCreativeId: String?,
        fromUser: Boolean = false,
        limit: Int,
        complete: (List<CreativeModel>) -> Unit
    )

    fun loadPostUserSaved(complete: (List<String>) -> Unit)

    suspend fun likeAPost(creative: CreativeModel)

    fun creativeById(postId: String, complete: (creative: CreativeModel) -> Unit)

    /**
     * The file path is delivered through complete, not returned, even though the function
     * suspends; a failed download delivers an empty path.
     */
    suspend fun downloadImage(creative: CreativeModel, complete: (filePath: String) -> Unit)

    fun deletePost(creative: CreativeModel)
}
