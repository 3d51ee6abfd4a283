/*
 * Each row binds a category's name as its title and hands the category's channels to a fresh
 * Horizontal_channel_adapter on the row's own horizontal RecyclerView. A title click builds the
 * grid intent through Category_adapter.channel_list, with the json_data and tag given here. This
 * is the same route the category strip uses.
 */
package org.miririx.urmicott;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.miririx.ottdata.Category;

/**
 * The home screen's rows: a category's title, which opens its grid, over its channels in a
 * horizontal list.
 */
public class Vertical_Category_Adapter extends RecyclerView.Adapter<Vertical_Category_Adapter.ViewHolder> {

    Context context;
    ArrayList<Category> categories;
    String tag;
    String json_data;

    /**
     * Takes tag before json_data, the reverse of Category_adapter's constructor; swapping the
     * arguments would send each value under the other's extra.
     */
    public Vertical_Category_Adapter(Context context, ArrayList<Category> categories, String tag, String json_data) {
        this.context = context;
        this.categories = categories;
        this.tag = tag;
        this.json_data = json_data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.channel_list_main_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.category_title.setText(categories.get(position).getCategory());
        holder.category_title.setOnClickListener(v -> context.startActivity(Category_adapter.channel_list(context,
                categories.get(holder.getAbsoluteAdapterPosition()).getCategory(), json_data, tag)));
        // A new adapter is set on every bind, because a recycled holder still holds the previous
        // category's channels.
        holder.channels.setAdapter(new Horizontal_channel_adapter(context, categories.get(position).get_channels(), tag));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView category_title;
        RecyclerView channels;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            category_title = itemView.findViewById(R.id.category_title);
            channels = itemView.findViewById(R.id.category_title_horizontal_RecyclerView);
            // The layout manager is set once per holder, in the constructor, because holders are
            // reused across many binds.
            channels.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
