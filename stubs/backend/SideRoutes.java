// Local stand-in for the app's backend: static content, misc, contents pages, the MCM tracker and the push/in-app/inbox SDK APIs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static backend.Store.arr;
import static backend.Store.bool;
import static backend.Store.integer;
import static backend.Store.obj;
import static backend.Store.string;

final class SideRoutes {

    private final LocalBackend app;
    private final Store store;
    /** Push devices by device id; notification switch per udid; read and deleted inbox messages. */
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<String, Boolean> notificationsOn = new ConcurrentHashMap<>();
    private final Set<String> read = ConcurrentHashMap.newKeySet();
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();
    private final JsonArray metrics = new JsonArray();
    /** In-app events received, as "print 101" (the event and the campaign's inAppId). */
    private final java.util.List<String> inAppEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    SideRoutes(LocalBackend app) {
        this.app = app;
        this.store = app.store;
    }

    void register() {
        // static content API (ContentApi)
        app.on("GET", "content.json", r -> store.content.get("contents"));
        app.on("GET", "instertitial.json", r -> {
            JsonArray out = new JsonArray();
            // the window is "HH:mm:ss dd/MM/yyyy" at both ends, as the app reads it
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss dd/MM/yyyy");
            LocalDateTime now = LocalDateTime.now();
            for (JsonElement e : arr(store.content, "interstitials")) {
                JsonObject it = e.getAsJsonObject();
                if (!now.isBefore(LocalDateTime.parse(string(it, "datetimeIni"), f)) && !now.isAfter(LocalDateTime.parse(string(it, "datetimeEnd"), f))) out.add(it);
            }
            return out;
        });
        app.on("GET", "versions.json", r -> {
            JsonObject o = new JsonObject();
            o.add("versions", store.content.get("versions"));
            return o;
        });

        // MiscApi
        app.on("GET", "ip", r -> LocalBackend.Response.text(r.exchange.getRemoteAddress().getAddress().getHostAddress()));
        app.on("GET", "passbook/examplebus/memberpkpass.php", this::memberPass);
        app.on("POST", "passbook/examplebus/memberpkpass.php", this::memberPass);
        app.on("GET", "passbook/examplebus/pkpass.php", this::ticketPass);

        // contents service: pages under the contents base path
        app.on("GET", "bus/apps/contenidos-apps/{page}", this::page);
        app.on("GET", "contenidos/{page}", this::page);

        // MCM tracker and its configuration
        app.on("POST", "mobilemetrics/app/v2", r -> {
            synchronized (metrics) {
                metrics.add(r.bodyElement());
            }
            return LocalBackend.Response.empty();
        });
        app.on("GET", "apps/exceptions", r -> LocalBackend.Response.empty());
        app.on("GET", "appPushNotifications/register-device.php", r -> {
            JsonObject d = new JsonObject();
            for (Map.Entry<String, String> e : r.query.entrySet()) d.addProperty(e.getKey(), e.getValue());
            devices.put("mcm:" + r.need("udid"), d);
            notificationsOn.putIfAbsent(r.need("udid"), true);
            return LocalBackend.Response.empty();
        });
        // the switch answers as the SDK reads it: {"code":200,"response":{"active":...}}
        app.on("GET", "appPushNotifications/service", r -> {
            JsonObject state = new JsonObject();
            state.addProperty("active", notificationsOn.getOrDefault(r.need("udid"), false));
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.add("response", state);
            return o;
        });
        app.on("PUT", "appPushNotifications/service", r -> {
            JsonObject body = r.body();
            String udid = string(body, "udid");
            if (udid == null) throw LocalBackend.ApiError.bad("udid obligatorio");
            notificationsOn.put(udid, bool(body, "active"));
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            return o;
        });
        app.on("GET", "appPushNotifications/inbox", r -> inbox(r, null));
        app.on("GET", "appPushNotifications/inbox.alsa.dni", r -> inbox(r, r.need("dni")));
        app.on("GET", "apps/config", r -> {
            r.need("id");
            return appConfig();
        });

        // push / in-app / inbox SDK (device API v1/v2 and inbox API)
        app.onSuffix("GET", "application/all", r -> application());
        app.onSuffix("GET", "application", r -> inAppApplication());
        app.onSuffix("POST", "device", this::device);
        app.onSuffix("PUT", "device", this::device);
        app.onSuffix("POST", "device/topics", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.add("topics", r.body().has("topics") ? r.body().get("topics") : new JsonArray());
            return o;
        });
        app.onSuffix("GET", "device/audiences", r -> {
            JsonObject o = new JsonObject();
            o.add("audiences", new JsonArray());
            return o;
        });
        // the data set's in-app campaign for the placement (tag), under "data" as the SDK reads it; an empty object when none
        app.onSuffix("GET", "campaign/{tag}", r -> {
            JsonObject o = new JsonObject();
            o.add("data", new JsonObject());
            for (JsonElement e : arr(obj(store.config, "inapp"), "campaigns")) {
                if (r.param(0).equals(string(obj(e.getAsJsonObject(), "schema"), "code"))) o.add("data", e);
            }
            return o;
        });
        for (String ev : new String[]{"event/location", "event/push", "push/event/click", "push/event/received", "event/visit",
                "event/network", "event/print", "event/click", "event/form"}) {
            app.onSuffix("POST", ev, r -> {
                synchronized (metrics) {
                    metrics.add(r.bodyElement());
                }
                if (ev.startsWith("event/") && string(r.body(), "inAppId") != null) inAppEvents.add(ev.substring(6) + " " + string(r.body(), "inAppId"));
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                return o;
            });
        }
        app.onSuffix("GET", "notification", r -> sdkInbox(r));
        app.onSuffix("PUT", "notification", r -> sdkInboxStatus(r, null));
        app.onSuffix("PUT", "notification/{sendingId}", r -> sdkInboxStatus(r, r.param(0)));
        app.onSuffix("GET", "counters", r -> {
            String dni = externalId(r);
            int total = 0, unread = 0;
            for (JsonElement e : arr(store.config, "inbox")) {
                JsonObject m = e.getAsJsonObject();
                if (!visible(m, dni) || !from(m, "oblazo")) continue;
                total++;
                if (!read.contains(string(m, "id"))) unread++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", total);
            o.addProperty("unread", unread);
            o.addProperty("read", total - unread);
            return o;
        });
        app.onSuffix("POST", "auth/webhook", r -> {
            JsonObject o = new JsonObject();
            String ext = string(r.body(), "externalCode", string(r.body(), "externalId"));
            o.addProperty("externalCode", ext);
            o.addProperty("accessToken", "inbox-" + UUID.randomUUID());
            return o;
        });

    }

    private Object page(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject pages = obj(store.content, "pages");
        String name = r.param(0);
        if (pages != null && pages.has(name)) return LocalBackend.Response.html(pages.get(name).getAsString());
        String key = name.endsWith(".json") ? name.substring(0, name.length() - 5) : null;
        if (key != null && store.content.has(key)) return store.content.get(key);
        throw LocalBackend.ApiError.notFound("Página no encontrada: " + name);
    }

    /** The MCM config file; the app's block names its CDN and pages by path on this server, made absolute here. */
    private JsonObject appConfig() {
        JsonObject mcm = obj(store.config, "mcm").deepCopy();
        JsonObject configApp = obj(obj(mcm, "app"), "configApp");
        String base = app.url() + "/";
        if (string(configApp, "alsaCdn") != null) configApp.addProperty("alsaCdn", base + string(configApp, "alsaCdn"));
        JsonObject webviews = obj(obj(configApp, "features"), "webviews");
        if (webviews != null) {
            for (Map.Entry<String, JsonElement> e : webviews.entrySet()) e.setValue(new JsonPrimitive(base + e.getValue().getAsString()));
        }
        return mcm;
    }

    /** A ticket as a small JSON pass, from the ticket's own fields (the stand-in issues no signed pkpass). */
    private JsonElement ticketPass(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject o = new JsonObject();
        o.addProperty("localizador", r.need("localizador"));
        for (String k : new String[]{"numBillete", "nombreOrigen", "nombreDestino", "fechaOrigen", "horaOrigen", "nombreViajero",
                "documentoPasajero", "qrText"}) o.addProperty(k, r.queryParam(k));
        return o;
    }

    /** The member card as a small JSON pass (the stand-in issues no signed pkpass). */
    private JsonElement memberPass(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.user();
        if (u == null) u = store.userByLogin(r.queryParam("personalId", r.queryParam("email", r.queryParam("dni"))));
        if (u == null) throw LocalBackend.ApiError.unauthorized();
        JsonObject o = new JsonObject();
        o.addProperty("cardNumber", string(u, "cardNumber"));
        o.addProperty("name", string(u, "name") + " " + string(u, "surname1"));
        o.addProperty("points", integer(u, "points", 0));
        o.addProperty("memberSince", string(u, "memberSince"));
        return o;
    }

    /** A message of the data set goes out through one source ("mcm" or "oblazo"), or through both when it names none. */
    private static boolean from(JsonObject m, String source) {
        return string(m, "source") == null || source.equals(string(m, "source"));
    }

    /** Oblazo status of a message: deleted, click (opened) or sent. */
    private String status(JsonObject m) {
        return deleted.contains(string(m, "id")) ? "deleted" : read.contains(string(m, "id")) ? "click" : "sent";
    }

    private boolean visible(JsonObject m, String dni) {
        if (deleted.contains(string(m, "id"))) return false;
        String owner = string(m, "dni");
        return owner == null || (dni != null && owner.equalsIgnoreCase(dni));
    }

    /** MCM inbox by device (messages for everyone) or by document; action GET_NOTIFICATIONS reads, READ_/DELETE_NOTIFICATION change state. */
    private Object inbox(LocalBackend.Req r, String dni) throws LocalBackend.ApiError {
        String action = r.queryParam("action", "GET_NOTIFICATIONS").toLowerCase(Locale.ROOT);
        String id = r.queryParam("notifId");
        if (action.startsWith("read") || action.startsWith("delete")) {
            if (id == null) throw LocalBackend.ApiError.bad("notifId obligatorio");
            if (action.startsWith("read")) read.add(id);
            else deleted.add(id);
            return new LocalBackend.Response(200, "application/json", null);
        }
        // filterByFlagNotSet names a flag (e.g. "chat"): messages carrying that flag are left out
        String flag = r.queryParam("filterByFlagNotSet");
        int limit = Math.max(1, parse(r.queryParam("limit"), 50));
        JsonArray data = new JsonArray();
        for (JsonElement e : arr(store.config, "inbox")) {
            JsonObject m = e.getAsJsonObject();
            if (!visible(m, dni) || !from(m, "mcm") || (flag != null && flag.equals(string(m, "flag")))) continue;
            if (data.size() >= limit) break;
            JsonObject o = new JsonObject();
            o.addProperty("idstatsMobileAppsPushNotifications", string(m, "id"));
            o.addProperty("alert", string(m, "alert"));
            o.addProperty("title", string(m, "title"));
            o.addProperty("dateTime", string(m, "dateTime"));
            o.addProperty("idcampaign", string(m, "campaign"));
            o.addProperty("readOnDevice", String.valueOf(read.contains(string(m, "id"))));
            o.addProperty("openedOnDevice", String.valueOf(read.contains(string(m, "id"))));
            o.addProperty("udid", r.queryParam("udid"));
            o.add("appPushNotificationsParameters", new JsonObject());
            data.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("data", data);
        return res;
    }

    private static int parse(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject application() {
        JsonObject o = new JsonObject();
        o.addProperty("id", 1);
        o.addProperty("name", "app");
        o.addProperty("enabled", true);
        o.addProperty("serviceSyncTime", 60);
        o.addProperty("locationEnabled", true);
        o.addProperty("locationDistance", 100);
        o.addProperty("locationAccuracy", 100);
        o.addProperty("locationUpdateMinutes", 60);
        o.addProperty("networkUpdateMinutes", 60);
        o.addProperty("networkEventsEnabled", false);
        o.addProperty("sendEventAck", false);
        o.addProperty("androidCode", "1");
        o.add("topics", new JsonArray());
        JsonObject wrap = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(o);
        wrap.add("applications", list);
        wrap.add("application", o);
        JsonObject data = new JsonObject();
        data.add("configuration", o);
        wrap.add("data", data);
        return wrap;
    }

    /** The in-app SDK's application: the application above, with the data set's in-app configuration, under "data" as the SDK reads it. */
    private JsonObject inAppApplication() {
        JsonObject wrap = application();
        JsonObject o = wrap.getAsJsonObject("application").deepCopy();
        o.add("inapp", obj(obj(store.config, "inapp"), "application"));
        wrap.add("data", o);
        return wrap;
    }

    java.util.List<String> inAppEvents() {
        return inAppEvents;
    }

    java.util.List<String> mcmTokens() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Map.Entry<String, JsonObject> e : devices.entrySet()) if (e.getKey().startsWith("mcm:")) out.add(string(e.getValue(), "token"));
        return out;
    }

    private JsonElement device(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        String id = string(body, "deviceId");
        if (id == null || !devices.containsKey(id)) id = id == null ? UUID.randomUUID().toString() : id;
        JsonObject d = devices.computeIfAbsent(id, k -> new JsonObject());
        for (Map.Entry<String, JsonElement> e : body.entrySet()) d.add(e.getKey(), e.getValue());
        d.addProperty("deviceId", id);
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", id);
        o.addProperty("id", Math.abs(id.hashCode()));
        o.addProperty("code", 200);
        o.add("data", o.deepCopy()); // the SDK reads the device from "data"
        return o;
    }

    private String externalId(LocalBackend.Req r) {
        String ext = r.queryParam("externalId", r.queryParam("externalCode"));
        if (ext == null) {
            JsonObject u = r.user();
            if (u != null) ext = string(u, "personalId");
        }
        // the app logs the push SDK in with the user's card number, which the SDK sends as its HMAC-SHA256 under the
        // app key: its messages are those of the card's holder
        synchronized (store) {
            for (JsonElement e : store.users) {
                String card = string(e.getAsJsonObject(), "cardNumber");
                if (ext != null && card != null && (ext.equals(card) || ext.equals(hmac(r.queryParam("appKey"), card))))
                    return string(e.getAsJsonObject(), "personalId");
            }
        }
        return ext;
    }

    private static String hmac(String key, String value) {
        if (key == null || key.isEmpty()) return null;
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(value.getBytes(java.nio.charset.StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            return null;
        }
    }

    /** Inbox API: messages of the external id (the user's document), paged. */
    private JsonElement sdkInbox(LocalBackend.Req r) {
        String dni = externalId(r);
        int size = Math.max(1, parse(r.queryParam("pageSize", r.queryParam("size")), 20));
        int page = Math.max(1, parse(r.queryParam("numPage", r.queryParam("page")), 1)); // the SDK asks page 0 for the first
        String statuses = r.queryParam("status", "sent,click");
        JsonArray all = new JsonArray();
        for (JsonElement e : arr(store.config, "inbox")) {
            JsonObject m = e.getAsJsonObject();
            if (!visible(m, dni) || !from(m, "oblazo") || !statuses.contains(status(m))) continue;
            JsonObject n = new JsonObject();
            n.addProperty("id", string(m, "id"));
            n.addProperty("externalId", dni);
            n.addProperty("sentAt", string(m, "dateTime").replace(' ', 'T') + ".000Z");
            n.addProperty("status", status(m));
            n.addProperty("sendingId", integer(m, "sendingId", 0));
            n.addProperty("campaignId", integer(m, "campaignId", 0));
            JsonObject msg = new JsonObject();
            msg.addProperty("title", string(m, "title"));
            msg.addProperty("body", string(m, "alert"));
            n.add("message", msg);
            n.addProperty("category", string(m, "category"));
            all.add(n);
        }
        JsonArray pageItems = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) pageItems.add(all.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("lastAccess", LocalDateTime.now().toString());
        o.addProperty("count", all.size());
        o.addProperty("pageSize", size);
        o.addProperty("numPage", page);
        o.add("notifications", pageItems);
        if (dni != null) o.addProperty("externalCode", dni);
        o.add("data", o.deepCopy()); // the SDK reads the inbox from "data"
        return o;
    }

    /** Sets messages to click (read) or deleted: a sendingId in the path, or sendingIds, status and initialStatus in the body. */
    private JsonElement sdkInboxStatus(LocalBackend.Req r, String sendingId) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        String status = string(body, "status", "click").toLowerCase(Locale.ROOT);
        String initial = string(body, "initialStatus");
        if (!status.equals("click") && !status.equals("deleted")) throw LocalBackend.ApiError.bad("status no válido: " + status);
        Set<String> ids = new java.util.HashSet<>();
        if (sendingId != null) ids.add(sendingId);
        for (JsonElement e : arr(body, "sendingIds")) ids.add(e.getAsString());
        if (ids.isEmpty()) throw LocalBackend.ApiError.bad("sendingIds obligatorio");
        String dni = externalId(r);
        for (JsonElement e : arr(store.config, "inbox")) {
            JsonObject m = e.getAsJsonObject();
            if (!visible(m, dni) || !ids.contains(String.valueOf(integer(m, "sendingId", 0)))) continue;
            if (initial != null && !initial.equals(status(m))) continue;
            if (status.equals("deleted")) deleted.add(string(m, "id"));
            else read.add(string(m, "id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        return o;
    }
}
