/*
 * Binds each slide into a page whose root view is the ImageView itself. The slide's image is
 * loaded through ImageUtils, and a click starts VideoPlayer with the slide's video url as the
 * "url" extra.
 */
package org.miririx.urmicott;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.miririx.ottdata.Channel;
import org.miririx.ottdata.ImageUtils;

/**
 * Pages of the home screen's slider. A page shows the slide's image and plays its video on a click.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ViewHolder> {

    Context context;
    ArrayList<Channel> slides;
    String tag;

    public SliderAdapter(Context context, ArrayList<Channel> slides, String tag) {
        this.context = context;
        this.slides = slides;
        this.tag = tag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The slider_image layout's root must be an ImageView; any other root fails this cast.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.slider_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cache key is the slide id followed by the tag; for example, id "7" with tag "c3"
        // gives "7c3". No listener is passed, so a failed load goes unreported here.
        ImageUtils.loadImage(context, slides.get(position).getUrl_image(), holder.imageView, slides.get(position).getId() + tag, null);
        // The slide is looked up by its position at click time, not by the position captured at
        // bind.
        holder.imageView.setOnClickListener(v -> context.startActivity(new Intent(context, VideoPlayer.class)
                .putExtra("url", slides.get(holder.getAbsoluteAdapterPosition()).getUrl_video())));
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
