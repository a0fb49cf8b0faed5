/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.cyberia.tourGuide.adapter.banner;

class BannerPlaceholder {
}
