/*
 * Converts a service-type string from the API into a BusServiceTypeModel by checking it against
 * each known type in turn.
 */
package com.daltetra.alsa.modules.journeys.domain.model.mappers;

import mapper.Mapper;

import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel;

public class ApiBusServiceTypeMapper implements Mapper<String, BusServiceTypeModel> {

    @Override
    public BusServiceTypeModel map(String typeString) {
        BusServiceTypeModel typeModel = BusServiceTypeModel.EUROBUS;
        if (BusServiceTypeModel.EUROBUS.equalsType(typeString)) {
            typeModel = BusServiceTypeModel.EUROBUS;
        } else if (BusServiceTypeModel.PREMIUM.equalsType(typeString)) {
            typeModel = BusServiceTypeModel.PREMIUM;
        } else if (BusServiceTypeModel.SUPRA_ECONOMY.equalsType(typeString)) {
            typeModel = BusServiceTypeModel.SUPRA_ECONOMY;
        } else if (BusServiceTypeModel.SUPRA_PLUS.equalsType(typeString)) {
            typeModel = BusServiceTypeModel.SUPRA_PLUS;
        } else {
            typeModel = BusServiceTypeModel.NORMAL;
        }
        return typeModel;
    }
}
