/*
 * Shows each font file as a button drawn in its own typeface and labeled with its name minus the
 * extension. Selection is tracked by file name in fontSelected. A tap reports the name, stores it,
 * and rebinds all rows so only the matching button uses the selected background.
 */
package com.weldator.template.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.R
import com.weldator.template.database.FirebaseManager
import com.weldator.template.databinding.ItemTemplateFontBinding

import java.io.File

import org.apache.commons.io.FilenameUtils

class FontAdapter(context: Context?, list: List<File>?) :
    BaseRecyclerAdapter<File, FontAdapter.ViewHolder>(context, list) {

    /**
     * Starts empty, so no row is highlighted until a tap or until the caller assigns a file name.
     */
    var fontSelected = ""
    var fontSelectListener: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_template_font, parent, false)
        return ViewHolder(view)
    }



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemTemplateFontBinding.bind(itemView)
        fun bindData(file: File) {
            binding.apply {
                btnFont.typeface = FirebaseManager.setTypefaceResource(mContext,file.name)
                // For example, "Roboto.ttf" becomes "Roboto".
                btnFont.text = FilenameUtils.getBaseName(file.name)
                btnFont.setBackgroundResource(if(file.name == fontSelected) R.drawable.bg_round_seleted else R.drawable.btn_stroke_505156)
                btnFont.setOnClickListener {
                    // The listener runs before fontSelected is updated, so during the callback
                    // fontSelected still holds the previous name.
                    fontSelectListener?.invoke(file.name)
                    fontSelected = file.name
                    this@FontAdapter.notifyDataSetChanged()
                }
            }
        }

    }

}
