package injection.services;

/**
 * Codes of the changes sent for a frequent passenger.
 */
public class PassengerRequests {

    public enum RequestType {
        INSERT("I"),
        DELETE("D");

        private final String type;

        RequestType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
