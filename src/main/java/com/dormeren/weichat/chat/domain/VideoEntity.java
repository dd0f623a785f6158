package com.dormeren.weichat.chat.domain;

/**
 * Public mutable fields with no accessors. The int fields read 0 when they were never set.
 */
public class VideoEntity {

	public int ID; // id
	public String title;
	public String filePath; // 路径
	public int size; // 尺寸
	public int duration; // 时长
}
