package com.cyberia.tourGuide;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Custom permission names declared by this app, exposed as string constants for runtime checks.
   */
  public static final class permission {
    /** Permission required to use Jpush service. */
    public static final String JPUSH_MESSAGE = "com.cyberia.tourGuide.permission.JPUSH_MESSAGE";
  }
}
