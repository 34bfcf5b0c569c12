/*
 * Shows saved creation files full screen in a ViewPager2 through SlideAdapter. The adapter holds
 * the same list object that lstCollection holds, so removing a page also changes the view model's
 * list. Share, upload and delete all act on the file returned by current(), the page that is
 * showing. Delete looks up the file's MediaStore row by its path and deletes it, then removes the
 * page, and closes the screen once no pages are left.
 */
package com.syladex.remove.background.screen.slideshow

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syladex.editphoto.discovery.screen.PostDiscoveryActivity
import com.syladex.remove.background.databinding.ActivitySlideshowBinding
import com.syladex.remove.background.databinding.ItemSlideshowBinding
import com.syladex.remove.background.screen.BaseRemoveActivity
import com.syladex.remove.background.utils.Config
import com.weldator.baseproject.adapter.BaseRecyclerAdapter
import java.io.File

/**
 * Full-screen pages of my creations (MainViewModel.lstCollection), opened at extra "index image".
 * Delete removes the image from the gallery and from that list; share and upload act on the page
 * shown.
 */
class SlideshowActivity : BaseRemoveActivity<ActivitySlideshowBinding>() {
    private lateinit var adapter: SlideAdapter

    override fun getViewBinding() = ActivitySlideshowBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        super.initView()
        // If lstCollection has no value, a new empty list is used instead; nothing else sees it,
        // and the pager shows no pages.
        adapter = SlideAdapter(this, viewModel.lstCollection.value ?: mutableListOf())
        binding.viewPager.adapter = adapter
        // false skips the scroll animation; the start index defaults to 0.
        binding.viewPager.setCurrentItem(intent.getIntExtra(Config.INDEX_IMAGE, 0), false)
    }

    override fun initListener() {
        super.initListener()
        binding.imBack.setOnClickListener { finish() }
        binding.imShare.setOnClickListener { current()?.let { shareImage(it.path) } }
        binding.imUpload.setOnClickListener { current()?.let { PostDiscoveryActivity.start(this, Uri.fromFile(it)) } }
        binding.imDelete.setOnClickListener {
            // current() is null when the list is empty, so the tap does nothing.
            val file = current() ?: return@setOnClickListener
            val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Finds the MediaStore row whose DATA column equals the file path. If there is no
            // match or the cursor is null, no row is deleted, but the page is still removed below.
            contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=?", arrayOf(file.path), null)
                ?.use { if (it.moveToFirst()) contentResolver.delete(ContentUris.withAppendedId(images, it.getLong(0)), null, null) }
            // Removes the item from the shared list and notifies the pager, which then shows a
            // neighbouring page.
            adapter.remove(binding.viewPager.currentItem)
            if (adapter.itemCount == 0) finish()
        }
    }

    /**
     * getOrNull returns null instead of throwing when the list is empty or the index is past its
     * end.
     */
    private fun current(): File? = adapter.list.getOrNull(binding.viewPager.currentItem)

    class SlideAdapter(context: Context, list: MutableList<File>) :
        BaseRecyclerAdapter<File, SlideAdapter.ViewHolder>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemSlideshowBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // mContext is the activity, so Glide ties each load to the activity's lifecycle.
            Glide.with(mContext).load(list[position]).into(holder.binding.imSlide)
        }

        class ViewHolder(val binding: ItemSlideshowBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
