package com.ixretia.android.obd.models

import com.ixretia.android.obd.commands.OBDCommand
import com.ixretia.android.obd.enums.ObdModes
import com.ixretia.android.obd.statics.ObdLibrary
import com.ixretia.android.obd.statics.PIDUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream

/** The formulas of the PIDs the app reads, on the answer bytes (mode + 0x40, pid, A, B ...). */
@RunWith(RobolectricTestRunner::class)
class PIDTest {
    private fun read(mode: ObdModes, code: String, vararg bytes: Int): PID =
        PIDUtils.a(mode, code)!!.apply { calculate(ArrayList(bytes.toList())) }

    @Test
    fun formulas() {
        ObdLibrary.d(RuntimeEnvironment.getApplication())
        assertEquals(1726.0, read(ObdModes.MODE_01, "0C", 0x41, 0x0C, 0x1A, 0xF8).c())
        assertEquals(88.0, read(ObdModes.MODE_01, "0D", 0x41, 0x0D, 88).c())
        assertEquals("Diesel", read(ObdModes.MODE_01, "51", 0x41, 0x51, 4).c())
        assertEquals("Not available", read(ObdModes.MODE_01, "51", 0x41, 0x51, 99).c())
        assertEquals(70000.0, read(ObdModes.MODE_01, "7F", 0x41, 0x7F, 1, 0, 1, 0x11, 0x70).c())
        assertEquals("MIL on, 2 DTC(s)", read(ObdModes.MODE_01, "01", 0x41, 0x01, 0x82, 0, 0, 0).c())
        assertEquals("AB1", read(ObdModes.MODE_09, "04", 0x49, 0x04, 1, 'A'.code, 'B'.code, '1'.code, 0, 0).c())
        // another PID's answer, or NO DATA, leaves no result
        val other = read(ObdModes.MODE_01, "0D", 0x41, 0x0C, 0x1A, 0xF8)
        assertEquals(0.0, other.c())
        assertNull(other.d())
    }

    @Test
    fun eachCommandDecodesItsOwnAnswer() {
        ObdLibrary.d(RuntimeEnvironment.getApplication())
        val rpm = PIDUtils.a(ObdModes.MODE_01, "0C")!!
        val speed = PIDUtils.a(ObdModes.MODE_01, "0D")!!
        // Both commands are built before either is sent.
        val rpmCommand = OBDCommand(rpm)
        val speedCommand = OBDCommand(speed)
        rpmCommand.e("410C1AF8\r\r>".byteInputStream(), ByteArrayOutputStream())
        speedCommand.e("410D58\r\r>".byteInputStream(), ByteArrayOutputStream())
        assertEquals(1726.0, rpm.c())
        assertEquals(88.0, speed.c())
    }
}
