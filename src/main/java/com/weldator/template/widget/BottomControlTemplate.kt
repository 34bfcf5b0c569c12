/*
 * Shows a horizontal strip of titled items with optional icons in a RecyclerView and tints the
 * selected item. On construction it inflates its layout, reads a default color, a selected color
 * and a mode from XML attributes, then builds an adapter over a shared mutable list. setupListData
 * refills that list, picks a layout manager for the mode and can preselect an index. A tap passes
 * a 300 ms double-tap guard, marks the item selected and forwards it to the outer
 * itemClickListener. The inner adapter and view holders read the outer view's colors and selection
 * state directly.
 */
package com.weldator.template.widget

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weldator.template.R
import com.weldator.template.databinding.ItemBottomControlBinding
import com.weldator.template.databinding.LayoutBottomControlBinding

class BottomControlTemplate : LinearLayout {
    private lateinit var binding: LayoutBottomControlBinding
    /**
     * Stored so that initView, which runs inside the constructor, can read the attributes.
     */
    private var attrs: AttributeSet? = null
    /**
     * While this is null, taps neither change the selection nor reach any callback, because the
     * adapter's handler only acts inside a let on it.
     */
    var itemClickListener: ((item: Item) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initView()
    }

    private fun initView() {
        binding = LayoutBottomControlBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_bottom_control, this, true)
        )

        // Get attribute
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.bottom_control)
            // Without XML attributes these colors stay 0, which Android treats as fully
            // transparent, and the mode stays 0.
            colorDefault = typedArray.getColor(
                R.styleable.bottom_control_color_default,
                context.resources.getColor(R.color.white)
            )
            colorSelected = typedArray.getColor(
                R.styleable.bottom_control_color_selected,
                context.resources.getColor(R.color.color_FBB418)
            )
            // Mode 1 gives a grid with one column per item, so all items share a single row. Any
            // other value gives a horizontal list, and mode 0 also fixes each item's width.
            modeScroll = typedArray.getInt(R.styleable.bottom_control_mode, 0)
            typedArray.recycle()
        }

        initAdapter()
    }

    /**
     * The list is cleared and refilled in place because the adapter holds this same list instance.
     * The default firstSelect of -1 leaves the adapter's current selection as it is.
     */
    fun setupListData(datas: List<Item>, firstSelect: Int = -1) {
        lstItem.clear()
        lstItem.addAll(datas)

        binding.rcvItem.apply {
            // The layout manager is rebuilt here because the list is always empty during
            // initAdapter, so the grid is never chosen there. For example, mode 1 with 4 items
            // gives a GridLayoutManager with 4 spans.
            layoutManager =
                if (modeScroll == 1 && lstItem.isNotEmpty()) GridLayoutManager(
                    context,
                    lstItem.size
                ) else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        itemAdapter.apply {
            mode = modeScroll
        }

        // Any value other than -1 that falls outside the list clears the selection through
        // setItemSelect.
        if (firstSelect != -1) {
            setItemSelect(firstSelect)
        }
    }

    private lateinit var lstItem: MutableList<Item>
    private lateinit var itemAdapter: ItemAdapter
    private var lastClickTime = 0L
    private var modeScroll = 0
    private var colorDefault = 0
    private var colorSelected = 0

    private fun initAdapter() {
        binding.rcvItem.apply {
            // The adapter receives this exact list, so later edits to lstItem are what it
            // displays.
            lstItem = mutableListOf()

            itemAdapter =
                ItemAdapter(lstItem).apply {
                    itemClickListener = { item ->
                        if (!aVoidDoubleClick()) {
                            this@BottomControlTemplate.itemClickListener?.let {
                                itemSelected = item
                                notifyDataSetChanged()

                                it.invoke(item)
                            }
                        }
                    }
                }

            layoutManager =
                if (modeScroll == 1 && lstItem.isNotEmpty()) GridLayoutManager(
                    context,
                    lstItem.size
                ) else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            itemAdapter.apply {
                mode = modeScroll
            }

            adapter = itemAdapter
        }
    }

    private fun aVoidDoubleClick(): Boolean {
        // For example, taps at 1000 ms and 1200 ms: the second is ignored. Only accepted taps
        // update lastClickTime, so a third tap at 1350 ms is accepted, since 1350 − 1000 = 350.
        if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    fun setItemSelect(index: Int) {
        // An out-of-range index clears the selection, so every item is drawn in the default color.
        if (index in lstItem.indices)
            itemAdapter.itemSelected = lstItem[index]
        else itemAdapter.itemSelected = null

        itemAdapter.notifyDataSetChanged()
    }

    inner class ItemAdapter(
        var datas: MutableList<Item>,
        var mode: Int = 0,
        var itemSelected: Item? = null
    ) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
        var itemClickListener: ((item: Item) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_control, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindData(datas[position])
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private var binding = ItemBottomControlBinding.bind(view)

            fun bindData(item: Item) {
                // Only mode 0 sets a fixed width. In other modes the width from the item layout is
                // kept.
                if (mode == 0) itemView.layoutParams.width = context.resources.getDimensionPixelOffset(R.dimen._60sdp)

                if (!TextUtils.isEmpty(item.title)) {
                    binding.tvTitle.text = item.title
                } else {
                    binding.tvTitle.text = ""
                }

                // The match uses data-class equality, so two items with identical fields are both
                // highlighted.
                itemSelected?.let {
                    binding.tvTitle.setTextColor(if (item == it) colorSelected else colorDefault)
                    binding.imIcon.setColorFilter(if (item == it) colorSelected else colorDefault)
                } ?: kotlin.run {
                    binding.tvTitle.setTextColor(colorDefault)
                    binding.imIcon.setColorFilter(colorDefault)
                }

                // Removing the filter after tinting keeps the tinted title but shows the icon in
                // its own colors.
                if (!item.hasChangeIconColor) {
                    binding.imIcon.colorFilter = null
                }

                // A null icon hides the image, but Glide is still asked to load it.
                binding.imIcon.visibility = if (item.icon == null) GONE else VISIBLE
                Glide.with(binding.imIcon).load(item.icon)
                    .into(binding.imIcon)

                binding.imPro.visibility = if (item.isPro) VISIBLE else INVISIBLE

                // The listener is set again on every bind so that it captures the item now shown
                // in this holder.
                itemView.setOnClickListener {
                    itemClickListener?.invoke(item)
                }
            }
        }
    }

    data class Item(
        var id: Int,
        var title: String,
        var icon: Int? = null,
        var isPro: Boolean = false,
        var hasChangeIconColor: Boolean = true
    )
}
