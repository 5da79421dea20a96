/*
 * Shows a horizontal strip of up to three live or scheduled events. The adapter reports clicks
 * through this holder's EventsListener, and each one becomes a request to the latest-page listener
 * to switch to the live tab.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.databinding.Videos2LiveScheduleHorizontalBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LiveAdapter;

import java.util.List;

public class Videos2LiveScheduleHorizontalViewHolder extends RecyclerView.ViewHolder implements Videos2LiveAdapter.EventsListener {

    private static final String TAG = "Videos2LiveScheduleHori";
    Videos2LiveScheduleHorizontalBinding binding;
    Context appContext;
    Videos2LatestAdapter.ClickListener callback;

    public Videos2LiveScheduleHorizontalViewHolder(Videos2LiveScheduleHorizontalBinding b, Context appCtx, Videos2LatestAdapter.ClickListener callback) {
        super(b.getRoot());
        this.binding = b;
        this.appContext = appCtx;
        this.callback = callback;
    }

    public void bind(List<Videos2Data> events) {
        // A null list leaves the recycler exactly as the last bind set it.
        if (events != null) {
            LinearLayoutManager liveLayoutManager = new LinearLayoutManager
                    (appContext, LinearLayoutManager.HORIZONTAL, false);

            binding.recycler.setLayoutManager(liveLayoutManager);
            // This holder is passed as the adapter's EventsListener, so clicks come back to
            // onClick below.
            Videos2LiveAdapter liveAdapter = new Videos2LiveAdapter(appContext, this);

            // Copies only the leading events. With five events, for example, the first three are
            // added and the loop breaks on the fourth.
            int i = 0;
            for (Videos2Data e : events) {
                if (i < 3) { // Show only 3
                    liveAdapter.addHorizontalItem(e);
                    i++;
                } else {
                    break;
                }
            }
            binding.recycler.setAdapter(liveAdapter);
            binding.recycler.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Called by Videos2LiveAdapter; does nothing when the holder was built without a listener.
     */
    @Override
    public void onClick() {
        if (callback != null) {
            callback.goToLiveTab();
        }
    }
}
