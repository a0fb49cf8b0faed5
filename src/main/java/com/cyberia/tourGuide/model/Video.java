package com.cyberia.tourGuide.model;

/**
 * A page of the video banner; no caller reads a field of it, so it carries none.
 */
public class Video {
}
