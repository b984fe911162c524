/*
 * Fills a user profile header from a UserModel: the level name in a color parsed from the model's
 * color string, an avatar drawable chosen by level, the title-cased full name and a formatted card
 * number. setupView is the only entry point. It can be called again with a new model, which
 * overwrites every view and the card click listener. Tapping the card text copies the card number
 * to the clipboard through copyCardNumber and shows a toast.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum
import com.daltetra.alsa.modules.login.domain.models.UserModel

import app.format.StringUtils

class JalraVikUserHeader(context: Context): BaseCustomView(context) {

    /**
     * Bound views are nullable, so every update below goes through ?. and is skipped if a view is
     * missing from the layout.
     */
    @JvmField
    @BindView(R.id.iconAvatarView)
    var iconAvatarView: ImageView? = null
    @JvmField
    @BindView(R.id.textName)
    var textName: AppCompatTextView? = null
    @JvmField
    @BindView(R.id.textLevel)
    var textLevel: AppCompatTextView? = null
    @JvmField
    @BindView(R.id.textCard)
    var textCard: AppCompatTextView? = null

    override fun getLayoutViewId() = R.layout.user_header_alsa_plus
    override fun setupViews() {}

    fun setupView(userModel: UserModel?){

        // Dark is the default when the model or its level color is null. An
        // IndexOutOfBoundsException or IllegalArgumentException is logged and the dark default is kept.
        var colorLevel = context.getColor(R.color.dark)
        try {
            if (userModel?.jalravikLevelColor != null) {
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"; a malformed value such as
                // "#12345" (six characters) throws IllegalArgumentException, which is logged
                // below.
                colorLevel = userModel.jalravikLevelColor?.let { Color.parseColor(it) } ?: context.getColor(R.color.dark)
            }
        }catch (e: IndexOutOfBoundsException){
            Log.e("ParseColor", e.toString())
        }catch (e: IllegalArgumentException){
            Log.e("ParseColor", e.toString())
        }
        textLevel?.setTextColor(colorLevel)
        textLevel?.text = userModel?.jalravikLevelName

        // A null model, a null level or any level other than the three listed falls back to the
        // classic avatar.
        when(userModel?.jalravikLevel){
            UserLevelEnum.GOLD -> iconAvatarView?.setImageResource(R.drawable.ic_avatar_ingress_gold)
            UserLevelEnum.SILVER -> iconAvatarView?.setImageResource(R.drawable.ic_avatar_ingress_silver)
            UserLevelEnum.CLASSIC -> iconAvatarView?.setImageResource(R.drawable.ic_avatar_ingress_classic)
            else -> iconAvatarView?.setImageResource(R.drawable.ic_avatar_ingress_classic)
        }

        textName?.text = StringUtils.toTitleCase(userModel?.fullName)
        textCard?.text = context.getString(R.string.card_number, userModel?.cardNumber)

        // The listener captures the model passed to this call, so a later setupView call replaces
        // it with one bound to the new model.
        textCard?.setOnClickListener {
            copyCardNumber(userModel, it)
        }
    }

    private fun copyCardNumber(userModel: UserModel?, view: View){
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Kotlin's toString on a null receiver yields the text "null", so a null model or card
        // number copies that text.
        val clip = ClipData.newPlainText("cardNumber", userModel?.cardNumber.toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.getString(R.string.copy_card_number),Toast.LENGTH_LONG).show()

    }

}
