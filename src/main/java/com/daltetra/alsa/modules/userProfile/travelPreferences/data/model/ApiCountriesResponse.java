package com.daltetra.alsa.modules.userProfile.travelPreferences.data.model;

import com.daltetra.alsa.app.data.api.ErrorEnvelope;

/**
 * One country of the countries list; only the error envelope is read so far.
 */
public class ApiCountriesResponse extends ErrorEnvelope {
}
