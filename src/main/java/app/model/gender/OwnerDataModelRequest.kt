/*
 * Holds the profile update as mutable properties with null or false defaults, so one instance can
 * be filled piece by piece before it goes to UpdateUserRepository.update.
 */
package app.model.gender

import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest

/**
 * The user data sent to update the profile. Only the values a screen sets are filled; the rest
 * stay null or false.
 */
class OwnerDataModelRequest {
    @JvmField var name: String? = null
    @JvmField var lastName: String? = null
    @JvmField var documentType: String? = null
    @JvmField var documentNumber: String? = null
    @JvmField var nationality: String? = null
    @JvmField var birthDate: String? = null
    @JvmField var gender: String? = null
    var email: String? = null
    var mobileNumber: String? = null
    var password: String? = null
    /**
     * Boolean flags cannot be null, so an untouched flag reads as false and cannot be told apart
     * from an explicit false.
     */
    var disabled: Boolean = false
    /**
     * The lists default to null rather than empty, so null means not set.
     */
    var otherTransportCards: List<OtherTransportModelRequest>? = null
    var hobbies: List<HobbyModelRequest>? = null
    var jalraVik: Boolean = false
    var publicJalraVik: Boolean = false
    var children: Boolean = false
    var giveData: Boolean = false
    var giveDataThird: Boolean = false
    var paxType: String? = null
    var travelTime: String? = null
    var alertLanguage: String? = null
    var aisleOrWindow: String? = null
    var seatPreference: String? = null
    @JvmField var province: String? = null
    @JvmField var location: String? = null
    @JvmField var roadName: String? = null
    @JvmField var viaNumber: String? = null
    @JvmField var postalCode: String? = null
    @JvmField var travelReason: String? = null
    @JvmField var occupationCode: String? = null
    @JvmField var peopleHome: String? = null
    @JvmField var ownVehicle: String? = null
    @JvmField var favouriteTravellingOrigin: String? = null
}
