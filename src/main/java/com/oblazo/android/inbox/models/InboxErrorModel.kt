/*
 * Holds an inbox error's code, message and optional description, which showError methods unpack
 * into onError.
 */
package com.oblazo.android.inbox.models

data class InboxErrorModel(val errorCode: InboxErrorCode, val errorMessage: InboxErrorMessage, val descriptionMessage: String?)
