/*
 * Snaps a horizontal list so one item sits at the screen center, both after a fling and when
 * scrolling comes to rest. fling and onScrollStateChanged each take the first and last visible
 * views from the LinearLayoutManager. From these they work out the scroll that would center each
 * view against the full display width, then pass one of the two offsets to smoothScrollBy.
 */
package com.syladex.editphoto.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnappyRecyclerView extends RecyclerView {

    public SnappyRecyclerView( Context context ) {
        super(context);
    }

    public SnappyRecyclerView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public SnappyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Returns the adapter position of the first completely visible item.
     * @return The position of the first completely visible item.
     */
    public int getFirstVisibleItemPosition() {

        // The cast throws ClassCastException for any other layout manager; the result is
        // RecyclerView.NO_POSITION when no item is fully visible.
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        return lm.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public boolean fling( int velocityX , int velocityY ) {
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();

        int screenWidth = Resources.getSystem().getDisplayMetrics( ).widthPixels;
        View lastView = lm.findViewByPosition( lm.findLastVisibleItemPosition( ) );
        View firstView = lm.findViewByPosition(lm.findFirstVisibleItemPosition());

        // Left edge at which lastView would be centered: with a 1080 px screen and a 600 px item
        // this is 240.
        int lastCenterPaddingFirst = ( screenWidth - lastView.getWidth( ) ) / 2;
        // Right edge at which firstView would be centered: 240 + 600 = 840 in the same example.
        int firstCenterPaddingLast = ( ( screenWidth - firstView.getWidth( ) ) / 2 + firstView.getWidth( ) );


        // Positive scroll that centers lastView: a left edge at 700 gives 700 - 240 = 460.
        int diffFirst = lastView.getLeft( ) - lastCenterPaddingFirst;
        // Gap between firstView's right edge and its centered spot: a right edge at 300 gives 540,
        // applied as -540 so the content moves right.
        int diffLast = firstCenterPaddingLast - firstView.getRight( );

        // Slow flings snap to whichever item covers the screen center
        if(Math.abs(velocityX) < 1000){
            int visibleItemWithBiggestAreaReversed;

            // If lastView starts past the midline, firstView covers the center and is centered;
            // the next branch is the mirror case.
            if(lastView.getLeft( )>( screenWidth/2 )){
                visibleItemWithBiggestAreaReversed = -1 * diffLast;

            } else if(firstView.getRight( )<(screenWidth/2)) {
                visibleItemWithBiggestAreaReversed = diffFirst;
            }
            else {

                // When both views touch the midline, the direction decides, and positive velocity
                // centers firstView.
                if(velocityX > 0 ){
                    visibleItemWithBiggestAreaReversed = -1 * diffLast;

                } else{
                    visibleItemWithBiggestAreaReversed = diffFirst;
                }
            }
            smoothScrollBy(visibleItemWithBiggestAreaReversed,0);
            return true;
        }
        else{
            // Fast flings skip the midline test: positive velocity centers lastView, otherwise
            // firstView.
            if (velocityX> 0) {
                smoothScrollBy(diffFirst, 0);
            } else {
                smoothScrollBy(-1 * diffLast, 0);
            }
            // Returning true without calling super starts no default fling, so the snap scroll is
            // the only motion.
            return true;
        }
    }

    @Override
    public void onScrollStateChanged( int state ) {
        super.onScrollStateChanged( state );
        // Once idle, it snaps only in the two clear cases; when both views straddle the midline,
        // nothing moves.
        if ( state == SCROLL_STATE_IDLE ) {
            LinearLayoutManager lm = (LinearLayoutManager )getLayoutManager();
            int screenWidth = Resources.getSystem().getDisplayMetrics( ).widthPixels;
            View lastView = lm.findViewByPosition( lm.findLastVisibleItemPosition( ) );
            View firstView = lm.findViewByPosition(lm.findFirstVisibleItemPosition());

            int lastCenterPaddingFirst = ( screenWidth - lastView.getWidth( ) ) / 2;
            int firstCenterPaddingLast = ( ( screenWidth - firstView.getWidth( ) ) / 2 + firstView.getWidth( ) );


            int diffFirst = lastView.getLeft( ) - lastCenterPaddingFirst;
            int diffLast = firstCenterPaddingLast - firstView.getRight( );


            if(lastView.getLeft( )>( screenWidth/2 )){
                smoothScrollBy(  -1 * diffLast,0 );
            } else if(firstView.getRight( )<(screenWidth/2)) {
                smoothScrollBy( diffFirst, 0 );
            }
        }
    }

}
