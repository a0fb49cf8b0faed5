package com.cyberia.tourGuide.app;

/**
 * Declared final and has no members, so it cannot be subclassed and holds no state.
 */
public final class UserManager {
}
