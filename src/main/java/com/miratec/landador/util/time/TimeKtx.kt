/*
 * Extension shortcuts that convert between Long millisecond and Int second timestamps through
 * TimeUtil.
 */
package com.miratec.landador.util.time

fun Long.toIntTimestamp(): Int =
    TimeUtil.toIntTimestamp(
        this
    )

fun Int.toLongTimestamp(): Long =
    TimeUtil.toLongTimestamp(
        this
    )
