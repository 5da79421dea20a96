/*
 * Binds a hero card that shows the hero title and, if any of the given videos is live now, that
 * video's thumbnail. Tapping the card opens the live tab through the adapter callback, whether or
 * not a live video was found.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.databinding.Videos2LiveHeroLargeBinding;
import io.velbetia.worldsnookertour.videos2.models.Videos2Data;
import io.velbetia.worldsnookertour.videos2.models.Videos2HeroContent;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;

import java.util.Collections;
import java.util.List;

public class LatestHeroLiveViewHolder extends RecyclerView.ViewHolder {
    Videos2LiveHeroLargeBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestHeroLiveViewHolder(Videos2LiveHeroLargeBinding binding,Context context, Videos2LatestAdapter.ClickListener callback){
        super(binding.getRoot());
        this.binding=binding;
        this.context=context;
        this.callback=callback;
    }

    /**
     * A null list skips the live lookup, so only the title and click handler are set. A non-null
     * list is sorted in place, which reorders the caller's own list.
     */
    public void bind(Videos2HeroContent heroContent, List<Videos2Data> vids){
        binding.title.setText(heroContent.getTitle());
        //Is an event live right now ?
        if(vids!=null){
            //Sort by live, so that "live now" has priority
            Collections.sort(vids, (o1, o2) -> java.lang.Boolean.compare(o2.isLiveNow(context), o1.isLiveNow(context)));
            // The descending sort puts every live video first. If any is live, the first element
            // matches, and the break loads only that one thumbnail.
            for (Videos2Data vid:vids) {
                if(vid.isLiveNow(context)){
                    showLiveEvent(vid);
                    break;
                }
            }
        }

        // The listener is set again on each bind because the holder may be recycled for another
        // hero.
        binding.getRoot().setOnClickListener(v->callback.goToLiveTab());

    }

    private void showLiveEvent(Videos2Data event){
        // The live video's image is requested at 600 by 400 and fitted into the thumbnail view.
        Glide.with(context)
                .load(event.getImageUrl(600,400))
                .fitCenter()
                .into(binding.thumbnail);
    }

}
