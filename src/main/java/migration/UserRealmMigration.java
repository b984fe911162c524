/*
 * Upgrades a stored Realm database schema step by step, from version 2 up to the layout reached
 * after version 23. migrate reads the schema from the DynamicRealm, then walks a chain of blocks
 * keyed on oldVersion. Each matching block applies one step and bumps the counter, so the next
 * block matches too. The steps reshape LocalUserModel, the two station classes,
 * LocalSearchTravelModel and LocalJourneySummary, and they create LocalQuickJourney and
 * LocalTicketDetail. Later steps rely on classes and fields made by earlier ones, so the chain's
 * order keeps the schema consistent.
 */
package migration;

import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;

/**
 * Each private method is one version's schema step and is called only from the chain in migrate, never
 * on its own.
 */
public class UserRealmMigration implements RealmMigration {

    /**
     * Step for version 9, the only step here that removes a field without adding one back.
     */
    private void removeGiveDataAlsa(RealmSchema schema){
        RealmObjectSchema user = schema.get("LocalUserModel");
        // removeField is skipped unless hasField returns true for giveDataAlsa, so this step still runs
        // when that name is absent.
        if (user.hasField("giveDataAlsa")) {
            user.removeField("giveDataAlsa");
        }
    }

    /**
     * Step for version 10: the same nullable String field goes onto both the depart and the arrive
     * station classes.
     */
    private void addStationParentName(RealmSchema schema){
        schema.get("LocalDepartStationModel")
                .addField("parentStationName", String.class);
        schema.get("LocalArriveStationModel")
                .addField("parentStationName", String.class);
    }

    /**
     * Step for version 11. addField returns the same RealmObjectSchema, which lets the three calls
     * chain. double.class and boolean.class are primitive types, which Realm makes required
     * (non-null) fields, unlike the String fields added elsewhere.
     */
    private void addWalletFields(RealmSchema schema){
        RealmObjectSchema user = schema.get("LocalUserModel");
        user.addField("walletBalance", double.class)
                .addField("walletEnabled", boolean.class)
                .addField("walletLimit", double.class);
    }

    /**
     * Step for version 12: one String field on the journey summary class.
     */
    private void addOpenValidDate(RealmSchema schema){
        schema.get("LocalJourneySummary")
                .addField("openValidDate", String.class);
    }

    /**
     * Step for version 13: the String code on the search class gives way to a link to a
     * LocalDepartStationModel object. No value moves from the removed field into the new link, so
     * existing searches start with an empty departStation.
     */
    private void moveDepartStationCode(RealmSchema schema){
        RealmObjectSchema search = schema.get("LocalSearchTravelModel");
        RealmObjectSchema station = schema.get("LocalDepartStationModel");
        // The old code field is dropped only when hasField reports it, then departStation is passed to
        // addRealmObjectField together with station.
        if(search.hasField("departStationCode")){
            search.removeField("departStationCode");
        }
        search.addRealmObjectField("departStation", station);
    }

    /**
     * Step for version 14: GPS fields go on the depart station class only; the arrive station
     * class gets the same two names in the version 18 step.
     */
    private void addGpsFields(RealmSchema schema){
        RealmObjectSchema stationIndexable = schema.get("LocalDepartStationModel");
        stationIndexable.addField("longitudeGPS", String.class);
        stationIndexable.addField("latitudeGPS", String.class);
    }

    /**
     * Step for version 15: softUser is removed when present, and googleSocialId is added in either
     * case.
     */
    private void addGoogleSocialId(RealmSchema schema){
        RealmObjectSchema user = schema.get("LocalUserModel");
        if(user.hasField("softUser")){
            user.removeField("softUser");
        }
        user
                .addField("googleSocialId", String.class);
    }

    /**
     * Step for version 16: both station classes lose their primary key, so rows in them are no
     * longer kept unique by a key value.
     */
    private void clearStationIndexes(RealmSchema schema){
        schema.get("LocalDepartStationModel").removePrimaryKey();
        schema.get("LocalArriveStationModel").removePrimaryKey();
    }

    /**
     * Step for version 17: four String fields for the return leg, chained on one schema object.
     */
    private void addReturnFields(RealmSchema schema){
        RealmObjectSchema journey = schema.get("LocalJourneySummary");
        journey.addField("returnArrivalDate", String.class)
                .addField("returnArrivalTime", String.class)
                .addField("returnNameOrigin", String.class)
                .addField("returnNameDestiny", String.class);
    }

    /**
     * Step for version 18, the arrive-side counterpart of the version 13 step; as there, the
     * removed code's values do not move into the new link.
     */
    private void moveArriveStation(RealmSchema schema){
        RealmObjectSchema search = schema.get("LocalSearchTravelModel");
        RealmObjectSchema stationIndexable = schema.get("LocalArriveStationModel");
        if(search.hasField("arriveStationCode")){
            search.removeField("arriveStationCode");
        }
        search.addRealmObjectField("arriveStation", stationIndexable);

        // Catches the arrive class up with the GPS fields the depart class got at version 14, and
        // gives it parentIndexableName.
        schema.get("LocalArriveStationModel")
                .addField("parentIndexableName", String.class)
                .addField("longitudeGPS", String.class)
                .addField("latitudeGPS", String.class);

        // The depart class gets parentIndexableName too, so both station classes end this step
        // with the same set of added names: parentStationName, the two GPS fields and
        // parentIndexableName.
        schema.get("LocalDepartStationModel")
                .addField("parentIndexableName", String.class);
    }

    /**
     * Step for version 19: makes the LocalTicketDetail class that the version 20 step then
     * extends; all of its scalar fields are nullable Strings.
     */
    private void createTicketDetail(RealmSchema schema){
        // id is the only field given FieldAttribute.PRIMARY_KEY.
        RealmObjectSchema expedition = schema.create("LocalTicketDetail")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("locator", String.class)
                .addField("departureDate", String.class)
                .addField("departureTime", String.class)
                .addField("arrivalDate", String.class)
                .addField("arrivalTime", String.class)
                .addField("originName", String.class)
                .addField("destinationName", String.class)
                .addField("lineType", String.class)
                .addField("direction", String.class)
                .addField("passengerName", String.class)
                .addField("passengerDni", String.class)
                .addField("busNumber", String.class)
                .addField("selectedSeatLabel", String.class)
                .addField("qrValue", String.class)
                .addField("ticketCompany", String.class)
                .addField("product", String.class)
                .addField("serieAdmon", String.class)
                .addField("ticketNumber", String.class)
                .addField("sequential", String.class)
                .addField("fareName", String.class)
                .addField("fareConditions", String.class)
                .addField("originAddress", String.class)
                .addField("destinationAddress", String.class)
                .addField("serviceType", String.class);
        // extras goes through addRealmListField, unlike every other field, which goes through addField.
        expedition.addRealmListField("extras", String.class);
    }

    /**
     * Step for version 20: relies on LocalTicketDetail from the version 19 step, which the chain
     * runs first whenever it starts at 19 or below.
     */
    private void addTicketPromotion(RealmSchema schema){
        RealmObjectSchema expedition = schema.get("LocalTicketDetail");
        expedition.addField("promotionalCode", String.class);
        expedition.addField("points", String.class);
    }

    /**
     * Step for version 21: three String fields added to LocalUserModel with separate calls rather
     * than a chain.
     */
    private void addJalravikLevel(RealmSchema schema){
        RealmObjectSchema expedition = schema.get("LocalUserModel");
        expedition.addField("jalravikLevel", String.class);
        expedition.addField("jalravikLevelName", String.class);
        expedition.addField("jalravikLevelColor", String.class);
    }

    /**
     * Step for version 22: giveDataThird starts out as a String here and is retyped by the very
     * next step.
     */
    private void addJalravikEcoKms(RealmSchema schema){
        RealmObjectSchema expedition = schema.get("LocalUserModel");
        expedition.addField("jalravikEcoKms", String.class);
        expedition.addField("giveDataThird", String.class);
    }

    /**
     * This must run after step 22. The String-typed name from that step is dropped when hasField reports
     * it, then passed again with boolean.class.
     */
    private void updateGiveDataThird(RealmSchema schema){
        RealmObjectSchema user = schema.get("LocalUserModel");
        if(user.hasField("giveDataThird")){
            user.removeField("giveDataThird");
        }
        // The removed column's contents are gone, so rows get the new boolean field fresh rather
        // than a value converted from the old String.
        user.addField("giveDataThird", boolean.class);
    }

    /**
     * Step for version 2, the first in the chain: a database stored at version 2 runs every step
     * from here through the version 23 step in one migrate call.
     */
    private void addArriveFields(RealmSchema schema){
        //JOURNEY
        RealmObjectSchema journey = schema.get("LocalJourneySummary");
        journey.addField("arriveDate", String.class)
                .addField("arriveTime", String.class);
        //USER
        RealmObjectSchema user = schema.get("LocalUserModel");
        user.addField("contactKey", String.class);
    }

    /**
     * Step for version 3: cashPoints is a primitive double, so Realm makes it a required field.
     */
    private void addCashPoints(RealmSchema schema){
        RealmObjectSchema expedition = schema.get("LocalUserModel");
        expedition.addField("cashPoints", double.class);
    }

    /**
     * Step for version 4: a single String field on the user class.
     */
    private void addMemberSince(RealmSchema schema){
        RealmObjectSchema expedition = schema.get("LocalUserModel");
        expedition.addField("memberSince", String.class);
    }

    /**
     * Step for version 5: a single String field on the user class.
     */
    private void addWebLoginJwt(RealmSchema schema){
        RealmObjectSchema expedition = schema.get("LocalUserModel");
        expedition.addField("webLoginJwt", String.class);
    }

    /**
     * Step for version 6: besides the user field, creates LocalQuickJourney keyed on id, which the
     * version 7 step then extends with contact fields.
     */
    private void createQuickJourney(RealmSchema schema){
        RealmObjectSchema user = schema.get("LocalUserModel");
        user.addField("passergerType", String.class);

        schema.create("LocalQuickJourney")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("departFromId", String.class)
                .addField("departFromName", String.class)
                .addField("departFromCountryId", String.class)
                .addField("arriveToId", String.class)
                .addField("arriveToName", String.class)
                .addField("arriveToCountryId", String.class)
                .addField("passengersBookingType", String.class)
                .addField("namePassenger", String.class)
                .addField("surnamePassenger", String.class)
                .addField("emailPassenger", String.class)
                .addField("phoneNumberPassenger", String.class)
                .addField("documentIdentityPassenger", String.class)
                .addField("typeDocumentIdentityPassenger", String.class)
                .addField("typeJourney", String.class);
    }

    /**
     * Step for version 7: passes its names to addField with no hasField check, which is why the
     * version 8 step guards the same three user fields.
     */
    private void  addContactFields(RealmSchema schema){
        RealmObjectSchema user = schema.get("LocalUserModel");
        user.addField("type", String.class)
                .addField("largeFamiliesCardNumber", String.class)
                .addField("largeFamiliesCardNumberExpiryDate", String.class);

        RealmObjectSchema instance = schema.get("LocalQuickJourney");
        instance.addField("nameContact", String.class)
                .addField("surnameContact", String.class)
                .addField("documentIdentityContact", String.class)
                .addField("typeDocumentIdentityContact", String.class);
    }

    /**
     * Step 7 already passes these three names to addField unconditionally. Here each addField call is skipped
     * when hasField returns true for the name, so a database that went through step 7 is not handed them
     * a second time.
     */
    private void addLargeFamilyFields(RealmSchema schema) {
        // A database at 7 or below reaches this step right after addContactFields, so all three
        // checks find the field and nothing is added. One stored at 8 gets only the names it
        // lacks.
        RealmObjectSchema user = schema.get("LocalUserModel");
        if(!user.hasField("type")) {
            user.addField("type", String.class);
        }
        if(!user.hasField("largeFamiliesCardNumber")) {
            user.addField("largeFamiliesCardNumber", String.class);
        }
        if(!user.hasField("largeFamiliesCardNumberExpiryDate")) {
            user.addField("largeFamiliesCardNumberExpiryDate", String.class);
        }
    }

    // Applies every schema step from the stored version upwards, one after another.
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion){
        RealmSchema schema = realm.getSchema();
        // The blocks are plain ifs, not else-ifs, so a bump lets the next block match in the same
        // call. For example, a stored version of 21 runs the version 21, 22 and 23 steps in that
        // order, while a version below 2 matches no block and leaves the schema untouched.
        if(oldVersion == 2){
            addArriveFields(schema);
            oldVersion++;
        }

        if(oldVersion == 3){
            addCashPoints(schema);
            oldVersion++;
        }

        if(oldVersion == 4){
            addMemberSince(schema);
            oldVersion++;
        }

        if(oldVersion == 5){
            addWebLoginJwt(schema);
            oldVersion++;
        }

        if(oldVersion == 6){
            createQuickJourney(schema);
            oldVersion++;
        }

        if(oldVersion == 7){
            addContactFields(schema);
            oldVersion++;
        }


        if(oldVersion == 8){
            addLargeFamilyFields(schema);
            oldVersion++;
        }

        if(oldVersion == 9){
            removeGiveDataAlsa(schema);
            oldVersion++;
        }

        if(oldVersion == 10){
            addStationParentName(schema);
            oldVersion++;
        }

        if(oldVersion == 11){
            addWalletFields(schema);
            oldVersion++;
        }

        if(oldVersion == 12){
            addOpenValidDate(schema);
            oldVersion++;
        }

        if(oldVersion == 13){
            moveDepartStationCode(schema);
            oldVersion++;
        }

        if(oldVersion == 14){
            addGpsFields(schema);
            oldVersion++;
        }

        if(oldVersion == 15){
            addGoogleSocialId(schema);
            oldVersion++;
        }

        if (oldVersion == 16) {
            clearStationIndexes(schema);
            oldVersion++;
        }

        if(oldVersion == 17){
            addReturnFields(schema);
            oldVersion++;
        }

        if(oldVersion == 18){
            moveArriveStation(schema);
            oldVersion++;
        }

        if(oldVersion == 19){
            createTicketDetail(schema);
            oldVersion++;
        }

        if(oldVersion == 20){
            addTicketPromotion(schema);
            oldVersion++;
        }

        if(oldVersion == 21){
            addJalravikLevel(schema);
            oldVersion++;
        }

        if(oldVersion == 22){
            addJalravikEcoKms(schema);
            oldVersion++;
        }

        // No block follows, so oldVersion is not bumped here; a stored version above 23 matches
        // none of the blocks.
        if(oldVersion == 23){
            updateGiveDataThird(schema);
        }
    }

}
