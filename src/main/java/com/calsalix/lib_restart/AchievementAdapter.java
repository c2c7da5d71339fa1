/*
 * Binds Achievement items to item_achievement rows in a RecyclerView. The name always shows. The
 * description shows only once the achievement is reached, and ？？？ stands in until then. The row's
 * look comes from LifeUtils.applyLevel with the achievement's grade, or 0 while unreached. items
 * is public, so a caller that replaces or changes it must notify the adapter itself.
 */
package com.calsalix.lib_restart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import life.restart.core.Achievement;
import life.restart.core.LifeUtils;

/**
 * The grid of achievements: name and description, in the colour of its grade when reached.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.Holder> {
    public final Activity activity;
    public List<Achievement> items = new ArrayList<>();

    public AchievementAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Achievement achievement = items.get(position);
        holder.name.setText(achievement.name);
        // Unreached rows pass grade 0, so they all share one look whatever their real grade. Both
        // text and look are set on every bind, because holders are reused.
        holder.description.setText(achievement.reached ? achievement.description : "？？？");
        LifeUtils.applyLevel(holder.itemView, achievement.reached ? achievement.grade : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two text views once per holder, so binding needs no lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView description;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            description = view.findViewById(R.id.tv_desc);
        }
    }
}
