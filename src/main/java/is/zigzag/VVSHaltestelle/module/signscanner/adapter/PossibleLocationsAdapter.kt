package `is`.zigzag.VVSHaltestelle.module.signscanner.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem

/**
 * Shows the candidate locations found by sign scanning. The list is held as given and never
 * changed here, so a new result set needs a new adapter or a notify call from outside.
 */
class PossibleLocationsAdapter(
    private val dataSet: List<LocationItem>,
    private val listener: ItemClickListener
) :
    RecyclerView.Adapter<PossibleLocationsAdapter.PossibleLocationsViewHolder>() {

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder)
     */
    class PossibleLocationsViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PossibleLocationsViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_page_location_item, parent, false)

        return PossibleLocationsViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: PossibleLocationsViewHolder, position: Int) {
        // Throws if position is outside dataSet; the layout manager only binds positions below
        // getItemCount.
        val row = dataSet[position]
        // alternate colors for rows
        if (position % 2 != 0) {
            val lightGrey = Color.parseColor("#F6F6F6")
            holder.view.setBackgroundColor(lightGrey)
        } else {
            holder.view.setBackgroundColor(Color.WHITE)
        }
        // The layout also serves as a loading placeholder; real data hides the shimmer so the rows
        // show.
        holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmer()
        holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
            View.GONE
        holder.view.findViewById<TextView>(R.id.station_name).text =
            row.name
        holder.view.findViewById<TextView>(R.id.locality).text =
            row.locationName

        // Every icon is set either way so a recycled view never keeps an icon from an earlier row;
        // a type outside these four shows none.
        holder.view.findViewById<ImageView>(R.id.ubahn_icon).visibility =
            if (row.type == StationType.UBAHN) View.VISIBLE else View.GONE
        holder.view.findViewById<ImageView>(R.id.sbahn_icon).visibility =
            if (row.type == StationType.SBAHN) View.VISIBLE else View.GONE
        holder.view.findViewById<ImageView>(R.id.regio_icon).visibility =
            if (row.type == StationType.REGIO) View.VISIBLE else View.GONE
        holder.view.findViewById<ImageView>(R.id.bus_icon).visibility =
            if (row.type == StationType.BUS) View.VISIBLE else View.GONE

        // The listener is replaced on each bind, so a recycled view reports its current row.
        holder.view.setOnClickListener {
            // Uses the position captured at bind time, which is stale if the list shifts without a
            // rebind.
            listener.onItemClicked(dataSet[position])
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet.size

    interface ItemClickListener {
        fun onItemClicked(locationModel: LocationItem)
    }

}
