/*
 * Serializable holder for a social sign-in result, where every field is nullable and defaults to
 * an empty string.
 */
package com.daltetra.alsa.modules.login.domain.models

import java.io.Serializable

data class SocialUserModel(var idToken: String? = "", var email: String? = "",
                           var name: String? = "", var surname: String? = "") : Serializable
