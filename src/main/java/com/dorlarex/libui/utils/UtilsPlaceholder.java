/*
 * Empty final class with no members, so it holds no state and no behaviour.
 */
package com.dorlarex.libui.utils;

public final class UtilsPlaceholder {

}
