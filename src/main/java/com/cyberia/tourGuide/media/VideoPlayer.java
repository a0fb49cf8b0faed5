/*
 * Empty class in the media package with no fields or methods.
 */
package com.cyberia.tourGuide.media;

public class VideoPlayer {
}
