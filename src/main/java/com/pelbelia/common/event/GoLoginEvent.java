package com.pelbelia.common.event;

/**
 * Asks the main screen to open the login screen.
 */
public class GoLoginEvent {
}
