/*
 * Lists creative posts as fixed-size photo tiles. Each bind sizes the image to half the screen
 * width and 30% of its height, loads imageUrl with Glide at that size, and passes taps to
 * onItemClickListener.
 */
package com.syladex.editphoto.discovery.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syladex.editphoto.databinding.ItemPhotoCreativeBinding
import com.syladex.editphoto.discovery.FirebaseDataManager
import com.syladex.editphoto.discovery.model.CreativeModel
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import com.weldator.baseproject.extensions.getDisplayMetrics
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

class CreativeItemAdapter(
    context: Context,
    items: List<CreativeModel>,
    onItemClickListener: ((item: CreativeModel) -> Unit),
) : BaseRecyclerAdapter<CreativeModel, CreativeItemAdapter.ViewHolder>(context, items) {

    /**
     * Public var, so the handler can be swapped after construction. Bound views use the new one
     * too, because the click lambda reads this property at tap time.
     */
    var onItemClickListener: ((item: CreativeModel) -> Unit) = onItemClickListener
    private val storageRef: StorageReference = FirebaseStorage.getInstance().getReference(FirebaseDataManager.DB_USER_UPLOAD)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPhotoCreativeBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    inner class ViewHolder(var binding: ItemPhotoCreativeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: CreativeModel) {
            val displayMetrics = mContext.getDisplayMetrics()
            // On a 1080×2400 px screen this gives 540×720 px.
            val width = (displayMetrics.widthPixels * 0.5).toInt()
            val height = (displayMetrics.heightPixels * 0.3).toInt()
            binding.ivPhoto.layoutParams.width = width
            binding.ivPhoto.layoutParams.height = height
            // override makes Glide decode at the tile size rather than the full image size.
            // clearOnDetach lets the request be cleared when the view leaves the window.
            Glide.with(mContext).load(item.imageUrl)
                .override(width, height)
                .centerCrop()
                .into(binding.ivPhoto).clearOnDetach()

            binding.root.setOnClickListener {
                onItemClickListener.invoke(item)
            }
        }
    }
}
