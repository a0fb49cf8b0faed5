/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.cyberia.tourGuide.callback;

public interface Payload {
}
