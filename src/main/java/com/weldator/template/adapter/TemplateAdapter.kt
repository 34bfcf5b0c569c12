/*
 * Lists the stickers of a template as rows that show a type icon and label, a lock marker and a
 * delete button. Each row sends user actions out through four optional callback properties, for
 * selecting, deleting, unlocking and starting a drag from the move handle. The adapter changes its
 * own data only when a row is unlocked, and deleting and reordering are left to whoever handles
 * the callbacks.
 */
package com.weldator.template.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.template.R
import com.weldator.template.databinding.ItemTemplateBinding
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker

class TemplateAdapter(context: Context, list: MutableList<Sticker>) :
    BaseRecyclerAdapter<Sticker, TemplateAdapter.ViewHolder>(context, list) {

    /**
     * All four callbacks are nullable and default to null, so an action with no handler set is
     * ignored.
     */
    var dragClickListener: ((viewHolder: ViewHolder, position: Int) -> Unit)? = null
    var itemClickListener: ((sticker: Sticker) -> Unit)? = null
    var itemDeleteListener: ((sticker: Sticker, position: Int) -> Unit)? = null
    var unlockListener: ((sticker: Sticker) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_template, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position], position)
        // Any touch on the move handle starts a drag and consumes the event
        holder.binding.ivMove.setOnTouchListener { v, event ->
            dragClickListener?.invoke(holder, position)
            true
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder from the inflated view and reused across binds.
         */
        val binding = ItemTemplateBinding.bind(itemView)
        fun bindData(sticker: Sticker, position: Int) {
            binding.apply {
                // Both image views are cleared, untinted and hidden first, because a recycled
                // holder may still show the previous sticker's icon, tint or background preview.
                ivType.setImageResource(0)
                ivType.visibility = View.INVISIBLE
                ivIcon.clearColorFilter()
                ivIcon.setImageResource(0)
                ivIcon.visibility = View.INVISIBLE
                when (sticker.type) {
                    // These cases cast to DrawableSticker, so a sticker of these types must be a
                    // DrawableSticker or the bind throws ClassCastException.
                    Sticker.TYPE.IMAGE, Sticker.TYPE.OBJECT, Sticker.TYPE.STICKER -> {
                        Glide.with(mContext).load((sticker as DrawableSticker).drawable)
                            .error(R.drawable.round_stroke_app_color_transfer)
                            .into(ivIcon)
                        tvType.text = mContext.resources.getString(R.string.image)
                        ivIcon.visibility = View.VISIBLE
                    }
                    Sticker.TYPE.TEXT -> {
                        // Text stickers show a fixed glyph icon and use the sticker's own text as
                        // the label.
                        binding.ivIcon.setImageResource(R.drawable.ic_text_aa)
                        tvType.text = (sticker as TextSticker).text
                        ivIcon.visibility = View.VISIBLE
                    }
                    Sticker.TYPE.SQUARE -> {
                        Glide.with(mContext)
                            .load((sticker as DrawableSticker).drawable)
                            .error(R.drawable.round_stroke_app_color_transfer)
                            .into(ivIcon)
                        tvType.text =
                            mContext.resources.getString(R.string.square)
                        ivIcon.apply {
                            // SRC_IN replaces every opaque pixel with white and keeps the alpha,
                            // so the square's shape shows as a white silhouette.
                            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                            visibility = View.VISIBLE }
                    }
                    // Background previews go into ivType rather than ivIcon, so ivIcon stays
                    // hidden for this type.
                    Sticker.TYPE.BACKGROUND -> {
                        Glide.with(mContext).load((sticker as DrawableSticker).drawable)
                            .error(R.drawable.round_stroke_app_color_transfer)
                            .into(ivType)
                        tvType.text =
                            mContext.resources.getString(R.string.background)
                        ivType.visibility = View.VISIBLE
                    }
                    else -> {

                    }
                }
                ivLock.visibility = if (sticker.isLocked) View.VISIBLE else View.GONE
                ctrContent.setOnClickListener {
                    itemClickListener?.invoke(sticker)
                }
                ivLock.setOnClickListener {
                    // The flag is cleared before the callback runs, so the handler sees the
                    // unlocked state, and then the row is rebound so that ivLock becomes GONE.
                    sticker.isLocked = false
                    unlockListener?.invoke(sticker)
                    notifyItemChanged(bindingAdapterPosition)
                }
                ivDelete.setOnClickListener{
                    // Only the callback is invoked here, so removing the sticker from list and
                    // notifying the adapter is up to the handler.
                    itemDeleteListener?.invoke(sticker, bindingAdapterPosition)
                }
            }
        }
    }

}
