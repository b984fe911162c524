/*
 * Value model with no fields, whose isEquals answers false for every argument, even itself.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.domain.models;

import com.daltetra.alsa.app.domain.models.ValueModel;

public class CydaVikModel extends ValueModel<CydaVikModel> {
    @Override
    public boolean isEquals(CydaVikModel valueModel) {
        return false;
    }
}
