package com.daltetra.mcmsdk.interfaces;

/**
 * Told when the configuration call ends: true when a configuration arrived.
 */
public interface IConfigurationWSFinish {

    void onFinishConfigurationWS(boolean configLoaded);
}
