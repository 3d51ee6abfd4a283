/*
 * Binds each category's name into a category_item row. A click becomes an intent for
 * Channel_list_activity that carries that category's name together with the json_data and tag the
 * adapter was built with. The static channel_list builds that intent and is also used by the row
 * titles of Vertical_Category_Adapter, so both routes open the grid with the same extras.
 */
package org.miririx.urmicott;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.miririx.ottdata.Category;

/**
 * The home screen's category strip. A click opens that category's grid.
 */
public class Category_adapter extends RecyclerView.Adapter<Category_adapter.ViewHolder> {

    Context context;
    ArrayList<Category> categories;
    String json_data;
    String tag;

    public Category_adapter(Context context, ArrayList<Category> categories, String json_data, String tag) {
        this.context = context;
        this.categories = categories;
        this.json_data = json_data;
        this.tag = tag;
    }

    /**
     * The intent of Channel_list_activity, with the extras it reads.
     */
    static Intent channel_list(Context context, String category, String json_data, String tag) {
        // The parameter order here is json_data then tag, unlike Vertical_Category_Adapter's
        // constructor, which takes tag before json_data.
        return new Intent(context, Channel_list_activity.class).putExtra("category", category)
                .putExtra("tag", tag).putExtra("json_data", json_data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.category_item.setText(categories.get(position).getCategory());
        // The position is read again at click time, so the click opens the category the row shows
        // at that moment, even if items moved after binding. Each bind replaces the row's previous
        // listener.
        holder.category_item.setOnClickListener(v -> context.startActivity(channel_list(context,
                categories.get(holder.getAbsoluteAdapterPosition()).getCategory(), json_data, tag)));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView category_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            category_item = itemView.findViewById(R.id.category_item);
        }
    }
}
