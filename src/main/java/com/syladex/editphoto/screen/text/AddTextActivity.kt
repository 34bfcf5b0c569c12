/*
 * Places text stickers over a bitmap from the view model, then captures the sticker view as a new
 * bitmap and pushes it as an undo step. A header list and a pager of four TextStyleFragments show
 * preset texts. Picking a preset, tapping the add button or double-tapping a sticker opens
 * EditTextFragment, whose callback goes to updateSticker to add a new TextSticker or update the
 * current one. itemHeaderSelected keeps the header selection and the pager page in step, and the
 * shared onChanged flag decides whether leaving needs a discard prompt.
 */
package com.syladex.editphoto.screen.text

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.TextHeaderAdapter
import com.syladex.editphoto.databinding.ActivityTextBinding
import com.syladex.editphoto.model.StackEdit
import com.syladex.editphoto.model.TextHeaderModel
import com.syladex.editphoto.model.TextModel
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.syladex.editphoto.widget.stickerView.Sticker
import com.syladex.editphoto.widget.stickerView.StickerUtils
import com.syladex.editphoto.widget.stickerView.StickerView
import com.syladex.editphoto.widget.stickerView.TextSticker
import com.weldator.baseproject.adapter.BaseViewpager2Adapter
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.google.android.material.bottomsheet.BottomSheetBehavior

@SuppressLint("NotifyDataSetChanged")
class AddTextActivity : BaseEditActivity<ActivityTextBinding>(), StickerView.OnStickerOperationListener {
    /**
     * Loaded on first use, which is the Glide preview in initView; the same bitmap is later stored
     * as the input of the StackEdit pushed on confirm.
     */
    val bmtInput by lazy { viewModel.getBitmapEdit(Config.EditId.Text.value) }
    private lateinit var headerAdapter: TextHeaderAdapter
    private lateinit var adapter: BaseViewpager2Adapter
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Set to true by every editor callback and never reset, so after any edit both back and close
     * ask before discarding.
     */
    private var onChanged = false
    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this).trackEvent("text", "open")
        binding.toolbar.tvTitle.text = resources.getText(R.string.text)
        Glide.with(this).load(bmtInput).into(binding.imPreview)
        // Header taps pass isUser true so the pager moves to the matching page.
        headerAdapter = TextHeaderAdapter(this, AddTextData.getHeaders(this)) {
            itemHeaderSelected(it, true)
        }
        binding.rcvHeader.adapter = headerAdapter
        adapter = BaseViewpager2Adapter(this)
        // Pager pages are matched to headers by position in onPageSelected, so these four
        // fragments must stay in the same order and count as the header list.
        adapter.addFragment(
            TextStyleFragment.newInstance(AddTextData.getPhraseTexts(this), this::onItemClickListener),
            resources.getString(R.string.phrase)
        )
        adapter.addFragment(
            TextStyleFragment.newInstance(AddTextData.getCaptionsTexts(this), this::onItemClickListener),
            resources.getString(R.string.phrase)
        )
        adapter.addFragment(
            TextStyleFragment.newInstance(AddTextData.getQuotesTexts(this), this::onItemClickListener),
            resources.getString(R.string.phrase)
        )
        adapter.addFragment(
            TextStyleFragment.newInstance(AddTextData.getParagraphsTexts(this), this::onItemClickListener),
            resources.getString(R.string.phrase)
        )
        binding.pagerText.adapter = adapter
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
    }

    override fun onBackPressed() {
        // The discard dialog reports a Boolean; only true goes on to leave the screen.
        if (onChanged) {
            showDialogDiscard {
                if (it) {
                    super.onBackPressed()
                }
            }

        } else {
            super.onBackPressed()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.pagerText.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // isUser is false here because the pager already shows this page, so only the
                // header state is updated.
                itemHeaderSelected(headerAdapter.items[position], false)
            }
        })
        binding.imClose.setOnClickListener {
            FirebaseAnalTool.getInstance(this@AddTextActivity).trackEvent("text", "close")
            if (onChanged) {
                showDialogDiscard {
                    if (it) {
                        finish()
                    }
                }
            } else {
                finish()
            }
        }
        binding.imCheck.setOnClickListener {
            FirebaseAnalTool.getInstance(this@AddTextActivity).trackEvent("text", "done")
            // Deselects the current sticker and redraws before capture, so the bitmap is taken
            // from the view with no sticker selected.
            binding.stickerView.setHandlingSticker(null)
            binding.stickerView.invalidate()
            // The callback gets the captured bitmap; the undo entry holds the edit id, the
            // original input and this result, and the screen closes only after it is pushed.
            viewModel.getBitmapFromView(binding.stickerView) {
                viewModel.pushDataUndo(
                    StackEdit(Config.EditId.Text.value, bmtInput, it)
                )
                finish()
            }

        }
        binding.addTextView.setOnClickListener {
            // Starts a new sticker from a fixed model: the content, then two colour strings and a
            // font file name, given by position.
            showEditText(TextModel(content = "Hello!!!","#000000","#ffffff","avocado_creamy.ttf"),true)
        }
        binding.imPreview.setOnClickListener {
            binding.stickerView.setHandlingSticker(null)
            binding.stickerView.invalidate()
        }
        binding.stickerView.onStickerOperationListener = this
    }

    fun onItemClickListener(textModel: TextModel) {
        showEditText(textModel, true)
    }

    private fun showEditText(model: TextModel, isCreate: Boolean) {
        EditTextFragment.ExtendBuilder(this)
            .setModel(model)
            .setIsCreate(isCreate)
            .setUpdateTextListener { model, isCreate ->
                updateSticker(model, isCreate)
            }
            .build()
            .show()
    }

    /**
     * Both arguments are nullable; if either is null nothing is drawn, but onChanged still becomes
     * true.
     */
    private fun updateSticker(textModel: TextModel?, isCreate: Boolean?) {
        onChanged = true
        isCreate?.let { create ->
            textModel?.let { model ->
                if (create) {
                    addText(model)
                } else {
                    // Edit mode changes the selected sticker; it is cast to TextSticker because
                    // addText is the only place this screen adds stickers.
                    binding.stickerView.currentSticker?.let {
                        (it as TextSticker).run { setTextModel(model); setText(model.content).resizeText() }
                    }
                    binding.stickerView.requestLayout()
                }
            }
        }

    }

    // isUser: the header was tapped, so the pager has to follow it
    private fun itemHeaderSelected(item: TextHeaderModel, isUser: Boolean) {
        // Selection is matched by header value, so every entry with an equal header is marked.
        // indexOf gives the first equal item, for example the third header gives position 2 for
        // both the scroll and the pager.
        for (title in headerAdapter.list) {
            title.isSelected = title.header == item.header
        }
        binding.rcvHeader.scrollToPosition(headerAdapter.list.indexOf(item))
        if (isUser) {
            binding.pagerText.currentItem = headerAdapter.list.indexOf(item)
        }
        headerAdapter.notifyDataSetChanged()
    }

    private fun addText(textModel: TextModel) {
        // Collapses the bottom sheet before the new sticker is added.
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        val textSticker: TextSticker = StickerUtils.addNewTextSticker(this, textModel.content)
        textSticker.setTextModel(textModel)
        // resizeText returns the sticker that is then added to the view.
        val resized = textSticker.resizeText()

        val stickerView = binding.stickerView
        stickerView.setConstrained(true)
        stickerView.setBackgroundColor(
            stickerView.resources
                .getColor(
                    android.R.color.transparent
                )
        )
        stickerView.addSticker(resized)

    }

    override fun getViewBinding(): ActivityTextBinding {
        return ActivityTextBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The listener interface requires these callbacks; only the double tap acts.
     */
    override fun onStickerAdded(sticker: Sticker) {

    }

    override fun onStickerClicked(sticker: Sticker) {

    }

    override fun onStickerDeleted(sticker: Sticker) {

    }

    override fun onStickerDragFinished(sticker: Sticker) {

    }

    override fun onStickerTouchedDown(sticker: Sticker) {

    }

    override fun onStickerZoomFinished(sticker: Sticker) {

    }

    override fun onStickerFlipped(sticker: Sticker) {

    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
        (sticker as TextSticker).textModel?.let {
            showEditText(it, false)
        }
    }

}
