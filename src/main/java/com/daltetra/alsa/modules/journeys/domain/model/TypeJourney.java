/*
 * Lists journey kinds, each with a numeric code and a short label, and maps an incoming code back
 * to a kind.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

public enum TypeJourney {

    OUTBOUND_JOURNEY(1, "I"),
    OUTBOUND_RETURN_JOURNEY(3, "I/V"),
    OPEN_RETURN_JOURNEY(4, "V"),
    CLOSE_OPEN_RETURN(1, "I/V"),
    CHANGE_TICKET(1, "");

    int codeTypeJourney;
    String name;

    TypeJourney(int codeTypeJourney, String name) {
        this.codeTypeJourney = codeTypeJourney;
        this.name = name;
    }

    /**
     * Code 1 gives OUTBOUND_JOURNEY and code 3 gives OUTBOUND_RETURN_JOURNEY, while 2 or 4 both
     * give OPEN_RETURN_JOURNEY. CLOSE_OPEN_RETURN and CHANGE_TICKET also carry code 1, so this
     * lookup never returns them.
     */
    public static TypeJourney getTypeFromCodeTypeJourney(int codeTypeJourney) {
        // Any code other than outbound or outbound/return maps to open return
        TypeJourney typeJourney = OPEN_RETURN_JOURNEY;

        if (codeTypeJourney == 1) {
            typeJourney = OUTBOUND_JOURNEY;
        } else if (codeTypeJourney == 3) {
            typeJourney = OUTBOUND_RETURN_JOURNEY;
        }

        return typeJourney;
    }

    public int getCodeTypeJourney() {
        return codeTypeJourney;
    }

    public String getName() {
        return name;
    }
}
