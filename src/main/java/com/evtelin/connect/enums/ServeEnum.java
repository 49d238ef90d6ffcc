/*
 * Two constants, AD and WZ, that ConnectApiEnum uses to tag each endpoint.
 */
package com.evtelin.connect.enums;

/**
 * 服务
 */
public enum ServeEnum {
    AD,
    WZ
}
