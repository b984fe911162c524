/*
 * Turns a TicketModel or a UserModel into a sorted map of string request parameters. Ticket values
 * are partly copied and partly normalised through DeviceAndDateHelper: dates are reformatted, a
 * blank seat is defaulted and the device id is added. The class letter is also mapped to a tier
 * name, and for airport destinations the destination is replaced by a province looked up in Realm.
 * User parameters add a SHA-1 checksum built from the holder's name and card number. Both maps are
 * TreeMaps, so their keys iterate in alphabetical order.
 */
package notifications;

import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import app.countries.realm.CountryRealmModel;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the parameter maps for a ticket and for a user card.
 */
public class TicketParamsBuilder {

    /**
     * Supplies date formatting, the device id and blank-value defaults to every toTicketParams
     * call.
     */
    private final DeviceAndDateHelper helper;

    public TicketParamsBuilder(DeviceAndDateHelper helper) {
        this.helper = helper;
    }

    /**
     * Joins "bus", the lower-cased name with only spaces removed, "bus", the card number and
     * "bus", then hashes the result with SHA-1 and returns 40 lowercase hex characters. For
     * example, name "A B" and card 123 give the input busabbus123bus. A null card number is
     * concatenated as the text null.
     */
    private String buildChecksum(UserModel userModel) {
        String unicode = "bus" +
                userModel.getFullName().toLowerCase().replaceAll(" ", "") +
                "bus" +
                userModel.getCardNumber() +
                "bus";

        return new String(Hex.encodeHex(DigestUtils.sha1(unicode)));
    }

    /**
     * Only destination names containing "aeropuerto" or "airport", in any case, trigger the Realm
     * lookup; every other ticket keeps its destination name.
     */
    private String resolveDestinationProvince(TicketModel ticketModel) {
        if(ticketModel.getDestinationName().toLowerCase().contains("aeropuerto") ||
                ticketModel.getDestinationName().toLowerCase().contains("airport")) {

            // try-with-resources closes the Realm instance on every exit path, including the
            // returns from inside the loop.
            try (Realm result = Realm.getDefaultInstance()) {
            int destination = ticketModel.getDestinationCode();

            RealmQuery<CountryRealmModel> query = result.where(CountryRealmModel.class);
            // Loads every stored station and compares ids one by one, so the first station whose
            // id equals the destination code decides the result.
            RealmResults<CountryRealmModel> busStations = query.findAll();

            for (CountryRealmModel station : busStations) {
                if (station.getId().equals(ticketModel.getDestinationCode())) {
                    // A matching station with a null province name falls back to the ticket's
                    // destination name.
                    if (station.getProvince().getName() != null) {
                        return station.getProvince().getName();
                    } else {
                        return ticketModel.getDestinationName();
                    }
                }

            }
            }
        }
        // Reached for non-airport names, and for airport names when no station matches.
        return ticketModel.getDestinationName();
    }

    /**
     * Compares case-insensitively: C or S gives supra, P gives premium, and anything else,
     * including an empty string, gives comfort. A null value throws NullPointerException.
     */
    private String resolveClassName(String value) {
        if (value.equalsIgnoreCase("C") || value.equalsIgnoreCase("S")) {
            return "supra";
        } else if (value.equalsIgnoreCase("P")) {
            return "premium";
        } else {
            return "comfort";
        }
    }

    /**
     * Values are stored exactly as the getters return them, so a null getter result becomes a null
     * value, which TreeMap allows.
     */
    public Map<String, String> toTicketParams(TicketModel ticketModel) {
        Map<String, String> ticketParams = new TreeMap<>();

        ticketParams.put("localizador", ticketModel.getLocator());
        ticketParams.put("nombreOrigen", ticketModel.getOriginName());
        ticketParams.put("nombreDestino", ticketModel.getDestinationName());
        // Both dates go through formatDateForApi, so an unparseable date is sent in its original
        // form.
        ticketParams.put("fechaOrigen", helper.formatDateForApi(ticketModel.getDepartureDate()));
        ticketParams.put("fechaDestino", helper.formatDateForApi(ticketModel.getArrivalDate()));
        ticketParams.put("horaOrigen", ticketModel.getDepartureTime());
        ticketParams.put("horaDestino", ticketModel.getArrivalTime());
        // A null, empty or "0" seat label becomes the default_value resource text.
        ticketParams.put("asiento", helper.valueOrDefault(ticketModel.getSelectedSeatLabel()));
        ticketParams.put("clase", resolveClassName(ticketModel.getLineType()));
        ticketParams.put("numBus", ticketModel.getBusNumber());
        ticketParams.put("nombreViajero", ticketModel.getPassengerName());
        ticketParams.put("documentoPasajero", ticketModel.getPassengerDni());
        ticketParams.put("numBillete", ticketModel.getTickerNumber());
        // The device id and locale language are read when this method runs, not taken from the
        // ticket.
        ticketParams.put("udid", helper.getAndroidId());
        ticketParams.put("language", Locale.getDefault().getLanguage());
        ticketParams.put("qrText", ticketModel.getQrText());
        ticketParams.put("qrBelowText", ticketModel.getQrBelowText());
        // Constant entries sent with every ticket: v is always "2" and source is always "app".
        ticketParams.put( "v", "2");
        // For airport destinations this opens a Realm instance, so building the map reads the
        // database.
        ticketParams.put( "provinceDestino", resolveDestinationProvince(ticketModel));
        ticketParams.put( "source", "app");

        return ticketParams;
    }

    /**
     * The checksum is built from the same full name and card number that are sent as holder and
     * id.
     */
    public Map<String, String> toUserParams(UserModel userModel) {
        Map<String, String> userParams = new TreeMap<>();

        userParams.put("checksum", buildChecksum(userModel));
        userParams.put("holder", userModel.getFullName());
        userParams.put("id", userModel.getCardNumber());
        userParams.put("since", userModel.getMemberSince());

        return userParams;
    }

}
