/*
 * Renders a poll's question, subtitle, option list and closing time from a PollViewState, with the
 * options in a vertical RecyclerView backed by EmbeddedPollAdapter. The list is set up once at
 * construction, while bind can be called again and again and hands the adapter the click callback
 * first, then the options.
 */
package com.cysanix.fs.polls.ui.poll.embedded

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belralin.icutils.utils.decoration.SpacingItemDecoration
import com.belralin.icutils.utils.dp
import com.cysanix.fs.polls.R
import com.cysanix.fs.polls.ui.poll.PollDateFormatter
import com.cysanix.fs.polls.ui.poll.PollViewState
import kotlinx.android.synthetic.main.layout_embedded_poll_view.view.*

class EmbeddedPollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    // Created lazily on first access, which happens in the init block, so it exists before any
    // call to bind.
    private val adapter by lazy { EmbeddedPollAdapter() }

    init {
        inflate(
            context,
            R.layout.layout_embedded_poll_view,
            this
        )

        optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        optionsRecyclerView.adapter = adapter
        // Adds 4 dp of spacing through SpacingItemDecoration, with zero for its other two values.
        optionsRecyclerView.addItemDecoration(SpacingItemDecoration(4.dp, 0, 0))
        (optionsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    fun bind(viewState: PollViewState, onOptionClicked: (String) -> Unit) {
        questionTextView.text = viewState.question

        adapter.setOnOptionClicked(onOptionClicked)
        adapter.setOptions(viewState.options)

        val closesInString = PollDateFormatter.format(viewState.closesAt)

        // When the formatter returns null for closesAt, the poll counts as closed and the closed
        // text is shown instead of the closes-in text.
        val closesInText = closesInString?.let {
            String.format(
                context.getString(R.string.fanscore_polls_ui__closes),
                it
            )
        } ?: run {
            context.getString(R.string.fanscore_polls_ui__poll_closed)
        }

        closesInTextView.text = closesInText
        subtitleTextView.text = viewState.subtitle
    }
}
