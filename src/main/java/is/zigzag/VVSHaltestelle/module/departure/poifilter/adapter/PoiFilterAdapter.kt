/*
 * Shows one switch row per POI type and keeps `filters` as the set of types whose switch is on.
 * Both the starting set and each bound switch read SharedPreferences under the key
 * `type.toString()`, with a default of true. Toggling a switch changes only `filters` and never
 * writes the preference, so the stored values stay as they were until other code saves them.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.poifilter.adapter

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.POIType

class PoiFilterAdapter(
    var dataSet: List<POIType>,
    private val listener: ItemClickListener,
    private val preferences: SharedPreferences
) : RecyclerView.Adapter<PoiFilterAdapter.PoiFilterViewHolder>() {
    /**
     * Starts with the types whose stored switch is on (no stored value counts as on), as the
     * switches show them. Switch toggles add and remove entries.
     */
    var filters = HashSet<POIType>()
    interface ItemClickListener {
        fun onCheckChanged()
    }

    class PoiFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    init {
        /**
         * Uses the same key and default as onBindViewHolder, so a type with no stored value starts
         * both included and shown as on.
         */
        filters.addAll(dataSet.filter { preferences.getBoolean(it.toString(), true) })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PoiFilterViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.poi_filter_item, parent, false)

        return PoiFilterViewHolder(view)
    }

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: PoiFilterViewHolder, position: Int) {
        val type = dataSet[position]
        // getTextResource returns a string resource id, which is resolved through the row's
        // context.
        holder.view.findViewById<SwitchCompat>(R.id.poi_type_switch).text = holder.view.context.getString(type.getTextResource())
        type.getIcon()?.let {
            holder.view.findViewById<AppCompatImageView>(R.id.poi_type_image_view).setImageResource(it)
        }
        // A rebound row takes its state from preferences rather than from `filters`, because
        // toggles are not written back.
        val isChecked = preferences.getBoolean(type.toString(), true)
        holder.view.findViewById<SwitchCompat>(R.id.poi_type_switch).isChecked = isChecked
        holder.view.findViewById<SwitchCompat>(R.id.poi_type_switch).setOnCheckedChangeListener{button, isChecked ->
            if (isChecked) filters.add(type) else filters.remove(type)
        }
    }
}
