/*
 * Holds thirty-four string constants. Each is computed once, in declaration order, by
 * StringDecoder.decode while the class initializes. They are assigned at runtime rather than from
 * literals, so they are not compile-time constants and are not inlined into other classes. Every
 * use reads the field, which loads this class first.
 */
package com.dorlarex.libui.utils;

import decoder.StringDecoder;

/**
 * The class is final, so it cannot be subclassed, and it declares only static fields.
 */
public final class StringConstants {

    /**
     * If decode throws for any field, class initialization fails with ExceptionInInitializerError.
     * After that, none of the fields can be used.
     */
    public static final String stringA = StringDecoder.decode("", "");

    public static final String stringB = StringDecoder.decode("", "");

    public static final String stringC = StringDecoder.decode("", "");

    public static final String stringD = StringDecoder.decode("", "");

    public static final String stringE = StringDecoder.decode("", "");

    public static final String stringF = StringDecoder.decode("", "");

    public static final String stringG = StringDecoder.decode("", "");

    public static final String stringH = StringDecoder.decode("", "");

    public static final String stringI = StringDecoder.decode("", "");

    public static final String stringJ = StringDecoder.decode("", "");

    public static final String stringK = StringDecoder.decode("", "");

    public static final String stringL = StringDecoder.decode("", "");

    public static final String stringM = StringDecoder.decode("", "");

    public static final String stringN = StringDecoder.decode("", "");

    public static final String stringO = StringDecoder.decode("", "");

    public static final String stringP = StringDecoder.decode("", "");

    public static final String stringQ = StringDecoder.decode("", "");

    public static final String stringR = StringDecoder.decode("", "");

    public static final String stringS = StringDecoder.decode("", "");

    public static final String stringT = StringDecoder.decode("", "");

    public static final String stringU = StringDecoder.decode("", "");

    public static final String stringV = StringDecoder.decode("", "");

    public static final String stringW = StringDecoder.decode("", "");

    public static final String stringX = StringDecoder.decode("", "");

    public static final String stringY = StringDecoder.decode("", "");

    public static final String stringZ = StringDecoder.decode("", "");

    /**
     * After stringZ the fields continue with two-letter suffixes, through stringAH.
     */
    public static final String stringAA = StringDecoder.decode("", "");

    public static final String stringAB = StringDecoder.decode("", "");

    public static final String stringAC = StringDecoder.decode("", "");

    public static final String stringAD = StringDecoder.decode("", "");

    public static final String stringAE = StringDecoder.decode("", "");

    public static final String stringAF = StringDecoder.decode("", "");

    public static final String stringAG = StringDecoder.decode("", "");

    public static final String stringAH = StringDecoder.decode("", "");
}
