/*
 * Declares an empty package-private class with no members.
 */
package com.cyberia.tourGuide.service;

class PlaceholderService {
}
