/*
 * Builds the Match Centre statistics list for a RecyclerView from a flat list of tagged items.
 * Callers append entries through the add methods, each storing a view-type code with an untyped
 * payload in data. getItemViewType reads that code back, onCreateViewHolder inflates the matching
 * binding and holder, and onBindViewHolder hands the payload to that holder's bind, which casts it
 * to the shape it expects. Item count and binding read data directly rather than the list held by
 * ListAdapter. The frames holder also reads the match status given to the constructor to decide
 * which frame rows to show.
 */
package io.velbetia.worldsnookertour.ui.match_centre

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.StatisticsSubscription
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreStatsFramesBinding
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreStatsFramesRowBinding
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreStatsH2hBinding
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreStatsPlayersBinding
import io.velbetia.worldsnookertour.databinding.ItemMatchCentreStatsStatBinding

class MatchCentreStatsAdapter(
  private val context: Context,
  private val matchData: MatchData
) : ListAdapter<Any, MatchCentreStatsAdapter.ItemViewHolder>(DiffUtil()) {
  /**
   * Each entry pairs a view-type code from the companion with its payload, and an entry's index in
   * this list is its adapter position.
   */
  val data = ArrayList<Pair<Int, Any>>()

  /**
   * The same code is used both to create a holder and to bind it, so a payload added with one add
   * method is always bound by the holder for that code.
   */
  companion object {
    private const val STATS_PLAYERS = 1
    private const val STATS_FRAMES = 3
    private const val STATS_H2H = 4
    private const val TAG = "MatchCentreStatsAdapter"
    private const val STATS_STAT = 2
  }

  /**
   * Each add method only appends to data and does not notify the adapter; the payload must have
   * the type the matching holder's bind casts to, or binding throws a ClassCastException.
   */
  fun addPlayers(item: Any) { data.add(Pair(STATS_PLAYERS, item)) }
  fun addStat(item: Any) { data.add(Pair(STATS_STAT, item)) }
  fun addFrames(item: Any) { data.add(Pair(STATS_FRAMES, item)) }
  fun addH2h(item: Any) { data.add(Pair(STATS_H2H, item)) }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val li = LayoutInflater.from(parent.context)

    return when (viewType) {
      STATS_PLAYERS -> {
        val binding = ItemMatchCentreStatsPlayersBinding.inflate(li, parent, false)
        PlayersViewHolder(binding)
      }

      STATS_STAT -> {
        val binding = ItemMatchCentreStatsStatBinding.inflate(li, parent, false)
        StatViewHolder(binding)
      }

      STATS_H2H -> {
        val binding = ItemMatchCentreStatsH2hBinding.inflate(li, parent, false)
        H2hViewHolder(binding)
      }

      STATS_FRAMES -> {
        val binding = ItemMatchCentreStatsFramesBinding.inflate(li, parent, false)
        FramesViewHolder(binding)
      }

      else -> throw AssertionError("unhandled viewType: $viewType")
    }

  }

  /**
   * Dispatches on the holder's own view type, which getItemViewType supplied for this position, so
   * each cast below matches the holder created in onCreateViewHolder.
   */
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    when (holder.itemViewType) {
      STATS_PLAYERS -> {
        (holder as PlayersViewHolder).bind(item = data[position].second)
      }
      STATS_STAT -> {
        (holder as StatViewHolder).bind(item = data[position].second)
      }
      STATS_H2H -> {
        (holder as H2hViewHolder).bind(item = data[position].second)
      }
      STATS_FRAMES -> {
        (holder as FramesViewHolder).bind(item = data[position].second)
      }
    }
  }

  override fun getItemCount(): Int = data.size


  override fun getItemViewType(position: Int): Int = data[position].first

  /**
   * Base ViewHolder for all stats items.
   */
  abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any)
  }

  inner class PlayersViewHolder(
    private val binding: ItemMatchCentreStatsPlayersBinding
  ) : ItemViewHolder(binding.root) {

    override fun bind(item: Any) {
      // Expects a Pair of home and away MatchPlayer, which are assigned to binding variables for
      // the layout to display.
      val matchPlayers = item as Pair<*, *>
      binding.homePlayer = matchPlayers.first as MatchPlayer
      binding.awayPlayer = matchPlayers.second as MatchPlayer
    }
  }

  /**
   * ViewHolder for single stat item.
   */
  inner class StatViewHolder(private val binding: ItemMatchCentreStatsStatBinding)
    : ItemViewHolder(binding.root) {

    override fun bind(item: Any) {
      // Expects a Triple of label, home value and away value, each a CharSequence.
      val statData = item as Triple<*, *, *>

      binding.statLabel.text = statData.first as CharSequence
      binding.statHome.text = statData.second as CharSequence
      binding.statAway.text = statData.third as CharSequence
    }

  }

  /**
   * ViewHolder for head-to-head players item.
   */
  inner class H2hViewHolder(
    private val binding: ItemMatchCentreStatsH2hBinding
  ) : ItemViewHolder(binding.root) {

    override fun bind(item: Any) {
      val playersH2h = item as Pair<*, *>
      binding.homePlayer = playersH2h.first as PlayerData
      binding.awayPlayer = playersH2h.second as PlayerData
    }
  }

  class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
  }

  inner class FramesViewHolder(
    private val binding: ItemMatchCentreStatsFramesBinding
  ) : ItemViewHolder(binding.root) {

    /**
     * Captured once when the holder is created, so it counts only the rows defined in the layout,
     * before any frame rows are added.
     */
    private val fixedRows = binding.tableLayout.childCount

    override fun bind(item: Any) {
      // Removes frame rows left by an earlier bind so that a recycled holder does not accumulate
      // rows; with 2 fixed rows and 7 children, 5 rows are removed.
      binding.tableLayout.removeViews(fixedRows, binding.tableLayout.childCount - fixedRows)
      val frames = item as List<StatisticsSubscription.Frame>
      // For a live match the loop returns at the last index, so with 5 frames only rows 0 to 3 are
      // added, while any other status adds every frame.
      for ((rowNum, frameData: StatisticsSubscription.Frame) in frames.withIndex()) {
        // The last frame of a live match is still in progress
        if (matchData.status == "Live" && rowNum == frames.size - 1) return
        val framesTv = ItemMatchCentreStatsFramesRowBinding
          .inflate(LayoutInflater.from(context))
        framesTv.frameNumber.text = frameData.frameNumber.toString()
        framesTv.home50Break.text = frameData.homePlayerFiftyPlusBreaks.toString()
        framesTv.homePoints.text = frameData.homePlayerPoints.toString()
        framesTv.away50Break.text = frameData.awayPlayerFiftyPlusBreaks.toString()
        framesTv.awayPoints.text = frameData.awayPlayerPoints.toString()
        // Highlights the player who won the frame; both point values must be non-null or the !!
        // operator throws, and equal points fall to the else branch, so a 40 to 40 frame
        // highlights the away points.
        if (frameData.homePlayerPoints!! > frameData.awayPlayerPoints!!) {
          framesTv.homePoints.setBackgroundResource(R.drawable.background_frame_points)
          framesTv.homePoints.setTextColor(
            ContextCompat.getColor(context, R.color.text_colour_light)
          )
          framesTv.homePoints.typeface = ResourcesCompat.getFont(context, R.font.nb_international_pro_bold)
        } else {
          framesTv.awayPoints.setBackgroundResource(R.drawable.background_frame_points)
          framesTv.awayPoints.setTextColor(
            ContextCompat.getColor(context, R.color.text_colour_light)
          )
          framesTv.awayPoints.typeface = ResourcesCompat.getFont(context, R.font.nb_international_pro_bold)
        }
        // Rows are appended after the fixed rows in frame order.
        binding.tableLayout.addView(framesTv.root)
      }
    }

  }
}
