/*
 * Renders spotlight video cards in a RecyclerView using LatestSpotlightItemViewHolder and the
 * spotlight item layout. Each addVideo call appends a video, marks its index as a video position
 * and refreshes the list. getItemViewType checks that mark, and onCreateViewHolder and
 * onBindViewHolder use the result to inflate and fill the card. The constructor's context and
 * ClickListener go to every holder, and the listener receives the tapped video.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LatestSpotlightItemBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.LatestSpotlightItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2LatestSpotlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Videos2LatestSpotlightA";

    public static final int TYPE_VIDEO = 0;

    public interface ClickListener {
        void onVideoClicked(Videos2Data video);
    }

    private List<Videos2Data> mData = new ArrayList<>();
    /**
     * Indexes of video rows; every index below mData.size() is added by addVideo, so it mirrors
     * the list positions one to one.
     */
    private TreeSet<Integer> TYPE_VIDEO_SET = new TreeSet<>();
    private Context mContext;
    private ClickListener mCallback;

    public Videos2LatestSpotlightAdapter(Context context, ClickListener listener) {
        mContext = context;
        mCallback = listener;
    }

    public void addVideo(Videos2Data item) {
        mData.add(item);
        // The new item sits at size - 1, for example index 4 after the fifth call; the full
        // refresh then makes it visible.
        TYPE_VIDEO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_VIDEO:
                Videos2LatestSpotlightItemBinding videoItemBinding = Videos2LatestSpotlightItemBinding.inflate(LayoutInflater.from(context), parent, false);
                // The holder gets the stored adapter context rather than the parent's context.
                return new LatestSpotlightItemViewHolder(videoItemBinding, mContext, mCallback);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_VIDEO) {
            LatestSpotlightItemViewHolder itemViewHolder = (LatestSpotlightItemViewHolder) holder;
            itemViewHolder.bind(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (TYPE_VIDEO_SET.contains(position)) return Videos2LatestSpotlightAdapter.TYPE_VIDEO;
        else return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
