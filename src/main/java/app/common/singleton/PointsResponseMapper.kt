package app.common.singleton

import mapper.Mapper
import app.holders.PointsModel2
import com.daltetra.alsa.modules.confirmation.data.datasources.model.ApiResponsePoints

class PointsResponseMapper : Mapper<ApiResponsePoints, PointsModel2> {

    override fun map(model: ApiResponsePoints): PointsModel2 {
        // Fields are copied one to one. The argument order must match the PointsModel2
        // constructor.
        return PointsModel2(model.points, model.cashPoints, model.managementFee)
    }

}
