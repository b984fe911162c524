package app.dorrefen.injection;

import app.di2.ActivityModule;
import com.daltetra.alsa.app.presentation.base.BaseDorreFenActivity;

/**
 * Adds no members. It only restricts T to BaseDorreFenActivity subclasses.
 */
public abstract class BaseActivityInjector<T extends
        BaseDorreFenActivity> extends
        ActivityModule<T> {
}
