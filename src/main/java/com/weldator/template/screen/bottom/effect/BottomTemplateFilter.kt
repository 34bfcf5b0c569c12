/*
 * Bottom panel that applies an image filter to the selected image sticker and sets the filter's
 * strength with a seek bar. The list starts with an unfiltered entry, followed by every filter
 * from FilterPack. Preview thumbnails are rebuilt from the sticker's cropped bitmap, or its
 * original one, in two cases: when a different non-square image sticker is selected, and whenever
 * the view model emits updateAdapterFilter. Choosing a filter or dragging the seek bar runs
 * selectFilter, which records the filter on the sticker, renders the filtered bitmap, reapplies
 * any adjustment and then replaces the sticker through the view model.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.weldator.template.R
import com.weldator.template.adapter.FilterAdapter
import com.weldator.template.databinding.LayoutBottomTemplateFilterBinding
import com.weldator.template.model.FilterModel
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.utils.filter.FilterPack
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateFilter : BaseBottomTemplate, View.OnClickListener {
    lateinit var filterAdapter: FilterAdapter
    /**
     * Last image sticker the panel was synced to; thumbnails are rebuilt only when a sticker with
     * a different id is selected.
     */
    private var stickerFocus: Sticker? = null
    private val binding: LayoutBottomTemplateFilterBinding
    /**
     * Index 0 is the unfiltered entry with no filter set; the fallback and remove paths depend on
     * that position.
     */
    private val lstData = java.util.ArrayList<FilterModel>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            LayoutBottomTemplateFilterBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_bottom_template_filter, this
                )
            )
        initView()
        initListener()
    }

    private fun initView() {

        // Added before the pack so that position 0 means no filter.
        lstData.add(FilterModel().apply {
            filterName = context.getString(R.string.original)
        })
        val list = FilterPack.getFilterPack(context)
        list.forEach {
            lstData.add(FilterModel().apply {
                filterName = it.name
                filter = it
            })
        }

        // The adapter shares lstData, so the thumbnail images written by index below show up after
        // a notifyItemChanged.
        filterAdapter = FilterAdapter(context, lstData)

        binding.rcvFilter.adapter = filterAdapter
    }


    private fun initListener() {
        binding.ivClose.setOnClickListener(this::onClick)
        binding.ivRemoveEffect.setOnClickListener(this::onClick)

        // Rebuilds thumbnails for the selected sticker each time updateAdapterFilter emits, even
        // if the sticker has not changed; square stickers and non-image stickers get none.
        templateViewModel.updateAdapterFilter.observe(activity) {
            if (templateViewModel.stickerSelected.value is DrawableSticker) {
                val drawableSelect: DrawableSticker? =
                    templateViewModel.stickerSelected.value as? DrawableSticker

                if (drawableSelect != null && drawableSelect.type != Sticker.TYPE.SQUARE) {
                    // Regenerate the filter preview thumbnails for the selected image
                    templateViewModel.loadListDataFilter(
                        context,
                        lstData,
                        drawableSelect.bitmapCrop ?: drawableSelect.bitmapOriginal
                    ) { image, index ->
                        if (index != -1) {
                            // The thumbnail is skipped when the index is -1; otherwise it is
                            // stored and only that row is redrawn.
                            lstData[index].image = image
                            filterAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        filterAdapter.filterSelectListener = {
            selectFilter()
        }

        binding.sbFilter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvFilterValue.text = "$progress%"
                // The label always follows the progress, but rendering happens only while
                // allowUpdateInView is true. This listener sets it only between touch start and
                // stop, so setting progress from code in stickerSelected updates the label without
                // re-rendering.
                if (!allowUpdateInView) return
                selectFilter()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = false
                // One undo entry is pushed per drag, when the finger lifts, rather than one per
                // progress step.
                templateViewModel.pushDataUndo()
            }

        })


    }

    /**
     * The callbacks are nested so that the adjustment runs after the new filtered bitmap is set,
     * and the sticker is replaced only once the last bitmap is in place.
     */
    private fun selectFilter() {
        if (stickerSelect is DrawableSticker) {
            val drawableSelect: DrawableSticker? = stickerSelect as? DrawableSticker
            drawableSelect?.let { drawable ->
                drawableSelect.filterDegrees = binding.sbFilter.progress
                drawableSelect.filterName = filterAdapter.filterSelected.filterName
                templateViewModel.setFilterImage(filterAdapter.filterSelected, drawableSelect) {
                    drawable.bitmapFilter = it
                    if (drawable.hasAdjustment()) {
                        templateViewModel.setAdjustment(drawable) {
                            drawable.bitmapAdjust = it
                            templateViewModel.replaceSticker(drawable)
                        }
                    } else {
                        templateViewModel.replaceSticker(drawable)
                    }
                }
            }
        }
    }

    /**
     * Syncs the list and seek bar to the new selection; a null or non-image sticker only reaches
     * the base handler.
     */
    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        val drawableSelect: DrawableSticker? = sticker as? DrawableSticker
        drawableSelect?.let { drawable ->
            if (stickerFocus == null || stickerFocus!!.id != drawableSelect.id) {
                if (drawableSelect.type != Sticker.TYPE.SQUARE) {
                    templateViewModel.loadListDataFilter(
                        context,
                        lstData,
                        drawableSelect.bitmapCrop ?: drawableSelect.bitmapOriginal
                    ) { image, index ->
                        if (index != -1) {
                            lstData[index].image = image
                            filterAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            stickerFocus = drawable

            var data =
                lstData.firstOrNull { drawableSelect.filterName == it.filterName }
            // Any filter name that is not in the list falls back to index 0, the unfiltered entry.
            if (data == null) data = lstData[0]

            filterAdapter.filterSelected = data


            val index = lstData.indexOf(filterAdapter.filterSelected)
            binding.rcvFilter.scrollToPosition(index)

            // Restores the stored strength; no render runs here because no drag is in progress.
            binding.sbFilter.progress = drawable.filterDegrees

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                templateViewModel.effectSelected.postValue(-1)
            }

            R.id.iv_remove_effect -> {
                val drawableSelect: DrawableSticker? =
                    stickerSelect as? DrawableSticker
                if (drawableSelect != null) {
                    // Clears the filter bitmap, selects and records the unfiltered entry, then
                    // reapplies any adjustment before the sticker is replaced.
                    drawableSelect.setBitmapFilter(null)
                    filterAdapter.filterSelected = lstData[0]
                    filterAdapter.notifyDataSetChanged()
                    drawableSelect.filterName = lstData[0].filterName
                    if (drawableSelect.hasAdjustment()) {
                        templateViewModel.setAdjustment(drawableSelect) {
                            drawableSelect.bitmapAdjust = it
                            templateViewModel.replaceSticker(drawableSelect)
                        }
                    } else {
                        templateViewModel.replaceSticker(drawableSelect)
                    }
                }
                // The panel closes even when no image sticker is selected.
                templateViewModel.effectSelected.postValue(-1)

            }
            else -> super.onClick(v)
        }
    }
}
