/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyberia.tourGuide.media;

public class PlaybackPlaceholder {
}
