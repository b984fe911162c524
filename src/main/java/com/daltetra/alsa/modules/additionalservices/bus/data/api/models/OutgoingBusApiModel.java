/*
 * Subtype with no members of its own, so outgoing buses decode into their own list type with the
 * ApiBusModel fields.
 */
package com.daltetra.alsa.modules.additionalservices.bus.data.api.models;

public class OutgoingBusApiModel extends ApiBusModel {
}
