package app.data.providers

import app.holders.PointsModel2
import app.holders.TextHolder

/**
 * Points of a card, read from the network.
 */
interface NetworkPointsRepository {
    fun getPoints(request: TextHolder?): PointsModel2?
}
