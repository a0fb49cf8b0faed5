package com.cyberia.tourGuide.model;

/**
 * Answer of a form submit; its body is not read, and some of its listeners take it as the
 * PlaceholderModel it is.
 */
public class SubmitResult extends PlaceholderModel {
}
