/*
 * Shows a player's statistics in a RecyclerView whose rows come from an appended list of (view
 * type, payload) pairs: each add method picks the row kind, and the matching holder casts the
 * payload back to the shape it expects. Header rows take a String, stat rows a label/value Pair,
 * circle rows a label with a won/total Int pair, and triple-crown rows an Int Triple. The
 * season-picker row fills a spinner with the seasons from App.prefs that have a matching
 * SeasonStat. Each selection builds a nested PlayerStatsAdapter of this same class holding that
 * season's figures. The add methods only append; they do not notify the RecyclerView.
 */
package io.velbetia.worldsnookertour.ui.players.profile

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.players.SeasonStat
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.SeasonData
import io.velbetia.worldsnookertour.databinding.ItemPlayerStatsCircleStatBinding
import io.velbetia.worldsnookertour.databinding.ItemPlayerStatsHeaderBinding
import io.velbetia.worldsnookertour.databinding.ItemPlayerStatsSeasonPickerBinding
import io.velbetia.worldsnookertour.databinding.ItemPlayerStatsStatBinding
import io.velbetia.worldsnookertour.databinding.ItemPlayerStatsTripleCrownsBinding
import kotlin.reflect.full.memberProperties

class PlayerStatsAdapter : ListAdapter<Any, PlayerStatsAdapter.ItemViewHolder>(PlayerStatsAdapter.DiffUtil()) {
    /**
     * Set from the parent in onCreateViewHolder. The holders read it to build the spinner's
     * ArrayAdapter and the nested LinearLayoutManager, which both run only after a holder has been
     * created.
     */
    lateinit var context: Context
    /**
     * Rows in display order: first is the view type returned by getItemViewType, and second is the
     * payload passed to bind. getItemCount reads this list rather than the list ListAdapter keeps.
     */
    val data = ArrayList<Pair<Int, Any>>()


    companion object
    {
        // View type codes stored as the first element of each data pair; onCreateViewHolder throws
        // AssertionError for any other value.
        const val STATS_HEADER = 1
        const val STATS_STAT = 2
        const val STATS_CIRCLE = 3
        const val STATS_TRIPLE_CROWNS = 4
        const val SEASON_PICKER = 5

        private const val TAG = "MatchCentreStatsAdapter"
    }

    fun addHeader(item: Any)
    {
        data.add(Pair(STATS_HEADER, item))
    }

    fun addStat(item: Any)
    {
        data.add(Pair(STATS_STAT, item))
    }

    fun addCircle(item: Any)
    {
        data.add(Pair(STATS_CIRCLE, item))
    }

    fun addTripleCrowns(item: Any)
    {
        data.add(Pair(STATS_TRIPLE_CROWNS, item))
    }

    /**
     * The whole list becomes a single picker row, and the stats for one season are looked up only
     * when the spinner reports a selection.
     */
    fun addSeasonStats(seasonStats: List<SeasonStat>)
    {
        data.add(Pair(SEASON_PICKER, seasonStats))
    }

    /**
     * Reports any two items as the same item with the same contents, so comparisons never report a
     * change.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>()
    {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return true
        }
    }

    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        abstract fun bind(item: Any)
    }

    /**
     * Inflates the binding for the row kind without attaching it to the parent, and captures the
     * parent's context for later use by the holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        return when(viewType)
        {
            STATS_HEADER -> {
                val binding = ItemPlayerStatsHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            STATS_STAT -> {
                val binding = ItemPlayerStatsStatBinding.inflate(inflater, parent, false)
                StatViewHolder(binding)
            }
            STATS_CIRCLE -> {
                val binding = ItemPlayerStatsCircleStatBinding.inflate(inflater, parent, false)
                CircleStatViewHolder(binding)
            }
            STATS_TRIPLE_CROWNS -> {
                val binding = ItemPlayerStatsTripleCrownsBinding.inflate(inflater, parent, false)
                TripleCrownsViewHolder(binding)
            }
            SEASON_PICKER -> {
                val binding = ItemPlayerStatsSeasonPickerBinding.inflate(inflater, parent, false)
                SeasonPickerViewHolder(binding)
            }
            else -> {
                throw AssertionError("unhandled viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // These casts hold because itemViewType comes from getItemViewType on the same data list
        // that chose the holder class in onCreateViewHolder.
        when(holder.itemViewType) {
            STATS_HEADER -> {
                (holder as HeaderViewHolder).bind(data[position].second)
            }
            STATS_STAT -> {
                (holder as StatViewHolder).bind(data[position].second)
            }
            STATS_CIRCLE -> {
                (holder as CircleStatViewHolder).bind(data[position].second)
            }
            STATS_TRIPLE_CROWNS -> {
                (holder as TripleCrownsViewHolder).bind(data[position].second)
            }
            SEASON_PICKER -> {
                (holder as SeasonPickerViewHolder).bind(data[position].second)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].first
    }

    inner class HeaderViewHolder(private val binding: ItemPlayerStatsHeaderBinding) : ItemViewHolder(binding.root)
    {
        override fun bind(item: Any)
        {
            binding.title.text = item as String
        }
    }

    inner class StatViewHolder(private val binding: ItemPlayerStatsStatBinding) : ItemViewHolder(binding.root)
    {
        override fun bind(item: Any)
        {
            // The payload is a label and a value that are both already strings, so nothing is
            // formatted here.
            val data = item as Pair<String, String>
            binding.label = data.first
            binding.value = data.second
        }
    }

    inner class CircleStatViewHolder(private val binding: ItemPlayerStatsCircleStatBinding) : ItemViewHolder(binding.root)
    {
        override fun bind(item: Any)
        {
            val data = item as Pair<String, Pair<Int, Int>>
            binding.statLabel.text = data.first
            binding.statValue.text = "${data.second.first} / ${data.second.second}"
            // The integer won count is divided as a Double and then truncated, for example 7 of 9
            // gives 77.77 and shows 77%. A total of 0 with 0 won gives NaN, which toInt turns into
            // 0.
            val percent = ((data.second.first / data.second.second.toDouble())*100).toInt()
            binding.statPercent.text = "$percent%"

            // The ring is drawn as won against total, so 7 of 9 fills seven ninths of it.
            binding.circleProgress.max = data.second.second
            binding.circleProgress.progress = data.second.first
        }

    }

    inner class TripleCrownsViewHolder(private val binding: ItemPlayerStatsTripleCrownsBinding) : ItemViewHolder(binding.root)
    {
        override fun bind(item: Any)
        {
            // first, second and third map to the world championship, Masters and UK championship
            // counts.
            val data = item as Triple<Int, Int, Int>
            binding.worldChampionshipsCount.text = data.first.toString()
            binding.mastersCount.text = data.second.toString()
            binding.ukChampionshipCount.text = data.third.toString()
        }
    }

    inner class SeasonPickerViewHolder(private val binding: ItemPlayerStatsSeasonPickerBinding) : ItemViewHolder(binding.root)
    {
        override fun bind(item: Any)
        {
            setupSeasonSpinner(item as List<SeasonStat>)
        }

        private fun setupSeasonSpinner(seasonStats: List<SeasonStat>)
        {
            binding.spinnerArrow.setOnClickListener {
                binding.seasonSpinner.performClick()
            }
            var currentPosition = 0
            val seasons = mutableListOf<String>()
            // Seasons shown in the spinner, in the same order as their names
            val seasonsData = mutableListOf<SeasonData>()
            // The outer loop runs over the seasons in prefs, so the spinner follows that order and
            // not the order of seasonStats. A season is added once for every stat that matches it.
            App.prefs!!.seasons!!.forEach { season ->
                seasonStats.forEach {
                    if(season.id.toInt() == it.season)
                    {
                        seasons.add(season.attributes.name)
                        seasonsData.add(season)
                        // The last matching season flagged current becomes the initial selection;
                        // if none is flagged, the first entry is selected.
                        if(season.attributes.current) currentPosition = seasons.size - 1
                    }

                }
            }

            val arrayAdapter = ArrayAdapter<String>(context, R.layout.custom_select_dialog_item_dark, seasons)
            arrayAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice_dark)

            binding.seasonSpinner.adapter = arrayAdapter
            binding.seasonSpinner.setSelection(currentPosition)
            binding.seasonSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, position: Int, id: Long) {
                    // position indexes seasonsData, which was filled in step with the names in
                    // seasons.
                    setSeasonData(seasonsData[position], seasonStats)
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {

                }
            }

            // With one season there is nothing to choose, so the spinner is disabled and the arrow
            // hidden. With no seasons, both stay active.
            if(binding.seasonSpinner.adapter.count == 1)
            {
                binding.seasonSpinner.isEnabled = false

                binding.spinnerArrow.visibility = View.INVISIBLE
            }

        }

        fun setSeasonData(seasonData: SeasonData, seasonStats: List<SeasonStat>)
        {
            // A new nested adapter and layout manager replace the previous ones on every
            // selection, so rows from an earlier season are not kept.
            val adapter = PlayerStatsAdapter()
            binding.seasonStats.layoutManager = LinearLayoutManager(context)
            binding.seasonStats.adapter = adapter

            val data = findSeason(seasonData, seasonStats)

            // The matches-won figure over matches played feeds the circle row described above.
            adapter.addCircle(Pair("Wins/Matches", Pair(data.matchesWon, data.matchesPlayed)))


            // Each pair holds a display label and the name of the SeasonStat property its value is
            // read from.
            val stats = mutableListOf<Pair<String, String>>()
            stats.add(Pair("Tournaments Won","tournamentsWon"))
            stats.add(Pair("Points Scored","pointsScored"))
            stats.add(Pair("Average Shot Time","avgShotTime"))
            stats.add(Pair("50+ Breaks","fiftyPlusBreaks"))
            stats.add(Pair("100+ Breaks","hundredPlusBreaks"))
            stats.add(Pair("Highest Break","highestBreak"))
            stats.add(Pair("147s","maxBreaks"))

            stats.forEach { statPair ->
                // Read the stat value through reflection by its property name
                var value: Any? = null
                // Scans every member property of the runtime class of the stat and keeps the value
                // of the one whose name matches.
                data::class.memberProperties.forEach {
                    if(statPair.second == it.name) value = it.getter.call(data)
                }

                Log.d(TAG, "setPlayerData: ${statPair.first} | $value")
                // If no property has that name, value stays null and the row shows the text
                // "null".
                adapter.addStat(Pair(statPair.first, value.toString()))
            }
        }

        /**
         * Returns the last stat whose season equals the selected season id. It falls back to index
         * 0 when the selected season is null or has no match, and throws if seasonStats is empty.
         */
        private fun findSeason(selectedSeason: SeasonData?, seasonStats: List<SeasonStat>): SeasonStat
        {
            var index = 0
            selectedSeason?.let { _season ->
                seasonStats.forEachIndexed { _index, stat ->
                    if(stat.season == _season.id.toInt())
                    {
                        index = _index
                    }
                }
            }

            Log.d(TAG, "findSeason: $index | ${seasonStats[index]}")
            return seasonStats[index]
        }
    }
}
