// Stand-in for the transit operator's TRIAS/EFA servers and the weather service, used for tests
// and local runs. This file holds the data set (loaded from stubs/server/data) and the timetable
// arithmetic every endpoint derives its answers from.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

final class Network {
    static final ZoneId TZ = ZoneId.of("Europe/Berlin");
    static final DateTimeFormatter UTC =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    static String utc(Instant t) {
        return UTC.format(t);
    }

    /** How a data-set mode key appears in TRIAS, in EFA product names and in vehicle records. */
    static final class Mode {
        final String ptMode, subElem, subValue, product, shortName;
        final int productClass;

        Mode(String ptMode, String subElem, String subValue, String product, int productClass, String shortName) {
            this.ptMode = ptMode;
            this.subElem = subElem;
            this.subValue = subValue;
            this.product = product;
            this.productClass = productClass;
            this.shortName = shortName;
        }

        boolean isBus() {
            return ptMode.equals("bus");
        }
    }

    static final Map<String, Mode> MODES = new LinkedHashMap<>();

    static {
        MODES.put("sbahn", new Mode("rail", "RailSubmode", "suburbanRailway", "S-Bahn", 1, "S"));
        MODES.put("regio", new Mode("rail", "RailSubmode", "regionalRail", "R-Bahn", 0, "R"));
        MODES.put("ubahn", new Mode("metro", null, null, "Stadtbahn", 3, "U"));
        MODES.put("bus", new Mode("bus", "BusSubmode", "localBus", "Bus", 5, "B"));
        MODES.put("funicular", new Mode("funicular", null, null, "Zahnradbahn", 4, "Z"));
        MODES.put("cableway", new Mode("cableway", null, null, "Seilbahn", 8, "SB"));
        MODES.put("taxi", new Mode("bus", "BusSubmode", "demandAndResponseBus", "Linientaxi", 10, "LT"));
    }

    static final class Stop {
        String id, name, locality;
        double lat, lng;
        List<String> modes;
        transient String key; // normalised name used for search
    }

    static final class Line {
        String code, name, mode, first, last;
        int headway;
        List<String> stops;
        int[] run;           // minutes between consecutive stops (outbound order)
        double[][][] via;    // path points between stop i and i+1 (outbound order)
        transient List<Stop> seq = new ArrayList<>();
        transient int firstMin, lastMin;

        Mode mode() {
            return MODES.get(mode);
        }

        List<Stop> stops(boolean ret) {
            List<Stop> l = new ArrayList<>(seq);
            if (ret) Collections.reverse(l);
            return l;
        }

        /** Minutes from the origin to each stop in the given direction. */
        int[] offsets(boolean ret) {
            int n = seq.size();
            int[] o = new int[n];
            for (int i = 1; i < n; i++) o[i] = o[i - 1] + run[ret ? n - 1 - i : i - 1];
            return o;
        }

        /** Polyline from stop i to stop i+1 of the given direction, both ends included. */
        List<double[]> segment(boolean ret, int i) {
            int n = seq.size();
            int k = ret ? n - 2 - i : i; // outbound segment index
            List<double[]> pts = new ArrayList<>();
            pts.add(new double[]{seq.get(k).lat, seq.get(k).lng});
            if (via != null && k < via.length && via[k] != null) Collections.addAll(pts, via[k]);
            pts.add(new double[]{seq.get(k + 1).lat, seq.get(k + 1).lng});
            if (ret) Collections.reverse(pts);
            return pts;
        }

        List<double[]> path(boolean ret) {
            List<double[]> all = new ArrayList<>();
            for (int i = 0; i < seq.size() - 1; i++) {
                List<double[]> s = segment(ret, i);
                all.addAll(i == 0 ? s : s.subList(1, s.size()));
            }
            return all;
        }

        String lineRef(boolean ret) {
            return "vvs:" + code + ":_:" + (ret ? "R" : "H");
        }
    }

    static final class Poi {
        String id, key, sub, name;
        double lat, lng;
    }

    /**
     * Weather for an area is a fixed day and night value read once from weather.json, so every
     * request at any time gets the same answer, unlike a live weather service.
     */
    static final class Area {
        String name, icon, main, description;
        double lat, lng, tempDay, tempNight;
    }

    /** One run of a line in one direction, identified by its operating day and origin departure. */
    static final class Trip {
        final Line line;
        final boolean ret;
        final LocalDate day;
        final int start; // minutes after midnight of the operating day, may exceed 24 h
        final List<Stop> stops;
        final int[] offs;
        final String ref;
        final int delay; // minutes

        Trip(Line line, boolean ret, LocalDate day, int start) {
            this.line = line;
            this.ret = ret;
            this.day = day;
            this.start = start;
            this.stops = line.stops(ret);
            this.offs = line.offsets(ret);
            this.ref = String.format("%s:j%02d:%02d%02d%02d%02d", line.lineRef(ret), day.getYear() % 100,
                    day.getMonthValue(), day.getDayOfMonth(), start / 60, start % 60);
            // The delay is a fixed 0 to 4 minutes taken from the ref's hash, and it is the same at
            // every stop of the trip, unlike a live service, whose estimates come from vehicle
            // data. For example, a floorMod result of 5 gives 3 minutes, and 0, 1 or 2 give 0.
            this.delay = Math.max(0, Math.floorMod(ref.hashCode(), 7) - 2); // 0..4, deterministic
        }

        Instant planned(int i) {
            return day.atStartOfDay().plusMinutes(start + offs[i]).atZone(TZ).toInstant();
        }

        Instant estimated(int i) {
            return planned(i).plusSeconds(delay * 60L);
        }

        int last() {
            return stops.size() - 1;
        }

        Stop origin() {
            return stops.get(0);
        }

        Stop destination() {
            return stops.get(last());
        }

        String directionRef() {
            return ret ? "return" : "outward";
        }

        /** Platform-level stop point ref, e.g. de:08111:6118:1:1 (outward) or :2:2 (return). */
        String platformRef(int i) {
            String p = ret ? "2" : "1";
            return stops.get(i).id + ":" + p + ":" + p;
        }

        String bay() {
            return (line.mode().isBus() ? "Bstg " : "Gleis ") + (ret ? "2" : "1");
        }

        /** Index of the stop the vehicle has last left (or stands at) at time t, -1 before start. */
        int legAt(Instant t) {
            int i = -1;
            while (i < last() && !estimated(i + 1).isAfter(t)) i++;
            return i;
        }

        /** Position at time t interpolated along the path; returns {lat, lng}. */
        double[] position(Instant t) {
            int i = legAt(t);
            if (i < 0) return new double[]{origin().lat, origin().lng};
            if (i >= last()) return new double[]{destination().lat, destination().lng};
            double span = Duration.between(estimated(i), estimated(i + 1)).getSeconds();
            double f = span <= 0 ? 0 : Duration.between(estimated(i), t).getSeconds() / span;
            return along(line.segment(ret, i), f);
        }
    }

    /** A trip at one of its stops. */
    static final class Call {
        final Trip trip;
        final int index;

        Call(Trip trip, int index) {
            this.trip = trip;
            this.index = index;
        }
    }

    final List<Stop> stops;
    final List<Line> lines;
    final List<Poi> pois;
    final List<Area> areas;
    private final Map<String, Stop> stopById = new LinkedHashMap<>();

    Network(File dir) {
        stops = load(dir, "stops.json", new TypeToken<List<Stop>>() {}.getType());
        lines = load(dir, "lines.json", new TypeToken<List<Line>>() {}.getType());
        pois = load(dir, "pois.json", new TypeToken<List<Poi>>() {}.getType());
        areas = load(dir, "weather.json", new TypeToken<List<Area>>() {}.getType());
        for (Stop s : stops) {
            s.key = norm(s.name);
            if (s.modes == null) s.modes = new ArrayList<>();
            stopById.put(s.id, s);
        }
        for (Line l : lines) {
            l.seq = new ArrayList<>();
            for (String id : l.stops) {
                Stop s = stopById.get(id);
                if (s == null) throw new IllegalStateException("line " + l.name + ": unknown stop " + id);
                l.seq.add(s);
                if (!s.modes.contains(l.mode)) s.modes.add(l.mode);
            }
            if (l.mode() == null || l.run.length != l.seq.size() - 1)
                throw new IllegalStateException("line " + l.name + ": bad mode or run times");
            l.firstMin = minutes(l.first);
            l.lastMin = minutes(l.last);
            if (l.lastMin < l.firstMin) l.lastMin += 24 * 60; // last trip after midnight
        }
    }

    private static <T> T load(File dir, String name, Type type) {
        try (Reader r = Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int minutes(String hhmm) {
        LocalTime t = LocalTime.parse(hhmm);
        return t.getHour() * 60 + t.getMinute();
    }

    // ---- lookups ----

    /** Stop for a ref that is the stop id or starts with it plus ':' (platform suffix). */
    Stop stop(String ref) {
        if (ref == null) return null;
        ref = ref.trim();
        for (Stop s : stops) if (ref.equals(s.id) || ref.startsWith(s.id + ":")) return s;
        return null;
    }

    Line lineByCode(String code) {
        for (Line l : lines) if (l.code.equals(code)) return l;
        return null;
    }

    List<Line> linesAt(Stop s) {
        List<Line> r = new ArrayList<>();
        for (Line l : lines) if (l.seq.contains(s)) r.add(l);
        return r;
    }

    Set<Mode> modesOf(Stop s) {
        Set<Mode> r = new LinkedHashSet<>();
        for (String m : s.modes) if (MODES.containsKey(m)) r.add(MODES.get(m));
        return r;
    }

    // ---- trips ----

    List<Trip> trips(Line l, boolean ret, LocalDate day) {
        List<Trip> r = new ArrayList<>();
        // Every date gets the same timetable: one trip each headway minutes from firstMin to
        // lastMin. For example, first 05:00, last 01:00 and headway 30 give starts at 300, 330,
        // ... 1500 minutes. A real operator's timetable can differ by weekday and holiday.
        for (int m = l.firstMin; m <= l.lastMin; m += l.headway) r.add(new Trip(l, ret, day, m));
        return r;
    }

    /** Decodes vvs:CODE:_:H|R:jYY:MMDDHHMM back into the trip; null if it is not a scheduled trip. */
    Trip decode(String ref) {
        try {
            String[] p = ref.trim().split(":");
            if (p.length != 6 || !p[0].equals("vvs") || !p[4].startsWith("j") || p[5].length() != 8) return null;
            Line l = lineByCode(p[1]);
            if (l == null || !(p[3].equals("H") || p[3].equals("R"))) return null;
            LocalDate day = LocalDate.of(2000 + Integer.parseInt(p[4].substring(1)),
                    Integer.parseInt(p[5].substring(0, 2)), Integer.parseInt(p[5].substring(2, 4)));
            int start = Integer.parseInt(p[5].substring(4, 6)) * 60 + Integer.parseInt(p[5].substring(6, 8));
            if (start < l.firstMin || start > l.lastMin || (start - l.firstMin) % l.headway != 0) return null;
            return new Trip(l, p[3].equals("R"), day, start);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Line and direction from a JourneyRef or LineRef (vvs:CODE:_:H|R[...]); null if unknown. */
    Object[] lineAndDirection(String ref) {
        String[] p = ref == null ? new String[0] : ref.trim().split(":");
        if (p.length < 4 || !(p[3].equals("H") || p[3].equals("R"))) return null;
        Line l = lineByCode(p[1]);
        return l == null ? null : new Object[]{l, p[3].equals("R")};
    }

    /** Next n departures at stop s whose estimated time is not before t, ordered by timetabled time. */
    List<Call> departures(Stop s, Instant t, int n, BiPredicate<Line, Boolean> filter) {
        List<Call> r = new ArrayList<>();
        LocalDate today = t.atZone(TZ).toLocalDate();
        for (Line l : lines) {
            for (boolean ret : new boolean[]{false, true}) {
                int i = l.stops(ret).indexOf(s);
                if (i < 0 || i == l.seq.size() - 1 || !filter.test(l, ret)) continue; // none at the last stop
                for (int d = -1; d <= 2; d++)
                    for (Trip trip : trips(l, ret, today.plusDays(d)))
                        if (!trip.estimated(i).isBefore(t)) r.add(new Call(trip, i));
            }
        }
        r.sort(Comparator.comparing((Call c) -> c.trip.planned(c.index)).thenComparing(c -> c.trip.line.name));
        return r.size() > n ? new ArrayList<>(r.subList(0, n)) : r;
    }

    /** Trips of a line and direction that have left their origin but not reached the end at t. */
    List<Trip> running(Line l, boolean ret, Instant t) {
        List<Trip> r = new ArrayList<>();
        LocalDate today = t.atZone(TZ).toLocalDate();
        for (int d = -1; d <= 0; d++)
            for (Trip trip : trips(l, ret, today.plusDays(d)))
                if (!trip.estimated(0).isAfter(t) && trip.estimated(trip.last()).isAfter(t)) r.add(trip);
        return r;
    }

    // ---- geometry and text ----

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Point at fraction f (0..1) of the polyline's length. */
    static double[] along(List<double[]> pts, double f) {
        double total = 0;
        for (int i = 1; i < pts.size(); i++) total += distance(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
        double want = Math.max(0, Math.min(1, f)) * total;
        for (int i = 1; i < pts.size(); i++) {
            double[] a = pts.get(i - 1), b = pts.get(i);
            double d = distance(a[0], a[1], b[0], b[1]);
            if (want <= d || i == pts.size() - 1) {
                double g = d <= 0 ? 0 : Math.min(1, want / d);
                return new double[]{a[0] + (b[0] - a[0]) * g, a[1] + (b[1] - a[1]) * g};
            }
            want -= d;
        }
        return pts.get(0);
    }

    static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    /** Lower case, umlauts spelled out, accents and punctuation dropped, common abbreviations expanded. */
    static String norm(String s) {
        s = s.toLowerCase().replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss");
        s = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        s = s.replaceAll("[^a-z0-9]+", " ").trim();
        StringBuilder b = new StringBuilder();
        for (String w : s.split(" ")) {
            if (w.isEmpty()) continue;
            if (w.equals("hbf")) w = "hauptbahnhof";
            else if (w.endsWith("str")) w = w + "asse";
            b.append(b.length() > 0 ? " " : "").append(w);
        }
        return b.toString();
    }

    /** Match score of a search text against a stop name, 0 when it does not match. */
    static double score(String query, Stop s) {
        String q = norm(query);
        double best = score1(q, s.key);
        String loc = s.locality == null ? "" : norm(s.locality) + " ";
        if (!loc.isBlank() && q.startsWith(loc)) best = Math.max(best, score1(q.substring(loc.length()), s.key));
        return Math.round(best * 1000) / 1000.0;
    }

    private static double score1(String q, String name) {
        String qs = q.replace(" ", ""), ns = name.replace(" ", "");
        if (qs.isEmpty()) return 0;
        double ratio = (double) qs.length() / ns.length();
        if (qs.equals(ns)) return 1.0;
        if (ns.startsWith(qs)) return 0.6 + 0.3 * ratio;
        if (ns.contains(qs)) return 0.4 + 0.3 * ratio;
        List<String> words = List.of(name.split(" "));
        for (String w : q.split(" ")) if (words.stream().noneMatch(n -> n.startsWith(w))) return 0;
        return 0.2 + 0.3 * Math.min(1, ratio);
    }
}
