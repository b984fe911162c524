package com.daltetra.alsa.app.domain.error.model;

import com.daltetra.alsa.app.domain.errors.models.DomainError;

/**
 * A domain failure the screen reports as an event of its own.
 */
public interface ErrorEvent extends DomainError {
}
