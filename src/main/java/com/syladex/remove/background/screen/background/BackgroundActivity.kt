/*
 * Shows the cut-out bitmap from the view model as a sticker over a preview backdrop, lets the user
 * pick a backdrop from tabbed lists or from the gallery, and then captures the layout to open it
 * in the editor or save it to the gallery. initView puts the bitmap on the sticker view, creates
 * the adapter, shows the first gradient as the default preview, and then builds the tabs and
 * starts observing the view model's background list. Selecting a tab posts its text to the view
 * model's styleSelectedLiveData. Next and save both capture lnDrawing after clearing the sticker's
 * handling state. An OK result from the screen started by either one clears back to MainActivity.
 */
package com.syladex.remove.background.screen.background

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syladex.editphoto.model.ResourceModel
import com.syladex.editphoto.screen.EditActivity
import com.syladex.editphoto.screen.success.SuccessActivity
import com.syladex.editphoto.widget.stickerView.DrawableSticker
import com.syladex.remove.background.R
import com.syladex.remove.background.adapter.ItemBackgroundAdapter
import com.syladex.remove.background.databinding.ActivityBackgroundBinding
import com.syladex.remove.background.model.BackgroundModel
import com.syladex.remove.background.screen.BaseRemoveActivity
import com.syladex.remove.background.screen.main.MainActivity
import com.syladex.remove.background.utils.Config
import com.google.android.gms.ads.ez.EzAdControl
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab

class BackgroundActivity : BaseRemoveActivity<ActivityBackgroundBinding>(), OnClickListener {
    /**
     * Created in initView with an empty list and filled by the getBackgrounds observer;
     * initListener reads it, so it must run after initView or the lateinit access throws.
     */
    lateinit var itemBackgroundAdapter: ItemBackgroundAdapter
    private val lstBackground = mutableListOf<BackgroundModel>()


    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this).trackEvent("background", "open")
        EzAdControl.getInstance(this).showAds()
        // The bitmap is read once here, so later changes to bmtRemove do not reach the sticker.
        setImageDraw(viewModel.bmtRemove.value)
        itemBackgroundAdapter = ItemBackgroundAdapter(this, ArrayList())
        binding.rcvBackground.adapter = itemBackgroundAdapter
        // The first gradient style is the default preview, so dataStyleGradient must not be empty
        // or this index throws.
        updateImagePreview(Config.dataStyleGradient[0])
        initData()
    }

    private fun initData() {
        initTabLayout(viewModel.getStyles())

        // Each emitted list replaces the adapter's contents and redraws every item.
        viewModel.getBackgrounds().observe(this) {
            itemBackgroundAdapter.setList(it)
            itemBackgroundAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Makes the sticker view's own background transparent so only the preview views behind it
     * show, then adds the bitmap as a drawable sticker.
     */
    private fun setImageDraw(bitmap: Bitmap?) {
        binding.stickerView.apply {
            removeCurrentSticker()
            setBackgroundColor(resources.getColor(android.R.color.transparent))
            addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)), 1.0f)
        }

    }

    /**
     * "Custom" is always the first tab, followed by one tab per style in list order, so the style
     * at index i sits at tab index i + 1.
     */
    private fun initTabLayout(lstData: List<ResourceModel>) {
        // Clearing first means a repeat call rebuilds the tabs instead of appending a second set.
        binding.tabBackground.removeAllTabs()
        binding.tabBackground.addTab(binding.tabBackground.newTab().setText("Custom"))
        for (data in lstData) {
            binding.tabBackground.addTab(binding.tabBackground.newTab().setText(data.name))
        }
        // The TabLayout's first child holds one view per tab, and each of those gets 15 pixels of
        // margin left and right; requestLayout is needed for the changed params to take effect.
        for (i in 0 until binding.tabBackground.tabCount) {
            val vgTab = (binding.tabBackground.getChildAt(0) as ViewGroup).getChildAt(i)
            val lp = vgTab.layoutParams as MarginLayoutParams
            lp.setMargins(15, 0, 15, 0)
            vgTab.requestLayout()
        }
    }

    override fun initListener() {
        super.initListener()
        itemBackgroundAdapter.setItemSelectListener { item ->
            // Custom item: the background is picked from the gallery
            (if (item.frontGround == R.drawable.ic_custom_own_photo.toString()) {
                // The picker opens only when the callback reports a grant; a denial leaves the
                // previous selection and preview as they were.
                requestPermission(
                    {
                        if (it) {
                            val title = getString(R.string.select_picture)
                            selectPicturesGranted2(title, false) { listUri ->
                                itemBackgroundAdapter.setItemSelected(item)
                                itemBackgroundAdapter.notifyDataSetChanged()

                                if (listUri.isNotEmpty())
                                    Glide.with(this).load(listUri[0]).into(binding.imPreviewBack)

                            }
                        }
                    },
                    Config.STORAGE_PERMISSION)
                // Runs right after requestPermission returns, whatever the user answers.
                EzAdControl.getInstance(this).showAds()
            } else {
                itemBackgroundAdapter.setItemSelected(item)
                itemBackgroundAdapter.notifyDataSetChanged()
                updateImagePreview(backgroundModel = itemBackgroundAdapter.getItemSelected())
            })
        }
        binding.tabBackground.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                FirebaseAnalTool.getInstance(this@BackgroundActivity).trackEvent("background", "select tab")
                loadBackgroundData(tab)
            }

            override fun onTabUnselected(tab: Tab?) {
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
        binding.imBack.setOnClickListener(this)
        binding.imNext.setOnClickListener(this)
        binding.imSave.setOnClickListener(this)

    }


    /**
     * A null tab is ignored, and the "Custom" tab posts its text like any style tab.
     */
    private fun loadBackgroundData(tab: Tab?) {
        if (tab != null) {
            viewModel.styleSelectedLiveData.postValue(tab.text.toString())
        }
    }

    private fun updateDataRcv(data: List<BackgroundModel>) {
        lstBackground.clear()
        lstBackground.addAll(data)
        itemBackgroundAdapter.notifyDataSetChanged()
        binding.rcvBackground.scrollToPosition(0)
    }

    private fun updateImagePreview(backgroundModel: BackgroundModel?) {

        if (backgroundModel!!.frontGround.contains("/") || backgroundModel.background.contains("/")) {
            binding.imTransparent.visibility = View.GONE
            Glide.with(this).load(backgroundModel.frontGround).transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imPreviewFront)
            Glide.with(this).load(backgroundModel.background).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.imPreviewBack)
        } else {
            if (backgroundModel.frontGround == R.drawable.ic_custom_transparent.toString()) {
                binding.imTransparent.visibility = View.VISIBLE
                Glide.with(this).load(0).into(binding.imPreviewFront)
                Glide.with(this).load(0).into(binding.imPreviewBack)

            }
        }
    }

    override fun onBackPressed() {
        // The base back handling runs only when the dialog reports true.
        showDialogDiscard {
            if (it) super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_back -> {
                FirebaseAnalTool.getInstance(this).trackEvent("background", "back")
                showDialogDiscard {
                    if (it) finish()
                }
            }

            R.id.im_next -> {
                // The picture is captured without the sticker's frame and handles.
                binding.stickerView.setHandlingSticker(null)
                // A null uri means the capture failed, so an error toast is shown and the editor
                // is not opened.
                viewModel.createUriImageFromView(binding.lnDrawing) { uri ->
                    if (uri == null) {
                        toast(getString(R.string.app_error))
                    } else {
                        EditActivity.start(this, uri, true, Config.REQUEST_CODE_EDIT_IMAGE)
                    }
                }

            }

            R.id.im_save -> {
                FirebaseAnalTool.getInstance(this).trackEvent("background", "save")
                binding.stickerView.setHandlingSticker(null)
                // Save uses a bitmap capture rather than a uri and writes it to the gallery
                // afterwards.
                viewModel.createBitmapImageFromView(binding.lnDrawing) { bitmap ->
                    if (bitmap == null) {
                        toast(getString(R.string.app_error))
                    } else {
                        viewModel.saveBitmapToGallery(bitmap) {
                            // When saving returns null nothing happens, and the user gets no
                            // message.
                            if (it != null) {
                                val intent = Intent(this, SuccessActivity::class.java)
                                intent.data = it
                                // Uses the same request code as the editor, so onActivityResult
                                // handles both screens the same way.
                                startActivityForResult(intent, Config.REQUEST_CODE_EDIT_IMAGE)

                            }
                        }
                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both EditActivity and SuccessActivity are started with Config.REQUEST_CODE_EDIT_IMAGE.
        // An OK result from either clears back to MainActivity and closes this screen.
        if (requestCode == Config.REQUEST_CODE_EDIT_IMAGE && resultCode == Activity.RESULT_OK) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // If data is null the value passed is null rather than false.
            intent.putExtra("open creations", data?.getBooleanExtra("open creations", false))
            startActivity(intent)
            finish()
        }
    }

    override fun getViewBinding(): ActivityBackgroundBinding {
        // Inflated without a parent view.
        return ActivityBackgroundBinding.inflate(LayoutInflater.from(this))
    }


}
