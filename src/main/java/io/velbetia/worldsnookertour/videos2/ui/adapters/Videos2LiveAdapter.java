/*
 * Builds a mixed live-video list in a RecyclerView from six row kinds: large and small heroes,
 * plain items, horizontal items, a header and an empty-state row. Each add method appends to mData
 * and records the new index in the set for its kind. getItemViewType resolves a position by
 * checking those sets in a fixed order, and onCreateViewHolder picks the matching layout and
 * holder. Hero holders come from the videos provider reached through Videos2Manager and receive
 * the ClickListener, while horizontal holders receive the EventsListener.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LiveEmptyBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LiveHeaderBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LiveHeroLargeBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LiveHeroSmallBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LiveItemBinding;
import io.velbetia.worldsnookertour.databinding.Videos2LiveItemHorizontalBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.live.LiveEmptyViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.live.LiveHeaderViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.live.LiveHeroViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.live.LiveItemHorizontalViewHolder;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.live.LiveItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;

public class Videos2LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Videos2LiveAdapter";

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; a position
     * found in no set gets -1.
     */
    public static final int TYPE_HERO_LARGE = 0;
    public static final int TYPE_HERO_SMALL = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_EMPTY = 4;
    public static final int TYPE_HORIZONTAL = 5;

    /**
     * Watch and listen receive the video with a url and videoId, and onError receives the video
     * and a JSON response; this adapter calls none of these itself and only passes the listener to
     * the provider's hero holders.
     */
    public interface ClickListener {
        void onWatch(Videos2Data video, String url, String videoId);
        void onListen(Videos2Data video, String url, String videoId);
        void onError(Videos2Data video, JSONObject response);
        void showLogin();
    }

    public interface EventsListener {
        void onClick();
    }

    /**
     * One entry per row; header and empty rows store null because they carry no video.
     */
    private List<Videos2Data> mData = new ArrayList<>();
    /**
     * Only the add methods fill these sets, and each append goes into exactly one set, so the sets
     * never overlap and together cover 0 to mData.size() - 1.
     */
    private TreeSet<Integer> TYPE_HERO_LARGE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HERO_SMALL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HORIZONTAL_SET = new TreeSet<>();
    private Context mContext;
    private ClickListener mCallback;
    private EventsListener eventsCallback;

    /**
     * Each constructor sets one listener and leaves the other null, so the choice of constructor
     * decides which row kinds receive a callback.
     */
    public Videos2LiveAdapter(Context context, ClickListener listener) {
        mContext = context;
        mCallback = listener;
    }
    public Videos2LiveAdapter(Context context, EventsListener listener) {
        mContext = context;
        eventsCallback = listener;
    }

    public void addHeroLarge(Videos2Data item) {
        mData.add(item);
        TYPE_HERO_LARGE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHeroSmall(Videos2Data item) {
        mData.add(item);
        TYPE_HERO_SMALL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addItem(Videos2Data item) {
        mData.add(item);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends a null so the header still takes a position; onBindViewHolder never binds header or
     * empty rows, so that null is not read.
     */
    public void addHeader() {
        mData.add(null);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmpty() {
        mData.add(null);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHorizontalItem(Videos2Data item) {
        mData.add(item);
        TYPE_HORIZONTAL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_HERO_LARGE:
                // Both hero sizes go through the same provider factory with different layouts, and
                // onBindViewHolder later casts the result to LiveHeroViewHolder.
                return Videos2Manager.getInstance(context).getVideosProvider().getLiveEventViewHolder(Videos2LiveHeroLargeBinding.inflate(LayoutInflater.from(context), parent, false), mCallback);
            case TYPE_HERO_SMALL:
                return Videos2Manager.getInstance(context).getVideosProvider().getLiveEventViewHolder(Videos2LiveHeroSmallBinding.inflate(LayoutInflater.from(context), parent, false), mCallback);
            case TYPE_ITEM:
                return new LiveItemViewHolder(Videos2LiveItemBinding.inflate(LayoutInflater.from(context), parent, false), context);
            case TYPE_HEADER:
                return new LiveHeaderViewHolder(Videos2LiveHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
            case TYPE_EMPTY:
                return new LiveEmptyViewHolder(Videos2LiveEmptyBinding.inflate(LayoutInflater.from(context), parent, false));
            case TYPE_HORIZONTAL:
                return new LiveItemHorizontalViewHolder(Videos2LiveItemHorizontalBinding.inflate(LayoutInflater.from(context), parent, false), context, eventsCallback);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was fixed when it was created, so it matches what getItemViewType
        // returned for this position.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HERO_LARGE || viewType == TYPE_HERO_SMALL) {
            LiveHeroViewHolder heroViewHolder = (LiveHeroViewHolder) holder;
            heroViewHolder.bind(mData.get(position));
        } else if (viewType == TYPE_ITEM) {
            LiveItemViewHolder itemViewHolder = (LiveItemViewHolder) holder;
            itemViewHolder.bind(mData.get(position));
        } else if (viewType == TYPE_HORIZONTAL) {
            LiveItemHorizontalViewHolder itemViewHolder = (LiveItemHorizontalViewHolder) holder;
            itemViewHolder.bind(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // After addHeader, addHeroLarge(a) and addItem(b), position 0 gives TYPE_HEADER, 1 gives
        // TYPE_HERO_LARGE and 2 gives TYPE_ITEM.
        if (TYPE_HERO_LARGE_SET.contains(position)) return TYPE_HERO_LARGE;
        else if (TYPE_HERO_SMALL_SET.contains(position)) return TYPE_HERO_SMALL;
        else if (TYPE_ITEM_SET.contains(position)) return TYPE_ITEM;
        else if (TYPE_HEADER_SET.contains(position)) return TYPE_HEADER;
        else if (TYPE_EMPTY_SET.contains(position)) return TYPE_EMPTY;
        else if (TYPE_HORIZONTAL_SET.contains(position)) return TYPE_HORIZONTAL;
        else return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
