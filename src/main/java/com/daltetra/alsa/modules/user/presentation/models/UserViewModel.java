package com.daltetra.alsa.modules.user.presentation.models;

import java.io.Serializable;

/**
 * The user handed to the BusPlus registration screen: the password it registers with.
 */
public class UserViewModel implements Serializable {

    public String password;

    public UserViewModel(String password) {
        this.password = password;
    }
}
