/*
 * Shows videos as carousel cards in a RecyclerView, with each card built by
 * LatestCarouselItemViewHolder from the inflated carousel item layout. Callers append videos
 * through addVideo, which records the new index in a position set and refreshes the whole list.
 * getItemViewType reads that set to choose the view type, and onCreateViewHolder and
 * onBindViewHolder then build and fill the card at that position. The context, click listener and
 * heroMode given to the constructor are passed unchanged to every holder created.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LatestCarouselItemBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.LatestCarouselItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2LatestCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Videos2LatestCarouselAd";

    public static final int TYPE_VIDEO = 0;

    public interface ClickListener {
        void onVideoClicked(Videos2Data video);
    }

    private List<Videos2Data> mData = new ArrayList<>();
    /**
     * Indexes of mData that hold a video; each addVideo inserts the newest index, so after three
     * calls it holds 0, 1 and 2.
     */
    private TreeSet<Integer> TYPE_VIDEO_SET = new TreeSet<>();
    private Context mContext;
    private String heroMode;
    private ClickListener mCallback;

    public Videos2LatestCarouselAdapter(Context context, ClickListener listener, String heroMode) {
        mContext = context;
        mCallback = listener;
        this.heroMode = heroMode;
    }

    public void addVideo(Videos2Data item) {
        mData.add(item);
        // mData.size() - 1 is the index the new item just took; notifyDataSetChanged redraws every
        // row, not only the inserted one.
        TYPE_VIDEO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_VIDEO:
                Videos2LatestCarouselItemBinding videoItemBinding = Videos2LatestCarouselItemBinding.inflate(LayoutInflater.from(context), parent, false);
                // Hands the holder the adapter's stored context rather than the parent's, along
                // with the callback and heroMode.
                return new LatestCarouselItemViewHolder(videoItemBinding, mContext, mCallback, heroMode);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_VIDEO) {
            LatestCarouselItemViewHolder itemViewHolder = (LatestCarouselItemViewHolder) holder;
            itemViewHolder.bind(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (TYPE_VIDEO_SET.contains(position)) return Videos2LatestCarouselAdapter.TYPE_VIDEO;
        else return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
