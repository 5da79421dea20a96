package io.velbetia.worldsnookertour.videos2.ui.view_holders.live;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.streamline.models.StreamingAssetData;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LiveAdapter;

/**
 * A live event card, large or small (Videos2LiveHeroLargeBinding or Videos2LiveHeroSmallBinding,
 * which share their view ids). Both live buttons start hidden; the provider's subclass shows one
 * per stream of the event in handleData.
 */
public class LiveHeroViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected Videos2LiveAdapter.ClickListener mCallback;
    protected RelativeLayout liveButton1;
    protected RelativeLayout liveButton2;
    private AppCompatTextView title;
    private AppCompatTextView date;
    private AppCompatImageView thumbnail;

    public LiveHeroViewHolder(ViewBinding binding, Context context, Videos2LiveAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.mContext = context;
        this.mCallback = callback;
        View root = binding.getRoot();
        title = root.findViewById(R.id.title);
        date = root.findViewById(R.id.date);
        thumbnail = root.findViewById(R.id.thumbnail);
        liveButton1 = root.findViewById(R.id.live_button_1_container);
        liveButton2 = root.findViewById(R.id.live_button_2_container);
    }

    public void bind(Videos2Data data) {
        title.setText(data.getTitle());
        date.setText(data.getFormattedDate(mContext));
        Glide.with(mContext)
                .load(data.getImageUrl(800, 450))
                .centerCrop()
                .into(thumbnail);

        // A reused card must not keep the buttons of the event it showed before.
        liveButton1.setVisibility(View.GONE);
        liveButton2.setVisibility(View.GONE);

        handleData(data);
    }

    public void handleData(Videos2Data data) {
    }

    public void setupButton(RelativeLayout button, StreamingAssetData assetData) {
        button.setVisibility(View.VISIBLE);
    }
}
