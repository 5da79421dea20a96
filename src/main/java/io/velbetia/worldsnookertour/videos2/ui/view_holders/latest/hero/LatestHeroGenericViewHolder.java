/*
 * Binds a generic hero banner. It loads the background from its image key or clears it, and shows
 * the title, falling back to the header. Title and logo are tinted for "dark" or "club" mode, and
 * the logo is loaded from the provider config and hidden when no config exists. Colours are reset
 * at the start of each bind, so a recycled holder does not keep an earlier row's tint.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.databinding.Videos2LatestHeroGenericBinding;
import io.velbetia.worldsnookertour.videos2.Videos2Manager;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.videos2.commons.ImageHandler;
import io.velbetia.worldsnookertour.videos2.models.Videos2Config;
import io.velbetia.worldsnookertour.videos2.models.Videos2HeroContent;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;

public class LatestHeroGenericViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestHeroViewHolder";
    Videos2LatestHeroGenericBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;
    /**
     * Captured from the inflated layout before any bind changes it, so each bind can restore the
     * original title colours.
     */
    private final ColorStateList defaultTitleColors;

    public LatestHeroGenericViewHolder(Videos2LatestHeroGenericBinding b, Context ctx, Videos2LatestAdapter.ClickListener callback) {
        super(b.getRoot());
        this.binding = b;
        this.defaultTitleColors = b.title.getTextColors();
        this.context = ctx;
        this.callback = callback;
    }

    public void bind(Videos2HeroContent content) {

        // Background
        if (content.getBackgroundImageKey() != null) {
            Glide.with(context)
                    .load(GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() + content.getBackgroundImageKey())
                    .fitCenter()
                    .into(binding.background);
        } else {
            // Clearing cancels any pending load, so a recycled holder does not show an earlier
            // row's background.
            Glide.with(context).clear(binding.background);
            binding.background.setImageDrawable(null);
        }

        // Title
        if (content.getTitle() != null && !content.getTitle().isEmpty()){
            binding.title.setText(content.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        }
        else if (content.getHeader() != null && !content.getHeader().isEmpty()){
            // The header is used only when the title is null or empty. For example, an empty title
            // with the header "Latest" shows "Latest", and if both are empty or null the title
            // view is hidden.
            binding.title.setText(content.getHeader());
            binding.title.setVisibility(View.VISIBLE);
        }
        else{
            binding.title.setVisibility(View.GONE);
        }

        // HeroMode
        binding.logo.clearColorFilter();
        // The title colour is reset, along with the logo filter just above, before the mode is
        // applied. Without this, a row with no mode bound after a dark one would keep the dark
        // tint.
        binding.title.setTextColor(defaultTitleColors);
        if (content.getHeroMode() != null) {
            if (content.getHeroMode().equals("dark") || content.getHeroMode().equals("club")) {
                // Both modes use the same colour, and MULTIPLY scales the logo's pixel colours by
                // it instead of replacing them.
                binding.logo.setColorFilter(ContextCompat.getColor(context, R.color.videos2_hero_header_dark), PorterDuff.Mode.MULTIPLY);
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_hero_header_dark));
            }

        }

        // Logo
        Videos2Config config = Videos2Manager.getInstance(context).getVideosProvider().getConfig();
        if (config != null) {

            // A boolean resource chooses between the config's dark and light logo keys.
            String logoKey = context.getResources().getBoolean(R.bool.videos2_use_logo_dark) ?
                    config.getLogoDarkKey() :
                    config.getLogoLightKey();

            // Loads into the logo view, passing the videos2_logo_height dimension converted to
            // pixels.
            ImageHandler.INSTANCE.loadImage(
                    context,
                    binding.logo,
                    logoKey,
                    null,
                    context.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));

            binding.logo.setVisibility(View.VISIBLE);

        } else {
            binding.logo.setVisibility(View.GONE);
        }
    }
}
