package com.oblazo.android.inapp.api.request

import android.content.Context
import com.oblazo.android.commons.api.requests.BaseApplicationRequest

/**
 * The base request receives the "inapp" channel for this module.
 */
class InAppApplicationRequest(context: Context) : BaseApplicationRequest(context, listOf("inapp"))
