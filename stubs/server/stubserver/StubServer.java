// Stand-in for the transit operator's TRIAS/EFA servers and the weather service, used for tests
// and local runs. This file is the HTTP front: it routes requests to the TRIAS handler and answers
// the EFA-style JSON endpoints (serving lines, vehicle positions, line paths, POIs) and the
// current-weather endpoint, all computed from the data set in stubs/server/data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class StubServer {
    private static final String XML = "text/xml; charset=utf-8";
    private static final String JSON = "application/json; charset=utf-8";

    private final Network net;
    private final Trias trias;
    private HttpServer server;
    private ExecutorService pool;
    /** The time VELOC and the weather answer for (tests may move it to a time of day with service). */
    public volatile Supplier<Instant> clock = Instant::now;

    public StubServer(File dataDir) {
        net = new Network(dataDir);
        trias = new Trias(net);
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port) and returns the actual port. */
    public synchronized int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
        pool = null;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        StubServer s = new StubServer(new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Stub server listening on http://127.0.0.1:" + s.start(port) + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Instant now = q.containsKey("at") ? Trias.time(q.get("at")) : clock.get(); // "at": test hook
            switch (path) {
                case "/trias":
                    if (!ex.getRequestMethod().equals("POST")) {
                        send(ex, 405, "text/plain; charset=utf-8", "POST a TRIAS request\n");
                        return;
                    }
                    send(ex, 200, XML, trias.handle(ex.getRequestBody().readAllBytes(), Instant.now()));
                    return;
                case "/XML_SERVINGLINES_REQUEST":
                    send(ex, 200, JSON, servingLines(required(q, "name_sl")).toString());
                    return;
                case "/VELOC":
                    send(ex, 200, JSON, vehicles(required(q, "LineID"), now).toString());
                    return;
                case "/XML_GEOOBJECT_REQUEST":
                    send(ex, 200, JSON, path(required(q, "line")).toString());
                    return;
                case "/XML_COORD_REQUEST":
                    send(ex, 200, JSON, pois(required(q, "boundingBoxLU"), required(q, "boundingBoxRL")).toString());
                    return;
                case "/data/2.5/weather":
                    // Only lat and lon are read, so an API key or any other parameter that the
                    // real weather service takes is ignored. Conditions come from the nearest
                    // configured area, with a fixed day and night temperature, where the real
                    // service reports measured weather.
                    send(ex, 200, JSON, weather(num(required(q, "lat")), num(required(q, "lon")), now).toString());
                    return;
                default:
                    send(ex, 404, "text/plain; charset=utf-8", "not found: " + path + "\n");
            }
        } catch (Trias.BadRequest e) {
            send(ex, 400, "text/plain; charset=utf-8", e.getMessage() + "\n");
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", e + "\n");
        } finally {
            ex.close();
        }
    }

    // ---- EFA-style JSON endpoints ----

    private JsonObject servingLines(String stopRef) {
        JsonArray lines = new JsonArray();
        Network.Stop s = net.stop(stopRef);
        if (s != null) {
            for (Network.Line l : net.linesAt(s)) {
                Network.Mode m = l.mode();
                JsonObject product = new JsonObject();
                product.addProperty("name", m.product);
                product.addProperty("class", m.productClass);
                JsonObject o = new JsonObject();
                o.addProperty("id", "vvs:" + l.code + ":_");
                o.addProperty("number", l.name);
                o.addProperty("name", m.product + " " + l.name);
                o.add("product", product);
                lines.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add("lines", lines);
        return r;
    }

    /** LineID = "<year>-vvs-<lineCode>-<H|R>-": one record per trip of that line/direction on the way. */
    private JsonArray vehicles(String lineId, Instant now) {
        JsonArray r = new JsonArray();
        String[] p = lineId.split("-");
        Network.Line l = p.length >= 4 && p[1].equals("vvs") ? net.lineByCode(p[2]) : null;
        if (l == null || !(p[3].equals("H") || p[3].equals("R"))) return r;
        Instant before = now.minusSeconds(30);
        for (Network.Trip t : net.running(l, p[3].equals("R"), now)) {
            int leg = t.legAt(now);
            double[] pos = t.position(now), prev = t.position(before.isBefore(t.estimated(0)) ? t.estimated(0) : before);
            Network.Mode m = l.mode();
            JsonObject o = new JsonObject();
            o.addProperty("CurrentStop", stopCode(t.stops.get(leg).id));
            o.addProperty("DayOfOperation", t.day.toString());
            o.addProperty("Delay", t.delay * 60);
            o.addProperty("DirectionText", t.destination().name);
            o.addProperty("ID", l.code + "-" + p[3] + "-" + t.ref.substring(t.ref.lastIndexOf(':') + 1));
            o.addProperty("JourneyIdentifier", t.ref);
            o.addProperty("Latitude", Network.round6(pos[0]));
            o.addProperty("LatitudeBefore", Network.round6(prev[0]));
            o.addProperty("LineText", l.name);
            o.addProperty("Longitude", Network.round6(pos[1]));
            o.addProperty("LongitudeBefore", Network.round6(prev[1]));
            o.addProperty("MOTCode", m.productClass);
            o.addProperty("ModCode", m.productClass);
            o.addProperty("NextStop", stopCode(t.stops.get(leg + 1).id));
            o.addProperty("ProductIdentifier", m.shortName);
            o.addProperty("RealtimeAvailable", 1);
            o.addProperty("Timestamp", Network.utc(now));
            o.addProperty("TimestampPrevious", Network.utc(before));
            o.addProperty("X", String.valueOf(Network.round6(pos[1])));
            o.addProperty("Y", String.valueOf(Network.round6(pos[0])));
            r.add(o);
        }
        return r;
    }

    /** "de:08111:6118" -> "000de#08111#6118" (the app drops three characters and maps '#' to ':'). */
    private static String stopCode(String id) {
        return "000" + id.replace(':', '#');
    }

    private JsonObject path(String ref) {
        JsonArray list = new JsonArray();
        Object[] ld = net.lineAndDirection(ref);
        if (ld != null) {
            Network.Line l = (Network.Line) ld[0];
            boolean ret = (Boolean) ld[1];
            JsonArray line = new JsonArray();
            for (double[] pt : l.path(ret)) line.add(latLng(pt[0], pt[1]));
            JsonArray coords = new JsonArray();
            coords.add(line);
            JsonArray seq = new JsonArray();
            List<Network.Stop> stops = l.stops(ret);
            String platform = ret ? ":2:2" : ":1:1";
            for (Network.Stop s : stops) {
                JsonObject o = new JsonObject();
                o.add("coord", latLng(s.lat, s.lng));
                o.addProperty("id", s.id + platform);
                o.addProperty("isGlobalId", true);
                o.addProperty("name", s.name);
                JsonArray classes = new JsonArray();
                for (Network.Mode m : net.modesOf(s)) classes.add(m.productClass);
                o.add("productClasses", classes);
                o.addProperty("type", "stop");
                seq.add(o);
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", l.lineRef(ret));
            t.addProperty("name", l.name);
            t.add("coords", coords);
            t.add("locationSequence", seq);
            list.add(t);
        }
        JsonObject r = new JsonObject();
        r.add("transportations", list);
        return r;
    }

    /** Corners are "lng:lat:WGS84[dd.ddddd]", in either order. */
    private JsonObject pois(String a, String b) {
        double[] p = corner(a), q = corner(b);
        double latMin = Math.min(p[1], q[1]), latMax = Math.max(p[1], q[1]);
        double lngMin = Math.min(p[0], q[0]), lngMax = Math.max(p[0], q[0]);
        double cLat = (latMin + latMax) / 2, cLng = (lngMin + lngMax) / 2;
        JsonArray list = new JsonArray();
        net.pois.stream()
                .filter(o -> o.lat >= latMin && o.lat <= latMax && o.lng >= lngMin && o.lng <= lngMax)
                .sorted((x, y) -> Double.compare(Network.distance(cLat, cLng, x.lat, x.lng), Network.distance(cLat, cLng, y.lat, y.lng)))
                .forEach(o -> {
                    JsonObject props = new JsonObject();
                    props.addProperty("distance", (int) Math.round(Network.distance(cLat, cLng, o.lat, o.lng)));
                    props.addProperty("GIS_NIVEAU", "");
                    props.addProperty("LINK", "");
                    props.addProperty("POI_DRAW_CLASS", o.key);
                    props.addProperty("POI_DRAW_CLASS_TYPE", "");
                    props.addProperty("POI_HIERARCHY_0", o.key);
                    props.addProperty("POI_HIERARCHY_1", o.sub);
                    props.addProperty("POI_HIERARCHY_GROUP", o.key);
                    props.addProperty("POI_HIERARCHY_KEY", o.key);
                    props.addProperty("POI_LINK", "");
                    props.addProperty("POI_OPENING", "");
                    props.addProperty("POI_PHONE", "");
                    JsonObject j = new JsonObject();
                    j.add("coord", latLng(o.lat, o.lng));
                    j.addProperty("id", o.id);
                    j.addProperty("name", o.name);
                    j.addProperty("type", "POI");
                    j.add("properties", props);
                    list.add(j);
                });
        JsonObject r = new JsonObject();
        r.add("pois", list);
        return r;
    }

    private static double[] corner(String s) {
        String[] p = s.split(":");
        if (p.length < 2) throw new Trias.BadRequest("bad bounding box corner " + s);
        return new double[]{num(p[0]), num(p[1])};
    }

    /** Nearest weather area; day icon ("d") from 07:00 to 19:00 Europe/Berlin, else night ("n"). */
    private JsonObject weather(double lat, double lon, Instant now) {
        Network.Area a = null;
        for (Network.Area x : net.areas)
            if (a == null || Network.distance(lat, lon, x.lat, x.lng) < Network.distance(lat, lon, a.lat, a.lng)) a = x;
        int hour = now.atZone(Network.TZ).getHour();
        boolean day = hour >= 7 && hour < 19;
        JsonObject w = new JsonObject();
        w.addProperty("main", a.main);
        w.addProperty("description", a.description);
        w.addProperty("icon", a.icon + (day ? "d" : "n"));
        JsonArray ws = new JsonArray();
        ws.add(w);
        JsonObject main = new JsonObject();
        main.addProperty("temp", day ? a.tempDay : a.tempNight);
        JsonObject coord = new JsonObject();
        coord.addProperty("lon", lon);
        coord.addProperty("lat", lat);
        JsonObject r = new JsonObject();
        r.add("coord", coord);
        r.add("weather", ws);
        r.add("main", main);
        r.addProperty("dt", now.getEpochSecond());
        r.addProperty("name", a.name);
        return r;
    }

    // ---- helpers ----

    private static JsonArray latLng(double lat, double lng) {
        JsonArray a = new JsonArray();
        a.add(Network.round6(lat));
        a.add(Network.round6(lng));
        return a;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String required(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isBlank()) throw new Trias.BadRequest("missing parameter " + key);
        return v.trim();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Trias.BadRequest("not a number: " + s);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
