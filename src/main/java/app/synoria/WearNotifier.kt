/*
 * Sends a one-button notification with a title and text to a Huawei wearable through the HiWear
 * notify client. Each call builds a new notification. It is sent only when
 * AlsaApplication.connectedDevice is set and reports that it is connected. The result of the send
 * goes to log-only callbacks in the companion object.
 */
package app.synoria

import android.content.Context
import android.util.Log
import com.huawei.wearengine.HiWear
import com.huawei.wearengine.notify.Notification
import com.huawei.wearengine.notify.NotificationTemplate
import com.daltetra.alsa.R
import com.daltetra.alsa.app.AlsaApplication
import java.util.HashMap

class WearNotifier {
    fun sendNotification(context: Context, title: String,message:String){
        val notifyClient = HiWear.getNotifyClient(context)
        val notificationBuilder = Notification.Builder()
        notificationBuilder.setTemplateId(
            NotificationTemplate.NOTIFICATION_TEMPLATE_ONE_BUTTON
        )
        notificationBuilder.setPackageName("com.example.app")
        notificationBuilder.setTitle(title)
        notificationBuilder.setText(message)
        // Maps the button key 2 to the localized OK label for the notification's single button.
        val buttonMap = HashMap<Int, String>()
        buttonMap[2] = context.getString(R.string.ok);
        notificationBuilder.setButtonContents(buttonMap);
        val notification = notificationBuilder.build()
        // If there is no device, or the device is not connected, the call returns silently and the
        // built notification is dropped.
        if(AlsaApplication.connectedDevice != null && AlsaApplication.connectedDevice?.isConnected == true){
            notifyClient.notify(AlsaApplication.connectedDevice, notification)
                .addOnSuccessListener { unused: Void? -> onSendSuccess(unused) }
                .addOnFailureListener { e -> onSendError(e) }
        }
    }

    companion object{
            private fun onSendSuccess(unused: Void?) {
                Log.d("HuaweiWear", "Message sent successful");
            }

            private fun onSendError(e: Exception) {
                // If e.message is null, toString() logs the text "null" instead of throwing.
                Log.e("HuaweiWear", e.message.toString());
            }
    }
}
