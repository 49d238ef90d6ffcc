/*
 * Sorts MediaEntry items by sortKey, largest first, by swapping arguments.
 */
package com.dorlarex.libui.utils

class DescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) =
        compareValues((o2 as DeepCleanHelper.MediaEntry).sortKey, (o1 as DeepCleanHelper.MediaEntry).sortKey)

}
