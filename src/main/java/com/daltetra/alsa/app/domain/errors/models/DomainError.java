package com.daltetra.alsa.app.domain.errors.models;

import jobevents.JobError;

/**
 * A job failure that belongs to the domain rules rather than to the transport.
 */
public interface DomainError extends JobError {
}
