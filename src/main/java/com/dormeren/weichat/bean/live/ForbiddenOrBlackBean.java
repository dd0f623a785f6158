package com.dormeren.weichat.bean.live;

/**
 * 封禁或拉黑bean
 */
public class ForbiddenOrBlackBean {
}
