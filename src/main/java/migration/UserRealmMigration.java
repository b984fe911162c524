package migration;

import io.realm.Z_2;
import io.realm.f0_2;
import io.realm.h0_2;
import io.realm.n_2;
import io.realm.q_2;

/**
 * Each private method is one version's schema step and is called only from the chain in a, never
 * on its own.
 */
public class UserRealmMigration implements Z_2 {

    private void removeGiveDataAlsa(h0_2 schema){
        f0_2 user = schema.e("LocalUserModel");
        // m is skipped unless k returns true for giveDataAlsa, so this step still runs when that
        // name is absent.
        if (user.k("giveDataAlsa")) {
            user.m("giveDataAlsa");
        }
    }

    private void addStationParentName(h0_2 schema){
        schema.e("LocalDepartStationModel")
                .a("parentStationName", String.class);
        schema.e("LocalArriveStationModel")
                .a("parentStationName", String.class);
    }

    private void addWalletFields(h0_2 schema){
        f0_2 user = schema.e("LocalUserModel");
        user.a("walletBalance", double.class)
                .a("walletEnabled", boolean.class)
                .a("walletLimit", double.class);
    }

    private void addOpenValidDate(h0_2 schema){
        schema.e("LocalJourneySummary")
                .a("openValidDate", String.class);
    }

    /**
     * LocalDepartStationModel must already be in the schema, since step 10 uses it before this
     * step.
     */
    private void moveDepartStationCode(h0_2 schema){
        f0_2 search = schema.e("LocalSearchTravelModel");
        f0_2 station = schema.e("LocalDepartStationModel");
        // The old code field is dropped only when k reports it, then departStation is passed to c
        // together with station.
        if(search.k("departStationCode")){
            search.m("departStationCode");
        }
        search.c("departStation", station);
    }

    private void addGpsFields(h0_2 schema){
        f0_2 stationIndexable = schema.e("LocalDepartStationModel");
        stationIndexable.a("longitudeGPS", String.class);
        stationIndexable.a("latitudeGPS", String.class);
    }

    private void addGoogleSocialId(h0_2 schema){
        f0_2 user = schema.e("LocalUserModel");
        if(user.k("softUser")){
            user.m("softUser");
        }
        user
                .a("googleSocialId", String.class);
    }

    private void clearStationIndexes(h0_2 schema){
        schema.e("LocalDepartStationModel").n();
        schema.e("LocalArriveStationModel").n();
    }

    private void addReturnFields(h0_2 schema){
        f0_2 journey = schema.e("LocalJourneySummary");
        journey.a("returnArrivalDate", String.class)
                .a("returnArrivalTime", String.class)
                .a("returnNameOrigin", String.class)
                .a("returnNameDestiny", String.class);
    }

    /**
     * This mirrors step 13 for the arrive side. It also passes longitudeGPS and latitudeGPS for
     * LocalArriveStationModel, which step 14 used only for LocalDepartStationModel.
     */
    private void moveArriveStation(h0_2 schema){
        f0_2 search = schema.e("LocalSearchTravelModel");
        f0_2 stationIndexable = schema.e("LocalArriveStationModel");
        if(search.k("arriveStationCode")){
            search.m("arriveStationCode");
        }
        search.c("arriveStation", stationIndexable);

        schema.e("LocalArriveStationModel")
                .a("parentIndexableName", String.class)
                .a("longitudeGPS", String.class)
                .a("latitudeGPS", String.class);

        schema.e("LocalDepartStationModel")
                .a("parentIndexableName", String.class);
    }

    private void createTicketDetail(h0_2 schema){
        // id is the only field given q_2.PRIMARY_KEY.
        f0_2 expedition = schema.c("LocalTicketDetail")
                .a("id", String.class, q_2.PRIMARY_KEY)
                .a("locator", String.class)
                .a("departureDate", String.class)
                .a("departureTime", String.class)
                .a("arrivalDate", String.class)
                .a("arrivalTime", String.class)
                .a("originName", String.class)
                .a("destinationName", String.class)
                .a("lineType", String.class)
                .a("direction", String.class)
                .a("passengerName", String.class)
                .a("passengerDni", String.class)
                .a("busNumber", String.class)
                .a("selectedSeatLabel", String.class)
                .a("qrValue", String.class)
                .a("ticketCompany", String.class)
                .a("product", String.class)
                .a("serieAdmon", String.class)
                .a("ticketNumber", String.class)
                .a("sequential", String.class)
                .a("fareName", String.class)
                .a("fareConditions", String.class)
                .a("originAddress", String.class)
                .a("destinationAddress", String.class)
                .a("serviceType", String.class);
        // extras goes through b, unlike every other field, which goes through a.
        expedition.b("extras", String.class);
    }

    /**
     * This uses LocalTicketDetail from step 19, so step 20 must stay after it.
     */
    private void addTicketPromotion(h0_2 schema){
        f0_2 expedition = schema.e("LocalTicketDetail");
        expedition.a("promotionalCode", String.class);
        expedition.a("points", String.class);
    }

    private void addJalravikLevel(h0_2 schema){
        f0_2 expedition = schema.e("LocalUserModel");
        expedition.a("jalravikLevel", String.class);
        expedition.a("jalravikLevelName", String.class);
        expedition.a("jalravikLevelColor", String.class);
    }

    /**
     * giveDataThird is passed here with String.class; step 23 replaces it with boolean.class.
     */
    private void addJalravikEcoKms(h0_2 schema){
        f0_2 expedition = schema.e("LocalUserModel");
        expedition.a("jalravikEcoKms", String.class);
        expedition.a("giveDataThird", String.class);
    }

    /**
     * This must run after step 22. The String-typed name from that step is dropped when k reports
     * it, then passed again with boolean.class.
     */
    private void updateGiveDataThird(h0_2 schema){
        f0_2 user = schema.e("LocalUserModel");
        if(user.k("giveDataThird")){
            user.m("giveDataThird");
        }
        user.a("giveDataThird", boolean.class);
    }

    private void addArriveFields(h0_2 schema){
        //JOURNEY
        f0_2 journey = schema.e("LocalJourneySummary");
        journey.a("arriveDate", String.class)
                .a("arriveTime", String.class);
        //USER
        f0_2 user = schema.e("LocalUserModel");
        user.a("contactKey", String.class);
    }

    private void addCashPoints(h0_2 schema){
        f0_2 expedition = schema.e("LocalUserModel");
        expedition.a("cashPoints", double.class);
    }

    private void addMemberSince(h0_2 schema){
        f0_2 expedition = schema.e("LocalUserModel");
        expedition.a("memberSince", String.class);
    }

    private void addWebLoginJwt(h0_2 schema){
        f0_2 expedition = schema.e("LocalUserModel");
        expedition.a("webLoginJwt", String.class);
    }

    /**
     * LocalQuickJourney is created in step 6 and used again by step 7, so their order is fixed.
     */
    private void createQuickJourney(h0_2 schema){
        f0_2 user = schema.e("LocalUserModel");
        user.a("passergerType", String.class);

        schema.c("LocalQuickJourney")
                .a("id", String.class, q_2.PRIMARY_KEY)
                .a("departFromId", String.class)
                .a("departFromName", String.class)
                .a("departFromCountryId", String.class)
                .a("arriveToId", String.class)
                .a("arriveToName", String.class)
                .a("arriveToCountryId", String.class)
                .a("passengersBookingType", String.class)
                .a("namePassenger", String.class)
                .a("surnamePassenger", String.class)
                .a("emailPassenger", String.class)
                .a("phoneNumberPassenger", String.class)
                .a("documentIdentityPassenger", String.class)
                .a("typeDocumentIdentityPassenger", String.class)
                .a("typeJourney", String.class);
    }

    private void  addContactFields(h0_2 schema){
        f0_2 user = schema.e("LocalUserModel");
        user.a("type", String.class)
                .a("largeFamiliesCardNumber", String.class)
                .a("largeFamiliesCardNumberExpiryDate", String.class);

        f0_2 instance = schema.e("LocalQuickJourney");
        instance.a("nameContact", String.class)
                .a("surnameContact", String.class)
                .a("documentIdentityContact", String.class)
                .a("typeDocumentIdentityContact", String.class);
    }

    /**
     * Step 7 already passes these three names to a unconditionally. Here each a call is skipped
     * when k returns true for the name, so a database that went through step 7 is not handed them
     * a second time.
     */
    private void addLargeFamilyFields(h0_2 schema) {
        f0_2 user = schema.e("LocalUserModel");
        if(!user.k("type")) {
            user.a("type", String.class);
        }
        if(!user.k("largeFamiliesCardNumber")) {
            user.a("largeFamiliesCardNumber", String.class);
        }
        if(!user.k("largeFamiliesCardNumberExpiryDate")) {
            user.a("largeFamiliesCardNumberExpiryDate", String.class);
        }
    }

    // Applies every schema step from the stored version upwards, one after another.
    @Override
    public void a(n_2 realm, long oldVersion, long newVersion){
        h0_2 schema = realm.H();
        // Each block runs only when oldVersion equals its number, and then moves it up by one. For
        // example, a database at version 5 runs steps 5 through 23 in order. Below 2 nothing runs,
        // and newVersion is never read.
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

        // Only this last block leaves oldVersion unchanged. A step 24 placed after it would not
        // run for older databases unless this block also increments.
        if(oldVersion == 23){
            updateGiveDataThird(schema);
        }
    }

}
