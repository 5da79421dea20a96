/*
 * Drives a RecyclerView whose rows mix videos, headers, a result counter, a category header and a
 * no-results placeholder, all kept in one Object list. Each add method appends an object and
 * records its index in the TreeSet for that row type. getItemViewType looks the position up in
 * those sets, onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder
 * casts the stored object to the type that row expects. Rows are only appended, so a recorded
 * index stays valid. The ClickListener and the optional currently playing id are handed to the
 * video holders.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2BrowseCategoryHeaderBinding;
import io.velbetia.worldsnookertour.databinding.Videos2BrowseHeaderBinding;
import io.velbetia.worldsnookertour.databinding.Videos2BrowseItemBinding;
import io.velbetia.worldsnookertour.databinding.Videos2BrowseItemSmallBinding;
import io.velbetia.worldsnookertour.databinding.Videos2BrowseResultCounterRecyclerItemBinding;
import io.velbetia.worldsnookertour.databinding.Videos2NoResultRecyclerItemBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.BrowseHeaderViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.BrowseItemSmallViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.BrowseItemViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.CategoryHeaderViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.NoResultViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.browse.ResultCounterViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2BrowseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Videos2BrowseAdapter";
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; their values must stay distinct.
     */
    public static final int TYPE_VIDEO_LARGE = 0;
    public static final int TYPE_VIDEO_SMALL = 1;
    public static final int TYPE_PLAYER_HEADER = 2;
    public static final int TYPE_MATCH_HEADER = 3;
    public static final int TYPE_RESULT_COUNTER = 4;
    public static final int TYPE_CATEGORY_HEADER = 5;
    public static final int TYPE_NO_RESULTS = 6;
    public static final int TYPE_HEADER = 7;

    /**
     * Holds Videos2Data for video rows, String for header and category rows, and Integer for the
     * counter and no-results rows; the row's view type decides which cast is applied when binding.
     */
    private List<Object> mData = new ArrayList<>();
    private Context mContext;
    private ClickListener mCallback;
    private String currentlyPlayingId;

    /**
     * Each set holds the positions in mData of one row type; an index enters exactly one set when
     * its object is appended.
     */
    private TreeSet<Integer> TYPE_VIDEO_LARGE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_VIDEO_SMALL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_PLAYER_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MATCH_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_RESULT_COUNTER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_CATEGORY_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_NO_RESULTS_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();


    /**
     * Leaves currentlyPlayingId null, which is then what the small video rows receive in bind.
     */
    public Videos2BrowseAdapter(Context mContext, ClickListener mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    public Videos2BrowseAdapter(Context mContext, ClickListener mCallback, String currentlyPlayingId) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.currentlyPlayingId = currentlyPlayingId;
    }

    /**
     * The new index is size minus one, taken after the add; for example, with three rows already
     * stored the video becomes position 3, and 3 goes into the large set.
     */
    public void addVideoLarge(Videos2Data videoData) {
        mData.add(videoData);
        TYPE_VIDEO_LARGE_SET.add(mData.size() - 1);
        // Signals a full data change, so the RecyclerView rebinds all visible rows after each
        // single add.
        notifyDataSetChanged();
    }

    public void addVideoSmall(Videos2Data videoData) {
        mData.add(videoData);
        TYPE_VIDEO_SMALL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHeader(String headerUrlString) {
        mData.add(headerUrlString);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Adds the counter at most once: while the set already holds a position, later calls are
     * ignored, so a second count does not replace the first.
     */
    public void addResultCounter(Integer count) {
        if (TYPE_RESULT_COUNTER_SET.isEmpty()) {
            mData.add(count);
            TYPE_RESULT_COUNTER_SET.add(mData.size() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * As with the counter, only the first category string is kept; later calls do nothing.
     */
    public void addCategoryHeader(String category) {
        if (TYPE_CATEGORY_HEADER_SET.isEmpty()) {
            mData.add(category);
            TYPE_CATEGORY_HEADER_SET.add(mData.size() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the placeholder only if none exists yet and no large or small video has been added;
     * a video added afterwards is still appended after it, and the placeholder row stays.
     */
    public void addNoResult() {
        if (TYPE_NO_RESULTS_SET.isEmpty()) {
            if (TYPE_VIDEO_SMALL_SET.isEmpty() && TYPE_VIDEO_LARGE_SET.isEmpty()) {
                // The stored Integer 1 is not read back, because the no-results bind takes no
                // argument.
                mData.add(Integer.valueOf(1));
                TYPE_NO_RESULTS_SET.add(mData.size() - 1);
                notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        Log.d(TAG, "onCreateViewHolder: "+viewType);
        switch (viewType) {
            case Videos2BrowseAdapter.TYPE_VIDEO_LARGE:
                Videos2BrowseItemBinding videos2BrowseLargeItemBinding =
                        Videos2BrowseItemBinding.inflate(
                                LayoutInflater.from(context),
                                parent, false
                        );
                // Inflation uses the parent's context, while the holder receives the adapter's
                // stored context and the click callback.
                return new BrowseItemViewHolder(videos2BrowseLargeItemBinding, mContext, mCallback);
            case Videos2BrowseAdapter.TYPE_VIDEO_SMALL:
                Videos2BrowseItemSmallBinding videos2BrowseItemSmallBinding =
                        Videos2BrowseItemSmallBinding.inflate(
                                LayoutInflater.from(context),
                                parent, false
                        );
                return new BrowseItemSmallViewHolder(videos2BrowseItemSmallBinding, mContext, mCallback);
            case Videos2BrowseAdapter.TYPE_RESULT_COUNTER:
                Videos2BrowseResultCounterRecyclerItemBinding resultCounterRecyclerItemBinding =
                        Videos2BrowseResultCounterRecyclerItemBinding.inflate(
                                LayoutInflater.from(context),
                                parent, false
                        );
                return new ResultCounterViewHolder(resultCounterRecyclerItemBinding);
            case Videos2BrowseAdapter.TYPE_CATEGORY_HEADER:
                Videos2BrowseCategoryHeaderBinding categoryHeaderBinding = Videos2BrowseCategoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
                return new CategoryHeaderViewHolder(categoryHeaderBinding);
            case Videos2BrowseAdapter.TYPE_NO_RESULTS:
                Videos2NoResultRecyclerItemBinding noResultRecyclerItemBinding = Videos2NoResultRecyclerItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new NoResultViewHolder(noResultRecyclerItemBinding);
            case Videos2BrowseAdapter.TYPE_HEADER:
                Videos2BrowseHeaderBinding videos2BrowseHeaderBinding =
                        Videos2BrowseHeaderBinding.inflate(
                                LayoutInflater.from(context),
                                parent, false
                        );
                return new BrowseHeaderViewHolder(videos2BrowseHeaderBinding);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from the holder, which was created for this position's getItemViewType,
        // so each cast below matches the object stored at that index.
        int type = holder.getItemViewType();
        switch (type) {
            case Videos2BrowseAdapter.TYPE_VIDEO_LARGE:
                BrowseItemViewHolder itemViewHolder = ((BrowseItemViewHolder) holder);
                itemViewHolder.bind((Videos2Data) mData.get(position));
                break;
            case Videos2BrowseAdapter.TYPE_VIDEO_SMALL:
                BrowseItemSmallViewHolder itemSmallViewHolder = ((BrowseItemSmallViewHolder) holder);
                // Small rows also get currentlyPlayingId, which is null when the two-argument
                // constructor was used.
                itemSmallViewHolder.bind((Videos2Data) mData.get(position), currentlyPlayingId);
                break;
            case Videos2BrowseAdapter.TYPE_RESULT_COUNTER:
                ResultCounterViewHolder resultCounterViewHolder = ((ResultCounterViewHolder) holder);
                resultCounterViewHolder.bind((Integer) mData.get(position));
                break;
            case Videos2BrowseAdapter.TYPE_CATEGORY_HEADER:
                CategoryHeaderViewHolder categoryHeaderViewHolder = ((CategoryHeaderViewHolder) holder);
                categoryHeaderViewHolder.bind((String)mData.get(position));
                break;
            case Videos2BrowseAdapter.TYPE_NO_RESULTS:
                NoResultViewHolder noResultViewHolder = ((NoResultViewHolder) holder);
                noResultViewHolder.bind();
                break;
            case Videos2BrowseAdapter.TYPE_HEADER:
                BrowseHeaderViewHolder headerViewHolder = (BrowseHeaderViewHolder) holder;
                // The string stored by addHeader is passed on as the header's title.
                String filterTypeTitle = (String)mData.get(position);
                headerViewHolder.bind(filterTypeTitle);

        }
    }


    /**
     * Checks the sets in a fixed order and returns the first match; since each position is in one
     * set, the order does not change the result. For example, after addHeader,
     * addResultCounter(12) and addVideoLarge, positions 0, 1 and 2 give 7, 4 and 0. A position in
     * no set yields -1.
     */
    @Override
    public int getItemViewType(int position) {

        if (TYPE_VIDEO_LARGE_SET.contains(position)) {
            return Videos2BrowseAdapter.TYPE_VIDEO_LARGE;
        }
        if (TYPE_VIDEO_SMALL_SET.contains(position)) {
            return Videos2BrowseAdapter.TYPE_VIDEO_SMALL;
        }
        if (TYPE_PLAYER_HEADER_SET.contains(position)) {
            return Videos2BrowseAdapter.TYPE_PLAYER_HEADER;
        }
        if (TYPE_MATCH_HEADER_SET.contains(position)) {
            return Videos2BrowseAdapter.TYPE_MATCH_HEADER;
        }
        if (TYPE_RESULT_COUNTER_SET.contains(position)) {
            return Videos2BrowseAdapter.TYPE_RESULT_COUNTER;
        }
        if (TYPE_CATEGORY_HEADER_SET.contains(position)) {
            return Videos2BrowseAdapter.TYPE_CATEGORY_HEADER;
        }
        if (TYPE_NO_RESULTS_SET.contains(position)) {
            return Videos2BrowseAdapter.TYPE_NO_RESULTS;
        }
        if (TYPE_HEADER_SET.contains(position)) {
            return Videos2BrowseAdapter.TYPE_HEADER;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Implemented by the caller and passed into both video holder types; its method takes the
     * Videos2Data of a video.
     */
    public interface ClickListener {
        void onVideoClicked(Videos2Data video);
    }

}
