package com.daltetra.alsa.host;

import android.os.BaseBundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A Bundle made without a class loader keeps none, as on a device, where it holds the framework's boot loader
 * (a few plain fields). Here it took the sandbox's class loader, which the app's Gson save of a booking's
 * tracking (BookingStorage) cannot write, so every such save failed.
 */
@Implements(BaseBundle.class)
public class DeviceBundleShadow {

    @RealObject
    private BaseBundle real;

    @Implementation
    protected void __constructor__(ClassLoader loader, int capacity) {
        Shadow.invokeConstructor(BaseBundle.class, real, ClassParameter.from(ClassLoader.class, loader), ClassParameter.from(int.class, capacity));
        if (loader == null) ReflectionHelpers.setField(real, "mClassLoader", null);
    }
}
