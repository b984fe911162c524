/*
 * Exposes typed settings values by forwarding each getter to the object that BaseConfigAccessor's
 * getSource() returns; the base class receives both the Context and the SettingsSource at
 * construction.
 */
package app.config;

import android.content.Context;

import app.base.BaseConfigAccessor;
import app.source.SettingsSource;

public class ConfigAccessor extends BaseConfigAccessor {

    /**
     * Both arguments go straight to the base class, and this class keeps no fields of its own.
     */
    public ConfigAccessor(Context context, SettingsSource source){
        super(context, source);
    }

    /**
     * Nothing is cached here: every getter calls getSource() on each use, so a value reflects
     * whatever the source returns at that moment.
     */
    public String getTitle() {return getSource().getTitle();}
    public int getMaxCount() {return getSource().getMaxCount();}
    public int getMinCount() {return getSource().getMinCount();}
    public int getStep() {return getSource().getStep();}
    public int getDefaultValue() {return getSource().getDefaultValue();}
    public String getHost() {return getSource().getHost();}
    public String getPath() {return getSource().getPath();}
    public String getScheme() {return getSource().getScheme();}
    public String getUserAgent() {return getSource().getUserAgent();}
    public String getLocale() {return getSource().getLocale();}
    public String getRegion() {return getSource().getRegion();}
    public String getCurrency() {return getSource().getCurrency();}
    public int getTimeout() {return getSource().getTimeout();}
    public boolean isEnabled() { return getSource().isEnabled(); }
    public boolean isDebug() { return getSource().isDebug(); }

}
