/*
 * Maps a Trias trip-information XML reply onto nested classes, from the Trias root through
 * ServiceDelivery, DeliveryPayload and TripInfoResponse to TripInfoResult. TripInfoResult holds
 * the PreviousCall and OnwardCall stop lists, plus a Service block describing line, mode and
 * route. Its computed tripStopItemList merges both lists into one sequence of TripStopItem, each
 * carrying a departure, so callers handle a single shape. Elements not declared here are skipped
 * through strict=false. Required elements that are missing make the parse fail.
 */
package `is`.zigzag.VVSHaltestelle.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Trias", strict = false)
class TripResponse {
    @field:Element(name = "ServiceDelivery")
    var serviceDelivery: ServiceDelivery? = null

    @Root(name = "ServiceDelivery", strict = false)
    class ServiceDelivery {
        @field:Element(name = "DeliveryPayload")
        var deliveryPayload: DeliveryPayload? = null

        @field:Element(name = "Status")
        var status: String? = null
    }

    @Root(name = "DeliveryPayload ", strict = false)
    class DeliveryPayload {
        @field:Element(name = "TripInfoResponse")
        var tripInfoResponse: TripInfoResponse? = null
    }

    @Root(name = "TripInfoResponse", strict = false)
    class TripInfoResponse {
        @field:Element(name = "TripInfoResult")
        var tripInfoResult: TripInfoResult? = null
    }

    @Root(name = "TripInfoResult", strict = false)
    class TripInfoResult {
        /**
         * Both call lists are inline and optional; when absent they stay null, not empty.
         */
        @field:ElementList(inline = true, name = "OnwardCall", required = false)
        var onwardCallList: List<OnwardCallItem>? = null

        @field:ElementList(inline = true, name = "PreviousCall", required = false)
        var previousCallList: List<PreviousCallItem>? = null

        @field:Element(name = "Service")
        var service: Service? = null

        /**
         * Recomputed on every access, building a new list each time. Previous calls come first,
         * then onward calls, each in document order; for example, 2 previous and 3 onward calls
         * yield 5 items, with indices 0–1 from the previous calls.
         */
        val tripStopItemList: List<TripStopItem>
            get() {
                val list = mutableListOf<TripStopItem>()
                // When previousCallList is null, map yields null, but also still runs, and addAll
                // receives an empty list. Previous calls keep their departure as parsed, which may
                // be null.
                previousCallList?.map { TripStopItem(it.stopPointName, it.stopPointRef, it.serviceDeparture) }.also { list.addAll(it ?: listOf()) }
                // An onward call that has its own ServiceDeparture keeps it. Otherwise a new
                // ServiceDeparture is built from the call's ServiceArrival times so the item still
                // has a time; if the arrival is also absent, both of its fields are null.
                onwardCallList?.map {
                    TripStopItem(
                            it.stopPointName,
                            it.stopPointRef,
                            it.serviceDeparture ?: ServiceDeparture().run {
                                // Inside run, `this` is the new ServiceDeparture while `it` is
                                // still the OnwardCallItem from map, and returning `this` hands
                                // back the filled object.
                                estimatedTime = it.serviceArrival?.estimatedTime
                                timetabledTime = it.serviceArrival?.timetabledTime
                                this
                            }
                    )
                }.also { list.addAll(it ?: listOf()) }
                return list
            }
    }

    /**
     * Built only by tripStopItemList, not parsed from XML. It holds the same ServiceDeparture
     * reference as the source call where one existed, so changing that object also changes the
     * parsed call.
     */
    class TripStopItem(val stopPointName: StopPointName?, val stopPointRef: String?, var serviceDeparture: ServiceDeparture?)

    @Root(name = "PreviousCall", strict = false)
    class PreviousCallItem {
        @field:Element(name = "ServiceDeparture", required = false)
        var serviceDeparture: ServiceDeparture? = null

        @field:Element(name = "StopPointName")
        var stopPointName: StopPointName? = null

        @field:Element(name = "StopPointRef")
        var stopPointRef: String? = null
    }

    @Root(name = "OnwardCall", strict = false)
    class OnwardCallItem {
        @field:Element(name = "ServiceArrival", required = false)
        var serviceArrival: ServiceArrival? = null

        @field:Element(name = "ServiceDeparture", required = false)
        var serviceDeparture: ServiceDeparture? = null

        @field:Element(name = "StopPointName")
        var stopPointName: StopPointName? = null

        @field:Element(name = "StopPointRef")
        var stopPointRef: String? = null
    }

    /**
     * ServiceDeparture and ServiceArrival have the same shape: TimetabledTime is required, and
     * EstimatedTime is optional and may be null. Both times are kept as raw strings with no
     * parsing here.
     */
    @Root(name = "ServiceDeparture", strict = false)
    class ServiceDeparture {
        @field:Element(name = "EstimatedTime", required = false)
        var estimatedTime: String? = null

        @field:Element(name = "TimetabledTime")
        var timetabledTime: String? = null
    }

    @Root(name = "ServiceArrival", strict = false)
    class ServiceArrival {
        @field:Element(name = "EstimatedTime", required = false)
        var estimatedTime: String? = null

        @field:Element(name = "TimetabledTime")
        var timetabledTime: String? = null
    }

    @Root(name = "StopPointName", strict = false)
    class StopPointName {
        @field:Element(name = "Language")
        var language: String? = null

        @field:Element(name = "Text")
        var text: String? = null
    }

    /**
     * DirectionRef, JourneyRef, LineRef, Mode, PublishedLineName and RouteDescription are
     * required, and any one of them missing fails the whole response. OperatingDayRef, OriginText
     * and DestinationText may be null.
     */
    @Root(name = "Service", strict = false)
    class Service {
        @field:Element(name = "DestinationText", required = false)
        var destinationText: DestinationText? = null

        @field:Element(name = "DirectionRef")
        var directionRef: String? = null

        @field:Element(name = "JourneyRef")
        var journeyRef: String? = null

        @field:Element(name = "LineRef")
        var lineRef: String? = null

        @field:Element(name = "Mode")
        var mode: Mode? = null

        @field:Element(name = "OperatingDayRef", required = false)
        var operatingDayRef: String? = null

        @field:Element(name = "OriginText", required = false)
        var originText: OriginText? = null

        @field:Element(name = "PublishedLineName")
        var publishedLineName: PublishedLineName? = null

        @field:Element(name = "RouteDescription")
        var routeDescription: RouteDescription? = null
    }

    @Root(name = "PublishedLineName", strict = false)
    class PublishedLineName {
        @field:Element(name = "Text")
        var text: String? = null
    }

    @Root(name = "OriginText", strict = false)
    class OriginText {
        @field:Element(name = "Text", required = false)
        var text: String? = null
    }

    @Root(name = "DestinationText", strict = false)
    class DestinationText {
        @field:Element(name = "Text", required = false)
        var text: String? = null
    }

    @Root(name = "RouteDescription", strict = false)
    class RouteDescription {
        @field:Element(name = "Text")
        var text: String? = null
    }

    /**
     * Unlike LocationResponse.Mode, PtMode is required here, and a Name element is also accepted.
     */
    @Root(name = "Mode", strict = false)
    class Mode {
        @field:Element(name = "BusSubmode", required = false)
        var busSubMode: String? = null

        @field:Element(name = "MetroSubmode", required = false)
        var metroSubMode: String? = null

        @field:Element(name = "Name", required = false)
        var name: Name? = null

        @field:Element(name = "PtMode")
        var ptMode: String? = null

        @field:Element(name = "RailSubmode", required = false)
        var railSubMode: String? = null
    }

    @Root(name = "Name", strict = false)
    class Name {

        @field:Element(name = "Text")
        var text: String? = null
    }
}
