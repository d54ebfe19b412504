/*
 * Maps a battery voltage in volts to a coarse percentage, testing the bands in ascending order and
 * returning the first match.
 */
package com.miratec.landador.lib_ble.utils

fun dealPower(originValue: Float): Int {
    if (originValue <= 3.00f) {
        return 0
    }

    if (3.0 < originValue && originValue <= 3.45f) {
        return 5
    }

    if (3.45 < originValue && originValue <= 3.68f) {
        return 10
    }

    if (3.68 < originValue && originValue <= 3.74f) {
        return 20
    }

    if (3.74 < originValue && originValue <= 3.77f) {
        return 30
    }

    if (3.77 < originValue && originValue <= 3.79f) {
        return 40
    }

    if (3.79 < originValue && originValue <= 3.82f) {
        return 50
    }

    if (3.82 < originValue && originValue <= 3.87f) {
        return 60
    }

    // Values at or below 3.87 have already returned, so this band in effect covers 3.87 to 3.92;
    // for example, 3.9 gives 70.
    if (3.72 < originValue && originValue <= 3.92f) {
        return 70
    }

    if (3.92 < originValue && originValue <= 3.98f) {
        return 80
    }

    if (3.98 < originValue && originValue <= 4.06f) {
        return 90
    }

    // Anything above 4.06 reaches this line, and so does NaN, because every comparison with it
    // fails.
    return 100
}
