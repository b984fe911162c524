/*
 * Pairs a radio button with an answer id and a mutable selected flag.
 */
package app.premium.form

import android.widget.RadioButton

data class ItemListAnswer(val radioButton: RadioButton, val id:String,var selected:Boolean) {

    override fun toString(): String {
        return "ItemListAnswer(radioButton=$radioButton, id=$id, selected=$selected)"
    }

}
