/*
 * Backs a discovery feed of shared photos with Firebase Auth, Realtime Database and Storage, plus
 * a networking library for downloads. Signing in caches the current user, and every user-scoped
 * method reads that cache and does nothing when it is null. Posts are stored under "discovery" by
 * key, and per-user id lists are stored under "user/<uid>/like", "save" and "own". Like and save
 * calls update both the post's counter and the user's list. Callback methods return at once and
 * report later, while suspend methods await each Task in turn, so a failed Task surfaces as an
 * exception.
 */
package com.syladex.editphoto.discovery

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.syladex.editphoto.discovery.model.CreativeModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

import java.io.File

import org.apache.commons.io.FilenameUtils

/**
 * The context is used only for its content resolver, to find upload extensions, and for its cache
 * directory, where downloads go.
 */
class FirebaseDataManager(var context: Context) : IFirebaseManager {

    private val auth: FirebaseAuth = Firebase.auth
    /**
     * Most methods below read this field rather than auth.currentUser, so they follow signIn and
     * signOut.
     */
    private var firebaseUser: FirebaseUser? = auth.currentUser

    companion object {
        private const val TAG = "Firebase"

        private const val DB_USER = "user"
        private const val DB_DISCOVERY = "discovery"
        private const val DB_USER_LIKE = "like"
        private const val DB_USER_SAVE = "save"
        private const val DB_USER_OWN = "own"
        private const val DB_PHOTO = "photos"
        private const val DB_THUMB = "thumbnails"
        /**
         * Used as the Storage root for uploads, which go under "<uid>/photos" or
         * "<uid>/thumbnails" inside it.
         */
        const val DB_USER_UPLOAD = "user-upload"

        const val SAVE_FOLDER = "Remove Discovery"
    }

    override fun signIn(
        activity: Activity, tokenId: String?, complete: (user: FirebaseUser?) -> Unit
    ) {
        // Builds a credential from a Google ID token only, with no access token.
        val credential = GoogleAuthProvider.getCredential(tokenId, null)
        // Only the complete listener calls back, and it does so once per attempt. The failure and
        // cancel listeners only log, so complete is not called twice.
        auth.signInWithCredential(credential).addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // Sign in success, pass the signed-in user on
                    Log.e(TAG, "signInWithCredential:success")
                    // Only this cached user is returned by firebaseUser(); it starts as the user
                    // Firebase kept from an earlier run.
                    firebaseUser = auth.currentUser
                    complete(firebaseUser)
                } else {
                    Log.e(TAG, "signInWithCredential:failure", task.exception)
                    // A failed attempt also drops any user cached before it.
                    firebaseUser = null
                    complete(null)
                }
            }.addOnFailureListener {
                Log.e(TAG, "signInWithCredential:failure", it)
            }.addOnCanceledListener {
                Log.e(TAG, "signInWithCredential:failure")
            }
    }

    override fun signOut() {
        auth.signOut()
        // After this, the user-scoped methods become no-ops until the next successful signIn.
        firebaseUser = null
    }

    override fun firebaseUser(): FirebaseUser? {
        return firebaseUser
    }

    override fun loadDiscovery(
        lastCreativeId: String?,
        fromUser: Boolean,
        limit: Int,
        complete: (creatives: List<CreativeModel>) -> Unit
    ) {

        val creativeList = ArrayList<CreativeModel>()

        val cDatabase = FirebaseDatabase.getInstance().getReference(DB_DISCOVERY)

        var query = cDatabase.orderByKey().limitToFirst(limit)

        // With a cursor, this takes the last `limit` keys before it. For example, with keys
        // k1..k10 and limit 3, the first page reads k8..k10. Passing k8 back then reads k5, k6 and
        // k7.
        if (lastCreativeId != null) query = cDatabase.orderByKey().endBefore(lastCreativeId)
            .limitToLast(limit)

        // Without a cursor, the page is the `limit` highest keys.
        if (lastCreativeId == null) query = cDatabase.orderByKey().limitToLast(limit)

        query.get().addOnSuccessListener {
                it.children.forEach { snapshot ->
                    val creative = snapshot.getValue(CreativeModel::class.java) ?: return@forEach
                    creativeList.add(creative)
                    if (fromUser) {
                        // The bumped count is stored on the returned model and written back
                        // without waiting, so the caller already sees the new value.
                        creative.viewCount += 1
                        cDatabase.child(creative.id).child("viewCount")
                            .setValue(creative.viewCount)
                    }
                }
                // The query yields keys in ascending order, so reversing gives highest-key-first.
                // For example, k8, k9, k10 becomes k10, k9, k8, and the caller's next cursor is
                // the last item.
                creativeList.reverse()
                complete(creativeList)
            }.addOnFailureListener {
                // A failed read looks the same to the caller as an empty feed.
                complete(ArrayList())
            }
    }

    override fun loadPostUserLiked(complete: (List<String>) -> Unit) {
        val postLiked = ArrayList<String>()
        val uDatabase = FirebaseDatabase.getInstance().getReference(DB_USER)
        firebaseUser?.let {
            // complete runs only after a successful read with a cached user. With no user or a
            // failed read it is never called.
            uDatabase.child(it.uid).child(DB_USER_LIKE).get().addOnSuccessListener { children ->
                    children.children.forEach { like ->
                        postLiked.add(like.getValue(String::class.java) ?: return@forEach)
                    }
                    complete(postLiked)
                }
        }
    }

    override fun loadPostUserSaved(complete: (List<String>) -> Unit) {
        val postSaved = ArrayList<String>()
        val uDatabase = FirebaseDatabase.getInstance().getReference(DB_USER)
        firebaseUser?.let {
            // Works like loadPostUserLiked, but reads the user's save list.
            uDatabase.child(it.uid).child(DB_USER_SAVE).get().addOnSuccessListener { children ->
                    children.children.forEach { save ->
                        postSaved.add(save.getValue(String::class.java) ?: return@forEach)
                    }
                    complete(postSaved)
                }
        }
    }

    override suspend fun uploadImage(photo: Uri, thumb: Boolean): String {
        firebaseUser?.let {
            val storage = FirebaseStorage.getInstance().getReference(DB_USER_UPLOAD)
            // The name is the current millis plus an extension. For example, uid "abc", thumb true
            // and millis 1000 give "abc/thumbnails/1000.jpg".
            val photoPath = if (thumb) "${it.uid}/$DB_THUMB/${System.currentTimeMillis()}.${
                getFileExtension(photo)
            }" else "${it.uid}/$DB_PHOTO/${System.currentTimeMillis()}.${
                getFileExtension(photo)
            }"

            val reference = storage.child(photoPath)

            // await throws if the upload fails, so the path is returned only after the file is
            // stored.
            reference.putFile(photo).await()

            // Returns the storage path relative to the user-upload root, not a download URL.
            return photoPath
        }

        // With no signed-in user nothing is uploaded, and the empty path is the only sign of it.
        return ""
    }

    private fun getFileExtension(uri: Uri): String {
        val cr = context.contentResolver
        val mime = MimeTypeMap.getSingleton()
        // Falls back to "png" when the map has no extension for the type the resolver reports.
        return mime.getExtensionFromMimeType(cr.getType(uri)) ?: "png"
    }

    override suspend fun postCreative(
        imageUrl: String,
        thumbUrl: String,
        width: Int,
        height: Int,
        description: String
    ) {
        val cDatabase = FirebaseDatabase.getInstance().getReference(DB_DISCOVERY)
        val uDatabase = FirebaseDatabase.getInstance().getReference(DB_USER)
        // The key is generated locally before any write, so it can serve as both the node name and
        // the model id.
        val key = cDatabase.push().key ?: ""

        firebaseUser?.let {
            // A null photoUrl becomes the text "null" through string interpolation.
            val creativeModel = CreativeModel(
                key,
                it.uid,
                it.displayName ?: "",
                "${it.photoUrl}",
                imageUrl,
                thumbUrl,
                width,
                height,
                description,
                System.currentTimeMillis()
            )
            // Set Creative Model
            cDatabase.child(key).setValue(creativeModel).await()

            // Save Post to User
            val postDatabase: DatabaseReference = uDatabase.child(it.uid).child(DB_USER_OWN)
            // This push key only gives a unique child name under "own". The child's value is the
            // post key.
            val saveKey = uDatabase.push().key
            // The two writes are separate. If this one throws, the post stays in discovery without
            // an "own" entry.
            postDatabase.child(saveKey ?: "").setValue(key).await()
        }
    }

    override suspend fun likeAPost(creative: CreativeModel) {
        val uDatabase = FirebaseDatabase.getInstance().getReference(DB_USER)
        val cDatabase = FirebaseDatabase.getInstance().getReference(DB_DISCOVERY)

        // The count is based on the stored post, so stale local counts are not written back. The
        // local value is used only when the post is missing.
        val modelSnapshot = cDatabase.child(creative.id).get().await()
        val model: CreativeModel? = modelSnapshot.getValue(CreativeModel::class.java)

        // `creative.liked` is the target state: false removes the like, true adds it.
        val oldLike = model?.likeCount ?: creative.likeCount
        // With no user, the read above still happens but nothing is written.
        firebaseUser?.let {
            val pDatabase: DatabaseReference = uDatabase.child(it.uid).child(DB_USER_LIKE)
            // Dislike A Post
            if (!creative.liked) {
                // Update Like Count
                creative.likeCount = oldLike - 1
                // For example, a stored count of 4 becomes 3 on unlike, and 5 on like. A stored 0
                // stays 0 on unlike.
                if (creative.likeCount < 0) creative.likeCount = 0
                // The counter is written before the user's entry. If the first write throws,
                // neither entry changes.
                cDatabase.child(creative.id).child("likeCount").setValue(creative.likeCount).await()
                // Remove Liked Post
                pDatabase.child(creative.id).removeValue().await()
                Log.e("Like", "Count: ${creative.likeCount}")
            } else {
                // Update Like Count
                creative.likeCount = oldLike + 1
                cDatabase.child(creative.id).child("likeCount").setValue(creative.likeCount).await()
                // Entries are keyed by post id, so liking twice keeps one entry; loadPostUserLiked
                // reads these values.
                pDatabase.child(creative.id).setValue(creative.id).await()
                Log.e("Like", "Count: ${creative.likeCount}")
            }
        }
    }

    override suspend fun saveAPost(creative: CreativeModel) {
        val uDatabase = FirebaseDatabase.getInstance().getReference(DB_USER)
        val cDatabase = FirebaseDatabase.getInstance().getReference(DB_DISCOVERY)

        val modelSnapshot = cDatabase.child(creative.id).get().await()
        val model: CreativeModel? = modelSnapshot.getValue(CreativeModel::class.java)

        // `creative.saved` is the target state, handled the same way as likes.
        val oldSaved = model?.savedCount ?: creative.savedCount
        // The same flow as likeAPost, applied to savedCount and the user's save list.
        firebaseUser?.let {
            val pDatabase: DatabaseReference = uDatabase.child(it.uid).child(DB_USER_SAVE)
            // Unsave A Post
            if (!creative.saved) {
                // Update Save Count
                creative.savedCount = oldSaved - 1
                // Clamped at 0 in the same way as likes.
                if (creative.savedCount < 0) creative.savedCount = 0
                cDatabase.child(creative.id).child("savedCount").setValue(creative.savedCount)
                    .await()
                // Remove Saved Post
                pDatabase.child(creative.id).removeValue().await()
                Log.e("Save", "Count: ${creative.savedCount}")
            } else {
                // Update Save Count
                creative.savedCount = oldSaved + 1
                cDatabase.child(creative.id).child("savedCount").setValue(creative.savedCount)
                    .await()
                // Keyed by post id, so saving twice keeps one entry. loadSaveOfUser matches these
                // values against post ids.
                pDatabase.child(creative.id).setValue(creative.id).await()
                Log.e("Save", "Count: ${creative.savedCount}")
            }
        }
    }

    override fun creativeById(postId: String, complete: (creative: CreativeModel) -> Unit) {
        val cDatabase = FirebaseDatabase.getInstance().getReference(DB_DISCOVERY)
        // complete runs on the first read and again on every later change to the post. It is
        // skipped whenever the node is missing or does not map.
        val creativeListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                snapshot.getValue(CreativeModel::class.java)?.let(complete)
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        // No reference to the listener is kept, so it stays registered after the caller is done.
        // Errors are ignored.
        cDatabase.child(postId).addValueEventListener(creativeListener)
    }

    override suspend fun downloadImage(creative: CreativeModel, complete: (path: String) -> Unit) {
        // The local name is the last segment of the URL. For example, ".../a/pic.jpg" is saved as
        // pic.jpg in cacheDir.
        val file = File(context.cacheDir.path, FilenameUtils.getName(creative.imageUrl))

        // The download runs on its own callbacks, so this suspend function returns before complete
        // is called.
        AndroidNetworking.download(
            creative.imageUrl, context.cacheDir.path, FilenameUtils.getName(creative.imageUrl)
        ).build().startDownload(object : DownloadListener {
            // `complete` gets the file's path, or an empty path when the download fails.
            override fun onDownloadComplete() {
                complete(file.path)
            }

            override fun onError(anError: ANError?) {
                complete("")
            }
        })
    }

    private fun initFolderParent(name: String): String {
        val myDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (!myDir.isDirectory) myDir.mkdirs()
        }
        return myDir.path
    }

    override fun loadCreativeOfUser(complete: (creatives: List<CreativeModel>) -> Unit) {
        // Reads the whole discovery node and filters it by ownerId. The "own" list is not used
        // here.
        firebaseUser?.let { userModel ->
            val postOfUsers = ArrayList<CreativeModel>()
            val cDatabase = FirebaseDatabase.getInstance().getReference(DB_DISCOVERY)

            cDatabase.get().addOnSuccessListener { children ->
                    children.children.forEach { snapshot ->
                        val postModel =
                            snapshot.getValue(CreativeModel::class.java) ?: return@forEach
                        if (userModel.uid != postModel.ownerId) return@forEach
                        postOfUsers.add(postModel)
                    }
                    // Reversed to highest-key-first, as in loadDiscovery.
                    postOfUsers.reverse()
                    complete(postOfUsers)
                }
        }
    }

    override suspend fun loadSaveOfUser(complete: (creatives: List<CreativeModel>) -> Unit) {
        firebaseUser?.let { userModel ->
            val postOfUser = ArrayList<CreativeModel>()
            val cDatabase = FirebaseDatabase.getInstance().getReference(DB_DISCOVERY)
            val uDatabase =
                FirebaseDatabase.getInstance().getReference(DB_USER).child(userModel.uid)
                    .child(DB_USER_SAVE)

            // Unlike the other loaders, the save list is awaited first, so a failed read throws
            // here.
            val childPostSaved = uDatabase.get().await().children
            val postSaved = ArrayList<String>()
            childPostSaved.forEach { saved ->
                postSaved.add(saved.getValue(String::class.java) ?: "")
            }

            // This read is callback-based, so the function returns before complete is called.
            // complete runs only on success.
            cDatabase.get().addOnSuccessListener { children ->
                    children.children.forEach { snapshot ->
                        val postModel =
                            snapshot.getValue(CreativeModel::class.java) ?: return@forEach
                        // Each post is checked against the whole save list, so the cost grows with
                        // posts times saves.
                        if (!postSaved.contains(postModel.id)) return@forEach
                        postOfUser.add(postModel)
                    }
                    postOfUser.reverse()
                    complete(postOfUser)
                }
        }
    }

    override fun deletePost(creative: CreativeModel) {
        val cDatabase = FirebaseDatabase.getInstance().getReference(DB_DISCOVERY)
        // Only the post node is removed, and the call does not wait for it. Like, save and own
        // entries holding this id, and the uploaded files, stay in place.
        cDatabase.child(creative.id).removeValue()
    }

}
