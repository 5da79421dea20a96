/*
 * Adapter for a looping hero carousel that can mix two layouts. Each add call appends a video and
 * records its index in one of two sorted sets. getItemViewType maps a position back to an index by
 * modulo and picks the layout by set membership. With more than one video the count is reported as
 * Int.MAX_VALUE, so the list appears endless and every position wraps around the real data. Both
 * view holders receive the same context, click callback and hero mode.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroCarouselItemBinding
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroSingleItemBinding
import io.velbetia.worldsnookertour.videos2.models.Videos2Data
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero.LatestHeroCarouselItemViewHolder
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero.LatestHeroSingleItemViewHolder

import java.util.ArrayList
import java.util.TreeSet

class Videos2LatestHeroCarouselAdapter(
    private val mContext: Context,
    private val mCallback: ClickListener,
    private val heroMode: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val TAG = "Videos2LatestCarouselAd"
    const val TYPE_HERO_CINEMATIC = 1
    const val TYPE_HERO_SINGLE = 2
  }

  private val mData: MutableList<Videos2Data> = ArrayList()
  private val TYPE_HERO_CINEMATIC_SET = TreeSet<Int>()
  private val TYPE_HERO_SINGLE_SET = TreeSet<Int>()


  // add hero_cinematic type data
  fun addHeroCinematic(video: Videos2Data) {
    mData.add(video)
    // Stores the index of the item just added; for example, the third add records 2.
    TYPE_HERO_CINEMATIC_SET.add(mData.size - 1)
    // A full refresh is used because the count can jump from 1 to Int.MAX_VALUE when a second item
    // arrives.
    notifyDataSetChanged()
  }

  // add hero_single type data
  fun addHeroSingle(video: Videos2Data) {
    mData.add(video)
    TYPE_HERO_SINGLE_SET.add(mData.size - 1)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context: Context = parent.context
    val viewHolder: RecyclerView.ViewHolder
    when (viewType) {
      TYPE_HERO_CINEMATIC -> {
        // The parent's context is used only for inflating; the holder gets the adapter's own
        // context.
        viewHolder = LatestHeroCarouselItemViewHolder(
            Videos2LatestHeroCarouselItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ),
            mContext,
            mCallback,
            heroMode
        )
      }
      TYPE_HERO_SINGLE -> {
        viewHolder = LatestHeroSingleItemViewHolder(
            Videos2LatestHeroSingleItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ),
            mContext,
            mCallback,
            heroMode
        )
      }
      else -> {
        // Any type other than the two constants is rejected here.
        throw AssertionError("unhandled viewType: $viewType")
      }
    }
    return viewHolder
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // Maps the endless position onto the real list; with 3 videos, position 7 binds index 7 % 3 =
    // 1.
    val realPosition: Int = if (mData.isNotEmpty()) position % mData.size else 0
    val viewType: Int = viewHolder.itemViewType
    when (viewType) {
      TYPE_HERO_CINEMATIC -> {
        (viewHolder as LatestHeroCarouselItemViewHolder).bind(mData[realPosition])
      }
      TYPE_HERO_SINGLE -> {
        (viewHolder as LatestHeroSingleItemViewHolder).bind(mData[realPosition])
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Must use the same mapping as onBindViewHolder so that the layout chosen matches the item
    // bound.
    val realPosition: Int = if (mData.isNotEmpty()) position % mData.size else 0
    return when {
      (TYPE_HERO_CINEMATIC_SET.contains(realPosition)) -> {
        TYPE_HERO_CINEMATIC
      }
      (TYPE_HERO_SINGLE_SET.contains(realPosition)) -> {
        TYPE_HERO_SINGLE
      }
      else -> {
        -1
      }
    }
  }

  override fun getItemCount(): Int {
    // One video gives 1 and no looping, and an empty list gives 0.
    return if (mData.size > 1) Int.MAX_VALUE else mData.size // for infinite scroll
  }

  interface ClickListener {
    fun onVideoClicked(videoData: Videos2Data)
  }

}
