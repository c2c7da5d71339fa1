/*
 * Binds a list of SVWeatherInfo days to RecyclerView cells inflated from a layout id the caller
 * passes in, and the subclasses only fix that id. Each bind shortens the date, looks up the sky
 * icon through SVUtils.getWeatherImageResource, and writes the sky text and the temperature range.
 * setWeatherInfos swaps the list and redraws every cell.
 */
package com.calsalix.weatherlib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The forecast list of a weather skin: each day's date, sky icon and text, and temperatures, in
 * the skin's own cell layout.
 */
public class SVWeatherAdapter extends RecyclerView.Adapter<SVWeatherAdapter.Holder> {
    /**
     * Used only as the context for inflating cells.
     */
    public final FragmentActivity activity;
    public final int layoutId;
    /**
     * May be null; getItemCount then reports 0, so no cell is bound.
     */
    public List<SVWeatherInfo> weatherInfos;

    public SVWeatherAdapter(FragmentActivity activity, ArrayList<SVWeatherInfo> weatherInfos, int layoutId) {
        this.activity = activity;
        this.weatherInfos = weatherInfos;
        this.layoutId = layoutId;
    }

    /**
     * Keeps the caller's list itself, not a copy. notifyDataSetChanged redraws all cells because
     * there is no per-item change information.
     */
    public void setWeatherInfos(List<SVWeatherInfo> weatherInfos) {
        this.weatherInfos = weatherInfos;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SVWeatherInfo info = weatherInfos.get(position);
        // A "yyyy-MM-dd" date loses its first five characters, the year and dash, leaving "MM-dd".
        // A null or shorter string is set unchanged.
        holder.date.setText(info.getDate() == null || info.getDate().length() < 10 ? info.getDate() : info.getDate().substring(5));
        holder.icon.setImageResource(SVUtils.getWeatherImageResource(info.getSkyconDesc()));
        holder.weather.setText(info.getSkyconDesc());
        // For example, min "12" and max "20" give "12~20℃".
        holder.temperature.setText(info.getMin() + "~" + info.getMax() + "℃");
    }

    @Override
    public int getItemCount() {
        return weatherInfos == null ? 0 : weatherInfos.size();
    }

    /**
     * Looks up the four views once per inflated cell. Every layout passed as layoutId must hold
     * these ids, or a field is null and binding throws.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final ImageView icon;
        public final TextView weather;
        public final TextView temperature;

        public Holder(View view) {
            super(view);
            date = view.findViewById(R.id.tv_item_date);
            icon = view.findViewById(R.id.img_item_weather);
            weather = view.findViewById(R.id.tv_item_weather);
            temperature = view.findViewById(R.id.tv_item_temperature);
        }
    }
}
