/*
 * Status codes for callbacks: 400 marks a client error, 500 a service error.
 */
package com.evtelin.connect.core;

/**
 * 回调状态码
 */
public class Constant {
    public static final Integer CLIENT_ERROR_STATUS = 400;
    public static final Integer SERVICE_ERROR_STATUS = 500;
}
