/*
 * Lists video categories in a RecyclerView, with one LatestCategoryItemViewHolder per category
 * built from the category item layout. Categories are appended through addCategory, which stores
 * the new index in a position set and triggers a full refresh. getItemViewType answers from that
 * set, and onCreateViewHolder and onBindViewHolder then create the holder and bind the category at
 * that position. The context and ClickListener from the constructor are shared by every holder,
 * and the holder receives the listener that reports a tapped category.
 */
package io.velbetia.worldsnookertour.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LatestCategoryItemBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Category;
import io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.LatestCategoryItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2LatestCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Videos2LatestCategories";

    public static final int TYPE_CATEGORY = 0;

    public interface ClickListener {
        void onCategoryClicked(Videos2Category category);
    }

    private List<Videos2Category> mData = new ArrayList<>();
    /**
     * Positions that hold a category; after two addCategory calls it contains 0 and 1, the same
     * range as getItemCount.
     */
    private TreeSet<Integer> TYPE_CATEGORY_SET = new TreeSet<>();
    private Context mContext;
    private ClickListener mCallback;

    public Videos2LatestCategoriesAdapter(Context context, ClickListener listener) {
        mContext = context;
        mCallback = listener;
    }

    public void addCategory(Videos2Category item) {
        mData.add(item);
        // Records the index the item just received, which must happen before getItemViewType is
        // asked about that position.
        TYPE_CATEGORY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_CATEGORY:
                Videos2LatestCategoryItemBinding videoItemBinding = Videos2LatestCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
                // Passes the adapter's own context, not the one taken from parent, plus the shared
                // callback.
                return new LatestCategoryItemViewHolder(videoItemBinding, mContext, mCallback);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_CATEGORY) {
            LatestCategoryItemViewHolder itemViewHolder = (LatestCategoryItemViewHolder) holder;
            itemViewHolder.bind(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (TYPE_CATEGORY_SET.contains(position)) return Videos2LatestCategoriesAdapter.TYPE_CATEGORY;
        else return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
