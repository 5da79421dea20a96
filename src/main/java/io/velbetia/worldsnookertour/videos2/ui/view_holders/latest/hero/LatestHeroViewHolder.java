/*
 * Binds the plain hero card: background image and title from the hero content, plus a partner logo
 * from the videos config. A boolean app resource chooses the dark or light logo key. The logo is
 * hidden when no config is available.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.videos2.commons.ImageHandler;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2HeroContent;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;

public class LatestHeroViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestHeroViewHolder";
    Videos2LatestHeroBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestHeroViewHolder(Videos2LatestHeroBinding binding,Context context, Videos2LatestAdapter.ClickListener callback){
        super(binding.getRoot());
        this.binding=binding;
        this.context=context;
        this.callback=callback;
    }

    public void bind(Videos2HeroContent heroContent) {

        // With no key the background keeps whatever image the holder already showed.
        if (heroContent.getBackgroundImageKey() != null) {
            Glide.with(context)
                    .load(GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() + heroContent.getBackgroundImageKey())
                    .fitCenter()
                    .into(binding.background);
        }
        // A null title likewise keeps the previous text.
        if (heroContent.getTitle() != null) {
            binding.title.setText(heroContent.getTitle());
        }


        Videos2Config config = Videos2Manager.getInstance(context).getVideosProvider().getConfig();
        if(config!=null){
            // With the resource set to true the dark key is used, with false the light key.
            boolean logoDark = context.getResources().getBoolean(R.bool.videos2_use_logo_dark);
            String mPartnerLogoOredn;
            //We have a logo, show it.
            if(logoDark){
                //The app's resources choose between the dark and the light logo variant
                mPartnerLogoOredn= config.getLogoDarkKey();
            }else{
                mPartnerLogoOredn= config.getLogoLightKey();
            }


            // The logo is loaded at the height given by the videos2_logo_height dimension,
            // converted to pixels.
            ImageHandler.INSTANCE.loadImage(context, binding.tvLogo, mPartnerLogoOredn, null, context.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));

            binding.tvLogo.setVisibility(View.VISIBLE);
        }else{
            // Without a config there is no logo key, so the view is hidden rather than left
            // showing an old logo.
            binding.tvLogo.setVisibility(View.GONE);
        }

    }
}
