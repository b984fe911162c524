/*
 * Value-object base: equals defers to isEquals, hashCode to the class alone.
 */
package com.daltetra.alsa.app.domain.models;

import java.io.Serializable;

public abstract class ValueModel<T extends ValueModel> implements Serializable
{

    public abstract boolean isEquals(T valueObject);

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object obj)
    {
        try {
            // The cast is unchecked; an argument of another type fails in the subclass's isEquals
            // and the exception becomes false.
            return isEquals((T) obj);
        } catch (Exception ignored) {

        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return getClass().hashCode();
    }
}
