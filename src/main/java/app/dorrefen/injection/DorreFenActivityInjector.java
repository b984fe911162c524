package app.dorrefen.injection;

import app.di2.ActivityModule;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity;

/**
 * Same shape, but bound to DorreFenActivity instead of BaseDorreFenActivity.
 */
public abstract class DorreFenActivityInjector<T extends
        DorreFenActivity> extends
        ActivityModule<T> {
}
