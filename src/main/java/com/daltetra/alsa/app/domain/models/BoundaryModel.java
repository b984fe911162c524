/*
 * Marker interface with no members; implementers gain only the Serializable contract.
 */
package com.daltetra.alsa.app.domain.models;

import java.io.Serializable;

public interface BoundaryModel extends Serializable
{
}
