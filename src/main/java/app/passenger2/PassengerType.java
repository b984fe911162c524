/*
 * Passenger kinds, each with a numeric code and flags for pets and sports material; isAllowedExtra
 * finds a kind by its code and checks the requested extra against it.
 */
package app.passenger2;

public enum PassengerType {
    SENIOR    (5, true, true),
    ADULT 	  (1, true, true),
    YOUNG     (4, true, true),
    CHILD 	  (2, false, true),
    INFANT 	  (3, false, false),

    ;

    private int            typePassenger;
    private final boolean  hasPets;
    private final boolean  hasSportsMaterial;

    PassengerType(int typePassenger, boolean hasPets, boolean hasSportsMaterial) {
        this.typePassenger      = typePassenger;
        this.hasPets            = hasPets;
        this.hasSportsMaterial  = hasSportsMaterial;
    }

    /**
     * Returns the result for the first constant, in declaration order, whose code matches; an
     * unknown code such as 9 gives false for any extra. For example, code 2 finds CHILD, so "pets"
     * gives false and "sports" gives true.
     */
    public static boolean isAllowedExtra(int typePassenger, String typeExtra) {
        for (int i = 0; i < PassengerType.values().length; i++) {
            if (PassengerType.values()[i].getTypePassenger() == typePassenger) {
                return manageTypeExtra(PassengerType.values()[i], typeExtra);
            }
        }
        return false;
    }

    /**
     * Any extra other than "pets" or "sports" is allowed, so code 3 (INFANT) with "wifi" gives
     * true; a null typeExtra throws NullPointerException from the string switch.
     */
    private static boolean manageTypeExtra(PassengerType passengerType, String typeExtra) {
        switch (typeExtra) {
            case "pets":
                return passengerType.isHasPets();
            case "sports":
                return passengerType.isHasSportsMaterial();
            default:
                    return true;
        }
    }

    public int getTypePassenger() {
        return typePassenger;
    }
    public boolean isHasPets() {
        return hasPets;
    }
    public boolean isHasSportsMaterial() {
        return hasSportsMaterial;
    }
    public void setTypePassenger(int typePassenger) {
        this.typePassenger = typePassenger;
    }

}
