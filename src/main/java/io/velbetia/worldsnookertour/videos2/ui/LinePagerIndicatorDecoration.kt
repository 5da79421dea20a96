package io.velbetia.worldsnookertour.videos2.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.R

/**
 * Draws one short line per page under a horizontal carousel, the current page's line in the active
 * colour. With overlay the lines sit over the bottom of the pages; otherwise room is kept for them
 * below. dark uses the inactive colour meant for dark heroes. Lists of more than MAX_LINES pages
 * (such as an endless carousel) get no lines.
 */
class LinePagerIndicatorDecoration(
    context: Context,
    private val overlay: Boolean,
    dark: Boolean
) : RecyclerView.ItemDecoration() {

    companion object {
        private const val MAX_LINES = 20
    }

    private val density = context.resources.displayMetrics.density
    private val indicatorHeight = (16 * density).toInt()
    private val lineWidth = 16 * density
    private val lineGap = 4 * density
    private val activeColor = ContextCompat.getColor(context, R.color.videos2_line_pager_indicator_active)
    private val inactiveColor = ContextCompat.getColor(context,
        if (dark) R.color.videos2_line_pager_indicator_inactive_dark else R.color.videos2_line_pager_indicator_inactive)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * density
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val count = parent.adapter?.itemCount ?: 0
        if (count <= 1 || count > MAX_LINES) return

        val total = count * lineWidth + (count - 1) * lineGap
        val startX = (parent.width - total) / 2f
        val y = parent.height - indicatorHeight / 2f

        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        for (i in 0 until count) {
            paint.color = if (i == active) activeColor else inactiveColor
            val x = startX + i * (lineWidth + lineGap)
            c.drawLine(x, y, x + lineWidth, y, paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (!overlay) outRect.bottom = indicatorHeight
    }
}
