/*
 * Round-trips two ASN.1 types through their encodings: key bytes with a version, and a value that
 * may be absent.
 */
package app.crypto.extensions

import org.bouncycastle.asn1.DERSequence
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CertificateExtensionsTest {

    @Test
    fun keyInfoIsReadBackFromItsEncoding() {
        val parsed = KeyInfoSequence.fromObject(KeyInfoSequence(byteArrayOf(1, 2, 3), 7).encoded)

        assertArrayEquals(byteArrayOf(1, 2, 3), parsed.keyBytes)
        assertEquals(7, parsed.getVersion())
    }

    @Test
    fun anOptionalValueSurvivesReEncodingPresentOrAbsent() {
        val present = OptionalValueExtension.fromObject(OptionalValueExtension(byteArrayOf(9)).encoded)
        // The absent case starts from an empty DERSequence; parsing it, encoding it and parsing it
        // again must still give a null value.
        val absent = OptionalValueExtension.fromObject(OptionalValueExtension.fromObject(DERSequence()).encoded)

        assertArrayEquals(byteArrayOf(9), present.valueBytes)
        assertNull(absent.valueBytes)
    }
}
