/*
 * Shows the stops of one trip in a RecyclerView, with one row per stop and a final footer row that
 * reports how long ago the data was refreshed. getItemViewType marks the position equal to
 * dataSet.size as the footer, and onCreateViewHolder and onBindViewHolder branch on that type.
 * While isRefreshing is set, item rows show a shimmer placeholder. Otherwise they show the stop's
 * name, times, realtime and vehicle icons, and a chain icon picked by the row's place in the trip.
 * Each bound row also observes location info from the view model, which writes modes and
 * coordinates back into its Stop and shows transport mode icons.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.DepartureViewModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.LocationInfoModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.Stop
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.StopIconState
import `is`.zigzag.VVSHaltestelle.view.TightMultiLineTextView

/**
 * dataSet, elapsedTime and isRefreshing are mutable and are read only at bind time, so new values
 * appear in a row once it is bound again.
 */
class TripAdapter(
    val departureViewModel: DepartureViewModel,
    val viewLifecycleOwner: LifecycleOwner,
    var dataSet: List<Stop>,
    val tripMode: StationType,
    var elapsedTime: Int,
    private val listener: ItemClickListener,
    var isRefreshing: Boolean,
) : RecyclerView.Adapter<TripAdapter.TripViewHolder>() {
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val ITEM_TYPE = 0
        private const val FOOTER_TYPE = 1
    }

    /**
     * Receives the Stop of the row the user tapped.
     */
    interface ItemClickListener {
        fun onTripItemClicked(stop: Stop)
    }

    class TripViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val view =
                if (viewType == ITEM_TYPE) {
                    LayoutInflater.from(parent.context).inflate(R.layout.stop_item, parent, false)
                } else {
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.stop_footer_item, parent, false)
                }
        return TripViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer, so an empty dataSet still yields one row, the footer.
        return dataSet.size + 1
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE -> onItemViewHolder(holder, position)
            FOOTER_TYPE -> onFooterViewHolder(holder, position)
        }
    }

    /**
     * The position argument is unused; the footer only formats elapsedTime into the time_passed
     * string.
     */
    private fun onFooterViewHolder(holder: TripViewHolder, position: Int) {
        holder.view
                .findViewById<TextView>(R.id.text_view_refreshed)
                .setText(
                        holder.view.context.getString(R.string.time_passed, elapsedTime),
                )
    }

    private fun onItemViewHolder(holder: TripViewHolder, position: Int) {
        // start shimmer if user refreshed data
        if (isRefreshing || position > dataSet.size - 1 || dataSet.size == 0) {
            holder.view.findViewById<ConstraintLayout>(R.id.line_container).visibility = View.GONE
            holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).startShimmer()
            holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
                    View.VISIBLE
        } else {
            // stop shimmer if data has finished fetching
            holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.GONE
            holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmer()
            holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
                    View.GONE
            // The content container is made visible before it is filled, undoing the shimmer
            // branch's GONE on a recycled holder.
            holder.view.findViewById<ConstraintLayout>(R.id.line_container).visibility =
                    View.VISIBLE
            updateHolderWithTripData(holder, position)
        }
    }

    private fun updateHolderWithTripData(holder: TripViewHolder, position: Int) {
        // Each bind subscribes a new observer on the viewLifecycleOwner, so a recycled holder can
        // receive location info for its earlier position as well. The observer captures position,
        // and the secondary overload writes modeList, longitude and latitude into
        // dataSet[position]; it only touches the holder's views while the holder still shows that
        // position.
        departureViewModel.loadLocationExtraInfos(dataSet[position]).observe(viewLifecycleOwner) {
                locationInfo ->
            updateHolderWithTripData(holder, position, locationInfo)
        }

        // Set up on item click listener
        holder.view.setOnClickListener { listener.onTripItemClicked(dataSet[position]) }

        // Odd positions such as 1 and 3 get the fixed tint and even positions get white; both
        // branches set a color so a recycled row never keeps the wrong one.
        if (position % 2 != 0) holder.view.setBackgroundColor(Color.parseColor("#F6F6F6"))
        else holder.view.setBackgroundColor(Color.WHITE)
        holder.view.findViewById<TightMultiLineTextView>(R.id.station_name)
            .text = dataSet[position].name
        // The estimated time is hidden when it equals the timetable time, which includes the case
        // where both are null.
        holder.view.findViewById<TextView>(R.id.estimated_time).visibility =
                if (dataSet[position].estimatedTime == dataSet[position].time) View.GONE
                else View.VISIBLE
        holder.view.findViewById<TextView>(R.id.estimated_time).text =
                dataSet[position].estimatedTimeText
        holder.view.findViewById<TextView>(R.id.time_tabled_time).text =
                dataSet[position].timeText

        // The realtime icon appears only when the stop has a realtime estimate.
        val isRealtimeIconVisible = dataSet[position].estimatedTime != null
        holder.view.findViewById<ImageView>(R.id.realtime_icon).visibility =
                if (isRealtimeIconVisible) View.VISIBLE else View.GONE

        // Set chain icon
        if (position == 0) { // Start of journey
            setTopChainIcon(dataSet[position].stopIconState, holder)
        } else if (position == dataSet.size - 1) { // End of journey
            setBottomChainIcon(holder)
        } else { // Middle of journey
            setMiddleChainIcon(holder, dataSet[position].stopIconState)
        }

        // The icon comes from the trip's mode and is the same on every row, but it is shown only
        // at stops where hasVehicleArrivingAtStop is true.
        holder.view.findViewById<ImageView>(R.id.vehicle_icon).setImageResource(tripMode.vehicleIcon)
        holder.view.findViewById<ImageView>(R.id.vehicle_icon).visibility =
                if (dataSet[position].hasVehicleArrivingAtStop) View.VISIBLE else View.GONE
    }

    /**
     * Called from the LiveData observer each time location info arrives for the position the
     * observer captured.
     */
    private fun updateHolderWithTripData(
            holder: TripViewHolder,
            position: Int,
            locationInfo: LocationInfoModel
    ) {
        // Store the location info and show the station's transport mode icons
        dataSet[position].modeList = locationInfo.modeList.toList()
        dataSet[position].longitude = locationInfo.longitude
        dataSet[position].latitude = locationInfo.latitude
        // If the holder has since been rebound to another position, the data is still stored in
        // the Stop, but the views are left alone so another stop's icons do not overwrite them.
        if (holder.layoutPosition != position) return

        // All six mode icons are hidden first, so icons left from a stop the holder showed earlier
        // do not remain when the new mode list is shorter.
        holder.view.findViewById<ImageView>(R.id.sbahn_icon).visibility = View.GONE
        holder.view.findViewById<ImageView>(R.id.regio_icon).visibility = View.GONE
        holder.view.findViewById<ImageView>(R.id.ubahn_icon).visibility = View.GONE
        holder.view.findViewById<ImageView>(R.id.funicular_icon).visibility = View.GONE
        holder.view.findViewById<ImageView>(R.id.cableway_icon).visibility = View.GONE
        holder.view.findViewById<ImageView>(R.id.bus_icon).visibility = View.GONE

        // Each listed mode turns its own icon on, and modes without an icon fall through to the
        // empty branch.
        for (stationType in locationInfo.modeList) {
            when (stationType) {
                StationType.SBAHN ->
                        holder.view.findViewById<ImageView>(R.id.sbahn_icon).visibility =
                                View.VISIBLE
                StationType.REGIO ->
                        holder.view.findViewById<ImageView>(R.id.regio_icon).visibility =
                                View.VISIBLE
                StationType.UBAHN ->
                        holder.view.findViewById<ImageView>(R.id.ubahn_icon).visibility =
                                View.VISIBLE
                StationType.FUNICULAR ->
                        holder.view.findViewById<ImageView>(R.id.funicular_icon).visibility =
                                View.VISIBLE
                StationType.CABLEWAY ->
                        holder.view.findViewById<ImageView>(R.id.cableway_icon).visibility =
                                View.VISIBLE
                StationType.BUS ->
                        holder.view.findViewById<ImageView>(R.id.bus_icon).visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * Middle stops map CURRENT, BEFORE and AFTER to the selected, previous and default pearl
     * drawables.
     */
    private fun setMiddleChainIcon(holder: TripViewHolder, stopIconState: StopIconState) {
        when (stopIconState) {
            StopIconState.CURRENT ->
                    holder.view
                            .findViewById<ImageView>(R.id.pearl_image)
                            .setImageResource(R.drawable.stop_selected)
            StopIconState.BEFORE ->
                    holder.view
                            .findViewById<ImageView>(R.id.pearl_image)
                            .setImageResource(R.drawable.stop_previous)
            StopIconState.AFTER ->
                    holder.view
                            .findViewById<ImageView>(R.id.pearl_image)
                            .setImageResource(R.drawable.stop_default)
        }
    }

    /**
     * The last stop always shows the destination drawable, whatever its stopIconState.
     */
    private fun setBottomChainIcon(holder: TripViewHolder) {
        holder.view
                .findViewById<ImageView>(R.id.pearl_image)
                .setImageResource(R.drawable.stop_destination)
    }

    /**
     * The first stop uses the selected start drawable only when it is CURRENT; BEFORE and AFTER
     * both use the default start drawable.
     */
    private fun setTopChainIcon(stopIconState: StopIconState, holder: TripViewHolder) {
        // Set chain icon
        if (stopIconState == StopIconState.CURRENT)
                holder.view
                        .findViewById<ImageView>(R.id.pearl_image)
                        .setImageResource(R.drawable.stop_start_selected)
        else
                holder.view
                        .findViewById<ImageView>(R.id.pearl_image)
                        .setImageResource(R.drawable.stop_start_default)
    }

    /**
     * With three stops, positions 0 to 2 are items and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == dataSet.size) FOOTER_TYPE else ITEM_TYPE
    }
}
