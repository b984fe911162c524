// Local stand-in for the app's backend: the data set (read from JSON files) and everything the requests of a run change.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** In-memory state of one server run; every request goes through synchronized methods or the store's lock. */
final class Store {

    final JsonArray stations;
    final JsonArray routes;
    final JsonObject fares;
    final JsonArray users;
    final JsonObject loyalty;
    final JsonObject config;
    final JsonObject content;

    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** Journeys offered by searches, by id; the same departure keeps its id for the whole run. */
    final Map<Integer, JsonObject> journeys = new LinkedHashMap<>();
    private final Map<String, Integer> journeyIds = new LinkedHashMap<>();
    /** Seats held or sold per journey id: seat number to holder (a locator or "session:" id). */
    final Map<Integer, Map<Integer, String>> seats = new LinkedHashMap<>();
    /** Bookings by locator: purchaser, tickets, amounts, payment state. */
    final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    /** Gateway payments started and waiting for the billing service. */
    final Map<String, JsonObject> gateway = new LinkedHashMap<>();
    private int ticketCounter = 1000;
    private int locatorCounter = 0;

    private Store(File dir) throws IOException {
        stations = read(dir, "stations.json").getAsJsonArray();
        routes = read(dir, "routes.json").getAsJsonArray();
        fares = read(dir, "fares.json").getAsJsonObject();
        users = read(dir, "users.json").getAsJsonArray();
        loyalty = read(dir, "loyalty.json").getAsJsonObject();
        config = read(dir, "config.json").getAsJsonObject();
        content = read(dir, "content.json").getAsJsonObject();
        JsonArray initial = read(dir, "bookings.json").getAsJsonArray();
        for (JsonElement b : initial) seedBooking(b.getAsJsonObject());
    }

    static Store load(File dir) throws IOException {
        if (!dir.isDirectory()) throw new IOException("Data set not found: " + dir.getAbsolutePath()
                + " (set -D" + LocalBackend.DATA_SETTING + "=DIR or run from the project root)");
        return new Store(dir);
    }

    private static JsonElement read(File dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- small JSON helpers

    static String string(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String string(JsonObject o, String k, String def) {
        String v = string(o, k);
        return v == null ? def : v;
    }

    static int integer(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static double decimal(JsonObject o, String k, double def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return false;
        try {
            return e.getAsBoolean();
        } catch (RuntimeException ex) {
            return "true".equalsIgnoreCase(e.getAsString());
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            if (o != null) o.add(k, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Dates go out as dd/MM/yyyy, the format the app's mappers parse; other text passes unchanged. */
    static String appDate(String iso) {
        if (iso == null || !iso.matches("\\d{4}-\\d{2}-\\d{2}.*")) return iso;
        return iso.substring(8, 10) + "/" + iso.substring(5, 7) + "/" + iso.substring(0, 4);
    }

    /** Reads dd/MM/yyyy or yyyy-MM-dd (optionally followed by a time). */
    static LocalDate parseDate(String v) {
        if (v == null) throw new IllegalArgumentException("no date");
        v = v.trim();
        if (v.matches("\\d{2}/\\d{2}/\\d{4}.*"))
            return LocalDate.of(Integer.parseInt(v.substring(6, 10)), Integer.parseInt(v.substring(3, 5)), Integer.parseInt(v.substring(0, 2)));
        return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", round(v));
    }

    static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    // ---------------------------------------------------------------- stations

    JsonObject station(int code) {
        for (JsonElement e : stations) if (integer(e.getAsJsonObject(), "code", -1) == code) return e.getAsJsonObject();
        return null;
    }

    String stationName(int code) {
        JsonObject st = station(code);
        return st == null ? String.valueOf(code) : string(st, "name");
    }

    // ---------------------------------------------------------------- users and sessions

    synchronized JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    synchronized JsonObject userById(String id) {
        for (JsonElement e : users) if (id.equals(string(e.getAsJsonObject(), "userId"))) return e.getAsJsonObject();
        return null;
    }

    /** By e-mail or document (personalId), ignoring case. */
    synchronized JsonObject userByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (login.equalsIgnoreCase(string(u, "email")) || login.equalsIgnoreCase(string(u, "personalId"))) return u;
        }
        return null;
    }

    synchronized String newToken(JsonObject user) {
        String token = "tok-" + UUID.randomUUID();
        tokens.put(token, string(user, "userId"));
        return token;
    }

    synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    synchronized JsonObject addUser(JsonObject u) {
        u.addProperty("userId", "U" + (users.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 6));
        users.add(u);
        return u;
    }

    // ---------------------------------------------------------------- journeys

    /** Departures of the data set from one station to another on a date, in departure order. */
    synchronized List<JsonObject> findJourneys(int from, int to, LocalDate date) {
        List<JsonObject> found = new ArrayList<>();
        int weekday = date.getDayOfWeek().getValue();
        for (JsonElement re : routes) {
            JsonObject route = re.getAsJsonObject();
            JsonArray stops = arr(route, "stops");
            int a = -1, b = -1;
            for (int k = 0; k < stops.size(); k++) {
                int code = integer(stops.get(k).getAsJsonObject(), "code", -1);
                if (code == from && a < 0) a = k;
                if (code == to && a >= 0 && k > a) b = k;
            }
            if (a < 0 || b < 0) continue;
            boolean runs = false;
            for (JsonElement day : arr(route, "days")) if (day.getAsInt() == weekday) runs = true;
            if (!runs) continue;
            JsonObject sa = stops.get(a).getAsJsonObject(), sb = stops.get(b).getAsJsonObject();
            for (JsonElement dep : arr(route, "departures")) {
                LocalDateTime start = LocalDateTime.of(date, LocalTime.parse(dep.getAsString()));
                LocalDateTime leave = start.plusMinutes(integer(sa, "minutes", 0));
                if (!leave.toLocalDate().equals(date)) continue;
                LocalDateTime arrive = start.plusMinutes(integer(sb, "minutes", 0));
                found.add(journey(route, a, b, leave, arrive, date, dep.getAsString()));
            }
        }
        found.sort((x, y) -> string(x, "departureTime").compareTo(string(y, "departureTime")));
        return found;
    }

    private JsonObject journey(JsonObject route, int a, int b, LocalDateTime leave, LocalDateTime arrive, LocalDate date, String dep) {
        JsonArray stops = arr(route, "stops");
        String key = string(route, "id") + "|" + date + "|" + dep + "|" + a + "|" + b;
        Integer id = journeyIds.get(key);
        if (id == null) {
            id = journeyIds.size() + 1;
            journeyIds.put(key, id);
            JsonObject j = new JsonObject();
            j.addProperty("id", id);
            j.addProperty("routeId", string(route, "id"));
            j.addProperty("service", integer(route, "service", 0));
            j.addProperty("company", integer(route, "company", 0));
            j.addProperty("busType", string(route, "busType"));
            j.addProperty("notice", string(route, "notice"));
            j.addProperty("capacity", integer(route, "seats", 40));
            j.addProperty("from", integer(stops.get(a).getAsJsonObject(), "code", 0));
            j.addProperty("to", integer(stops.get(b).getAsJsonObject(), "code", 0));
            j.addProperty("km", integer(stops.get(b).getAsJsonObject(), "km", 0) - integer(stops.get(a).getAsJsonObject(), "km", 0));
            j.addProperty("departureDate", leave.toLocalDate().toString());
            j.addProperty("departureTime", leave.toLocalTime().toString());
            j.addProperty("arrivalDate", arrive.toLocalDate().toString());
            j.addProperty("arrivalTime", arrive.toLocalTime().toString());
            long minutes = java.time.Duration.between(leave, arrive).toMinutes();
            j.addProperty("duration", (int) (minutes / 60 * 100 + minutes % 60));
            j.addProperty("stops", b - a - 1);
            JsonArray legStops = new JsonArray();
            LocalDateTime start = LocalDateTime.of(date, LocalTime.parse(dep));
            for (int k = a; k <= b; k++) {
                JsonObject st = stops.get(k).getAsJsonObject().deepCopy();
                st.addProperty("time", start.plusMinutes(integer(st, "minutes", 0)).toLocalTime().toString());
                legStops.add(st);
            }
            j.add("itinerary", legStops);
            j.add("characteristics", arr(route, "characteristics"));
            journeys.put(id, j);
        }
        return journeys.get(id);
    }

    private JsonObject journeyFor(String routeId, int from, int to, LocalDate date, String dep) {
        for (JsonElement re : routes) {
            JsonObject route = re.getAsJsonObject();
            if (!string(route, "id").equals(routeId)) continue;
            JsonArray stops = arr(route, "stops");
            int a = -1, b = -1;
            for (int k = 0; k < stops.size(); k++) {
                int code = integer(stops.get(k).getAsJsonObject(), "code", -1);
                if (code == from) a = k;
                if (code == to) b = k;
            }
            if (a < 0 || b <= a) return null;
            LocalDateTime start = LocalDateTime.of(date, LocalTime.parse(dep));
            return journey(route, a, b, start.plusMinutes(integer(stops.get(a).getAsJsonObject(), "minutes", 0)),
                    start.plusMinutes(integer(stops.get(b).getAsJsonObject(), "minutes", 0)), date, dep);
        }
        return null;
    }

    synchronized JsonObject journeyById(int id) {
        return journeys.get(id);
    }

    synchronized int freeSeats(int journeyId) {
        JsonObject j = journeys.get(journeyId);
        Map<Integer, String> taken = seats.get(journeyId);
        return integer(j, "capacity", 40) - (taken == null ? 0 : taken.size());
    }

    synchronized Map<Integer, String> seatMap(int journeyId) {
        return seats.computeIfAbsent(journeyId, k -> new TreeMap<>());
    }

    // ---------------------------------------------------------------- fares

    JsonObject passengerType(int type) {
        for (JsonElement e : arr(fares, "passengerTypes")) if (integer(e.getAsJsonObject(), "type", -1) == type) return e.getAsJsonObject();
        return null;
    }

    JsonObject fareClass(String fareType) {
        for (JsonElement e : arr(fares, "fareClasses")) if (string(e.getAsJsonObject(), "fareType").equals(fareType)) return e.getAsJsonObject();
        return arr(fares, "fareClasses").get(0).getAsJsonObject();
    }

    JsonObject farePackage(String id) {
        for (JsonElement e : arr(fares, "packages")) if (string(e.getAsJsonObject(), "farePackageId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Price of one passenger of a type in a fare class on a journey, before promotions. */
    double price(JsonObject journey, String fareType, int passengerType) {
        JsonObject fc = fareClass(fareType);
        JsonObject pt = passengerType(passengerType);
        double pct = pt == null ? 0 : decimal(pt, "discountPercent", 0);
        return round(integer(journey, "km", 0) * decimal(fc, "ratePerKm", 0.06) * (100 - pct) / 100.0);
    }

    JsonObject promotion(String code) {
        if (code == null) return null;
        for (JsonElement e : arr(fares, "promotions")) if (code.equalsIgnoreCase(string(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        // a pass's own code, which the home applies when the pass is used: its trips are paid by the pass
        for (JsonElement ue : users) {
            for (JsonElement pe : arr(ue.getAsJsonObject(), "passes")) {
                JsonObject pass = pe.getAsJsonObject();
                if (!code.equalsIgnoreCase(string(pass, "promotionalCode")) || bool(pass, "cancelled")) continue;
                JsonObject promo = new JsonObject();
                promo.addProperty("code", string(pass, "promotionalCode"));
                promo.addProperty("description", string(pass, "voucherName"));
                promo.addProperty("percentage", 100);
                return promo;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- bookings, tickets, payments

    synchronized String newLocator() {
        locatorCounter++;
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        long n = System.nanoTime() ^ (locatorCounter * 7919L);
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 6; k++) {
            sb.append(alphabet.charAt(Math.floorMod(n, alphabet.length())));
            n /= alphabet.length();
        }
        String loc = sb.toString();
        return bookings.containsKey(loc) ? newLocator() : loc;
    }

    synchronized String newTicketNumber() {
        return String.valueOf(++ticketCounter);
    }

    /**
     * Tickets of the data set name their journey as {route, days from today, departure, from, to}, or with
     * minutesFromNow instead of days and departure (a bus about to leave).
     */
    private void seedBooking(JsonObject b) {
        bookings.put(string(b, "locator"), b);
        if (!b.has("sellingDate")) b.addProperty("sellingDate", LocalDate.now().minusDays(1).toString());
        for (JsonElement te : arr(b, "tickets")) {
            JsonObject t = te.getAsJsonObject();
            JsonObject spec = obj(t, "journey");
            if (spec != null) {
                LocalDateTime soon = LocalDateTime.now().plusMinutes(integer(spec, "minutesFromNow", 0)).withSecond(0).withNano(0);
                JsonObject j = spec.has("minutesFromNow")
                        ? journeyFor(string(spec, "route"), integer(spec, "from", 0), integer(spec, "to", 0), soon.toLocalDate(), soon.toLocalTime().toString())
                        : journeyFor(string(spec, "route"), integer(spec, "from", 0), integer(spec, "to", 0),
                        LocalDate.now().plusDays(integer(spec, "days", 0)), string(spec, "departure"));
                if (j == null) throw new IllegalStateException("Journey of ticket " + string(t, "ticketNumber") + " not in routes.json");
                t.addProperty("journeyId", integer(j, "id", 0));
                t.remove("journey");
                if (t.has("seat")) seatMap(integer(j, "id", 0)).put(integer(t, "seat", 0), string(b, "locator"));
            }
            int n = Integer.parseInt(string(t, "ticketNumber", "0"));
            if (n > ticketCounter) ticketCounter = n;
        }
    }

    /** Bookings (paid) of a user, as buyer or as passenger by document. */
    synchronized List<JsonObject> bookingsOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : bookings.values()) {
            if (!"PAID".equals(string(b, "status"))) continue;
            if (string(user, "userId").equals(string(b, "userId")) || (string(user, "personalId") != null
                    && string(user, "personalId").equalsIgnoreCase(string(b, "purchaserPersonalId")))) out.add(b);
        }
        return out;
    }

    synchronized void registerGateway(String orderId, JsonObject payment) {
        gateway.put(orderId, payment);
    }

    synchronized boolean settleGateway(String orderId) {
        JsonObject p = gateway.get(orderId);
        if (p == null || bool(p, "settled")) return false;
        p.addProperty("paid", true);
        return true;
    }

    synchronized List<String> pendingGatewayOrders() {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : gateway.entrySet()) if (!bool(e.getValue(), "settled")) out.add(e.getKey());
        return out;
    }
}
