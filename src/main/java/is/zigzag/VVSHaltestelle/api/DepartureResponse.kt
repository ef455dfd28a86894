/*
 * Simple XML mapping of a TRIAS stop event reply, nested like the XML: ServiceDelivery, then
 * DeliveryPayload, then StopEventResponse, then a list of StopEventResult. Each result holds one
 * StopEvent, made of the call at this stop (bays and times) and the service (line, mode,
 * destination, cancellation). The serializer fills every nullable var through its backing field,
 * which is why each annotation uses the field: target. An element marked required = false may be
 * missing and leaves its field null. A missing element without that flag makes parsing fail.
 */
package `is`.zigzag.VVSHaltestelle.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Maps a TRIAS stop event response; strict = false skips the elements no field names.
 */
@Root(name = "Trias", strict = false)
class DepartureResponse {
    /**
     * Required, so a reply without ServiceDelivery does not parse at all.
     */
    @field:Element(name = "ServiceDelivery")
    var serviceDelivery: ServiceDelivery? = null

    @Root(name = "ServiceDelivery", strict = false)
    class ServiceDelivery {
        @field:Element(name = "DeliveryPayload")
        var deliveryPayload: DeliveryPayload? = null
    }

    @Root(name = "DeliveryPayload", strict = false)
    class DeliveryPayload {
        @field:Element(name = "StopEventResponse")
        var stopEventResponse: StopEventResponse? = null
    }

    @Root(name = "StopEventResponse", strict = false)
    class StopEventResponse {
        /**
         * inline = true means the StopEventResult elements sit directly inside StopEventResponse
         * with no wrapping element. required = false means a reply with no results leaves the list
         * null rather than failing.
         */
        @field:ElementList(inline = true, name = "StopEventResult", required = false)
        var stopEventResultList: List<StopEventResult>? = null
    }

    @Root(name = "StopEventResult", strict = false)
    class StopEventResult {
        @field:Element(name = "StopEvent")
        var stopEvent: StopEvent? = null
    }

    @Root(name = "StopEvent", strict = false)
    class StopEvent {
        @field:Element(name = "ThisCall")
        var thisCall: ThisCall? = null

        @field:Element(name = "Service")
        var service: Service? = null
    }

    @Root(name = "ThisCall", strict = false)
    class ThisCall {
        @field:Element(name = "CallAtStop")
        var callAtStop: CallAtStop? = null
    }

    @Root(name = "CallAtStop", strict = false)
    class CallAtStop {
        /**
         * Both bays are optional, and each carries its value in a nested Text element.
         */
        @field:Element(name = "PlannedBay", required = false)
        var plannedBay: Text? = null

        @field:Element(name = "EstimatedBay", required = false)
        var estimatedBay: Text? = null

        @field:Element(name = "ServiceDeparture")
        var serviceDeparture: ServiceDeparture? = null
    }

    @Root(name = "ServiceDeparture", strict = false)
    class ServiceDeparture {
        /**
         * Kept as the raw timestamp text; no date parsing happens here.
         */
        @field:Element(name = "TimetabledTime")
        var timeTabledTime: String? = null

        /**
         * Optional, so a departure without an estimate leaves this null.
         */
        @field:Element(name = "EstimatedTime", required = false)
        var estimatedTime: String? = null
    }

    @Root(name = "Service", strict = false)
    class Service {
        @field:Element(name = "JourneyRef")
        var journeyRef: String? = null

        @field:Element(name = "LineRef")
        var lineRef: String? = null

        @field:Element(name = "Mode")
        var mode: Mode? = null

        @field:Element(name = "PublishedLineName")
        var publishedLineName: Text? = null

        @field:Element(name = "DestinationText", required = false)
        var destinationText: Text? = null

        /**
         * Optional, so null means the element was missing, which is not the same as false.
         */
        @field:Element(name = "Cancelled", required = false)
        var cancelled: Boolean? = null
    }

    @Root(name = "Mode", strict = false)
    class Mode {
        @field:Element(name = "PtMode")
        var ptMode: String? = null

        /**
         * The submodes are optional refinements of ptMode.
         */
        @field:Element(name = "BusSubmode", required = false)
        var busSubMode: String? = null

        @field:Element(name = "RailSubmode", required = false)
        var railSubMode: String? = null
    }

    /**
     * The TRIAS texts (bay, line name, destination) all carry their value in a Text element.
     */
    @Root(strict = false)
    class Text {
        /**
         * Optional, so an empty wrapper element leaves text null.
         */
        @field:Element(name = "Text", required = false)
        var text: String? = null
    }
}
