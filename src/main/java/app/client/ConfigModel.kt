/*
 * Advanced config: an auth flag, a modal, and a list of rules.
 */
package app.client

class ConfigModel(var authUser: Boolean?, var modalConfig: ModalConfig?, var rules: ArrayList<GroupLogicModel>?)
