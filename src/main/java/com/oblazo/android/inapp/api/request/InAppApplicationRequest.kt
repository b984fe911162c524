package com.oblazo.android.inapp.api.request

import android.content.Context
import app.util.collections.CollectionUtils
import com.oblazo.android.commons.api.requests.BaseApplicationRequest

/**
 * The base request receives the identifier built from "inapp" for this module.
 */
class InAppApplicationRequest(context: Context) : BaseApplicationRequest(context, CollectionUtils.identifier("inapp"))
