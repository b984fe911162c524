// Local stand-in for the app's backend: search, seats, extras, summary, payments, tickets, cancellations and changes of the core API.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Store.arr;
import static backend.Store.bool;
import static backend.Store.decimal;
import static backend.Store.appDate;
import static backend.Store.integer;
import static backend.Store.money;
import static backend.Store.obj;
import static backend.Store.round;
import static backend.Store.string;

final class BookingRoutes {

    /** Ticket directions as the app reads them (TicketModel.OUTBOUND / RETURN). */
    private static final String OUT = "I", RET = "V";

    private final LocalBackend app;
    private final Store store;

    BookingRoutes(LocalBackend app) {
        this.app = app;
        this.store = app.store;
    }

    void register() {
        app.on("GET", "expeditions", r -> search(r, false));
        app.on("GET", "expeditions_changes", r -> search(r, true));
        app.on("GET", "openReturnExpedition", this::openReturn);
        app.on("GET", "expeditions/{typeTravel}/{selected}/stages", this::stages);
        app.on("GET", "fares-package", this::packages);
        app.on("GET", "fares-package-changes", this::packages);

        app.on("GET", "getFareSeat", r -> busDetails(r, false));
        app.on("GET", "busesAndSeatsTicketChanges", r -> busDetails(r, true));
        app.on("GET", "busDetails/{userId}/{locator}/{direction}/{passengerType}/{ticketNumber}", this::ticketBus);
        app.on("PUT", "setBusSeats", this::setSeats);
        app.on("DELETE", "removeBusSeats", this::removeSeats);

        app.on("GET", "extras-premium-aware", this::extras);
        app.on("GET", "edit/extras-premium-aware", this::editExtras);
        app.on("PUT", "setBusExtras", this::setExtras);

        app.on("POST", "breakdown", r -> summary(r, false));
        app.on("POST", "bookings", r -> summary(r, true));
        app.on("POST", "bookingsChanges", this::changeSummary);

        app.on("GET", "paymentTypes", this::paymentTypes);
        app.on("GET", "token", r -> savedCards(r.needUser()));
        app.on("GET", "tokenize/creditCard/payment", this::tokenizeCard);
        app.on("POST", "paymentMethods", this::updateCard);
        app.on("POST", "alternativeMethods", r -> {
            JsonObject u = r.needUser();
            String type = string(r.body(), "paymentType");
            if (type == null) throw LocalBackend.ApiError.bad("Falta el método de pago");
            JsonObject card = new JsonObject();
            card.addProperty("cardType", type);
            card.addProperty("provider", type);
            card.addProperty("sequence", String.valueOf(arr(u, "savedCards").size() + 1));
            card.addProperty("priority", false);
            card.addProperty("value", "alt-" + type.toLowerCase(Locale.ROOT));
            arr(u, "savedCards").add(card);
            return new JsonObject();
        });
        app.on("PATCH", "pay/booking/wallet", this::payWallet);
        app.on("PATCH", "pay/{purchaseType}/free", this::payFree);
        app.on("PATCH", "pay/{purchaseType}/points", this::payPoints);
        app.on("GET", "session/google/create", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("clientApiUrl", app.url() + "/gateway/google/api");
            o.addProperty("assetUrl", app.url() + "/gateway/google/assets");
            o.addProperty("customerId", r.user() == null ? "guest" : string(r.user(), "userId"));
            o.addProperty("clientSessionId", r.session.id);
            return o;
        });
        app.on("POST", "ogone/payment/google", r -> startGateway(r, "booking", "google"));
        app.on("GET", "alternative/payment/{paymentType}", r -> startGateway(r, "booking", r.param(0)));
        app.on("GET", "pay/{purchaseType}/{paymentType}", r -> startGateway(r, r.param(0), r.param(1)));
        app.on("POST", "walletTopUpCheckout", this::topUp);
        app.on("GET", "gateway/pay/{order}", this::gatewayPage);
        // the app watches for these addresses and reads the KO one as an ApiErrorModel (getUrl)
        app.on("GET", "gateway/ok/{order}", r -> gatewayResult(r.param(0), true));
        app.on("GET", "gateway/ko/{order}", r -> gatewayResult(r.param(0), false));
        // a card's tokenisation: the app adds "/ok" or "/ko" to the urlResult it is given and watches for those
        app.on("GET", "gateway/card/{order}/ok", r -> gatewayResult(r.param(0), true));
        app.on("GET", "gateway/card/{order}/ko", r -> gatewayResult(r.param(0), false));

        app.on("GET", "tickets/points/{locator}", this::ticketPoints);
        app.on("GET", "tickets/{personalId}/{locator}/cancellationInfo", this::cancellationInfo);
        app.on("GET", "tickets/{userId}/{locator}", this::tickets);
        app.on("PATCH", "tickets/{personalId}/{locator}", this::cancelTickets);
        app.on("PUT", "tickets/{buyerId}/{locator}/{direction}/{passengerType}", this::changeSeat);
        app.on("GET", "userTickets", this::userTickets);
        app.on("GET", "ticket/realTimeInformation", this::realTime);
        app.on("GET", "vouchers", this::vouchers);
        app.on("GET", "vouchers-redeem/{locator}", this::redeems);
    }

    // ---------------------------------------------------------------- helpers

    static String dir(String v) {
        if (v == null) return OUT;
        String l = v.toLowerCase(Locale.ROOT);
        return l.startsWith("r") || l.startsWith("v") || l.startsWith("in") || l.equals("2") || l.equals("arrival") ? RET : OUT;
    }

    private static LocalDate date(String v) throws LocalBackend.ApiError {
        try {
            return Store.parseDate(v);
        } catch (RuntimeException e) {
            throw LocalBackend.ApiError.bad("Fecha no válida: " + v);
        }
    }

    private static int num(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject cart(LocalBackend.Req r) {
        return r.session.cart;
    }

    /** The journey selected for a direction (or the first one the search offered). */
    private JsonObject selected(JsonObject cart, String direction) throws LocalBackend.ApiError {
        String key = direction.equals(OUT) ? "outbound" : "return";
        if (cart.has(key)) return store.journeyById(cart.get(key).getAsInt());
        JsonArray offered = arr(cart, direction.equals(OUT) ? "offeredOut" : "offeredRet");
        if (offered.size() == 0) {
            if (direction.equals(RET)) return null;
            throw LocalBackend.ApiError.bad("No hay ningún trayecto seleccionado");
        }
        return store.journeyById(offered.get(0).getAsInt());
    }

    private void select(JsonObject cart, String direction, int journeyId) throws LocalBackend.ApiError {
        JsonObject j = store.journeyById(journeyId);
        if (j == null) throw LocalBackend.ApiError.notFound("Trayecto no encontrado: " + journeyId);
        String key = direction.equals(OUT) ? "outbound" : "return";
        if (!cart.has(key) || cart.get(key).getAsInt() != journeyId) {
            cart.addProperty(key, journeyId);
            cart.remove(key + "Package");
        }
    }

    /** Passenger types of the search: list of {type, number}. */
    private JsonArray searchPassengers(JsonObject cart) {
        JsonObject search = obj(cart, "search");
        JsonArray p = search == null ? null : arr(search, "passengers");
        if (p == null || p.size() == 0) {
            p = new JsonArray();
            JsonObject one = new JsonObject();
            one.addProperty("type", 1);
            one.addProperty("number", 1);
            p.add(one);
        }
        return p;
    }

    private int passengerCount(JsonObject cart) {
        int n = 0;
        for (JsonElement e : searchPassengers(cart)) n += integer(e.getAsJsonObject(), "number", 0);
        return n;
    }

    private double promoFactor(JsonObject cart) {
        JsonObject search = obj(cart, "search");
        JsonObject promo = store.promotion(string(search, "promotionCode"));
        return promo == null ? 1.0 : (100 - decimal(promo, "percentage", 0)) / 100.0;
    }

    // ---------------------------------------------------------------- search

    private JsonElement search(LocalBackend.Req r, boolean change) throws LocalBackend.ApiError {
        int from = num(r.need("originLocationCode"), -1), to = num(r.need("destinationLocationCode"), -1);
        if (store.station(from) == null || store.station(to) == null) throw LocalBackend.ApiError.notFound("Parada desconocida");
        if (from == to) throw LocalBackend.ApiError.bad("El origen y el destino coinciden");
        LocalDate out = date(r.need("outgoingDate"));
        LocalDate in = r.queryParam("ingoingDate", null) == null ? null : date(r.queryParam("ingoingDate"));
        if (out.isBefore(LocalDate.now())) throw LocalBackend.ApiError.bad("La fecha de ida ya ha pasado");
        if (in != null && in.isBefore(out)) throw LocalBackend.ApiError.bad("La vuelta es anterior a la ida");
        JsonObject cart = cart(r);
        JsonObject search = new JsonObject();
        search.addProperty("from", from);
        search.addProperty("to", to);
        search.addProperty("outgoingDate", out.toString());
        if (in != null) search.addProperty("ingoingDate", in.toString());
        search.addProperty("travelType", r.queryParam("travelType", "1"));
        search.addProperty("promotionCode", r.queryParam("promotionCode"));
        JsonArray passengers = new JsonArray();
        if (r.queryParam("passengerTypesDescription") != null) {
            try {
                for (JsonElement e : JsonParser.parseString(r.queryParam("passengerTypesDescription")).getAsJsonArray())
                    if (integer(e.getAsJsonObject(), "number", 0) > 0) passengers.add(e);
            } catch (RuntimeException e) {
                throw LocalBackend.ApiError.bad("passengerTypesDescription no válido");
            }
        }
        search.add("passengers", passengers);
        if (change) {
            JsonObject booking = store.bookings.get(r.need("locator"));
            if (booking == null) throw LocalBackend.ApiError.notFound("Localizador no encontrado");
            search.addProperty("changeLocator", string(booking, "locator"));
            JsonObject changed = ticketAt(booking, r.queryParam("ticket"));
            if (changed == null) throw LocalBackend.ApiError.notFound("Billete no encontrado");
            search.addProperty("changeTicket", string(changed, "ticketNumber"));
        }
        if (r.queryParam("promotionCode") != null && store.promotion(r.queryParam("promotionCode")) == null)
            throw new LocalBackend.ApiError(400, 4002, "Código promocional", "El código promocional no es válido");
        startSearch(cart, search);
        releaseHeld(r);

        JsonObject res = new JsonObject();
        JsonArray departures = journeys(cart, from, to, out, "offeredOut");
        JsonArray returns = in == null ? new JsonArray() : journeys(cart, to, from, in, "offeredRet");
        res.add("departureJourneys", departures);
        res.add("returnJourneys", returns);
        // a notice only when there is one to give: no departures on the day asked
        res.addProperty("outboundInformation", departures.size() > 0 ? null : "No hay salidas de " + store.stationName(from) + " a " + store.stationName(to) + " el " + out);
        res.addProperty("inboundInformation", in == null || returns.size() > 0 ? null : "No hay salidas de " + store.stationName(to) + " a " + store.stationName(from) + " el " + in);
        res.add("jalraVikText", null);
        JsonObject promo = store.promotion(r.queryParam("promotionCode"));
        if (promo != null) {
            JsonObject p = new JsonObject();
            p.addProperty("code", string(promo, "code"));
            p.addProperty("description", string(promo, "description"));
            p.addProperty("percentage", decimal(promo, "percentage", 0));
            res.add("promotionCodeInfo", p);
        } else {
            res.add("promotionCodeInfo", null);
        }
        return res;
    }

    private JsonArray journeys(JsonObject cart, int from, int to, LocalDate date, String offeredKey) {
        JsonArray out = new JsonArray();
        JsonArray offered = new JsonArray();
        for (JsonObject j : store.findJourneys(from, to, date)) {
            offered.add(integer(j, "id", 0));
            out.add(journeyResponse(cart, j));
        }
        cart.add(offeredKey, offered);
        return out;
    }

    JsonObject journeyResponse(JsonObject cart, JsonObject j) {
        int id = integer(j, "id", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("direct", integer(j, "stops", 0) == 0);
        LocalDateTime leave = LocalDateTime.parse(string(j, "departureDate") + "T" + string(j, "departureTime"));
        int free = store.freeSeats(id);
        o.addProperty("canBeSold", leave.isAfter(LocalDateTime.now()) && free >= passengerCount(cart));
        o.addProperty("originName", store.stationName(integer(j, "from", 0)));
        o.addProperty("destinationName", store.stationName(integer(j, "to", 0)));
        o.addProperty("departureTime", string(j, "departureTime"));
        o.addProperty("departureDate", appDate(string(j, "departureDate")));
        o.addProperty("arrivalTime", string(j, "arrivalTime"));
        double promo = promoFactor(cart);
        JsonArray fares = new JsonArray();
        double min = Double.MAX_VALUE;
        for (JsonElement fe : arr(store.fares, "fareClasses")) {
            JsonObject fc = fe.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("fareType", string(fc, "fareType"));
            f.addProperty("fareName", string(fc, "fareName"));
            f.addProperty("fareTypeDescription", string(fc, "conditions"));
            double total = 0, gross = 0;
            JsonArray travellers = new JsonArray();
            for (JsonElement pe : searchPassengers(cart)) {
                JsonObject p = pe.getAsJsonObject();
                int type = integer(p, "type", 1), n = integer(p, "number", 1);
                double unit = store.price(j, string(fc, "fareType"), type);
                gross += unit * n;
                total += round(unit * promo) * n;
                JsonObject t = new JsonObject();
                JsonObject pt = new JsonObject();
                pt.addProperty("type", type);
                pt.addProperty("number", n);
                JsonObject ptd = store.passengerType(type);
                pt.addProperty("label", ptd == null ? null : string(ptd, "name"));
                t.add("passengerType", pt);
                t.addProperty("netPrice", round(unit * promo));
                // the code applied to this traveller's price ("" when none applies)
                t.addProperty("promotionCode", promo < 1.0 ? string(obj(cart, "search"), "promotionCode") : "");
                t.addProperty("outwardReturnRequired", false);
                travellers.add(t);
            }
            f.addProperty("fareTotalPrice", round(total));
            f.addProperty("fareTotalGrossPrice", round(gross));
            f.add("travellers", travellers);
            fares.add(f);
            min = Math.min(min, round(total));
        }
        o.add("fares", fares);
        o.addProperty("fareMinPrice", min == Double.MAX_VALUE ? 0 : min);
        o.addProperty("stops", integer(j, "stops", 0));
        o.addProperty("labelText", free <= 5 ? "Últimas " + free + " plazas" : null);
        o.addProperty("duration", integer(j, "duration", 0));
        o.addProperty("packagesNum", String.valueOf(arr(store.fares, "packages").size()));
        o.addProperty("promoFare", promo < 1.0);
        int hour = leave.getHour();
        o.addProperty("nightly", hour >= 22 || hour < 6);
        JsonArray legs = new JsonArray();
        JsonObject leg = new JsonObject();
        leg.add("origin", city(integer(j, "from", 0)));
        leg.add("destination", city(integer(j, "to", 0)));
        leg.addProperty("departureTime", string(j, "departureTime"));
        leg.addProperty("departureDate", appDate(string(j, "departureDate")));
        leg.addProperty("arrivalTime", string(j, "arrivalTime"));
        leg.addProperty("arrivalDate", appDate(string(j, "arrivalDate")));
        leg.addProperty("seats", free);
        leg.addProperty("service", integer(j, "service", 0));
        leg.addProperty("product", 1);
        leg.addProperty("flight", id);
        leg.addProperty("ticketCompany", integer(j, "company", 0));
        leg.addProperty("companyService", integer(j, "service", 0));
        leg.addProperty("headerTime", string(j, "departureTime"));
        leg.addProperty("headerDate", appDate(string(j, "departureDate")));
        leg.addProperty("duration", String.valueOf(integer(j, "duration", 0)));
        leg.addProperty("outgoingType", true);
        leg.addProperty("alsaBus", true);
        legs.add(leg);
        o.add("legs", legs);
        o.addProperty("legNumber", 1);
        o.addProperty("minutesMarginIniReturn", "60");
        o.add("busCharacteristics", j.get("characteristics"));
        return o;
    }

    private JsonObject city(int code) {
        JsonObject st = store.station(code);
        JsonObject c = new JsonObject();
        c.addProperty("name", st == null ? null : string(st, "name"));
        c.addProperty("code", code);
        JsonObject country = new JsonObject();
        country.addProperty("code", st == null ? 0 : integer(obj(st, "country"), "code", 0));
        c.add("country", country);
        return c;
    }

    /** Open return: return journeys of the searched trip on the outbound date, for the selected outbound. */
    private JsonElement openReturn(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject cart = cart(r);
        select(cart, OUT, num(r.need("departureSelected"), -1));
        JsonObject out = selected(cart, OUT);
        JsonArray list = new JsonArray();
        JsonArray offered = new JsonArray();
        for (JsonObject j : store.findJourneys(integer(out, "to", 0), integer(out, "from", 0), LocalDate.parse(string(out, "departureDate")))) {
            offered.add(integer(j, "id", 0));
            list.add(journeyResponse(cart, j));
        }
        cart.add("offeredRet", offered);
        return list;
    }

    private JsonElement stages(LocalBackend.Req r) throws LocalBackend.ApiError {
        String direction = dir(r.param(0));
        int id = num(r.param(1), -1);
        JsonObject cart = cart(r);
        select(cart, direction, id);
        JsonObject j = store.journeyById(id);
        JsonArray out = new JsonArray();
        JsonArray it = arr(j, "itinerary");
        for (int k = 0; k < it.size(); k++) {
            JsonObject stop = it.get(k).getAsJsonObject();
            JsonObject st = store.station(integer(stop, "code", 0));
            JsonObject o = new JsonObject();
            o.addProperty("code", integer(stop, "code", 0));
            o.addProperty("name", st == null ? null : string(st, "name"));
            o.addProperty("address", st == null ? null : string(st, "address"));
            o.addProperty("stopType", k == 0 ? "origin" : k == it.size() - 1 ? "destination" : "passengerschange");
            o.addProperty("startTime", string(stop, "time"));
            o.addProperty("endTime", string(stop, "time"));
            o.addProperty("latitude", st == null ? 0 : decimal(st, "latitude", 0));
            o.addProperty("longitude", st == null ? 0 : decimal(st, "longitude", 0));
            out.add(o);
        }
        return out;
    }

    private JsonElement packages(LocalBackend.Req r) throws LocalBackend.ApiError {
        String direction = dir(r.queryParam("direction", r.queryParam("typeTravel")));
        String jid = r.queryParam("journey", r.queryParam("journeyId", r.queryParam("expeditionId", r.queryParam("selected", r.queryParam("id")))));
        JsonObject cart = cart(r);
        // the app names the journey by its position in the results it was given (JourneyPresenter.selectJourney)
        JsonArray offered = arr(cart, direction.equals(OUT) ? "offeredOut" : "offeredRet");
        int hash = num(r.queryParam("journeyHash"), -1);
        if (jid == null && hash >= 0 && hash < offered.size()) jid = offered.get(hash).getAsString();
        if (jid != null) select(cart, direction, num(jid, -1));
        JsonObject j = selected(cart, direction);
        if (j == null) throw LocalBackend.ApiError.bad("No hay trayecto de vuelta seleccionado");
        double promo = promoFactor(cart);
        JsonArray list = new JsonArray();
        for (JsonElement pe : arr(store.fares, "packages")) {
            JsonObject p = pe.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("enabled", "true");
            o.addProperty("farePackageId", string(p, "farePackageId"));
            o.addProperty("packageName", string(p, "packageName"));
            o.addProperty("recommended", bool(p, "recommended") ? "S" : "N");
            o.addProperty("packageDescription", string(p, "description"));
            o.add("packageObservations", p.get("observations"));
            double gross = 0, net = 0, firstGross = -1, firstNet = -1;
            JsonArray pax = new JsonArray();
            int n = 0;
            for (JsonElement te : searchPassengers(cart)) {
                JsonObject t = te.getAsJsonObject();
                int type = integer(t, "type", 1);
                double unit = store.price(j, string(p, "fareType"), type);
                double unitNet = round(unit * promo);
                for (int k = 0; k < integer(t, "number", 1); k++) {
                    JsonObject pp = new JsonObject();
                    pp.addProperty("id", String.valueOf(++n));
                    pp.addProperty("type", String.valueOf(type));
                    pp.addProperty("promotionCode", promo < 1 ? string(obj(cart, "search"), "promotionCode") : null);
                    pp.addProperty("genericPackagePrice", money(unit));
                    pp.addProperty("packagePrice", money(unitNet));
                    pax.add(pp);
                    gross += unit;
                    net += unitNet;
                    if (firstGross < 0) {
                        firstGross = unit;
                        firstNet = unitNet;
                    }
                }
            }
            o.addProperty("genericPackagePrice", money(firstGross));
            o.addProperty("packagePrice", money(firstNet));
            o.addProperty("totalGenericPackagePrice", money(gross));
            o.addProperty("totalPackagePrice", money(net));
            o.add("packagePassengers", pax);
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("cancelablePackage", "P2");
        res.addProperty("involvedChangePackage", "P2");
        res.add("faresPackages", list);
        return res;
    }

    // ---------------------------------------------------------------- seats

    private JsonObject bus(JsonObject j, String direction, String holder, List<Integer> mine) {
        int id = integer(j, "id", 0);
        Map<Integer, String> taken = store.seatMap(id);
        JsonObject o = new JsonObject();
        o.addProperty("busNumber", 1);
        o.addProperty("originName", store.stationName(integer(j, "from", 0)));
        o.addProperty("destinationName", store.stationName(integer(j, "to", 0)));
        o.addProperty("minPrice", money(decimal(store.fares, "seatPrice", 0)));
        o.addProperty("descInfo", string(j, "notice")); // a notice for the bus's travellers, only where the route has one
        o.addProperty("realCoach", 1);
        o.addProperty("ticketCoach", 1);
        o.addProperty("numering", true);
        JsonArray seats = new JsonArray(), selected = new JsonArray();
        for (int n = 1; n <= integer(j, "capacity", 40); n++) {
            String h = taken.get(n);
            boolean own = h != null && (h.equals(holder) || mine.contains(n));
            JsonObject seat = seat(n, direction, h == null ? 1 : own ? 0 : 2);
            seats.add(seat);
            if (own) selected.add(seat);
        }
        o.add("seats", seats);
        o.add("seatsSelected", selected);
        return o;
    }

    /** type 1 free, 2 taken, 0 the client's own (the app's SeatType codes). */
    private JsonObject seat(int n, String direction, int type) {
        JsonObject seat = new JsonObject();
        seat.addProperty("id", n);
        seat.addProperty("label", String.valueOf(n));
        seat.addProperty("type", type);
        seat.addProperty("groupSeat", n % 4 == 1 || n % 4 == 0 ? "WINDOW" : "AISLE");
        seat.add("passengersFares", new JsonArray());
        seat.addProperty("groupFlight", "1");
        seat.addProperty("typeDescription", type == 1 ? "Libre" : type == 2 ? "Ocupado" : "Seleccionado");
        seat.addProperty("direction", direction);
        seat.addProperty("floor", "1");
        return seat;
    }

    /** A purchase gets the first free seats, one a passenger, held for its session until it picks others (no seat charge). */
    private void preallocate(JsonObject j, String holder, int passengers) {
        Map<Integer, String> taken = store.seatMap(integer(j, "id", 0));
        if (taken.containsValue(holder)) return;
        for (int n = 1; n <= integer(j, "capacity", 40) && passengers > 0; n++) {
            if (taken.get(n) == null) {
                taken.put(n, holder);
                passengers--;
            }
        }
    }

    private JsonElement busDetails(LocalBackend.Req r, boolean change) throws LocalBackend.ApiError {
        JsonObject cart = cart(r);
        String holder = "session:" + r.session.id;
        JsonObject res = new JsonObject();
        JsonArray dep = new JsonArray(), ret = new JsonArray();
        JsonObject out = selected(cart, OUT);
        preallocate(out, holder, passengerCount(cart));
        dep.add(bus(out, OUT, holder, new ArrayList<>()));
        if (!change) {
            JsonObject in = selected(cart, RET);
            if (in != null && obj(cart, "search") != null && obj(cart, "search").has("ingoingDate")) {
                preallocate(in, holder, passengerCount(cart));
                ret.add(bus(in, RET, holder, new ArrayList<>()));
            }
        }
        // each seat costs seatPrice for each passenger of the purchase, as the order's breakdown charges it
        JsonArray fares = new JsonArray();
        for (JsonElement pe : searchPassengers(cart)) {
            for (int m = 0; m < integer(pe.getAsJsonObject(), "number", 1); m++) {
                JsonObject fare = new JsonObject();
                fare.addProperty("idPassenger", String.valueOf(fares.size() + 1));
                fare.addProperty("passengerType", String.valueOf(integer(pe.getAsJsonObject(), "type", 1)));
                fare.addProperty("grossPriceSeat", decimal(store.fares, "seatPrice", 0));
                fares.add(fare);
            }
        }
        // the purchase's own seats come in seatsSelected; on the map they stay free for the app to mark
        for (JsonArray buses : new JsonArray[]{dep, ret}) {
            for (JsonElement b : buses) {
                JsonArray seats = arr(b.getAsJsonObject(), "seats");
                for (JsonElement seat : seats) seat.getAsJsonObject().add("passengersFares", fares.deepCopy());
                for (int k = 0; k < seats.size(); k++) {
                    if (integer(seats.get(k).getAsJsonObject(), "type", 1) != 0) continue;
                    JsonObject free = seats.get(k).getAsJsonObject().deepCopy();
                    free.addProperty("type", 1);
                    free.addProperty("typeDescription", "Libre");
                    seats.set(k, free);
                }
            }
        }
        res.add("departureBuses", dep);
        res.add("returnBuses", ret);
        return res;
    }

    private JsonElement ticketBus(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject booking = booking(r.param(0), r.param(1));
        JsonObject t = ticketAt(booking, r.param(4));
        if (t == null) throw LocalBackend.ApiError.notFound("Billete no encontrado");
        JsonObject j = store.journeyById(integer(t, "journeyId", 0));
        // the session now changes this ticket's seat: its journey is the one whose seats are saved (setBusSeats) and changed (bookingsChanges)
        JsonObject cart = cart(r), search = new JsonObject();
        search.addProperty("changeLocator", string(booking, "locator"));
        search.addProperty("changeTicket", string(t, "ticketNumber"));
        startSearch(cart, search);
        cart.addProperty("outbound", integer(j, "id", 0));
        List<Integer> mine = new ArrayList<>();
        if (t.has("seat")) mine.add(integer(t, "seat", 0));
        JsonObject res = new JsonObject();
        JsonArray dep = new JsonArray();
        dep.add(bus(j, string(t, "direction"), "-", mine));
        res.add("departureBuses", dep);
        res.add("returnBuses", new JsonArray());
        return res;
    }

    private List<Integer> seatIds(JsonObject body, String key) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement be : arr(body, key))
            for (JsonElement se : arr(be.getAsJsonObject(), "seats")) ids.add(integer(se.getAsJsonObject(), "id", -1));
        return ids;
    }

    /** The session's search starts a new order: the previous search's journeys, fares, offers, seats and extras are dropped. */
    private static void startSearch(JsonObject cart, JsonObject search) {
        for (String k : new String[]{"search", "outbound", "return", "outboundPackage", "returnPackage", "offeredOut", "offeredRet",
                "outboundSeats", "returnSeats", "outboundExtras", "returnExtras"}) cart.remove(k);
        cart.add("search", search);
    }

    /**
     * The app asks for the discounts of the journey and fare picked (GET discounts) as each purchase starts, its results
     * searched here or kept by the app (then it sends no search), and as a quick buy opens; again on a passenger's form,
     * before the extras. The seats and extras chosen until then are dropped and the seats held for the session freed.
     */
    void newPurchase(LocalBackend.Req r) {
        for (String k : new String[]{"outboundSeats", "returnSeats", "outboundExtras", "returnExtras"}) cart(r).remove(k);
        releaseHeld(r);
    }

    private void releaseHeld(LocalBackend.Req r) {
        String holder = "session:" + r.session.id;
        synchronized (store) {
            for (Map<Integer, String> m : store.seats.values()) m.values().removeIf(holder::equals);
        }
    }

    private JsonElement setSeats(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        JsonObject cart = cart(r);
        String holder = "session:" + r.session.id;
        synchronized (store) {
            for (String[] d : new String[][]{{"departureBuses", OUT}, {"returnBuses", RET}}) {
                if (!body.has(d[0]) || body.get(d[0]).isJsonNull()) continue;
                JsonObject j = selected(cart, d[1]);
                if (j == null) continue;
                Map<Integer, String> taken = store.seatMap(integer(j, "id", 0));
                List<Integer> want = seatIds(body, d[0]);
                if (want.size() > passengerCount(cart)) throw LocalBackend.ApiError.bad("Hay más asientos que pasajeros");
                for (int n : want) {
                    if (n < 1 || n > integer(j, "capacity", 40)) throw LocalBackend.ApiError.bad("Asiento inexistente: " + n);
                    String h = taken.get(n);
                    if (h != null && !h.equals(holder))
                        throw new LocalBackend.ApiError(409, 409, "Asiento ocupado", "El asiento " + n + " ya no está disponible");
                }
                taken.values().removeIf(holder::equals);
                for (int n : want) taken.put(n, holder);
                JsonArray ids = new JsonArray();
                for (int n : want) ids.add(n);
                cart.add(d[1].equals(OUT) ? "outboundSeats" : "returnSeats", ids);
            }
        }
        return new JsonObject();
    }

    private JsonElement removeSeats(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        JsonObject cart = cart(r);
        String holder = "session:" + r.session.id;
        synchronized (store) {
            for (String[] d : new String[][]{{"departureBuses", OUT}, {"returnBuses", RET}}) {
                JsonObject j = selected(cart, d[1]);
                if (j == null) continue;
                Map<Integer, String> taken = store.seatMap(integer(j, "id", 0));
                for (int n : seatIds(body, d[0])) if (holder.equals(taken.get(n))) taken.remove(n);
                String key = d[1].equals(OUT) ? "outboundSeats" : "returnSeats";
                JsonArray left = new JsonArray();
                for (JsonElement e : arr(cart, key)) if (holder.equals(taken.get(e.getAsInt()))) left.add(e);
                cart.add(key, left);
            }
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- extras

    private JsonObject extra(JsonObject def, boolean selected, JsonObject j, String direction) {
        JsonObject o = def.deepCopy();
        o.addProperty("selected", selected);
        o.add("answers", new JsonArray());
        o.add("questions", new JsonArray());
        JsonArray legs = new JsonArray();
        if (j != null) {
            JsonObject leg = new JsonObject();
            leg.addProperty("originCode", String.valueOf(integer(j, "from", 0)));
            leg.addProperty("destinationCode", String.valueOf(integer(j, "to", 0)));
            leg.addProperty("direction", direction);
            legs.add(leg);
        }
        o.add("journeyLegs", legs);
        return o;
    }

    private boolean chosen(JsonObject cart, String direction, int passenger, int type) {
        JsonObject all = obj(cart, direction.equals(OUT) ? "outboundExtras" : "returnExtras");
        if (all == null) return false;
        for (JsonElement e : arr(all, String.valueOf(passenger))) if (e.getAsInt() == type) return true;
        return false;
    }

    private JsonElement extras(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject cart = cart(r);
        JsonObject res = new JsonObject();
        for (String direction : new String[]{OUT, RET}) {
            JsonObject j = selected(cart, direction);
            JsonArray list = new JsonArray();
            boolean has = j != null && (direction.equals(OUT) || obj(cart, "search").has("ingoingDate"));
            if (has) {
                int n = 0;
                for (JsonElement pe : searchPassengers(cart)) {
                    JsonObject p = pe.getAsJsonObject();
                    for (int k = 0; k < integer(p, "number", 1); k++) {
                        n++;
                        JsonObject pax = new JsonObject();
                        pax.addProperty("type", integer(p, "type", 1));
                        JsonArray ex = new JsonArray();
                        for (JsonElement de : arr(store.fares, "extras")) {
                            JsonObject def = de.getAsJsonObject();
                            // a free seat next to you is offered to a lone traveller only (the app adds it for one passenger)
                            if ("ADJ_SEAT".equals(string(def, "category")) && passengerCount(cart) > 1) continue;
                            ex.add(extra(def, chosen(cart, direction, n, integer(def, "type", 0)), j, direction));
                        }
                        pax.add("extras", ex);
                        list.add(pax);
                    }
                }
            }
            res.add(direction.equals(OUT) ? "departure" : "return", list);
        }
        return res;
    }

    private JsonElement setExtras(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        JsonObject cart = cart(r);
        for (String[] d : new String[][]{{"departureBuses", OUT}, {"returnBuses", RET}}) {
            if (!body.has(d[0]) || body.get(d[0]).isJsonNull()) continue;
            JsonObject chosen = new JsonObject();
            for (JsonElement be : arr(body, d[0])) {
                for (JsonElement pe : arr(be.getAsJsonObject(), "passengers")) {
                    JsonObject p = pe.getAsJsonObject();
                    JsonArray types = new JsonArray();
                    // a passenger's list holds the extras it takes; "selected" is the state the offer was read with
                    for (JsonElement ee : arr(p, "extras")) {
                        JsonObject ex = ee.getAsJsonObject();
                        if (extraDef(integer(ex, "type", -1)) == null) throw LocalBackend.ApiError.bad("Servicio desconocido: " + string(ex, "type"));
                        types.add(integer(ex, "type", -1));
                    }
                    chosen.add(String.valueOf(integer(p, "id", 1)), types);
                }
            }
            cart.add(d[1].equals(OUT) ? "outboundExtras" : "returnExtras", chosen);
        }
        return new JsonObject();
    }

    private JsonObject extraDef(int type) {
        for (JsonElement e : arr(store.fares, "extras")) if (integer(e.getAsJsonObject(), "type", -1) == type) return e.getAsJsonObject();
        return null;
    }

    /** Extras of one ticket for a change (locator, ticket); fareSeat is its seat. */
    private JsonElement editExtras(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject booking = bookingFromQuery(r);
        JsonObject t = ticketFromQuery(r, booking);
        if (t == null) throw LocalBackend.ApiError.notFound("Billete no encontrado");
        // the ticket whose extras the client edits: its breakdown (isTicketEdition) and change are priced from it
        JsonObject cart = cart(r);
        cart.addProperty("editLocator", string(booking, "locator"));
        cart.addProperty("editTicket", string(t, "ticketNumber"));
        cart.remove("outboundExtras");
        JsonObject j = store.journeyById(integer(t, "journeyId", 0));
        JsonArray list = new JsonArray();
        for (JsonElement de : arr(store.fares, "extras")) {
            JsonObject def = de.getAsJsonObject();
            boolean sel = false;
            for (JsonElement e : arr(t, "extras")) if (e.getAsInt() == integer(def, "type", 0)) sel = true;
            list.add(extra(def, sel, j, string(t, "direction")));
        }
        JsonObject res = new JsonObject();
        res.add("extras", list);
        res.add("fareSeat", t.has("seat") ? seat(integer(t, "seat", 0), string(t, "direction"), 0) : null);
        return res;
    }

    // ---------------------------------------------------------------- summary and booking

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = string(o, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    private static String packageOf(JsonObject p, String direction) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (!k.contains("farepackage") || !e.getValue().isJsonObject()) continue;
            boolean ret = k.startsWith("return") || k.startsWith("ingoing") || k.startsWith("inbound");
            if (ret == direction.equals(RET)) return string(e.getValue().getAsJsonObject(), "farePackageId");
        }
        return null;
    }

    /** A breakdown line (ApiSummaryExtraResponse); codeType is the app's AdditionalServiceType code where there is one. */
    private static JsonObject line(String name, double price, String type, String codeType) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("description", name);
        o.addProperty("price", money(price));
        o.addProperty("type", type);
        o.addProperty("codeType", codeType);
        o.addProperty("breakdownLineType", type);
        return o;
    }

    /**
     * Prices the cart for the passengers of the request: fare of the chosen package or fare (or the cheapest class), less the
     * promotion and the passenger's discounts, plus seat, extras and insurance; points and wallet reduce what is left.
     */
    private JsonObject price(LocalBackend.Req r, JsonObject body) throws LocalBackend.ApiError {
        JsonObject cart = cart(r);
        if (obj(cart, "search") == null) throw LocalBackend.ApiError.bad("No hay ninguna búsqueda en curso");
        JsonArray passengers = arr(body, "passengers");
        if (passengers.size() == 0) throw LocalBackend.ApiError.bad("Faltan los pasajeros");
        if (passengers.size() != passengerCount(cart)) throw LocalBackend.ApiError.bad("El número de pasajeros no coincide con la búsqueda");
        boolean insurance = bool(body, "insurance");
        double promo = promoFactor(cart);
        double total = 0, insuranceTotal = 0;
        JsonObject priced = new JsonObject();
        JsonArray paxOut = new JsonArray();
        for (String direction : new String[]{OUT, RET}) {
            JsonObject j = selected(cart, direction);
            if (j == null || (direction.equals(RET) && !obj(cart, "search").has("ingoingDate"))) continue;
            JsonObject side = new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("name", store.stationName(integer(j, "from", 0)));
            JsonObject dd = new JsonObject();
            dd.addProperty("name", store.stationName(integer(j, "to", 0)));
            side.add("origin", o);
            side.add("destination", dd);
            JsonArray list = new JsonArray();
            JsonArray seatsChosen = arr(cart, direction.equals(OUT) ? "outboundSeats" : "returnSeats");
            for (int k = 0; k < passengers.size(); k++) {
                JsonObject p = passengers.get(k).getAsJsonObject();
                int type = num(firstOf(p, "type", "passengerType", "typePassenger"), 1);
                String pkgId = packageOf(p, direction);
                JsonObject pkg = pkgId == null ? null : store.farePackage(pkgId);
                String fareType = pkg == null ? string(store.fareClass(string(p, direction.equals(OUT) ? "outboundFare" : "returnFare")), "fareType") : string(pkg, "fareType");
                double gross = store.price(j, fareType, type);
                double fare = round(gross * promo);
                JsonArray discounts = new JsonArray();
                for (JsonElement de : arr(p, "discounts")) {
                    JsonObject dsc = de.isJsonObject() ? de.getAsJsonObject() : null;
                    int dtype = dsc == null ? de.getAsInt() : num(firstOf(dsc, "type", "id", "code"), -1);
                    for (JsonElement fe : arr(store.fares, "discounts")) {
                        JsonObject def = fe.getAsJsonObject();
                        if (integer(def, "type", -2) != dtype) continue;
                        double cut = round(fare * num(string(def, "percentage"), 0) / 100.0);
                        fare = round(fare - cut);
                        discounts.add(line(string(def, "name"), cut, "DISCOUNT", null));
                    }
                }
                double pax = fare;
                JsonObject pr = new JsonObject();
                pr.add("discounts", discounts);
                JsonArray ex = new JsonArray();
                for (JsonElement de : arr(store.fares, "extras")) {
                    JsonObject def = de.getAsJsonObject();
                    if (!chosen(cart, direction, k + 1, integer(def, "type", 0))) continue;
                    ex.add(line(string(def, "name"), decimal(def, "price", 0), "EXTRA", String.valueOf(integer(def, "type", -1))));
                    pax += decimal(def, "price", 0);
                }
                pr.add("extras", ex);
                pr.add("fare", line(string(store.fareClass(fareType), "fareName"), fare, "FARE", null));
                JsonObject fp = new JsonObject();
                fp.addProperty("grossPrice", money(gross));
                fp.addProperty("price", money(fare));
                fp.addProperty("breakdownLineType", pkg == null ? "FARE" : string(pkg, "packageName"));
                pr.add(direction.equals(OUT) ? "outgoingFarePackage" : "ingoingFarePackage", fp);
                if (insurance) {
                    double ins = decimal(store.fares, "insurancePrice", 0);
                    pr.add("insurance", line("Seguro de viaje", ins, "INSURANCE", "999"));
                    pax += ins;
                    insuranceTotal += ins;
                }
                if (k < seatsChosen.size()) {
                    double sp = decimal(store.fares, "seatPrice", 0);
                    pr.add("seatData", line("Asiento " + seatsChosen.get(k).getAsInt(), sp, "SEAT", "0"));
                    pax += sp;
                }
                // as the request names the passenger: blank for one not yet named (the app shows "Passenger N" then)
                String name = (java.util.Objects.toString(firstOf(p, "name"), "") + " " + java.util.Objects.toString(firstOf(p, "surname", "surname1", "familyName", "firstName"), "")).trim();
                pr.addProperty("name", name);
                pr.addProperty("originalPrice", money(gross));
                pr.addProperty("price", money(pax));
                pr.addProperty("type", String.valueOf(type));
                list.add(pr);
                total += pax;

                JsonObject t = new JsonObject();
                t.addProperty("direction", direction);
                t.addProperty("journeyId", integer(j, "id", 0));
                t.addProperty("index", k + 1);
                t.addProperty("name", firstOf(p, "name"));
                t.addProperty("surname", firstOf(p, "surname", "surname1", "familyName", "firstName"));
                t.addProperty("personalId", firstOf(p, "personalId", "documentIdentity", "document", "taxNumber", "documentNumber"));
                t.addProperty("email", firstOf(p, "email"));
                t.addProperty("type", type);
                t.addProperty("fareType", fareType);
                t.addProperty("farePackageId", pkgId);
                t.addProperty("price", round(pax));
                if (k < seatsChosen.size()) t.addProperty("seat", seatsChosen.get(k).getAsInt());
                JsonArray extrasTypes = new JsonArray();
                for (JsonElement de : arr(store.fares, "extras"))
                    if (chosen(cart, direction, k + 1, integer(de.getAsJsonObject(), "type", 0))) extrasTypes.add(integer(de.getAsJsonObject(), "type", 0));
                t.add("extras", extrasTypes);
                paxOut.add(t);
            }
            side.add("passengers", list);
            priced.add(direction, side);
        }
        total = round(total);
        JsonObject u = r.user();
        double pointsCut = 0, walletCut = 0;
        Integer points = body.has("pointsDiscount") && !body.get("pointsDiscount").isJsonNull() ? body.get("pointsDiscount").getAsInt() : null;
        if (points != null && points > 0) {
            if (u == null) throw LocalBackend.ApiError.unauthorized();
            if (points > integer(u, "points", 0)) throw LocalBackend.ApiError.bad("No tienes puntos suficientes");
            pointsCut = Math.min(total, round(points * decimal(store.fares, "eurosPerPoint", 0.01)));
        }
        if (bool(body, "useWallet")) {
            if (u == null) throw LocalBackend.ApiError.unauthorized();
            walletCut = Math.min(round(total - pointsCut), decimal(u, "walletBalance", 0));
        }
        JsonObject res = new JsonObject();
        res.addProperty("digitalVoucher", false);
        res.addProperty("information", string(obj(cart, "search"), "promotionCode") != null ? "Promoción aplicada" : null);
        res.add("outgoing", priced.get(OUT));
        res.add("ingoing", priced.has(RET) ? priced.get(RET) : null);
        res.addProperty("insurancePrice", money(insuranceTotal));
        double toPay = round(total - pointsCut - walletCut);
        int pointsUsed = pointsCut > 0 ? (int) Math.round(pointsCut / decimal(store.fares, "eurosPerPoint", 0.01)) : 0;
        // the points the order is paid with: the app takes price 0 with points "0" as an order that needs no payment
        res.addProperty("points", String.valueOf(pointsUsed));
        res.addProperty("price", money(toPay));
        // services are the order's own charges (management, sms, open), none of which the stand-in makes: seats, extras
        // and insurance are listed under their passenger, and points and wallet only lessen the price
        res.add("services", new JsonArray());
        JsonObject internal = new JsonObject();
        internal.add("tickets", paxOut);
        internal.addProperty("total", total);
        internal.addProperty("toPay", toPay);
        internal.addProperty("pointsUsed", pointsUsed);
        internal.addProperty("walletUsed", walletCut);
        internal.addProperty("sendSms", bool(body, "sendSms"));
        res.add("_internal", internal);
        return res;
    }

    /** The ticket being edited (edit/extras-premium-aware) and its booking. */
    private JsonObject[] edited(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject cart = cart(r);
        JsonObject booking = string(cart, "editLocator") == null ? null : store.bookings.get(string(cart, "editLocator"));
        JsonObject t = booking == null ? null : ticketOf(booking, string(cart, "editTicket"));
        if (t == null) throw LocalBackend.ApiError.bad("No hay ningún billete en edición");
        return new JsonObject[]{booking, t};
    }

    /** Extras the request's passengers chose (setBusExtras) that the edited ticket does not hold yet. */
    private List<JsonObject> addedExtras(LocalBackend.Req r, JsonObject t, JsonObject body) {
        List<JsonObject> added = new ArrayList<>();
        JsonArray passengers = arr(body, "passengers");
        for (JsonElement de : arr(store.fares, "extras")) {
            JsonObject def = de.getAsJsonObject();
            int type = integer(def, "type", 0);
            boolean held = false;
            for (JsonElement e : arr(t, "extras")) if (e.getAsInt() == type) held = true;
            boolean wanted = false;
            for (int k = 0; k < passengers.size(); k++)
                if (chosen(cart(r), OUT, integer(passengers.get(k).getAsJsonObject(), "id", k + 1), type)) wanted = true;
            if (wanted && !held) added.add(def);
        }
        return added;
    }

    /** Breakdown of a ticket edition: the booked ticket's fare is paid; what is added is its new extras. */
    private JsonElement editionPrice(LocalBackend.Req r, JsonObject body) throws LocalBackend.ApiError {
        JsonObject[] e = edited(r);
        JsonObject t = e[1];
        JsonObject j = store.journeyById(integer(t, "journeyId", 0));
        double extrasTotal = 0;
        JsonArray ex = new JsonArray();
        for (JsonObject def : addedExtras(r, t, body)) {
            ex.add(line(string(def, "name"), decimal(def, "price", 0), "EXTRA", String.valueOf(integer(def, "type", -1))));
            extrasTotal += decimal(def, "price", 0);
        }
        extrasTotal = round(extrasTotal);
        JsonObject pr = new JsonObject();
        pr.add("discounts", new JsonArray());
        pr.add("extras", ex);
        pr.add("fare", line(string(store.fareClass(string(t, "fareType", "1")), "fareName"), decimal(t, "price", 0), "FARE", null));
        pr.addProperty("name", (string(t, "name", "") + " " + string(t, "surname", "")).trim());
        pr.addProperty("originalPrice", money(decimal(t, "price", 0)));
        pr.addProperty("price", money(extrasTotal));
        pr.addProperty("type", String.valueOf(integer(t, "type", 1)));
        JsonArray list = new JsonArray();
        list.add(pr);
        JsonObject side = new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("name", store.stationName(integer(j, "from", 0)));
        JsonObject dd = new JsonObject();
        dd.addProperty("name", store.stationName(integer(j, "to", 0)));
        side.add("origin", o);
        side.add("destination", dd);
        side.add("passengers", list);
        JsonObject res = new JsonObject();
        res.addProperty("digitalVoucher", false);
        res.add("information", null);
        res.add("outgoing", side);
        res.add("ingoing", null);
        res.addProperty("insurancePrice", money(0));
        res.addProperty("points", String.valueOf((int) Math.floor(extrasTotal * decimal(store.fares, "pointsPerEuro", 10))));
        res.addProperty("price", money(extrasTotal));
        res.add("services", new JsonArray()); // the added extras are listed under the passenger
        return res;
    }

    private JsonElement summary(LocalBackend.Req r, boolean book) throws LocalBackend.ApiError {
        if (!book && bool(r.body(), "isTicketEdition")) return editionPrice(r, r.body());
        JsonObject res = price(r, r.body());
        JsonObject internal = res.remove("_internal").getAsJsonObject();
        if (book) {
            JsonObject cart = cart(r);
            // a new booking replaces the client's previous unpaid one
            String old = string(cart, "pendingLocator");
            if (old != null && "PENDING".equals(string(store.bookings.get(old), "status"))) store.bookings.remove(old);
            String locator = store.newLocator();
            JsonObject booking = new JsonObject();
            booking.addProperty("locator", locator);
            booking.addProperty("status", "PENDING");
            booking.addProperty("purchaseType", "booking");
            booking.addProperty("holder", "session:" + r.session.id);
            JsonObject u = r.user();
            if (u != null) booking.addProperty("userId", string(u, "userId"));
            for (String k : new String[]{"total", "toPay", "pointsUsed", "walletUsed", "sendSms"}) booking.add(k, internal.get(k));
            booking.add("draft", internal.get("tickets"));
            booking.addProperty("promotionCode", string(obj(cart, "search"), "promotionCode"));
            booking.addProperty("created", LocalDateTime.now().toString());
            synchronized (store) {
                store.bookings.put(locator, booking);
            }
            cart.addProperty("pendingLocator", locator);
        }
        return res;
    }

    // ---------------------------------------------------------------- payments

    private JsonObject pending(LocalBackend.Req r) throws LocalBackend.ApiError {
        String loc = string(cart(r), "pendingLocator");
        JsonObject b = loc == null ? null : store.bookings.get(loc);
        if (b == null || !"PENDING".equals(string(b, "status"))) throw LocalBackend.ApiError.bad("No hay ninguna compra pendiente de pago");
        return b;
    }

    private void purchaser(JsonObject booking, JsonObject body) throws LocalBackend.ApiError {
        if (string(body, "purchaserEmail") == null || string(body, "purchaserPersonalId") == null)
            throw LocalBackend.ApiError.bad("Faltan los datos del comprador");
        for (String k : new String[]{"purchaserName", "purchaserFamilyName", "purchaserEmail", "purchaserPersonalId", "purchaserPhone", "contactName",
                "contactFamilyNames", "contactEmail", "contactPhone", "contactPersonalId", "deviceId"}) booking.addProperty(k, string(body, k));
    }

    /** Turns a paid booking's draft into tickets (or applies a paid change), holds its seats and credits points. */
    private void settle(JsonObject booking, String how) {
        synchronized (store) {
            if (!"PENDING".equals(string(booking, "status"))) return;
            if (booking.has("change")) {
                applyChange(booking);
                return;
            }
            JsonObject u = string(booking, "userId") == null ? null : store.userById(string(booking, "userId"));
            if (u != null) {
                u.addProperty("points", integer(u, "points", 0) - integer(booking, "pointsUsed", 0));
                u.addProperty("walletBalance", round(decimal(u, "walletBalance", 0) - decimal(booking, "walletUsed", 0)));
            }
            String holder = string(booking, "holder");
            String locator = string(booking, "locator");
            String transaction = "T" + locator;
            JsonArray tickets = new JsonArray();
            int seq = 0;
            int km = 0;
            for (JsonElement te : arr(booking, "draft")) {
                JsonObject t = te.getAsJsonObject().deepCopy();
                t.addProperty("ticketNumber", store.newTicketNumber());
                t.addProperty("sequential", String.valueOf(++seq));
                t.addProperty("transactionId", transaction);
                t.addProperty("locator", locator);
                t.addProperty("cancelled", false);
                int jid = integer(t, "journeyId", 0);
                Map<Integer, String> taken = store.seatMap(jid);
                if (t.has("seat") && holder.equals(taken.get(integer(t, "seat", 0)))) {
                    taken.put(integer(t, "seat", 0), locator);
                } else {
                    t.remove("seat");
                    for (int n = 1; n <= integer(store.journeyById(jid), "capacity", 40); n++)
                        if (!taken.containsKey(n) || taken.get(n).equals(holder)) {
                            taken.put(n, locator);
                            t.addProperty("seat", n);
                            break;
                        }
                }
                km += integer(store.journeyById(jid), "km", 0);
                tickets.add(t);
            }
            booking.add("tickets", tickets);
            booking.remove("draft");
            booking.addProperty("status", "PAID");
            booking.addProperty("paymentType", how);
            booking.addProperty("sellingDate", LocalDate.now().toString());
            int earned = (int) Math.floor(decimal(booking, "toPay", 0) * decimal(store.fares, "pointsPerEuro", 10));
            booking.addProperty("pointsEarned", earned);
            if (u != null) {
                u.addProperty("points", integer(u, "points", 0) + earned);
                u.addProperty("ecoKms", integer(u, "ecoKms", 0) + km);
            }
        }
    }

    private JsonElement locatorResponse(JsonObject booking) {
        JsonObject o = new JsonObject();
        o.addProperty("locator", string(booking, "target") != null ? string(booking, "target") : string(booking, "locator"));
        return o;
    }

    private JsonElement payFree(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject b = pendingFor(r, r.param(0));
        if (decimal(b, "toPay", 0) > 0.0001) throw new LocalBackend.ApiError(402, 402, "Importe pendiente", "La compra no es gratuita: quedan " + money(decimal(b, "toPay", 0)) + " €");
        purchaser(b, r.body());
        settle(b, "FREE");
        return locatorResponse(b);
    }

    private JsonElement payPoints(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        JsonObject b = pendingFor(r, r.param(0));
        int needed = (int) Math.ceil(decimal(b, "toPay", 0) / decimal(store.fares, "eurosPerPoint", 0.01));
        if (integer(u, "points", 0) - integer(b, "pointsUsed", 0) < needed)
            throw new LocalBackend.ApiError(402, 402, "Puntos insuficientes", "Necesitas " + needed + " puntos");
        purchaser(b, r.body());
        b.addProperty("pointsUsed", integer(b, "pointsUsed", 0) + needed);
        b.addProperty("toPay", 0.0);
        settle(b, "POINTS");
        return locatorResponse(b);
    }

    private JsonElement payWallet(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        JsonObject b = pending(r);
        if (!bool(u, "walletEnabled")) throw new LocalBackend.ApiError(403, 403, "Monedero", "El monedero no está activo");
        double need = decimal(b, "toPay", 0);
        double balance = round(decimal(u, "walletBalance", 0) - decimal(b, "walletUsed", 0));
        // the balance pays the whole order or nothing: no step of the app pays a rest another way
        if (balance < need)
            throw new LocalBackend.ApiError(402, 402, "Saldo insuficiente", "El saldo del monedero (" + money(balance).replace('.', ',') + " €) no cubre el importe (" + money(need).replace('.', ',') + " €)");
        purchaser(b, r.body());
        b.addProperty("walletUsed", round(decimal(b, "walletUsed", 0) + need));
        b.addProperty("toPay", 0.0);
        settle(b, "WALLET");
        return locatorResponse(b);
    }

    /** The client's pending purchase: its change when the purchase type says so (or nothing else is pending), else its booking. */
    private JsonObject pendingFor(LocalBackend.Req r, String purchaseType) throws LocalBackend.ApiError {
        JsonObject cart = cart(r);
        JsonObject change = string(cart, "pendingChange") == null ? null : store.bookings.get(string(cart, "pendingChange"));
        if (change != null && !"PENDING".equals(string(change, "status"))) change = null;
        if (change != null && purchaseType != null && purchaseType.toLowerCase(Locale.ROOT).contains("change")) return change;
        String loc = string(cart, "pendingLocator");
        JsonObject booking = loc == null ? null : store.bookings.get(loc);
        if ((booking == null || !"PENDING".equals(string(booking, "status"))) && change != null) return change;
        return pending(r);
    }

    /** The paid booking named by any query value (the callers' parameter names vary). */
    private JsonObject bookingFromQuery(LocalBackend.Req r) throws LocalBackend.ApiError {
        for (String key : new String[]{"locator", "bookingLocator", "ticketLocator"}) {
            JsonObject b = r.queryParam(key) == null ? null : store.bookings.get(r.queryParam(key).toUpperCase(Locale.ROOT));
            if (b != null && "PAID".equals(string(b, "status"))) return b;
        }
        for (String v : r.query.values()) {
            JsonObject b = store.bookings.get(v.toUpperCase(Locale.ROOT));
            if (b != null && "PAID".equals(string(b, "status"))) return b;
        }
        throw LocalBackend.ApiError.notFound("Localizador no encontrado");
    }

    /** The ticket of the booking named by a query value (ticket number or sequential), or its first ticket. */
    private static JsonObject ticketFromQuery(LocalBackend.Req r, JsonObject booking) {
        for (String key : new String[]{"ticket", "ticketNumber", "sequential"}) {
            JsonObject t = r.queryParam(key) == null ? null : ticketOf(booking, r.queryParam(key));
            if (t != null) return t;
        }
        for (String v : r.query.values()) {
            for (JsonElement te : arr(booking, "tickets"))
                if (v.equals(string(te.getAsJsonObject(), "ticketNumber"))) return te.getAsJsonObject();
        }
        return ticketOf(booking, null);
    }

    /** Card, Google Pay or carrier payment: a gateway order the billing stand-in leaves unpaid unless a test settles it. */
    private JsonElement startGateway(LocalBackend.Req r, String purchaseType, String paymentType) throws LocalBackend.ApiError {
        JsonObject b = pendingFor(r, purchaseType);
        JsonObject body = r.body();
        if (body.size() > 0 && string(body, "purchaserEmail") != null) purchaser(b, body);
        else if (r.queryParam("purchaserEmail") != null) {
            JsonObject q = new JsonObject();
            for (Map.Entry<String, String> e : r.query.entrySet()) q.addProperty(e.getKey(), e.getValue());
            purchaser(b, q);
        }
        String order = string(b, "locator");
        if ("cashlog".equals(paymentType)) return carrierPayment(r, b, order);
        JsonObject pay = new JsonObject();
        pay.addProperty("kind", "booking");
        pay.addProperty("locator", order);
        pay.addProperty("paymentType", paymentType);
        pay.addProperty("amount", decimal(b, "toPay", 0));
        store.registerGateway(order, pay);
        JsonObject o = new JsonObject();
        o.addProperty("url", app.url() + "/gateway/pay/" + order);
        o.addProperty("urlOK", app.url() + "/gateway/ok/" + order);
        o.addProperty("urlKO", app.url() + "/gateway/ko/" + order);
        return o;
    }

    /**
     * Carrier billing (cashlog), two calls on the same order, each with its data: the number to bill ("34" and a
     * Spanish mobile number) names its carrier and has the carrier send a PIN by SMS (readable as lastOtp()), the
     * payment still to go; then that PIN: any other is refused, the right one pays the order and sends the client
     * straight to the OK page.
     */
    private JsonElement carrierPayment(LocalBackend.Req r, JsonObject b, String order) throws LocalBackend.ApiError {
        String data = r.queryParam("encryptedPaymentData");
        if (data == null) throw LocalBackend.ApiError.bad("Falta el número de teléfono o el PIN");
        JsonObject o = new JsonObject();
        o.addProperty("urlOK", app.url() + "/gateway/ok/" + order);
        o.addProperty("urlKO", app.url() + "/gateway/ko/" + order);
        if (data.startsWith("34") && data.length() > 6) {
            if (!data.matches("34[67][0-9]{8}")) throw LocalBackend.ApiError.bad("El número no es un móvil español");
            String carrier = data.charAt(2) == '7' ? "Orange" : data.charAt(3) < '5' ? "Movistar" : "Vodafone";
            String pin = String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1000000));
            JsonObject pay = new JsonObject();
            pay.addProperty("kind", "booking");
            pay.addProperty("locator", order);
            pay.addProperty("paymentType", "cashlog");
            pay.addProperty("amount", decimal(b, "toPay", 0));
            pay.addProperty("phone", data);
            pay.addProperty("carrier", carrier);
            pay.addProperty("pin", pin);
            store.registerGateway(order, pay);
            app.lastOtp = pin;
            o.addProperty("url", app.url() + "/gateway/pay/" + order);
            o.addProperty("operator", carrier);
            return o;
        }
        JsonObject pay;
        synchronized (store) {
            pay = store.gateway.get(order);
        }
        if (pay == null || !"cashlog".equals(string(pay, "paymentType")) || !data.equals(string(pay, "pin")) || !app.setPaymentPaid(order))
            throw new LocalBackend.ApiError(402, 402, "PIN incorrecto", "El PIN no es el que el operador ha enviado por SMS");
        o.addProperty("url", app.url() + "/gateway/ok/" + order);
        o.addProperty("operator", string(pay, "carrier"));
        return o;
    }

    private JsonElement topUp(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        JsonObject body = r.body();
        double amount = decimal(body, "amount", 0);
        if (amount <= 0) throw LocalBackend.ApiError.bad("Importe no válido");
        if (decimal(u, "walletBalance", 0) + amount > decimal(u, "walletOverallBalanceLimit", 500))
            throw LocalBackend.ApiError.bad("Se supera el saldo máximo del monedero (" + money(decimal(u, "walletOverallBalanceLimit", 500)).replace('.', ',') + " €)");
        String order = "W" + store.newLocator();
        JsonObject pay = new JsonObject();
        pay.addProperty("kind", "topup");
        pay.addProperty("userId", string(u, "userId"));
        pay.addProperty("amount", amount);
        pay.addProperty("paymentType", string(body, "paymentType"));
        store.registerGateway(order, pay);
        JsonObject o = new JsonObject();
        o.addProperty("locator", order);
        o.addProperty("callbackUrlOk", app.url() + "/gateway/ok/" + order);
        o.addProperty("callbackUrlKo", app.url() + "/gateway/ko/" + order);
        o.addProperty("pspUrl", app.url() + "/gateway/pay/" + order);
        o.add("message", null);
        return o;
    }

    private JsonElement tokenizeCard(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        String order = "C" + store.newLocator();
        JsonObject pay = new JsonObject();
        pay.addProperty("kind", "tokenize");
        pay.addProperty("userId", string(u, "userId"));
        pay.addProperty("urlResult", app.url() + "/gateway/card/" + order);
        store.registerGateway(order, pay);
        JsonObject o = new JsonObject();
        o.addProperty("url", app.url() + "/gateway/pay/" + order);
        o.addProperty("urlResult", string(pay, "urlResult"));
        return o;
    }

    private JsonElement gatewayResult(String order, boolean ok) {
        JsonObject pay = store.gateway.get(order);
        JsonObject o = new JsonObject();
        o.addProperty("code", ok ? 0 : 402);
        o.addProperty("title", ok ? "Pago realizado" : "Pago no realizado");
        o.addProperty("message", ok ? "Pedido " + order + " pagado" + (pay != null && pay.has("amount") ? ": " + money(decimal(pay, "amount", 0)) + " €" : "") : "El pago del pedido " + order + " no se ha completado");
        return o;
    }

    /**
     * The payment page: settles the order when the test marked it paid, else sends the client to the KO page. An order
     * with nothing to pay (a change at no extra cost) asks for no card: it is settled and the client sent to the OK page.
     */
    private LocalBackend.Response gatewayPage(LocalBackend.Req r) throws LocalBackend.ApiError {
        String order = r.param(0);
        JsonObject pay;
        synchronized (store) {
            pay = store.gateway.get(order);
            if (pay != null && "booking".equals(string(pay, "kind")) && decimal(pay, "amount", 0) <= 0.0001) pay.addProperty("paid", true);
        }
        if (pay == null) throw LocalBackend.ApiError.notFound("Pago desconocido");
        String result = pay.has("urlResult") ? string(pay, "urlResult") + "/" : null; // a tokenisation's result addresses
        if (!bool(pay, "paid")) return LocalBackend.Response.redirect(result != null ? result + "ko" : app.url() + "/gateway/ko/" + order);
        complete(order);
        return LocalBackend.Response.redirect(result != null ? result + "ok" : app.url() + "/gateway/ok/" + order);
    }

    /** Settles a gateway order the billing stand-in reports paid: confirms the booking, tops up the wallet or saves the card. */
    void complete(String order) {
        synchronized (store) {
            JsonObject pay = store.gateway.get(order);
            if (pay != null && bool(pay, "paid") && !bool(pay, "settled")) {
                pay.addProperty("settled", true);
                String kind = string(pay, "kind");
                if ("booking".equals(kind)) {
                    JsonObject b = store.bookings.get(string(pay, "locator"));
                    if (b != null) {
                        settle(b, string(pay, "paymentType"));
                        b.addProperty("paidByGateway", decimal(pay, "amount", 0));
                    }
                } else if ("topup".equals(kind)) {
                    JsonObject u = store.userById(string(pay, "userId"));
                    if (u != null) u.addProperty("walletBalance", round(decimal(u, "walletBalance", 0) + decimal(pay, "amount", 0)));
                } else if ("tokenize".equals(kind)) {
                    JsonObject u = store.userById(string(pay, "userId"));
                    if (u != null) {
                        JsonObject card = new JsonObject();
                        card.addProperty("cardType", "VISA");
                        card.addProperty("cardEncoded", "****" + (1000 + arr(u, "savedCards").size()));
                        card.addProperty("expDate", "12/30");
                        card.addProperty("provider", "CARD");
                        card.addProperty("sequence", String.valueOf(arr(u, "savedCards").size() + 1));
                        card.addProperty("priority", arr(u, "savedCards").size() == 0);
                        card.addProperty("value", "tok_" + order);
                        arr(u, "savedCards").add(card);
                    }
                }
            }
        }
    }

    private JsonElement paymentTypes(LocalBackend.Req r) {
        JsonObject u = r.user();
        JsonObject cart = cart(r);
        String loc = string(cart, "pendingLocator");
        JsonObject b = loc == null ? null : store.bookings.get(loc);
        double toPay = b == null ? 0 : decimal(b, "toPay", 0);
        boolean topUp = r.queryParam("to") != null;
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(store.config, "paymentTypes")) {
            JsonObject pt = e.getAsJsonObject();
            if (topUp && !bool(pt, "topUp")) continue;
            if (!topUp && bool(pt, "topUpOnly")) continue;
            String type = string(pt, "type");
            if (("WALLET".equals(type) || "POINTS".equals(type)) && u == null) continue;
            if ("EXPRESS".equals(type) && !"true".equals(r.queryParam("expressCounter"))) continue;
            if (string(pt, "code") == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", string(pt, "name"));
            // the app reads the payment code (8 card, 40 Google Pay, 2 wallet, 6 points); types without one are not offered
            o.addProperty("type", string(pt, "code"));
            o.addProperty("gateway", string(pt, "gateway"));
            JsonObject info = new JsonObject();
            info.addProperty("walletBalance", u == null ? null : money(decimal(u, "walletBalance", 0)));
            // the discount in percent that paying with the wallet gives (the app shows it as the wallet's "-N%"): none
            info.addProperty("walletDiscount", u == null ? null : money(0));
            info.add("discount_info", null);
            o.add("info", info);
            JsonArray modes = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("name", string(pt, "name"));
            m.addProperty("type", 1);
            m.addProperty("price", money(toPay));
            m.addProperty("totalToPay", money(toPay));
            m.addProperty("percentage", "100");
            if ("POINTS".equals(type)) {
                // the user's points cover what they can; the mode's total to pay is what is left
                int needed = Math.min((int) Math.ceil(toPay / decimal(store.fares, "eurosPerPoint", 0.01)), integer(u, "points", 0));
                m.addProperty("points", needed);
                m.addProperty("totalToPay", money(Math.max(0, round(toPay - needed * decimal(store.fares, "eurosPerPoint", 0.01)))));
                m.addProperty("cashPoints", money(integer(u, "points", 0) * decimal(store.fares, "eurosPerPoint", 0.01)));
            } else {
                m.addProperty("points", 0);
                m.addProperty("cashPoints", "0.00");
            }
            modes.add(m);
            o.add("modes", modes);
            out.add(o);
        }
        return out;
    }

    private JsonElement savedCards(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(u, "savedCards")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("email", string(u, "email"));
            o.addProperty("userName", string(u, "name"));
            out.add(o);
        }
        return out;
    }

    /** action D (DELETE) removes the card of that sequence/token, U (or anything else) makes it the preferred one. */
    private JsonElement updateCard(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        JsonObject body = r.body();
        String seq = string(body, "sequence"), token = string(body, "token");
        JsonObject found = null;
        for (JsonElement e : arr(u, "savedCards")) {
            JsonObject c = e.getAsJsonObject();
            if ((seq != null && seq.equals(string(c, "sequence"))) || (token != null && token.equals(string(c, "value")))) found = c;
        }
        if (found == null) throw LocalBackend.ApiError.notFound("Tarjeta no encontrada");
        String action = string(body, "action", "").toUpperCase(Locale.ROOT);
        if (action.startsWith("D") || action.startsWith("REM")) {
            JsonArray cards = arr(u, "savedCards");
            cards.remove(found);
        } else {
            for (JsonElement e : arr(u, "savedCards")) e.getAsJsonObject().addProperty("priority", e.getAsJsonObject() == found);
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- tickets

    /** The booking of a locator, if the id given is its buyer's (user id, document or e-mail) or a passenger's document. */
    private JsonObject booking(String who, String locator) throws LocalBackend.ApiError {
        JsonObject b = store.bookings.get(locator == null ? "" : locator.toUpperCase(Locale.ROOT));
        if (b == null || !"PAID".equals(string(b, "status"))) throw LocalBackend.ApiError.notFound("Localizador no encontrado");
        if (who == null) return b;
        if (who.equalsIgnoreCase(String.valueOf(string(b, "userId"))) || who.equalsIgnoreCase(String.valueOf(string(b, "purchaserPersonalId")))
                || who.equalsIgnoreCase(String.valueOf(string(b, "purchaserEmail")))) return b;
        JsonObject u = string(b, "userId") == null ? null : store.userById(string(b, "userId"));
        if (u != null && (who.equalsIgnoreCase(string(u, "personalId")) || who.equalsIgnoreCase(string(u, "email")))) return b;
        for (JsonElement te : arr(b, "tickets")) if (who.equalsIgnoreCase(String.valueOf(string(te.getAsJsonObject(), "personalId")))) return b;
        throw LocalBackend.ApiError.notFound("El localizador no corresponde a ese documento");
    }

    private static JsonObject ticketOf(JsonObject booking, String number) {
        for (JsonElement te : arr(booking, "tickets")) {
            JsonObject t = te.getAsJsonObject();
            if (number == null || number.equals(string(t, "ticketNumber")) || number.equals(string(t, "sequential"))) return t;
        }
        return null;
    }

    /** The ticket at the position (from 0) the app's change screens give among the booking's tickets. */
    private static JsonObject ticketAt(JsonObject booking, String position) {
        JsonArray tickets = arr(booking, "tickets");
        int k = num(position, -1);
        return k >= 0 && k < tickets.size() ? tickets.get(k).getAsJsonObject() : null;
    }

    private JsonObject destiny(int code) {
        JsonObject st = store.station(code);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", st == null ? null : string(st, "name"));
        o.add("country", st == null ? null : st.get("country"));
        return o;
    }

    JsonObject ticketResponse(JsonObject booking, JsonObject t) {
        JsonObject j = store.journeyById(integer(t, "journeyId", 0));
        JsonObject fc = store.fareClass(string(t, "fareType", "1"));
        JsonObject pkg = string(t, "farePackageId") == null ? null : store.farePackage(string(t, "farePackageId"));
        JsonObject o = new JsonObject();
        LocalDateTime leave = LocalDateTime.parse(string(j, "departureDate") + "T" + string(j, "departureTime"));
        o.addProperty("allowOperation", !bool(t, "cancelled") && leave.isAfter(LocalDateTime.now()));
        JsonArray loc = new JsonArray();
        JsonArray it = arr(j, "itinerary");
        for (int k = 0; k < it.size(); k++) {
            JsonObject stop = it.get(k).getAsJsonObject();
            JsonObject st = store.station(integer(stop, "code", 0));
            JsonObject l = new JsonObject();
            l.addProperty("name", st == null ? null : string(st, "name"));
            l.addProperty("stopType", k == 0 ? "origin" : k == it.size() - 1 ? "destination" : "passengerschange");
            l.addProperty("address", st == null ? null : string(st, "address"));
            l.addProperty("headerTime", string(stop, "time"));
            l.addProperty("arrivalTime", string(stop, "time"));
            l.addProperty("latitude", st == null ? 0 : decimal(st, "latitude", 0));
            l.addProperty("longitude", st == null ? 0 : decimal(st, "longitude", 0));
            loc.add(l);
        }
        o.add("locationInfo", loc);
        JsonObject fare = new JsonObject();
        fare.addProperty("fareTypeDescription", string(fc, "fareName"));
        fare.addProperty("price", money(decimal(t, "price", 0)));
        fare.addProperty("conditions", string(fc, "conditions"));
        fare.addProperty("name", string(fc, "fareName"));
        fare.addProperty("type", string(fc, "fareType"));
        o.add("fare", fare);
        JsonObject bus = new JsonObject();
        if (t.has("seat")) {
            JsonObject seat = new JsonObject();
            seat.addProperty("id", integer(t, "seat", 0));
            seat.addProperty("label", String.valueOf(integer(t, "seat", 0)));
            bus.add("seatSelected", seat);
        }
        bus.addProperty("busNumber", "1");
        bus.addProperty("type", string(j, "busType"));
        o.add("bus", bus);
        o.addProperty("departureDate", appDate(string(j, "departureDate")));
        JsonObject tr = new JsonObject();
        tr.addProperty("id", string(t, "transactionId"));
        JsonObject purchaser = new JsonObject();
        purchaser.addProperty("email", string(booking, "purchaserEmail"));
        purchaser.addProperty("personalId", string(booking, "purchaserPersonalId"));
        tr.add("purchaser", purchaser);
        tr.addProperty("netPrice", money(decimal(booking, "total", 0)));
        o.add("transaction", tr);
        o.addProperty("direction", string(t, "direction"));
        JsonObject holder = store.userByLogin(string(t, "personalId")); // the passenger's loyalty card; "0" when the passenger has none
        o.addProperty("busPlusCardNumber", holder == null ? "0" : string(holder, "cardNumber", "0"));
        o.add("ceObservation", null);
        o.addProperty("ticketNumber", string(t, "ticketNumber"));
        o.addProperty("serieAdmon", "A" + integer(j, "company", 0));
        o.addProperty("sequential", string(t, "sequential"));
        o.addProperty("ticketCompany", String.valueOf(integer(j, "company", 0)));
        o.addProperty("arrivalDate", appDate(string(j, "arrivalDate")));
        o.addProperty("serviceType", String.valueOf(integer(j, "service", 0)));
        JsonObject qr = new JsonObject();
        qr.addProperty("text", string(booking, "locator") + "|" + string(t, "ticketNumber") + "|" + string(t, "personalId"));
        qr.addProperty("description", "Billete " + string(t, "ticketNumber"));
        o.add("qr", qr);
        o.addProperty("locator", string(booking, "locator"));
        o.addProperty("journeyDate", appDate(string(j, "departureDate")));
        o.add("origin", destiny(integer(j, "from", 0)));
        o.addProperty("departureTime", string(j, "departureTime"));
        o.add("destination", destiny(integer(j, "to", 0)));
        JsonObject pax = new JsonObject();
        pax.addProperty("email", string(t, "email"));
        pax.addProperty("personalId", string(t, "personalId"));
        pax.add("fare", fare);
        pax.addProperty("name", (string(t, "name", "") + " " + string(t, "surname", "")).trim());
        JsonArray ex = new JsonArray();
        for (JsonElement e : arr(t, "extras")) {
            JsonObject def = extraDef(e.getAsInt());
            if (def != null) ex.add(line(string(def, "name"), decimal(def, "price", 0), "EXTRA", String.valueOf(integer(def, "type", -1))));
        }
        pax.add("extras", ex);
        pax.addProperty("type", String.valueOf(integer(t, "type", 1)));
        o.add("passenger", pax);
        o.addProperty("pax", String.valueOf(integer(t, "type", 1)));
        o.addProperty("product", "1");
        o.addProperty("arrivalTime", string(j, "arrivalTime"));
        o.addProperty("farePackageId", string(t, "farePackageId"));
        o.addProperty("promotionCode", string(booking, "promotionCode"));
        o.addProperty("points", String.valueOf(integer(booking, "pointsEarned", 0)));
        o.add("openValidDate", null);
        o.addProperty("cancelledMark", bool(t, "cancelled"));
        o.addProperty("duration", integer(j, "duration", 0));
        JsonArray desc = new JsonArray();
        if (pkg != null) for (JsonElement ob : arr(pkg, "observations")) desc.add(string(ob.getAsJsonObject(), "description"));
        o.add("farePackageDescription", desc);
        if (bool(t, "openReturn")) {
            // an open return: no day chosen yet (the app reads a year before 1990 as open), valid for a year
            o.addProperty("departureDate", "01/01/1900");
            o.addProperty("journeyDate", "01/01/1900");
            o.addProperty("openValidDate", appDate(LocalDate.now().plusYears(1).toString()));
        }
        return o;
    }

    private JsonElement tickets(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject b = booking(r.param(0), r.param(1));
        JsonArray out = new JsonArray();
        for (JsonElement te : arr(b, "tickets")) out.add(ticketResponse(b, te.getAsJsonObject()));
        return out;
    }

    private JsonObject summaryTicket(JsonObject t) {
        JsonObject j = store.journeyById(integer(t, "journeyId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("arrivalDate", appDate(string(j, "arrivalDate")));
        o.addProperty("arrivalTime", string(j, "arrivalTime"));
        o.addProperty("cancelledMark", bool(t, "cancelled") ? "S" : "N");
        o.addProperty("departureDate", appDate(string(j, "departureDate")));
        o.addProperty("departureTime", string(j, "departureTime"));
        o.addProperty("originCode", String.valueOf(integer(j, "from", 0)));
        o.addProperty("originName", store.stationName(integer(j, "from", 0)));
        o.addProperty("destinationCode", String.valueOf(integer(j, "to", 0)));
        o.addProperty("destinationName", store.stationName(integer(j, "to", 0)));
        return o;
    }

    /** The user's trips: filter "next"/"past" (or none), dates yyyy-MM-dd inclusive, records 1-based. */
    private JsonElement userTickets(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject u = r.needUser();
        String filter = r.queryParam("filter", "").toLowerCase(Locale.ROOT);
        LocalDate from = r.queryParam("dateFrom", null) == null ? null : date(r.queryParam("dateFrom"));
        LocalDate to = r.queryParam("toDate", null) == null ? null : date(r.queryParam("toDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.bookingsOf(u)) {
            JsonArray ts = arr(b, "tickets");
            if (ts.size() == 0) continue;
            JsonObject first = null, back = null;
            boolean allCancelled = true;
            for (JsonElement te : ts) {
                JsonObject t = te.getAsJsonObject();
                if (!bool(t, "cancelled")) allCancelled = false;
                if (OUT.equals(string(t, "direction")) && first == null) first = t;
                if (RET.equals(string(t, "direction")) && back == null) back = t;
            }
            if (first == null) first = ts.get(0).getAsJsonObject();
            JsonObject j = store.journeyById(integer(first, "journeyId", 0));
            LocalDate day = LocalDate.parse(string(j, "departureDate"));
            LocalDateTime leave = LocalDateTime.parse(string(j, "departureDate") + "T" + string(j, "departureTime"));
            boolean past = leave.isBefore(LocalDateTime.now());
            if ((filter.startsWith("past") || filter.startsWith("old") || filter.startsWith("hist")) && !past) continue;
            if ((filter.startsWith("next") || filter.startsWith("pend") || filter.startsWith("fut") || filter.startsWith("act")) && past) continue;
            if (from != null && day.isBefore(from)) continue;
            if (to != null && day.isAfter(to)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("locator", string(b, "locator"));
            o.addProperty("purchaserTaxNumber", string(b, "purchaserPersonalId"));
            o.addProperty("travellerName", (string(first, "name", "") + " " + string(first, "surname", "")).trim());
            o.addProperty("travellerPersonalId", string(first, "personalId"));
            int travellers = 0;
            for (JsonElement te : ts) if (string(first, "direction").equals(string(te.getAsJsonObject(), "direction"))) travellers++;
            o.addProperty("travellersAmount", travellers);
            o.addProperty("totalPoints", integer(b, "pointsEarned", 0));
            o.addProperty("fullCancelled", allCancelled);
            JsonObject ot = summaryTicket(first);
            ot.addProperty("sellingDate", appDate(string(b, "sellingDate")));
            ot.addProperty("promotionalCode", string(b, "promotionCode"));
            o.add("outboundTicket", ot);
            if (back != null) {
                JsonObject rt = summaryTicket(back);
                rt.addProperty("sellingDate", appDate(string(b, "sellingDate")));
                o.add("returnTicket", rt);
            } else {
                o.add("returnTicket", null);
            }
            o.addProperty("_sort", string(j, "departureDate") + string(j, "departureTime"));
            rows.add(o);
        }
        rows.sort((a, c) -> string(a, "_sort").compareTo(string(c, "_sort")));
        int fromRec = num(r.queryParam("fromRecord"), 1), toRec = num(r.queryParam("toRecord"), rows.size());
        JsonArray out = new JsonArray();
        for (int k = Math.max(1, fromRec); k <= Math.min(toRec, rows.size()); k++) {
            JsonObject o = rows.get(k - 1);
            o.remove("_sort");
            out.add(o);
        }
        return out;
    }

    private double fee(JsonObject t) {
        return round(decimal(t, "price", 0) * decimal(store.fareClass(string(t, "fareType", "1")), "cancelFeePercent", 0) / 100.0);
    }

    private JsonElement cancellationInfo(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject b = booking(r.param(0), r.param(1));
        JsonObject res = new JsonObject();
        double net = 0, fees = 0;
        for (String direction : new String[]{OUT, RET}) {
            JsonArray list = new JsonArray();
            JsonObject group = null;
            for (JsonElement te : arr(b, "tickets")) {
                JsonObject t = te.getAsJsonObject();
                if (!direction.equals(string(t, "direction"))) continue;
                JsonObject j = store.journeyById(integer(t, "journeyId", 0));
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("departureDate", appDate(string(j, "departureDate")));
                    group.addProperty("departureTime", string(j, "departureTime"));
                    group.addProperty("origin", store.stationName(integer(j, "from", 0)));
                    group.addProperty("destination", store.stationName(integer(j, "to", 0)));
                    group.addProperty("direction", direction);
                    group.add("passengerDetails", new JsonArray());
                    list.add(group);
                }
                JsonObject fc = store.fareClass(string(t, "fareType", "1"));
                double f = fee(t);
                JsonObject p = new JsonObject();
                p.addProperty("name", (string(t, "name", "") + " " + string(t, "surname", "")).trim());
                p.addProperty("personalId", string(t, "personalId"));
                p.addProperty("sequential", string(t, "sequential"));
                p.addProperty("transactionId", string(t, "transactionId"));
                p.addProperty("netPrice", money(decimal(t, "price", 0)));
                p.addProperty("surchargePrice", money(f));
                p.addProperty("cancelledMark", bool(t, "cancelled") ? "S" : "N");
                p.addProperty("fareName", string(fc, "fareName"));
                p.addProperty("fareConditions", string(fc, "conditions"));
                p.addProperty("amountNotRefunded", money(f));
                JsonArray pts = new JsonArray();
                JsonObject pt = new JsonObject();
                pt.addProperty("departureDateTime", appDate(string(j, "departureDate")) + " " + string(j, "departureTime"));
                pt.addProperty("refundPaymentType", string(b, "paymentType"));
                pt.addProperty("refundPoints", "0");
                pt.addProperty("errorMessage", cancelError(t));
                pts.add(pt);
                p.add("tickets", pts);
                arr(group, "passengerDetails").add(p);
                if (!bool(t, "cancelled")) {
                    net += decimal(t, "price", 0);
                    fees += f;
                }
            }
            res.add(direction.equals(OUT) ? "departureTickets" : "returnTickets", list);
        }
        res.addProperty("netPrice", money(net));
        res.addProperty("surchargePrice", money(fees));
        res.addProperty("refundPrice", money(net - fees));
        res.addProperty("amountNotRefunded", money(fees));
        return res;
    }

    private String cancelError(JsonObject t) {
        if (bool(t, "cancelled")) return "El billete ya está anulado";
        JsonObject j = store.journeyById(integer(t, "journeyId", 0));
        if (LocalDateTime.parse(string(j, "departureDate") + "T" + string(j, "departureTime")).isBefore(LocalDateTime.now())) return "El viaje ya ha salido";
        if (decimal(store.fareClass(string(t, "fareType", "1")), "cancelFeePercent", 0) >= 100) return "La tarifa no admite anulación";
        return null;
    }

    private JsonElement cancelTickets(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject b = booking(r.param(0), r.param(1));
        JsonArray wanted = arr(r.body(), "tickets");
        if (wanted.size() == 0) throw LocalBackend.ApiError.bad("No hay billetes que anular");
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonElement we : wanted) {
                JsonObject w = we.getAsJsonObject();
                JsonObject t = null;
                for (JsonElement te : arr(b, "tickets")) {
                    JsonObject c = te.getAsJsonObject();
                    if (String.valueOf(string(w, "sequential")).equals(string(c, "sequential")) && dir(string(w, "direction")).equals(string(c, "direction"))) t = c;
                }
                JsonObject o = new JsonObject();
                o.addProperty("direction", dir(string(w, "direction")));
                if (t == null) {
                    o.add("travellerName", null);
                    o.addProperty("netPrice", "0.00");
                    o.addProperty("error", "Billete no encontrado");
                    out.add(o);
                    continue;
                }
                o.addProperty("travellerName", (string(t, "name", "") + " " + string(t, "surname", "")).trim());
                String error = cancelError(t);
                if (error != null) {
                    o.addProperty("netPrice", "0.00");
                    o.addProperty("error", error);
                } else {
                    double refund = round(decimal(t, "price", 0) - fee(t));
                    t.addProperty("cancelled", true);
                    t.addProperty("refund", refund);
                    if (t.has("seat")) store.seatMap(integer(t, "journeyId", 0)).remove(integer(t, "seat", 0));
                    JsonObject u = string(b, "userId") == null ? null : store.userById(string(b, "userId"));
                    if (u != null && "WALLET".equals(string(b, "paymentType")))
                        u.addProperty("walletBalance", round(decimal(u, "walletBalance", 0) + refund));
                    o.addProperty("netPrice", money(refund));
                    o.add("error", null);
                    continue;
                }
                out.add(o);
            }
        }
        // Only the tickets that could not be cancelled are answered: an empty list is a full success (CancelPresenter.showJourney).
        return out;
    }

    private JsonElement changeSeat(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject b = booking(r.param(0), r.param(1));
        String direction = dir(r.param(2));
        String ptype = r.param(3);
        JsonObject onSeats = obj(r.body(), "onSeats");
        List<Integer> want = seatIds(onSeats == null ? new JsonObject() : onSeats, "departureBuses");
        if (want.isEmpty()) throw LocalBackend.ApiError.bad("Falta el asiento nuevo");
        int n = want.get(0);
        synchronized (store) {
            JsonObject t = null;
            for (JsonElement te : arr(b, "tickets")) {
                JsonObject c = te.getAsJsonObject();
                if (!direction.equals(string(c, "direction")) || bool(c, "cancelled")) continue;
                if (ptype.equals(String.valueOf(integer(c, "type", 1))) || ptype.equals(string(c, "ticketNumber")) || ptype.equals(string(c, "sequential"))) {
                    t = c;
                    break;
                }
            }
            if (t == null) throw LocalBackend.ApiError.notFound("Billete no encontrado");
            JsonObject j = store.journeyById(integer(t, "journeyId", 0));
            if (n < 1 || n > integer(j, "capacity", 40)) throw LocalBackend.ApiError.bad("Asiento inexistente: " + n);
            Map<Integer, String> taken = store.seatMap(integer(j, "id", 0));
            if (taken.containsKey(n) && !(t.has("seat") && integer(t, "seat", 0) == n) && !("session:" + r.session.id).equals(taken.get(n)))
                throw new LocalBackend.ApiError(409, 409, "Asiento ocupado", "El asiento " + n + " ya no está disponible");
            if (t.has("seat")) taken.remove(integer(t, "seat", 0));
            taken.put(n, string(b, "locator"));
            t.addProperty("seat", n);
        }
        return new JsonObject();
    }

    private JsonElement ticketPoints(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject b = booking(null, r.param(0));
        JsonObject o = new JsonObject();
        int earned = integer(b, "pointsEarned", 0);
        // the app shows "points" as the balance in euros the booking earned ("0": none, and it hides the section)
        o.addProperty("points", earned == 0 ? "0" : money(earned * decimal(store.fares, "eurosPerPoint", 0.01)).replace('.', ','));
        o.addProperty("cashPoints", money(earned * decimal(store.fares, "eurosPerPoint", 0.01)));
        o.addProperty("managementFee", money(decimal(store.fares, "managementFee", 0)));
        return o;
    }

    /** Boarding state from the clock: open 30 min before departure, closed at departure. */
    private JsonElement realTime(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject b = bookingFromQuery(r);
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement te : arr(b, "tickets")) {
            JsonObject t = te.getAsJsonObject();
            if (!seen.add(string(t, "direction") + string(t, "sequential"))) continue;
            JsonObject j = store.journeyById(integer(t, "journeyId", 0));
            LocalDateTime leave = LocalDateTime.parse(string(j, "departureDate") + "T" + string(j, "departureTime"));
            LocalDateTime now = LocalDateTime.now();
            long code = now.isAfter(leave) ? 3 : now.isAfter(leave.minusMinutes(30)) ? 2 : 1;
            JsonObject o = new JsonObject();
            o.addProperty("isRealTime", code > 1 ? "S" : "N");
            o.addProperty("thirdPartyBus", "false");
            o.addProperty("classs", string(j, "busType"));
            o.addProperty("platformRange", "1-20");
            o.addProperty("platform", String.valueOf(1 + integer(j, "service", 0) % 20));
            o.addProperty("busRegistration", "B-" + (1000 + integer(j, "service", 0)));
            JsonObject bs = new JsonObject();
            bs.addProperty("code", code);
            bs.addProperty("description", code == 1 ? "Embarque no iniciado" : code == 2 ? "Embarcando" : "Embarque cerrado");
            o.add("boardingStatus", bs);
            o.addProperty("travelerNumber", Long.parseLong(string(t, "sequential", "1")));
            o.addProperty("direction", string(t, "direction"));
            o.addProperty("punctualityData", 0L);
            out.add(o);
        }
        return out;
    }

    private JsonElement vouchers(LocalBackend.Req r) throws LocalBackend.ApiError {
        int from = num(r.need("originLocationCode"), -1), to = num(r.need("destinationLocationCode"), -1);
        LocalDate day = date(r.need("departureDate"));
        JsonArray data = new JsonArray();
        for (JsonElement ve : arr(store.fares, "vouchers")) {
            JsonObject v = ve.getAsJsonObject();
            if (integer(v, "origin", -1) != from || integer(v, "destination", -1) != to) continue;
            List<JsonObject> js = store.findJourneys(from, to, day);
            double unit = js.isEmpty() ? 0 : store.price(js.get(0), "1", 1);
            int trips = integer(v, "voucherTripsNumber", 1);
            JsonObject o = new JsonObject();
            o.addProperty("allowedSubsets", "");
            o.addProperty("amount", decimal(v, "amount", 0));
            o.addProperty("company", string(v, "company"));
            o.addProperty("dateFrom", appDate(day.toString()));
            o.addProperty("depositAmount", 0.0);
            o.addProperty("depositGrossAmount", 0.0);
            o.addProperty("digitalVoucherType", string(v, "digitalVoucherType"));
            o.add("discountApply", null);
            o.addProperty("listTrips", String.valueOf(trips));
            o.addProperty("service", string(v, "serviceType"));
            o.addProperty("serviceNameType", string(v, "serviceNameType"));
            o.addProperty("serviceType", string(v, "serviceType"));
            o.addProperty("toDate", appDate(day.plusDays(num(string(v, "validityDays"), 90)).toString()));
            o.addProperty("unitaryPrice", unit);
            o.addProperty("unitaryPriceWithVoucher", round(decimal(v, "amount", 0) / trips));
            o.addProperty("validityDays", string(v, "validityDays"));
            o.addProperty("voucherDescription", string(v, "voucherName"));
            o.addProperty("voucherName", string(v, "voucherName"));
            o.addProperty("voucherTripsNumber", trips);
            o.addProperty("voucherType", string(v, "voucherType"));
            o.addProperty("withoutVoucherPrice", round(unit * trips));
            o.addProperty("fareName", string(v, "fareName"));
            o.add("observations", null);
            data.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("data", data);
        return res;
    }

    /** Trips booked with a pass: bookings whose promotion code is the pass's. */
    private JsonElement redeems(LocalBackend.Req r) throws LocalBackend.ApiError {
        String locator = r.param(0);
        JsonObject pass = null;
        for (JsonElement ue : store.users)
            for (JsonElement pe : arr(ue.getAsJsonObject(), "passes"))
                if (locator.equals(string(pe.getAsJsonObject(), "locator"))) pass = pe.getAsJsonObject();
        if (pass == null) throw LocalBackend.ApiError.notFound("Bono no encontrado");
        JsonArray out = new JsonArray();
        List<JsonObject> all;
        synchronized (store) {
            all = new ArrayList<>(store.bookings.values());
        }
        for (JsonObject b : all) {
            if (!"PAID".equals(string(b, "status")) || !String.valueOf(string(pass, "promotionalCode")).equalsIgnoreCase(string(b, "promotionCode"))) continue;
            for (JsonElement te : arr(b, "tickets")) {
                JsonObject t = te.getAsJsonObject();
                JsonObject j = store.journeyById(integer(t, "journeyId", 0));
                JsonObject o = new JsonObject();
                o.addProperty("locator", string(b, "locator"));
                o.addProperty("originName", store.stationName(integer(j, "from", 0)));
                o.addProperty("destinationName", store.stationName(integer(j, "to", 0)));
                o.addProperty("date", appDate(string(j, "departureDate")));
                o.addProperty("promotionalCode", string(pass, "promotionalCode"));
                o.addProperty("sellingDate", appDate(string(b, "sellingDate")));
                o.addProperty("departureTime", string(j, "departureTime"));
                o.addProperty("direction", string(t, "direction"));
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- changes

    /**
     * Prices moving the tickets of a locator to the journey selected after the change search; the difference is paid
     * (or the change applied at zero cost) through the payment endpoints with purchase type "change".
     */
    private JsonElement changeSummary(LocalBackend.Req r) throws LocalBackend.ApiError {
        JsonObject body = r.body();
        JsonObject original = booking(null, string(body, "locator"));
        JsonObject cart = cart(r);
        if (bool(body, "isTicketEdition")) return editionSummary(r, original, body);
        // closing an open return (openOutgoing): its open tickets move to the way back chosen on the day searched
        boolean closing = bool(body, "openOutgoing");
        JsonObject search = obj(cart, "search");
        if (search == null || !closing && !String.valueOf(string(original, "locator")).equals(string(search, "changeLocator")))
            throw LocalBackend.ApiError.bad("Busca primero el nuevo trayecto del cambio");
        String ticketNo = closing ? null : string(search, "changeTicket");
        List<JsonObject> moving = new ArrayList<>();
        for (JsonElement te : arr(original, "tickets")) {
            JsonObject t = te.getAsJsonObject();
            if (bool(t, "cancelled") || closing && !bool(t, "openReturn")) continue;
            if (ticketNo == null || ticketNo.equals(string(t, "ticketNumber")) || ticketNo.equals(string(t, "sequential"))) moving.add(t);
        }
        if (moving.isEmpty()) throw LocalBackend.ApiError.notFound("No hay billetes que cambiar");
        String direction = string(moving.get(0), "direction");
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject t : moving) if (direction.equals(string(t, "direction"))) same.add(t);
        for (JsonObject t : same)
            if (!bool(store.fareClass(string(t, "fareType", "1")), "changeable"))
                throw new LocalBackend.ApiError(409, 409, "Cambio no permitido", "La tarifa del billete no admite cambios");
        JsonObject newJourney = selected(cart, OUT);
        JsonArray newTickets = new JsonArray(), oldTickets = new JsonArray();
        double oldPrice = 0, newPrice = 0;
        JsonArray changes = new JsonArray();
        JsonArray chosen = arr(body, "passengers");
        for (JsonObject t : same) {
            oldTickets.add(ticketResponse(original, t));
            // the new ticket is sold at the fare of the package the user chose on the change's results (else its own)
            JsonObject pkg = oldTickets.size() > chosen.size() ? null
                    : store.farePackage(packageOf(chosen.get(oldTickets.size() - 1).getAsJsonObject(), OUT));
            String fareType = pkg == null ? string(t, "fareType", "1") : string(pkg, "fareType");
            double p = store.price(newJourney, fareType, integer(t, "type", 1));
            JsonObject moved = t.deepCopy();
            moved.addProperty("journeyId", integer(newJourney, "id", 0));
            moved.addProperty("fareType", fareType);
            if (pkg != null) moved.addProperty("farePackageId", string(pkg, "farePackageId"));
            moved.addProperty("price", p);
            moved.remove("seat");
            moved.remove("openReturn");
            newTickets.add(ticketResponse(original, moved));
            oldPrice += decimal(t, "price", 0);
            newPrice += p;
            JsonObject c = new JsonObject();
            c.addProperty("ticketNumber", string(t, "ticketNumber"));
            c.addProperty("journeyId", integer(newJourney, "id", 0));
            c.addProperty("price", p);
            c.addProperty("fareType", fareType);
            c.addProperty("farePackageId", string(moved, "farePackageId"));
            changes.add(c);
        }
        double diff = round(newPrice - oldPrice);
        JsonObject pendingChange = new JsonObject();
        String order = "X" + store.newLocator();
        pendingChange.addProperty("locator", order);
        pendingChange.addProperty("status", "PENDING");
        pendingChange.addProperty("purchaseType", "change");
        pendingChange.addProperty("target", string(original, "locator"));
        pendingChange.add("change", changes);
        pendingChange.addProperty("toPay", Math.max(0, diff));
        pendingChange.addProperty("total", Math.max(0, diff));
        pendingChange.addProperty("refund", Math.max(0, -diff));
        synchronized (store) {
            store.bookings.put(order, pendingChange);
        }
        cart.addProperty("pendingChange", order);
        JsonObject res = new JsonObject();
        res.add("newTicket", newTickets);
        res.add("originalTicket", oldTickets);
        res.add("originalExtras", new JsonArray());
        res.add("newExtras", new JsonArray());
        res.addProperty("originalNetPrice", round(oldPrice));
        res.addProperty("newNetPrice", round(newPrice));
        res.addProperty("surchargePrice", 0.0);
        res.addProperty("totalNetPrice", Math.max(0, diff));
        res.addProperty("newTicketPrice", round(newPrice));
        res.addProperty("refundAmount", Math.max(0, -diff));
        res.addProperty("showPaymentMethods", diff > 0);
        // a seat change (the ticket's own journey, its new seat saved by setBusSeats): the ticket's old and new seats
        JsonArray newSeat = arr(cart, "outboundSeats");
        JsonObject seatChange = null;
        if (same.size() == 1 && newSeat.size() > 0 && integer(same.get(0), "journeyId", 0) == integer(newJourney, "id", 0)) {
            seatChange = new JsonObject();
            seatChange.addProperty("changeCost", Math.max(0, diff));
            seatChange.addProperty("originalTicketSeat", string(same.get(0), "seat"));
            seatChange.addProperty("newTicketSeat", newSeat.get(0).getAsString());
        }
        res.add("seatChangeData", seatChange);
        return res;
    }

    /** Prices adding the chosen extras to the edited ticket of the locator; the amount is paid as a change. */
    private JsonElement editionSummary(LocalBackend.Req r, JsonObject original, JsonObject body) throws LocalBackend.ApiError {
        JsonObject[] e = edited(r);
        if (e[0] != original) throw LocalBackend.ApiError.bad("El billete en edición es de otro localizador");
        JsonObject t = e[1];
        JsonArray types = new JsonArray(), originalExtras = new JsonArray(), newExtras = new JsonArray();
        double added = 0;
        for (JsonElement x : arr(t, "extras")) {
            JsonObject def = extraDef(x.getAsInt());
            if (def != null) originalExtras.add(line(string(def, "name"), decimal(def, "price", 0), "EXTRA", String.valueOf(integer(def, "type", -1))));
        }
        for (JsonObject def : addedExtras(r, t, body)) {
            types.add(integer(def, "type", -1));
            newExtras.add(line(string(def, "name"), decimal(def, "price", 0), "EXTRA", String.valueOf(integer(def, "type", -1))));
            added += decimal(def, "price", 0);
        }
        added = round(added);
        if (types.size() == 0) throw LocalBackend.ApiError.bad("No hay servicios nuevos que añadir");
        double oldPrice = decimal(t, "price", 0), newPrice = round(oldPrice + added);
        JsonObject edited = t.deepCopy();
        JsonArray all = arr(t, "extras").deepCopy();
        all.addAll(types);
        edited.add("extras", all);
        edited.addProperty("price", newPrice);
        JsonObject c = new JsonObject();
        c.addProperty("ticketNumber", string(t, "ticketNumber"));
        c.add("extras", types);
        c.addProperty("price", newPrice);
        JsonArray changes = new JsonArray();
        changes.add(c);
        JsonObject pendingChange = new JsonObject();
        String order = "X" + store.newLocator();
        pendingChange.addProperty("locator", order);
        pendingChange.addProperty("status", "PENDING");
        pendingChange.addProperty("purchaseType", "change");
        pendingChange.addProperty("target", string(original, "locator"));
        pendingChange.add("change", changes);
        pendingChange.addProperty("toPay", added);
        pendingChange.addProperty("total", added);
        pendingChange.addProperty("refund", 0.0);
        synchronized (store) {
            store.bookings.put(order, pendingChange);
        }
        cart(r).addProperty("pendingChange", order);
        JsonObject res = new JsonObject();
        JsonArray newTicket = new JsonArray(), originalTicket = new JsonArray();
        newTicket.add(ticketResponse(original, edited));
        originalTicket.add(ticketResponse(original, t));
        res.add("newTicket", newTicket);
        res.add("originalTicket", originalTicket);
        res.add("originalExtras", originalExtras);
        res.add("newExtras", newExtras);
        res.addProperty("originalNetPrice", oldPrice);
        res.addProperty("newNetPrice", newPrice);
        res.addProperty("surchargePrice", 0.0);
        res.addProperty("totalNetPrice", added);
        res.addProperty("newTicketPrice", newPrice);
        res.addProperty("refundAmount", 0.0);
        res.addProperty("showPaymentMethods", added > 0);
        res.add("seatChangeData", null);
        return res;
    }

    /** Moves the tickets of a paid change to the new journey (new seat, old one freed), or adds the extras of a paid edition. */
    private void applyChange(JsonObject change) {
        JsonObject target = store.bookings.get(string(change, "target"));
        for (JsonElement ce : arr(change, "change")) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject t = ticketOf(target, string(c, "ticketNumber"));
            if (t == null) continue;
            if (c.has("extras")) {
                arr(t, "extras").addAll(arr(c, "extras"));
                t.addProperty("price", decimal(c, "price", 0));
                continue;
            }
            if (t.has("seat")) store.seatMap(integer(t, "journeyId", 0)).remove(integer(t, "seat", 0));
            int jid = integer(c, "journeyId", 0);
            t.addProperty("journeyId", jid);
            t.remove("openReturn"); // a closed open return has its day
            t.addProperty("price", decimal(c, "price", 0));
            if (c.has("fareType")) t.addProperty("fareType", string(c, "fareType"));
            if (c.has("farePackageId")) t.addProperty("farePackageId", string(c, "farePackageId"));
            t.remove("seat");
            Map<Integer, String> taken = store.seatMap(jid);
            for (int n = 1; n <= integer(store.journeyById(jid), "capacity", 40); n++)
                if (!taken.containsKey(n)) {
                    taken.put(n, string(target, "locator"));
                    t.addProperty("seat", n);
                    break;
                }
        }
        change.addProperty("status", "PAID");
        JsonObject u = string(target, "userId") == null ? null : store.userById(string(target, "userId"));
        if (u != null && decimal(change, "refund", 0) > 0 && "WALLET".equals(string(target, "paymentType")))
            u.addProperty("walletBalance", round(decimal(u, "walletBalance", 0) + decimal(change, "refund", 0)));
    }
}
