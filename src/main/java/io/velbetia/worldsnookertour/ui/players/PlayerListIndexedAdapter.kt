/*
 * Adds a SectionIndexer to PlayerListAdapter so a fast-scroller can jump by the first letter of
 * each surname. getSections builds the letters and the start position of each one, and
 * getPositionForSection reads those positions, so getSections must run first.
 */
package io.velbetia.worldsnookertour.ui.players

import android.content.Context
import android.util.Log
import android.widget.SectionIndexer

import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData

import java.util.Locale

class PlayerListIndexedAdapter(
    context: Context,
    val data: List<PlayerData>,
    callback: PlayerListAdapter.ClickListener,
    selectable: Boolean
) : PlayerListAdapter(context, callback, selectable), SectionIndexer {

    /**
     * Holds the data index of the first player for each section letter; it stays null until
     * getSections runs.
     */
    private var mSectionPositions: ArrayList<Int>? = null

    override fun getSections(): Array<String> {
        val surnames = ArrayList<String>(26)
        mSectionPositions = ArrayList(26)
        data.indices.forEach { i ->
            val surname = data[i].attributes.surname.substring(0, 1).uppercase(Locale.getDefault())
            if (!surnames.contains(surname)) {
                surnames.add(surname)
                mSectionPositions!!.add(i)
            }
        }
        return surnames.toTypedArray()
    }

    override fun getPositionForSection(section: Int): Int {
        Log.d("SCROLL_INDEX", "getPositionForSection: $section | ${mSectionPositions!![section]} ")
        // Throws if section is not below the number of sections found.
        return mSectionPositions!![section]
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }
}
