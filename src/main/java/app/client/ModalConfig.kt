package app.client

/**
 * A notice the home shows for a configured property: its texts, buttons and how often it shows.
 */
class ModalConfig(
    var property: String?,
    var enable: Boolean?,
    var priority: Int?,
    var closeType: String?,
    var title: String?,
    var buttons: ArrayList<ModalButtonConfig>?,
    var content: ModalContentConfig?,
    var appearanceCount: Int?
)
