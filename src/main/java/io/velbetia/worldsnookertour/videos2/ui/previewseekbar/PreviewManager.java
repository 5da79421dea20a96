package io.velbetia.worldsnookertour.videos2.ui.previewseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent;
import io.velbetia.worldsnookertour.videos2.streamline.models.Storyboard;
import io.velbetia.worldsnookertour.videos2.streamline.models.TilesItem;

/**
 * Scrub previews of one video from its Mux storyboard: the storyboard image is loaded once, and
 * each preview shows the tile of the last tile start at or before the position. Until the image
 * has loaded, or without a storyboard, previews leave the image view as it is.
 */
public class PreviewManager {

    private final ImageView imageView;
    private final Storyboard storyboard;
    private Bitmap storyboardImage;

    public PreviewManager(Context context, StreamlineContent video, ImageView imageView, Storyboard storyboard) {
        this.imageView = imageView;
        this.storyboard = storyboard;

        if (storyboard != null && storyboard.getUrl() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(storyboard.getUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            storyboardImage = resource;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            storyboardImage = null;
                        }
                    });
        }
    }

    /**
     * currentPosition and max are in milliseconds.
     */
    public void loadPreview(long currentPosition, long max) {
        if (storyboardImage == null || storyboard.getTiles() == null || imageView == null) {
            return;
        }
        double seconds = currentPosition / 1000.0;
        TilesItem tile = null;
        for (TilesItem item : storyboard.getTiles()) {
            if (item.getStart() <= seconds) {
                tile = item;
            } else {
                break;
            }
        }
        if (tile == null) {
            return;
        }
        int width = Math.min(storyboard.getTileWidth(), storyboardImage.getWidth() - tile.getX());
        int height = Math.min(storyboard.getTileHeight(), storyboardImage.getHeight() - tile.getY());
        if (width > 0 && height > 0) {
            imageView.setImageBitmap(Bitmap.createBitmap(storyboardImage, tile.getX(), tile.getY(), width, height));
        }
    }
}
