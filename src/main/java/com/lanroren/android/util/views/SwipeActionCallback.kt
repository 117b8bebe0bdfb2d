/*
 * Adds left-swipe action buttons to RecyclerView rows on top of ItemTouchHelper. During a left
 * swipe, onChildDraw asks the subclass once for that position's buttons, caches them, caps the
 * drag at their total width and paints them in the uncovered strip. onSwiped marks the row as
 * open. The next touch on the RecyclerView goes to that row's buttons, which fire when it falls
 * inside their last drawn rectangle, and the row is then closed. Rows to redraw pass through a
 * duplicate-free queue that is drained into notifyItemChanged calls.
 */
package com.lanroren.android.util.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import kotlin.math.abs

abstract class SwipeActionCallback(private val recyclerView: RecyclerView) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * One button: a white label on a background color resource, with optional rounded corners,
     * that calls its listener when tapped.
     */
    class SwipeAction(
        private val context: Context,
        private val title: String,
        private val backgroundColorRes: Int,
        private val listener: SwipeActionListener,
        private val rounded: Boolean,
    ) {
        private val buttonHorizontalPadding = 50.0f
        private val buttonRadius = 10.0f
        private val buttonTextSize = 14.0f
        private val textSize = buttonTextSize * context.resources.displayMetrics.density
        private val width: Float
        private var bounds: RectF? = null

        init {

            // Calculate width
            val paint = Paint()
            paint.textSize = textSize
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.textAlign = Paint.Align.LEFT
            val textBounds = Rect()
            paint.getTextBounds(title, 0, title.length, textBounds)
            // Width is fixed at construction from the label measured in default bold, with padding
            // in raw pixels. At density 2 the text size is 28 pixels, so a 100-pixel label gives
            // 50 + 100 + 50 = 200.
            width = buttonHorizontalPadding + textBounds.width() + buttonHorizontalPadding
        }

        fun getWidth() = width
        fun onTouch(motionEvent: MotionEvent) {
            // Before the first draw, bounds is null and touches are ignored.
            bounds?.also {
                if (it.contains(motionEvent.x, motionEvent.y)) {
                    listener.onActionClicked()
                }
            }
        }

        fun draw(canvas: Canvas, rect: RectF) {
            // Set up paint
            val paint = Paint()
            paint.color = ContextCompat.getColor(context, backgroundColorRes)

            if (rounded) {
                val cornerRadius = buttonRadius * context.resources.displayMetrics.density
                canvas.drawRoundRect(
                    rect,
                    cornerRadius,
                    cornerRadius,
                    paint,
                )
            } else {
                canvas.drawRect(rect, paint)
            }

            // Draw text
            paint.color = Color.WHITE
            paint.textSize = textSize
            // The label is measured again with the typeface used for drawing, so the vertical
            // centering matches the drawn glyphs.
            paint.typeface =
                Typeface.createFromAsset(context.assets, "fonts/CeraPro-Bold.otf")
            paint.textAlign = Paint.Align.LEFT
            val textBounds = Rect()
            paint.getTextBounds(title, 0, title.length, textBounds)
            // Centers the text box: a 120-pixel rect and bounds from -20 to 5 give 60 + 12 - 5 =
            // 67, since height()/2 is integer division.
            val y = rect.height() / 2 + textBounds.height() / 2 - textBounds.bottom
            canvas.drawText(title, rect.left + buttonHorizontalPadding,
                            rect.top + y,
                            paint)

            bounds = rect

        }
    }

    interface SwipeActionListener {
        fun onActionClicked()
    }

    private val buttonsByPosition: MutableMap<Int, List<SwipeAction>> = mutableMapOf()

    private val pendingNotifications = UniqueIntList()
    /**
     * Adapter position of the row left open by the last swipe, or -1 when none is open.
     */
    private var activePosition = -1

    private val touchListener = View.OnTouchListener { view, event -> handleTouch(view, event) }

    init {
        // A View holds one OnTouchListener, so this replaces any listener already set on the
        // RecyclerView.
        recyclerView.setOnTouchListener(touchListener)
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // With no open row, the event is not consumed and the RecyclerView handles it normally.
        if (activePosition < 0) {
            return false
        }

        // Any touch after a swipe closes the row: only buttons whose bounds contain it fire, then
        // the row is queued for a redraw and the event is consumed.
        buttonsByPosition[activePosition]?.forEach {
            it.onTouch(event)
        }

        pendingNotifications.add(activePosition)
        activePosition = -1
        notifyPendingChanges()

        return true
    }

    override fun onMove(recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(canvas: Canvas,
                             recyclerView: RecyclerView,
                             viewHolder: RecyclerView.ViewHolder,
                             dX: Float,
                             dY: Float,
                             actionState: Int,
                             isCurrentlyActive: Boolean) {

        val position = viewHolder.adapterPosition
        val listItem = viewHolder.itemView

        var finalDX = dX
        // Only leftward drags in the swipe state get buttons; other states and directions use the
        // plain dX.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0f) {

            if (!buttonsByPosition.containsKey(position)) {
                createButtons(position).also {
                    buttonsByPosition[position] = it
                }
            }

            val buttons = buttonsByPosition[position]
            // With no buttons the method returns before super, so the row is drawn without the
            // swipe translation.
            if (buttons.isNullOrEmpty()) {
                return
            }

            // Make sure user can't swipe farther left than necessary to show actions
            finalDX = maxOf(-buttons.totalWidth(), dX)
            drawButtons(canvas, buttons, listItem, finalDX)
        }

        super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                finalDX,
                dY,
                actionState,
                isCurrentlyActive)
    }

    private fun drawButtons(canvas: Canvas,
                            buttons: List<SwipeAction>,
                            listItem: View,
                            dX: Float) {
        var right = listItem.right

        buttons.forEach {
            // Buttons split the revealed width in proportion to their own widths, placed leftward
            // from the row's right edge so the first is rightmost; widths 150 and 250 with dX -200
            // give 75 and 125.
            val width = it.getWidth() / buttons.totalWidth() * abs(dX)
            val left = right - width
            it.draw(canvas,
                    RectF(left.toFloat(),
                          listItem.top.toFloat(),
                          right.toFloat(),
                          listItem.bottom.toFloat()))

            right = left.toInt()
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition

        // A different row that was open is queued so it redraws closed; swiping the same row again
        // queues nothing.
        if (activePosition != position) {
            pendingNotifications.add(activePosition)
        }

        activePosition = position
        notifyPendingChanges()
    }

    private fun notifyPendingChanges() {
        while (!pendingNotifications.isEmpty()) {
            val index = pendingNotifications.poll() ?: break
            recyclerView.adapter?.notifyItemChanged(index)
        }
    }

    abstract fun createButtons(position: Int): List<SwipeAction>

    /**
     * Provides a unique LinkedList of Integers
     */
    class UniqueIntList : LinkedList<Int>() {
        // add rejects a value already present, so a position is queued at most once before the
        // next drain.
        override fun add(element: Int): Boolean {
            return addUnique(element)
        }

        fun addUnique(element: Int): Boolean {
            return if (contains(element)) {
                false
            } else {
                super.add(element)
            }
        }

        override fun contains(element: Int): Boolean {
            return containsPosition(element)
        }

        fun containsPosition(element: Int): Boolean {
            return super.contains(element)
        }

        override val size: Int
            get() = count()

        fun count(): Int = super.size

        override fun indexOf(element: Int): Int {
            return indexOfPosition(element)
        }

        override fun lastIndexOf(element: Int): Int {
            return lastIndexOfPosition(element)
        }

        fun indexOfPosition(element: Int): Int {
            return super.indexOf(element)
        }

        fun lastIndexOfPosition(element: Int): Int {
            return super.lastIndexOf(element)
        }

        // Removes the first element equal to the value, not the element at that index.
        fun removePosition(element: Int): Boolean {
            return super.remove(element)
        }

        override fun remove(element: Int): Boolean {
            return removePosition(element)
        }
    }
}
