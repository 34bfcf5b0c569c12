/*
 * initView runs the automatic removal and builds three bitmaps: cutout, the untouched result;
 * photo, the original scaled to its size for repair; and masterBitmap, the edited image shown and
 * returned. Touches are mapped to bitmap coordinates and each finished stroke is stored as a
 * lambda, applied once at once. Undo and redo move lambdas between two lists, then replay redraws
 * cutout plus the kept strokes. Touches, replay and the next button do nothing until masterBitmap
 * exists, and setZoomMode switches the one touch handler between pan/zoom and brushing.
 */
package com.weldator.template.screen.remove

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.weldator.baseproject.utils.ViewUtils
import com.weldator.template.BaseTemplateActivity
import com.weldator.template.R
import com.weldator.template.databinding.ActivityRemoveTemplateBinding
import com.weldator.template.model.SingleBitmap
import com.weldator.template.utils.Config
import com.weldator.template.widget.BrushView
import java.util.ArrayDeque
import kotlin.math.abs

/**
 * Cuts the background out of SingleBitmap.bitmapSelect (TemplateViewModel.autoRemoveBg), lets the user
 * correct it with the manual (erase), repair (paint the photo back) and magic (erase a colour area)
 * brushes or zoom and pan it, and hands the result back in SingleBitmap.bitmapSelect with RESULT_OK.
 * Every stroke is kept, so undo and redo replay the strokes on the automatic cut-out.
 */
class RemoveTemplateActivity : BaseTemplateActivity<ActivityRemoveTemplateBinding>(), View.OnClickListener {
    /**
     * Kept unchanged as the starting point of every replay.
     */
    private lateinit var cutout: Bitmap
    /**
     * Same size as cutout, so repair paints the photo back pixel for pixel where it was.
     */
    private lateinit var photo: Bitmap
    /**
     * Null until autoRemoveBg reports back.
     */
    private var masterBitmap: Bitmap? = null
    /**
     * Each entry redraws one finished stroke on the bitmap it is given, so the list can be
     * replayed in order.
     */
    private val strokes = mutableListOf<(Bitmap) -> Unit>()
    /**
     * Cleared by any new stroke, so redo only follows undo.
     */
    private val redoStrokes = mutableListOf<(Bitmap) -> Unit>()
    private var removeId = Config.RemoveId.Manual.value
    private var zoomMode = false
    private var path = Path()
    /**
     * Half of the _50sdp dimension in screen pixels; strokes divide it by the zoom to get bitmap
     * pixels.
     */
    private val brushSize by lazy { resources.getDimensionPixelSize(R.dimen._50sdp) / 2f }

    override fun getViewBinding() = ActivityRemoveTemplateBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        super.initView()
        binding.bottomControl.setupListData(Config.dataRemove(this), 0)
        // Without a selected bitmap the screen closes at once.
        val input = SingleBitmap.getInstance().bitmapSelect ?: return finish()
        templateViewModel.isLoading.value = true
        templateViewModel.autoRemoveBg(input) {
            // Its own mutable ARGB_8888 copy of the result.
            cutout = it.copy(Bitmap.Config.ARGB_8888, true)
            // Matching cutout's size keeps photo and cutout pixels aligned for repair strokes.
            photo = Bitmap.createScaledBitmap(input, it.width, it.height, true)
            // A second copy: edits go here while cutout stays untouched for replay.
            masterBitmap = cutout.copy(Bitmap.Config.ARGB_8888, true)
            binding.ivDrawing.setImageBitmap(masterBitmap)
            binding.ivDrawing.sharedConstructing(this)
            // postValue works from any thread, so the callback's thread does not matter.
            templateViewModel.isLoading.postValue(false)
            // Starts in manual mode with the zoom panel hidden.
            selectTool(Config.RemoveId.Manual.value)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.bottomControl.itemClickListener = { selectTool(it.id) }
        listOf(binding.imBack, binding.imNext, binding.imUndo, binding.imRedo, binding.ivFuncErase,
            binding.ivFuncZoom, binding.ivSubtraction, binding.ivPlush).forEach { it.setOnClickListener(this) }
        binding.ivDrawing.setOnTouchListener { _, event -> onTouchDrawing(event) }
        binding.sbZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every change, by user or code, is applied to the image's zoom.
                binding.ivDrawing.setZoomFloat(binding.sbZoom.value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun selectTool(id: Int) {
        removeId = id
        // Picking any tool leaves zoom mode.
        setZoomMode(false)
    }

    private fun setZoomMode(zoom: Boolean) {
        zoomMode = zoom
        binding.ivDrawing.setPan(zoom)
        // In zoom mode the brush preview is off; otherwise it shows the target cursor for magic
        // and the eraser for the other tools.
        binding.brushView.setMode(if (zoom) BrushView.BRUSH_MODE.NONE else brushMode())
        binding.brushView.invalidate()
        if (zoom) {
            // Syncs the bar to the image's current zoom before the panel is shown.
            binding.sbZoom.value = binding.ivDrawing.currentZoom
            ViewUtils.showView(false, binding.lnZoom, 300)
            ViewUtils.hideView(false, binding.bottomControl, 300)
        } else {
            ViewUtils.showView(false, binding.bottomControl, 300)
            ViewUtils.hideView(false, binding.lnZoom, 300)
        }
    }

    private fun brushMode() =
        if (removeId == Config.RemoveId.Magic.value) BrushView.BRUSH_MODE.TARGET else BrushView.BRUSH_MODE.ERASE

    /** The bitmap pixel under the view point (x, y). */
    private fun toBitmap(x: Float, y: Float): FloatArray {
        val zoom = binding.ivDrawing.currentZoom
        val trans = binding.ivDrawing.transForm
        // Inverts the view's scale and translation: at zoom 2 and translation (100, 50), view
        // point (300, 250) maps to bitmap point (100, 100).
        return floatArrayOf((x - trans.x) / zoom, (y - trans.y) / zoom)
    }

    private fun onTouchDrawing(event: MotionEvent): Boolean {
        val master = masterBitmap ?: return true
        if (zoomMode) {
            // The image view handles pan and pinch itself; a multi-finger gesture also updates the
            // seek bar to the new zoom.
            binding.ivDrawing.onTouchEvent(event)
            if (event.pointerCount > 1) binding.sbZoom.value = binding.ivDrawing.currentZoom
            return true
        }
        binding.brushView.centerx = event.x
        binding.brushView.centery = event.y
        binding.brushView.width = brushSize
        binding.brushView.invalidate()
        // Converted once per event; for magic only the ACTION_UP point is used.
        val p = toBitmap(event.x, event.y)
        when (event.actionMasked) {
            // Each stroke starts a fresh Path, so the one captured by an earlier stroke lambda is
            // never changed again.
            MotionEvent.ACTION_DOWN -> path = Path().apply { moveTo(p[0], p[1]) }
            // Magic ignores movement and acts on the lift point only.
            MotionEvent.ACTION_MOVE -> if (removeId != Config.RemoveId.Magic.value) {
                binding.brushView.addLineToLessoLineDrawingPath(event.x, event.y)
                path.lineTo(p[0], p[1])
            }
            MotionEvent.ACTION_UP -> {
                // The lambda captures this p and this path, so replay later draws the same stroke.
                val stroke: (Bitmap) -> Unit = if (removeId == Config.RemoveId.Magic.value) {
                    { bitmap -> floodFill(bitmap, p[0].toInt(), p[1].toInt()) }
                } else {
                    // Width divided by zoom keeps the stroke's screen size: 50 px at zoom 2
                    // becomes 25 bitmap pixels.
                    brushStroke(path, brushSize / binding.ivDrawing.currentZoom, removeId == Config.RemoveId.Repair.value)
                }
                // Applied once now and kept so undo can rebuild without it.
                stroke(master)
                strokes.add(stroke)
                // A new stroke discards the redo history.
                redoStrokes.clear()
                binding.brushView.setMode(brushMode())
                binding.ivDrawing.invalidate()
            }
        }
        return true
    }

    /** Erases along the path, or paints the photo back along it (repair). */
    private fun brushStroke(path: Path, width: Float, repair: Boolean): (Bitmap) -> Unit = { bitmap ->
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = width
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // Photo and bitmap share size and origin, so the shader paints the photo's own pixels
            // under the stroke; CLEAR makes erased pixels fully transparent.
            if (repair) shader = BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            else xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        Canvas(bitmap).drawPath(path, paint)
    }

    /** Makes the area of similar colour (each channel within 50) around (x, y) transparent. */
    private fun floodFill(bitmap: Bitmap, x: Int, y: Int) {
        val w = bitmap.width
        val h = bitmap.height
        // A start outside the bitmap does nothing.
        if (x !in 0 until w || y !in 0 until h) return
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val target = pixels[y * w + x]
        // An already transparent start pixel does nothing.
        if (Color.alpha(target) == 0) return
        // Breadth-first over flat indexes i = y * w + x; a pixel may be queued more than once, but
        // once cleared it fails the alpha check and is skipped.
        val queue = ArrayDeque<Int>().apply { add(y * w + x) }
        while (queue.isNotEmpty()) {
            val i = queue.poll()!!
            val c = pixels[i]
            // Example: target (200, 120, 80) accepts (240, 90, 100) but not (260, 120, 80), whose
            // red differs by 60.
            if (Color.alpha(c) == 0 || abs(Color.red(c) - Color.red(target)) > 50 ||
                abs(Color.green(c) - Color.green(target)) > 50 || abs(Color.blue(c) - Color.blue(target)) > 50
            ) continue
            pixels[i] = Color.TRANSPARENT
            // Edge checks stop at row ends, so the fill never wraps from one row's last column to
            // the next row's first.
            if (i % w > 0) queue.add(i - 1)
            if (i % w < w - 1) queue.add(i + 1)
            if (i >= w) queue.add(i - w)
            if (i < w * (h - 1)) queue.add(i + w)
        }
        // Written back in one call after the whole fill.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    /** Rebuilds the image from the automatic cut-out and the strokes kept. */
    private fun replay() {
        val master = masterBitmap ?: return
        Canvas(master).apply {
            // CLEAR empties the bitmap first, so transparent parts of cutout do not keep earlier
            // edits.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawBitmap(cutout, 0f, 0f, null)
        }
        // Strokes run in their original order, since a repair after an erase must land on top of
        // it.
        strokes.forEach { it(master) }
        binding.ivDrawing.invalidate()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_back -> finish()
            R.id.im_next -> {
                // Nothing is returned while the removal has not finished.
                SingleBitmap.getInstance().bitmapSelect = masterBitmap ?: return
                setResult(RESULT_OK)
                finish()
            }
            R.id.im_undo -> if (strokes.isNotEmpty()) {
                // The last stroke moves to redo and the image is rebuilt from scratch, because
                // erased pixels cannot be restored in place.
                redoStrokes.add(strokes.removeAt(strokes.size - 1))
                replay()
            }
            R.id.im_redo -> if (redoStrokes.isNotEmpty()) {
                strokes.add(redoStrokes.removeAt(redoStrokes.size - 1))
                replay()
            }
            R.id.iv_func_erase -> setZoomMode(false)
            R.id.iv_func_zoom -> setZoomMode(true)
            // Each press moves the bar by 0.2.
            R.id.iv_subtraction -> binding.sbZoom.value = binding.sbZoom.value - 0.2f
            R.id.iv_plush -> binding.sbZoom.value = binding.sbZoom.value + 0.2f
        }
    }
}
