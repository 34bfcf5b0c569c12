/*
 * Builds folder paths under the app's private files directory for downloaded asset packs, and
 * scans those folders into lists of ResGroup entries for filters, overlays, stickers and
 * templates. Most directory helpers create the folder they return when it is missing, so callers
 * can write into it at once; isDownloaded and resourceDir only build a path. The getData methods
 * start from the rootpath of a fresh DownloadHelper instead of Context.filesDir. Each treats every
 * entry in an asset kind's folder as a group and every file inside it as an item. They return an
 * empty list until that asset folder exists.
 */
package com.syladex.editphoto.datasource

import android.content.Context
import com.syladex.editphoto.model.ResGroup
import com.syladex.editphoto.utils.downloader.DownloadHelper
import java.io.File
import org.apache.commons.io.FilenameUtils

object DataSourceDownload {
    const val STYLE_CUSTOM = "Custom"

    /**
     * Root folder shared by every path built here, so all asset kinds live side by side under one
     * directory.
     */
    const val GS_APP_ASSET = "app-asset"

    const val GS_THUMB_CHILD = "thumb"

    /**
     * Used twice by backgroundDir, as the asset-kind folder and as the innermost folder, giving
     * app-asset/background/<style>/background.
     */
    const val GS_BACKGROUND_CHILD = "background"
    const val GS_FRONT_GROUND_CHILD = "front-ground"
    const val GS_BACKGROUND_FILE = "background.zip"


    const val GS_ASSET_FILTER = "filters"
    const val GS_FILTER_FILE = "filters.zip"

    const val GS_ASSET_OVERLAY = "overlay"
    const val GS_OVERLAY_FILE = "overlay.zip"

    const val GS_ASSET_STICKER = "sticker"
    const val GS_STICKER_FILE = "sticker.zip"

    const val GS_TEMPLATE_OBJECT = "template-object"
    const val GS_TEMPLATE_OBJECT_FILE = "template-object.zip"

    const val GS_TEMPLATE_STICKER = "template-sticker"
    const val GS_TEMPLATE_STICKER_FILE = "template-sticker.zip"

    const val GS_TEMPLATE_BACKGROUND = "template-background"
    const val GS_TEMPLATE_BACKGROUND_FILE = "template-background.zip"

    const val GS_ASSET_IMAGE = "image"

    /*Database*/

    const val DB_BACKGROUND_CHILD = "background"

    const val DB_GITLAB_CHILD = "gitlab"

    const val DB_RESOURCE_CHILD = "resource"
    const val DB_REMOVE_BACKGROUND = "remove-background"

    /**
     * mkdirs also creates any missing parents; its Boolean result is not checked, so the path is
     * returned even if creation did not happen.
     */
    fun fileDir(context: Context): String {
        val path = context.filesDir.path + "/" + GS_APP_ASSET
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    fun fileCacheDir(context: Context): String {
        val path = context.cacheDir.path
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    /**
     * Unlike the other helpers this must not create the folder, because creating it would make the
     * check report true from then on.
     */
    fun isDownloaded(context: Context, folder: String): Boolean {
        val path = context.filesDir.path + File.separator + GS_APP_ASSET + File.separator + folder
        File(path).let {
            return it.exists()
        }
    }

    /**
     * Calls fileDir, so app-asset is created if missing, but the style folder itself is left
     * uncreated.
     */
    fun resourceDir(context: Context, style: String): String {
        return fileDir(context) + "/" + style
    }

    /**
     * For style "Custom" this yields <filesDir>/app-asset/background/Custom/thumb, creating every
     * missing level.
     */
    fun thumbDir(context: Context, style: String): String {
        val path =
            context.filesDir.path + "/" + GS_APP_ASSET + "/" + GS_BACKGROUND_CHILD + "/" + style + "/" + GS_THUMB_CHILD
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    fun backgroundDir(context: Context, style: String): String {
        val path =
            context.filesDir.path + "/" + GS_APP_ASSET + "/" + GS_BACKGROUND_CHILD + "/" + style + "/" + GS_BACKGROUND_CHILD
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    fun frontGroundDir(context: Context, style: String): String {
        val path =
            context.filesDir.path + "/" + GS_APP_ASSET + "/" + GS_BACKGROUND_CHILD + "/" + style + "/" + GS_FRONT_GROUND_CHILD
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    /**
     * For style "Custom" this yields <filesDir>/app-asset/filters/Custom, the group level that
     * getDataFilter lists.
     */
    fun filterDir(context: Context, style: String): String {
        val path =
            context.filesDir.path + "/" + GS_APP_ASSET + "/" + GS_ASSET_FILTER + "/" + style
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    fun overlayDir(context: Context, style: String): String {
        val path =
            context.filesDir.path + "/" + GS_APP_ASSET + "/" + GS_ASSET_OVERLAY + "/" + style
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    fun stickerDir(context: Context, style: String): String {
        val path =
            context.filesDir.path + "/" + GS_APP_ASSET + "/" + GS_ASSET_STICKER + "/" + style
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    fun templateBackgroundDir(context: Context, style: String): String {
        val path =
            context.filesDir.path + "/" + GS_APP_ASSET + "/" + GS_TEMPLATE_BACKGROUND + "/" + style
        File(path).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        return path
    }

    fun getDataFilter(context: Context): MutableList<ResGroup> {
        val pathData = DownloadHelper(context).rootpath + File.separator + GS_APP_ASSET + "/" + GS_ASSET_FILTER
        val listGroup = arrayListOf<ResGroup>()

        val fgroup = File(pathData)
        if (!fgroup.exists()) return listGroup

        // listFiles returns null when the path is not a readable directory, and the safe call then
        // skips the loop. Its order is not guaranteed, so the group order follows whatever the
        // file system returns.
        fgroup.listFiles()?.forEach { fileGroup ->

            val listBean = arrayListOf<ResGroup.ResBean>()

            // A plain file at group level lists as null, yet it is still added below as a group
            // with an empty item list.
            File(fileGroup.path).listFiles()?.forEach { fileBean ->
                listBean.add(
                    ResGroup.ResBean(
                        fileBean.absolutePath,
                        FilenameUtils.getBaseName(fileBean.name),
                        "@adjust lut " + fileBean.absolutePath
                    )
                )
            }

            listGroup.add(ResGroup(fileGroup.name, null, null, listBean))
        }
        return listGroup
    }

    fun getDataOverlay(context: Context): MutableList<ResGroup> {
        val pathData = DownloadHelper(context).rootpath + File.separator + GS_APP_ASSET + "/" + GS_ASSET_OVERLAY
        val listGroup = arrayListOf<ResGroup>()

        val fgroup = File(pathData)
        if (!fgroup.exists()) return listGroup

        fgroup.listFiles()?.forEach { fileGroup ->

            val listBean = arrayListOf<ResGroup.ResBean>()

            // Same scan as getDataFilter; only the command differs, with the absolute path placed
            // between the fixed prefix and the trailing argument, both kept exactly as written.
            File(fileGroup.path).listFiles()?.forEach { fileBean ->
                listBean.add(
                    ResGroup.ResBean(
                        fileBean.absolutePath,
                        FilenameUtils.getBaseName(fileBean.name),
                        "#unpack @krblend sr " + fileBean.absolutePath + " 100"
                    )
                )
            }

            listGroup.add(ResGroup(fileGroup.name, null, null, listBean))
        }
        return listGroup
    }

    fun getDataSticker(context: Context): MutableList<ResGroup> {
        val pathData = DownloadHelper(context).rootpath + File.separator + GS_APP_ASSET + "/" + GS_ASSET_STICKER
        val listGroup = arrayListOf<ResGroup>()

        val fgroup = File(pathData)
        if (!fgroup.exists()) return listGroup

        fgroup.listFiles()?.forEach { fileGroup ->

            val listBean = arrayListOf<ResGroup.ResBean>()
            // Optional group icons expected directly inside the group folder; when a file is
            // absent the group gets an empty string rather than null.
            val thumbGroupNormal = File(fileGroup.path + "/" + "ic_normal" + ".png")
            val thumbGroupSelected = File(fileGroup.path + "/" + "ic_selected" + ".png")

            // Items come only from the image subfolder, so the two icon files are never listed as
            // stickers. A group without that subfolder ends up with no items.
            File(fileGroup.path + "/" + GS_ASSET_IMAGE).listFiles()?.forEach { fileBean ->
                listBean.add(
                    ResGroup.ResBean(
                        fileBean.absolutePath,
                        FilenameUtils.getBaseName(fileBean.name)
                    )
                )
            }

            listGroup.add(
                ResGroup(
                    fileGroup.name,
                    if (thumbGroupNormal.exists()) thumbGroupNormal.path else "",
                    if (thumbGroupSelected.exists()) thumbGroupSelected.path else "",
                    listBean
                )
            )
        }
        return listGroup
    }

    /**
     * Same as getDataSticker except that items are listed from the group folder itself.
     */
    fun getDataTemplateSticker(context: Context): List<ResGroup> {
        val pathData =
            DownloadHelper(context).rootpath + File.separator + GS_APP_ASSET + "/" + GS_TEMPLATE_STICKER
        val listGroup = arrayListOf<ResGroup>()

        val fgroup = File(pathData)
        if (!fgroup.exists()) return listGroup

        fgroup.listFiles()?.forEach { fileGroup ->

            val listBean = arrayListOf<ResGroup.ResBean>()
            val thumbGroupNormal = File(fileGroup.path + "/" + "ic_normal" + ".png")
            val thumbGroupSelected = File(fileGroup.path + "/" + "ic_selected" + ".png")

            // Because the group folder is listed directly, ic_normal.png, ic_selected.png and any
            // subfolders also become items here.
            File(fileGroup.path).listFiles()?.forEach { fileBean ->
                listBean.add(
                    ResGroup.ResBean(
                        fileBean.absolutePath,
                        FilenameUtils.getBaseName(fileBean.name)
                    )
                )
            }

            listGroup.add(
                ResGroup(
                    fileGroup.name,
                    if (thumbGroupNormal.exists()) thumbGroupNormal.path else "",
                    if (thumbGroupSelected.exists()) thumbGroupSelected.path else "",
                    listBean
                )
            )
        }
        return listGroup
    }

    /**
     * General form of getDataTemplateSticker with the asset folder passed in. Passing
     * GS_TEMPLATE_STICKER gives the same result, and GS_TEMPLATE_BACKGROUND or GS_TEMPLATE_OBJECT
     * read their folders the same way.
     */
    fun getDataTemplateResource(context: Context, resource: String): List<ResGroup> {
        val pathData = DownloadHelper(context).rootpath + File.separator + GS_APP_ASSET + "/" + resource
        val listGroup = arrayListOf<ResGroup>()

        val fgroup = File(pathData)
        if (!fgroup.exists()) return listGroup

        fgroup.listFiles()?.forEach { fileGroup ->

            val listBean = arrayListOf<ResGroup.ResBean>()
            val thumbGroupNormal = File(fileGroup.path + "/" + "ic_normal" + ".png")
            val thumbGroupSelected = File(fileGroup.path + "/" + "ic_selected" + ".png")

            // As in getDataTemplateSticker, icons and subfolders inside the group are returned as
            // items too.
            File(fileGroup.path).listFiles()?.forEach { fileBean ->
                listBean.add(
                    ResGroup.ResBean(
                        fileBean.absolutePath,
                        FilenameUtils.getBaseName(fileBean.name)
                    )
                )
            }

            listGroup.add(
                ResGroup(
                    fileGroup.name,
                    if (thumbGroupNormal.exists()) thumbGroupNormal.path else "",
                    if (thumbGroupSelected.exists()) thumbGroupSelected.path else "",
                    listBean
                )
            )
        }
        return listGroup
    }
}
