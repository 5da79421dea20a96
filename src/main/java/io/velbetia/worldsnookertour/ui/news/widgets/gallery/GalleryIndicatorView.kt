package io.velbetia.worldsnookertour.ui.news.widgets.gallery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.R

/**
 * The dots under the gallery strip: one dot per image of the attached RecyclerView, the image in
 * view drawn solid. Follows the strip's scrolling and adapter changes.
 */
class GalleryIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotRadius = 3 * density
    private val dotSpacing = 10 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotColor = ContextCompat.getColor(context, R.color.gallery_dot)
    private val selectedDotColor = ContextCompat.getColor(context, R.color.gallery_dot_selected)

    private var recyclerView: RecyclerView? = null
    private var count = 0
    private var current = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
    }
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }

    /** Shows the pages of recycler, whose adapter must already be set. */
    fun attachToRecyclerView(recycler: RecyclerView) {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.adapter?.let { runCatching { it.unregisterAdapterDataObserver(dataObserver) } }
        recyclerView = recycler
        recycler.addOnScrollListener(scrollListener)
        recycler.adapter?.registerAdapterDataObserver(dataObserver)
        update()
    }

    private fun update() {
        val recycler = recyclerView ?: return
        count = recycler.adapter?.itemCount ?: 0
        val lm = recycler.layoutManager as? LinearLayoutManager
        val first = lm?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        current = if (first != RecyclerView.NO_POSITION) first
            else (lm?.findFirstVisibleItemPosition() ?: 0).coerceAtLeast(0)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * 2 * dotRadius + (count - 1).coerceAtLeast(0) * dotSpacing).toInt() +
            paddingLeft + paddingRight
        val height = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 1) return
        val total = count * 2 * dotRadius + (count - 1) * dotSpacing
        var x = (width - total) / 2 + dotRadius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) selectedDotColor else dotColor
            canvas.drawCircle(x, y, dotRadius, paint)
            x += 2 * dotRadius + dotSpacing
        }
    }
}
