/*
 * An ExpandableListView that draws a pinned group header over the top of the list. Scroll and
 * layout events turn the first visible flat position into a group and child position, then call
 * updateHeader. updateHeader asks the adapter, which must implement HeaderAdapter, for a state,
 * then places and fades the header view. dispatchDraw paints the header over the rows, and
 * onTouchEvent treats taps on it as a request to collapse the current group. setHeaderView must be
 * called before any header shows, and onMeasure sizes the header.
 */
package com.dorlarex.libui.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import kotlin.math.abs

class CustomExpandListview : ExpandableListView, AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {

    private var headerView: View? = null
    /**
     * Set only by updateHeader; it gates drawing in dispatchDraw and the tap handling in
     * onTouchEvent.
     */
    private var headerVisible = false
    private var headerAdapter: HeaderAdapter? = null
    /**
     * Measured in onMeasure; it is the header's layout size and its tap area.
     */
    private var headerWidth = 0
    private var headerHeight = 0
    /**
     * The ACTION_DOWN point, compared with ACTION_UP to recognise a tap.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * -1 matches no HeaderAdapter state, so the first onLayout with an adapter always lays the
     * header out at the top.
     */
    private var lastHeaderState=-1
    companion object {
        const val MAX_ALPHA = 255
    }

    constructor(context: Context?) : super(context) {
        // Every constructor registers the list as its own scroll and group-click listener;
        // replacing either listener stops header tracking or the toggle.
        registerListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        registerListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        registerListeners()
    }

    /**
     * Pins the header of the first visible group to the top, pushing it up
     * and fading it out while the next group header scrolls in.
     */
    fun updateHeader(firstVisibleGroupPos: Int, firstVisibleChildPos: Int) {
        val header = headerView ?: return
        val adapter = headerAdapter ?: return
        if ((adapter as ExpandableListAdapter).groupCount == 0) return
        val headerState =
            headerAdapter!!.getHeaderState(firstVisibleGroupPos, firstVisibleChildPos)
        when (headerState) {
            HeaderAdapter.STATE_HIDDEN -> {
                headerVisible = false
            }
            HeaderAdapter.STATE_VISIBLE -> {
                headerAdapter!!.configureHeader(header, firstVisibleGroupPos, firstVisibleChildPos, MAX_ALPHA)
                // The header is laid out again only when it has moved, which avoids extra layout
                // passes on each scroll.
                if (header.top != 0) header.layout(
                    0, 0, headerWidth,
                    headerHeight
                )
                headerVisible = true
            }
            HeaderAdapter.STATE_PUSHED_UP -> {
                // The first visible row; its bottom edge shows how far the next group header has
                // pushed in.
                val child = getChildAt(0)
                val bottom = child.bottom
                val viewHeight = header.height
                val y: Int
                val alpha: Int
                // Example with header height 100 and bottom 40: y = -60 and alpha = 255 * 40 / 100
                // = 102 (integer division), so the header slides up and fades together.
                if (bottom < viewHeight) {
                    y = bottom - viewHeight
                    alpha = MAX_ALPHA * (viewHeight + y) / viewHeight
                } else {
                    y = 0
                    alpha = MAX_ALPHA
                }
                headerAdapter!!.configureHeader(header, firstVisibleGroupPos, firstVisibleChildPos, alpha)
                if (header.top != y) {
                    header.layout(0, y, headerWidth, headerHeight + y)
                }
                headerVisible = true
            }
        }
    }


    override fun onGroupClick(
        parent: ExpandableListView, v: View,
        groupPosition: Int, id: Long
    ): Boolean {
        // Returning true skips the list's built-in toggle, so expanding and collapsing happen only
        // here.
        if (isGroupExpanded(groupPosition)) parent.collapseGroup(groupPosition)
        else parent.expandGroup(groupPosition)
        return true
    }

    fun collapseCurrentGroup() {
        val groupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePosition))
        collapseGroup(groupPos)
        // Moves the collapsed group to the top so the list doesn't jump past it.
        setSelectedGroup(groupPos)
    }

    fun registerListeners() {
        setOnScrollListener(this)
        setOnGroupClickListener(this)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The header is drawn after the rows, so it covers them; it is never added as a real
        // child.
        if (headerVisible) drawChild(canvas, headerView, drawingTime)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val flatPos = getExpandableListPosition(firstVisiblePosition)
        val groupPos = getPackedPositionGroup(flatPos!!)
        val childPos = getPackedPositionChild(flatPos)
        val adapter = headerAdapter ?: return
        val headerState = adapter.getHeaderState(groupPos, childPos)
        val view = headerView
        // The header is reset to the top only when the state changes, not on every layout pass.
        if (view != null && headerState != lastHeaderState && headerAdapter != null) {
            lastHeaderState = headerState
            view.layout(0, 0, headerWidth, headerHeight)
        }
        updateHeader(groupPos, childPos)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val header = headerView
        if (header != null) {
            // The header is measured with the list's own specs, so it follows the list's width
            // constraints.
            measureChild(header, widthMeasureSpec, heightMeasureSpec)
            headerWidth = header.measuredWidth
            headerHeight = header.measuredHeight
        }
    }

    override fun onScroll(
        view: AbsListView, firstVisibleItem: Int,
        visibleItemCount: Int, totalItemCount: Int
    ) {
        val flatPosition = getExpandableListPosition(firstVisibleItem)
        val groupPos = getPackedPositionGroup(flatPosition!!)
        val childPos = getPackedPositionChild(flatPosition)
        updateHeader(groupPos, childPos)
    }

    /**
     * A required no-op for OnScrollListener.
     */
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (headerVisible) {
            val event = ev.action
            if (event == MotionEvent.ACTION_DOWN) {
                downX = ev.x
                downY = ev.y
                // A down inside the header rectangle is consumed so the row underneath isn't
                // pressed.
                if (downX <= headerWidth && downY <= headerHeight) return true
            } else if (event == MotionEvent.ACTION_UP) {
                val curX = ev.x
                val curY = ev.y
                val deltaX = abs(curX - downX)
                val deltaY = abs(curY - downY)
                // An up counts as a header tap only if it lands inside the header and the finger
                // moved less than the header's size.
                if (curX <= headerWidth && curY <= headerHeight && deltaX <= headerWidth && deltaY <= headerHeight) {
                    if (headerView != null) {
                        collapseCurrentGroup()
                    }
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun setAdapter(adapter: ExpandableListAdapter) {
        super.setAdapter(adapter)
        // The cast throws ClassCastException unless the adapter also implements HeaderAdapter.
        headerAdapter = adapter as HeaderAdapter
    }

    fun setHeaderView(view: View) {
        headerView = view
        // Turns off the edge fade at the top of the list, where the header is drawn.
        setFadingEdgeLength(0)
        // Triggers onMeasure to size the new header and onLayout to place it.
        requestLayout()
    }

    /**
     * Implemented by the adapter. getHeaderState returns one of the three constants below.
     * configureHeader fills the header for a position with an alpha from 0 to 255.
     */
    interface HeaderAdapter {
        fun getHeaderState(groupPosition: Int, childPosition: Int): Int

        fun configureHeader(header: View?, groupPosition: Int, childPosition: Int, alpha: Int)

        companion object {
            const val STATE_HIDDEN = 0
            const val STATE_VISIBLE = 1
            const val STATE_PUSHED_UP = 2
        }
    }
}
