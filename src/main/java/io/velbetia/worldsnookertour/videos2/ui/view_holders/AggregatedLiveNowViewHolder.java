/*
 * Binds a list row that gathers every live-now event into one place. When a resource flag allows
 * it, the text title can be replaced by a brand logo taken from the videos provider's config. The
 * supplied list is filtered down to items whose isLiveNow check passes, and those are shown in a
 * nested list of event names. The row hides itself and shrinks to zero size when no event is live,
 * so a recycled holder has to be rebound with fresh data each time. A tap on the row goes to
 * whichever of two callback types the chosen constructor stored.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2AggregatedLiveNowBinding;
import io.velbetia.worldsnookertour.ui.home.HomeAdapter;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.commons.ImageHandler;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2EventNameAdapter;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;

import java.util.ArrayList;
import java.util.List;

public class AggregatedLiveNowViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "Videos2LiveNowViewHo";
    Videos2AggregatedLiveNowBinding binding;
    Context context;
    /**
     * Only one of videos2Callback and homeCallback is set, depending on which constructor built
     * the holder; the other stays null, which is why the click handler checks both.
     */
    Videos2LatestAdapter.ClickListener videos2Callback;
    HomeAdapter.ClickListener homeCallback;



    public AggregatedLiveNowViewHolder(Videos2AggregatedLiveNowBinding binding, Context context, Videos2LatestAdapter.ClickListener videos2Callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.videos2Callback = videos2Callback;
    }

    /**
     * Stores the listener in homeCallback instead of videos2Callback, leaving videos2Callback
     * null.
     */
    public AggregatedLiveNowViewHolder(Videos2AggregatedLiveNowBinding binding, Context context, HomeAdapter.ClickListener videos2Callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.homeCallback = videos2Callback;
    }

    public void bind(List<Videos2Data> videos2Data) {

        Log.d(TAG, "bind: ");

        // The logo branch runs only when this resource flag is set and the provider returns a
        // config; otherwise the title keeps the text and visibility the layout gives it.
        boolean showLogo = context.getResources().getBoolean(R.bool.videos2_live_now_show_logo);
        if (showLogo){
            Videos2Config videos2Config = Videos2Manager.getInstance(context).getVideosProvider().getConfig();
            if (videos2Config != null){
                String logo;

                boolean darkLogo = context.getResources().getBoolean(R.bool.videos2_use_logo_dark);
                if (darkLogo){
                    logo = videos2Config.getLogoDarkKey();
                }
                else{
                    logo = videos2Config.getLogoLightKey();
                }

                // A null or empty key leaves the title visible. A usable key shows the logo in its
                // place, loaded at the pixel size given by dimension resources.
                if (logo != null && !logo.isEmpty()){
                    int logoWidth = (int) context.getResources().getDimensionPixelSize(R.dimen.videos2_logo_width);
                    int logoHeight = (int) context.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height);
                    ImageHandler.INSTANCE.loadImage(context, binding.logo, logo, logoWidth, logoHeight);
                    binding.logo.setVisibility(View.VISIBLE);
                    binding.title.setVisibility(View.GONE);
                }

                // The brand name is written to the title even when the logo branch has just hidden
                // it, so the name only shows when no logo key was available.
                if (videos2Config.getBrandName() != null && !videos2Config.getBrandName().isEmpty()){
                    binding.title.setText(videos2Config.getBrandName());
                }
            }
        }

        // For a list of three items where only one reports live, activeEvents holds that one item
        // and the row stays visible; a null list leaves activeEvents empty.
        List<Videos2Data> activeEvents = new ArrayList<>();

        if (videos2Data != null){
            for (Videos2Data videos2Data1 : videos2Data) {
                if (videos2Data1.isLiveNow(context)){
                    activeEvents.add(videos2Data1);
                }
            }
        }

        // Collapse the item entirely when nothing is live

        if (activeEvents.size() == 0){
            binding.getRoot().setVisibility(View.GONE);
            // Zero-size layout params stop a hidden item from leaving a blank gap in the parent
            // RecyclerView. The else branch must restore full-width, wrap-content params because
            // the holder may be reused after being collapsed.
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0,0));
        }
        else{
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        // A new adapter and layout manager are created on every bind. suppressLayout(true) then
        // freezes the inner list so it no longer lays itself out again or scrolls.
        Videos2EventNameAdapter videos2EventNameAdapter = new Videos2EventNameAdapter(context, activeEvents);
        binding.events.setLayoutManager(new LinearLayoutManager(context));
        binding.events.setAdapter(videos2EventNameAdapter);
        binding.events.suppressLayout(true);

        binding.getRoot().setOnClickListener((v ->{

            if (videos2Callback != null){
                videos2Callback.onLiveCalendarEventsClicked();
            }
            if (homeCallback != null){
                homeCallback.onLiveCalendarEventsClicked();
            }

        }));



    }
}
