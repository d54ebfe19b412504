/*
 * dealPower takes a voltage in volts as a Float and returns a stepped percentage, from 0 at 3.0 V
 * to 100 at 4.2 V.
 */
package com.miratec.landador.lib_ble.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class ToolBlePowerTest {

    @Test
    fun voltageMapsToTheStepOfItsRange() {
        assertEquals(0, dealPower(3.0f))
        assertEquals(5, dealPower(3.2f))
        assertEquals(60, dealPower(3.85f))
        assertEquals(90, dealPower(4.0f))
        assertEquals(100, dealPower(4.2f))
    }
}
