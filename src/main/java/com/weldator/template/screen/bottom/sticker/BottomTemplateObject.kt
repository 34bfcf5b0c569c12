/*
 * Shows a bottom sheet panel of downloadable object stickers grouped into tabs, and adds the
 * picked one to the template through the shared template view model. Construction runs view setup,
 * then data loading, then listener wiring, since the data step fills the adapter built by the view
 * step. Tabs come from the object resource groups sorted by group name, and selecting a tab loads
 * that group's items into the list. Each pick becomes a new drawable sticker kept in a field,
 * which the close button later posts as the selected sticker. The panel shows itself when the
 * selected effect is the add-object id and hides on any other effect.
 */
package com.weldator.template.screen.bottom.sticker

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.syladex.editphoto.adapter.StickerAdapter
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.model.ResGroup
import com.weldator.baseproject.extensions.lifecycleOwner
import com.weldator.baseproject.utils.ViewUtils
import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateStickerBinding
import com.weldator.template.screen.TemplateActivity
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

class BottomTemplateObject @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet),
    TemplateActivity.TemplateViewModelAccessor by TemplateActivity.TemplateViewModelInjector(
        context
    ) {
    private val binding = LayoutBottomTemplateStickerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private lateinit var adapter: StickerAdapter
    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * The last sticker created from a pick. It stays null until an item is picked and is posted as
     * the selected sticker when the panel is closed.
     */
    private var sticker: Sticker? = null

    init {
        initViews()
        initData()
        initListener()
    }

    private fun initViews() {
        binding.tvTitle.text = context.resources.getString(R.string.txt_object)
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        adapter = StickerAdapter(
            context,
            isLocal = false,
            list = ArrayList()
        )
        binding.rcvSticker.adapter = adapter
        // Builds the sticker from the bitmap file at the item's path. The id keeps only the low 32
        // bits of the millisecond clock, so it can be negative.
        adapter.itemClickListener = { bean ->
            val stickerNew =
                DrawableSticker(context, BitmapDrawable(bean.resPath))
            stickerNew.id = System.currentTimeMillis().toInt()
            stickerNew.type = Sticker.TYPE.OBJECT
            templateViewModel.replaceStickerCenterListener(stickerNew)
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            this.sticker = stickerNew
        }
    }

    private fun initData() {
        val sourceResDownload =
            DataSourceDownload.getDataTemplateResource(context, DataSourceDownload.GS_TEMPLATE_OBJECT)
        initTabLayout(sourceResDownload.sortedBy { e -> e.groupName })
    }

    private fun initTabLayout(lstData: List<ResGroup>) {
        // Clearing first keeps repeated calls, such as each reopening of the panel, from stacking
        // duplicate tabs.
        binding.tabBackground.removeAllTabs()
        // Returning here avoids indexing lstData[0] on an empty list. The list then shows no
        // items.
        if (lstData.isEmpty()) return
        for (group in lstData) {
            binding.tabBackground.addTab(
                binding.tabBackground.newTab().setText(group.groupName)
            )
        }
        // Add horizontal spacing around each tab view
        for (i in 0 until binding.tabBackground.tabCount) {
            // Child 0 of the tab layout is cast to the container of the tab views, so child i is
            // the view of tab i. The margins are in pixels.
            val tabLinear: View = (binding.tabBackground.getChildAt(0) as ViewGroup).getChildAt(i)
            val p = tabLinear.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(15, 0, 15, 0)
            tabLinear.requestLayout()
        }
        // Shows the first group, which after sorting is the one whose name comes first in sort
        // order.
        adapter.setList(lstData[0].beans)
        adapter.notifyDataSetChanged()
    }

    private fun initListener() {
        context.lifecycleOwner()?.let { ownerLifeCycle ->
            templateViewModel.effectSelected.observe(ownerLifeCycle) {
                // Re-running view and data setup before showing gives a new adapter and freshly
                // loaded tabs on each opening.
                if (it == Config.FuncId.AddObject.id) {
                    initViews()
                    initData()
                    showView()
                } else {
                    hideView()
                }
            }
        }
        binding.ivClose.setOnClickListener {
            // Posts the last picked sticker, or null if nothing has been picked since
            // construction.
            templateViewModel.stickerSelected.postValue(sticker)
            hideView()
        }
        binding.tabBackground.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // Finds the group again by matching its name to the tab text rather than by tab
                // position. With duplicate names, the first match wins.
                DataSourceDownload.getDataTemplateResource(context, DataSourceDownload.GS_TEMPLATE_OBJECT)
                    .firstOrNull { it.groupName == tab.text }?.let {
                        loadSticker(it)
                    }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun loadSticker(resGroup: ResGroup) {
        adapter.setList(resGroup.beans)
        adapter.notifyDataSetChanged()
    }

    fun showView() = ViewUtils.showView(false, this, 200L)
    fun hideView() = ViewUtils.hideView(false, this, 200L)
}
