/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyberia.tourGuide.chat.bean;

class Marker2 {}
