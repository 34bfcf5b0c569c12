/*
 * Runs the background-removal editing screen: an automatic cut-out is shown, and the user refines
 * it by erasing, restoring original pixels or flood-filling a colour region. masterBitmap is the
 * bitmap on screen, drawn through canvasMaster. lastEditBitmap is the baseline it is rebuilt from,
 * and resizeBitmap is the full original scaled to the cut-out size. Touches are mapped from screen
 * space to bitmap space. Each finished edit is appended to four parallel lists (paths,
 * targetPointsArray, erasing, brushSizes), and undo, redo and every mode change replay those lists
 * through updateCanvas. Zoom mode forwards touches to the image view for pan and pinch, and the
 * zoom bar mirrors that view's current zoom.
 */
package com.syladex.remove.background.screen.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import com.syladex.remove.background.R
import com.syladex.remove.background.databinding.ActivityRemoveBinding
import com.syladex.remove.background.screen.BaseRemoveActivity
import com.syladex.remove.background.screen.background.BackgroundActivity
import com.syladex.remove.background.utils.Config
import com.syladex.remove.background.utils.Util
import com.syladex.remove.background.widget.BottomControl
import com.weldator.template.widget.BrushView
import com.weldator.baseproject.utils.ViewUtils
import com.google.android.gms.ads.ez.EzAdControl
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool

import java.util.LinkedList
import java.util.Queue
import java.util.Vector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveActivity : BaseRemoveActivity<ActivityRemoveBinding>(), View.OnClickListener {
    /**
     * Full original scaled to the cut-out size; it is the same object as resizeBitmap, and
     * drawOnTouchMove uses it as the live repair source.
     */
    private lateinit var originalBitmap: Bitmap
    /**
     * Baseline that updateCanvas restores before replaying history; after initView it holds the
     * automatic cut-out.
     */
    private lateinit var lastEditBitmap: Bitmap
    /**
     * Source of restored pixels when a repair stroke is replayed; its size matches masterBitmap,
     * so pixel coordinates line up one to one.
     */
    private lateinit var resizeBitmap: Bitmap
    /**
     * Draws into masterBitmap; live strokes, replays and the repair tint all go through it.
     */
    private var canvasMaster: Canvas? = null
    /**
     * Bitmap-space coordinates of the last magic tap that passed the bounds check.
     */
    private var targetValueX = 0
    private var targetValueY = 0
    /**
     * Set while a pinch is under way so the zoom bar's change listener does not push the zoom back
     * into the image view.
     */
    private var isZooming = false
    /**
     * Editable bitmap shown in ivDrawing; it stays null only if every setBitmap call failed.
     */
    private var masterBitmap: Bitmap? = null
    /**
     * Stroke width in bitmap pixels for the current stroke, fixed at touch-down from the current
     * zoom.
     */
    private var updatedBrushSize = 0
    /**
     * Vertical screen distance by which the edit point sits above the finger, so the finger does
     * not hide it.
     */
    private var offsetBrush = 250f
    /**
     * Lazy because resources can only be read once the activity has a context.
     */
    private val sizeBrush by lazy {
        resources.getDimensionPixelSize(R.dimen._20sdp).toFloat()
    }

    /**
     * Entry i of paths, targetPointsArray, erasing and brushSizes together describe one history
     * step, so the four lists must grow and shrink together.
     */
    var brushSizes = Vector<Int>()
    private var drawingPath = Path()
    private val paths = ArrayList<Path>()
    /**
     * Pixel lists of magic fills, one per history step; steps that are strokes hold an empty
     * vector.
     */
    private val targetPointsArray = ArrayList<Vector<Point>>()
    private val redoTargetPointsArray = ArrayList<Vector<Point>>()
    private val redoPaths = ArrayList<Path>()
    private var redoBrushSizes = Vector<Int>()
    /**
     * Mode code per step: 1 erase, 2 repair, 6 magic.
     */
    private var erasing = Vector<Int>()
    private var redoErasing = Vector<Int>()
    /**
     * Collects the pixels cleared by the fill under way until addDrawingPathToArrayList stores
     * them and starts a fresh vector.
     */
    var targetPoints = Vector<Point>()
    /**
     * Starts in Zoom, and neither selectDrawManual nor selectDrawZoom changes it, so only the
     * bottom control and the erase/zoom switch move it out of Zoom.
     */
    private var drawMode: DrawingMode = DrawingMode.Zoom
    enum class DrawingMode { MANUAL, REPAIR, MAGIC, Zoom }

    override val viewException: Array<View?>
        get() = arrayOf(binding.ivDrawing, binding.brushView)

    override fun getViewBinding(): ActivityRemoveBinding =
        ActivityRemoveBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this).trackEvent("remove", "open")
        EzAdControl.getInstance(this).showAds()
        val sourceBitmap = viewModel.bmtOriginal.value
        sourceBitmap?.let {
            viewModel.isLoading().value = true
            viewModel.autoRemoveBg(it) {
                // Scaling the original to the result's size makes pixel (x, y) mean the same spot
                // in both bitmaps, which the repair shader relies on.
                resizeBitmap = Bitmap.createScaledBitmap(sourceBitmap, it.width, it.height, true)
                originalBitmap = resizeBitmap
                setBitmap(originalBitmap)
                binding.ivDrawing.sharedConstructing(this)
                // The bar starts at the zoom the photo is fitted at.
                binding.sbZoom.value = binding.ivDrawing.currentZoom
                binding.ivDrawing.visibility = View.VISIBLE

                // The second call replaces the baseline and masterBitmap with the cut-out, while
                // resizeBitmap keeps the full original for repair.
                setBitmap(it)
                updateBrush((it.width / 2).toFloat(), (it.height / 2).toFloat())
                // setBitmap swallows its errors, so a null masterBitmap here means no editable
                // bitmap could be made and the screen cannot work.
                if (masterBitmap == null) {
                    toast(getString(R.string.app_error))
                    finish()
                }
                viewModel.isLoading().postValue(false)
                selectDrawManual()
                // Showing manual mode first and switching to zoom 300 ms later leaves drawMode at
                // Zoom, so the user starts in pan and pinch.
                Handler().postDelayed({
                    selectDrawZoom()
                }, 300)
            }
        }
        binding.bottomControl.setupListData(
            Config.dataRemove(this),
            0
        )
        binding.sbZoom.value = 1f
    }

    /**
     * Keeps two ARGB_8888 copies: lastEditBitmap as the replay baseline and an editable one that
     * becomes masterBitmap behind canvasMaster. On any failure the fields keep their earlier
     * values.
     */
    private fun setBitmap(bitmap: Bitmap) {
        try {
            lastEditBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val editable = lastEditBitmap.copy(Bitmap.Config.ARGB_8888, true)
            canvasMaster = Canvas(editable)
            masterBitmap = editable
            canvasMaster!!.drawBitmap(lastEditBitmap, 0f, 0f, null)
            binding.ivDrawing.setImageBitmap(masterBitmap)
        } catch (ignored: Exception) { }
    }

    override fun initListener() {
        super.initListener()

        // Each select function runs before drawMode is reassigned, because selectDrawMagic and
        // selectDrawRepair test the mode being left. An unknown id falls back to MANUAL.
        binding.bottomControl.itemClickListener = { item: BottomControl.Item ->
            drawMode = when (item.id) {
                Config.RemoveId.Manual.value -> {
                    FirebaseAnalTool.getInstance(this).trackEvent("remove", "manual")
                    selectDrawManual()
                    DrawingMode.MANUAL
                }
                Config.RemoveId.Repair.value -> {
                    FirebaseAnalTool.getInstance(this).trackEvent("remove", "Repair")
                    selectDrawRepair()
                    DrawingMode.REPAIR
                }
                Config.RemoveId.Magic.value -> {
                    FirebaseAnalTool.getInstance(this).trackEvent("remove", "magic")
                    selectDrawMagic()
                    DrawingMode.MAGIC
                }
                else -> DrawingMode.MANUAL
            }
            updateBtnUndoRedo()
        }
        binding.ivDrawing.setOnTouchListener(MainTouchListener())
        binding.imBack.setOnClickListener(this)
        binding.imNext.setOnClickListener(this)
        binding.imUndo.setOnClickListener(this)
        binding.imRedo.setOnClickListener(this)
        binding.ivFuncErase.setOnClickListener(this)
        binding.ivFuncZoom.setOnClickListener(this)

        binding.ivSubtraction.setOnClickListener(this)
        binding.ivPlush.setOnClickListener(this)

        binding.sbZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // A pinch already set the view's zoom and only updated the bar to match.
                if (isZooming) return
                binding.ivDrawing.setZoomFloat(binding.sbZoom.value)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun selectDrawMagic() {
        // Leaving repair mode replays history, which wipes the green tint that selectDrawRepair
        // painted on the canvas.
        if (drawMode == DrawingMode.REPAIR) {
            // from repair to magic
            drawMode = DrawingMode.MAGIC
            updateCanvas()
        }
        drawMode = DrawingMode.MAGIC
        binding.brushView.setMode(BrushView.BRUSH_MODE.TARGET)
        binding.ivDrawing.setPan(false)
        binding.brushView.invalidate()
    }

    private fun selectDrawRepair() {
        // The tint is painted only when coming from another mode, so selecting repair twice does
        // not stack it.
        if (masterBitmap != null && drawMode != DrawingMode.REPAIR) {
            // The snapshot keeps the current cut-out so it can be laid back over the tint.
            val temp = masterBitmap!!.copy(masterBitmap!!.config!!, false)
            canvasMaster?.drawBitmap(resizeBitmap, 0f, 0f, null)
            // The original is drawn underneath and tinted with a translucent green, then the
            // cut-out is laid on top. Areas that were removed therefore show the original in
            // green, and kept areas look unchanged.
            canvasMaster?.drawColor(Color.argb(150, 0, 255, 20))
            canvasMaster?.drawBitmap(temp, 0f, 0f, null)
        }
        binding.ivDrawing.setPan(false)
        binding.brushView.setMode(BrushView.BRUSH_MODE.ERASE)
        binding.brushView.invalidate()
    }

    private fun selectDrawManual() {
        binding.ivDrawing.setPan(false)
        binding.brushView.setMode(BrushView.BRUSH_MODE.ERASE)
        binding.brushView.invalidate()
        updateCanvas()
        binding.brushView.visibility = View.VISIBLE
    }

    private fun selectDrawZoom() {
        binding.ivDrawing.setPan(true)
        binding.brushView.setMode(BrushView.BRUSH_MODE.NONE)
        binding.brushView.invalidate()
        updateCanvas()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_back -> {
                finish()
            }
            R.id.im_next -> {
                // Replaying history clears any repair tint before the bitmap is handed on.
                selectDrawManual()
                // A null masterBitmap throws on the !! here, and the original bitmap is passed on
                // in its place.
                viewModel.bmtRemove.value = try {
                    masterBitmap!!
                } catch (e: Exception) {
                    viewModel.bmtOriginal.value
                }
                val intent = Intent(this, BackgroundActivity::class.java)
                // A negative request code means onActivityResult is never called for this launch.
                startActivityForResult(intent, -1, null)
            }
            R.id.im_undo -> {
                FirebaseAnalTool.getInstance(this).trackEvent("remove", "undo")
                undoBtnClicked()
            }
            R.id.im_redo -> {
                FirebaseAnalTool.getInstance(this).trackEvent("remove", "redo")
                redoBtnClicked()
            }
            R.id.iv_func_erase -> {
                FirebaseAnalTool.getInstance(this).trackEvent("remove", "fun erase")
                setStateFuncZoom(false)
            }
            R.id.iv_func_zoom -> {
                FirebaseAnalTool.getInstance(this).trackEvent("remove", "fun zoom")
                setStateFuncZoom(true)
            }
            R.id.iv_subtraction -> {
                FirebaseAnalTool.getInstance(this).trackEvent("remove", "subtraction")
                // Each tap of minus or plus steps the bar by 0.2.
                binding.sbZoom.value = binding.sbZoom.value - 0.2f
            }
            R.id.iv_plush -> {
                FirebaseAnalTool.getInstance(this).trackEvent("remove", "plush")
                binding.sbZoom.value = binding.sbZoom.value + 0.2f
            }
        }
    }

    /**
     * Switches the UI between zoom and erase: it sets the mode, styles the two switch halves as
     * selected and unselected, and swaps the zoom bar with the bottom control.
     */
    private fun setStateFuncZoom(zoomSelected: Boolean) {
        if (zoomSelected) {
            selectDrawZoom()
            drawMode = DrawingMode.Zoom

            binding.ivFuncZoom.setBackgroundResource(R.drawable.bg_switch_right_selected)
            binding.ivFuncZoom.setColorFilter(Color.WHITE)

            binding.ivFuncErase.setBackgroundResource(R.drawable.bg_switch_left)
            binding.ivFuncErase.setColorFilter(resources.getColor(R.color.color_8d8d8d))

            ViewUtils.showView(false, binding.lnZoom, 300)
            ViewUtils.hideView(false, binding.bottomControl, 300)
        } else {
            selectDrawManual()
            drawMode = DrawingMode.MANUAL
            // Resets the bottom control to its first item to match the MANUAL mode set just above.
            binding.bottomControl.setItemSelect(0)

            binding.ivFuncZoom.setBackgroundResource(R.drawable.bg_switch_right)
            binding.ivFuncZoom.setColorFilter(resources.getColor(R.color.color_8d8d8d))

            binding.ivFuncErase.setBackgroundResource(R.drawable.bg_switch_left_selected)
            binding.ivFuncErase.setColorFilter(Color.WHITE)

            ViewUtils.showView(false, binding.bottomControl, 300)
            ViewUtils.hideView(false, binding.lnZoom, 300)
        }
        updateBtnUndoRedo()
    }

    /**
     * Maps a tap to bitmap space and clears the region connected to it. For example, a tap at
     * (500, 850) with translation (100, 200) and zoom 2 gives y 600, then tx = (500-100)/2 = 200
     * and ty = (600-200)/2 = 200.
     */
    private fun applyFloodFill(startx: Float, starty: Float) {
        val zoom = binding.ivDrawing.currentZoom

        val y = starty - offsetBrush
        val translation = binding.ivDrawing.transForm
        val tx = ((startx - translation.x) / zoom.toDouble()).toInt()
        val ty = ((y - translation.y) / zoom.toDouble()).toInt()
        // Taps that land outside the bitmap are ignored, so floodFill's first getPixel is always
        // in range.
        if (tx < 0 || tx >= masterBitmap!!.width || ty < 0 || ty >= masterBitmap!!.height) return

        targetValueX = tx
        targetValueY = ty

        // The loading state wraps the fill. The step is recorded only after the fill returns, so
        // targetPoints holds every pixel the fill cleared.
        scope.launch(Dispatchers.Main) {
            viewModel.isLoading().value = true
            try {
                // The seed colour is read before any pixel changes; every pixel that compareColor
                // matches to it, and that connects to the tap, becomes transparent.
                floodFill(masterBitmap!!, Point(targetValueX, targetValueY), masterBitmap!!.getPixel(targetValueX, targetValueY))
            } catch (ignored: Exception) {}
            // Records a MAGIC step (code 6) and, like any new edit, empties the redo stack.
            addDrawingPathToArrayList()
            resetRedoPathArrays()
            binding.ivDrawing.invalidate()
            viewModel.isLoading().value = false
        }
    }

    /**
     * Scanline flood fill: each queued point that still matches sweeps left from itself and right
     * from x+1. Every matching pixel becomes transparent and is logged in targetPoints, and
     * matching pixels above and below are queued. Bitmap bounds stop each sweep and each vertical
     * step. The same bitmap it was given is returned, changed in place.
     */
    private suspend fun floodFill(bmp: Bitmap, pt: Point, targetColor: Int): Bitmap {
        withContext(scope.coroutineContext) {
            val queue: Queue<Point> = LinkedList()
            queue.add(pt)
            while (queue.isNotEmpty()) {
                val q = queue.poll()
                // A point queued more than once is skipped here when an earlier sweep already
                // changed it to a colour that no longer matches.
                if (Util.compareColor(bmp.getPixel(q.x, q.y), targetColor)) {
                    var n = Point(q.x, q.y)
                    var e = Point(q.x + 1, q.y)
                    while (n.x >= 0 && Util.compareColor(bmp.getPixel(n.x, n.y), targetColor)) {
                        bmp.setPixel(n.x, n.y, Color.TRANSPARENT)
                        targetPoints.add(Point(n.x, n.y)) // add point to be saved to array list for redo/undo
                        if (n.y > 0 && Util.compareColor(bmp.getPixel(n.x, n.y - 1), targetColor)) {
                            queue.add(Point(n.x, n.y - 1))
                        }
                        if (n.y < bmp.height - 1 && Util.compareColor(bmp.getPixel(n.x, n.y + 1), targetColor)) {
                            queue.add(Point(n.x, n.y + 1))
                        }
                        n.x -= 1
                    }
                    while (e.x < bmp.width && Util.compareColor(bmp.getPixel(e.x, e.y), targetColor)) {
                        bmp.setPixel(e.x, e.y, Color.TRANSPARENT)
                        targetPoints.add(Point(e.x, e.y))
                        if (e.y > 0 && Util.compareColor(bmp.getPixel(e.x, e.y - 1), targetColor)) {
                            queue.add(Point(e.x, e.y - 1))
                        }
                        if (e.y < bmp.height - 1 && Util.compareColor(bmp.getPixel(e.x, e.y + 1), targetColor)) {
                            queue.add(Point(e.x, e.y + 1))
                        }
                        e.x += 1
                    }
                }
            }
        }
        return bmp
    }

    /**
     * History codes: 1 is manual erase, 2 is repair, 6 is magic (replayed from its target points).
     */
    private fun addDrawingPathToArrayList() {
        // Zoom mode adds no code; updateCanvas treats a missing code as 1.
        when (drawMode) {
            DrawingMode.MANUAL -> {
                erasing.add(1)
            }
            DrawingMode.REPAIR -> {
                erasing.add(2)
            }
            DrawingMode.MAGIC -> {
                erasing.add(6)
            }
            else -> {}
        }

        // Path, pixel list and width go in at the same index as the code just added.
        paths.add(drawingPath)
        targetPointsArray.add(targetPoints) // add targetPoints to list
        brushSizes.add(updatedBrushSize)

        // New objects rather than reset(), because the lists keep references to the old path and
        // vector.
        drawingPath = Path() // flush
        targetPoints = Vector() // flush
    }

    private fun updateCanvas() {
        // Replay: clear, restore the lastEditBitmap baseline, then redraw every stored stroke and
        // magic fill in order.
        canvasMaster?.drawColor(0, PorterDuff.Mode.CLEAR)
        canvasMaster?.drawBitmap(lastEditBitmap, 0f, 0f, null)

        if (paths.size > 0) {
            for (i in 0 until paths.size) {
                // brushSizes moves with paths through undo and redo, so each stroke replays with
                // the width it was drawn with. A missing size falls back to the current brush size.
                val brushSize = try {
                    // A missing size falls back to the current brush size.
                    brushSizes[i]
                } catch (ignored: Exception) {
                    updatedBrushSize
                }
                // A missing code replays as an erase (1).
                val erase = try {
                    erasing[i]
                } catch (ignored: Exception) {
                    1
                }
                // A new paint per entry keeps the erase xfermode and the repair shader from
                // carrying over to the next entry.
                val erasePaint = Paint()
                erasePaint.maskFilter = BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL)
                erasePaint.style = Paint.Style.STROKE
                erasePaint.strokeJoin = Paint.Join.ROUND
                erasePaint.strokeCap = Paint.Cap.ROUND
                erasePaint.isAntiAlias = true
                erasePaint.strokeWidth = brushSize.toFloat()
                when (erase) {
                    1 -> {
                        erasePaint.color = Color.TRANSPARENT
                        // With SRC the transparent paint replaces the pixels under the stroke
                        // rather than blending with them, which erases them.
                        erasePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                        canvasMaster?.drawPath(paths[i], erasePaint)
                    }
                    2 -> {
                        // The shader fills the stroke with resizeBitmap's pixels at the same
                        // coordinates; the white colour keeps the paint opaque.
                        val bitmapShader =
                            BitmapShader(resizeBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                        erasePaint.color = Color.WHITE
                        erasePaint.shader = bitmapShader
                        canvasMaster?.drawPath(paths[i], erasePaint)
                    }
                    // Magic steps are replayed pixel by pixel from the recorded points, not from a
                    // path.
                    6 -> targetPointsArray[i].forEach { masterBitmap?.setPixel(it.x, it.y, Color.TRANSPARENT) }
                }
            }
        }
        binding.ivDrawing.invalidate()
    }

    inner class MainTouchListener : View.OnTouchListener {
        /**
         * Every event is consumed so the view keeps getting the rest of the gesture.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            val motionAction = event.action
            // Cleared on each event, so only an event with more than one pointer counts as a
            // pinch.
            isZooming = false

            // if PAN mode, then zoom the image view
            if (drawMode == DrawingMode.Zoom) {
                binding.ivDrawing.onTouchEvent(event)
                // zoom
                if (event.pointerCount > 1) {
                    isZooming = true
                    binding.sbZoom.value = binding.ivDrawing.currentZoom
                }
            } else {
                // Touch-down starts a stroke only in manual and repair modes, and it is always
                // passed to the image view.
                if (motionAction == MotionEvent.ACTION_DOWN) {
                    if (drawMode == DrawingMode.MANUAL || drawMode == DrawingMode.REPAIR) {
                        moveToPoint(event.x, event.y)
                    }
                    binding.ivDrawing.onTouchEvent(event)
                } else if (motionAction == MotionEvent.ACTION_MOVE) {
                    // Every move repositions the brush cursor, in magic mode too.
                    updateBrush(event.x, event.y)
                    if (drawMode == DrawingMode.MANUAL || drawMode == DrawingMode.REPAIR) {
                        binding.brushView.addLineToLessoLineDrawingPath(event.x, event.y)
                        lineToPoint(event.x, event.y)
                        // The whole path so far is redrawn on each move, so the stroke shows at
                        // once, before it is committed.
                        drawOnTouchMove()
                    }
                } else if (motionAction == MotionEvent.ACTION_UP || motionAction == MotionEvent.ACTION_POINTER_UP) {
                    // Lifting a finger commits a stroke, or runs the magic fill at the lift point.
                    if (drawMode == DrawingMode.MANUAL || drawMode == DrawingMode.REPAIR) {
                        addDrawingPathToArrayList()
                    } else if (drawMode == DrawingMode.MAGIC) {
                        applyFloodFill(event.x, event.y)
                    }
                }
            }
            return true
        }
    }

    /**
     * Starts the current path at the touch point mapped to bitmap space, using the same offset and
     * mapping as applyFloodFill.
     */
    private fun moveToPoint(startx: Float, starty: Float) {
        val zoom = binding.ivDrawing.currentZoom
        val y = starty - offsetBrush

        // Starting a stroke discards the redo stack.
        if (redoPaths.size > 0) resetRedoPathArrays()
        val translation = binding.ivDrawing.transForm
        val tx = ((startx - translation.x) / zoom.toDouble()).toInt()
        val ty = ((y - translation.y) / zoom.toDouble()).toInt()
        drawingPath.moveTo(tx.toFloat(), ty.toFloat())
        // Width is fixed per stroke so it keeps the on-screen brush size at the zoom in force at
        // touch-down. If the dimension is 40 px, zoom 2 gives 20 bitmap pixels and zoom 0.5 gives
        // 80.
        updatedBrushSize = (sizeBrush / zoom).toInt()
    }

    /**
     * Extends the current path with the same screen-to-bitmap mapping that moveToPoint uses.
     */
    private fun lineToPoint(startx: Float, starty: Float) {
        val y = starty - offsetBrush
        val zoom = binding.ivDrawing.currentZoom
        val translation = binding.ivDrawing.transForm
        val tx = ((startx - translation.x) / zoom.toDouble()).toInt()
        val ty = ((y - translation.y) / zoom.toDouble()).toInt()
        drawingPath.lineTo(tx.toFloat(), ty.toFloat())
    }

    /**
     * Paints the path under way directly onto masterBitmap as a live preview; updateCanvas later
     * replays it from the history.
     */
    private fun drawOnTouchMove() {
        val erasePaint = Paint()
        erasePaint.maskFilter = BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL)
        erasePaint.strokeWidth = updatedBrushSize.toFloat()
        erasePaint.isAntiAlias = true
        erasePaint.style = Paint.Style.STROKE
        erasePaint.strokeJoin = Paint.Join.ROUND
        erasePaint.strokeCap = Paint.Cap.ROUND
        // In magic mode the paint is left as plain stroke settings, but the touch listener only
        // calls this for manual and repair.
        when (drawMode) {
            DrawingMode.MANUAL -> {
                erasePaint.color = Color.TRANSPARENT
                erasePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            }
            DrawingMode.REPAIR -> {
                val bitmapShader =
                    BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                erasePaint.color = Color.WHITE
                erasePaint.shader = bitmapShader
            }
            else -> {}
        }
        canvasMaster?.drawPath(drawingPath, erasePaint)
        binding.ivDrawing.invalidate()
    }

    /**
     * The cursor follows the raw touch point; offsetBrush is passed on, the same offset the stroke
     * mapping subtracts, so the cursor and the edit point can line up.
     */
    private fun updateBrush(x: Float, y: Float) {
        binding.brushView.visibility = if (drawMode == DrawingMode.Zoom) View.GONE else View.VISIBLE
        binding.brushView.offset = offsetBrush
        binding.brushView.centerx = x
        binding.brushView.centery = y
        binding.brushView.width = sizeBrush / 2
        binding.brushView.invalidate()
    }

    /**
     * Undo and redo are LIFO moves between the history lists and the redo lists, followed by a
     * full replay.
     */
    private fun undoBtnClicked() {
        // Undo moves the last entry of each list to the redo stack.
        val i = paths.size
        if (i != 0) {
            try {
                // The four removals run in the same order, so matching entries stay together
                // across the history and redo stacks.
                redoTargetPointsArray.add(targetPointsArray.removeAt(i - 1))
                redoPaths.add(paths.removeAt(i - 1))
                redoErasing.add(erasing.removeAt(i - 1))
                redoBrushSizes.add(brushSizes.removeAt(i - 1))
                updateCanvas()
            } catch (ignored: Exception) { }
        }
    }

    private fun redoBtnClicked() {
        val i = redoPaths.size
        if (i != 0) {
            try {
                // The last redo entry is the most recently undone step, so it goes back on top of
                // the history.
                targetPointsArray.add(redoTargetPointsArray.removeAt(i - 1))
                paths.add(redoPaths.removeAt(i - 1))
                erasing.add(redoErasing.removeAt(i - 1))
                brushSizes.add(redoBrushSizes.removeAt(i - 1))
                updateCanvas()
            } catch (ignored: Exception) {}
        }
    }

    /**
     * Called when a new stroke starts or a fill completes, so redo cannot bring back steps made
     * before that new edit.
     */
    private fun resetRedoPathArrays() {
        redoTargetPointsArray.clear()
        redoPaths.clear()
        redoErasing.clear()
        redoBrushSizes.clear()
    }

    /**
     * Undo and redo are turned off in repair mode because their replay through updateCanvas would
     * wipe the repair tint.
     */
    private fun updateBtnUndoRedo() {
        binding.imRedo.alpha = if (drawMode == DrawingMode.REPAIR) 0.5f else 1f
        binding.imUndo.alpha = if (drawMode == DrawingMode.REPAIR) 0.5f else 1f
        binding.imRedo.isEnabled = (drawMode != DrawingMode.REPAIR)
        binding.imUndo.isEnabled = (drawMode != DrawingMode.REPAIR)
    }
}
