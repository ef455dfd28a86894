// Stand-in for the transit operator's TRIAS/EFA servers and the weather service, used for tests
// and local runs. This file answers TRIAS 1.1 requests (POST /trias): location search, stop
// events (departures) and trip info, all computed from the data set in Network.
package stubserver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Parses the POSTed body with a namespace-aware DOM parser and finds elements by local name in any
 * namespace. It hands the first element inside RequestPayload to one of three builders. Each
 * builder writes a response fragment with the small Xml writer, and envelope wraps that fragment
 * in a TRIAS ServiceDelivery. Location search works by stop reference, by distance within a circle
 * or by a name score from Network, while stop events and trip info read planned and estimated
 * times from Network trips. Malformed input of any kind surfaces as BadRequest.
 */
final class Trias {
    /** Thrown for malformed or unknown requests; the server answers HTTP 400. */
    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String msg) {
            super(msg);
        }
    }

    private final Network net;

    Trias(Network net) {
        this.net = net;
    }

    String handle(byte[] body, Instant serverNow) {
        Element root;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            root = doc.getDocumentElement();
        } catch (Exception e) {
            throw new BadRequest("request is not XML: " + e.getMessage());
        }
        Element payload = find(root, "RequestPayload");
        if (!local(root).equals("Trias") || payload == null) throw new BadRequest("not a TRIAS ServiceRequest");
        Element req = null;
        for (Node n = payload.getFirstChild(); n != null && req == null; n = n.getNextSibling())
            if (n instanceof Element) req = (Element) n;
        if (req == null) throw new BadRequest("empty RequestPayload");
        String ts = text(root, "RequestTimestamp");
        // The stub takes the current time from the request's own RequestTimestamp when one is
        // present and uses serverNow only when it is missing, whereas a real TRIAS server answers
        // for its own clock.
        Instant now = ts == null ? serverNow : time(ts);
        switch (local(req)) {
            case "LocationInformationRequest":
                return envelope(locations(req), now);
            case "StopEventRequest":
                return envelope(stopEvents(req, now), now);
            case "TripInfoRequest":
                return envelope(tripInfo(req, now), now);
            default:
                // Only these three request types are answered. Other types that TRIAS defines,
                // such as TripRequest, get HTTP 400 here instead of a reply.
                throw new BadRequest("unsupported request " + local(req));
        }
    }

    // ---- LocationInformationRequest ----

    private String locations(Element req) {
        String name = text(req, "LocationName");
        String ref = text(req, "StopPointRef");
        Element circle = find(req, "Circle");
        List<Network.Stop> found = new ArrayList<>();
        List<Double> prob = new ArrayList<>();
        if (ref != null) {
            Network.Stop s = net.stop(ref);
            if (s != null) {
                found.add(s);
                prob.add(1.0);
            }
        } else if (circle != null) {
            double lat = number(circle, "Latitude", null), lng = number(circle, "Longitude", null);
            double r = number(circle, "Radius", 1000.0);
            List<Network.Stop> in = new ArrayList<>();
            for (Network.Stop s : net.stops) if (Network.distance(lat, lng, s.lat, s.lng) <= r) in.add(s);
            in.sort(Comparator.comparingDouble(s -> Network.distance(lat, lng, s.lat, s.lng)));
            for (Network.Stop s : in) {
                found.add(s);
                prob.add(Math.round(1000 * Math.max(0.001, 1 - Network.distance(lat, lng, s.lat, s.lng) / r)) / 1000.0);
            }
        } else if (name != null) {
            List<Object[]> hits = new ArrayList<>();
            for (Network.Stop s : net.stops) {
                double p = Network.score(name, s);
                if (p > 0) hits.add(new Object[]{s, p});
            }
            hits.sort(Comparator.comparingDouble((Object[] h) -> -(Double) h[1])
                    .thenComparing(h -> ((Network.Stop) h[0]).name));
            for (Object[] h : hits) {
                found.add((Network.Stop) h[0]);
                prob.add((Double) h[1]);
            }
        } else {
            throw new BadRequest("LocationInformationRequest needs LocationName, StopPointRef or GeoRestriction/Circle");
        }
        int max = (int) number(req, "NumberOfResults", (double) Integer.MAX_VALUE);
        Xml x = new Xml().open("LocationInformationResponse");
        for (int i = 0; i < found.size() && i < max; i++) {
            Network.Stop s = found.get(i);
            x.open("Location").open("Location")
                    .open("StopPoint").leaf("StopPointRef", s.id).named("StopPointName", s.name).close("StopPoint")
                    .named("LocationName", s.locality)
                    .open("GeoPosition").leaf("Longitude", String.valueOf(s.lng)).leaf("Latitude", String.valueOf(s.lat)).close("GeoPosition")
                    .close("Location")
                    .leaf("Complete", "true").leaf("Probability", String.valueOf(prob.get(i)));
            for (Network.Mode m : net.modesOf(s)) {
                x.open("Mode").leaf("PtMode", m.ptMode);
                if (m.subElem != null) x.leaf(m.subElem, m.subValue);
                x.close("Mode");
            }
            x.close("Location");
        }
        return x.close("LocationInformationResponse").toString();
    }

    // ---- StopEventRequest ----

    private String stopEvents(Element req, Instant now) {
        String ref = text(req, "StopPointRef");
        Network.Stop stop = net.stop(ref);
        if (stop == null) throw new BadRequest("unknown StopPointRef " + ref);
        String at = text(req, "DepArrTime");
        Instant from = at == null ? now : time(at);
        int n = (int) number(req, "NumberOfResults", 10.0);
        Predicate<Network.Line> modes = modeFilter(req);
        List<String[]> lineRefs = new ArrayList<>();
        for (Element e : all(req, "LineRef")) lineRefs.add(e.getTextContent().trim().split(":"));
        // A LineRef matches by its line code (2nd token) and, if its 4th token is H or R, by direction.
        List<Network.Call> calls = net.departures(stop, from, n, (l, ret) -> modes.test(l)
                && (lineRefs.isEmpty() || lineRefs.stream().anyMatch(r -> r.length > 1 && r[1].equals(l.code)
                && (r.length < 4 || !(r[3].equals("H") || r[3].equals("R")) || r[3].equals(ret ? "R" : "H")))));
        Xml x = new Xml().open("StopEventResponse");
        int id = 1;
        for (Network.Call c : calls) {
            Network.Trip t = c.trip;
            x.open("StopEventResult").leaf("ResultId", "ID-" + id++).open("StopEvent")
                    .open("ThisCall").open("CallAtStop")
                    .leaf("StopPointRef", t.platformRef(c.index)).named("StopPointName", t.stops.get(c.index).name)
                    .named("PlannedBay", t.bay());
            times(x, "ServiceDeparture", t, c.index);
            x.leaf("StopSeqNumber", String.valueOf(c.index + 1)).close("CallAtStop").close("ThisCall");
            service(x, t);
            x.close("StopEvent").close("StopEventResult");
        }
        return x.close("StopEventResponse").toString();
    }

    /**
     * PtModeFilter elements: with Exclude=false a line must match one of them, with Exclude=true it
     * must match none. A filter matches when the line's PtMode is listed (metro and urbanRail count
     * as one) and, if the filter names submodes of that mode's family, the line's submode is listed.
     */
    private Predicate<Network.Line> modeFilter(Element req) {
        List<Predicate<Network.Mode>> include = new ArrayList<>(), exclude = new ArrayList<>();
        for (Element f : all(req, "PtModeFilter")) {
            List<String> modes = new ArrayList<>();
            List<String[]> subs = new ArrayList<>();
            for (Element e : all(f, "*")) {
                String v = e.getTextContent().trim();
                if (local(e).equals("PtMode")) modes.add(v.equals("urbanRail") ? "metro" : v);
                else if (local(e).endsWith("Submode")) subs.add(new String[]{local(e), v});
            }
            Predicate<Network.Mode> p = m -> {
                if (!modes.isEmpty() && !modes.contains(m.ptMode)) return false;
                boolean familyNamed = false, hit = false;
                for (String[] s : subs) {
                    if (s[0].equals(m.subElem)) {
                        familyNamed = true;
                        hit |= s[1].equals(m.subValue);
                    }
                }
                return familyNamed ? hit : !modes.isEmpty() || subs.isEmpty();
            };
            ("true".equals(text(f, "Exclude")) ? exclude : include).add(p);
        }
        return l -> (include.isEmpty() || include.stream().anyMatch(p -> p.test(l.mode())))
                && exclude.stream().noneMatch(p -> p.test(l.mode()));
    }

    // ---- TripInfoRequest ----

    private String tripInfo(Element req, Instant now) {
        String ref = text(req, "JourneyRef");
        Network.Trip t = ref == null ? null : net.decode(ref);
        if (t == null) throw new BadRequest("unknown JourneyRef " + ref);
        Xml x = new Xml().open("TripInfoResponse").open("TripInfoResult");
        for (int i = 0; i <= t.last(); i++) {
            boolean passed = !t.estimated(i).isAfter(now);
            String el = passed ? "PreviousCall" : "OnwardCall";
            x.open(el).leaf("StopPointRef", t.platformRef(i)).named("StopPointName", t.stops.get(i).name)
                    .named("PlannedBay", t.bay());
            if (i > 0) times(x, "ServiceArrival", t, i);
            if (i < t.last()) times(x, "ServiceDeparture", t, i);
            x.leaf("StopSeqNumber", String.valueOf(i + 1)).close(el);
        }
        service(x, t);
        return x.close("TripInfoResult").close("TripInfoResponse").toString();
    }

    // ---- shared reply parts ----

    private static void times(Xml x, String el, Network.Trip t, int i) {
        x.open(el).leaf("TimetabledTime", Network.utc(t.planned(i)))
                .leaf("EstimatedTime", Network.utc(t.estimated(i))).close(el);
    }

    private static void service(Xml x, Network.Trip t) {
        Network.Mode m = t.line.mode();
        x.open("Service").leaf("OperatingDayRef", t.day.toString()).leaf("JourneyRef", t.ref)
                .leaf("LineRef", t.line.lineRef(t.ret)).leaf("DirectionRef", t.directionRef())
                .open("Mode").leaf("PtMode", m.ptMode);
        if (m.subElem != null) x.leaf(m.subElem, m.subValue);
        x.named("Name", m.product).close("Mode")
                .named("PublishedLineName", t.line.name)
                .named("RouteDescription", t.origin().name + " - " + t.destination().name)
                .leaf("OriginStopPointRef", t.platformRef(0)).named("OriginText", t.origin().name)
                .leaf("DestinationStopPointRef", t.platformRef(t.last())).named("DestinationText", t.destination().name)
                .close("Service");
    }

    private static String envelope(String payload, Instant now) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<Trias version=\"1.1\" xmlns=\"http://www.vdv.de/trias\" xmlns:siri=\"http://www.siri.org.uk/siri\">"
                + "<ServiceDelivery><siri:ResponseTimestamp>" + Network.utc(now) + "</siri:ResponseTimestamp>"
                + "<siri:Status>true</siri:Status><DeliveryPayload>" + payload + "</DeliveryPayload>"
                + "</ServiceDelivery></Trias>\n";
    }

    /** Tiny XML writer. */
    static final class Xml {
        private final StringBuilder b = new StringBuilder();

        Xml open(String el) {
            b.append('<').append(el).append('>');
            return this;
        }

        Xml close(String el) {
            b.append("</").append(el).append('>');
            return this;
        }

        Xml leaf(String el, String text) {
            return open(el).esc(text).close(el);
        }

        /** Element holding a Text and a Language child, e.g. StopPointName. */
        Xml named(String el, String text) {
            return open(el).leaf("Text", text).leaf("Language", "de").close(el);
        }

        private Xml esc(String s) {
            for (char c : s.toCharArray()) {
                if (c == '<') b.append("&lt;");
                else if (c == '>') b.append("&gt;");
                else if (c == '&') b.append("&amp;");
                else b.append(c);
            }
            return this;
        }

        @Override
        public String toString() {
            return b.toString();
        }
    }

    // ---- DOM helpers (by local name, any namespace) ----

    private static String local(Node n) {
        String l = n.getLocalName();
        return l != null ? l : n.getNodeName().replaceFirst(".*:", "");
    }

    private static List<Element> all(Element e, String name) {
        NodeList nl = e.getElementsByTagNameNS("*", name);
        List<Element> r = new ArrayList<>();
        for (int i = 0; i < nl.getLength(); i++) r.add((Element) nl.item(i));
        return r;
    }

    private static Element find(Element e, String name) {
        List<Element> l = all(e, name);
        return l.isEmpty() ? null : l.get(0);
    }

    private static String text(Element e, String name) {
        Element f = find(e, name);
        String t = f == null ? null : f.getTextContent().trim();
        return t == null || t.isEmpty() ? null : t;
    }

    private static double number(Element e, String name, Double dflt) {
        String t = text(e, name);
        if (t == null) {
            if (dflt == null) throw new BadRequest("missing " + name);
            return dflt;
        }
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException ex) {
            throw new BadRequest("bad number in " + name + ": " + t);
        }
    }

    /** ISO time with Z or offset; without a zone it is read as Europe/Berlin local time. */
    static Instant time(String s) {
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(s).atZone(Network.TZ).toInstant();
            } catch (RuntimeException e2) {
                throw new BadRequest("bad time " + s);
            }
        }
    }
}
