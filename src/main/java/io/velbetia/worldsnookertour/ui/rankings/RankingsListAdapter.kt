/*
 * Turns one RankingData into a scrolling list. The constructor walks its positions in order and
 * tags the first entry as RANKING_FIRST and every later one as RANKING_POSITION, keeping each tag
 * with its position in one list. getItemViewType reads that tag, so onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder passes the position to that holder's bind. Both
 * holders color the rank badge through getRankingColor and report taps through the rankingClicked
 * callback. Only the regular-row holder shows a provisional marker icon.
 */
package io.velbetia.worldsnookertour.ui.rankings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingData
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingPosition
import io.velbetia.worldsnookertour.databinding.ItemRankingsFirstBinding
import io.velbetia.worldsnookertour.databinding.ItemRankingsPositionBinding

class RankingsListAdapter(
    private val context: Context,
    private val darkTheme: Boolean,
    private val rankingData: RankingData,
    private val rankingClicked: (RankingPosition) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "RankingsListAdapter"

        const val RANKING_FIRST = 0
        const val RANKING_POSITION = 1
    }

    /**
     * Backing list for every row. The Int in each pair is the view type that getItemViewType
     * returns, and the second value is the row's data. Its size is the item count.
     */
    private val data = mutableListOf<Pair<Int, RankingPosition>>()

    init {
        // Index 0 becomes the single header-style row. An empty positions list leaves data empty,
        // so the list shows no rows.
        for ((i, ranking) in rankingData.attributes.positions.withIndex()) {
              if (i == 0) {
                  addFirst(ranking)
            } else {
                addPosition(ranking)
            }
        }
    }

    /**
     * Appends a RANKING_FIRST row at the end of data. Nothing here limits this type to index 0;
     * that order comes only from the init loop.
     */
    fun addFirst(ranking: RankingPosition) {
        data.add(Pair(RANKING_FIRST, ranking))
    }

    fun addPosition(ranking: RankingPosition) {
        data.add(Pair(RANKING_POSITION, ranking))
    }

    /*
    ViewHolders
     */
    inner class RankingsFirstViewHolder(private val binding: ItemRankingsFirstBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ranking: RankingPosition) {
            // The badge color depends only on the numeric rank. For example, rank 12 falls in the
            // 9 to 16 band and gets blue.
            binding.position.setBackgroundColor(getRankingColor(ranking.position))
            binding.rankingPosition = ranking
            binding.darkTheme = darkTheme

            // The listener captures the ranking from this bind, so a recycled holder reports the
            // position it was last bound to.
            binding.root.setOnClickListener {
                rankingClicked(ranking)
            }
        }
    }

    inner class RankingsItemViewHolder(private val binding: ItemRankingsPositionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ranking: RankingPosition) {
            binding.position.setBackgroundColor(getRankingColor(ranking.position))
            binding.rankingPosition = ranking
            binding.darkTheme = darkTheme

            binding.root.setOnClickListener {
                rankingClicked(ranking)
            }

            // Markers are set only for provisional rankings. Blue wins when a player is both
            // twoYearCardSafe and top4Additional, and a row with neither flag hides the icon.
            if (rankingData.attributes.rankingType == "provisional") {
                if (ranking.twoYearCardSafe) {
                    binding.provisionalSafeIcon.visibility = View.VISIBLE
                    binding.provisionalSafeIcon.setImageResource(R.drawable.triangles_blue)
                } else if (ranking.top4Additional) {
                    binding.provisionalSafeIcon.visibility = View.VISIBLE
                    binding.provisionalSafeIcon.setImageResource(R.drawable.triangles_pink)
                } else {
                    binding.provisionalSafeIcon.visibility = View.GONE
                }
            }
        }
    }

    /*
    Adapter functions
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType values come from getItemViewType, which returns the tags stored in data. Any
        // other value throws.
        return when (viewType) {
            RANKING_FIRST -> {
                val binding = ItemRankingsFirstBinding.inflate(inflater, parent, false)
                RankingsFirstViewHolder(binding)
            }
            RANKING_POSITION -> {
                val binding = ItemRankingsPositionBinding.inflate(inflater, parent, false)
                RankingsItemViewHolder(binding)
            }
            else -> throw AssertionError("unhandled viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class because the two bind methods belong to different holder
        // types. Both read the same RankingPosition from data.
        when(holder) {
            is RankingsFirstViewHolder -> holder.bind(data[position].second)
            is RankingsItemViewHolder -> holder.bind(data[position].second)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].first

    /*
  Other functions
   */
    @ColorInt
    private fun getRankingColor(position: Int): Int {
        // Bands: 1 is black, 2 to 8 pink, 9 to 16 blue, 17 to 32 brown, 33 to 64 green, 65 to 96
        // yellow and 97 to 128 red. Anything else, including 0 or negative ranks, also gets red
        // through the fallback.
        return when {
            position == 1 -> ContextCompat.getColor(context, R.color.ball_color_black)
            2 <= position && position < 9 -> ContextCompat.getColor(context, R.color.ball_color_pink)
            9 <= position && position < 17 -> ContextCompat.getColor(context, R.color.ball_color_blue)
            17 <= position && position < 33 -> ContextCompat.getColor(context, R.color.ball_color_brown)
            33 <= position && position < 65 -> ContextCompat.getColor(context, R.color.ball_color_green)
            65 <= position && position < 97 -> ContextCompat.getColor(context, R.color.ball_color_yellow)
            97 <= position && position < 129 -> ContextCompat.getColor(context, R.color.ball_color_red)
            else -> ContextCompat.getColor(context, R.color.ball_color_red)
        }
    }

}
