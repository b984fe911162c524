package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.ConfigData;

/**
 * Receives the configuration file, or null when it could not be loaded.
 */
public interface IConfigFileFinish {

    void onFinishConfigFile(ConfigData configData);
}
