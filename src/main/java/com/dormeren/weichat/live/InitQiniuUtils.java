/*
 * An empty class with no fields or methods.
 */
package com.dormeren.weichat.live;

public class InitQiniuUtils {
}
