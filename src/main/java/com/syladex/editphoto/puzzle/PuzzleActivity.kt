/*
 * Shows the images passed to it as pieces of a collage and lets the user change the layout,
 * border, aspect ratio and background, edit single pieces, and export the result. start() puts the
 * image URIs into the intent. initView() records the screen size, builds the bottom bar and sets
 * the puzzle view to a square the width of the screen. A posted loadPhoto() then loads the bitmaps
 * through the view model and passes them to the puzzle view, the layout picker and the background
 * picker. Selecting a piece swaps the main bottom bar for piece functions. Results from the picker
 * or the editor replace the selected piece and refresh the background choices.
 */
package com.syladex.editphoto.puzzle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemAdapter
import com.syladex.editphoto.databinding.ActivityPuzzleBinding
import com.syladex.editphoto.model.ItemCrop
import com.syladex.editphoto.model.ItemModel
import com.syladex.editphoto.puzzle.layout.AspectRatio
import com.syladex.editphoto.puzzle.utils.PuzzleUtils
import com.syladex.editphoto.puzzle.widget.PuzzleLayout
import com.syladex.editphoto.puzzle.widget.PuzzleLayoutParser
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.screen.EditActivity
import com.syladex.editphoto.utils.Config
import com.weldator.baseproject.utils.ViewUtils
import org.koin.android.ext.android.inject

class PuzzleActivity : BaseEditActivity<ActivityPuzzleBinding>() {

    private val puzzleViewModel by inject<PuzzleViewModel>()
    private lateinit var puzzleLayout: PuzzleLayout
    /**
     * Set in initView and used as the target width each time the view model loads bitmaps.
     */
    private var deviceWidth = 0
    private var deviceHeight = 0

    private lateinit var adapter: ItemAdapter

    /**
     * Read once on first access. It is null when the extra is absent, and then initPuzzleView and
     * loadPhoto skip all their puzzle setup.
     */
    private val imageUris by lazy {
        intent?.getParcelableArrayListExtra<Uri>(KEY_IMAGES)
    }

    /**
     * initBottomBar creates adapter, which bottomFuncOnClick and showHidePieceFunction both
     * iterate. It must therefore run before any bottom-bar click or piece selection arrives.
     */
    override fun initView() {
        super.initView()
        deviceWidth = resources.displayMetrics.widthPixels
        deviceHeight = resources.displayMetrics.heightPixels
        initBottomBar()
        initPuzzleView()
    }

    override fun getViewBinding(): ActivityPuzzleBinding {
       return ActivityPuzzleBinding.inflate(LayoutInflater.from(this))
    }

    private fun initData() {
    }

    override fun initListener() {
        binding.puzzleView.setOnPieceSelectedListener { _, _ ->
            showHidePieceFunction(true)
        }
        binding.puzzleView.setOnPieceUnSelectedListener {
            showHidePieceFunction(false)
        }
        binding.toolbar.imBack.setOnClickListener {
            finish()
        }

        // The current and previous handling pieces are cleared before the view is captured, so the
        // snapshot is taken with no piece selected.
        binding.toolbar.imSave.setOnClickListener {
            binding.puzzleView.setHandlingPiece(null)
            binding.puzzleView.setPreviousHandlingPiece(null)
            puzzleViewModel.getUriBitmapFromView(binding.puzzleView) {
                EditActivity.start(this, it)
            }
        }

        binding.puzzleBorder.onBorderChangeListener { type, progress ->
            puzzleBorderChangeListener(type, progress)
        }
        binding.puzzleRatio.onRatioOnSelected { cropItem ->
            puzzleRatioOnSelected(cropItem)
        }

        binding.puzzleBackground.onItemSelectedListener { drawable, isBlur ->
            puzzleBackgroundOnSelected(drawable, isBlur)
        }
        binding.puzzlePieceFunction.onItemClickListener {
            puzzlePieceFunctionPressed(it)
        }
    }

    /**
     * Hides the other three panels and toggles the chosen one. The selection loop flips the tapped
     * item and clears all others. Tapping LAYOUT twice therefore selects and then deselects it,
     * matching the panel being shown and then hidden. Returns early when aVoidDoubleClick reports
     * true.
     */
    fun bottomFuncOnClick(item: ItemModel) {
        if (aVoidDoubleClick()) return
        if (item.code == PuzzleItemId.LAYOUT) {
            binding.puzzleBorder.visibility = View.GONE
            binding.puzzleRatio.visibility = View.GONE
            binding.puzzleBackground.visibility = View.GONE
            binding.puzzleLayout.showHideView()
        } else if (item.code == PuzzleItemId.BORDER) {
            binding.puzzleLayout.visibility = View.GONE
            binding.puzzleRatio.visibility = View.GONE
            binding.puzzleBackground.visibility = View.GONE
            binding.puzzleBorder.showHideView()
        } else if (item.code == PuzzleItemId.RATIO) {
            binding.puzzleLayout.visibility = View.GONE
            binding.puzzleBorder.visibility = View.GONE
            binding.puzzleBackground.visibility = View.GONE
            binding.puzzleRatio.showHideView()
        } else if (item.code == PuzzleItemId.BACKGROUND) {
            binding.puzzleLayout.visibility = View.GONE
            binding.puzzleBorder.visibility = View.GONE
            binding.puzzleRatio.visibility = View.GONE
            binding.puzzleBackground.showHideView()
        }
        for (itemModel in adapter.list) {
            if (itemModel.code == item.code) {
                itemModel.isSelected = !itemModel.isSelected
            } else {
                itemModel.isSelected = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun puzzleLayoutOnSelected(puzzleLayout: PuzzleLayout) {
        // The layout the view receives is parsed from the picked layout's generated info, not the
        // picked object itself. The view's current radian and padding are copied onto it so the
        // border settings carry over to the new layout.
        val newPuzzleLayout = PuzzleLayoutParser.parse(puzzleLayout.generateInfo())
        newPuzzleLayout.setRadian(binding.puzzleView.pieceRadian)
        newPuzzleLayout.setPadding(binding.puzzleView.piecePadding)
        binding.puzzleView.updateLayout(newPuzzleLayout)
    }

    fun puzzleBorderChangeListener(borderType: BorderType, progress: Int) {
        // The slider progress is applied directly as a float. LINE sets piece padding and CORNER
        // sets corner radian, and each calls invalidate so the view redraws.
        when (borderType) {
            BorderType.LINE -> {
                binding.puzzleView.setPiecePadding(progress.toFloat())
                binding.puzzleView.invalidate()
            }

            BorderType.CORNER -> {
                binding.puzzleView.setPieceRadian(progress.toFloat())
                binding.puzzleView.invalidate()
            }
        }
    }

    /**
     * Sizes the puzzle view to the chosen ratio. calculateWidthAndHeight fits it within the screen
     * width and the height of puzzleBound, then passes the ratio to the view.
     */
    fun puzzleRatioOnSelected(cropItem: ItemCrop) {
        // Calculate the layout size corresponding to the aspect ratio
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val size = calculateWidthAndHeight(cropItem, point)

        val layoutParams = LinearLayout.LayoutParams(size[0], size[1])
        binding.puzzleView.layoutParams = layoutParams
        val aspectRatio = AspectRatio(cropItem.width, cropItem.height)
        binding.puzzleView.setAspectRatio(aspectRatio)
    }

    fun puzzleBackgroundOnSelected(drawable: Drawable?, isBlur: Boolean) {
        if (isBlur) {
            // The blur path requires a BitmapDrawable. The blurred background is built for the
            // puzzle view's current width and height.
            val bitmap = (drawable as BitmapDrawable).bitmap
            puzzleViewModel.getBlurImageFromBitmap(
                bitmap,
                binding.puzzleView.width,
                binding.puzzleView.height
            ) {
                binding.puzzleView.background = it
            }
        } else {
            binding.puzzleView.background = drawable
        }
    }

    /**
     * The picked image comes back in onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private fun selectPicturesGranted(titleDialog: String) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        startActivityForResult(Intent.createChooser(intent, titleDialog), REQUEST_CODE_PICK_IMAGE)
    }


    fun puzzlePieceFunctionPressed(item: ItemModel) {
        if (aVoidDoubleClick()) return
        when (item.code) {
            // The picker opens only if the permission callback reports it granted.
            PuzzleItemId.REPLACE -> requestPermission({
                if (it) {
                    selectPicturesGranted(getString(R.string.select_picture))
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PuzzleItemId.FILTER ->
                binding.puzzleView.getHandlingPiece()?.apply {
                    val bitmap = (this.drawable as BitmapDrawable).bitmap
                    puzzleViewModel.getUriBitmap(bitmap) {
                        EditActivity.start(this@PuzzleActivity, it, false, REQUEST_CODE_EDITOR)
                    }
                }

            PuzzleItemId.ROTATE -> binding.puzzleView.rotate(-90f)

            PuzzleItemId.FLIP_VERTICAL -> binding.puzzleView.flipVertically()

            PuzzleItemId.FLIP_HORIZONTAL -> binding.puzzleView.flipHorizontally()

        }
    }

    /**
     * The float ratio avoids integer division. Portrait example: a 3:4 crop with bound height 1500
     * and screen width 1080 gives rate 0.75 and width 1125. That is not less than 1080, so the
     * result is (1080, 1440). Landscape and square example: a 16:9 crop gives calHeight 607. That
     * does not exceed 1500, so the result is (1080, 607). Equal width and height take the else
     * branch. puzzleBound must already be laid out, because before layout its height is 0.
     */
    private fun calculateWidthAndHeight(cropItem: ItemCrop, size: Point): IntArray {
        val height = binding.puzzleBound.height
        val rate = (cropItem.width / cropItem.height.toFloat())
        return if (cropItem.height > cropItem.width) {
            val width = (height * rate).toInt()
            if (width < size.x) {
                intArrayOf(width, height)
            } else {
                intArrayOf(size.x, (size.x / rate).toInt())
            }

        } else {
            val calHeight = (size.x / rate).toInt()
            if (calHeight > height) {
                intArrayOf((height * rate).toInt(), height)
            } else {
                intArrayOf(size.x, calHeight)
            }
        }
    }

    /**
     * Shows or hides the receiver depending on its current visibility, with a 400 ms animation.
     */
    private fun View.showHideView() {
        if (this.visibility == View.VISIBLE) {
            ViewUtils.hideView(false, this, 400)
        } else {
            ViewUtils.showView(false, this, 400)
        }
    }

    private fun initBottomBar() {
        adapter = ItemAdapter(this, PuzzleData.bottomItems(this)) {
            // Handle click action
            bottomFuncOnClick(it)
        }
        // Every bottom-bar item gets the same fixed width from a dimension resource.
        adapter.itemWidth = resources.getDimensionPixelOffset(R.dimen._70sdp)
        binding.rcvItem.apply {
            this.adapter = this@PuzzleActivity.adapter
        }
    }

    private fun showHidePieceFunction(isShow: Boolean) {
        // On selection, all panels close and every bottom-bar item is deselected, so the main bar
        // reappears with nothing selected. The two bars then swap with 300 ms animations.
        if (isShow) {
            binding.puzzleLayout.visibility = View.GONE
            binding.puzzleBorder.visibility = View.GONE
            binding.puzzleRatio.visibility = View.GONE
            binding.puzzleBackground.visibility = View.GONE
            // Update bottom bar
            for (itemModel in adapter.list) {
                itemModel.isSelected = false
            }
            adapter.notifyDataSetChanged()
            ViewUtils.hideView(false, binding.funcView, 300)
            ViewUtils.showView(false, binding.pieceFuncView, 300)
        } else {
            ViewUtils.hideView(false, binding.pieceFuncView, 300)
            ViewUtils.showView(false, binding.funcView, 300)
        }
    }

    private fun initPuzzleView() {
        imageUris?.apply {
            // Uses the first layout for the image count, so the list for that count must not be
            // empty.
            puzzleLayout = PuzzleUtils.getPuzzleLayouts(this.size)[0]
            binding.puzzleView.apply {
                this.setPuzzleLayout(this@PuzzleActivity.puzzleLayout)
                this.setTouchEnable(true)
                this.setNeedDrawLine(false)
                this.setNeedDrawOuterLine(false)
                this.setLineSize(4)
                this.setPiecePadding(6f)
                this.setPieceRadian(15f)
                this.setLineColor(resources.getColor(android.R.color.transparent))
                this.setSelectedLineColor(
                    resources.getColor(R.color.color_icon_selected)
                )
                this.setHandleBarColor(
                    resources.getColor(R.color.color_icon_selected)
                )
                this.setAnimateDuration(300)
            }
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getSize(point)
            val layoutParams: ViewGroup.LayoutParams = binding.puzzleView.layoutParams
            // Both sides are set to the screen width, which makes the initial puzzle area square.
            layoutParams.height = point.x
            layoutParams.width = point.x
            binding.puzzleView.layoutParams = layoutParams
            binding.puzzleView.setConstrained(true)
        }
        // Posted to the view's message queue so loading starts after the pending layout pass.
        binding.puzzleView.post { loadPhoto() }
    }

    /**
     * The loaded list feeds both the puzzle view and the layout picker. The layout listener is
     * registered only once data exists, so layout changes always have pieces to apply to.
     */
    private fun loadPhoto() {
        imageUris?.let {
            puzzleViewModel.loadBitmaps(it, deviceWidth.toFloat()) {
                binding.puzzleView.addPieces(it)
                binding.puzzleLayout.loadData(it)
                binding.puzzleLayout.onItemSelectedListener { layout ->
                    puzzleLayoutOnSelected(layout)
                }
                loadDrawablesBackground()
            }
        }
    }

    /**
     * Called after the initial load and after every replacement, so the background picker always
     * offers the current pieces' drawables.
     */
    private fun loadDrawablesBackground(){
        // One entry per piece, in piece order.
        val listDrawable = arrayListOf<Drawable>()
        for (puzzlePiece in binding.puzzleView.puzzlePieces) {
            listDrawable.add(puzzlePiece.drawable)
        }
        binding.puzzleBackground.drawables = listDrawable

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pick branch does not check resultCode and relies on data being null to stop.
        // Multi-select URIs come from clipData and a single pick comes from data.data. Only the
        // first URI is used, and it replaces the selected piece.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (data == null) return
            val uris = ArrayList<Uri>()
            val clipData = data.clipData
            clipData?.apply {
                val itemCount = this.itemCount
                // The do-while runs only when itemCount > 0, so getItemAt(0) is always valid.
                if (itemCount > 0) {
                    var k = 0
                    do {
                        uris.add(this.getItemAt(k).uri)
                        k++
                    } while (k < itemCount)
                }
            } ?: data.data?.apply {
                uris.add(this)
            }
            if (!uris.isNullOrEmpty()) {
                puzzleViewModel.loadBitmap(uris[0], deviceWidth.toFloat()) {
                    binding.puzzleView.replace(it,"")
                    loadDrawablesBackground()
                }
            }
            Log.e(TAG, uris.size.toString())
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDITOR) {
            data?.let {
                val uri = it.getParcelableExtra<Uri?>(Config.URI_IMAGE_RESULT)

                uri?.apply {
                    puzzleViewModel.loadBitmap(uri, deviceWidth.toFloat()) {
                        binding.puzzleView.replace(it,"")
                        loadDrawablesBackground()

                    }
                }
            }
        }
    }

    /**
     * When the activity restarts, the main bottom bar is shown again and the piece-function bar is
     * hidden.
     */
    override fun onRestart() {
        super.onRestart()
        ViewUtils.showView(false, binding.funcView, 300)
        binding.pieceFuncView.visibility = View.GONE
    }

    companion object {


        private const val TAG = "Puzzle"
        private const val KEY_IMAGES = "Key_images"
        private const val REQUEST_CODE_PICK_IMAGE = 0x10001
        private const val REQUEST_CODE_EDITOR = 0x10002

        /**
         * The URIs stored under KEY_IMAGES are read back lazily by imageUris.
         */
        fun start(activity: Activity, uris: ArrayList<Uri>) {
            val intent = Intent(activity, PuzzleActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_IMAGES, uris)
            activity.startActivity(intent)
        }
    }
}
