/*
 * A custom bar that shows tappable items (title, optional icon, optional pro badge) in a
 * RecyclerView and highlights one selected item. Construction reads styled colors and a scroll
 * mode, then builds an adapter backed by a list that this view owns. setupListData refills that
 * same list in place and rebuilds the layout manager. A tap goes from a view holder to the
 * adapter's listener, then through a 300 ms debounce, and then marks the item selected, redraws
 * every row and forwards it to the outer itemClickListener. setItemSelect moves the highlight
 * without calling any listener.
 */
package com.syladex.remove.background.widget

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syladex.remove.background.R
import com.syladex.remove.background.databinding.ItemBottomControlBinding
import com.syladex.remove.background.databinding.LayoutBottomControlBinding

class BottomControl(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private var attrs: AttributeSet? = null
    private lateinit var binding: LayoutBottomControlBinding
    private var colorDefault = 0
    private var colorSelected = 0
    /**
     * Value 1 selects a grid with one span per item, so all items share one row; any other value
     * gives a horizontal scrolling list, and value 0 also makes the adapter give each row a fixed
     * width.
     */
    private var modeScroll = 0

    private lateinit var itemAdapter: ItemAdapter

    /**
     * The adapter holds this exact list instance as datas, so the list must be changed in place
     * and never reassigned.
     */
    private lateinit var lstItem: MutableList<Item>

    init {
        this.attrs = attrs
        initView()
    }

    var itemClickListener: ((Item) -> Unit)? = null
    private var lastClickTime: Long = 0

    private fun initView() {

        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_bottom, this, true
        )
        binding = LayoutBottomControlBinding.bind(view)

        // Without attrs, both colors stay 0 (fully transparent) and the mode stays 0.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.bottom_control)
            colorDefault =
                a.getColor(R.styleable.bottom_control_color_default, context.resources.getColor(R.color.white))
            colorSelected = a.getColor(
                R.styleable.bottom_control_color_selected,
                context.resources.getColor(R.color.color_FBB418)
            )
            modeScroll = a.getInt(R.styleable.bottom_control_mode, 0)
            a.recycle()
        }
        initAdapter()
    }

    fun setupListData(
        datas: MutableList<Item>,
        firstSelectIndex: Int = -1
    ) {
        // clear plus addAll keeps the instance shared with the adapter.
        lstItem.clear()
        lstItem.addAll(datas)
        // For example, mode 1 with 4 items gives a GridLayoutManager with 4 spans, one equal-width
        // cell per item; an empty list falls back to a horizontal LinearLayoutManager.
        binding.rcvItem.layoutManager =
            if (modeScroll == 1 && lstItem.isNotEmpty()) GridLayoutManager(
                context,
                lstItem.size
            ) else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemAdapter.mode = modeScroll
        if (firstSelectIndex != -1) {
            setItemSelect(firstSelectIndex)
        }
    }

    private fun initAdapter() {
        lstItem = mutableListOf()
        itemAdapter = ItemAdapter(lstItem)
        // The list was just created empty, so this branch always picks the linear manager here;
        // setupListData picks again once data exists.
        binding.rcvItem.layoutManager =
            if (modeScroll == 1 && lstItem.isNotEmpty()) GridLayoutManager(
                context,
                lstItem.size
            ) else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemAdapter.mode = modeScroll
        binding.rcvItem.adapter = itemAdapter
        itemAdapter.itemClickListener = {
            if (!aVoidDoubleClick()) {
                // The highlight changes on a tap only when an outer itemClickListener is set,
                // because the update sits inside this also block.
                itemClickListener?.also { click ->
                    itemAdapter.itemSelected = it
                    itemAdapter.notifyDataSetChanged()
                    click(it)
                }
            }
        }
    }

    /**
     * Returns true when called within 300 ms of the last accepted click, and only accepted clicks
     * reset the timestamp. Taps at 1000, 1200 and 1350 ms pass, fail (200 < 300) and pass (350 ms
     * after 1000).
     */
    private fun aVoidDoubleClick(): Boolean {
        val currentClickTime = SystemClock.elapsedRealtime()
        val elapsedTime = currentClickTime - lastClickTime
        val isClick = elapsedTime < 300
        if (isClick) return true
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * As a data class, it compares all four fields for equality, so the check against itemSelected
     * matches any item with equal values, not only the same instance.
     */
    data class Item(
        var id: Int,
        var title: String,
        var icon: Int? = null,
        var isPro: Boolean = false
    )

    inner class ItemAdapter(
        var datas: MutableList<Item>,
        var mode: Int = 0,
        var itemSelected: Item? = null
    ) :
        RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
        var itemClickListener: ((Item) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_bottom, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindData(datas[position])
        }

        override fun getItemCount(): Int = datas.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding: ItemBottomControlBinding = ItemBottomControlBinding.bind(itemView)

            fun bindData(item: Item) {
                //Set width for horizontal scroll mode
                if (mode == 0) {
                    // Only the scrolling mode forces a fixed width; in grid mode the span size
                    // sets the width.
                    itemView.layoutParams.width =
                        context.resources.getDimensionPixelOffset(R.dimen._60sdp)
                }
                //Bind data
                if (!TextUtils.isEmpty(item.title)) {
                    binding.tvTitle.text = item.title
                }
                binding.apply {
                    // With nothing selected, every row uses the default color.
                    if (itemSelected == null) {
                        tvTitle.setTextColor(colorDefault)
                        imIcon.setColorFilter(colorDefault)
                    } else {
                        tvTitle.setTextColor(if (item == itemSelected) colorSelected else colorDefault)
                        imIcon.setColorFilter(if (item == itemSelected) colorSelected else colorDefault)
                    }
                    imIcon.isGone = item.icon == null
                    Glide.with(binding.imIcon).load(item.icon)
                        .into(binding.imIcon)
                    // isInvisible keeps the badge's space in the layout, so rows line up whether
                    // or not the item is pro.
                    imPro.isInvisible = !item.isPro

                    itemView.setOnClickListener {
                        itemClickListener?.invoke(item)
                    }
                }
            }

        }

    }

    /**
     * An out-of-range index, including -1, is ignored with no redraw.
     */
    fun setItemSelect(index: Int) {
        if (index in 0 until lstItem.size) {
            itemAdapter.itemSelected = lstItem[index]
            itemAdapter.notifyDataSetChanged()
        }
    }
}
