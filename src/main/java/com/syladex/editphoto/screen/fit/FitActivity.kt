/*
 * Places the edited bitmap inside a frame whose aspect ratio comes from a chosen crop entry, over
 * a background that is either a blurred copy of the input or a color drawable. The blurred copy
 * arrives later through a view model callback, while the two adapters drive frame size and
 * background through the selection callbacks. Each selection marks the screen as changed and
 * enables reset. Confirming renders the frame view to a bitmap and pushes it with the input as an
 * undo entry before closing.
 */
package com.syladex.editphoto.screen.fit

import android.graphics.Bitmap
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemColorAdapter
import com.syladex.editphoto.adapter.ItemCropAdapter
import com.syladex.editphoto.databinding.ActivityFitBinding
import com.syladex.editphoto.model.ItemCrop
import com.syladex.editphoto.model.StackEdit
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import java.text.MessageFormat

class FitActivity : BaseEditActivity<ActivityFitBinding>(), View.OnClickListener {

    private lateinit var itemCropAdapter: ItemCropAdapter
    /**
     * Read on first use from the view model under the Fit edit id, and may be null.
     */
    private val bmtInput by lazy {
        viewModel.getBitmapEdit(Config.EditId.Fit.value)
    }
    private var bmtBlur: Bitmap? = null
    private lateinit var itemColorAdapter: ItemColorAdapter
    private val blurConfig = MessageFormat.format("@blur lerp {0}", "0.5")
    /**
     * Set by either selection and never cleared, not even by reset, so once true every close or
     * back press asks for discard confirmation.
     */
    private var onChanged = false

    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this).trackEvent("fit", "open")
        binding.toolbar.tvTitle.text = resources.getText(R.string.fit)
        if (bmtInput == null) {
            toast(getString(R.string.app_error))
            finish()
        }
        // The default background fit_color_00 resolves to bmtBlur, so it is first shown here, once
        // the blurred bitmap exists.
        viewModel.setEffectBitmap(blurConfig, bmtInput) { blurred ->
            bmtBlur = blurred
            setImageBackground(R.drawable.fit_color_00)
        }
        Glide.with(this).load(viewModel.bmtEdit.value)
            .into(binding.imFit)
        // The first crop entry is not offered on this screen
        val dataCrop = Config.dataCrop(this).apply {
            removeAt(0)
        }
        itemCropAdapter = ItemCropAdapter(this, dataCrop)
        binding.rcvCrop.adapter = itemCropAdapter
        // A null crop gives a square frame as wide as the screen.
        setRatio(null)

        itemColorAdapter = ItemColorAdapter(this, Config.dataColor())
        binding.rcvColor.adapter = itemColorAdapter
        // Reset stays disabled until the first crop or color selection.
        setStageReset(false)
    }

    override fun initListener() {
        super.initListener()
        itemCropAdapter.itemSelectListener = {
            FirebaseAnalTool.getInstance(this).trackEvent("fit", "select_crop_${it.title}")
            setStageReset(true)
            setRatio(it)
            onChanged = true
        }
        itemColorAdapter.itemClickListener = {
            onChanged = true
            FirebaseAnalTool.getInstance(this).trackEvent("fit", "select_color_${it}")
            setStageReset(true)
            setImageBackground(it)
        }
        binding.imClose.setOnClickListener(this)
        binding.imCheck.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
    }

    /**
     * fit_color_00 loads the blurred input instead of its drawable, and any other id loads as a
     * resource; before the blur callback bmtBlur is null.
     */
    private fun setImageBackground(res: Int?) {
        Glide.with(this).load(
            if (res == R.drawable.fit_color_00) bmtBlur else res
        ).transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(binding.imColor)
    }

    private fun setRatio(itemCrop: ItemCrop?) {
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        var params = LinearLayout.LayoutParams(size.x, size.x)
        itemCrop?.run {
            val wh = calculateWidthAndHeight(itemCrop, size)
            params = LinearLayout.LayoutParams(wh[0], wh[1])
        }
        binding.frmImage.layoutParams = params
        binding.frmImage.invalidate()

    }

    /**
     * Fits the crop ratio inside the screen width and the measured ctrRatio height. With width
     * 1080 and height 1200, a 9:16 crop gives wh 0.5625 and tw 675, which is under 1080, so the
     * result is 675x1200. A 16:9 crop gives th 607, which is within 1200, so the result is
     * 1080x607. Before layout, ctrRatio height is 0.
     */
    private fun calculateWidthAndHeight(itemCrop: ItemCrop, size: Point): IntArray {
        val h = binding.ctrRatio.height
        val wh: Float = (itemCrop.width).toFloat() / itemCrop.height
        return if (itemCrop.height > itemCrop.width) {
            val tw = (h * wh).toInt()
            if (tw < size.x) intArrayOf(tw, h) else intArrayOf(size.x, (size.x / wh).toInt())
        } else {
            val th = (size.x / wh).toInt()
            if (th > h) intArrayOf((h * wh).toInt(), h) else intArrayOf(size.x, th)
        }
    }

    private fun setStageReset(isEnable: Boolean) {
        binding.tvReset.apply {
            isEnabled = isEnable
            // A disabled reset is shown half transparent.
            alpha = if (isEnable) 1f else 0.5f
        }
    }

    /**
     * Selects the first entry of each list, restores the square frame and the blurred background,
     * and disables reset again.
     */
    private fun resetAll() {
        itemCropAdapter.itemSelected = itemCropAdapter.list[0]
        itemCropAdapter.notifyDataSetChanged()
        binding.rcvCrop.smoothScrollToPosition(0)

        itemColorAdapter.resSelected = itemColorAdapter.list[0]
        itemColorAdapter.notifyDataSetChanged()
        binding.rcvColor.smoothScrollToPosition(0)

        setRatio(null)
        setImageBackground(R.drawable.fit_color_00)
        setStageReset(false)
    }

    /**
     * With unsaved changes, back only proceeds after the discard dialog is confirmed.
     */
    override fun onBackPressed() {
        if (onChanged) showDialogDiscard {
            if (it) {
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_close -> {
                FirebaseAnalTool.getInstance(this).trackEvent("fit", "close")
                if (onChanged) {
                    showDialogDiscard {
                        if (it) finish()
                    }
                } else finish()
            }
            R.id.im_check -> {
                FirebaseAnalTool.getInstance(this).trackEvent("fit", "done")
                // The frame is rendered as laid out, so the chosen ratio and background become
                // part of the result. The entry keeps the input bitmap for undo.
                viewModel.getBitmapFromView(binding.frmImage) {
                    viewModel.pushDataUndo(
                        StackEdit(
                            Config.EditId.Fit.value,
                            bmtInput,
                            it
                        )
                    )
                    finish()
                }
            }
            R.id.tv_reset -> {
                FirebaseAnalTool.getInstance(this).trackEvent("fit", "reset all")
                resetAll()
            }
        }

    }

    override fun getViewBinding() = ActivityFitBinding.inflate(LayoutInflater.from(this))
}
