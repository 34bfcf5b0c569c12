/*
 * Shows a bottom panel for replacing the template's background sticker, driven by the shared
 * template view model. A list of category items switches a four-page pager of picker fragments
 * (stock, photos, colors, gradients), and each fragment calls back through BackgroundControl. The
 * panel appears when the view model's effectSelected equals the ReplaceBackground id and hides for
 * any other value. Each change builds a new DrawableSticker that takes over the id and lock of the
 * selected DrawableSticker and hands it to the view model. The last sticker built is posted back
 * as the selection when the panel closes.
 */
package com.weldator.template.screen.bottom.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.syladex.editphoto.adapter.ItemAdapter
import com.syladex.editphoto.model.ItemModel
import com.weldator.baseproject.adapter.BasePageAdapter
import com.weldator.baseproject.extensions.getDisplayMetrics
import com.weldator.baseproject.extensions.lifecycleOwner
import com.weldator.baseproject.utils.ViewUtils
import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateBackgroundCategoryBinding
import com.weldator.template.screen.TemplateActivity
import com.weldator.template.utils.Config
import com.weldator.template.utils.FunctionEditId
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.Locale

/**
 * Must be inflated from XML inside an AppCompatActivity, because the context is cast to one to get
 * the fragment manager; the same context also feeds the injector that supplies templateViewModel.
 */
class BottomTemplateBackgroundCategory constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs),
    TemplateActivity.TemplateViewModelAccessor by TemplateActivity.TemplateViewModelInjector(context),
    BackgroundControl {
    private val binding =
        LayoutBottomTemplateBackgroundCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var adapter: ItemAdapter

    private lateinit var pageAdapter: BasePageAdapter

    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Last sticker this view built; it stays null until a change is made and is posted as the
     * selection when the close button is tapped.
     */
    private var sticker: Sticker? = null

    /**
     * Order matters: initViews creates sheetBehavior and adapter, which onItemClick reads, before
     * the observer and the close listener are attached.
     */
    init {
        initViews()
        initData()
        initListener()
    }

    private fun initViews() {
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        adapter = ItemAdapter(context, Config.getItemFuncBackground(context), ::onItemClick)

        // Fits about 4.7 items across the screen; on a 1080-pixel-wide display 1080 / 4.7 = 229.8,
        // which truncates to 229 pixels per item.
        adapter.itemWidth = (context.getDisplayMetrics().widthPixels / 4.7).toInt()

        binding.rcvFunc.adapter = adapter

        // Selects the first category at start, which also sets the title, the peek height and the
        // selection flags.
        onItemClick(adapter.list[0])

        // Throws ClassCastException if the view's context is not an AppCompatActivity.
        pageAdapter =
            BasePageAdapter((context as AppCompatActivity).supportFragmentManager, 0)

        // Pages must be added in the order onItemClick indexes: 0 stock, 1 photos, 2 colors, 3
        // gradients; each fragment gets this view as its BackgroundControl.
        pageAdapter.addFragment(TemplateBackgroundFragment.newInstance(this), "javaClass")

        pageAdapter.addFragment(PhotoPickerFragment.newInstance(this), "javaClass")

        pageAdapter.addFragment(ColorPickerFragment.newInstance(this), "javaClass")

        pageAdapter.addFragment(GradientPickerFragment.newInstance(this), "javaClass")

        binding.viewPagerBackground.adapter = pageAdapter

        // Keeps as many neighbouring pages alive as there are category items, so switching
        // categories does not rebuild the fragments.
        binding.viewPagerBackground.setOffscreenPageLimit(adapter.items.size)

    }

    private fun initData() {
        // If the context yields no lifecycle owner, no observer is registered and the panel never
        // reacts to effect changes.
        context.lifecycleOwner()?.let { templateViewModel.effectSelected.observe(it) { integer ->
            if(integer == Config.FuncId.ReplaceBackground.id) {
                showView()
            } else {
                hideView()
            }
        } }
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            // Republishes the sticker last built here, or null if none was built, as the selected
            // sticker before hiding.
            templateViewModel.stickerSelected.postValue(sticker)
            hideView()
        }
    }

    private fun onItemClick(item: ItemModel) {
        // Resets to the default state first; only the COLORS branch brings the hex label back and
        // raises the peek height to 300sdp.
        binding.crvCamera.visibility = View.GONE

        binding.tvColorHex.visibility = View.GONE

        sheetBehavior.peekHeight = resources.getDimensionPixelOffset(R.dimen._250sdp)

        // An item code matching none of the four branches leaves the pager page unchanged but
        // still updates the selection flags and the title.
        when (item.code) {

            FunctionEditId.STOCK -> {
                binding.viewPagerBackground.currentItem = 0
            }

            FunctionEditId.PHOTOS -> {
                binding.viewPagerBackground.currentItem = 1
            }

            FunctionEditId.COLORS -> {
                binding.viewPagerBackground.currentItem = 2
                binding.tvColorHex.visibility = View.VISIBLE
                sheetBehavior.peekHeight = resources.getDimensionPixelOffset(R.dimen._300sdp)
            }

            FunctionEditId.GRADIENTS -> {
                binding.viewPagerBackground.currentItem = 3
            }
        }


        // Marks every item with the clicked code as selected and all others as not selected, then
        // redraws the whole list.
        adapter.list.forEach { it.isSelected = it.code == item.code }
        adapter.notifyDataSetChanged()

        // Locale.ROOT keeps the uppercase conversion independent of the device language.
        binding.tvTitle.text = item.name.uppercase(Locale.ROOT)
    }

    fun showView(){
        ViewUtils.showView(false, this, 200L)
    }
    fun hideView(){
        ViewUtils.hideView(false, this, 200L)
    }

    override fun changeBackground(path: String) {
        // Loads the image file at path; the sticker starts with an id taken from the current time
        // truncated to Int.
        val sticker = DrawableSticker(context, Drawable.createFromPath(path))
        sticker.setId(System.currentTimeMillis().toInt())

        sticker.setType(Sticker.TYPE.BACKGROUND)

        val selected = templateViewModel.stickerSelected.value

        // When a DrawableSticker is selected, the new sticker takes its id and lock state, so the
        // view model's replacement keeps the same identity; otherwise the time-based id stays.
        if (selected is DrawableSticker) {
            sticker.setId(selected.getId())
            sticker.setLocked(selected.isLocked())
            sticker.setType(Sticker.TYPE.BACKGROUND)
        }

        templateViewModel.replaceStickerCenterListener(sticker)
        // Collapses the sheet and clears the hex label, since an image background has no color
        // value.
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.tvColorHex.text = ""

        this.sticker = sticker
    }

    override fun changeBackgroundColor(color: String) {
        binding.tvColorHex.text = color.uppercase(Locale.ROOT)
        val selected = templateViewModel.stickerSelected.value

        // Nothing happens unless the selected sticker is a DrawableSticker, because its original
        // bitmap gives the size of the solid-color fill.
        if (selected is DrawableSticker) {
            val bitmap: Bitmap = Bitmap.createBitmap(
                selected.getBitmapOriginal().getWidth(),
                selected.getBitmapOriginal().getHeight(),
                Bitmap.Config.ARGB_8888
            )

            // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
            // for other input; for example "#FF0000" fills the bitmap with opaque red.
            bitmap.eraseColor(Color.parseColor(color))

            val stickerNew = DrawableSticker(context, bitmap)
            stickerNew.setId(System.currentTimeMillis().toInt())

            stickerNew.setType(Sticker.TYPE.BACKGROUND)

            // Id and lock come from the selected sticker so the replacement takes its place.
            stickerNew.setId(selected.getId())
            stickerNew.setLocked(selected.isLocked())
            stickerNew.setType(Sticker.TYPE.BACKGROUND)

            templateViewModel.replaceStickerCenterListener(stickerNew)
            sticker = stickerNew
        }
    }

    override fun changeBackgroundDrawable(drawable: Drawable) {
        val selected = templateViewModel.stickerSelected.value

        // Like changeBackgroundColor, this only acts when a DrawableSticker is selected, and it
        // sizes the new bitmap to that sticker's original bitmap.
        if (selected is DrawableSticker) {
            val bitmap: Bitmap = drawableToBitmap(
                drawable,
                selected.getBitmapOriginal().getWidth(),
                selected.getBitmapOriginal().getHeight()
            )

            val stickerNew = DrawableSticker(context, bitmap)
            stickerNew.setId(System.currentTimeMillis().toInt())

            stickerNew.setType(Sticker.TYPE.BACKGROUND)

            stickerNew.setId(selected.getId())
            stickerNew.setLocked(selected.isLocked())
            stickerNew.setType(Sticker.TYPE.BACKGROUND)

            templateViewModel.replaceStickerCenterListener(stickerNew)
            sticker = stickerNew
        }

    }

    /**
     * A BitmapDrawable returns its own bitmap at its own size, ignoring width and height; any
     * other drawable is drawn stretched over a new width-by-height ARGB_8888 bitmap, and a zero
     * width or height makes createBitmap throw IllegalArgumentException.
     */
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        if (drawable is BitmapDrawable) {
            if (drawable.getBitmap() != null) {
                return drawable.getBitmap()
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        drawable.draw(canvas)
        return bitmap
    }
}
