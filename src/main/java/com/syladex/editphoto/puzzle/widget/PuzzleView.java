/*
 * Draws a collage by clipping each piece to its layout area and drawing it through its own matrix.
 * The area is view fractions turned into pixels, inset by the padding and rounded by the radius.
 * Area lines, an outer frame and the selected piece's outline and handle bars go on top. Layout
 * and size changes reset each piece to a centre crop. Gestures post moves and zooms to the touched
 * piece's matrix; when constrained, a release animates it back over its area. A layout must be set
 * before addPieces, which reads its area count.
 */
package com.syladex.editphoto.puzzle.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.syladex.editphoto.puzzle.layout.AspectRatio;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws photos in the areas of a PuzzleLayout. With touch enabled a tap selects or unselects a
 * piece, one finger moves it and two fingers zoom it; the handling piece can be rotated, flipped
 * or replaced.
 */
public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    public interface OnPieceUnSelectedListener {
        void onPieceUnSelected();
    }

    private PuzzleLayout puzzleLayout;
    private final List<PuzzlePiece> puzzlePieces = new ArrayList<>();
    /**
     * The selected piece that rotate, the flips and replace act on; null when none is selected.
     */
    private PuzzlePiece handlingPiece;
    // The piece selected before the handling one.
    private PuzzlePiece previousHandlingPiece;
    /**
     * The piece under the down point, which the current gesture moves or zooms. It is null off the
     * pieces and after the finger lifts.
     */
    private PuzzlePiece touchedPiece;
    private AspectRatio aspectRatio;
    private float piecePadding;
    private float pieceRadian;
    private boolean touchEnable;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean constrained;
    private int lineSize = 4;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.WHITE;
    private int handleBarColor = Color.WHITE;
    private int animateDuration = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * How far one finger must travel from the down point before the gesture is a drag rather than
     * a tap.
     */
    private final int touchSlop;
    /**
     * The down point tests the slop and the last point gives each move's delta. The last span is
     * the two-finger distance at the previous event.
     */
    private float downX, downY, lastX, lastY, lastSpan;
    /**
     * Set by a drag past the slop or by a second finger; ACTION_UP with it still false counts as a
     * tap.
     */
    private boolean moved;
    private OnPieceSelectedListener onPieceSelectedListener;
    private OnPieceUnSelectedListener onPieceUnSelectedListener;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the layout (taking its padding and radius) and removes all pieces. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        // Pieces keep an area index, so they and the selection are dropped before a layout whose
        // areas may differ.
        puzzlePieces.clear();
        handlingPiece = null;
        previousHandlingPiece = null;
        updateLayout(puzzleLayout);
    }

    /** Sets the layout (taking its padding and radius) keeping the pieces, each refitted to its area. */
    public void updateLayout(PuzzleLayout puzzleLayout) {
        // The layout's padding and radius replace any set through the setters. Pieces keep their
        // area indices, so the layout needs an area for each.
        this.puzzleLayout = puzzleLayout;
        piecePadding = puzzleLayout.getPadding();
        pieceRadian = puzzleLayout.getRadian();
        fitPieces();
    }

    /** The i-th bitmap fills area i; a null bitmap leaves its area empty, bitmaps beyond the areas are ignored. */
    public void addPieces(List<Bitmap> bitmaps) {
        // Area i gets bitmap i: with a null second bitmap, area 1 stays empty and the third still
        // fills area 2. Pieces are appended to those already present.
        for (int i = 0; i < bitmaps.size() && i < puzzleLayout.getAreaCount(); i++) {
            if (bitmaps.get(i) != null) {
                puzzlePieces.add(new PuzzlePiece(new BitmapDrawable(getResources(), bitmaps.get(i)), i));
            }
        }
        // Before the view has a size, areaRect is all zeros and fill computes scale 0;
        // onSizeChanged then refits each piece.
        fitPieces();
    }

    /** Puts the bitmap in the handling piece, fitted to its area. */
    public void replace(Bitmap bitmap, String path) {
        if (handlingPiece == null || bitmap == null) return;
        Drawable old = handlingPiece.getDrawable();
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        // The new picture takes the old one's place, turned and mirrored as it was.
        float scale = Math.max(old.getIntrinsicWidth() / (float) drawable.getIntrinsicWidth(),
                old.getIntrinsicHeight() / (float) drawable.getIntrinsicHeight());
        // The pre-transforms act in the old drawable's units. E.g. old 400x300, new 200x200: scale
        // max(2, 1.5) = 2 makes the new one 400x400, and translate (0, -50) centres it over the
        // old, covering it.
        handlingPiece.getMatrix().preTranslate((old.getIntrinsicWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (old.getIntrinsicHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        // Pre-concatenated after the translate, so points are scaled first and then moved by the
        // translate computed in old units.
        handlingPiece.getMatrix().preScale(scale, scale);
        handlingPiece.setDrawable(drawable);
        // Snaps at once; only a touch release is animated.
        if (constrained) handlingPiece.cover(areaRect(handlingPiece.area));
        invalidate();
    }

    public void rotate(float degrees) {
        transformHandlingPiece(degrees, 1, 1);
    }

    public void flipVertically() {
        transformHandlingPiece(0, 1, -1);
    }

    public void flipHorizontally() {
        transformHandlingPiece(0, -1, 1);
    }

    private void transformHandlingPiece(float degrees, float scaleX, float scaleY) {
        if (handlingPiece == null) return;
        RectF rect = handlingPiece.bounds();
        // Both steps use the centre taken before rotating. postScale mirrors along the view's
        // axes, so a rotated photo is flipped on screen axes, not its own.
        handlingPiece.getMatrix().postRotate(degrees, rect.centerX(), rect.centerY());
        handlingPiece.getMatrix().postScale(scaleX, scaleY, rect.centerX(), rect.centerY());
        if (constrained) handlingPiece.cover(areaRect(handlingPiece.area));
        invalidate();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public PuzzlePiece getHandlingPiece() {
        return handlingPiece;
    }

    /**
     * Changes the selection without calling either listener or updating the previous piece.
     */
    public void setHandlingPiece(PuzzlePiece handlingPiece) {
        this.handlingPiece = handlingPiece;
        invalidate();
    }

    public void setPreviousHandlingPiece(PuzzlePiece previousHandlingPiece) {
        this.previousHandlingPiece = previousHandlingPiece;
    }

    public List<PuzzlePiece> getPuzzlePieces() {
        return puzzlePieces;
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    /** When true, a piece is kept covering its whole area after it is moved, zoomed, rotated or flipped. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        invalidate();
    }

    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        onPieceSelectedListener = listener;
    }

    public void setOnPieceUnSelectedListener(OnPieceUnSelectedListener listener) {
        onPieceUnSelectedListener = listener;
    }

    /** Area i in pixels of this view. */
    private RectF areaRect(int index) {
        RectF area = puzzleLayout.getArea(index);
        return new RectF(area.left * getWidth(), area.top * getHeight(),
                area.right * getWidth(), area.bottom * getHeight());
    }

    /** Area i as drawn: inset by the padding, corners rounded by the radius. */
    private Path areaPath(int index) {
        // With padding 4 the example area becomes (504, 4, 996, 396); the radius serves both
        // corner axes.
        RectF rect = areaRect(index);
        rect.inset(piecePadding, piecePadding);
        Path path = new Path();
        path.addRoundRect(rect, pieceRadian, pieceRadian, Path.Direction.CW);
        return path;
    }

    /**
     * fill sets each matrix afresh, so moves, zooms, rotations and flips of the pieces are lost.
     */
    private void fitPieces() {
        for (PuzzlePiece piece : puzzlePieces) {
            piece.fill(areaRect(piece.area));
        }
        invalidate();
    }

    /**
     * The first piece in list order whose unpadded area holds the point, so a tap in the padding
     * still hits a piece.
     */
    private PuzzlePiece pieceAt(float x, float y) {
        for (PuzzlePiece piece : puzzlePieces) {
            if (areaRect(piece.area).contains(x, y)) return piece;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio == null) return;
        // The largest size of this ratio inside the measured one.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Compares the measured shape with the ratio by cross-multiplying in long, avoiding int
        // overflow. E.g. 1080x1920 at 4:5: 5400 is not above 7680, so height becomes 1080 * 5 / 4
        // = 1350.
        if ((long) width * aspectRatio.getHeight() > (long) height * aspectRatio.getWidth()) {
            width = height * aspectRatio.getWidth() / aspectRatio.getHeight();
        } else {
            height = width * aspectRatio.getHeight() / aspectRatio.getWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Area pixels depend on the size, so the pieces are refitted, losing their transforms.
        if (puzzleLayout != null) fitPieces();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) return;
        for (PuzzlePiece piece : puzzlePieces) {
            canvas.save();
            canvas.clipPath(areaPath(piece.area));
            piece.draw(canvas);
            canvas.restore();
        }
        paint.setStrokeWidth(lineSize);
        paint.setColor(lineColor);
        // Lines follow the unpadded area rectangles, with the stroke centred on each edge.
        for (int i = 0; needDrawLine && i < puzzleLayout.getAreaCount(); i++) {
            canvas.drawRect(areaRect(i), paint);
        }
        if (needDrawOuterLine) canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (handlingPiece == null) return;
        paint.setColor(selectedLineColor);
        canvas.drawPath(areaPath(handlingPiece.area), paint);
        // Handle bars in the middle of each side of the selected area.
        RectF rect = areaRect(handlingPiece.area);
        rect.inset(piecePadding, piecePadding);
        // Each bar is a quarter of the shorter side: a 400x300 area gives half = 37.5 and 75-pixel
        // bars.
        float half = Math.min(rect.width(), rect.height()) / 8;
        paint.setColor(handleBarColor);
        paint.setStrokeWidth(lineSize * 2);
        canvas.drawLine(rect.centerX() - half, rect.top, rect.centerX() + half, rect.top, paint);
        canvas.drawLine(rect.centerX() - half, rect.bottom, rect.centerX() + half, rect.bottom, paint);
        canvas.drawLine(rect.left, rect.centerY() - half, rect.left, rect.centerY() + half, paint);
        canvas.drawLine(rect.right, rect.centerY() - half, rect.right, rect.centerY() + half, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                // Null when the down is outside every area; a tap there unselects.
                touchedPiece = pieceAt(downX, downY);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger sets the zoom baseline and marks the gesture as moved, so
                // releasing never counts as a tap.
                lastSpan = span(event);
                moved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Goes on with the finger that stays down.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                // Resetting the last point stops the next one-finger move from jumping by the
                // distance between the fingers.
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedPiece == null) break;
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    // E.g. the span going from 200 to 220 scales by 1.1 about the first two
                    // fingers' midpoint; a zero last span gives 1.
                    float scale = lastSpan > 0 ? span / lastSpan : 1;
                    touchedPiece.getMatrix().postScale(scale, scale,
                            (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastSpan = span;
                } else if (moved || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    // The first applied delta runs from the down point, so the distance inside the
                    // slop is not lost.
                    moved = true;
                    touchedPiece.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    select(touchedPiece);
                } else if (constrained && touchedPiece != null) {
                    settle(touchedPiece);
                }
                touchedPiece = null;
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** A tap on a piece selects it; a tap on the handling piece or outside the pieces unselects. */
    private void select(PuzzlePiece piece) {
        // Every tap records the old selection first, even an unselecting one.
        previousHandlingPiece = handlingPiece;
        if (piece == null || piece == handlingPiece) {
            handlingPiece = null;
            if (onPieceUnSelectedListener != null) onPieceUnSelectedListener.onPieceUnSelected();
        } else {
            handlingPiece = piece;
            if (onPieceSelectedListener != null) {
                // The position is the index in puzzlePieces, which differs from the area index
                // when a null bitmap was skipped.
                onPieceSelectedListener.onPieceSelected(piece, puzzlePieces.indexOf(piece));
            }
        }
        invalidate();
    }

    /** Animates the piece back to covering its area. */
    private void settle(PuzzlePiece piece) {
        // cover runs on the real matrix to learn the target; the start values are then put back
        // for the animator to move between.
        float[] from = new float[9];
        float[] to = new float[9];
        piece.getMatrix().getValues(from);
        piece.cover(areaRect(piece.area));
        piece.getMatrix().getValues(to);
        piece.getMatrix().setValues(from);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animateDuration);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            float[] values = new float[9];
            for (int i = 0; i < 9; i++) values[i] = from[i] + (to[i] - from[i]) * fraction;
            piece.getMatrix().setValues(values);
            invalidate();
        });
        animator.start();
    }
}
