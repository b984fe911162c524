/*
 * Picks at most one modal configuration to show for the settings property passed to setProperty.
 * Each entry from the app settings source is filtered by its enable flag, its login requirement
 * and nested rule groups checked against the current user's figures. Entries that pass are ordered
 * by priority. The first one whose appearance limit is not yet reached is returned and recorded
 * through the session repository.
 */
package app.tasks

import usecase.UseCase
import app.client.AlsaAdvanceConfig
import app.client.ConditionGroups
import app.client.ConditionsModel
import app.client.ConfigModel
import app.client.GroupLogicModel
import app.client.ModalConfig
import app.result.Result
import app.session.SessionRepository
import app.settings.AppSettingsSource
import app.util.collections.CollectionUtils
import com.daltetra.alsa.modules.login.domain.models.UserModel
import jobevents.Header

class VoucherConfigTask(
        private val appRepository: AppSettingsSource,
        private val userRepository: SessionRepository
) : UseCase<Result<ModalConfig?>>{

    /**
     * Reloaded from the session repository in checkConfigConditions and read by the condition
     * checks, which return false while it is null.
     */
    private var user: UserModel? = null
    /**
     * Must be set through setProperty before call; an unset value throws, and call answers with
     * the Header result.
     */
    private lateinit var property: String

    /**
     * Text matched against a condition's field, a group's logic and a comparison operator; any
     * other text makes that check false.
     */
    companion object {

        private const val SALDO = "saldo"
        private const val VOUCHER = "voucher"
        private const val POINTS = "points"
        private const val TOKENIZED_CARDS = "tokenizedCards"

        private const val AND = "AND"
        private const val OR = "OR"

        private const val MAJOR = ">"
        private const val MINOR = "<"
        private const val EQUAL = "="

    }

    override fun call(): Result<ModalConfig?> {
        return try {

            val alsaAdvanceConfigList = appRepository.getProperties(property)
            val voucher = getUserVoucher(alsaAdvanceConfigList ?: ArrayList())

            voucher?.let { Result(it) } ?: Result()

        } catch (e: Exception) {
            Result(Header.create())
        }
    }



    private fun getUserVoucher(alsaAdvanceConfigList: ArrayList<AlsaAdvanceConfig>): ModalConfig? {

        val modalConfigList = ArrayList<ModalConfig>()

        for(alsaAdvanceConfig in alsaAdvanceConfigList) {

            // Entries without a config or without a modal config are skipped before any condition
            // is checked.
            val alsaAdvance = alsaAdvanceConfig.config ?: continue
            alsaAdvance.modalConfig ?: continue

            val modalConfig = checkConfigConditions(alsaAdvance)
            modalConfig?.let { modalConfigList.add(it) }

        }

        if (!modalConfigList.isEmpty()) {
            return pickFirstApplicable(modalConfigList)
        }

        return null
    }

    /**
     * Walks the candidates in the order ModalConfigComparator gives and stops at the first whose
     * limit check passes, so only that one is recorded in the session repository.
     */
    private fun pickFirstApplicable(modalConfigList: ArrayList<ModalConfig>): ModalConfig? {

        if (modalConfigList.size > 1) CollectionUtils.sort(modalConfigList, ModalConfigComparator())

        for(config in modalConfigList) {
            if (consumeModalLimit(config)) return config
        }

        return null

    }

    private fun checkConfigConditions(configModel: ConfigModel): ModalConfig? {

        // Only an explicit false disables a modal; a null enable flag lets it through.
        if (configModel.modalConfig?.enable == false) return null

        user = userRepository.user

        // authUser true demands a logged-in user, false demands that no user is logged in, and
        // null sets no login rule.
        configModel.authUser?.let {

            if (it) {
                if (user == null) return null
            } else if (user != null) return null

        }

        configModel.rules?.let {
            // If we have a group, we check their conditions
            if (it.isEmpty()) return configModel.modalConfig

            // Every rule entry must pass, so the entries are combined with AND whatever logic each
            // entry holds. Null rules accept the modal.
            val logicValues = ArrayList<Boolean>()
            for (groupLogic in it) { logicValues.add(checkRules(groupLogic)) }

            val valid = logicValues.all { logic -> logic }
            if (!valid) return null

        }

        return configModel.modalConfig
    }


    /**
     * AND is true for no groups and false at the first failing group. OR is false for no groups
     * and true at the first passing group. A missing or unknown logic, or OR with no passing
     * group, yields false.
     */
    private fun checkRules(rules: GroupLogicModel?): Boolean {

        val validGroups = ArrayList<Boolean>()
        val groups = rules?.groups ?: ArrayList()

        for (group in groups) {
            validGroups.add(checkGroup(group))
        }

        when (rules?.logic) {
            AND -> {
                if (validGroups.isEmpty()) return true
                for (validGroup in validGroups) { if (!validGroup) return false }
                return true
            }
            OR -> {
                if (validGroups.isEmpty()) return false
                for (validGroup in validGroups) { if (validGroup) return true }
            }
        }

        return false
    }

    /**
     * Same combination as checkRules, applied to the conditions of one group.
     */
    private fun checkGroup(groups: ConditionGroups?): Boolean {

        val conditionsValues = ArrayList<Boolean>()
        val conditions = groups?.conditions ?: ArrayList()

        for (condition in conditions) {
            conditionsValues.add(checkCondition(condition))
        }

        when (groups?.logic) {
            AND -> {
                if (conditionsValues.isEmpty()) return true
                for (conditionsValue in conditionsValues) { if (!conditionsValue) return false }
                return true
            }
            OR -> {
                if (conditionsValues.isEmpty()) return false
                for (conditionsValue in conditionsValues) { if (conditionsValue) return true }
            }
        }

        return false

    }

    /**
     * Tokenized cards read the session status and voucher reads the session attempts; points and
     * wallet balance come from the user, with 0 when absent.
     */
    private fun checkCondition(conditionsModel: ConditionsModel): Boolean {

        if (user == null) return false

        when (conditionsModel.field) {
            TOKENIZED_CARDS -> return checkTokenizedCards(conditionsModel)
            POINTS -> return checkPoints(conditionsModel)
            SALDO -> return checkWalletBalance(conditionsModel)
            VOUCHER -> return checkVoucherCount(conditionsModel)
        }

        return false
    }

    private fun checkVoucherCount(conditionsModel: ConditionsModel) = compareCondition(userRepository.attempts.toDouble(), conditionsModel)
    private fun checkPoints(conditionsModel: ConditionsModel) = compareCondition((user?.points ?: 0).toDouble(), conditionsModel)
    private fun checkTokenizedCards(conditionsModel: ConditionsModel) = compareCondition(userRepository.status.toDouble(), conditionsModel)
    private fun checkWalletBalance(conditionsModel: ConditionsModel) = compareCondition(user?.walletBalance ?: 0.0, conditionsModel)

    /**
     * Comparisons are strict and exact, and a missing value counts as 0. Example: points 120 with
     * operator ">" and value 100 gives 120.0 > 100.0, which is true; with "=" the result is false.
     */
    private fun compareCondition(compare: Double, conditionsModel: ConditionsModel): Boolean {

        val value = conditionsModel.value?.toDouble() ?: 0.0
        val operator = conditionsModel.operator

        when (operator) {
            MINOR -> return compare < value
            MAJOR -> return compare > value
            EQUAL -> return compare == value
        }

        return false
    }



    /**
     * Compares the count the session repository returns for the modal's property against its
     * appearance count, where null counts as 0. Example: with appearanceCount 3, a count of 2
     * passes and records the property through setUserId, while a count of 3 fails.
     */
    private fun consumeModalLimit(correctModal: ModalConfig): Boolean {

        val numberVouchers = userRepository.checkCode(correctModal.property)
        val limit = correctModal.appearanceCount ?: 0

        if (numberVouchers < limit) {
            userRepository.setUserId(correctModal.property)
            return true
        }

        return false
    }


    /**
     *  Setters
     */

    fun setProperty(property: String) {
        this.property = property
    }


    /**
     * Helpers
     */

    class ModalConfigComparator : Comparator<ModalConfig> {
        /**
         * Higher priority sorts first, and compareValues ranks null below any value, so modals
         * without a priority end up last. Example: priorities 1, 5, null sort to 5, 1, null.
         */
        override fun compare(config: ModalConfig, ocConfig: ModalConfig): Int {
            // The arguments are reversed, so the sort runs opposite to compareValues on priority.
            return compareValues(ocConfig.priority, config.priority)
        }
    }
}
