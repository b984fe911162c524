/*
 * Empty abstract base whose only contribution to subclasses is being Serializable.
 */
package com.daltetra.alsa.app.domain.models;

import java.io.Serializable;

public abstract class AggregateModel implements Serializable
{
}
