/*
 * Builds a Marketing Cloud push stack by hand: storage on one encryption manager, an event
 * messenger on its own thread, a job dispatcher and an image cache that loads nothing. It then
 * feeds PushManager a Firebase RemoteMessage carrying a sent time. A subscriber on the messenger
 * catches the PushReceivedEvent on the messenger's thread and hands its sent timestamp to the test
 * thread through a latch.
 */
package com.salesforce.marketingcloud.pushfeature.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.pushfeature.config.PushFeatureConfig;
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationComponent;
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.pushfeature.storage.PushStorageManager;
import com.salesforce.marketingcloud.pushmodels.PushReceivedEvent;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents;
import com.salesforce.marketingcloud.sfmcsdk.components.cache.ImageCacheApi;
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager;
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobDispatcher;
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult;
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventCallback;
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventMessenger;
import com.salesforce.marketingcloud.sfmcsdk.components.registration.RegistrationIdManager;
import com.salesforce.marketingcloud.sfmcsdk.components.storage.StorageManager;
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A Firebase message sent at a known time reports that time, not the time it was handled. */
    @Test
    public void firebaseMessageKeepsItsSentTime() throws Exception {
        EncryptionManager encryption = new EncryptionManager(context, "test-app");
        // The override returns the same EncryptionManager given to the RegistrationIdManager, so
        // storage and registration ids share one instance.
        StorageManager storage = new StorageManager(context, "test-app", new RegistrationIdManager(context, encryption)) {
            @Override
            public EncryptionManager getEncryptionManager() {
                return encryption;
            }
        };
        // The messenger delivers events on its own single thread, so the test has to wait for them
        // rather than read them at once.
        EventMessenger messenger = new EventMessenger(Executors.newSingleThreadExecutor());
        // The dispatcher's job function answers SUCCESS to every job, so nothing scheduled during
        // handling can fail.
        SFMCSdkComponents components = new SFMCSdkComponents(messenger, new SdkExecutors(), new NoImages(),
                new JobDispatcher(Executors.newSingleThreadScheduledExecutor(), config -> JobResult.SUCCESS, 60_000L, 3),
                storage);
        // The only setting is the small notification icon, taken from a platform drawable.
        PushFeatureConfig config = PushFeatureConfig.builder()
                .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(android.R.drawable.ic_dialog_info))
                .build();
        // The push storage is created first because both the NotificationComponent and the
        // PushManager are given this same instance.
        PushStorageManager pushStorage = PushStorageManager.create(components);
        PushManager manager = PushManager.create(context, config, components,
                pushStorage, NotificationComponent.create(context, config, components, pushStorage));

        // The latch makes the test wait for the event, and the AtomicLong carries the timestamp
        // from the messenger's thread to the test thread.
        CountDownLatch received = new CountDownLatch(1);
        AtomicLong sentTimestamp = new AtomicLong();
        EventCallback<com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent> callback = event -> {
            sentTimestamp.set(((PushReceivedEvent) event).getSentTimestamp());
            received.countDown();
        };
        // The subscription comes before handleMessage so that the event cannot be sent before
        // anyone listens.
        messenger.subscribe(callback, PushReceivedEvent.class);

        Bundle bundle = new Bundle();
        // google.sent_time is the key Firebase's RemoteMessage reads its sent time from.
        bundle.putLong("google.sent_time", 1_700_000_000_000L);
        // The remaining keys fill in the message's content, and the assertion on handleMessage's
        // result checks that the manager takes it.
        bundle.putString("_m", "m-1");
        bundle.putString("id", "m-1");
        bundle.putString("alert", "Your coach leaves at 10:00");
        assertTrue(manager.handleMessage(new RemoteMessage(bundle)));

        // The ten-second limit makes a lost event fail the test instead of hanging it.
        assertTrue(received.await(10, TimeUnit.SECONDS));
        assertEquals(1_700_000_000_000L, sentTimestamp.get());
    }

    /**
     * An ImageCacheApi that never loads anything: loadImage never calls its callback and
     * loadImageSync gives null. Only the default hit policy is kept, and it simply round-trips
     * through its setter.
     */
    private static class NoImages implements ImageCacheApi {
        private CacheHitPolicy policy = CacheHitPolicy.ALL;

        @Override public CacheHitPolicy getDefaultCacheHitPolicy() { return policy; }
        @Override public void setDefaultCacheHitPolicy(CacheHitPolicy value) { policy = value; }
        @Override public void loadImage(String imageUrl, ImageCallback callback) { }
        @Override public Bitmap loadImageSync(String imageUrl) { return null; }
        @Override public void clearCache(CacheType type) { }
        @Override public String getCacheInfo() { return ""; }
    }
}
