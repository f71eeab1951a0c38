/*
 * Checks PID formulas by feeding raw answer bytes to PID.calculate, and checks that OBDCommand
 * decodes a text answer into the PID it was built with. The read helper looks up the PID for a
 * mode and code, runs calculate on the given bytes and returns that same PID, so each assertion
 * reads its result directly. Both tests call ObdLibrary.init with the Robolectric application
 * before looking up any PID.
 */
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
    /**
     * The !! fails the test at once if the mode and code pair has no PID. The vararg Ints are
     * boxed into the ArrayList that calculate takes.
     */
    private fun read(mode: ObdModes, code: String, vararg bytes: Int): PID =
        PIDUtils.getPid(mode, code)!!.apply { calculate(ArrayList(bytes.toList())) }

    @Test
    fun formulas() {
        ObdLibrary.init(RuntimeEnvironment.getApplication())
        // Engine speed is (A·256 + B)/4: A = 0x1A = 26 and B = 0xF8 = 248, giving (6656 + 248)/4 =
        // 1726.
        assertEquals(1726.0, read(ObdModes.MODE_01, "0C", 0x41, 0x0C, 0x1A, 0xF8).getCalculatedResult())
        // Vehicle speed is byte A itself, so 88 comes back unchanged.
        assertEquals(88.0, read(ObdModes.MODE_01, "0D", 0x41, 0x0D, 88).getCalculatedResult())
        assertEquals("Diesel", read(ObdModes.MODE_01, "51", 0x41, 0x51, 4).getCalculatedResult())
        // A fuel type byte of 99 is outside the lookup table, so the text result is "Not
        // available".
        assertEquals("Not available", read(ObdModes.MODE_01, "51", 0x41, 0x51, 99).getCalculatedResult())
        // After the support byte 1, the four bytes 0x00, 0x01, 0x11, 0x70 form 0x00011170, which
        // is 65536 + 4464 = 70000.
        assertEquals(70000.0, read(ObdModes.MODE_01, "7F", 0x41, 0x7F, 1, 0, 1, 0x11, 0x70).getCalculatedResult())
        // 0x82 has its top bit set, which gives "MIL on", and its low seven bits equal 2, which
        // gives the DTC count.
        assertEquals("MIL on, 2 DTC(s)", read(ObdModes.MODE_01, "01", 0x41, 0x01, 0x82, 0, 0, 0).getCalculatedResult())
        // Mode 09 answers begin with 0x49. After the byte 1, the ASCII codes spell the text, and
        // the trailing zero bytes do not appear in "AB1".
        assertEquals("AB1", read(ObdModes.MODE_09, "04", 0x49, 0x04, 1, 'A'.code, 'B'.code, '1'.code, 0, 0).getCalculatedResult())
        // another PID's answer, or NO DATA, leaves no result
        val other = read(ObdModes.MODE_01, "0D", 0x41, 0x0C, 0x1A, 0xF8)
        // The answer carries PID 0C while the lookup was for 0D, so the result stays 0.0 and
        // getData returns null.
        assertEquals(0.0, other.getCalculatedResult())
        assertNull(other.getData())
    }

    @Test
    fun eachCommandDecodesItsOwnAnswer() {
        ObdLibrary.init(RuntimeEnvironment.getApplication())
        val rpm = PIDUtils.getPid(ObdModes.MODE_01, "0C")!!
        val speed = PIDUtils.getPid(ObdModes.MODE_01, "0D")!!
        // Both commands are built before either is sent.
        val rpmCommand = OBDCommand(rpm)
        val speedCommand = OBDCommand(speed)
        // The text form is hex pairs followed by carriage returns and the > prompt. The bytes are
        // the same as in the formulas test, so the expected values match.
        rpmCommand.execute("410C1AF8\r\r>".byteInputStream(), ByteArrayOutputStream())
        speedCommand.execute("410D58\r\r>".byteInputStream(), ByteArrayOutputStream())
        assertEquals(1726.0, rpm.getCalculatedResult())
        assertEquals(88.0, speed.getCalculatedResult())
    }
}
