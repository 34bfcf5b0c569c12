/*
 * Shows a list of text style presets in a RecyclerView, each drawn as a card with its own text,
 * text color, background color and asset font. onCreateViewHolder inflates one card per holder,
 * onBindViewHolder styles it from the model at that position, and a tap hands that model to
 * itemClickListener.
 */
package com.syladex.editphoto.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemTextBinding
import com.syladex.editphoto.model.TextModel
import com.weldator.baseproject.adapter.BaseRecyclerAdapter

class TextAdapter(
    context: Context,
    items: List<TextModel>,
    var itemClickListener: (textModel: TextModel) -> Unit
) :
    BaseRecyclerAdapter<TextModel, TextAdapter.ViewHolder>(context, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTextBinding.bind(
            layoutInflater.inflate(
                R.layout.item_text,
                parent, false
            )
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(var binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Color strings must be in a form Color.parseColor accepts, such as "#FF0000"; they are
         * parsed outside the try below, so only font errors are caught.
         */
        fun bindData(item: TextModel) {
            binding.tvContent.text = item.content
            binding.tvContent.setTextColor(Color.parseColor(item.textColor))
            binding.cardView.setCardBackgroundColor(Color.parseColor(item.backgroundColor))
            try {
                // Loads item.font from assets/fonts; createFromAsset throws a RuntimeException
                // when that file is missing or unreadable, and the catch then leaves the text
                // view's current typeface in place.
                val type = Typeface.createFromAsset(mContext.assets, "fonts/" + item.font)
                binding.tvContent.setTypeface(type)
            } catch (e: RuntimeException) {
            }
            // The listener is set again on every bind, so a recycled card reports the item it now
            // shows.
            binding.root.setOnClickListener { itemClickListener(item) }
        }
    }
}
