/*
 * Maps a backend station to a StationModel. It copies the code, name, province, country and type,
 * then the optional indexable name and coordinates. Each listed stop then becomes its own
 * StationModel, attached to the parent.
 */
package data

import com.daltetra.alsa.modules.stations.data.datasources.departstations.net.CountryResponse
import com.daltetra.alsa.modules.stations.data.datasources.departstations.net.ProvinceResponse
import com.daltetra.alsa.modules.stations.data.datasources.departstations.net.StationResponse
import com.daltetra.alsa.modules.stations.domain.models.CountryModel
import com.daltetra.alsa.modules.stations.domain.models.ProvinceModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import mapper.Mapper

/**
 * Turns a station of the backend into the app's station, its stops attached to it.
 */
class DataSource : Mapper<StationResponse, StationModel> {

    override fun map(from: StationResponse): StationModel {
        val station = StationModel(
            from.code,
            from.name,
            province(from.province),
            country(from.country),
            StationModel.getTypeStationFromString(from.typeStation)
        )
        // Each setter runs only for a non-null value, so a missing field leaves the model's own
        // value untouched.
        from.indexableName?.let { station.setIndexableName(it) }
        from.latitudeGPS?.let { station.setLatitudeGPS(it) }
        from.longitudeGPS?.let { station.setLongitudeGPS(it) }
        // A null stops list counts as empty, giving a station with no stops.
        for (stop in from.stops.orEmpty()) {
            // A stop gets only code, name, province, country and type; its own name, coordinates
            // and nested stops are not mapped.
            val stopStation = StationModel(
                stop.code,
                stop.name,
                province(stop.province),
                country(stop.country),
                StationModel.getTypeStationFromString(stop.typeStation)
            )
            // Takes the parent's response name, so a stop listed under "Central" gets "Central".
            stopStation.setParentStationName(from.name)
            station.addStop(stopStation)
        }
        return station
    }

    /**
     * Null in gives null out; otherwise the code and name pass through unchanged.
     */
    private fun province(province: ProvinceResponse?): ProvinceModel? =
        province?.let { ProvinceModel(it.code, it.name) }

    private fun country(country: CountryResponse?): CountryModel? =
        country?.let { CountryModel(it.code, it.name) }
}
