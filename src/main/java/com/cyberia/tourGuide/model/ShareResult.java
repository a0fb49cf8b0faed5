package com.cyberia.tourGuide.model;

/**
 * An answer whose body no caller reads: the same thing as PlaceholderModel, so listeners typed
 * either way accept it.
 */
public class ShareResult extends PlaceholderModel {
}
