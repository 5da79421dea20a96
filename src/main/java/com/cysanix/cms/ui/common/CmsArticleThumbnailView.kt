/*
 * Inflates the article thumbnail layout into this ConstraintLayout after reading its showPlayIcon
 * styled attribute.
 */
package com.cysanix.cms.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import module.cms.ui.shared.ResourceLayouts
import module.cms.ui.shared.ResourceStyleables

class CmsArticleThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ResourceStyleables.CmsArticleThumbnailView, 0, 0)
        // Falls back to true when the attribute is absent or attrs is null.
        val showPlayIcon = typedArray.getBoolean(ResourceStyleables.CmsArticleThumbnailView_showPlayIcon, true)
        typedArray.recycle()
        View.inflate(context, ResourceLayouts.ic_cms__article_thumbnail_view, this)
    }
}
