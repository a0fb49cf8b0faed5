/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.cyberia.tourGuide.chat.ui;

class ChatPlaceholder {}
