/*
 * Shows a maintenance notice built from a serialized config passed in the launch intent. The
 * content text is always set, and the action button is shown only when the config marks it
 * visible. Tapping the button either closes the screen or opens a web address through the
 * navigator.
 */
package com.daltetra.alsa.modules.maintenance.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.ItemBinding
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import app.client.MaintenanceConfig

class MaintenanceActivity : BaseActivity2(), MaintenanceView {

    override fun providePresenter(): BasePresenter<*> = presenter

    lateinit var presenter: MaintenancePresenter
    private lateinit var binding: ItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before bindMaintenanceConfig, which writes into its views.
        inflateBinding()
        presenter.updateModel(this)
        bindMaintenanceConfig()
    }

    private fun inflateBinding() {
        binding = ItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun bindMaintenanceConfig() {
        // A missing extra yields null, which leaves the content text empty and skips the button
        // setup.
        val config = intent.getSerializableExtra("maintenance_config_model") as MaintenanceConfig?

        binding.tertiaryText.text = config?.locales?.content

        if (config?.button?.visible == true) {
            binding.secondaryText.visibility = View.VISIBLE
            binding.secondaryText.text = config.locales?.buttonText
            binding.secondaryText.setOnClickListener { onActionClicked(config, this, it) }
        }
    }

    private fun onActionClicked(maintenanceConfigModel: MaintenanceConfig, activity: MaintenanceActivity, view: View) {
        var webUrl = maintenanceConfigModel.button?.redirectUrl
        if (webUrl == null)
            webUrl = "https://www.coachline.example/" // fallback when no URL is configured

        // The literal "dismiss" acts as a command to close this screen rather than as an address;
        // any other value, including the fallback, is opened.
        if (webUrl == "dismiss")
            activity.finish()
        else {
            activity.navigator.openUrl(activity, webUrl)
        }
    }

    companion object {
        fun createIntent(context: Context?, maintenanceConfigModel: MaintenanceConfig): Intent {
            val intent = Intent(context, MaintenanceActivity::class.java)
            // The key must match the one read in bindMaintenanceConfig, and the config travels as
            // a Serializable extra.
            intent.putExtra("maintenance_config_model", maintenanceConfigModel)
            return intent
        }
    }
}
