/*
 * Lets the user apply a filter or overlay effect to the bitmap being edited, previewed on a GL
 * surface, with the mode picked by the id passed through the intent. initView sets the title and
 * loads the effect list, from downloaded assets if present and otherwise from the built-in config.
 * It then asks the view model for preview bitmaps and hands the groups to an adapter whose
 * selection applies the effect config and the current intensity. The seek bar maps 0..100 to an
 * intensity of 0..1, and onChanged decides whether leaving asks to discard. Confirming reads back
 * the rendered bitmap, pushes an undo entry and publishes it as the new edit bitmap before
 * finishing.
 */
package com.syladex.editphoto.screen.filterOverlay

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.FilterGroupAdapter
import com.syladex.editphoto.databinding.ActivityFilterOverlayBinding
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.model.ResGroup
import com.syladex.editphoto.model.StackEdit
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.syladex.editphoto.widget.DegreeSeekBar
import com.weldator.baseproject.extensions.getSizeFitParent
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import org.wysaid.view.ImageGLSurfaceView

class FilterOverlayActivity : BaseEditActivity<ActivityFilterOverlayBinding>(), View.OnClickListener {

    /**
     * getIntExtra yields 0 when the extra is absent. Any id other than Filter leaves the default
     * title and takes the overlay branch when the list is chosen.
     */
    private val idFunction: Int? by lazy { intent?.getIntExtra(DATA_INTENT_FILTER, 0) }

    /**
     * The same bitmap feeds the preview, the surface sizing and the before image of the undo
     * entry.
     */
    private val bmtInput by lazy { viewModel.getBitmapEdit(idFunction) }

    private var filterGroupAdapter: FilterGroupAdapter? = null
    private var onChanged = false
    private var effect: String? = null
    /**
     * Kept across selections, so a newly picked filter takes the bar's current value instead of
     * resetting.
     */
    private var intensity = 0.8f


    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this).trackEvent("filter/overlay", "open")
        resizeImageParent()
        when (idFunction) {
            Config.EditId.Filter.value -> {
                binding.toolbar.tvTitle.text =
                    resources.getText(R.string.filter)
            }
            Config.EditId.Overlay.value -> {
                binding.toolbar.tvTitle.text =
                    resources.getText(R.string.overlay)
            }
        }
        try {
            // The bitmap is only set once the surface reports creation. Any exception here is
            // swallowed, which leaves the preview empty.
            binding.imGLSurfaceView.setSurfaceCreatedCallback {
                binding.imGLSurfaceView.setImageBitmap(bmtInput)
            }
            binding.imGLSurfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT)
        } catch (_: Exception) {
        }
        binding.degreeSeekBar.setDegreeRange(0, 100)
        // This must match the initial intensity of 0.8f, so the bar shows the intensity that a
        // first-selected filter gets.
        binding.degreeSeekBar.currentDegrees = 80
        binding.degreeSeekBar.invalidate()
        intent?.let {
            val resGroups: MutableList<ResGroup> =
                if (idFunction == Config.EditId.Filter.value) {
                    if (DataSourceDownload.isDownloaded(this, DataSourceDownload.GS_ASSET_FILTER)) {
                        DataSourceDownload.getDataFilter(this)
                    } else {
                        Config.dataFilter(this)
                    }
                } else {
                    if (DataSourceDownload.isDownloaded(this, DataSourceDownload.GS_ASSET_OVERLAY)) {
                        DataSourceDownload.getDataOverlay(this)
                    } else {
                        Config.dataOverlay(this)
                    }
                }
            viewModel.loadListDataFilterOverlay(resGroups) {
                // With an empty list no adapter is attached, so nothing can be selected.
                if (it.isNotEmpty()) {
                    // preview bitmaps arrive in the same order as the beans of all groups
                    var index = 0
                    // Needs at least one preview per bean across all groups, since indexing runs
                    // straight through the list.
                    resGroups.forEach { group ->
                        group.beans.forEach { item ->
                            item.bmtFilter = it[index]
                            index++
                        }
                    }
                    filterGroupAdapter = FilterGroupAdapter(this, resGroups)
                    // The bar only becomes visible after the first pick. Intensity is applied
                    // right after the config, so the new filter matches the bar.
                    filterGroupAdapter?.itemFilterSelected = {
                        FirebaseAnalTool.getInstance(this).trackEvent("filter/overlay", "select_${it.resName}")
                        effect = it.config
                        onChanged = true
                        binding.degreeSeekBar.visibility = View.VISIBLE
                        binding.imGLSurfaceView.setFilterWithConfig(effect)
                        binding.imGLSurfaceView.setFilterIntensity(intensity)
                    }
                    binding.rcvFilter.adapter = filterGroupAdapter
                }
            }
        }
    }

    private fun resizeImageParent() {
        // Posting waits for layout, because width and height read 0 before the parent is measured.
        // Sizing is skipped below API 21 or when there is no bitmap.
        binding.imageParent.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bmtInput?.let {
                    val size = it.getSizeFitParent(
                        binding.imageParent.width,
                        binding.imageParent.height
                    )
                    binding.imGLSurfaceView.layoutParams.width = size.width
                    binding.imGLSurfaceView.layoutParams.height = size.height
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.imGLSurfaceView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.imGLSurfaceView.release()
        binding.imGLSurfaceView.onPause()
    }

    override fun initListener() {
        super.initListener()
        binding.imClose.setOnClickListener(this)
        binding.imCheck.setOnClickListener(this)
        binding.degreeSeekBar.setScrollingListener(object :
            DegreeSeekBar.ScrollingListener {
            override fun onScrollStart() {

            }

            override fun onScroll(currentDegrees: Int) {
                onChanged = true
                // For example, 45 degrees gives an intensity of 0.45f.
                intensity = currentDegrees / 100f
                binding.imGLSurfaceView.setFilterIntensity(intensity)
            }

            override fun onScrollEnd() {

            }
        })
    }

    override fun onBackPressed() {
        // A true answer from the dialog is the only way to leave once anything has changed. Moving
        // the bar sets onChanged even when no effect is chosen.
        if (onChanged) {
            showDialogDiscard {
                if (it) {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun getViewBinding(): ActivityFilterOverlayBinding = ActivityFilterOverlayBinding.inflate(
        LayoutInflater.from(this))

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_close -> {
                FirebaseAnalTool.getInstance(this).trackEvent("filter/overlay", "close")
                if (onChanged) {
                    showDialogDiscard {
                        if (it) {
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            }
            R.id.im_check -> {
                FirebaseAnalTool.getInstance(this).trackEvent("filter/overlay", "done")
                // With no effect picked the screen just finishes and records nothing, even if the
                // bar was moved.
                if (!effect.isNullOrEmpty()) {
                    try {
                        viewModel.getResultBitmapEffect(binding.imGLSurfaceView) {
                            // A null readback only shows an error, but the screen finishes in both
                            // cases.
                            if (it == null) {
                                toast(getString(R.string.app_error))
                            } else {
                                // The undo entry stores the id, the input bitmap, the result and
                                // the effect config string.
                                viewModel.pushDataUndo(StackEdit(idFunction, bmtInput, it, effect))
                                viewModel.bmtEdit.value = it
                            }
                            finish()
                        }
                    } catch (_: Exception) {
                        toast(getString(R.string.app_error))
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    companion object {
        private const val DATA_INTENT_FILTER = "data intent filter"

        fun start(activity: Activity, idFunc: Int) {
            val intent = Intent(activity, FilterOverlayActivity::class.java)
            intent.putExtra(DATA_INTENT_FILTER, idFunc)
            // A negative request code means onActivityResult is never called, so no result comes
            // back through the activity.
            activity.startActivityForResult(intent, -1, null)
        }
    }
}
