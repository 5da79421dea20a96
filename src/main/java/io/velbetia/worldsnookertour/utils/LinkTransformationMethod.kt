package io.velbetia.worldsnookertour.utils

import android.app.Activity
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

/**
 * Makes the links of a TextView's text clickable: keeps the text's own link spans (e.g. from
 * HTML anchors), turns plain web addresses into links too, and opens every link through
 * WebLinkManager (Custom Tab, relative links prefixed with the website), so it needs the view's
 * LinkMovementMethod.
 */
class LinkTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        if (source == null) return null
        val text = SpannableString(source)
        // Linkify drops existing link spans, so the text's own links are put back afterwards.
        val ownLinks = text.getSpans(0, text.length, URLSpan::class.java)
            .map { Triple(it.url, text.getSpanStart(it), text.getSpanEnd(it)) }
        Linkify.addLinks(text, Linkify.WEB_URLS)
        for ((url, start, end) in ownLinks) {
            text.getSpans(start, end, URLSpan::class.java).forEach { text.removeSpan(it) }
            text.setSpan(URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(WebLinkSpan(span.url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean,
                                direction: Int, previouslyFocusedRect: Rect?) {
    }

    private class WebLinkSpan(url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            val activity = widget.context as? Activity
            if (activity != null) WebLinkManager.openWebLink(activity, url) else super.onClick(widget)
        }
    }
}
