/*
 * Serializable contract for types that compare themselves with an instance of the same type
 * through isEquals.
 */
package com.daltetra.alsa.app.domain.models.uid;

import java.io.Serializable;

public interface UniqueKey<T extends UniqueKey> extends Serializable {

	//******************
	// METODOS PUBLICOS
	// *****************
	boolean isEquals(T objectToCompare);
}
