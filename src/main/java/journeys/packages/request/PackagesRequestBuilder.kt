package journeys.packages.request

/**
 * Query parameters of the fare packages request for one journey and direction.
 */
class PackagesRequestBuilder {

    fun build(journey: String, direction: String): Map<String, String> =
        mapOf("journeyHash" to journey, "direction" to direction)
}
