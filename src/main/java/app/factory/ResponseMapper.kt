/*
 * Converts the advanced config response into a tree of domain models: every entry becomes an
 * AlsaAdvanceConfig whose ConfigModel holds the auth flag, an optional modal and a list of rules.
 * Rules contain groups and groups contain conditions, and every level is built by its own private
 * helper that treats a null list as empty. The entry's property is passed down into the modal, so
 * the modal carries the same property as its entry.
 */
package app.factory

import app.client.AlsaAdvanceConfig
import app.client.ConditionGroups
import app.client.ConditionsModel
import app.client.ConfigModel
import app.client.GroupLogicModel
import app.client.ModalButtonConfig
import app.client.ModalConfig
import app.client.ModalContentConfig
import app.client.TypeUrlModel
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiButtons
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiConditions
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiGroups
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiModalConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseAlsaAdvanceConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseConfig
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiRules

class ResponseMapper {
    /**
     * Every button gets a TypeUrlModel, even when redirect is null, in which case its type and url
     * are both null.
     */
    private fun mapButtons(apiButtonsList: ArrayList<ApiButtons>?): ArrayList<ModalButtonConfig> {
        val buttonsList = ArrayList<ModalButtonConfig>()
        apiButtonsList.orEmpty().map {
            buttonsList.add(ModalButtonConfig(it.text, it.action, TypeUrlModel(it.redirect?.type, it.redirect?.url)))
        }
        return buttonsList
    }

    private fun mapConditions(apiConditionsList: ArrayList<ApiConditions>?): ArrayList<ConditionsModel> {
        val conditionsList = ArrayList<ConditionsModel>()
        apiConditionsList.orEmpty().map {
            conditionsList.add(ConditionsModel(it.field, it.operator, it.value))
        }
        return conditionsList
    }

    /**
     * A null config still yields a ConfigModel with null authUser, null modalConfig and an empty
     * rules list.
     */
    private fun mapResponseConfig(apiResponseConfig: ApiResponseConfig?, property: String?): ConfigModel {
        return ConfigModel(
            authUser = apiResponseConfig?.authUser,
            modalConfig = mapModalConfig(apiResponseConfig?.modalConfig, property),
            rules = mapRules(apiResponseConfig?.rules)
        )
    }

    /**
     * Each group keeps its logic value and gets its conditions from mapConditions.
     */
    private fun mapGroups(apiGroupsList: ArrayList<ApiGroups>?): ArrayList<ConditionGroups> {
        val groupsList = ArrayList<ConditionGroups>()
        apiGroupsList.orEmpty().map {
            groupsList.add(ConditionGroups(it.logic, mapConditions(it.conditions)))
        }
        return groupsList
    }

    /**
     * Returns null when the API sends no modal config; content is always built and holds null type
     * and value if the content object is missing.
     */
    private fun mapModalConfig(apiModalConfig: ApiModalConfig?, property: String?): ModalConfig? {
        return apiModalConfig?.let {
            ModalConfig(
                property = property,
                enable = it.enable,
                priority = it.priority,
                closeType = it.closeType,
                title = it.title,
                buttons = mapButtons(it.buttons),
                content = ModalContentConfig(it.content?.type, it.content?.value),
                appearanceCount = it.appearanceCount
            )
        }
    }

    /**
     * Top of the rule tree: each rule keeps its logic and passes its groups to mapGroups, which in
     * turn calls mapConditions.
     */
    private fun mapRules(apiRulesList: ArrayList<ApiRules>?): ArrayList<GroupLogicModel> {
        val rulesList = ArrayList<GroupLogicModel>()
        apiRulesList.orEmpty().map {
            rulesList.add(GroupLogicModel(it.logic, mapGroups(it.groups)))
        }
        return rulesList
    }

    fun mapAdvanceConfigs(model: ArrayList<ApiResponseAlsaAdvanceConfig>): ArrayList<AlsaAdvanceConfig> {
        val advanceListConfig = ArrayList<AlsaAdvanceConfig>()
        model.map { alsaAdvanceConfig ->
            advanceListConfig.add(
                AlsaAdvanceConfig(
                    property = alsaAdvanceConfig.property,
                    config = mapResponseConfig(alsaAdvanceConfig.config, alsaAdvanceConfig.property)
                )
            )
        }
        return advanceListConfig
    }
}
