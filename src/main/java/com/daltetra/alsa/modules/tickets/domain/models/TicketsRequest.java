/*
 * Holds the locator and user id for a ticket lookup, both set once in the constructor and only
 * read afterwards.
 */
package com.daltetra.alsa.modules.tickets.domain.models;

public class TicketsRequest {
    private String locator;
    private String idUser;

    public TicketsRequest(String locator, String idUser) {
        this.locator = locator;
        this.idUser = idUser;
    }

    public String getIdUser() {
        return idUser;
    }

    public String getLocator() {
        return locator;
    }
}
