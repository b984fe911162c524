// Stand-in for the Marketing Cloud SDK's push message validity data (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushmodels

import java.util.Date

/** A message that is valid until [endDateUtc] (never expires when null). */
internal class Message(val endDateUtc: Date?)
