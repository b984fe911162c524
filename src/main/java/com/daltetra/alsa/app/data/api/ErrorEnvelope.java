package com.daltetra.alsa.app.data.api;

import com.daltetra.alsa.app.data.api.errors.ApiErrorModel;

import java.util.List;

/**
 * Supertype that BaseNetService.execute requires for response bodies. A null or empty errors list
 * both mean no errors.
 */
public class ErrorEnvelope {

    /**
     * Lista de errores.
     */
    public List<ApiErrorModel> errors;

    /**
     * Verifica si existen errores en la lista
     *
     * @return Retorna true si hay errores
     */
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }
}
