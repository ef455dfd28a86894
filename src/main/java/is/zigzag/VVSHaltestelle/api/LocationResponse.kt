/*
 * Maps a Trias location-information XML reply onto nested classes using Simple XML annotations.
 * Parsing runs from the Trias root through ServiceDelivery, DeliveryPayload and
 * LocationInformationResponse down to a list of location entries. Each entry holds a nested
 * Location with its name, stop point and coordinates. strict=false on every class lets the parser
 * skip elements not declared here. Any element not marked required=false must be present, or the
 * whole parse fails.
 */
package `is`.zigzag.VVSHaltestelle.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Trias", strict = false)
class LocationResponse {
    @field:Element(name = "ServiceDelivery")
    var serviceDelivery: ServiceDelivery? = null

    @Root(name = "ServiceDelivery", strict = false)
    class ServiceDelivery {
        @field:Element(name = "DeliveryPayload")
        var deliveryPayload: DeliveryPayload? = null

        @field:Element(name = "Status")
        var status: String? = null
    }

    @Root(name = "DeliveryPayload", strict = false)
    class DeliveryPayload {
        @field:Element(name = "LocationInformationResponse")
        var locationInformationResponse: LocationInformationResponse? = null
    }

    @Root(name = "LocationInformationResponse", strict = false)
    class LocationInformationResponse {
        /**
         * inline=true means the Location elements sit directly under LocationInformationResponse
         * with no wrapper element; when there are none, the field stays null rather than becoming
         * an empty list.
         */
        @field:ElementList(inline = true, name = "Location", required = false)
        var locationList: List<LocationListItem>? = null
    }

    /**
     * Shares the root name "Location" with the inner Location class; the outer entry is matched
     * through the inline list above, and the inner one through the "Location" field below.
     */
    @Root(name = "Location", strict = false)
    class LocationListItem {

        /**
         * Complete is required, so a single entry without it makes the entire response fail to
         * parse.
         */
        @field:Element(name = "Complete")
        var complete: String? = null

        @field:Element(name = "Location")
        var location: Location? = null

        @field:ElementList(inline = true, name = "Mode", required = false)
        var modeList: List<Mode>? = null

        /**
         * Parsed as a Float when present and left null when absent.
         */
        @field:Element(name = "Probability", required = false)
        var probability: Float? = null
    }

    /**
     * Every mode field is optional, so a Mode element that carries only PtMode still parses.
     */
    @Root(name = "Mode", strict = false)
    class Mode {
        @field:Element(name = "BusSubmode", required = false)
        var busSubMode: String? = null

        @field:Element(name = "MetroSubmode", required = false)
        var metroSubMode: String? = null

        @field:Element(name = "PtMode", required = false)
        var ptMode: String? = null

        @field:Element(name = "RailSubmode", required = false)
        var railSubMode: String? = null
    }

    @Root(name = "Location", strict = false)
    class Location {
        /**
         * GeoPosition, LocationName and StopPoint are all required; a Location missing any of them
         * fails the parse.
         */
        @field:Element(name = "GeoPosition")
        var geoPosition: GeoPosition? = null
        @field:Element(name = "LocationName")
        var locationName: LocationName? = null
        @field:Element(name = "StopPoint")
        var stopPoint: StopPoint? = null
    }

    @Root(name = "LocationName", strict = false)
    class LocationName {
        @field:Element(name = "Language")
        var language: String? = null
        @field:Element(name = "Text")
        var text: String? = null
    }

    @Root(name = "StopPoint", strict = false)
    class StopPoint {
        @field:Element(name = "StopPointName")
        var stopPointName: StopPointName? = null
        @field:Element(name = "StopPointRef")
        var stopPointRef: String? = null
    }

    @Root(name = "StopPointName", strict = false)
    class StopPointName {
        @field:Element(name = "Language")
        var language: String? = null
        @field:Element(name = "Text")
        var text: String? = null
    }

    @Root(name = "GeoPosition", strict = false)
    class GeoPosition {
        /**
         * Latitude and Longitude are read as Float, so their text must be a decimal number.
         */
        @field:Element(name = "Latitude")
        var latitude: Float? = null
        @field:Element(name = "Longitude")
        var longitude: Float? = null
    }
}
