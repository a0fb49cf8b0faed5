package com.cyberia.tourGuide.model;

/**
 * 占位符实体
 */

public class PlaceholderModel {
}
