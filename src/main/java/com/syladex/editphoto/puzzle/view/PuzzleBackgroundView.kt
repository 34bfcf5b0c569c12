/*
 * Offers background choices in three tabs: color, gradient and pattern. All three are shown
 * through one adapter whose list is swapped on each tab change. A tapped drawable goes to the
 * outside listener together with the blur flag. The tab handler sets that flag to false for color
 * and gradient, and updateDrawables sets it to true for pattern. Tabs are matched by their text
 * against string resources. currentTab records which list is showing, so assigning drawables
 * refreshes the list only while the pattern tab is active.
 */
package com.syladex.editphoto.puzzle.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.PuzzleBackgroundViewBinding
import com.syladex.editphoto.puzzle.PuzzleData
import com.syladex.editphoto.puzzle.widget.adapter.PuzzleBackgroundAdapter
import com.google.android.material.tabs.TabLayout

class PuzzleBackgroundView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: PuzzleBackgroundViewBinding
    /**
     * 1 is color, 2 is gradient and 3 is pattern. The init block sets 1 to match the color list
     * the adapter is built with.
     */
    private var currentTab = 0
    private lateinit var adapter: PuzzleBackgroundAdapter
    /**
     * Read when an item is tapped, so it reflects whichever tab's list was loaded last rather than
     * the drawable itself.
     */
    private var isBlur = false
    private var itemSelectedListener: ((Drawable, Boolean) -> Unit)? = null

    // Refreshes the list right away when the pattern tab is showing
    var drawables: List<Drawable>? = null
        set(value) {
            field = value
            // The isInitialized check guards against the adapter not being built yet. On other
            // tabs the value is only stored and gets picked up the next time the pattern tab is
            // selected.
            if (this::adapter.isInitialized && currentTab == 3) {
                updateDrawables()
            }
        }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.puzzle_background_view, this)
        binding = PuzzleBackgroundViewBinding.bind(view)

        currentTab = 1

        initViews()
        initListener()
    }

    private fun initViews() {
        adapter = PuzzleBackgroundAdapter(
            context,
            PuzzleData.colorBackgrounds(context)
        ) { onItemSelected(it) }
        binding.rcvBackground.adapter = adapter
    }

    private fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab whose text matches none of the three strings changes nothing, so the
                // previous list and blur flag stay in place.
                when (tab?.text) {
                    context.getText(R.string.color) -> {
                        currentTab = 1
                        adapter.setList(PuzzleData.colorBackgrounds(context))
                        adapter.notifyDataSetChanged()
                        isBlur = false
                    }
                    context.getText(R.string.gradient) -> {
                        currentTab = 2
                        adapter.setList(PuzzleData.gradientBackgrounds(context))
                        adapter.notifyDataSetChanged()
                        isBlur = false
                    }
                    context.getText(R.string.pattern) -> {
                        currentTab = 3
                        updateDrawables()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun updateDrawables() {
        // Caller-supplied drawables come first and the built-in patterns follow. With drawables
        // null, only the built-in patterns appear.
        val list: MutableList<Drawable> = mutableListOf()
        drawables?.let { list.addAll(it) }
        list.addAll(PuzzleData.patternBackgrounds(context))

        adapter.setList(list)
        adapter.notifyDataSetChanged()
        isBlur = true
    }

    private fun onItemSelected(drawable: Drawable) {
        itemSelectedListener?.invoke(drawable, isBlur)
    }

    fun onItemSelectedListener(itemSelectedListener: (Drawable, Boolean) -> Unit) {
        this.itemSelectedListener = itemSelectedListener
    }

}
