/*
 * Declares a public final class with no members, so it holds nothing.
 */
package com.cyberia.tourGuide.app;

public final class EmptyHolder {

}
