/*
 * Converts between JourneySummaryModel and UserProfileRecord field by field. map passes the
 * model's values positionally into the record constructor, and reverse copies the record's getters
 * into the model's setters. Fields are paired by the exact getter and setter calls below, not by
 * matching names, so a change on one side needs the matching change on the other.
 */
package app.mapper;

import mapper.ReversibleMapper;

import app.model.UserProfileRecord;

import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel;

public class JourneySummaryMapper implements ReversibleMapper<JourneySummaryModel, UserProfileRecord> {
        @Override
        public JourneySummaryModel reverse(UserProfileRecord item) {
            // The model's key is the record's full name followed by its country code: "AB" and
            // "12" give "AB12", and a null part concatenates as "null".
            JourneySummaryModel model = new JourneySummaryModel(item.getFullName()+item.getCountryCode());
            model.setLocator(item.getFullName());
            model.setNameOrigin(item.getCityName());
            model.setNameDestiny(item.getStreetAddress());
            model.setDepartureDate(item.getPhoneNumber());
            model.setDepartureTime(item.getSurname());
            model.setArrivalDate(item.getEmailAddress());
            model.setArrivalTime(item.getBirthday());
            model.setReturnDate(item.getGivenName());
            model.setReturnTime(item.getSex());
            model.setPassengerName(item.getPhotoLink());
            model.setPassengerId(item.getCountryCode());
            model.setNumAdditionalPassengers(item.getPointsTotal());
            model.setCanceled(item.isEnabled());
            model.setOpenValidDate(item.getAvatarImageUrl());
            model.setReturnArrivalDate(item.getLanguageCode());
            model.setReturnArrivalTime(item.getTimeZoneId());
            model.setReturnNameOrigin(item.getAuthToken());
            model.setReturnNameDestiny(item.getSessionKey());
            return model;
        }

        @Override
        public UserProfileRecord map(JourneySummaryModel model) {
            // Arguments are positional and must follow UserProfileRecord's constructor order. The
            // first is the model's unique key as a string, so getUniqueKey must not return null
            // here.
            UserProfileRecord record = new UserProfileRecord(
                    model.getUniqueKey().toString(),
                    model.getLocator(),
                    model.getNameOrigin(),
                    model.getNameDestiny(),
                    model.getDepartureDate(),
                    model.getArrivalDate(),
                    model.getReturnDate(),
                    model.getDepartureTime(),
                    model.getArrivalTime(),
                    model.getReturnTime(),
                    model.getPassengerName(),
                    model.getPassengerId(),
                    model.getNumAdditionalPassengers(),
                    model.isCanceled(),
                    model.getOpenValidDate(),
                    model.getReturnArrivalDate(),
                    model.getReturnArrivalTime(),
                    model.getReturnNameOrigin(),
                    model.getReturnNameDestiny());
        return record;
    }
}
