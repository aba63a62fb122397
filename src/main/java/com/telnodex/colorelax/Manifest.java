/*
 * Holds the app's custom permission name as a string constant.
 */
package com.telnodex.colorelax;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.telnodex.colorelax.mi.permission.JPUSH_MESSAGE";
  }
}
