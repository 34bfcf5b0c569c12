/*
 * Holds an ordered list of Sticker layers, draws them in list order, and outlines the selected one
 * with a white line through its four mapped corners. On ACTION_DOWN, onTouchEvent picks the
 * topmost unlocked layer under the finger, selects it and takes a snapshot of its matrix. Each
 * move then rebuilds that matrix from the snapshot plus the total finger offset, and on release it
 * reports a click or a finished drag, depending on whether the finger passed the touch slop. The
 * add, replace, duplicate, swap, flip and remove methods edit the list and the selection
 * (handlingSticker), tell the listener about some of these changes, and invalidate so onDraw runs
 * again.
 */
package com.weldator.template.widget.stickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the layers of a template in list order (last on top). A touch on an unlocked layer selects it
 * and drags it; a touch elsewhere goes to the view's own click listener.
 */
public class StickerView extends View {
    /**
     * List order is drawing order: index 0 is drawn first, so later entries sit on top, and
     * findStickerAt searches from the end.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy of the touched layer's matrix taken at ACTION_DOWN; every move starts again from it, so
     * offsets never pile up from one event to the next.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Distance in pixels the finger must travel from its down point before the gesture counts as a
     * drag instead of a click.
     */
    private final int touchSlop;
    /**
     * The selected layer, which gets the outline and is the target of flip, duplicate and
     * replaceStickerCenter; it stays set after the finger lifts and may refer to a layer that is
     * no longer in the list.
     */
    private Sticker handlingSticker;
    /**
     * Layer under the current gesture; it is null between gestures, or when the down touch hit no
     * unlocked layer, and then MOVE and UP fall through to super.
     */
    private Sticker touchedSticker;
    private boolean constrained;
    /**
     * Once set during a gesture, this stays true even if the finger comes back near its start,
     * because moves combine it with |=.
     */
    private boolean moved;
    private float downX;
    private float downY;
    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The contains check skips the outline when the selection is not in the list, for example
        // after replace put another object in its slot or setHandlingSticker was given an outside
        // layer.
        if (handlingSticker != null && stickers.contains(handlingSticker)) {
            // The array is read as four x,y pairs, one for each mapped corner.
            float[] p = handlingSticker.getMappedBoundPoints();
            for (int i = 0; i < 4; i++) {
                // j wraps to 0 when i is 3, so the last edge joins the fourth corner back to the
                // first.
                int j = (i + 1) % 4;
                canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With no unlocked layer under the finger, the break hands the event to
                // super.onTouchEvent, so the view's own click handling gets the gesture.
                touchedSticker = findStickerAt(event.getX(), event.getY());
                if (touchedSticker == null) break;
                downX = event.getX();
                downY = event.getY();
                moved = false;
                downMatrix.set(touchedSticker.getMatrix());
                handlingSticker = touchedSticker;
                if (onStickerOperationListener != null) onStickerOperationListener.onStickerTouchedDown(touchedSticker);
                invalidate();
                // Returning true claims the gesture, so the following MOVE and UP events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedSticker == null) break;
                // The offset is measured from the down point, not from the previous move.
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Example: with touchSlop 8, an offset of (5,5) gives about 7.07, which is not a
                // move; (6,6) gives about 8.49, which sets moved.
                moved |= Math.hypot(dx, dy) > touchSlop;
                // The matrix is reset to the down snapshot before translating, so the layer ends
                // exactly at its start plus the total offset.
                touchedSticker.getMatrix().set(downMatrix);
                touchedSticker.getMatrix().postTranslate(dx, dy);
                // The clamp runs after the translation and shifts the layer back only as far as
                // needed.
                if (constrained) keepCenterInside(touchedSticker);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is handled like UP, so a cancelled gesture still reports a click or a
                // finished drag.
                if (touchedSticker == null) break;
                if (onStickerOperationListener != null) {
                    if (moved) onStickerOperationListener.onStickerDragFinished(touchedSticker);
                    else onStickerOperationListener.onStickerClicked(touchedSticker);
                }
                // Only the gesture ends here; the layer stays selected.
                touchedSticker = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clamps the layer's mapped centre into [0, width] × [0, height] and shifts the matrix by the
     * difference; e.g. with a width of 100 and a centre x of 130, the layer moves 30 px left.
     */
    private void keepCenterInside(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float x = Math.max(0, Math.min(getWidth(), center.x));
        float y = Math.max(0, Math.min(getHeight(), center.y));
        sticker.getMatrix().postTranslate(x - center.x, y - center.y);
    }

    /** The topmost unlocked layer under (x, y). */
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (!sticker.isLocked() && sticker.contains(x, y)) return sticker;
        }
        return null;
    }

    /**
     * Places the layer at (ratioDx, ratioDy) of the view (its top left corner), scaled to
     * ratioWithParent of the view's width and turned by degrees around its centre.
     */
    public void addSticker(Sticker sticker, float ratioDx, float ratioDy, float ratioWithParent, float degrees) {
        // Example: a view 1000 wide, ratioWithParent 0.5 and a layer 250 wide give scale 2, so the
        // layer is drawn 500 px wide.
        float scale = getWidth() * ratioWithParent / sticker.getWidth();
        Matrix matrix = sticker.getMatrix();
        // setScale replaces the whole matrix, so any earlier transform of this layer is discarded.
        matrix.setScale(scale, scale);
        matrix.postTranslate(ratioDx * getWidth(), ratioDy * getHeight());
        // The centre is taken after scaling and translating, so the rotation turns the layer about
        // its placed centre, which also moves its top left corner away from (ratioDx, ratioDy).
        PointF center = sticker.getMappedCenterPoint();
        matrix.postRotate(degrees, center.x, center.y);
        addAndNotify(sticker);
    }

    /** Adds the layer in the middle: a background covers the view, anything else takes half of it. */
    public void addStickerCenter(Sticker sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        // Example: for a 1080×1920 view and a 1000×1000 image, a background gets max(1.08, 1.92) =
        // 1.92 and overflows the sides; any other type gets 1080 / 2 / 1000 = 0.54, so its longer
        // side is 540 px.
        float scale = sticker.getType() == Sticker.TYPE.BACKGROUND
                ? Math.max(getWidth() / w, getHeight() / h)
                : Math.min(getWidth(), getHeight()) / 2f / Math.max(w, h);
        sticker.getMatrix().setScale(scale, scale);
        // Centres the scaled layer; in the background example above, x = (1080 − 1920) / 2 = −420.
        sticker.getMatrix().postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        addAndNotify(sticker);
        // The selection changes after addAndNotify, so onStickerAdded still sees the previous
        // selection.
        handlingSticker = sticker;
    }

    /**
     * Appends on top, notifies, and redraws without touching the selection.
     */
    private void addAndNotify(Sticker sticker) {
        stickers.add(sticker);
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
    }

    /** Puts the layer in place of the selected one, as wide as it and on the same centre. */
    public void replaceStickerCenter(Sticker sticker) {
        // With no selected layer in the list, the new layer is added centred instead.
        int index = stickers.indexOf(handlingSticker);
        if (index < 0) {
            addStickerCenter(sticker);
            return;
        }
        // Example: replacing a 200-wide layer with a 100-wide one gives k = 2; the cast keeps the
        // division in floating point.
        float k = handlingSticker.getWidth() / (float) sticker.getWidth();
        Matrix matrix = sticker.getMatrix();
        // The pre operations apply in layer space before the old transform: points are scaled by
        // k, then shifted down so the centres match. Example: old 200×100, new 100×80, k = 2 gives
        // 160 high, shift (100 − 160) / 2 = −30, so the centre y is 80 − 30 = 50.
        matrix.set(handlingSticker.getMatrix());
        matrix.preTranslate(0, (handlingSticker.getHeight() - sticker.getHeight() * k) / 2);
        matrix.preScale(k, k);
        // The new layer takes the same index, so drawing order is kept; no listener call is made.
        stickers.set(index, sticker);
        handlingSticker = sticker;
        invalidate();
    }

    /** Shows a changed layer: it takes the place of itself, or of the layer with its id, or of the selection. */
    public void replace(Sticker sticker) {
        // Looks first by indexOf (equals), then by equal id, then falls back to the selection's
        // index.
        int index = stickers.indexOf(sticker);
        // The loop stops at the first id match, because the index is then no longer negative.
        for (int i = 0; index < 0 && i < stickers.size(); i++) {
            if (stickers.get(i).getId() == sticker.getId()) index = i;
        }
        if (index < 0) index = stickers.indexOf(handlingSticker);
        if (index >= 0) {
            // A different object takes over the matrix of the entry it replaces, so it appears in
            // the same place; the same object keeps its own matrix.
            if (stickers.get(index) != sticker) sticker.getMatrix().set(stickers.get(index).getMatrix());
            stickers.set(index, sticker);
        }
        invalidate();
    }

    public void swapLayers(int oldPosition, int newPosition) {
        // Out-of-range positions are ignored without an error.
        if (oldPosition < 0 || newPosition < 0 || oldPosition >= stickers.size() || newPosition >= stickers.size()) return;
        // Swapping entries swaps both drawing order and which layer a touch finds first.
        Collections.swap(stickers, oldPosition, newPosition);
        invalidate();
    }

    public boolean remove(Sticker sticker) {
        boolean removed = stickers.remove(sticker);
        // The selection is cleared even when the layer was not in the list; the listener hears
        // only about real removals.
        if (handlingSticker == sticker) handlingSticker = null;
        if (removed && onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
        invalidate();
        return removed;
    }

    public void removeAllStickers() {
        // No onStickerDeleted call is made for the cleared layers.
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    /** 1 flips the selected layer horizontally, 2 vertically, 3 both. */
    public void flipCurrentSticker(int direction) {
        if (handlingSticker == null) return;
        // Each bit is tested on its own, so 3 toggles both flips, and calling again with the same
        // value undoes it.
        if ((direction & 1) != 0) handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
        if ((direction & 2) != 0) handlingSticker.setFlippedVertically(!handlingSticker.isFlippedVertically());
        // The listener is called even when direction has neither bit set and nothing changed.
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    /** Adds a copy of the selected layer above it, a little aside, with a new id, and selects it. */
    public void duplicateSticker() {
        int index = stickers.indexOf(handlingSticker);
        if (index < 0) return;
        // The int cast keeps the low 32 bits of the current millisecond time.
        Sticker copy = handlingSticker.copy().setId((int) System.currentTimeMillis());
        // postTranslate shifts the copy 30 px right and down in view coordinates.
        copy.getMatrix().postTranslate(30, 30);
        // Inserted just above its source rather than at the top of the list.
        stickers.add(index + 1, copy);
        handlingSticker = copy;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(copy);
        invalidate();
    }

    public void cleanFocusHandlingSticker() {
        handlingSticker = null;
        invalidate();
    }

    public List<Sticker> getStickers() {
        // This is the live list; changes made through it skip the listener and do not redraw.
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getHandlingSticker() {
        return handlingSticker;
    }

    public void setHandlingSticker(Sticker handlingSticker) {
        // Membership is not checked here; onDraw outlines the layer only if it is in the list.
        this.handlingSticker = handlingSticker;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        // Read on each move, so a change applies from the next ACTION_MOVE.
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /**
     * Callbacks are called directly from the view's methods, so they run on whichever thread calls
     * them, the UI thread for touches.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }
}
