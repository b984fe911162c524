package com.oblazo.android.push.api.requests

import android.content.Context
import com.oblazo.android.commons.api.requests.BaseApplicationRequest
import com.oblazo.android.commons.models.Channel

/**
 * Application config request of the push module: the base request is filtered by the push channel.
 */
class ApplicationRequest(context: Context) : BaseApplicationRequest(context, listOf(Channel.PUSH.type))
