/*
 * Lists discovery posts as photo tiles with an owner name and a like button, and can place an ad
 * view in a tile marked isAds. Each bind sizes the photo from the screen metrics, loads it with
 * Glide, and switches between the ad and content layers. It also tints the like button by liked
 * and passes tile taps and like taps to the two listener properties.
 */
package com.syladex.editphoto.discovery.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemPhotoDiscoveryBinding
import com.syladex.editphoto.discovery.model.CreativeModel
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.baseproject.extensions.getDisplayMetrics

class DiscoveryItemAdapter(
    context: Context,
    items: List<CreativeModel>,
    onItemClickListener: ((item: CreativeModel) -> Unit),
    onItemLikeClickListener: ((item: CreativeModel) -> Unit)
) : BaseRecyclerAdapter<CreativeModel, DiscoveryItemAdapter.ViewHolder>(context, items) {

    var onItemClickListener: ((item: CreativeModel) -> Unit) = onItemClickListener
    /**
     * Like taps only report the item; the tint shows a new liked value only after the item is
     * bound again.
     */
    var onItemLikeClickListener: ((item: CreativeModel) -> Unit) = onItemLikeClickListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPhotoDiscoveryBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    inner class ViewHolder(var binding: ItemPhotoDiscoveryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: CreativeModel) {
            val displayMetrics = mContext.getDisplayMetrics()
            val width = (displayMetrics.widthPixels * 0.5).toInt()
            // Taller than the creative tiles: on a 1080×2400 px screen this is 540×840 px.
            val height = (displayMetrics.heightPixels * 0.35).toInt()
            binding.ivPhoto.layoutParams.width = width
            binding.ivPhoto.layoutParams.height = height
            Glide.with(mContext).load(item.imageUrl)
                .override(width, height)
                .centerCrop()
                .into(binding.ivPhoto).clearOnDetach()

            binding.tvOwnerName.text = item.ownerName

            // An ad item with no adsView falls through to the normal content.
            if (item.isAds && adsView != null) {
                // INVISIBLE keeps the content's layout space, unlike GONE.
                binding.contentView.visibility = View.INVISIBLE
                // A view can have only one parent, so the shared adsView is first removed from
                // whichever tile held it; otherwise addView would throw.
                if (adsView.parent != null) {
                    (adsView.parent as ViewGroup).removeView(adsView)
                }
                binding.contentAds.addView(adsView)
                binding.contentAds.visibility = View.VISIBLE
            } else {
                // Both visibilities are reset on every bind because a recycled holder may have
                // shown the ad before.
                binding.contentAds.visibility = View.GONE
                binding.contentView.visibility = View.VISIBLE
            }

            binding.root.setOnClickListener {
                onItemClickListener.invoke(item)
            }
            // Liked posts are tinted color_FBB418 and all others white.
            binding.buttonLike.setColorFilter(
                if (item.liked) {
                    ContextCompat.getColor(mContext, R.color.color_FBB418)
                } else {
                    ContextCompat.getColor(mContext, R.color.white)
                }
            )
            binding.buttonLike.setOnClickListener {
                onItemLikeClickListener.invoke(item)
            }
        }
    }
}
