/*
 * Binds a list of channels to grid cells, each cell showing the channel's image in two stacked
 * image views and opening VideoPlayer with the channel's video URL when the front image is tapped.
 * Images are loaded through ImageUtils with a cache key made of the channel id followed by the
 * tag, so a new tag from the server gives every channel new keys.
 */
package org.miririx.urmicott;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.miririx.ottdata.Channel;
import org.miririx.ottdata.ImageUtils;

public class Horizontal_channel_adapter extends RecyclerView.Adapter<Horizontal_channel_adapter.ViewHolder> {

    Context context;
    ArrayList<Channel> channels;
    /**
     * Appended to every channel id to form the image cache key; the same tag is shared by all
     * cells.
     */
    String tag;

    public Horizontal_channel_adapter(Context context, ArrayList<Channel> channels, String tag) {
        this.context = context;
        this.channels = channels;
        this.tag = tag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the item through the holder's absolute adapter position rather than the position
        // argument; both normally name the same channel here.
        Log.e("name", channels.get(holder.getAbsoluteAdapterPosition()).getName());
        Log.e("url", channels.get(holder.getAbsoluteAdapterPosition()).getUrl_image());
        // Both views get the same URL and the same cache key, so the second load can be served
        // from the cache the first one fills.
        ImageUtils.loadImage(context, channels.get(holder.getAbsoluteAdapterPosition()).getUrl_image(), holder.channel_image, channels.get(holder.getAbsoluteAdapterPosition()).getId() + tag, null);
        ImageUtils.loadImage(context, channels.get(holder.getAbsoluteAdapterPosition()).getUrl_image(), holder.channel_image_back, channels.get(holder.getAbsoluteAdapterPosition()).getId() + tag, null);
        holder.channel_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up again at click time, so a recycled holder opens the
                // channel it currently shows, not the one it first bound.
                context.startActivity(new Intent(context, VideoPlayer.class).putExtra("url", channels.get(holder.getAbsoluteAdapterPosition()).getUrl_video()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Holds the two image views of one inflated cell, found once so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView channel_image_back;
        ImageView channel_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            channel_image_back = itemView.findViewById(R.id.channel_image_back);
            channel_image = itemView.findViewById(R.id.channel_image);
        }
    }
}
