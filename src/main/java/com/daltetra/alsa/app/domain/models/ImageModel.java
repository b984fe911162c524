/*
 * Declares a class with no fields or methods, so instances carry no state.
 */
package com.daltetra.alsa.app.domain.models;

public class ImageModel
{
}
