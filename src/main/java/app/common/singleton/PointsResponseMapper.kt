package app.common.singleton

import mapper.Mapper
import app.holders.LoyaltyPoints
import com.daltetra.alsa.modules.confirmation.data.datasources.model.ApiResponsePoints

class PointsResponseMapper : Mapper<ApiResponsePoints, LoyaltyPoints> {

    override fun map(model: ApiResponsePoints): LoyaltyPoints {
        // Fields are copied one to one. The argument order must match the LoyaltyPoints
        // constructor.
        return LoyaltyPoints(model.points, model.cashPoints, model.managementFee)
    }

}
