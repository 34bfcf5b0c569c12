/*
 * A custom LinearLayout that inflates a bottom bar holding a RecyclerView of Items, styled from
 * XML attributes for the default color, the selected color and the scroll mode. The constructor
 * reads those attributes before initAdapter builds the adapter over one shared mutable list, so
 * setupListData later refills that same list and swaps the layout manager. A tap travels from a
 * row's click handler through the adapter's listener and a 300 ms double-tap guard, then marks the
 * tapped item selected, redraws every row and passes the item to the outer itemClickListener.
 */
package com.syladex.editphoto.widget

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
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemBottomBinding
import com.syladex.editphoto.databinding.LayoutBottomBinding

class BottomControl : LinearLayout {
    private lateinit var binding: LayoutBottomBinding
    private var colorDefault = 0
    private var colorSelected = 0
    private var modeScroll = 0 //0 horizontal list, 1 grid
    /**
     * Until this is set, taps do nothing at all: no selection change and no callback.
     */
    var itemClickListener: ((Item) -> Unit)? = null

    private var attrs: AttributeSet? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initView()
    }

    private fun initView() {
        binding =
            LayoutBottomBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_bottom, this,
                    true
                )
            )
        // Without attrs, both colors stay 0, which is a fully transparent color int, and the mode
        // stays 0 (horizontal list).
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.bottom_control)
            colorDefault = typedArray.getColor(R.styleable.bottom_control_color_default, context.resources.getColor(R.color.white))
            colorSelected = typedArray.getColor(R.styleable.bottom_control_color_selected, context.resources.getColor(R.color.color_FBB418))
            modeScroll = typedArray.getInt(R.styleable.bottom_control_mode, 0)
            typedArray.recycle()
        }
        initAdapter()
    }

    /**
     * Refills, in place, the list the adapter already holds. The grid gets one column per item, so
     * all items sit in a single row; for example, 5 items give 5 columns. An empty list in grid
     * mode falls back to the horizontal list. Passing -1 as firstSelect leaves itemSelected
     * untouched.
     */
    fun setupListData(datas: List<Item>, firstSelect : Int = -1) {
        lstItem.clear()
        lstItem.addAll(datas)
        binding.rcvItem.layoutManager = if (modeScroll == 1 && lstItem.isNotEmpty()) {
            GridLayoutManager(context, lstItem.size)
        } else {
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
        }
        itemAdapter.mode = modeScroll
        if(firstSelect != -1){
            setItemSelect(firstSelect)
        }
    }

    private lateinit var lstItem: MutableList<Item>
    private lateinit var itemAdapter: ItemAdapter
    private fun initAdapter() {
        lstItem = mutableListOf()
        itemAdapter = ItemAdapter(lstItem)
        // lstItem is still empty at this point, so this always picks the horizontal list;
        // setupListData sets the real manager once data arrives.
        binding.rcvItem.layoutManager = if (modeScroll == 1 && lstItem.isNotEmpty()) {
            GridLayoutManager(context, lstItem.size)
        } else {
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
        }
        itemAdapter.mode = modeScroll

        binding.rcvItem.adapter = itemAdapter
        // A tap counts only if it passes the double-tap guard and an outer listener exists; the
        // selection is stored before the callback runs, so the callback already sees the new
        // highlight state.
        itemAdapter.itemClickListener = {
            if (!aVoidDoubleClick()) {
                itemClickListener?.also { listener ->
                    itemAdapter.itemSelected = it
                    itemAdapter.notifyDataSetChanged()
                    listener.invoke(it)
                }
            }
        }
    }

    private var lastClickTime: Long = 0

    /**
     * Returns true when less than 300 ms have passed since the last accepted tap. Only accepted
     * taps reset the timer, so a burst of rejected taps does not extend the block.
     */
    private fun aVoidDoubleClick(): Boolean {
        val currentClickTime = SystemClock.elapsedRealtime()
        val elapsedTime = currentClickTime - lastClickTime
        if (elapsedTime < 300) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * An out-of-range index, such as -1 or lstItem.size, clears the selection so every row shows
     * the default color.
     */
    fun setItemSelect(index : Int){
        itemAdapter.itemSelected = if(index in 0 until lstItem.size){
             lstItem[index]
        }else{
            null
        }
        itemAdapter.notifyDataSetChanged()
    }

    inner class ItemAdapter(
        var datas: List<Item>,
        var mode: Int = 0,//0 horizontal list, 1 grid
        var itemSelected: Item? = null
    ) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
        var itemClickListener: ((Item) -> Unit)? = null

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemBottomBinding.bind(itemView)
            fun bindData(item: Item) {
                // Only list mode forces a fixed row width; grid mode keeps the width the layout
                // manager gives the row.
                if (mode == 0) {
                    itemView.layoutParams.width =
                        context.resources.getDimensionPixelOffset(R.dimen._60sdp)
                }
                if (!TextUtils.isEmpty(item.title)) {
                    binding.tvTitle.text = item.title
                } else {
                    binding.tvTitle.text = ""
                }
                // The match uses data-class equality, so two Items with identical fields both get
                // highlighted.
                if (itemSelected == null) {
                    binding.tvTitle.setTextColor(colorDefault)
                    binding.imIcon.setColorFilter(colorDefault)
                } else {
                    binding.tvTitle.setTextColor(if (item == itemSelected) colorSelected else colorDefault)
                    binding.imIcon.setColorFilter(if (item == itemSelected) colorSelected else colorDefault)
                }
                // This runs after the tint step, so it overrides the tint for items that keep
                // their own icon colors.
                if(!item.hasChangeIconColor){
                    binding.imIcon.setColorFilter(null)
                }

                binding.imIcon.visibility = if(item.icon == null) GONE else VISIBLE

                Glide.with(binding.imIcon)
                    .load(item.icon)
                    .into(binding.imIcon)
                binding.imPro.visibility = if (item.isPro) VISIBLE else INVISIBLE
                // The listener is reassigned on every bind, so a recycled holder always reports
                // the item it currently shows.
                itemView.setOnClickListener {
                    itemClickListener?.invoke(item)
                }


            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_bottom, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindData(datas[position])
        }

        override fun getItemCount(): Int = datas.size
    }

    /**
     * Glide treats an Int icon as a resource id; a null icon hides the icon view.
     */
    data class Item(
        var id: Int,
        var title: String,
        var icon: Int? = null,
        var isPro: Boolean = false,
        var hasChangeIconColor : Boolean = true
    )
}
