/*
 * Gson model for the update news reply, holding a possibly null list of per-build version entries.
 */
package com.daltetra.alsa.modules.update.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiUpdateNewsResponse(
	@SerializedName("versions") val versions: List<ApiUpdateNewsVersionResponse>?	= null
) : ErrorEnvelope()
