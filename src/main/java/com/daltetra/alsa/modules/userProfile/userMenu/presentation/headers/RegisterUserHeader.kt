/*
 * Shows the header for a registered user: a name-based avatar on a dark gray rounded background
 * and the title-cased full name. Avatar text and name are set independently through setAvatar and
 * setName, and each does nothing if its bound view is missing.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView

import app.format.StringUtils

class RegisterUserHeader(context: Context): BaseCustomView(context) {

    @JvmField
    @BindView(R.id.nameAvatarView)
    var nameAvatarView: NameAvatarView? = null
    @JvmField
    @BindView(R.id.textName)
    var textName: AppCompatTextView? = null

    override fun getLayoutViewId(): Int = R.layout.user_header_register

    override fun setupViews() {
        // The background is set once here, while the avatar text arrives later through setAvatar.
        nameAvatarView?.setBackgroundResource(R.drawable.rounded_bg_dark_gray)
    }

    fun setAvatar(nameAvatar: String?){
        nameAvatarView?.setTextAvatar(nameAvatar)
    }
    fun setName(fullName: String?){
        textName?.text = StringUtils.toTitleCase(fullName)
    }
}
