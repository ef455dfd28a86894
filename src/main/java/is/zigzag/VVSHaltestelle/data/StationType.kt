/*
 * Lists the transport modes a stop or line can have and maps each one to color and drawable
 * resources through when blocks. The companion turns either an enum name or the ptMode and submode
 * strings of a LocationResponse.Mode into a mode. Any input that is not recognised becomes
 * UNKNOWN.
 */
package `is`.zigzag.VVSHaltestelle.data

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.api.LocationResponse

enum class StationType {
    UBAHN,
    BUS,
    SBAHN,
    REGIO,
    FUNICULAR,
    CABLEWAY,
    DEMAND_TAXI,
    UNKNOWN;

    /**
     * DEMAND_TAXI shares the bus red here, while REGIO and UNKNOWN both fall through to gray.
     */
    val colorForType: Int
    get() {
        return when (this) {
            UBAHN -> R.color.ubahn_blue
            SBAHN -> R.color.sbahn_green
            BUS,
            DEMAND_TAXI -> R.color.bus_red
            FUNICULAR,
            CABLEWAY -> R.color.funicular_yellow
            else -> R.color.regio_gray
        }
    }

    val stopIcon: Int
    get() {
        return when (this) {
            UBAHN -> R.drawable.line_stop_u_bahn
            SBAHN -> R.drawable.line_stop_s_bahn
            BUS,
            DEMAND_TAXI -> R.drawable.line_stop_bus
            FUNICULAR,
            CABLEWAY -> R.drawable.line_stop_rack_railway_funicular
            else -> R.drawable.line_stop_r_bahn
        }
    }

    /**
     * Unlike the color and stop icon, DEMAND_TAXI gets its own vehicle drawable here. REGIO and
     * UNKNOWN share the regional-rail one.
     */
    val vehicleIcon: Int
    get() {
        return when (this) {
            UBAHN -> R.drawable.vehicle_u_bahn
            SBAHN -> R.drawable.vehicle_s_bahn
            DEMAND_TAXI -> R.drawable.vehicle_ruftaxi
            BUS -> R.drawable.vehicle_bus
            FUNICULAR,
            CABLEWAY -> R.drawable.vehicle_rack_railway_funicular
            else -> R.drawable.vehicle_r_bahn
        }
    }

    /**
     * This is the only mapping that names REGIO explicitly, so that UNKNOWN can get a background
     * of its own.
     */
    val backgroundResource: Int
    get() {
        return when (this) {
            UBAHN -> R.drawable.ubahn_line_background
            SBAHN -> R.drawable.sbahn_line_background
            REGIO -> R.drawable.regio_line_background
            DEMAND_TAXI -> R.drawable.linientaxi_line_background
            BUS -> R.drawable.bus_line_background
            FUNICULAR,
            CABLEWAY -> R.drawable.funicular_line_background
            else -> R.drawable.unknown_line_background
        }
    }

    val vehicleLoadingIcon: Int
    get() {
        return when (this) {
            UBAHN -> R.drawable.vehicle_u_bahn_loading
            SBAHN -> R.drawable.vehicle_s_bahn_loading
            DEMAND_TAXI -> R.drawable.vehicle_ruftaxi_loading
            BUS -> R.drawable.vehicle_bus_loading
            FUNICULAR,
            CABLEWAY -> R.drawable.vehicle_rack_railway_funicular_loading
            else -> R.drawable.vehicle_r_bahn_loading
        }
    }

    companion object {
        /**
         * This is an exact, case-sensitive match on the constant name, so "BUS" gives BUS but
         * "bus" gives UNKNOWN.
         */
        fun from(name: String): StationType {
            return values().firstOrNull { it.name == name } ?: UNKNOWN
        }

        /**
         * The demand-bus case must come before plain "bus", or it would never match. For example,
         * ("rail", null, null) gives REGIO, and a null or unrecognised ptMode gives UNKNOWN.
         */
        fun from(ptMode: String?, busSubmode: String?, trainSubmode: String?): StationType {
            return when {
                ptMode == "bus" && busSubmode == "demandAndResponseBus" -> DEMAND_TAXI
                ptMode == "bus" -> BUS
                ptMode == "cableway" -> CABLEWAY
                ptMode == "funicular" -> FUNICULAR
                ptMode == "metro" || ptMode == "urbanRail" -> UBAHN
                ptMode == "rail" -> {
                    if (trainSubmode == "suburbanRailway")
                        SBAHN
                    else
                        REGIO
                }
                else -> UNKNOWN
            }
        }

        /**
         * The mode's bus and rail submodes are passed in the same order as the three-string
         * overload expects.
         */
        fun from(mode: LocationResponse.Mode): StationType {
            return from(mode.ptMode, mode.busSubMode, mode.railSubMode)
        }
    }
}
