// Local stand-in for the app's backend: configuration, stations, account, profile, loyalty and passes endpoints of the core API.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static backend.Store.arr;
import static backend.Store.bool;
import static backend.Store.decimal;
import static backend.Store.integer;
import static backend.Store.money;
import static backend.Store.obj;
import static backend.Store.string;

final class CoreRoutes {

    private final LocalBackend app;
    private final Store store;
    /** One-time codes sent by "SMS/e-mail": otp token to {userId, code, action, verified}. */
    final Map<String, JsonObject> otps = new ConcurrentHashMap<>();

    CoreRoutes(LocalBackend app) {
        this.app = app;
        this.store = app.store;
    }

    void register() {
        // advance configuration: each property is an entry of config.json "advanceConfig"
        app.on("GET", "alsa/config", r -> store.config.get("alsaConfig"));
        app.on("GET", "alsa/advance-config/{property}", r -> advanceConfig(r.param(0)));

        // stations
        app.on("GET", "origins", this::origins);
        app.on("GET", "priorityOrigins", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.stations) if (bool(e.getAsJsonObject(), "priority")) out.add(stationResponse(e.getAsJsonObject()));
            return out;
        });
        app.on("GET", "destinations", this::destinations);
        app.on("GET", "favoriteStops", r -> favourites(r.needUser()));
        app.on("POST", "favoriteStops", this::toggleFavourite);
        app.on("GET", "countries", r -> store.config.get("countries"));
        app.on("GET", "states", r -> {
            JsonArray out = new JsonArray();
            String country = r.queryParam("country");
            for (JsonElement e : arr(store.config, "states"))
                if (country == null || country.equals(string(e.getAsJsonObject(), "country"))) out.add(e);
            return out;
        });
        app.on("GET", "diallingCodes", r -> store.config.get("diallingCodes"));

        // account
        app.on("POST", "login", this::login);
        app.on("POST", "associate_account", this::associate);
        app.on("POST", "v2/users", this::registerUser);
        app.on("POST", "v2/users/password", this::newPassword);
        app.on("GET", "otp/request", r -> requestOtp(r, r.queryParam("action", "CHANGE_DATA")));
        app.on("GET", "otp/recoverPassword", r -> requestOtp(r, "RECOVER_PASSWORD"));
        app.on("POST", "otp/verify", this::verifyOtp);
        app.on("PATCH", "users", this::patchUser);
        app.on("DELETE", "users", this::deleteUser);
        app.on("POST", "userUpgrade", r -> {
            JsonObject u = r.needUser();
            JsonObject body = r.body();
            JsonObject holder = store.userByLogin(string(body, "taxNumber")); // the BusPlus form sends the document too
            if (holder != null && holder != u) throw new LocalBackend.ApiError(409, 409, "Usuario existente", "Ya existe una cuenta con ese documento");
            for (String k : new String[]{"sex", "birthDate", "giveData", "giveDataThird", "name", "surname1", "surname2"}) if (body.has(k) && !body.get(k).isJsonNull()) u.add(k, body.get(k));
            if (string(body, "taxNumber") != null) u.addProperty("personalId", string(body, "taxNumber"));
            u.addProperty("type", "PLUS");
            return new JsonObject();
        });
        app.on("PATCH", "notifications", r -> {
            JsonObject body = r.body();
            JsonObject booking = store.bookings.get(string(body, "locator"));
            if (booking == null) throw LocalBackend.ApiError.notFound("Localizador no encontrado");
            booking.addProperty("smsNotifications", bool(body, "active"));
            return new JsonObject();
        });

        // passengers
        app.on("GET", "passengerTypes", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(store.fares, "passengerTypes")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("discountPercent");
                out.add(p);
            }
            return out;
        });
        app.on("GET", "discounts", this::discounts);
        app.on("GET", "obreNix", r -> arr(r.needUser(), "frequentPassengers"));
        app.on("POST", "obreNix", this::changeFrequentPassengers);

        // quick buy bookmarks
        app.on("GET", "bookmarks", r -> {
            JsonArray out = new JsonArray();
            String type = r.queryParam("bookmarkType");
            for (JsonElement e : arr(r.needUser(), "bookmarks"))
                if (type == null || type.equals(string(e.getAsJsonObject(), "bookmarkType"))) out.add(e);
            return out;
        });
        app.on("POST", "bookmarks", r -> {
            JsonObject u = r.needUser();
            JsonObject bm = r.body();
            if (string(bm, "departFromId") == null || string(bm, "arriveToId") == null) throw LocalBackend.ApiError.bad("Trayecto incompleto");
            if (!bm.has("bookmarkType") || bm.get("bookmarkType").isJsonNull()) bm.addProperty("bookmarkType", "BOOKMARKED");
            bm.addProperty("voucherRedeemedTripsNumber", 0);
            arr(u, "bookmarks").add(bm);
            return new JsonObject();
        });
        app.on("DELETE", "bookmarks", r -> {
            r.needUser().add("bookmarks", new JsonArray());
            return new JsonObject();
        });

        // loyalty
        app.on("GET", "eco-kms-levels", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(store.loyalty, "levels")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("jalravikLevel", string(l, "jalravikLevel"));
                o.addProperty("maxEcokms", string(l, "maxEcokms"));
                o.addProperty("minEcokms", string(l, "minEcokms"));
                out.add(o);
            }
            return out;
        });
        app.on("GET", "alsa-plus-promotions", r -> {
            JsonObject u = r.needUser();
            int level = Integer.parseInt(string(level(u), "jalravikLevel"));
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(store.loyalty, "promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (integer(p, "minLevel", 0) > level) continue;
                JsonObject o = p.deepCopy();
                o.remove("minLevel");
                out.add(o);
            }
            return out;
        });
        app.on("GET", "user-eco-kms-history", r -> {
            JsonArray all = arr(r.needUser(), "ecoKmsHistory");
            int from = parse(r.queryParam("fromRecord"), 1), to = parse(r.queryParam("toRecord"), all.size());
            JsonArray page = new JsonArray();
            for (int k = Math.max(1, from); k <= Math.min(to, all.size()); k++) page.add(all.get(k - 1));
            JsonObject o = new JsonObject();
            o.addProperty("totalElements", all.size());
            o.add("ecoKmsHistoryCollection", page);
            return o;
        });

        // passes, young and unique-ticket discounts
        app.on("GET", "DigitalVoucher", this::digitalVouchers);
        app.on("GET", "voucher/{personalId}/{locator}/cancellationInfo", r -> passCancellationInfo(r.param(0), r.param(1)));
        app.on("PATCH", "cancellationVoucher", this::cancelPass);
        app.on("GET", "checkYoungDiscount/{code}", r -> {
            JsonObject promo = store.promotion(r.param(0));
            if (promo == null || !bool(promo, "young")) throw LocalBackend.ApiError.notFound("Código de descuento no válido");
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("message", string(promo, "description"));
            o.addProperty("personalId", u == null ? null : string(u, "personalId"));
            o.addProperty("email", u == null ? null : string(u, "email"));
            o.addProperty("promotionalCode", string(promo, "code"));
            return o;
        });
        app.on("GET", "checkUniqueTicketCode", r -> {
            String doc = r.queryParam("personalId", r.queryParam("documentNumber", r.queryParam("document")));
            String code = r.queryParam("securityCode", r.queryParam("code"));
            for (JsonElement e : arr(store.config, "uniqueTickets")) {
                JsonObject t = e.getAsJsonObject();
                if (string(t, "personalId").equalsIgnoreCase(String.valueOf(doc)) && string(t, "documentType").equals(r.queryParam("documentType"))
                        && string(t, "securityCode").equals(code)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("personalId", string(t, "personalId"));
                    o.addProperty("recordPromotionalCode", string(t, "promotionalCode"));
                    o.addProperty("message", string(t, "message"));
                    return o;
                }
            }
            throw LocalBackend.ApiError.notFound("No hay abono único para ese documento y código");
        });
        app.on("GET", "granted-data-anonymous-user/{dni}", r -> {
            JsonObject u = store.userByLogin(r.param(0));
            JsonObject o = new JsonObject();
            o.addProperty("giveData", u != null && bool(u, "giveData"));
            o.addProperty("message", u == null ? null : "Cliente registrado");
            return o;
        });
    }

    private static int parse(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonElement advanceConfig(String property) throws LocalBackend.ApiError {
        JsonObject all = obj(store.config, "advanceConfig");
        JsonArray out = new JsonArray();
        if (all != null && all.has(property)) {
            JsonObject o = new JsonObject();
            o.addProperty("property", property);
            o.add("config", all.get(property));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- stations

    JsonObject stationResponse(JsonObject st) {
        JsonObject o = new JsonObject();
        o.addProperty("code", integer(st, "code", 0));
        o.addProperty("name", string(st, "name"));
        o.addProperty("indexableName", string(st, "indexableName"));
        o.add("country", st.get("country"));
        o.add("province", st.get("province"));
        o.addProperty("typeStation", string(st, "typeStation"));
        o.addProperty("longitudeGPS", string(st, "longitude"));
        o.addProperty("latitudeGPS", string(st, "latitude"));
        o.add("stops", new JsonArray());
        return o;
    }

    private static boolean matches(JsonObject st, String text) {
        if (text == null || text.isEmpty()) return true;
        String t = text.toLowerCase(Locale.ROOT);
        return string(st, "name").toLowerCase(Locale.ROOT).contains(t) || string(st, "indexableName", "").contains(t);
    }

    private JsonElement origins(LocalBackend.Req r) {
        String text = searchText(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.stations) {
            JsonObject st = e.getAsJsonObject();
            if (!matches(st, text)) continue;
            if (!"true".equals(r.queryParam("all")) && !departs(integer(st, "code", 0))) continue;
            out.add(stationResponse(st));
        }
        return out;
    }

    private static String searchText(LocalBackend.Req r) {
        for (String k : new String[]{"name", "text", "search", "filter", "query", "q", "stationName", "locationName", "description"})
            if (r.queryParam(k) != null && !r.queryParam(k).isEmpty()) return r.queryParam(k);
        return null;
    }

    private boolean departs(int code) {
        for (JsonElement re : store.routes) {
            JsonArray stops = arr(re.getAsJsonObject(), "stops");
            for (int k = 0; k < stops.size() - 1; k++) if (integer(stops.get(k).getAsJsonObject(), "code", -1) == code) return true;
        }
        return false;
    }

    /** Stations reachable from the origin (originLocationCode / origin / code) by any route of the data set. */
    private JsonElement destinations(LocalBackend.Req r) throws LocalBackend.ApiError {
        String from = r.queryParam("originLocationCode", r.queryParam("origin", r.queryParam("code", r.queryParam("originCode", r.queryParam("locationCode", r.queryParam("originId"))))));
        if (from == null) throw LocalBackend.ApiError.bad("Falta el origen");
        int origin = parse(from, -1);
        String text = searchText(r);
        java.util.Set<Integer> reach = new java.util.LinkedHashSet<>();
        for (JsonElement re : store.routes) {
            JsonArray stops = arr(re.getAsJsonObject(), "stops");
            boolean after = false;
            for (JsonElement se : stops) {
                int code = integer(se.getAsJsonObject(), "code", -1);
                if (after) reach.add(code);
                if (code == origin) after = true;
            }
        }
        JsonArray out = new JsonArray();
        for (int code : reach) {
            JsonObject st = store.station(code);
            if (st != null && matches(st, text)) out.add(stationResponse(st));
        }
        return out;
    }

    private JsonArray favourites(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(u, "favoriteStops")) {
            JsonObject o = new JsonObject();
            o.addProperty("locationCode", e.getAsString());
            out.add(o);
        }
        return out;
    }

    /** action I/INSERT inserts, D/DELETE deletes (query map, empty body). */
    private JsonElement toggleFavourite(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        String code = r.queryParam("locationCode", r.queryParam("code"));
        if (code == null || store.station(parse(code, -1)) == null) throw LocalBackend.ApiError.bad("Parada desconocida");
        String action = r.queryParam("action", "I");
        JsonArray favs = arr(u, "favoriteStops");
        for (Iterator<JsonElement> it = favs.iterator(); it.hasNext(); ) if (it.next().getAsString().equals(code)) it.remove();
        if (!action.toUpperCase(Locale.ROOT).startsWith("D")) favs.add(code);
        return favourites(u);
    }

    // ---------------------------------------------------------------- account

    JsonObject level(JsonObject u) {
        int kms = integer(u, "ecoKms", 0);
        JsonObject found = arr(store.loyalty, "levels").get(0).getAsJsonObject();
        for (JsonElement e : arr(store.loyalty, "levels")) {
            JsonObject l = e.getAsJsonObject();
            if (kms >= parse(string(l, "minEcokms"), 0) && kms <= parse(string(l, "maxEcokms"), Integer.MAX_VALUE)) found = l;
        }
        return found;
    }

    JsonObject userResponse(JsonObject u) {
        JsonObject o = new JsonObject();
        String[] copy = {"aisleOrWindow", "alertLanguage", "birthDate", "cardNumber", "countryCode", "email", "favouriteTravellingOrigin", "largeFamiliesCardNumber",
                "largeFamiliesCardNumberExpiryDate", "location", "memberSince", "mobilePhone", "name", "occupationCode", "ownVehicle", "paxType",
                "peopleHome", "personalId", "seatPreference", "sex", "surname1", "surname2", "telephoneNumber", "travelReason", "travelTime", "type", "contactKey"};
        for (String k : copy) o.addProperty(k, string(u, k));
        o.addProperty("passergerType", string(u, "paxType"));
        o.addProperty("children", bool(u, "children"));
        o.addProperty("giveData", bool(u, "giveData"));
        o.addProperty("giveDataThird", bool(u, "giveDataThird"));
        o.addProperty("isEmployee", bool(u, "isEmployee"));
        int points = integer(u, "points", 0);
        o.addProperty("points", points);
        o.addProperty("cashPoints", Store.round(points * decimal(store.fares, "eurosPerPoint", 0.01)));
        o.addProperty("walletBalance", decimal(u, "walletBalance", 0));
        o.addProperty("walletEnabled", bool(u, "walletEnabled"));
        o.addProperty("walletOverallBalanceLimit", decimal(u, "walletOverallBalanceLimit", 0));
        JsonObject level = level(u);
        o.addProperty("jalravikEcoKms", String.valueOf(integer(u, "ecoKms", 0)));
        o.addProperty("jalravikLevel", string(level, "jalravikLevel"));
        o.addProperty("jalravikLevelColor", string(level, "color"));
        o.addProperty("jalravikLevelName", string(level, "name"));
        o.add("otherTransports", u.has("otherTransports") ? u.get("otherTransports") : new JsonArray());
        o.add("serviceTypeList", u.has("serviceTypeList") ? u.get("serviceTypeList") : new JsonArray());
        JsonArray social = new JsonArray();
        for (JsonElement e : arr(u, "socialCredentials")) social.add(e);
        o.add("socialCredentials", social);
        o.addProperty("webLoginJwt", "jwt-" + string(u, "userId"));
        return o;
    }

    private JsonElement login(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        if (body.size() == 0) {
            // postLoginDefault: renews the session of the token the client holds
            JsonObject u = r.needUser();
            r.giveToken(store.newToken(u));
            return userResponse(u);
        }
        JsonObject u;
        if (string(body, "socialId") != null && string(body, "password") == null) {
            u = null;
            for (JsonElement e : store.users)
                for (JsonElement c : arr(e.getAsJsonObject(), "socialCredentials"))
                    if (string(body, "socialId").equals(string(c.getAsJsonObject(), "socialId"))
                            && String.valueOf(string(body, "socialType")).equalsIgnoreCase(string(c.getAsJsonObject(), "socialType"))) u = e.getAsJsonObject();
            // 910: the e-mail has an account (its password links the network); 930: no account (social sign-up)
            if (u == null && store.userByLogin(string(body, "email")) != null)
                throw new LocalBackend.ApiError(404, 910, "Cuenta existente", "Ese correo ya tiene una cuenta: escribe su contraseña para vincularla");
            if (u == null) throw new LocalBackend.ApiError(404, 930, "Usuario no encontrado", "No hay ninguna cuenta asociada a esa red social");
        } else {
            String login = string(body, "email") != null && !string(body, "email").isEmpty() ? string(body, "email") : string(body, "userId");
            if (login == null || string(body, "password") == null) throw LocalBackend.ApiError.bad("Usuario y contraseña obligatorios");
            u = store.userByLogin(login);
            if (u == null || !string(u, "password").equals(string(body, "password")))
                throw new LocalBackend.ApiError(401, 401, "Credenciales incorrectas", "El usuario o la contraseña no son correctos");
        }
        r.giveToken(store.newToken(u));
        return userResponse(u);
    }

    /** Links a social network account to the user whose e-mail and password are given. */
    private JsonElement associate(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        JsonObject u = store.userByLogin(string(body, "email"));
        if (u == null || !string(u, "password").equals(string(body, "password")))
            throw new LocalBackend.ApiError(401, 401, "Credenciales incorrectas", "El usuario o la contraseña no son correctos");
        if (string(body, "socialId") != null) {
            JsonObject c = new JsonObject();
            c.addProperty("socialId", string(body, "socialId"));
            c.addProperty("socialType", string(body, "socialType", "GOOGLE")); // the login form links Google accounts only
            arr(u, "socialCredentials").add(c);
        }
        r.giveToken(store.newToken(u));
        return userResponse(u);
    }

    /** The data set's passenger type whose age range holds the age at that birth date (yyyy-MM-dd); the first type without one. */
    private String paxTypeAt(String birthDate) {
        JsonArray types = arr(store.fares, "passengerTypes");
        if (birthDate != null && birthDate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            int age = java.time.Period.between(LocalDate.parse(birthDate), LocalDate.now()).getYears();
            for (JsonElement e : types)
                if (integer(e.getAsJsonObject(), "lowerAge", 0) <= age && age <= integer(e.getAsJsonObject(), "upperAge", 0)) return string(e.getAsJsonObject(), "type");
        }
        return string(types.get(0).getAsJsonObject(), "type");
    }

    private JsonElement registerUser(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        String email = string(body, "email");
        if (email == null || !email.contains("@")) throw LocalBackend.ApiError.bad("Correo electrónico no válido");
        String pass = string(body, "password");
        String social = string(body, "externalAccessId") == null || string(body, "externalAccessId").isEmpty() ? null : string(body, "externalAccessId");
        if (social == null && (pass == null || pass.length() < 8))
            throw LocalBackend.ApiError.bad("La contraseña debe tener al menos 8 caracteres");
        if (store.userByLogin(email) != null || (string(body, "taxNumber") != null && store.userByLogin(string(body, "taxNumber")) != null))
            throw new LocalBackend.ApiError(409, 409, "Usuario existente", "Ya existe una cuenta con ese correo o documento");
        JsonObject u = new JsonObject();
        u.addProperty("email", email);
        u.addProperty("password", pass == null ? "" : pass);
        u.addProperty("personalId", string(body, "taxNumber"));
        u.addProperty("name", string(body, "name"));
        u.addProperty("surname1", string(body, "surname1"));
        u.addProperty("birthDate", string(body, "birthDate"));
        u.addProperty("mobilePhone", string(body, "phoneNumber"));
        u.addProperty("giveData", bool(body, "giveData"));
        u.addProperty("giveDataThird", bool(body, "giveDataThird"));
        u.addProperty("type", "REGISTRADO");
        u.addProperty("paxType", paxTypeAt(string(body, "birthDate")));
        u.addProperty("memberSince", LocalDate.now().toString());
        u.addProperty("cardNumber", "7000" + System.currentTimeMillis() % 100000000L);
        u.addProperty("points", 0);
        u.addProperty("ecoKms", 0);
        u.addProperty("walletEnabled", true);
        u.addProperty("walletBalance", 0.0);
        u.addProperty("walletOverallBalanceLimit", 500.0);
        if (social != null) {
            JsonObject c = new JsonObject();
            c.addProperty("socialId", social);
            c.addProperty("socialType", string(body, "accessType"));
            arr(u, "socialCredentials").add(c);
        }
        store.addUser(u);
        r.giveToken(store.newToken(u));
        return userResponse(u);
    }

    private JsonElement requestOtp(LocalBackend.Req r, String action) throws LocalBackend.ApiError {
        String login = r.need("userId");
        JsonObject u = store.userByLogin(login);
        if (u == null) throw LocalBackend.ApiError.notFound("No existe ningún usuario con ese dato");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        String token = "otp-" + java.util.UUID.randomUUID();
        JsonObject otp = new JsonObject();
        otp.addProperty("userId", string(u, "userId"));
        otp.addProperty("code", code);
        otp.addProperty("action", action);
        otp.addProperty("type", r.queryParam("type", "EMAIL"));
        otps.put(token, otp);
        // the session token of the request: it sets the new password once the code is verified
        String jwt = "jwt-" + java.util.UUID.randomUUID();
        otps.put(jwt, otp);
        app.lastOtp = code;
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "Código enviado por " + r.queryParam("type", "EMAIL"));
        o.addProperty("token", token);
        o.addProperty("jwtToken", jwt);
        return o;
    }

    private JsonElement verifyOtp(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        JsonObject otp = otps.get(string(body, "token"));
        if (otp == null) throw LocalBackend.ApiError.bad("Solicitud caducada");
        if (!string(otp, "code").equals(string(body, "secureCode"))) {
            // a wrong code is answered with 200 and a code other than "200", as the app reads it
            JsonObject wrong = new JsonObject();
            wrong.addProperty("code", "4001");
            wrong.addProperty("message", "El código introducido no es correcto");
            return wrong;
        }
        String jwt = "jwt-" + java.util.UUID.randomUUID();
        otp.addProperty("verified", true);
        otps.put(jwt, otp);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "Código verificado");
        o.addProperty("token", string(body, "token"));
        o.addProperty("jwtToken", jwt);
        return o;
    }

    private JsonElement newPassword(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        JsonObject otp = otps.get(string(body, "token"));
        if (otp == null || !bool(otp, "verified")) throw LocalBackend.ApiError.unauthorized();
        String pass = string(body, "pass");
        if (pass == null || pass.length() < 8) throw LocalBackend.ApiError.bad("La contraseña debe tener al menos 8 caracteres");
        JsonObject u = store.userById(string(otp, "userId"));
        u.addProperty("password", pass);
        otps.remove(string(body, "token"));
        r.giveToken(store.newToken(u));
        return userResponse(u);
    }

    private JsonElement patchUser(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        JsonObject body = r.body();
        String email = string(body, "email");
        if (email != null && !email.equalsIgnoreCase(string(u, "email"))) {
            if (!email.contains("@")) throw LocalBackend.ApiError.bad("Correo electrónico no válido");
            if (store.userByLogin(email) != null) throw new LocalBackend.ApiError(409, 409, "Usuario existente", "Ese correo ya está en uso");
        }
        String network = string(body, "socialNetwork");
        if (network != null) {
            // links the network's account (its token) or, without a token, unlinks it
            for (Iterator<JsonElement> it = arr(u, "socialCredentials").iterator(); it.hasNext(); )
                if (network.equalsIgnoreCase(string(it.next().getAsJsonObject(), "socialType"))) it.remove();
            if (string(body, "socialToken") != null) {
                JsonObject c = new JsonObject();
                c.addProperty("socialId", string(body, "socialToken"));
                c.addProperty("socialType", network);
                arr(u, "socialCredentials").add(c);
            }
            body.remove("socialNetwork");
            body.remove("socialToken");
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            String k = e.getKey().equals("taxNumber") ? "personalId" : e.getKey();
            u.add(k, e.getValue());
        }
        return new JsonObject();
    }

    private JsonElement deleteUser(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        synchronized (store) {
            for (Iterator<JsonElement> it = store.users.iterator(); it.hasNext(); ) if (it.next() == u) it.remove();
        }
        String token = r.header("Authorization");
        if (token != null) store.dropToken(token.trim());
        return new JsonObject();
    }

    // ---------------------------------------------------------------- passengers

    private JsonElement discounts(LocalBackend.Req r) {
        app.bookingRoutes.newPurchase(r);
        String only = r.queryParam("passengerType", r.queryParam("type"));
        JsonArray out = new JsonArray();
        for (JsonElement pe : arr(store.fares, "passengerTypes")) {
            int type = integer(pe.getAsJsonObject(), "type", 0);
            if (only != null && parse(only, -1) != type) continue;
            JsonArray list = new JsonArray();
            for (JsonElement de : arr(store.fares, "discounts")) {
                JsonObject dsc = de.getAsJsonObject();
                if (integer(dsc, "passengerType", -1) != type) continue;
                JsonObject o = dsc.deepCopy();
                o.remove("passengerType");
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.add("discounts", list);
            out.add(o);
        }
        return out;
    }

    /** Query map: action I/INSERT (insert or update) or D/DELETE and the passenger's fields; answers the new list. */
    private JsonElement changeFrequentPassengers(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        String doc = r.queryParam("taxNumber", r.queryParam("personalId"));
        if (doc == null) throw LocalBackend.ApiError.bad("Falta el documento del pasajero");
        JsonArray list = arr(u, "frequentPassengers");
        String email = "";
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonObject old = it.next().getAsJsonObject();
            if (doc.equalsIgnoreCase(string(old, "taxNumber"))) {
                if (old.has("email")) email = string(old, "email"); // an update keeps the e-mail the request does not carry
                it.remove();
            }
        }
        if (!r.queryParam("action", "I").toUpperCase(Locale.ROOT).startsWith("D")) {
            if (r.queryParam("name") == null) throw LocalBackend.ApiError.bad("Falta el nombre del pasajero");
            JsonObject p = new JsonObject();
            p.addProperty("documentType", r.queryParam("documentType", "1")); // the app's code types: "1" NIF, "2" NIE, "0" passport
            p.addProperty("firstName", r.queryParam("firstName", r.queryParam("surname", "")));
            p.addProperty("firstName2", r.queryParam("firstName2", ""));
            p.addProperty("name", r.queryParam("name"));
            p.addProperty("taxNumber", doc);
            p.addProperty("email", r.queryParam("email", email));
            p.addProperty("leadCompanion", r.queryParam("leadCompanion", "N"));
            list.add(p);
        }
        return list;
    }

    // ---------------------------------------------------------------- passes

    private JsonElement digitalVouchers(LocalBackend.Req r) throws LocalBackend.ApiError {
        String card = r.queryParam("cardNo"), email = r.queryParam("email"), tax = r.queryParam("holderTaxNumber");
        JsonObject u = r.user();
        if (u == null && tax != null) u = store.userByLogin(tax);
        if (u == null && email != null) u = store.userByLogin(email);
        if (u == null) throw LocalBackend.ApiError.unauthorized();
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(u, "passes")) {
            JsonObject p = e.getAsJsonObject();
            if (bool(p, "cancelled")) continue;
            if (card != null && !card.equals(string(p, "locator")) && !card.equals(string(u, "cardNumber"))) continue;
            out.add(passResponse(u, p));
        }
        JsonObject o = new JsonObject();
        o.add("voucherList", out);
        return o;
    }

    JsonObject passResponse(JsonObject u, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"product", "voucherName", "digitalVoucherType", "promotionalCode", "origin", "destination", "dateFrom", "toDate",
                "serviceNameType", "serviceType", "voucherType", "locator"}) o.addProperty(k, k.endsWith("Date") || k.equals("dateFrom") ? Store.appDate(string(p, k)) : string(p, k));
        int total = integer(p, "voucherTripsNumber", 0), used = integer(p, "redeemedTripsNumber", 0);
        o.addProperty("originName", store.stationName(parse(string(p, "origin"), 0)));
        o.addProperty("destinationName", store.stationName(parse(string(p, "destination"), 0)));
        o.addProperty("qrText", string(p, "locator") + "|" + string(u, "personalId") + "|" + (total - used));
        o.addProperty("qrFormat", string(p, "qrFormat", "QR_CODE")); // "9": a pass the home shows with its QR (BonusQRDialog)
        o.addProperty("codeSecurityBu", Integer.toHexString((string(p, "locator") + string(u, "personalId")).hashCode()));
        o.addProperty("availableTrips", total - used);
        o.addProperty("voucherTripsNumber", total);
        o.addProperty("redeemedTripsNumber", used);
        o.addProperty("sharedTrips", integer(p, "sharedTrips", 0));
        o.addProperty("amount", decimal(p, "amount", 0));
        JsonObject disc = new JsonObject();
        disc.addProperty("discountShortName", string(p, "discountShortName"));
        o.add("appliedDiscounts", disc);
        JsonObject oc = store.station(parse(string(p, "origin"), 0)), dc = store.station(parse(string(p, "destination"), 0));
        o.add("originCountry", oc == null ? null : oc.get("country"));
        o.add("destinationCountry", dc == null ? null : dc.get("country"));
        JsonObject lead = new JsonObject();
        lead.addProperty("documentType", string(u, "documentType"));
        lead.addProperty("familyName", string(u, "surname1"));
        lead.addProperty("name", string(u, "name"));
        lead.addProperty("personalId", string(u, "personalId"));
        o.add("leadPassenger", lead);
        return o;
    }

    private JsonObject findPass(String personalId, String locator) throws LocalBackend.ApiError {
        JsonObject u = store.userByLogin(personalId);
        if (u != null)
            for (JsonElement e : arr(u, "passes")) if (locator.equals(string(e.getAsJsonObject(), "locator"))) return e.getAsJsonObject();
        throw LocalBackend.ApiError.notFound("Bono no encontrado");
    }

    /** Unused trips are refunded in proportion; a pass with trips used keeps 10% as fee. */
    private JsonElement passCancellationInfo(String personalId, String locator) throws LocalBackend.ApiError {
        JsonObject p = findPass(personalId, locator);
        int total = Math.max(1, integer(p, "voucherTripsNumber", 1)), used = integer(p, "redeemedTripsNumber", 0);
        double amount = decimal(p, "amount", 0);
        double refundable = amount * (total - used) / total;
        double fee = used > 0 ? refundable * 0.10 : 0;
        JsonObject o = new JsonObject();
        o.add("departureTickets", new JsonArray());
        o.add("returnTickets", new JsonArray());
        o.addProperty("netPrice", money(amount));
        o.addProperty("surchargePrice", money(fee));
        o.addProperty("refundPrice", money(refundable - fee));
        o.addProperty("amountNotRefunded", money(amount - refundable + fee));
        return o;
    }

    private JsonElement cancelPass(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        if (string(body, "personalId") == null || string(body, "locator") == null) throw LocalBackend.ApiError.bad("Faltan datos del bono");
        JsonObject p = findPass(string(body, "personalId"), string(body, "locator"));
        if (bool(p, "cancelled")) throw new LocalBackend.ApiError(409, 409, "Bono anulado", "El bono ya está anulado");
        if (integer(p, "redeemedTripsNumber", 0) >= integer(p, "voucherTripsNumber", 0))
            throw new LocalBackend.ApiError(409, 409, "Bono consumido", "No quedan viajes por anular");
        p.addProperty("cancelled", true);
        return new JsonObject();
    }

    static JsonElement json(String s) {
        return JsonParser.parseString(s);
    }
}
