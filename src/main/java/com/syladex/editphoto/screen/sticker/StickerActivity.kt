/*
 * Lets the user place stickers over the image being edited and saves the result as an undo step.
 * On setup it picks downloaded or bundled sticker groups and stores the list and source flag in an
 * activity-scoped StickerViewmodel. It then builds one StickerFragment page per group, with a
 * header strip kept in step with the pager. A tapped sticker passes from the fragment's listener
 * into addSticker, which draws it on the StickerView and marks the session changed. Confirming
 * captures the StickerView and pushes it with the input bitmap; closing or going back asks before
 * discarding changes.
 */
package com.syladex.editphoto.screen.sticker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.StickerHeaderAdapter
import com.syladex.editphoto.databinding.ActivityStickerBinding
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.model.StackEdit
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.syladex.editphoto.widget.stickerView.DrawableSticker
import com.syladex.editphoto.widget.stickerView.StickerView
import com.weldator.baseproject.adapter.BaseViewpager2Adapter
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StickerActivity : BaseEditActivity<ActivityStickerBinding>(), View.OnClickListener {
    /**
     * Read lazily on first use (the preview load in initView) and reused as the undo entry's input
     * bitmap.
     */
    private val bmtInput by lazy { viewModel.getBitmapEdit(Config.EditId.Sticker.value) }
    private lateinit var stickerViewmodel: StickerViewmodel
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var pagerAdapter: BaseViewpager2Adapter
    private var headerAdapter: StickerHeaderAdapter? = null
    /**
     * Becomes true once the first sticker is added; from then on, close and back go through the
     * discard dialog instead of leaving at once.
     */
    private var onChanged = false

    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this).trackEvent("sticker", "open")
        binding.toolbar.tvTitle.text = resources.getText(R.string.sticker)
        stickerViewmodel = ViewModelProvider(this).get(StickerViewmodel::class.java)
        sheetBehavior = BottomSheetBehavior.from(binding.bottomsheet)
        Glide.with(this).load(bmtInput).into(binding.imPreview)
        val downloaded = DataSourceDownload.isDownloaded(this, DataSourceDownload.GS_ASSET_STICKER)
        // isLocal must be set before the pages are built, because each StickerFragment reads it
        // from the same ViewModel to choose its adapter mode.
        stickerViewmodel.isLocal = !downloaded
        stickerViewmodel.datas.clear()
        // The trailing .invoke(this) binds only to the else branch: Config.dataSticker
        // is a function, and the downloaded source returns the list directly.
        stickerViewmodel.datas =
            if (downloaded) DataSourceDownload.getDataSticker(this) else Config.dataSticker
                .invoke(this)
        // Downloaded groups show as a horizontal strip, bundled ones as a five-column grid.
        binding.rcvHeader.layoutManager =
            if (downloaded) LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            ) else GridLayoutManager(this, 5)
        // With no groups, headerAdapter stays null and no pages are created, so the header and
        // pager listeners have nothing to drive.
        if (stickerViewmodel.datas.isNotEmpty()) {
            headerAdapter = StickerHeaderAdapter(this, !downloaded, stickerViewmodel.datas)
            binding.rcvHeader.adapter = headerAdapter
            initViewPager()
        }
    }

    private fun addSticker(path: String) {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val stickerView: StickerView = binding.stickerView
        onChanged = true
        stickerView.isLocked = false
        stickerView.setConstrained(true)
        stickerView.setBackgroundColor(stickerView.resources.getColor(android.R.color.transparent))
        // Local stickers are bundled in assets; downloaded ones are file paths
        val drawable =
            if (stickerViewmodel.isLocal) BitmapDrawable(getBitmapSticker(path)) else BitmapDrawable(
                path
            )
        val sticker = DrawableSticker(drawable)
        stickerView.addSticker(sticker)
    }

    /**
     * The stream is closed by use; a missing asset makes assets.open throw, while undecodable data
     * gives a null bitmap.
     */
    private fun getBitmapSticker(path: String): Bitmap? {
        val inputStream = assets.open(path)
        return inputStream.use { BitmapFactory.decodeStream(it) }
    }

    private fun initViewPager() {
        pagerAdapter = BaseViewpager2Adapter(this)
        val size = stickerViewmodel.datas.size
        if (size > 0) {
            for (i in 0 until size) {
                val fragment = StickerFragment.getInstance(i)
                // A bean with no resource path is ignored.
                fragment.itemStickerListener = {
                    it.getResPath()?.let(this::addSticker)
                }
                // Page i shows datas[i], which the fragment's index argument relies on, and the
                // group's groupName is its tab title.
                pagerAdapter.addFragment(fragment, stickerViewmodel.datas[i].groupName)
            }
        }
        binding.pagerSticker.adapter = pagerAdapter
        binding.pagerSticker.currentItem = 0
    }

    override fun initListener() {
        super.initListener()
        // This is wired only if initView has already created headerAdapter.
        headerAdapter?.itemClickListener = {
            binding.pagerSticker.currentItem = it
        }
        binding.pagerSticker.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A swipe or a header tap (which sets currentItem) marks the matching group
                // selected and scrolls the header to it; position indexes datas directly.
                headerAdapter?.itemSelected = stickerViewmodel.datas[position]
                headerAdapter?.notifyDataSetChanged()
                binding.rcvHeader.scrollToPosition(position)
            }
        })
        binding.imClose.setOnClickListener(this)
        binding.imCheck.setOnClickListener(this)
    }

    override fun onBackPressed() {
        if (onChanged) {
            // The flag is true only when the user confirms the discard.
            showDialogDiscard {
                if (it) super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_close -> {
                FirebaseAnalTool.getInstance(this).trackEvent("sticker", "close")
                if (onChanged) {
                    showDialogDiscard {
                        if (it) finish()
                    }
                } else {
                    finish()
                }
            }

            R.id.im_check -> {
                FirebaseAnalTool.getInstance(this).trackEvent("sticker", "done")
                // The handled sticker is cleared and the view redrawn before it is captured.
                binding.stickerView.setHandlingSticker(null)
                binding.stickerView.invalidate()
                viewModel.getBitmapFromView(binding.stickerView) {
                    viewModel.pushDataUndo(
                        StackEdit(
                            Config.EditId.Sticker.value,
                            inputBitmap = bmtInput,
                            outputBitmap = it
                        )
                    )
                    // finish runs inside the capture callback, so the activity closes only after
                    // the undo entry is pushed.
                    finish()
                }
            }
        }
    }

    override fun getViewBinding(): ActivityStickerBinding {
        return ActivityStickerBinding.inflate(LayoutInflater.from(this))
    }
}
