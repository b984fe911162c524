/*
 * Writes the injected TravelModelFactory into the mapper's package-private field;
 * ApiTypePassengerMapper_Factory.get() calls it right after construction.
 */
package com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers;

import app.travel.factory.TravelModelFactory;

public final class ApiTypePassengerMapper_MembersInjector {
  public static void injectFactory(ApiTypePassengerMapper instance, TravelModelFactory typePassengerFactory) {
    instance.typePassengerFactory = typePassengerFactory;
  }
}
