/*
 * Adapts a BonusRepository to the BonusesSource interface. It forwards origin code, destination
 * code and departure date unchanged to searchBonuses and returns that list of bonus models as it
 * is.
 */
package app.journeys.data

import app.bonus.data.BonusRepository
import app.exceptions.ApiException
import app.net.exception.ConnectionException
import app.exceptions.DataException
import app.error2.ServiceException
import app.journey2.BonusesSource
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel

class JourneyBonusRepositoryImpl(private val bonusDataStore: BonusRepository): BonusesSource {

  /**
   * The declared exceptions are for Java callers. Anything searchBonuses throws passes through
   * untouched.
   */
  @Throws(DataException::class, ApiException::class, ConnectionException::class, ServiceException::class)
  override fun getBonuses(originCode: Int, destinationCode: Int, departureDate: String): ArrayList<BonusModel> {
    return bonusDataStore.searchBonuses(originCode, destinationCode, departureDate)
  }

}
