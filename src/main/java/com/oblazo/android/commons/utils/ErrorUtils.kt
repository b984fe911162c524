/*
 * Builds ErrorModel values from ErrorCode entries and formats failure reports. getErrorDescription
 * joins the exception, its stack trace and the request details, logs them as UNKNOWN_ERROR and
 * returns the same text. The model builders pair ErrorCode and ErrorMessage by ordinal, so both
 * enums must declare their entries in the same order. Lookups by numeric id fall back to
 * UNKNOWN_ERROR when no code matches.
 */
package com.oblazo.android.commons.utils

import android.content.Context

import com.oblazo.android.commons.api.requests.BaseRequest
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.models.ErrorMessage
import com.oblazo.android.commons.models.ErrorModel

class ErrorUtils {

    companion object {

        @JvmStatic
        fun getErrorDescription(
            context: Context?,
            from: String,
            exception: Exception?,
            request: BaseRequest,
            endpoint: String,
            method: String
        ) : String {
            val log = Log(from, context)

            // A null exception leaves this part empty, so the report then starts with a blank line
            // before CALL INFO.
            val formatException = exception?.let {
                "${it.javaClass.name}: ${exception.message}\n${android.util.Log.getStackTraceString(exception)}"
            } ?: run {
                ""
            }

            // The request accessors are wrapped so that a failure while describing the call only
            // replaces this block with its message, and the exception part of the report is still
            // kept.
            val formatRequest = try {
                buildString {
                    appendLine("method: $method")
                    appendLine("path: ${request.getPath(endpoint)}")
                    appendLine("params: ${request.getParams()}")
                    appendLine("body: ${request.getBody()}")
                }
            } catch (e: Exception) {
                "Error callInfo: ${e.message}"
            }

            val errorMessage = "$formatException\nCALL INFO:\n$formatRequest"

            log.e(showErrorMessage(ErrorCode.UNKNOWN_ERROR.ordinal, errorMessage)).writeLog()

            exception?.printStackTrace()

            return errorMessage
        }

        private fun buildErrorModel(position: Int, details: String?): ErrorModel {
            // The same position indexes both enums; a position past the end of ErrorMessage
            // throws.
            return ErrorModel(ErrorCode.values()[position], ErrorMessage.values()[position], details)
        }

        private fun buildErrorModelById(errorId: Int?, details: String?): ErrorModel {
            // lastOrNull means that when several codes share an errorId, the last declared one
            // wins. With no match, the raw id is kept in the details, so id 999 with details "x"
            // gives "999: x".
            val id = ErrorCode.values().lastOrNull {
                it.errorId == errorId
            }?.ordinal
            //get error model if have one, else return unknown error
            return id?.let { buildErrorModel(id,details) } ?: ErrorModel(ErrorCode.UNKNOWN_ERROR, ErrorMessage.UNKNOWN_ERROR, "$errorId: $details")
        }

        @JvmStatic
        fun getErrorModel(errorCode: ErrorCode, details: String?) : ErrorModel {
            return buildErrorModel(errorCode.ordinal, details)
        }

        fun showError(errorCode: ErrorCode, details: String? = null) : ErrorModel {
            return buildErrorModel(errorCode.ordinal, details)
        }

        @JvmStatic
        fun showErrorMessage(errorId: Int?, details: String?) : String {
            return buildErrorModelById(errorId, details).showError()
        }

        @JvmStatic
        fun getErrorModel(errorId: Int?, details: String? = null) : ErrorModel {
            return buildErrorModelById(errorId, details)
        }

        @JvmStatic
        fun showErrorMessage(errorModel: ErrorModel) : String {
            // The model is rebuilt from its code's errorId, so it comes out with the last code
            // that shares that id, not necessarily its own.
            return buildErrorModelById(errorModel.errorCode.errorId, errorModel.descriptionMessage).showError()
        }
    }
}
