/*
 * Feeds an expandable list with exactly one group. Its header shows the summed seat price of every
 * passenger, and its children are the passengers, each drawn as an avatar, a name, a seat message
 * and a seat price. The passengers list is the only state. Both group and child views read it, and
 * assigning a new list through the setter refreshes the whole list.
 */
package app.changeseat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.format.StringUtils
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView
import passengers.SelectorPassengerModel

class AvatarPassengersAdapter(
    passengers: List<SelectorPassengerModel>
) : BaseExpandableListAdapter() {
    /**
     * Reassigning the list calls notifyDataSetChanged, so both the header total and the rows are
     * rebuilt from the new data.
     */
    var passengers: List<SelectorPassengerModel> = passengers
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun hasStableIds() = false

    /**
     * groupPosition is ignored because there is only one group, so childPosition indexes straight
     * into passengers.
     */
    override fun getChild(groupPosition: Int, childPosition: Int) = passengers[childPosition]

    override fun getChildrenCount(groupPosition: Int) = passengers.size

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    /**
     * Ids are just positions, which fits hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int, childPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View {
        val passenger = getChild(groupPosition, childPosition)
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.res_passenger_simple_row, parent, false)
        view.findViewById<PassengerAvatarView>(R.id.avatarTitleTextView).run {
            setTextAvatar(passenger.avatarText)
            setTextSizeAvatar(R.dimen.fontSizeSmallmedium)
            setBackgroundResource(R.drawable.round_avatar)
        }
        // The full name is built by formatPassengerName and then passed through
        // StringUtils.toTitleCase.
        view.findViewById<TextView>(R.id.passengerNameTextView)
            .text = StringUtils.toTitleCase(formatPassengerName(passenger))
        // Both templates are filled with the same seat label. Only the wording changes with
        // isPreallocated.
        view.findViewById<TextView>(R.id.passangerMessageTextView)
            .text = if (passenger.isPreallocated)
                view.context.getString(R.string.bookingpassengers_passengerpaymentadvicemessage1)
                    .format(passenger.seat)
            else
                view.context.getString(R.string.bookingpassengerspayment_step_payment_summary_passenger_price)
                    .format(passenger.seat)
        // seatPrice is wrapped in PriceModel for formatting. The header uses the positive-sign
        // variant of the same model.
        view.findViewById<PriceTextView>(R.id.passengerPriceTextView)
            .text = PriceModel(passenger.seatPrice).toPriceString()
        return view
}

    /**
     * The group has no backing data, so a new Any is returned on each call.
     */
    override fun getGroup(groupPosition: Int): Any = Any()

    override fun getGroupCount() = 1

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup?
    ): View {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.res_passenger_details_price_row, parent, false)

        // When expanded, the group_gone selector is shown, and when collapsed, the group_visible
        // one. The parent's context is preferred, falling back to the inflated view's context.
        view.findViewById<ImageView>(R.id.expandImageView)
            .setImageDrawable(
                if (isExpanded)
                    ContextCompat.getDrawable(parent?.context ?: view.context, R.drawable.selector_expand_group_gone)
                else
                    ContextCompat.getDrawable(parent?.context ?: view.context, R.drawable.selector_expand_group_visible)
            )

        // The total covers all passengers. For example, seat prices 12.5 and 7.5 give 20.0, and an
        // empty list gives 0.0.
        view.findViewById<PriceTextView>(R.id.totalPriceTextView)
            .text = PriceModel(calculateTotalGrossPrice()).toPricePositiveSignString()

        return view
    }

    private fun calculateTotalGrossPrice(): Double {
        return passengers.map { it.seatPrice }.sum()
    }

    /**
     * Only the surname is trimmed. The name is used as is and joined to the surname with one
     * space.
     */
    private fun formatPassengerName(avatarPassengerViewModel: SelectorPassengerModel) : String =
        "${avatarPassengerViewModel.passenger.name} ${avatarPassengerViewModel.passenger.surname.trim()}"
}
