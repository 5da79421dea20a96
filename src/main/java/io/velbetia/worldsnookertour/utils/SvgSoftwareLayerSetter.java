/*
 * A Glide request listener for PictureDrawable loads that switches the target ImageView to a
 * software layer when a picture arrives and clears the layer type when loading fails. Both methods
 * return false, so Glide still applies its normal result or error handling to the target.
 */
package io.velbetia.worldsnookertour.utils;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {

        // Requires the request's target to be an ImageViewTarget; any other target type fails this
        // cast.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);

        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {

        ImageView view = ((ImageViewTarget<?>) target).getView();
        // Set before Glide displays the drawable, so the Picture is drawn through a software
        // layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        return false;
    }
}
