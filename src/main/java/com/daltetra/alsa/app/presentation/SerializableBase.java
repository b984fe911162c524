/*
 * Empty abstract base whose only effect is to make its subclasses Serializable.
 */
package com.daltetra.alsa.app.presentation;

import java.io.Serializable;

public abstract class SerializableBase<T> implements Serializable {
}
