/*
 * A transient activity that opens the target of an in-app click. onCreate pulls a nested Intent
 * out of its extras, passes it to onHandleIntentAction and finishes at once, so no screen stays
 * visible. Subclasses can override onHandleIntentAction to route the click differently.
 */
package com.oblazo.android.inapp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oblazo.android.commons.utils.Log

open class HiddenInAppActivity : AppCompatActivity() {

    private var log: Log? = null

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log = Log("HiddenInAppActivity", this)
        // The nested intent is read only when the id extra is present, and the id's value itself
        // is never used.
        intent?.takeIf { it.hasExtra("StatisticInAppService.EXTRA_INAPP_ID") }?.apply {
            // From API 33 the typed getParcelableExtra overload is used. Older versions take the
            // untyped call with a type argument.
            val intentAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.getParcelableExtra(
                "StatisticInAppService.EXTRA_INTENT_ACTION",
                Intent::class.java
            ) else this.getParcelableExtra<Intent>("StatisticInAppService.EXTRA_INTENT_ACTION")
            onHandleIntentAction(intentAction)
        }
        finish()
    }

    open fun onHandleIntentAction(intentAction: Intent?) {
        try {
            intentAction?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A missing action, or one that no activity can resolve, falls back to the app's own
            // launch intent with the launcher category, so the user still lands in the app.
            if (intentAction == null || intentAction.resolveActivity(this.packageManager) == null) {
                applicationContext.packageManager.getLaunchIntentForPackage(this.packageName)
                    ?.also {
                        it.addCategory(Intent.CATEGORY_LAUNCHER)
                    }.run {
                        applicationContext.startActivity(this)
                    }
            } else {
                startActivity(intentAction)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object

}
