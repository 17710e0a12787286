/*
 * Checks TextUtil's row readers, which each take the next comma-separated field off the front of a
 * StringBuilder and shorten it. One row is read field by field with every kind of reader, so each
 * read depends on the reads before it having removed their fields. The second test shows that
 * empty, non-numeric, fractional or out-of-range fields make the number readers throw
 * NumberFormatException.
 */
package com.branelia.sgqlz.uc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The row reader the tables parse with: each read takes the next field off the front of the row.
 */
public class TextUtilTest {

    @Test
    public void eachReadTakesTheNextField() {
        // Eight fields, read in order: an int, an int with blanks, a name, an empty field, a long
        // past the range of int, a float, a small number and the last field.
        StringBuilder row = new StringBuilder("12, -3 ,曹操,,1700000000123,2.5,7,last field");
        assertEquals(12, TextUtil.readInt(row));
        // blanks around a number do not count
        assertEquals(-3, TextUtil.nextInt(row));
        assertEquals("曹操", TextUtil.removeCsv(row));
        // Two commas in a row give an empty string, not an error.
        assertEquals("", TextUtil.nextString(row));
        assertEquals(1700000000123L, TextUtil.readLong(row));
        assertEquals(2.5F, TextUtil.readFloat(row), 0F);
        // 7 fits in a byte and is read by removeCsvByte.
        assertEquals(7, TextUtil.removeCsvByte(row));
        // the last field runs to the end of the row, and an exhausted row gives empty fields
        assertEquals("last field", TextUtil.nextField(row));
        // The readers consume the row, so nothing is left after the last field.
        assertEquals(0, row.length());
        assertEquals("", TextUtil.readString(row));
    }

    @Test
    public void anEmptyOrBadNumberFailsTheRow() {
        // An empty field, a letter, a fraction, and 300, which is outside a byte's range; each
        // must throw before fail is reached.
        for (String row : new String[] { ",1", "x,1", "1.5,1", "300,1" }) {
            try {
                TextUtil.readByte(new StringBuilder(row));
                fail(row);
            } catch (NumberFormatException e) {
                // the table load turns this into a failed part
            }
        }
        try {
            // An empty row has no field to read, so readInt throws too.
            TextUtil.readInt(new StringBuilder(""));
            fail();
        } catch (NumberFormatException e) {
            // a row that has run out of fields
        }
    }
}
