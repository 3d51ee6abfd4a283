package org.miririx.ottdata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageUtils {

    /**
     * Loads url as a file cached under key, shows it in view, then tells the listener, if any.
     * Keys hold the server tag, so a new tag never reuses an image cached under the old one.
     */
    public static void loadImage(Context context, String url, ImageView view, String key, @Nullable OnImageLoadListener listener) {
        GlideUrl model = new GlideUrl(url) {
            @Override
            public String getCacheKey() {
                return key;
            }
        };
        Glide.with(context).asFile().load(model).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<File> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onFailure(e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull File resource, @NonNull Object model, Target<File> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                Glide.with(context).load(resource).into(view);
                if (listener != null) {
                    listener.onSuccess(resource);
                }
                return false;
            }
        }).into(new CustomTarget<File>() {
            // The listener above does the work, on the main thread as Glide calls it for a target.
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
