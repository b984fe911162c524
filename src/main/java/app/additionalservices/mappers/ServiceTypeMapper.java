/*
 * Resolves a numeric service type code to one of four AdditionalServiceType constants by asking
 * each constant in turn whether the code matches, and falls back to UNKNOWN.
 * AdditionalServiceMapper uses it, and that class's infoUrlFor tests the same four constants in
 * the same order.
 */
package app.additionalservices.mappers;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import mapper.Mapper;

public class ServiceTypeMapper implements Mapper<Integer, AdditionalServiceType> {
    @Override
    public AdditionalServiceType map(Integer integer) {
        if (AdditionalServiceType.PETS.equalsType(integer)) {
            return AdditionalServiceType.PETS;
        } else if (AdditionalServiceType.SPORT_MATERIAL.equalsType(integer)) {
            return AdditionalServiceType.SPORT_MATERIAL;
        } else if (AdditionalServiceType.ADJ_SEAT.equalsType(integer)) {
            return AdditionalServiceType.ADJ_SEAT;
        } else if (AdditionalServiceType.TRAVEL_INSURANCE.equalsType(integer)) {
            return AdditionalServiceType.TRAVEL_INSURANCE;
        }
        return AdditionalServiceType.UNKNOWN;
    }
}
