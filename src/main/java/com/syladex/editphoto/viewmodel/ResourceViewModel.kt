/*
 * Fetches named resource packs as zip archives, unzips them into the app's resource folder and
 * records each pack's name and version through the repository. When the device is offline or a
 * download fails, it uses a zip of the same name bundled in the app's assets instead. loadResource
 * first reads the API credentials and the remote resource list from Firebase, replaces the stored
 * style table and deletes folders whose stored version is older, then fetches the background pack.
 * Every pack fetch goes through loadResourceFromDB, which reaches the network only through
 * saveFile, and saveFile reads the projectId and tokenApi values that getGitlabConfig fills in.
 */
package com.syladex.editphoto.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ZipUtils
import com.syladex.editphoto.api.GitlabApiService
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.datasource.database.repository.BackgroundRepository
import com.syladex.editphoto.model.ResourceModel
import com.syladex.editphoto.utils.Config
import com.weldator.baseproject.extensions.base64ToFile
import com.weldator.baseproject.viewmodel.BaseViewModel
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils
import org.apache.commons.io.FilenameUtils

class ResourceViewModel(
    application: Application,
    var repository: BackgroundRepository,
    var apiService: GitlabApiService
) : BaseViewModel(application) {
    val firebase = FirebaseDatabase.getInstance().getReference(DataSourceDownload.DB_REMOVE_BACKGROUND)
    /**
     * Empty until getGitlabConfig succeeds, so a download started before that sends empty
     * credentials.
     */
    private var projectId = ""
    private var tokenApi = ""
    val styleSelectedLiveData = MutableLiveData<String>(DataSourceDownload.STYLE_CUSTOM)

    fun loadResource() {
        // When offline, only the background pack is loaded, from assets, and Firebase is not
        // queried at all.
        if (Config.isInternetAvailable(getApplication()) == false) {
            loadResourceFromAssets(getApplication(), DataSourceDownload.GS_BACKGROUND_CHILD)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            getGitlabConfig {
                firebase.child(DataSourceDownload.DB_RESOURCE_CHILD).get().addOnSuccessListener {
                    val listResource = ArrayList<ResourceModel>()
                    for (data in it.children) {
                        try {
                            // Entries that cannot be mapped are skipped, and any exception is
                            // swallowed, so one bad entry does not stop the loop.
                            val resourceModel = data.getValue(ResourceModel::class.java) ?: continue
                            listResource.add(resourceModel)
                            val resStyle = repository.getStyleByName(resourceModel.name)
                            // A style with no stored record counts as version 0. For example,
                            // stored version 1 against remote version 2 deletes the unpacked
                            // folder, and a new style at remote version 1 also triggers a delete.
                            if ((resStyle?.version ?: 0) < resourceModel.version) {
                                deleteResourceOld(resourceModel.name)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // This replaces the whole style table with the remote list in its own
                    // coroutine, so it is not ordered against the fetch on the next line.
                    insertStyles(listResource)
                    loadResourceFromDB(DataSourceDownload.GS_BACKGROUND_FILE)
                }
            }
        }
    }

    /**
     * complete runs only on success, so if the read fails, loadResource stops here without any
     * fallback. A missing key leaves an empty string.
     */
    private fun getGitlabConfig(complete: () -> Unit) {
        firebase.child(DataSourceDownload.DB_GITLAB_CHILD).get().addOnSuccessListener {
            projectId = it.child("projectId").getValue(String::class.java) ?: ""
            tokenApi = it.child("tokenApi").getValue(String::class.java) ?: ""
            complete.invoke()
        }
    }

    fun deleteResourceOld(style: String) {
        val dir = DataSourceDownload.resourceDir(getApplication(), style)
        val file = File(dir)
        try {
            // If the recursive delete throws, the fallback empties the folder's contents and then
            // removes the folder itself.
            FileUtils.deleteDirectory(file)
        } catch (e: Exception) {
            CleanUtils.cleanCustomDir(file.path)
            file.delete()
        }
    }

    fun loadResourceEditor() {
        loadResourceFromDB(DataSourceDownload.GS_FILTER_FILE)
        loadResourceFromDB(DataSourceDownload.GS_OVERLAY_FILE)
        loadResourceFromDB(DataSourceDownload.GS_STICKER_FILE)
    }

    fun loadResourceTemplate() {
        loadResourceFromDB(DataSourceDownload.GS_TEMPLATE_STICKER_FILE)
        loadResourceFromDB(DataSourceDownload.GS_TEMPLATE_OBJECT_FILE)
        loadResourceFromDB(DataSourceDownload.GS_TEMPLATE_BACKGROUND_FILE)
    }

    fun loadResourceFromDB(filename: String) {
        // The check uses the name without path or extension, so "x.zip" is checked as "x". A pack
        // already present is never downloaded again.
        if (DataSourceDownload.isDownloaded(getApplication(),FilenameUtils.getBaseName(filename))) {
            return
        }
        if (Config.isInternetAvailable(getApplication()) == false) {
            loadResourceFromAssets(getApplication(), FilenameUtils.getBaseName(filename))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // saveFile returns "" on failure and has already started the asset fallback, and
            // File("") does not exist, so the unzip is skipped.
            val pathCache = saveFile(filename, "${DataSourceDownload.GS_APP_ASSET}/$filename",DataSourceDownload.fileCacheDir(getApplication()))
            Log.e("SaveFile", "Zip: $pathCache")
            if (File(pathCache).exists()) {
                try {
                    ZipUtils.unzipFile(pathCache,DataSourceDownload.fileDir(getApplication()))
                } catch (e: ZipException) {
                    // A corrupt archive has its partly unpacked folder removed, and the bundled
                    // copy is used instead.
                    deleteResourceOld(FilenameUtils.getBaseName(filename))
                    loadResourceFromAssets(getApplication(), FilenameUtils.getBaseName(filename))
                }
            }
        }
    }

    fun loadResourceFromAssets(context: Context, style: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (DataSourceDownload.isDownloaded(getApplication(),style) == false) {
                // The style is recorded as version 0, so any remote version above 0 makes
                // loadResource delete this copy. The record is written even if the asset is
                // missing, because failures below are swallowed.
                insertStyle(ResourceModel(style, 0))
                try {
                    val input = context.assets.open("$style.zip")
                    val file = File(DataSourceDownload.fileCacheDir(context) + "/$style.zip")
                    file.createNewFile()
                    copyInputStreamToFile(input, file)
                    if (file.exists()) {
                        try {
                            ZipUtils.unzipFile(file.path, DataSourceDownload.fileDir(getApplication()))
                        } catch (e: ZipException) {
                            deleteResourceOld(style)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream. The loop also stops if a read returns 0.
            while (inputStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Downloads the file as base64 content from the API, decodes it into toPath/filename and
     * returns that path. On failure it returns "" and starts the asset fallback.
     */
    private suspend fun saveFile(filename: String, fromPath: String, toPath: String): String {
        return try {
            val data = apiService.getFileDownload(tokenApi, projectId, fromPath)
            val file = File(toPath, filename)
            data.content.base64ToFile(file)
            file.path
        } catch (e: Exception) {
            Log.e("ApiService", FilenameUtils.getBaseName(filename) + "/" + e.toString())
            loadResourceFromAssets(getApplication(), FilenameUtils.getBaseName(filename))
            ""
        } catch (e: OutOfMemoryError) {
            Log.e("ApiService", FilenameUtils.getBaseName(filename) + "/" + e.toString())
            loadResourceFromAssets(getApplication(), FilenameUtils.getBaseName(filename))
            ""
        }
    }

    private fun insertStyle(resourceModel: ResourceModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertStyle(resourceModel)
        }
    }

    private fun insertStyles(resourceModels: List<ResourceModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The delete and the insert run in one coroutine, so the insert always follows the
            // delete.
            repository.deleteAllStyles()
            repository.insertStyle(resourceModels)
        }
    }

    fun getTemplateBackgroundStyles(): List<ResourceModel> {
        val listResource = ArrayList<ResourceModel>()
        val dirResource = DataSourceDownload.resourceDir(getApplication(), DataSourceDownload.GS_TEMPLATE_BACKGROUND)
        // A missing or unreadable folder gives an empty list. Otherwise there is one entry per
        // folder item, named by its file name and sorted by name.
        for (file in File(dirResource).listFiles()?: arrayOf()) {
            listResource.add(ResourceModel(file.name))
        }
        return listResource.sortedBy { it.name }
    }
}
