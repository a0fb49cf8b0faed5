/*
 * Has no fields, so parsing any JSON object into it keeps nothing.
 */
package com.cyberia.tourGuide.model;

public class EmptyResponse {
}
