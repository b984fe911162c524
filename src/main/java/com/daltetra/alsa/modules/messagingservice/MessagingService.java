package com.daltetra.alsa.modules.messagingservice;

import app.synoria.WearNotifier;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.android.push.utils.FirebaseUtils;
import com.daltetra.alsa.app.AlsaApplication;
import com.daltetra.mcmsdk.handlers.MessagesManager;
import com.daltetra.mcmsdk.handlers.TokenManager;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A null message is logged and dropped, since everything below reads its data.
        if (message == null) {
            Log.e("MessagingService", "Received message entity is null!");
            return;
        }

        Log.d("MessagingService", "From: " + message.getFrom());
        // Oblazo pushes are handled by that SDK. Returning here keeps them from also producing
        // the notification below.
        final Boolean isOblazo = FirebaseUtils.pushNotificationOblazo(this, message);
        if (Boolean.TRUE.equals(isOblazo)) {
            Log.d("MessagingService", "Show Oblazo Notification");
            return;
        }

        //end oblazo
        final MessagesManager messagesManager = new MessagesManager(getApplicationContext());
        // Every other message gets a phone notification, whether or not it is a trip reminder.
        messagesManager.createNotification(message.getData());

        final String dataType = message.getData().get("data.type");
        // Only trip reminders go to a watch, and only while one is connected. A missing title or
        // message is sent as an empty string.
        if (AlsaApplication.Companion.getConnectedDevice() != null && dataType != null && dataType.equals("TRIP_REMINDER")) {
            final String title = message.getData().get("title");
            final String description = message.getData().get("message");
            new WearNotifier().sendNotification(this, title != null ? title : "", description != null ? description : "");
        }

    }

    @Override
    public void onNewToken(String s) {
        // The new token goes to TokenManager and the push token is refreshed before the base class
        // handles the new token.
        new TokenManager(getApplicationContext()).sendToken(s);
        FirebaseUtils.setPushToken(this);
        super.onNewToken(s);
    }
}
