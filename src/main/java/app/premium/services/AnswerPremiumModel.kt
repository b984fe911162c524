/*
 * Holds one question's answer for a passenger and direction, with value-based equality from the
 * data class.
 */
package app.premium.services

data class AnswerPremiumModel( val questionId: String?, val isQuestionRequired: Boolean, val passengerKey: Int?, val direction: String?, val text: String?)
