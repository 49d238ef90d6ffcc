/*
 * Turns a string key into a Bundle, or into null, by testing it for exact equality against
 * DeviceConstants values grouped into named sets. It also builds several fixed HashMaps keyed by
 * DeviceConstants values. createBundle and createListBundle each first check whether the receiver
 * belongs to any group they accept and return null if it does not. They then pick a string value
 * from the first matching branch in a fixed order and pack it with boolean flags. The group tests
 * build a new list on every call, so calls share no state. Every stored string value comes from
 * StringDecoder.decode or is a literal empty string.
 */
package com.dorlarex.libui.utils

import android.os.Bundle
import decoder.StringDecoder

/**
 * 通用Bundle Key工具类
 *
 * 功能作用：
 * 1. 根据字符串键判断其所属分组，并生成对应的Bundle数据
 * 2. 提供多组固定的键值对Map
 * 3. 不属于任何分组的键返回null
 */
object BundleKeyHelper {

    /**
     * Kotlin runs every decode call in this nested object once, when StringKeys is first accessed,
     * and not when BundleKeyHelper itself loads. A decoder that throws here would surface as a
     * class initialization error on that first access.
     */
    object StringKeys {
        @JvmField
        val stringB = StringDecoder.decode("", "")

        /**
         * Fields initialize from top to bottom, so the decode calls run in declaration order,
         * starting with stringB.
         */
        @JvmField
        val stringC = StringDecoder.decode("", "")

        @JvmField
        val stringD = StringDecoder.decode("", "")

        @JvmField
        val stringE = StringDecoder.decode("", "")

        @JvmField
        val stringF = StringDecoder.decode("", "")

        @JvmField
        val stringG = StringDecoder.decode("", "")

        @JvmField
        val stringH = StringDecoder.decode("", "")

        @JvmField
        val stringI = StringDecoder.decode("", "")

        @JvmField
        val stringJ = StringDecoder.decode("", "")

        @JvmField
        val stringK = StringDecoder.decode("", "")

        @JvmField
        val stringL = StringDecoder.decode("", "")

        @JvmField
        val stringM = StringDecoder.decode("", "")

        @JvmField
        val stringN = StringDecoder.decode("", "")

        @JvmField
        val stringO = StringDecoder.decode("", "")

        @JvmField
        val stringP = StringDecoder.decode("", "")

        @JvmField
        val stringQ = StringDecoder.decode("", "")

        @JvmField
        val stringR = StringDecoder.decode("", "")

        @JvmField
        val stringS = StringDecoder.decode("", "")

        @JvmField
        val stringT = StringDecoder.decode("", "")

        @JvmField
        val stringU = StringDecoder.decode("", "")

        @JvmField
        val stringV = StringDecoder.decode("", "")

        @JvmField
        val stringW = StringDecoder.decode("", "")

        @JvmField
        val stringX = StringDecoder.decode("", "")

        @JvmField
        val stringY = StringDecoder.decode("", "")

        @JvmField
        val stringZ = StringDecoder.decode("", "")

        @JvmField
        val stringCapA = StringDecoder.decode("", "")

        @JvmField
        val stringCapB = StringDecoder.decode("", "")

        @JvmField
        val stringCapC = StringDecoder.decode("", "")
    }

    /**
     * 始终返回null
     */
    fun String.createNullBundle(): Bundle? {
        // Ignores its receiver and every group test. Callers get the same null that createBundle
        // returns for a key outside all of its groups.
        return null
    }

    // ==================== 核心createBundle系列 ====================

    /**
     * 根据字符串键生成对应的Bundle（核心方法）
     *
     * @return 对应的Bundle，键不属于任何分组时返回null
     */
    fun String.createBundle(): Bundle? {
        // The receiver must equal the DeviceConstants value behind at least one of these eleven
        // groups, or the method returns null before any Bundle is built. The accepted keys
        // (keyCapS, keyCapW, keyCapX, keyJ0, keyQ0, keyZ0, keyCapG0, keyCapH0, keyCapI0, keyCapJ0,
        // keyCapK0) are exactly the keys that createExtendedMap maps to a literal empty string.
        // Adding a group here without changing that map, or the reverse, breaks that match. Each
        // test builds a fresh one-element list, and the matching test runs again in the when
        // below.
        if (!isInGroupS() && !isInGroupW() && !isInGroupX() && !isInGroupJ0()
            && !isInGroupQ0() && !isInGroupZ0() && !isInGroupG0() && !isInGroupH0()
            && !isInGroupCapI0() && !isInGroupCapJ0() && !isInGroupK0()
        ) return null

        // S分组没有单独分支，落入else
        val stringKey = when {
            // The first true branch wins. For example, a receiver equal to keyCapW passes the
            // guard and takes this branch. If two DeviceConstants values held the same string, a
            // key could pass several tests and only the earliest branch would count, so reordering
            // the branches can change results.
            isInGroupW() -> StringDecoder.decode("", "")
            isInGroupX() -> StringDecoder.decode("", "")
            isInGroupJ0() -> StringDecoder.decode("", "")
            // Only createBundle has a branch for group Q0; createListBundle neither accepts nor
            // tests that group.
            isInGroupQ0() -> StringDecoder.decode("", "")
            isInGroupZ0() -> StringDecoder.decode("", "")
            isInGroupG0() -> StringDecoder.decode("", "")
            isInGroupH0() -> StringDecoder.decode("", "")
            isInGroupCapI0() -> StringDecoder.decode("", "")
            isInGroupCapJ0() -> StringDecoder.decode("", "")
            // This is the last explicit branch. After it, only group S can still be true, because
            // the guard already rejected every receiver outside the eleven groups. A receiver
            // equal to keyCapS therefore reaches the else branch.
            isInGroupK0() -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        // Builds a new Bundle on every call: the chosen value goes under one decoded key, followed
        // by two boolean entries under their own decoded keys. A Bundle keeps one value per key,
        // so if any of these decoded keys were equal, the later put would replace the earlier
        // entry.
        return Bundle().apply {
            // Stores stringKey, the string picked by the matched branch, so the receiver itself
            // never enters the Bundle. Only the group it matched shows up.
            putString(StringDecoder.decode("", ""), stringKey)
            putBoolean(StringDecoder.decode("", ""), true)
            // Unlike the last flag in createListBundle, this one is the constant false for every
            // accepted key and is not derived from stringKey.
            putBoolean(StringDecoder.decode("", ""), false)
        }
    }

    // ==================== List系列方法 ====================

    /**
     * 根据字符串键生成对应的Bundle（列表版本）
     *
     * @return 对应的Bundle，键不属于任何分组时返回null
     */
    fun String.createListBundle(): Bundle? {
        // This guard is broader than the one in createBundle: sixteen group tests covering
        // seventeen keys, because the Pair group matches both keyX0 and keyCapF0. It has no test
        // for group Q0, so a receiver matching only keyQ0 gets a Bundle from createBundle but null
        // here. The accepted keys are exactly those that createFullMap maps to a literal empty
        // string, keyF and both Pair keys included.
        if (!isInGroupF() && !isInGroupS() && !isInGroupU() && !isInGroupV() && !isInGroupE0() &&
            !isInGroupW() && !isInGroupX() && !isInGroupI0() && !isInGroupJ0() && !isInGroupPair() &&
            !isInGroupZ0() && !isInGroupG0() && !isInGroupH0() && !isInGroupCapI0() && !isInGroupCapJ0() &&
            !isInGroupK0()
        ) return null

        // F分组没有单独分支，落入else
        val stringKey = when {
            // Group S gets its own branch here and is tested first, unlike in createBundle. That
            // leaves the else branch to group F alone, the only accepted group without a branch.
            isInGroupS() -> StringDecoder.decode("", "")
            isInGroupU() -> StringDecoder.decode("", "")
            isInGroupV() -> StringDecoder.decode("", "")
            isInGroupE0() -> StringDecoder.decode("", "")
            isInGroupW() -> StringDecoder.decode("", "")
            isInGroupX() -> StringDecoder.decode("", "")
            isInGroupI0() -> StringDecoder.decode("", "")
            isInGroupJ0() -> StringDecoder.decode("", "")
            // Both keys of the Pair group share this one branch, so a receiver equal to keyX0 and
            // one equal to keyCapF0 store the same string value.
            isInGroupPair() -> StringDecoder.decode("", "")
            isInGroupZ0() -> StringDecoder.decode("", "")
            isInGroupG0() -> StringDecoder.decode("", "")
            isInGroupH0() -> StringDecoder.decode("", "")
            isInGroupCapI0() -> StringDecoder.decode("", "")
            isInGroupCapJ0() -> StringDecoder.decode("", "")
            // After this branch only group F can still be true. For example, a receiver equal to
            // keyF fails all fifteen tests above and takes the else branch.
            isInGroupK0() -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        // Same layout as the Bundle from createBundle: one string entry and two boolean entries,
        // with the first boolean set to true. The difference is that the last boolean is computed
        // rather than fixed.
        return Bundle().apply {
            putString(StringDecoder.decode("", ""), stringKey)
            putBoolean(StringDecoder.decode("", ""), true)
            // True only when stringKey equals one of the two decoded strings in this list, which
            // is rebuilt, with both strings decoded again, on every call. stringKey depends only
            // on which branch matched, so every key in the same group gets the same flag; keyX0
            // and keyCapF0 always agree.
            putBoolean(
                StringDecoder.decode("", ""),
                listOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")).contains(stringKey)
            )
        }
    }

    // ==================== 辅助方法 ====================

    fun String.alwaysFalse(): Boolean = false

    // ==================== 分组判断方法 ====================
    // GROUP S
    fun String.isInGroupS(): Boolean = this in listOf(DeviceConstants.keyCapS)
    // GROUP U
    fun String.isInGroupU(): Boolean = this in listOf(DeviceConstants.keyCapU)
    // GROUP V
    fun String.isInGroupV(): Boolean = this in listOf(DeviceConstants.keyCapV)
    // GROUP E0
    fun String.isInGroupE0(): Boolean = this in listOf(DeviceConstants.keyE0)
    // GROUP W
    fun String.isInGroupW(): Boolean = this in listOf(DeviceConstants.keyCapW)
    // GROUP X
    fun String.isInGroupX(): Boolean = this in listOf(DeviceConstants.keyCapX)
    // GROUP I0
    fun String.isInGroupI0(): Boolean = this in listOf(DeviceConstants.keyI0)
    // GROUP J0
    fun String.isInGroupJ0(): Boolean = this in listOf(DeviceConstants.keyJ0)
    // GROUP F
    fun String.isInGroupF(): Boolean = this in listOf(DeviceConstants.keyF)
    // GROUP PAIR
    fun String.isInGroupPair(): Boolean = this in listOf(
        DeviceConstants.keyX0, DeviceConstants.keyCapF0
    )
    // GROUP Z0
    fun String.isInGroupZ0(): Boolean = this in listOf(DeviceConstants.keyZ0)
    // GROUP Q0
    fun String.isInGroupQ0(): Boolean = this in listOf(DeviceConstants.keyQ0)
    // GROUP CapI0
    fun String.isInGroupCapI0(): Boolean = this in listOf(DeviceConstants.keyCapI0)
    // GROUP CapJ0
    fun String.isInGroupCapJ0(): Boolean = this in listOf(DeviceConstants.keyCapJ0)
    // GROUP K0
    fun String.isInGroupK0(): Boolean = this in listOf(DeviceConstants.keyCapK0)
    // GROUP G0
    fun String.isInGroupG0(): Boolean = this in listOf(DeviceConstants.keyCapG0)
    // GROUP H0
    fun String.isInGroupH0(): Boolean = this in listOf(DeviceConstants.keyCapH0)

    /**
     * Returns a new HashMap on each call and runs every decode again. hashMapOf inserts the pairs
     * in order, so keyCapO, listed twice, keeps the value from its second pair. Any two
     * DeviceConstants fields that held the same string would collapse the same way, with the later
     * value kept. The literal empty values fall on exactly the eleven keys that createBundle
     * accepts.
     */
    fun createExtendedMap(): HashMap<String, String> = hashMapOf(
        DeviceConstants.keyA to StringDecoder.decode("", ""),
        DeviceConstants.keyB to StringDecoder.decode("", ""),
        DeviceConstants.keyC to StringDecoder.decode("", ""),
        DeviceConstants.keyE to StringDecoder.decode("", ""),
        DeviceConstants.keyF to StringDecoder.decode("", ""),
        DeviceConstants.keyH to StringDecoder.decode("", ""),
        DeviceConstants.keyG to StringDecoder.decode("", ""),
        DeviceConstants.keyI to StringDecoder.decode("", ""),
        DeviceConstants.keyJ to StringDecoder.decode("", ""),
        DeviceConstants.keyL to StringDecoder.decode("", ""),
        DeviceConstants.keyM to StringDecoder.decode("", ""),
        DeviceConstants.keyN to StringDecoder.decode("", ""),
        DeviceConstants.keyO to StringDecoder.decode("", ""),
        DeviceConstants.keyP to StringDecoder.decode("", ""),
        DeviceConstants.keyQ to StringDecoder.decode("", ""),
        DeviceConstants.keyR to StringDecoder.decode("", ""),
        DeviceConstants.keyS to StringDecoder.decode("", ""),
        DeviceConstants.keyT to StringDecoder.decode("", ""),
        DeviceConstants.keyU to StringDecoder.decode("", ""),
        DeviceConstants.keyV to StringDecoder.decode("", ""),
        DeviceConstants.keyX to StringDecoder.decode("", ""),
        DeviceConstants.keyW to StringDecoder.decode("", ""),
        DeviceConstants.keyY to StringDecoder.decode("", ""),
        DeviceConstants.keyZ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapA to StringDecoder.decode("", ""),
        DeviceConstants.keyCapB to StringDecoder.decode("", ""),
        DeviceConstants.keyCapC to StringDecoder.decode("", ""),
        DeviceConstants.keyCapD to StringDecoder.decode("", ""),
        DeviceConstants.keyCapE to StringDecoder.decode("", ""),
        DeviceConstants.keyCapF to StringDecoder.decode("", ""),
        DeviceConstants.keyCapG to StringDecoder.decode("", ""),
        DeviceConstants.keyCapI to StringDecoder.decode("", ""),
        DeviceConstants.keyCapK to StringDecoder.decode("", ""),
        DeviceConstants.keyCapL to StringDecoder.decode("", ""),
        DeviceConstants.keyCapM to StringDecoder.decode("", ""),
        DeviceConstants.keyCapN to StringDecoder.decode("", ""),
        DeviceConstants.keyCapQ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapR to StringDecoder.decode("", ""),
        DeviceConstants.keyCapP to StringDecoder.decode("", ""),
        DeviceConstants.keyCapS to "",
        DeviceConstants.keyCapT to StringDecoder.decode("", ""),
        DeviceConstants.keyCapU to StringDecoder.decode("", ""),
        DeviceConstants.keyCapY to StringDecoder.decode("", ""),
        DeviceConstants.keyCapZ to StringDecoder.decode("", ""),
        DeviceConstants.keyA0 to StringDecoder.decode("", ""),
        DeviceConstants.keyB0 to StringDecoder.decode("", ""),
        DeviceConstants.keyC0 to StringDecoder.decode("", ""),
        DeviceConstants.keyD0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapV to StringDecoder.decode("", ""),
        DeviceConstants.keyE0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapW to "",
        DeviceConstants.keyF0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapX to "",
        DeviceConstants.keyG0 to StringDecoder.decode("", ""),
        DeviceConstants.keyH0 to StringDecoder.decode("", ""),
        DeviceConstants.keyI0 to StringDecoder.decode("", ""),
        DeviceConstants.keyJ0 to "",
        DeviceConstants.keyCapO to StringDecoder.decode("", ""),
        DeviceConstants.keyCapO to StringDecoder.decode("", ""),
        DeviceConstants.keyK0 to StringDecoder.decode("", ""),
        DeviceConstants.keyL0 to StringDecoder.decode("", ""),
        DeviceConstants.keyM0 to StringDecoder.decode("", ""),
        DeviceConstants.keyO0 to StringDecoder.decode("", ""),
        DeviceConstants.keyP0 to StringDecoder.decode("", ""),
        DeviceConstants.keyQ0 to "",
        DeviceConstants.keyR0 to StringDecoder.decode("", ""),
        DeviceConstants.keyS0 to StringDecoder.decode("", ""),
        DeviceConstants.keyT0 to StringDecoder.decode("", ""),
        DeviceConstants.keyU0 to StringDecoder.decode("", ""),
        DeviceConstants.keyV0 to StringDecoder.decode("", ""),
        DeviceConstants.keyW0 to StringDecoder.decode("", ""),
        DeviceConstants.keyX0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapF0 to StringDecoder.decode("", ""),
        DeviceConstants.keyY0 to StringDecoder.decode("", ""),
        DeviceConstants.keyZ0 to "",
        DeviceConstants.keyCapA0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapB0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapC0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapD0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapE0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapG0 to "",
        DeviceConstants.keyCapH0 to "",
        DeviceConstants.keyCapI0 to "",
        DeviceConstants.keyCapJ0 to "",
        DeviceConstants.keyCapK0 to ""
    )

    /**
     * Returns a new mutable map on each call, so a caller can change it without affecting later
     * calls. Every value here is decoded; none is a literal empty string. Every key of
     * createTinyMap is also a key of this map.
     */
    fun createSmallMap(): HashMap<String, String> = hashMapOf(
        DeviceConstants.keyD to StringDecoder.decode("", ""),
        DeviceConstants.keyI to StringDecoder.decode("", ""),
        DeviceConstants.keyK to StringDecoder.decode("", ""),
        DeviceConstants.keyL to StringDecoder.decode("", ""),
        DeviceConstants.keyQ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapE to StringDecoder.decode("", ""),
        DeviceConstants.keyCapF to StringDecoder.decode("", ""),
        DeviceConstants.keyCapG to StringDecoder.decode("", ""),
        DeviceConstants.keyCapH to StringDecoder.decode("", ""),
        DeviceConstants.keyCapJ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapL to StringDecoder.decode("", ""),
        DeviceConstants.keyCapS to StringDecoder.decode("", ""),
        DeviceConstants.keyCapP to StringDecoder.decode("", ""),
        DeviceConstants.keyCapT to StringDecoder.decode("", ""),
        DeviceConstants.keyC0 to StringDecoder.decode("", ""),
        DeviceConstants.keyD0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapU to StringDecoder.decode("", ""),
        DeviceConstants.keyCapV to StringDecoder.decode("", ""),
        DeviceConstants.keyCapW to StringDecoder.decode("", ""),
        DeviceConstants.keyCapX to StringDecoder.decode("", ""),
        DeviceConstants.keyE0 to StringDecoder.decode("", ""),
        DeviceConstants.keyF0 to StringDecoder.decode("", ""),
        DeviceConstants.keyG0 to StringDecoder.decode("", ""),
        DeviceConstants.keyH0 to StringDecoder.decode("", ""),
        DeviceConstants.keyI0 to StringDecoder.decode("", ""),
        DeviceConstants.keyK0 to StringDecoder.decode("", ""),
        DeviceConstants.keyL0 to StringDecoder.decode("", ""),
        DeviceConstants.keyM0 to StringDecoder.decode("", ""),
        DeviceConstants.keyN0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapA0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapB0 to StringDecoder.decode("", "")
    )

    /**
     * No DeviceConstants field appears as a key in both this map and createSmallMap. As in the
     * other builders, every value is decoded on each call and none is a literal empty string.
     */
    fun createMediumMap(): HashMap<String, String> = hashMapOf(
        DeviceConstants.keyA to StringDecoder.decode("", ""),
        DeviceConstants.keyB to StringDecoder.decode("", ""),
        DeviceConstants.keyC to StringDecoder.decode("", ""),
        DeviceConstants.keyE to StringDecoder.decode("", ""),
        DeviceConstants.keyF to StringDecoder.decode("", ""),
        DeviceConstants.keyG to StringDecoder.decode("", ""),
        DeviceConstants.keyH to StringDecoder.decode("", ""),
        DeviceConstants.keyJ to StringDecoder.decode("", ""),
        DeviceConstants.keyM to StringDecoder.decode("", ""),
        DeviceConstants.keyN to StringDecoder.decode("", ""),
        DeviceConstants.keyO to StringDecoder.decode("", ""),
        DeviceConstants.keyP to StringDecoder.decode("", ""),
        DeviceConstants.keyR to StringDecoder.decode("", ""),
        DeviceConstants.keyS to StringDecoder.decode("", ""),
        DeviceConstants.keyT to StringDecoder.decode("", ""),
        DeviceConstants.keyU to StringDecoder.decode("", ""),
        DeviceConstants.keyV to StringDecoder.decode("", ""),
        DeviceConstants.keyW to StringDecoder.decode("", ""),
        DeviceConstants.keyY to StringDecoder.decode("", ""),
        DeviceConstants.keyX to StringDecoder.decode("", ""),
        DeviceConstants.keyZ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapA to StringDecoder.decode("", ""),
        DeviceConstants.keyCapB to StringDecoder.decode("", ""),
        DeviceConstants.keyCapC to StringDecoder.decode("", ""),
        DeviceConstants.keyCapD to StringDecoder.decode("", ""),
        DeviceConstants.keyCapI to StringDecoder.decode("", ""),
        DeviceConstants.keyCapK to StringDecoder.decode("", ""),
        DeviceConstants.keyCapM to StringDecoder.decode("", ""),
        DeviceConstants.keyCapN to StringDecoder.decode("", ""),
        DeviceConstants.keyCapO to StringDecoder.decode("", ""),
        DeviceConstants.keyCapQ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapR to StringDecoder.decode("", ""),
        DeviceConstants.keyCapY to StringDecoder.decode("", ""),
        DeviceConstants.keyCapZ to StringDecoder.decode("", ""),
        DeviceConstants.keyA0 to StringDecoder.decode("", ""),
        DeviceConstants.keyB0 to StringDecoder.decode("", ""),
        DeviceConstants.keyJ0 to StringDecoder.decode("", ""),
        DeviceConstants.keyO0 to StringDecoder.decode("", ""),
        DeviceConstants.keyP0 to StringDecoder.decode("", ""),
        DeviceConstants.keyQ0 to StringDecoder.decode("", ""),
        DeviceConstants.keyR0 to StringDecoder.decode("", ""),
        DeviceConstants.keyS0 to StringDecoder.decode("", ""),
        DeviceConstants.keyT0 to StringDecoder.decode("", ""),
        DeviceConstants.keyU0 to StringDecoder.decode("", ""),
        DeviceConstants.keyV0 to StringDecoder.decode("", ""),
        DeviceConstants.keyW0 to StringDecoder.decode("", ""),
        DeviceConstants.keyX0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapF0 to StringDecoder.decode("", ""),
        DeviceConstants.keyY0 to StringDecoder.decode("", ""),
        DeviceConstants.keyZ0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapC0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapD0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapE0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapG0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapH0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapI0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapJ0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapK0 to StringDecoder.decode("", "")
    )

    /**
     * Each of its seven keys (keyD, keyK, keyCapE, keyCapF, keyCapH, keyN0, keyCapJ) is also a key
     * of createSmallMap. The values here are decoded separately, by their own calls.
     */
    fun createTinyMap(): HashMap<String, String> = hashMapOf(
        DeviceConstants.keyD to StringDecoder.decode("", ""),
        DeviceConstants.keyK to StringDecoder.decode("", ""),
        DeviceConstants.keyCapE to StringDecoder.decode("", ""),
        DeviceConstants.keyCapF to StringDecoder.decode("", ""),
        DeviceConstants.keyCapH to StringDecoder.decode("", ""),
        DeviceConstants.keyN0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapJ to StringDecoder.decode("", "")
    )

    /**
     * keyCapO is listed twice, so hashMapOf keeps the value of the later pair. The literal empty
     * values fall on the seventeen keys that createListBundle accepts, including keyF and the Pair
     * keys keyX0 and keyCapF0. keyQ0, which createListBundle does not accept, gets a decoded value
     * here instead.
     */
    fun createFullMap(): HashMap<String, String> = hashMapOf(
        DeviceConstants.keyA to StringDecoder.decode("", ""),
        DeviceConstants.keyB to StringDecoder.decode("", ""),
        DeviceConstants.keyC to StringDecoder.decode("", ""),
        DeviceConstants.keyD to StringDecoder.decode("", ""),
        DeviceConstants.keyCapO to StringDecoder.decode("", ""),
        DeviceConstants.keyE to StringDecoder.decode("", ""),
        DeviceConstants.keyF to "",
        DeviceConstants.keyH to StringDecoder.decode("", ""),
        DeviceConstants.keyG to StringDecoder.decode("", ""),
        DeviceConstants.keyI to StringDecoder.decode("", ""),
        DeviceConstants.keyJ to StringDecoder.decode("", ""),
        DeviceConstants.keyK to StringDecoder.decode("", ""),
        DeviceConstants.keyL to StringDecoder.decode("", ""),
        DeviceConstants.keyM to StringDecoder.decode("", ""),
        DeviceConstants.keyN to StringDecoder.decode("", ""),
        DeviceConstants.keyO to StringDecoder.decode("", ""),
        DeviceConstants.keyP to StringDecoder.decode("", ""),
        DeviceConstants.keyQ to StringDecoder.decode("", ""),
        DeviceConstants.keyR to StringDecoder.decode("", ""),
        DeviceConstants.keyS to StringDecoder.decode("", ""),
        DeviceConstants.keyT to StringDecoder.decode("", ""),
        DeviceConstants.keyU to StringDecoder.decode("", ""),
        DeviceConstants.keyV to StringDecoder.decode("", ""),
        DeviceConstants.keyW to StringDecoder.decode("", ""),
        DeviceConstants.keyY to StringDecoder.decode("", ""),
        DeviceConstants.keyX to StringDecoder.decode("", ""),
        DeviceConstants.keyZ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapC to StringDecoder.decode("", ""),
        DeviceConstants.keyCapD to StringDecoder.decode("", ""),
        DeviceConstants.keyCapA to StringDecoder.decode("", ""),
        DeviceConstants.keyCapB to StringDecoder.decode("", ""),
        DeviceConstants.keyCapE to StringDecoder.decode("", ""),
        DeviceConstants.keyCapF to StringDecoder.decode("", ""),
        DeviceConstants.keyCapG to StringDecoder.decode("", ""),
        DeviceConstants.keyCapH to StringDecoder.decode("", ""),
        DeviceConstants.keyCapI to StringDecoder.decode("", ""),
        DeviceConstants.keyCapJ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapK to StringDecoder.decode("", ""),
        DeviceConstants.keyCapL to StringDecoder.decode("", ""),
        DeviceConstants.keyCapM to StringDecoder.decode("", ""),
        DeviceConstants.keyCapQ to StringDecoder.decode("", ""),
        DeviceConstants.keyCapR to StringDecoder.decode("", ""),
        DeviceConstants.keyCapS to "",
        DeviceConstants.keyCapT to StringDecoder.decode("", ""),
        DeviceConstants.keyCapU to "",
        DeviceConstants.keyCapV to "",
        DeviceConstants.keyCapW to "",
        DeviceConstants.keyCapX to "",
        DeviceConstants.keyCapY to StringDecoder.decode("", ""),
        DeviceConstants.keyCapZ to StringDecoder.decode("", ""),
        DeviceConstants.keyA0 to StringDecoder.decode("", ""),
        DeviceConstants.keyB0 to StringDecoder.decode("", ""),
        DeviceConstants.keyC0 to StringDecoder.decode("", ""),
        DeviceConstants.keyD0 to StringDecoder.decode("", ""),
        DeviceConstants.keyE0 to "",
        DeviceConstants.keyF0 to StringDecoder.decode("", ""),
        DeviceConstants.keyG0 to StringDecoder.decode("", ""),
        DeviceConstants.keyH0 to StringDecoder.decode("", ""),
        DeviceConstants.keyI0 to "",
        DeviceConstants.keyJ0 to "",
        DeviceConstants.keyCapO to StringDecoder.decode("", ""),
        DeviceConstants.keyK0 to StringDecoder.decode("", ""),
        DeviceConstants.keyL0 to StringDecoder.decode("", ""),
        DeviceConstants.keyM0 to StringDecoder.decode("", ""),
        DeviceConstants.keyO0 to StringDecoder.decode("", ""),
        DeviceConstants.keyP0 to StringDecoder.decode("", ""),
        DeviceConstants.keyQ0 to StringDecoder.decode("", ""),
        DeviceConstants.keyN0 to StringDecoder.decode("", ""),
        DeviceConstants.keyR0 to StringDecoder.decode("", ""),
        DeviceConstants.keyS0 to StringDecoder.decode("", ""),
        DeviceConstants.keyT0 to StringDecoder.decode("", ""),
        DeviceConstants.keyU0 to StringDecoder.decode("", ""),
        DeviceConstants.keyV0 to StringDecoder.decode("", ""),
        DeviceConstants.keyW0 to StringDecoder.decode("", ""),
        DeviceConstants.keyX0 to "",
        DeviceConstants.keyCapF0 to "",
        DeviceConstants.keyY0 to StringDecoder.decode("", ""),
        DeviceConstants.keyZ0 to "",
        DeviceConstants.keyCapA0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapB0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapC0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapD0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapE0 to StringDecoder.decode("", ""),
        DeviceConstants.keyCapG0 to "",
        DeviceConstants.keyCapH0 to "",
        DeviceConstants.keyCapN to StringDecoder.decode("", ""),
        DeviceConstants.keyCapI0 to "",
        DeviceConstants.keyCapJ0 to "",
        DeviceConstants.keyCapK0 to ""
    )
}
