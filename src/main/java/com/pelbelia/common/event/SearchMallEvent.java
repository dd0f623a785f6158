package com.pelbelia.common.event;

/**
 * Asks the main screen to open the mall search.
 */
public class SearchMallEvent {
}
