// Local stand-in for the app's backend: the older code's proxy (one URL, the action parameter picks the operation; JSON or XML replies).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static backend.Store.arr;
import static backend.Store.decimal;
import static backend.Store.integer;
import static backend.Store.obj;
import static backend.Store.string;

/**
 * Answers the older app's single proxy endpoint, registered for GET and POST on proxy and GET on
 * apps/app: proxy merges query parameters with a JSON or form-encoded body and switches on the
 * action parameter. Booking state is kept per session id (jsessionid, else the request session) in
 * a shared map; set* actions other than setBusSeats save each parameter as action.key, which
 * summary later reads for the chosen expeditions and insurance. Origins are stops that are not the
 * last on a route, and destinations are stops after the origin. Replies are JSON with a
 * status_code or an XML status envelope, and card and PayPal payments always answer code 1.
 */
final class LegacyRoutes {

    private static final int OK = 100, ERROR = 1, PASSWORD_INCORRECT = 23, NO_EXPEDITIONS = 9004;

    private final LocalBackend app;
    private final Store store;
    /** The booking each legacy session builds with its set* actions. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    LegacyRoutes(LocalBackend app) {
        this.app = app;
        this.store = app.store;
    }

    void register() {
        app.on("GET", "proxy", this::proxy);
        app.on("POST", "proxy", this::proxy);
        app.on("GET", "apps/app", this::proxy);
    }

    private static int num(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject status(int code, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        if (response != null) o.add("response", response);
        return o;
    }

    private static LocalBackend.Response xml(int code, String message, String data) {
        return new LocalBackend.Response(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><alsa_mobile><status><status_code>"
                + code + "</status_code><status_msg>" + esc(message) + "</status_msg></status>" + (data == null ? "" : "<data>" + data + "</data>")
                + "</alsa_mobile>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Object proxy(LocalBackend.Req r) throws LocalBackend.ApiError {
        Map<String, String> p = new LinkedHashMap<>(r.query);
        if (r.rawBody != null && !r.rawBody.trim().isEmpty()) {
            if (r.rawBody.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : r.body().entrySet())
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                for (String kv : r.rawBody.split("&")) {
                    int k = kv.indexOf('=');
                    if (k > 0) p.put(LocalBackend.decode(kv.substring(0, k)), LocalBackend.decode(kv.substring(k + 1)));
                }
            }
        }
        String action = p.get("action");
        if (action == null) throw LocalBackend.ApiError.bad("Falta action");
        String sid = p.getOrDefault("jsessionid", r.session.id);
        JsonObject state = sessions.computeIfAbsent(sid == null || sid.isEmpty() ? r.session.id : sid, k -> new JsonObject());
        switch (action) {
            case "CONFIG":
                return config();
            case "createSession": {
                String id = UUID.randomUUID().toString();
                sessions.put(id, new JsonObject());
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("timeout", num(p.get("timeout"), 1800));
                return status(OK, s);
            }
            case "getOrigCountries":
            case "getBPCountries":
                return countries(action.equals("getBPCountries") ? null : departingCodes());
            case "getDestinationCountries":
                return countries(reachable(num(p.get("originCity"), -1)));
            case "getOriginCities":
                return cities(num(p.get("originCountry"), -1), departingCodes());
            case "getDestinationCities":
                return cities(num(p.get("destinationCountry"), -1), reachable(num(p.get("originCity"), -1)));
            case "getBPStates": {
                JsonArray states = new JsonArray();
                for (JsonElement e : arr(store.config, "states")) {
                    JsonObject st = e.getAsJsonObject();
                    if (p.get("country") != null && !p.get("country").equals(string(st, "country"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("cityName", string(st, "name"));
                    o.addProperty("city", integer(st, "code", 0));
                    states.add(o);
                }
                JsonObject res = new JsonObject();
                res.add("states", states);
                return status(OK, res);
            }
            case "loginBusPlusNew":
                return login(state, p.get("nif"), p.get("password"));
            case "changeBusPlusPassword": {
                JsonObject u = store.userByLogin(p.get("nif"));
                if (u == null || !string(u, "password").equals(p.get("password"))) return status(PASSWORD_INCORRECT, null);
                if (p.get("newPassword") == null || p.get("newPassword").length() < 8) return status(ERROR, null);
                u.addProperty("password", p.get("newPassword"));
                return status(OK, new JsonObject());
            }
            case "modifyBusPlusUser":
            case "addBusPlusUser": {
                JsonObject u = store.userByLogin(p.getOrDefault("nif", p.get("email")));
                if (action.equals("addBusPlusUser")) {
                    if (u != null || p.get("email") == null) return status(ERROR, null);
                    u = new JsonObject();
                    u.addProperty("email", p.get("email"));
                    u.addProperty("password", p.getOrDefault("password", ""));
                    u.addProperty("personalId", p.get("nif"));
                    u.addProperty("points", 0);
                    u.addProperty("ecoKms", 0);
                    store.addUser(u);
                } else if (u == null) {
                    return status(ERROR, null);
                }
                for (String k : new String[]{"name", "email", "mobilePhone", "birthDate", "sex"}) if (p.get(k) != null) u.addProperty(k, p.get(k));
                if (p.get("lastName1") != null) u.addProperty("surname1", p.get("lastName1"));
                return status(OK, new JsonObject());
            }
            case "getAvailability":
                return availability(state, p);
            case "getExpeditionServices":
            case "setBusSeats":
                for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("action")) state.addProperty(e.getKey(), e.getValue());
                return status(OK, new JsonObject());
            case "getPurchaseSummary":
                return status(OK, summary(state));
            case "doPurchase": {
                JsonObject prices = obj(summary(state), "prices");
                return xml(OK, "OK", "<price><insurance>" + Store.money(decimal(prices, "insurancePrice", 0)) + "</insurance><ciclofauna>" + Store.money(decimal(prices, "cicloFaunaPrice", 0))
                        + "</ciclofauna><discounts>" + Store.money(decimal(prices, "discountsPrice", 0)) + "</discounts><management>" + Store.money(decimal(prices, "managementPrice", 0))
                        + "</management><travel>" + Store.money(decimal(prices, "travelPrice", 0)) + "</travel><total>" + Store.money(decimal(prices, "totalPrice", 0)) + "</total></price>");
            }
            case "doCardPayment":
            case "doPaypalPayment":
                // billing service: not paid unless a test settles it
                return status(ERROR, null);
            case "getNews": {
                StringBuilder sb = new StringBuilder("<news>");
                for (JsonElement e : arr(store.config, "legacyNews")) {
                    JsonObject n = e.getAsJsonObject();
                    sb.append("<noticia><fechapublicacion>").append(esc(string(n, "date"))).append("</fechapublicacion><VCMCONT-A-NOTICIAS-I18N><noticias_id>")
                            .append(esc(string(n, "id"))).append("</noticias_id><titulo>").append(esc(string(n, "title"))).append("</titulo><entradilla>")
                            .append(esc(string(n, "text"))).append("</entradilla><cuerpo>").append(esc(string(n, "text"))).append("</cuerpo></VCMCONT-A-NOTICIAS-I18N></noticia>");
                }
                return xml(OK, "OK", sb.append("</news>").toString());
            }
            case "getContentById": {
                JsonObject c = obj(obj(store.config, "legacyContents"), String.valueOf(p.get("id")));
                if (c == null) return xml(ERROR, "Contenido no encontrado", null);
                return xml(OK, "OK", "<miscelanea><VCMCONT-A-MISCELANEA-I18N><locale>es</locale><titulo>" + esc(string(c, "title")) + "</titulo><entradilla>"
                        + esc(string(c, "summary")) + "</entradilla><cuerpo>" + esc(string(c, "body")) + "</cuerpo></VCMCONT-A-MISCELANEA-I18N></miscelanea>"
                        + "<condicion><VCMCONT-A-CONDICIONES-I18N><cuerpo>" + esc(string(c, "body")) + "</cuerpo></VCMCONT-A-CONDICIONES-I18N></condicion>");
            }
            default:
                if (action.startsWith("set")) {
                    // set* actions store the booking being built (dates, seats, expeditions, buyer, discounts...)
                    for (Map.Entry<String, String> e : p.entrySet())
                        if (!e.getKey().equals("action") && !e.getKey().equals("jsessionid")) state.addProperty(action + "." + e.getKey(), e.getValue());
                    return xml(OK, "OK", null);
                }
                return xml(ERROR, "Acción desconocida: " + action, null);
        }
    }

    private JsonObject config() {
        JsonObject app = new JsonObject();
        app.addProperty("date", LocalDate.now().toString());
        int n = 0;
        for (JsonElement e : arr(store.config, "legacyBanners")) app.add("id" + (++n), e);
        JsonObject o = new JsonObject();
        o.add("app", app);
        return o;
    }

    private Set<Integer> departingCodes() {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonElement re : store.routes) {
            JsonArray stops = arr(re.getAsJsonObject(), "stops");
            for (int k = 0; k < stops.size() - 1; k++) out.add(integer(stops.get(k).getAsJsonObject(), "code", -1));
        }
        return out;
    }

    private Set<Integer> reachable(int origin) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonElement re : store.routes) {
            boolean after = false;
            for (JsonElement se : arr(re.getAsJsonObject(), "stops")) {
                int code = integer(se.getAsJsonObject(), "code", -1);
                if (after) out.add(code);
                if (code == origin) after = true;
            }
        }
        return out;
    }

    private JsonObject countries(Set<Integer> stations) {
        Map<Integer, String> found = new LinkedHashMap<>();
        for (JsonElement e : store.stations) {
            JsonObject st = e.getAsJsonObject();
            if (stations != null && !stations.contains(integer(st, "code", -1))) continue;
            JsonObject c = obj(st, "country");
            found.put(integer(c, "code", 0), string(c, "name"));
        }
        if (stations == null)
            for (JsonElement e : arr(store.config, "countries")) found.putIfAbsent(integer(e.getAsJsonObject(), "code", 0), string(e.getAsJsonObject(), "name"));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : found.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("countryName", e.getValue());
            c.addProperty("countryCode", e.getKey());
            list.add(c);
        }
        JsonObject res = new JsonObject();
        res.add("countries", list);
        return status(OK, res);
    }

    private JsonObject cities(int country, Set<Integer> stations) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.stations) {
            JsonObject st = e.getAsJsonObject();
            if (!stations.contains(integer(st, "code", -1))) continue;
            if (country > 0 && integer(obj(st, "country"), "code", 0) != country) continue;
            JsonObject c = new JsonObject();
            c.addProperty("cityName", string(st, "name"));
            c.addProperty("normalizedName", string(st, "indexableName"));
            c.addProperty("city", integer(st, "code", 0));
            list.add(c);
        }
        JsonObject res = new JsonObject();
        res.add("cities", list);
        return status(OK, res);
    }

    private JsonObject login(JsonObject state, String nif, String password) {
        JsonObject u = store.userByLogin(nif);
        if (u == null || password == null || !string(u, "password").equals(password)) return status(PASSWORD_INCORRECT, null);
        state.addProperty("userId", string(u, "userId"));
        JsonObject card = new JsonObject();
        card.addProperty("name", string(u, "name"));
        card.addProperty("familyName", (string(u, "surname1", "") + " " + string(u, "surname2", "")).trim());
        card.addProperty("lastName1", string(u, "surname1"));
        card.addProperty("lastName2", string(u, "surname2"));
        card.addProperty("nif", string(u, "personalId"));
        card.addProperty("birthDate", string(u, "birthDate"));
        card.addProperty("sex", string(u, "sex"));
        card.addProperty("countryCode", string(u, "countryCode"));
        card.addProperty("city", string(u, "location"));
        card.addProperty("mobilePhone", string(u, "mobilePhone"));
        card.addProperty("email", string(u, "email"));
        card.addProperty("cardNumber", string(u, "cardNumber"));
        card.addProperty("cardNo", string(u, "cardNumber"));
        card.addProperty("points", integer(u, "points", 0));
        card.addProperty("active", "S");
        card.addProperty("isFidelityCard", "S");
        JsonObject res = new JsonObject();
        res.add("busPlusCard", card);
        return status(OK, res);
    }

    private static LocalDate compactDate(String v) {
        if (v == null || v.length() < 8) return null;
        try {
            return LocalDate.parse(v.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return Store.parseDate(v);
        }
    }

    private JsonObject availability(JsonObject state, Map<String, String> p) {
        int from = num(p.get("originCity"), -1), to = num(p.get("destinationCity"), -1);
        LocalDate out = compactDate(p.get("departureDate"));
        LocalDate back = "ONE_WAY".equalsIgnoreCase(p.get("typeTravel")) ? null : compactDate(p.get("returnDate"));
        if (out == null || store.station(from) == null || store.station(to) == null) return status(ERROR, null);
        int seats = Math.max(1, num(p.get("numSeats"), 1));
        state.addProperty("numSeats", seats);
        JsonObject res = new JsonObject();
        res.add("departureJourneys", expeditions(from, to, out, seats));
        res.add("returnJourneys", back == null ? new JsonArray() : expeditions(to, from, back, seats));
        res.add("promotionsData", new JsonObject());
        res.addProperty("descInfo", store.stationName(from) + " - " + store.stationName(to));
        res.addProperty("id", UUID.randomUUID().toString());
        if (res.getAsJsonArray("departureJourneys").size() == 0) return status(NO_EXPEDITIONS, null);
        return status(OK, res);
    }

    private JsonArray expeditions(int from, int to, LocalDate day, int seats) {
        JsonArray list = new JsonArray();
        List<JsonObject> found = store.findJourneys(from, to, day);
        for (JsonObject j : found) {
            int free = store.freeSeats(integer(j, "id", 0));
            if (free < seats) continue;
            JsonObject e = new JsonObject();
            e.addProperty("id", integer(j, "id", 0));
            e.addProperty("origCityName", store.stationName(from));
            e.addProperty("destCityName", store.stationName(to));
            e.addProperty("interchangeName", "");
            e.addProperty("fareIfOutward", (float) store.price(j, "1", 1));
            e.addProperty("seats", String.valueOf(free));
            JsonArray links = new JsonArray();
            JsonObject l = new JsonObject();
            l.addProperty("originName", store.stationName(from));
            l.addProperty("destinationName", store.stationName(to));
            l.addProperty("departureDate", Store.appDate(string(j, "departureDate")));
            l.addProperty("departureTime", string(j, "departureTime"));
            l.addProperty("arrivalDate", Store.appDate(string(j, "arrivalDate")));
            l.addProperty("arrivalTime", string(j, "arrivalTime"));
            l.addProperty("serviceType", string(j, "busType"));
            links.add(l);
            e.add("links", links);
            e.add("promotions", new JsonArray());
            e.addProperty("ciclo", 1);
            e.addProperty("fauna", 1);
            e.addProperty("interchangeType", "");
            list.add(e);
        }
        return list;
    }

    /** Prices of the expeditions chosen with setExpeditions, for the seats of the search, with the insurance if set. */
    private JsonObject summary(JsonObject state) {
        int seats = integer(state, "numSeats", Math.max(1, num(string(state, "setNumSeats.num"), 1)));
        double travel = 0;
        for (String key : new String[]{"setExpeditions.departure", "setExpeditions.return"}) {
            JsonObject j = string(state, key) == null ? null : store.journeyById(num(string(state, key), -1));
            if (j != null) travel += store.price(j, "1", 1) * seats;
        }
        boolean insurance = "true".equalsIgnoreCase(string(state, "setInsurance.insurance")) || "1".equals(string(state, "setInsurance.insurance"));
        double ins = insurance ? decimal(store.fares, "insurancePrice", 0) * seats : 0;
        JsonObject prices = new JsonObject();
        prices.addProperty("insurancePrice", (float) Store.round(ins));
        prices.addProperty("cicloFaunaPrice", 0f);
        prices.addProperty("discountsPrice", 0f);
        prices.addProperty("managementPrice", (float) decimal(store.fares, "managementFee", 0));
        prices.addProperty("travelPrice", (float) Store.round(travel));
        prices.addProperty("totalPrice", (float) Store.round(travel + ins + decimal(store.fares, "managementFee", 0)));
        JsonObject res = new JsonObject();
        res.add("prices", prices);
        res.add("busPlusDiscounts", new JsonObject());
        return res;
    }
}
