/*
 * Gson model that pairs an Android build id with that build's news entries, where the news list
 * may be null.
 */
package com.daltetra.alsa.modules.update.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiUpdateNewsVersionResponse(
	@SerializedName("idBuildAndroid") val idBuildAndroid: Int,
	@SerializedName("news") val news:	List<ApiUpdateNewsContentResponse>?	= null
) : ErrorEnvelope()
