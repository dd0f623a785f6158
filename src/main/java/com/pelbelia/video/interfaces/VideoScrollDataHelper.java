package com.pelbelia.video.interfaces;

/**
 * Supplies further videos to a screen that scrolls through them. The main screen only keeps a
 * reference of this type; it asks it for nothing.
 */
public interface VideoScrollDataHelper {
}
