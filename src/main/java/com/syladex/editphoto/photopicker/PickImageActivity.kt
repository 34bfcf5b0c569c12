/*
 * Shows the device's images in a three-column grid, one album at a time, and returns the choice to
 * the caller through setResult. PickerViewModel loads the albums. Choosing an album from the
 * header's popup sets dirCurrentLiveData, which drives photosLiveData and so the grid. In single
 * mode a tap finishes at once. In multiple mode taps toggle entries in the shared selected list,
 * which both adapters read, and Done returns them.
 */
package com.syladex.editphoto.photopicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ActivityPickImageBinding
import com.syladex.editphoto.databinding.ItemImageBinding
import com.weldator.baseproject.activity.BaseActivity
import java.io.File
import org.koin.android.ext.android.inject

/**
 * Picks one image (returned at once as the Uri extra "URI_IMAGES_RESULT") or up to maxCount images
 * (returned on Done as an ArrayList<Uri> under the same key), album by album.
 */
@SuppressLint("NotifyDataSetChanged")
class PickImageActivity : BaseActivity<ActivityPickImageBinding>() {
    private val pickerViewModel by inject<PickerViewModel>()
    /**
     * Both extras are read lazily, once the intent exists. Without them the screen picks one
     * image, and maxCount falls back to 1.
     */
    private val multiple by lazy { intent.getBooleanExtra(MULTIPLE, false) }
    private val maxCount by lazy { intent.getIntExtra(MAX_COUNT, 1) }
    /**
     * The single list of chosen photos, in tap order. photoAdapter reads it for the tick marks,
     * and selectedAdapter shows it as its rows.
     */
    private val selected = mutableListOf<Photo>()
    private val photoAdapter = PhotoAdapter(selected, ::onPhotoClick)
    /**
     * The selected strip is also a PhotoAdapter. Its rows are the selected list itself, assigned
     * in initView, and tapping one goes through onPhotoClick and removes it.
     */
    private val selectedAdapter = PhotoAdapter(emptyList(), ::onPhotoClick)

    override fun getViewBinding() = ActivityPickImageBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        binding.rcvImage.layoutManager = GridLayoutManager(this, 3)
        binding.rcvImage.adapter = photoAdapter
        binding.rcvSelected.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Assigning the live list rather than a copy lets selectedAdapter follow every add and
        // remove once it is notified.
        selectedAdapter.photos = selected
        binding.rcvSelected.adapter = selectedAdapter
        binding.selectedLayout.visibility = if (multiple) View.VISIBLE else View.GONE
        pickerViewModel.loadImages()
    }

    override fun initListener() {
        pickerViewModel.dirCurrentLiveData.observe(this) { binding.tvDirectory.text = it.name }
        pickerViewModel.photosLiveData.observe(this) {
            photoAdapter.photos = it
            photoAdapter.notifyDataSetChanged()
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.headerView.setOnClickListener { showDirectories() }
        binding.btnDone.setOnClickListener {
            // Done does nothing while no photo is chosen, so the caller never gets an empty list.
            if (selected.isNotEmpty()) {
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(URI_IMAGES_RESULT, ArrayList(selected.map { it.uri() })))
                finish()
            }
        }
    }

    private fun showDirectories() {
        // Nothing happens before the first load has posted the albums.
        val dirs = pickerViewModel.dirsLiveData.value ?: return
        PopupMenu(this, binding.dropdownView).apply {
            // Each menu item's id is its album's index, so the click handler maps it straight back
            // into dirs.
            dirs.forEachIndexed { index, dir -> menu.add(0, index, index, dir.name) }
            setOnMenuItemClickListener {
                pickerViewModel.dirCurrentLiveData.value = dirs[it.itemId]
                true
            }
        }.show()
    }

    private fun onPhotoClick(photo: Photo) {
        if (!multiple) {
            setResult(Activity.RESULT_OK, Intent().putExtra(URI_IMAGES_RESULT, photo.uri()))
            finish()
            return
        }
        // When remove returns true, the photo was already chosen and is now deselected. Only a new
        // photo is checked against the limit. For example, with maxCount 3, tapping a fourth photo
        // shows the toast, while tapping one of the three chosen still removes it.
        if (!selected.remove(photo)) {
            if (selected.size >= maxCount) {
                toast(getString(R.string.pick_max_images, maxCount))
                return
            }
            selected.add(photo)
        }
        // Both lists redraw fully: the grid for its tick marks and the strip for its rows.
        photoAdapter.notifyDataSetChanged()
        selectedAdapter.notifyDataSetChanged()
    }

    private fun Photo.uri(): Uri = Uri.fromFile(File(path))

    private class PhotoAdapter(val selected: List<Photo>, val onClick: (Photo) -> Unit) :
        RecyclerView.Adapter<PhotoAdapter.Holder>() {
        var photos: List<Photo> = emptyList()

        class Holder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val photo = photos[position]
            Glide.with(holder.itemView).load(File(photo.path)).into(holder.binding.imageView)
            // Photo is a data class, so membership compares paths. INVISIBLE keeps the tick's
            // space in the layout.
            holder.binding.ivSelected.visibility = if (photo in selected) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener { onClick(photo) }
        }

        override fun getItemCount() = photos.size
    }

    companion object {
        private const val URI_IMAGES_RESULT = "URI_IMAGES_RESULT"
        private const val MULTIPLE = "multiple"
        private const val MAX_COUNT = "max count"

        // The callers' trailing Boolean has no known use here.
        /** Several images, at most maxCount. */
        fun start(activity: Activity, requestCode: Int, maxCount: Int, flag: Boolean) {
            // The result arrives in the caller's onActivityResult under requestCode, either as one
            // Uri or as an ArrayList of Uris.
            activity.startActivityForResult(
                Intent(activity, PickImageActivity::class.java).putExtra(MULTIPLE, true).putExtra(MAX_COUNT, maxCount),
                requestCode
            )
        }

        /** One image. */
        fun start(activity: Activity, requestCode: Int, flag: Boolean) {
            // Without the multiple extra, multiple is false, so the first tap returns that image.
            activity.startActivityForResult(Intent(activity, PickImageActivity::class.java), requestCode)
        }
    }
}
