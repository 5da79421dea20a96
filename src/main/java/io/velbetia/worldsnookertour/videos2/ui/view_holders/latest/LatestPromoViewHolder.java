/*
 * Fills a promo row from the widget's JSON data. The title, button label and description go into
 * text views, and "mediaLibraryKey" is appended to the image-handler base URL and loaded by Glide.
 * A button tap reports a Videos2Link, built from the title and "buttonLink", to the adapter's
 * listener.
 */
package io.velbetia.worldsnookertour.videos2.ui.view_holders.latest;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.worldsnookertour.databinding.Videos2LatestPromoBinding;
import io.velbetia.worldsnookertour.videos2.commons.GcApiUrls;
import io.velbetia.worldsnookertour.videos2.commons.WidgetContent;
import io.velbetia.worldsnookertour.videos2.models.Videos2Link;
import io.velbetia.worldsnookertour.videos2.ui.adapters.Videos2LatestAdapter;

import org.json.JSONException;

public class LatestPromoViewHolder extends RecyclerView.ViewHolder {

    Videos2LatestPromoBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestPromoViewHolder(Videos2LatestPromoBinding b, Context ctx, Videos2LatestAdapter.ClickListener callback) {
        super(b.getRoot());
        this.binding = b;
        this.context = ctx;
        this.callback = callback;
    }

    public void bind(WidgetContent data){

        // Keys are read in order, so a missing key throws at that point. Views set before it keep
        // their new text, while later views and the click listener keep whatever a previous bind
        // left, and the error is only logged.
        try{
            String title = data.getRowData().getWidgetDataObject().getString("title");
            binding.promoTitle.setText(title);

            String button = data.getRowData().getWidgetDataObject().getString("buttonText");
            binding.promoButtonText.setText(button);

            String sub = data.getRowData().getWidgetDataObject().getString("description");
            binding.promoSub.setText(sub);

            String imageKey = data.getRowData().getWidgetDataObject().getString("mediaLibraryKey");
            Glide.with(context)
                    .load(GcApiUrls.INSTANCE.getIMAGE_HANDLER_URL() +  imageKey)
                    .fitCenter()
                    .into(binding.promoImage);

            String buttonLink = data.getRowData().getWidgetDataObject().getString("buttonLink");
            // Built once per bind so the lambda captures this row's own title and link.
            Videos2Link linkObj = new Videos2Link(title, buttonLink);
            binding.promoButton.setOnClickListener(v -> callback.onLinkClicked(linkObj));


        }catch(JSONException e){
            e.printStackTrace();
        }
    }
}
