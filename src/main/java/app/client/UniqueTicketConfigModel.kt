/*
 * Groups an enable flag with label and modal data, all nullable.
 */
package app.client

data class UniqueTicketConfigModel(
        val enable:Boolean?,
        val labels: UniqueTicketLabels?,
        val modalData: UniqueTicketDataModel?
)
