package com.cyberia.tourGuide.model;

/**
 * Answer of a request whose body nobody reads; its listeners take it as the PlaceholderModel
 * it is.
 */
public class BaseResult extends PlaceholderModel {
}
