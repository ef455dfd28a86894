/*
 * RecyclerView adapter for a departure board. It shows the rows of dataSet, then ghostElementsSize
 * shimmer placeholder rows, then one load-more row and one footer row. The owner changes the
 * public vars, and setting them does not notify RecyclerView by itself, so a notify call is needed
 * before anything is redrawn. onBindViewHolder picks its work by view type. Clicking a departure
 * sends it, together with up to two other departures of the same line and destination, to the
 * listener. The load-more button forwards to onLoadMoreClicked.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureItem

/**
 * elapsedTime fills the footer's time_passed string. disableLoadMore replaces the load-more button
 * with a message.
 */
class DepartureAdapter(var dataSet: List<DepartureItem>,
                       var ghostElementsSize: Int,
                       private val listener: ItemClickListener,
                       var elapsedTime: Int,
                       var isRefreshing: Boolean,
                       var disableLoadMore: Boolean = false) :
    RecyclerView.Adapter<DepartureAdapter.DepartureViewHolder>() {

    /**
     * This flag is shared by all rows, not held per row. The most recently bound real departure
     * sets it, and placeholder rows read it to decide whether to show platform shimmer, so their
     * look depends on bind order.
     */
    private var isPlatformLoaded = false

    class DepartureViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    interface ItemClickListener {
        fun onLoadMoreClicked()
        /**
         * selectedItem is the chosen departure's index in the list. Because the chosen departure
         * is added first, this is 0 as built here.
         */
        fun onDepartureClicked(departureItems: List<DepartureItem>, selectedItem: Int)
    }

    /**
     * Any view type other than VIEW_TYPE and FOOTER_TYPE inflates the load-more layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartureViewHolder {
        val view = when (viewType) {
            VIEW_TYPE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.departure_board_item, parent, false)
            }
            FOOTER_TYPE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.departure_board_footer, parent, false)
            }
            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.departure_board_load_more, parent, false)
            }
        }
        return DepartureViewHolder(view)
    }

    /**
     * The two extra positions hold load-more and footer. For example, 5 departures and 3 ghosts
     * give 10 items: positions 0–7 are rows, 8 is load-more and 9 is the footer.
     */
    override fun getItemCount() = dataSet.size + ghostElementsSize + 2

    override fun getItemViewType(position: Int): Int {
        return if (position < dataSet.size + ghostElementsSize) {
            VIEW_TYPE
        } else if (position == dataSet.size + ghostElementsSize) {
            LOAD_MORE_TYPE
        } else if (position == dataSet.size + ghostElementsSize + 1){
            FOOTER_TYPE
        } else {
            VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: DepartureViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE) {
            // The click uses the position captured at bind time. Ghost rows fail the size check
            // and ignore clicks.
            holder.view.setOnClickListener {
                if (dataSet.isNotEmpty() && position < dataSet.size) {
                    val list = mutableListOf<DepartureItem>()
                    val chosenItem = dataSet[position]
                    // The filter keeps other departures with the same line name and destination
                    // but a different journeyRef. The first two in list order are kept, so the
                    // list handed over has at most three entries.
                    val selectedLines = dataSet.filter {
                        it.lineName == chosenItem.lineName &&
                                it.destination == chosenItem.destination &&
                                it.journeyRef != chosenItem.journeyRef
                    }.take(2)
                    list.add(chosenItem)
                    list.addAll(selectedLines)
                    listener.onDepartureClicked(list, list.indexOf(dataSet[position]))
                }
            }
            // Stripes alternate by adapter position: odd positions are grey and even positions
            // white.
            if (position % 2 != 0) {
                holder.view.setBackgroundColor(Color.parseColor("#F6F6F6"))
            } else {
                holder.view.setBackgroundColor(Color.WHITE)
            }
            // A placeholder is shown while the whole board refreshes, for ghost positions past the
            // data, and when there is no data.
            if (isRefreshing || position > dataSet.size - 1 || dataSet.isEmpty()) {
                holder.view.findViewById<ConstraintLayout>(R.id.line_container).visibility = View.GONE
                holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).startShimmer()
                holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.VISIBLE
                // Platform shimmer appears only if an earlier bound row parsed a platform.
                holder.view.findViewById<View>(R.id.platform_shimmer).visibility = if (isPlatformLoaded) View.VISIBLE else View.GONE
            } else {
                holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmer()
                holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.GONE
                holder.view.findViewById<ConstraintLayout>(R.id.line_container).visibility = View.VISIBLE
                holder.view.findViewById<RelativeLayout>(R.id.line_name_holder).setBackgroundResource(dataSet[position].stationType.backgroundResource)
                holder.view.findViewById<TextView>(R.id.line_name).text = dataSet[position].lineName
                // Sizes use dip rather than sp, so they ignore the user's font scale. A
                // 3-character name gets 16, while a 5-character name or any demand taxi gets 12.
                if (dataSet[position].stationType != StationType.DEMAND_TAXI && dataSet[position].lineName.length <= 4) {
                    holder.view.findViewById<TextView>(R.id.line_name).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                } else {
                    holder.view.findViewById<TextView>(R.id.line_name).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
                // Funicular and cableway lines get blue text; all other types get white.
                if (dataSet[position].stationType == StationType.FUNICULAR ||
                    dataSet[position].stationType == StationType.CABLEWAY) {
                    holder.view
                        .findViewById<TextView>(R.id.line_name)
                        .setTextColor(holder
                            .view
                            .context
                            .resources
                            .getColor(R.color.funicular_blue, null))
                } else {
                    holder
                        .view
                        .findViewById<TextView>(R.id.line_name)
                        .setTextColor(Color.WHITE)
                }
                // Resetting the text and the flag first keeps a recycled view from showing the
                // previous row's platform.
                holder.view.findViewById<TextView>(R.id.platform_name).text = ""
                isPlatformLoaded = false
                var platformLabel = ""
                var updatedPlatformLabel = ""
                // An updated platform takes priority and is coloured orange. It is read only when
                // platform is non-null, so an updatedPlatform on its own shows nothing.
                if(dataSet[position].platform != null) {
                    platformLabel = dataSet[position].platform ?: ""
                    updatedPlatformLabel = dataSet[position].updatedPlatform ?: ""
                    platformLabel = if(dataSet[position].updatedPlatform != null) {
                        holder.view.findViewById<TextView>(R.id.platform_name).setTextColor(holder.view.context.getColor(R.color.vvs_orange))
                        updatedPlatformLabel
                    } else {
                        holder.view.findViewById<TextView>(R.id.platform_name).setTextColor(holder.view.context.getColor(R.color.text_color_66))
                        platformLabel
                    }
                }
                if(platformLabel.isNotEmpty()) {
                    // Only labels of exactly two space-separated words are shown, with the first
                    // word shortened by containment. For example, "Gleis 3" becomes "Gl 3". A
                    // one-word or three-word label leaves the text empty and the flag false.
                    val splitLabel = platformLabel.split(" ")
                    if(splitLabel.size == 2) {
                        var platformText = splitLabel[0]
                        val platformNumber = splitLabel[1]
                        platformText = if(platformText.contains("Pos")) {
                            "Pos"
                        } else if(platformText.contains("Bstg")) {
                            "Bstg"
                        } else if(platformText.contains("Gleis")) {
                            "Gl"
                        } else {
                            platformText
                        }
                        isPlatformLoaded = true
                        holder.view.findViewById<TextView>(R.id.platform_name).text = "$platformText $platformNumber"
                    }
                }
                holder.view.findViewById<TextView>(R.id.time_tabled_time).text = dataSet[position].visualTimeTabledText
                // The estimate is hidden when it is empty or equal to the timetabled time.
                if (dataSet[position].visualTimeTabledText == dataSet[position].visualEstimatedText ||
                    dataSet[position].visualEstimatedText == "") {
                    holder.view.findViewById<TextView>(R.id.estimated_time).visibility = View.GONE
                    holder.view.findViewById<TextView>(R.id.estimated_time).text = ""
                } else {
                    holder.view.findViewById<TextView>(R.id.estimated_time).visibility = View.VISIBLE
                    holder.view.findViewById<TextView>(R.id.estimated_time).text = dataSet[position].visualEstimatedText
                }
                // Cancellation overrides the estimate and always shows the cancelled text.
                if(dataSet[position].isCancelled) {
                    holder.view.findViewById<TextView>(R.id.estimated_time).visibility = View.VISIBLE
                    holder.view.findViewById<TextView>(R.id.estimated_time).text = "${holder.view.context.getString(R.string.cancelled)}"
                }
                // Any estimate counts as realtime data. INVISIBLE hides the icon but keeps its
                // space in the layout.
                if (dataSet[position].visualEstimatedText != "") {
                    holder.view.findViewById<ImageView>(R.id.realtime_icon).visibility = View.VISIBLE
                } else {
                    holder.view.findViewById<ImageView>(R.id.realtime_icon).visibility = View.INVISIBLE
                }
                holder.view.findViewById<TextView>(R.id.destination_name).text = dataSet[position].destination
            }
        } else if (getItemViewType(position) == FOOTER_TYPE) {
            // The footer formats elapsedTime into the time_passed string.
            holder.view.findViewById<TextView>(R.id.time_passed_text_view).text = holder.view.context.getString(R.string.time_passed, elapsedTime)
        } else if (getItemViewType(position) == LOAD_MORE_TYPE) {
            // The message replaces both the button and the spinner, but the click listener below
            // is still attached to the hidden button.
            if(disableLoadMore) {
                holder.view.findViewById<Button>(R.id.load_more_button).visibility = View.GONE
                holder.view.findViewById<TextView>(R.id.message).visibility = View.VISIBLE
                holder.view.findViewById<ImageView>(R.id.refresh_loading_icon).visibility = View.GONE
            } else {
                // While refreshing or while ghost rows remain, the button is emptied, dimmed and
                // disabled. A spinning icon shows instead, turning once per second around its
                // centre with no end.
                if(isRefreshing || ghostElementsSize > 0) {
                    val rotate = RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    rotate.duration = 1000
                    rotate.repeatCount = Animation.INFINITE
                    holder.view.findViewById<ImageView>(R.id.refresh_loading_icon).visibility = View.VISIBLE
                    holder.view.findViewById<ImageView>(R.id.refresh_loading_icon).startAnimation(rotate)
                    holder.view.findViewById<Button>(R.id.load_more_button).alpha = 0.5f
                    holder.view.findViewById<Button>(R.id.load_more_button).text = ""
                    holder.view.findViewById<Button>(R.id.load_more_button).isEnabled = false
                } else {
                    holder.view.findViewById<ImageView>(R.id.refresh_loading_icon).visibility = View.GONE
                    // Stopping the animation matters because a recycled row may still be spinning
                    // from an earlier bind.
                    holder.view.findViewById<ImageView>(R.id.refresh_loading_icon).clearAnimation()
                    holder.view.findViewById<Button>(R.id.load_more_button).text = holder.view.context.getString(R.string.later)
                    holder.view.findViewById<Button>(R.id.load_more_button).alpha = 1f
                    holder.view.findViewById<Button>(R.id.load_more_button).isEnabled = true
                }
                holder.view.findViewById<Button>(R.id.load_more_button).visibility = View.VISIBLE
                holder.view.findViewById<TextView>(R.id.message).visibility = View.GONE
            }
            holder.view.findViewById<Button>(R.id.load_more_button).setOnClickListener {
                listener.onLoadMoreClicked()
            }
        }
    }

    companion object {
        /**
         * These values are only compared with each other, so any three distinct ints would work.
         */
        private const val VIEW_TYPE = 0
        private const val FOOTER_TYPE = 1
        private const val LOAD_MORE_TYPE = 2
    }
}
