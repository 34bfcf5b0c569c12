/*
 * Shows a bottom sheet listing the template's stickers as layers. The user can select, delete,
 * unlock and reorder them by dragging, and each change is passed on through the public callbacks
 * or the shared templateViewModel. initView creates the adapter, and initListener then wires its
 * callbacks and attaches an ItemTouchHelper. In that helper, onMove swaps list entries as the item
 * moves, and onSelectedChanged reports the end of a drag. oldPosition and newPosition are shared
 * between the drag-handle callback and the helper so a drag that ends where it started reports no
 * swap.
 */
package com.weldator.template.screen.bottom.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.weldator.template.adapter.TemplateAdapter
import com.weldator.template.databinding.LayoutBottomTemplateControlBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.Sticker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Collections

class BottomTemplateControl(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs) {
    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private var templateAdapter: TemplateAdapter? = null
    private val binding = LayoutBottomTemplateControlBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )
    var swapFinishListener: ((result: Unit) -> Unit)? = null
    var swapItemTemplate: ((oldPosition: Int, newPosition: Int) -> Unit)? = null
    var deleteItemListener: ((template: Sticker) -> Unit)? = null
    var oldPosition = 0
    var newPosition = 0
    var itemTouchHelper: ItemTouchHelper? = null

    /**
     * The order matters because initListener works through templateAdapter, which stays null until
     * initView creates it.
     */
    init {
        initView()
        initListener()
    }

    private fun initView() {
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        templateAdapter = TemplateAdapter(context, ArrayList<Sticker>())
        binding.rcvTemplate.adapter = templateAdapter
    }

    fun collapseView() {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Returns true only when the sheet was expanded, collapsing it as a side effect; in any other
     * state nothing changes and false is returned.
     */
    fun isLayoutControlExpand(): Boolean {
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseView()
            return true
        }
        return false
    }

    private fun initListener() {
        binding.cardAdd.setOnClickListener {
            collapseView()
            // Adding a layer is requested by publishing the AddLayer function id, after the sheet
            // is collapsed.
            templateViewModel.effectSelected.value = Config.FuncId.AddLayer.id
        }

        templateAdapter?.apply {
            itemClickListener = {
                templateViewModel.stickerSelected.postValue(it)
            }

            // Dragging starts only here, because long-press drag is disabled. Both positions are
            // reset to the start index, so a drag that moves nothing keeps them equal and fires no
            // swapFinishListener. Nothing happens while itemTouchHelper is null.
            dragClickListener = { holder, position ->
                itemTouchHelper?.let {
                    oldPosition = position
                    newPosition = position
                    it.startDrag(holder)
                }
            }

            // The row is removed and the whole list refreshed before deleteItemListener receives
            // the removed sticker.
            itemDeleteListener = { template, position ->
                templateAdapter?.apply {
                    remove(position)
                    notifyDataSetChanged()
                    deleteItemListener?.invoke(template)
                }
            }

            unlockListener = {
                // Unlock the tapped sticker and clear the selection
                it.let { selected ->
                    selected.isLocked = false
                    templateViewModel.apply {
                        replaceSticker(selected)
                        // After the sticker is unlocked and stored back, the selection is cleared.
                        stickerSelected.postValue(null)
                    }
                }
            }
        }

        dragItemAdapter()
    }

    /**
     * Removes the matching entry from the adapter list and refreshes it; a null sticker does
     * nothing.
     */
    fun deleteItemInList(sticker: Sticker?) {
        sticker?.apply {
            templateAdapter?.apply {
                templateAdapter?.list?.remove(sticker)
                templateAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun dragItemAdapter() {
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only vertical drag directions are given and no swipe directions, so onSwiped is
                // left empty.
                return makeFlag(
                    ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.DOWN or ItemTouchHelper.UP
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                templateAdapter?.let {
                    // The backing list is swapped first and then the move is announced. For
                    // example, swapping positions 2 and 3 is followed by notifyItemMoved(2, 3).
                    Collections.swap(
                        it.list, viewHolder.adapterPosition, target.adapterPosition
                    )
                    templateAdapter?.notifyItemMoved(
                        viewHolder.adapterPosition, target.adapterPosition
                    )
                    // swapItemTemplate is skipped when the two positions read equal at this point.
                    if (viewHolder.adapterPosition != target.adapterPosition)
                        swapItemTemplate?.invoke(
                            viewHolder.adapterPosition, target.adapterPosition
                        )
                }
                // Records the dragged holder's current position so onSelectedChanged can compare
                // it with the start position.
                newPosition = viewHolder.adapterPosition
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?, actionState: Int
            ) {
                super.onSelectedChanged(viewHolder, actionState)
                // When the drag is released and the state returns to idle, swapFinishListener
                // fires once only if the positions differ. For example, starting at 1 and ending
                // at 3 fires it, while dropping back at 1 does not.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (oldPosition != newPosition) {
                        swapFinishListener?.invoke(Unit)
                    }
                }
            }
        })

        itemTouchHelper?.attachToRecyclerView(binding.rcvTemplate)
    }

    /**
     * Replaces the adapter's contents with lstData; nothing happens while the adapter is null.
     */
    fun initListTemplate(lstData: List<Sticker>?) {
        templateAdapter?.apply {
            clear()
            addAll(lstData)
        }
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)

        // Matches by id. A null sticker, a null id, a null list or no match all give -1, so the
        // list is neither scrolled nor rebound.
        val position = templateAdapter?.list?.let { list ->
            list.indexOfFirst { sticker?.id?.let { id -> it.id == id } ?: false }
        } ?: -1

        if (position != -1) {
            binding.rcvTemplate.smoothScrollToPosition(position)
            // Rebinds the matched row so it redraws for the new selection.
            templateAdapter?.notifyItemChanged(position)
        }
    }
}
