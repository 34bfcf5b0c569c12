/*
 * Shows a bottom-sheet sticker picker that opens and closes as the shared template view model's
 * selected effect changes. Sticker groups from DataSourceDownload become tabs, sorted by group
 * name, and selecting a tab loads that group's stickers into the adapter. Tapping a sticker builds
 * a DrawableSticker, hands it to the view model to place, and remembers it. Closing the panel
 * posts that remembered sticker as the selected one and hides the panel.
 */
package com.weldator.template.screen.bottom.sticker

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.syladex.editphoto.adapter.StickerAdapter
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.model.ResGroup
import com.weldator.baseproject.extensions.lifecycleOwner
import com.weldator.baseproject.utils.ViewUtils
import com.weldator.template.databinding.LayoutBottomTemplateStickerBinding
import com.weldator.template.screen.TemplateActivity
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

class BottomTemplateSticker(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet),
	TemplateActivity.TemplateViewModelAccessor by TemplateActivity.TemplateViewModelInjector(context) {
	private val binding: LayoutBottomTemplateStickerBinding =
		LayoutBottomTemplateStickerBinding.inflate(LayoutInflater.from(context), this, true)
	private lateinit var adapter: StickerAdapter
	private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>
	/**
	 * Holds the last sticker added from this panel and is not cleared on reopening. If the panel
	 * is closed before any pick, the close button posts null.
	 */
	private var sticker: Sticker? = null

	/**
	 * The order matters. initViews creates the adapter that initData fills. The tab listener in
	 * initListener is attached only after the first tabs exist, so initTabLayout has to load the
	 * first group itself.
	 */
	init {
		initViews()
		initData()
		initListener()
	}

	private fun initViews() {
		sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
		adapter = StickerAdapter(context, false, arrayListOf())
		binding.rcvSticker.adapter = adapter
		adapter.itemClickListener = {
			val sticker = DrawableSticker(context, BitmapDrawable(it.resPath))
			sticker.id = System.currentTimeMillis().toInt()
			sticker.type = Sticker.TYPE.STICKER
			templateViewModel.replaceStickerCenterListener(sticker)
			sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
			this.sticker = sticker
		}
	}

	private fun initData() {
		initTabLayout(DataSourceDownload.getDataTemplateSticker(context).sortedBy { it.groupName })
	}

	private fun initTabLayout(lstData: List<ResGroup>) {
		binding.tabBackground.removeAllTabs()
		// With no groups the tabs are cleared, but the adapter keeps whatever list it already had.
		if (lstData.isEmpty()) return
		for (group in lstData) {
			binding.tabBackground.addTab(binding.tabBackground.newTab().setText(group.groupName))
		}
		val tabSize = binding.tabBackground.tabCount
		if (tabSize > 0) {
			for (i in 0 until tabSize) {
				// The TabLayout's first child is its tab strip, and child i of that strip is the
				// view for tab i, which gets 15-pixel left and right margins.
				val tab = (binding.tabBackground.getChildAt(0) as ViewGroup).getChildAt(i)
				val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.setMargins(15, 0, 15, 0)
				tab.requestLayout()
			}
		}
		// Loaded directly because no tab listener exists yet during the first init call.
		adapter.list = lstData[0].beans
		adapter.notifyDataSetChanged()
	}

	private fun initListener() {
		context.lifecycleOwner()?.let {
			templateViewModel.effectSelected.observe(it) { effectSelected ->
				if (effectSelected == null || effectSelected != Config.FuncId.AddSticker.id) {
					hideView()
				} else {
					initViews()
					initData()
					showView()
				}
			}
		}

		binding.ivClose.setOnClickListener {
			templateViewModel.stickerSelected.postValue(sticker)
			hideView()
		}
		binding.tabBackground.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				// Groups are read again and matched by tab text. With duplicate names the first
				// group wins, and no match leaves the current list in place.
				tab ?: return
				loadSticker(
					DataSourceDownload.getDataTemplateSticker(context).firstOrNull {
						it.groupName == tab.text
					} ?: return
				)
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {}

			override fun onTabReselected(tab: TabLayout.Tab?) {}
		})
	}

	private fun loadSticker(resGroup: ResGroup) {
		adapter.list = resGroup.beans
		adapter.notifyDataSetChanged()
	}

	fun showView() {
		ViewUtils.showView(false, this, 200L)
	}

	fun hideView() {
		ViewUtils.hideView(false, this, 200L)
	}
}
