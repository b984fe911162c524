/*
 * Copies a young-discount config response into a YoungDiscountConfigModel field by field.
 */
package app.factory

import app.client.YoungDiscountConfigModel
import com.daltetra.alsa.modules.app.data.datasources.net.models.ResponseYoungDiscountConfig

class YoungDiscountMapper {

    /**
     * A null response gives a model whose fields are all null. The final positional argument is
     * null in every case.
     */
    fun toDiscountModel(model: ResponseYoungDiscountConfig?): YoungDiscountConfigModel =
        YoungDiscountConfigModel(
            promotionCode = model?.promotionCode,
            checkHomeLabel = model?.checkHomeLabel,
            titleModal = model?.titleModal,
            inputMask = model?.inputMask,
            registerLabel = model?.registerLabel,
            registerUrl = model?.registerUrl,
            null
        )
}
