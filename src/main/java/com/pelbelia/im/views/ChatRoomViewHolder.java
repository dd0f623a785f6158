package com.pelbelia.im.views;

/**
 * The chat-room part of a screen. The market tab only declares a field of this type and never
 * creates one, so it holds nothing yet.
 */
public class ChatRoomViewHolder {
}
