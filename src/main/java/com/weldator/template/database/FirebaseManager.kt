/*
 * Reads the category and template tree from Firebase Realtime Database and resolves where template
 * data, previews and fonts live under the app's files directory. For each parent template already
 * on disk, loadDataCategory compares its version with the copy stored through
 * DBTemplateRepository. It deletes the local files when checkVersion reports the remote copy as
 * newer. The preview adapter shows its download icon from resourceDownloaded, so such a deletion
 * makes the icon reappear.
 */
package com.weldator.template.database

import android.content.Context
import android.graphics.Typeface
import com.blankj.utilcode.util.CleanUtils
import com.weldator.template.database.local.repository.DBTemplateRepository
import com.weldator.template.model.Category
import com.weldator.template.model.ParentTemplate
import com.weldator.template.model.Template
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.getValue
import java.io.File

object FirebaseManager {
    const val DB_TEMPLATE = "template"
    const val DB_TEMPLATE_DATA = "data"
    const val DB_CONFIG = "config/api-resource"
    const val DB_RESOURCE = "remove-background/resource"

    val pathTemplateSource: (Context, ParentTemplate) -> File = { context, template ->
        File(context.filesDir.path + "/template/${template.resource}")
    }
    val pathTemplatePreview: (Context, ParentTemplate) -> File = { context, template ->
        val folder = File(context.filesDir.path + "/preview/" + template.resource)
        File(folder, "preview.png")
    }
    val pathFont: (Context) -> String = { context ->
        "${context.filesDir.path}/font"
    }

    fun loadDataCategory(
        context: Context,
        repository: DBTemplateRepository,
        result: (List<Category>) -> Unit
    ) {
        // One-time read of the template node, and result is invoked only from the success
        // listener. Each child is a category whose template child lists parent templates, and each
        // of those has a data child listing templates. Children that fail to parse are skipped by
        // return@forEach.
        FirebaseDatabase.getInstance().getReference(DB_TEMPLATE).get().addOnSuccessListener {
            val listCate: MutableList<Category> = ArrayList()
            it.children.forEach { cate ->
                val parseCate = cate.getValue<Category>() ?: return@forEach
                cate.child(DB_TEMPLATE).children.forEach { parent ->
                    val parseParent = parent.getValue<ParentTemplate>() ?: return@forEach
                    // The parent is still added below after its files are removed, so it stays
                    // listed but counts as not downloaded.
                    if (resourceDownloaded(context,parseParent) && checkVersion(parseParent,repository.getCategory(parseCate.title))){
                        CleanUtils.cleanCustomDir(pathTemplateSource(context,parseParent).path)
                        pathTemplatePreview(context,parseParent).delete()
                    }
                    parent.child(DB_TEMPLATE_DATA).children.forEach { data ->
                        val parseData = data.getValue<Template>() ?: return@forEach
                        parseParent.lstTempChild.add(parseData)
                    }
                    parseCate.lstChild.add(parseParent)
                }
                listCate.add(parseCate)
            }
            result.invoke(listCate)
        }
    }

    /**
     * True when there is no stored category or no stored copy of this template in it, or when the
     * stored copy's version is lower (stored 2, remote 3).
     */
    private fun checkVersion(templateParent: ParentTemplate, category: Category?) : Boolean {
        if (category == null)
            return true
        // Equal versions count as current: stored 3 and remote 3 give false, so nothing is
        // deleted.
        return category.lstChild.firstOrNull {
            it.resource == templateParent.resource
        }?.let { it.version < templateParent.version } ?: true
    }

    fun resourceDownloaded(context: Context, template: ParentTemplate): Boolean {
        val dir = pathTemplateSource(context, template)
        // listFiles returns null when the path is not a readable directory, which also counts as
        // not downloaded.
        return if (dir.exists() && !dir.listFiles().isNullOrEmpty()) {
            true
        } else false
    }

    fun setTypefaceResource(context: Context, fontName: String ): Typeface {
        // createFromFile throws when the font file is missing or unreadable, so the bundled asset
        // font is returned instead.
        return try {
            Typeface.createFromFile("${pathFont.invoke(context)}/${fontName}")
        }catch (e:Exception) {
            Typeface.createFromAsset(context.assets,"font/jost_medium.ttf")
        }
    }

}
