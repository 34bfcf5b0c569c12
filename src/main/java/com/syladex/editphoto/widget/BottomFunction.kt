/*
 * Shows a row of selectable tool items, each with an icon, a title and a pro badge, inside a
 * RecyclerView, and reports which item is chosen. Styled attributes set the normal and selected
 * colours and a layout mode. The inner adapter reads those colours and mode, and it holds the same
 * list instance as lstItem, so setupListData refills the adapter's data in place. Both a tap and
 * setItemSelect store the chosen item in the adapter, redraw every row and pass the item to the
 * outer listener. setupListData should be called before setItemSelect, because the list starts
 * empty.
 */
package com.syladex.editphoto.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ItemBottomBinding
import com.syladex.editphoto.databinding.LayoutBottomBinding
import com.syladex.editphoto.model.ItemModel

class BottomFunction(context: Context, private val attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private lateinit var binding: LayoutBottomBinding
    private lateinit var lstItem: MutableList<ItemModel>
    private lateinit var itemAdapter: ItemAdapter
    private var colorDefault: Int = 0
    private var colorSelected: Int = 0
    /**
     * 0 means horizontal scrolling with fixed-width items, and 1 means one grid row whose span
     * count equals the item count.
     */
    private var modeScroll: Int = 0
    private var itemClickListener: ((ItemModel) -> Unit)? = null
    private var lastClickTime: Long = 0


    init {
        initView()
    }

    private fun initView() {
        binding =
            LayoutBottomBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_bottom, this, true))
        // With no attrs, both colours and the mode stay 0.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.bottom_control)
            colorDefault = typedArray.getColor(
                R.styleable.bottom_control_color_default,
                context.resources.getColor(R.color.white)
            )
            colorSelected = typedArray.getColor(
                R.styleable.bottom_control_color_selected,
                context.resources.getColor(R.color.color_FBB418)
            )
            modeScroll = typedArray.getInt(R.styleable.bottom_control_mode, 0)
            typedArray.recycle()

        }
        initAdapter()
    }

    fun setupListData(data: List<ItemModel>, itemClickListener: (ItemModel) -> Unit) {
        this.itemClickListener = itemClickListener
        lstItem.clear()
        lstItem.addAll(data)
        // Mode 1 spreads all items over a single grid row; otherwise the list scrolls horizontally
        binding.rcvItem.layoutManager = if (modeScroll == 1 && lstItem.isNotEmpty()) {
            GridLayoutManager(context, lstItem.size)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        itemAdapter.mode = modeScroll
        // Selecting index 0 also calls the new listener at once with the first item.
        if (data.isNotEmpty()) setItemSelect(0)
    }

    private fun initAdapter() {
        lstItem = mutableListOf()
        itemAdapter = ItemAdapter(lstItem)

        // lstItem was just created empty, so this always picks the horizontal LinearLayoutManager;
        // setupListData replaces it once data arrives.
        binding.rcvItem.layoutManager = if (modeScroll == 1 && lstItem.isNotEmpty()) {
            GridLayoutManager(context, lstItem.size)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        itemAdapter.mode = modeScroll
        binding.rcvItem.adapter = itemAdapter
        // This lambda reads the outer listener each time a tap happens, so a later
        // onItemClickListener or setupListData call changes what taps report.
        itemAdapter.itemClickListener = {
            itemClickListener?.invoke(it)
        }
    }

    /**
     * index must lie within lstItem, otherwise the list access throws. Unlike a tap, this calls
     * the outer listener directly and redraws every row.
     */
    fun setItemSelect(index: Int) {
        itemAdapter.itemSelected = lstItem[index]
        itemClickListener?.invoke(lstItem[index])
        itemAdapter.notifyDataSetChanged()
    }

    fun onItemClickListener(itemClickListener: (ItemModel) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    inner class ItemAdapter(var datas: List<ItemModel>, var mode: Int = 0, var itemSelected: ItemModel? = null) :
        RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
        var itemClickListener: ((item: ItemModel) -> Unit)? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_bottom, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindData(datas[position])
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding: ItemBottomBinding = ItemBottomBinding.bind(itemView)

            fun bindData(item: ItemModel) {
                // In mode 1 the item keeps the width from its own layout, so the grid can size it.
                if (mode == 0) {
                    itemView.layoutParams.width =
                        context.resources.getDimensionPixelOffset(R.dimen._60sdp)
                }
                binding.tvTitle.text = item.name
                // The selected item is found with ==, so it gets the selected colour and
                // iconSelected. With nothing selected, every row uses the default look.
                if (itemSelected != null) {
                    binding.tvTitle.setTextColor(if (item == itemSelected) colorSelected else colorDefault)
                    binding.imIcon.setImageResource(if (item == itemSelected) item.iconSelected else item.icon)
                } else {
                    binding.tvTitle.setTextColor(colorDefault)
                    binding.imIcon.setImageResource(item.icon)
                }

                // INVISIBLE keeps the badge's space, so items with and without it stay aligned.
                binding.imPro.visibility = if (item.isPro) View.VISIBLE else View.INVISIBLE
                itemView.setOnClickListener {
                    val listener = itemClickListener
                    // Without a listener a tap does nothing, not even a selection change. A full
                    // refresh clears the old highlight before the listener runs.
                    if (listener != null) {
                        itemSelected = item
                        notifyDataSetChanged()
                        listener(item)
                    }
                }
            }
        }
    }
}
