/*
 * Builds a table's data files by hand and checks that a PlunderTable load reads its rows across
 * both parts, with part 2 decrypted using the key and IV stored in part 1. It also checks that a
 * part which fails to parse is removed from storage. block lays out part 1's typed records, and
 * payload produces the gzip-then-AES/CFB bytes that every payload uses.
 */
package com.branelia.sgqlz.uc.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.branelia.sgqlz.uc.core.ConfigIndex;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Plunder;
import com.branelia.sgqlz.uc.storage.Storage;
import com.branelia.sgqlz.uc.start.GameRun;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A table read from data files in the format CsvCache reads: part 1 carries typed blocks (type 1
 * the AES key, type 2 the IV, type 0 the payload), every payload is AES/CFB(gzip(CSV)), and the
 * first line of each part is its header.
 */
@RunWith(RobolectricTestRunner.class)
public class CsvCacheTest {
    /**
     * KEY and IV are 16 bytes each: an AES-128 key and the one block-sized IV that CFB needs.
     * payload encrypts with these bytes, so part 1 must carry the same ones.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();
    private static final byte[] IV = "fedcba9876543210".getBytes();

    @Test
    public void tableSpansPartsReadWithTheKeysOfTheFirst() throws Exception {
        GameContext.init(Robolectric.buildActivity(Activity.class).setup().get(), null);
        GameRun.ownStorage();
        Storage storage = GameContext.getInstance().getStorage();
        GameContext.dataFilePrefix = "41";
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        block(first, 1, KEY);
        block(first, 2, IV);
        // The blank and whitespace-only lines must be skipped. Only then does the table end with
        // exactly 3 rows: ids 3 and 4 from here and 5 from part 2.
        block(first, 0, payload("id,value\n3,30\n\n  \n4,40\n"));
        storage.writeFile("41_1", first.toByteArray());
        // Part 2 carries no typed blocks, only an encrypted payload, so it is read with the key
        // and IV taken from part 1.
        storage.writeFile("41_2", payload("id,value\n5,50\n"));
        ConfigIndex.entries = new HashMap();
        ConfigIndex.entries.put("plunder.csv", 1);
        ConfigIndex.partsByIndex = new HashMap();
        // plunder.csv maps to index 1, and index 1 lists parts 1 and 2; the file names are the
        // prefix, an underscore and the part number.
        ConfigIndex.partsByIndex.put(1, new Integer[] { 1, 2 });

        PlunderTable table = new PlunderTable();
        table.load();
        assertEquals(3, table.getAll().size());
        assertEquals(40, ((Plunder) table.get(4)).getRatio());
        assertEquals(50, ((Plunder) table.get(5)).getRatio());
        try {
            table.get(6);
            fail();
        } catch (GameException e) {
            // no such row
        }

        // a part that does not read is deleted, so that it is fetched again
        storage.writeFile("41_2", payload("id,value\n5,x\n"));
        try {
            table.load();
            fail();
        } catch (GameException e) {
            assertFalse(storage.hasFile("41_2"));
        }
    }

    /**
     * Writes the type and then the value's length as 4-byte little-endian ints, followed by the
     * value bytes. out.write keeps only the low 8 bits, so a length of 16 is written as 10 00 00
     * 00.
     */
    private static void block(ByteArrayOutputStream out, int type, byte[] value) {
        for (int n : new int[] { type, value.length }) {
            out.write(n);
            out.write(n >> 8);
            out.write(n >> 16);
            out.write(n >> 24);
        }
        out.write(value, 0, value.length);
    }

    private static byte[] payload(String csv) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // The gzip stream must be closed before zipped is read, because closing writes the gzip
        // trailer.
        try (GZIPOutputStream zip = new GZIPOutputStream(zipped)) {
            zip.write(csv.getBytes("UTF-8"));
        }
        // CFB with no padding encrypts as a stream, so the ciphertext is exactly as long as the
        // gzip bytes.
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(zipped.toByteArray());
    }
}
