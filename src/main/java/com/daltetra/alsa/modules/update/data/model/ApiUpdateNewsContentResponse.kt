/*
 * Gson model for one news entry, read from JSON; title and description are nullable because either
 * may be absent.
 */
package com.daltetra.alsa.modules.update.data.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiUpdateNewsContentResponse(
	@SerializedName("title") val title:	String?,
	@SerializedName("description") val description:	String?
) : ErrorEnvelope()
