/*
 * Loads an encrypted, gzip-compressed CSV config table into a map from key to parsed row. load
 * finds the table's index through ConfigIndex and reads one or more numbered part files with
 * loadFile. loadFile decrypts and decompresses each part and sends every line through parseLines,
 * addLine, parseRow and put, keyed by getKey. Part 1 also carries the AES key, IV, RSA public key
 * and extra key bytes, stored in static GameContext fields that the decryption of every other part
 * reads. Subclasses supply getKey, parseRow and getFileName, and some override put or load to
 * build other structures.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.storage.Storage;
import com.branelia.sgqlz.uc.core.ConfigIndex;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.util.AesCipher;
import com.branelia.sgqlz.uc.util.BinaryIo;
import com.branelia.sgqlz.uc.util.GzipUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

public abstract class CsvCache {
    public static final String fileErrorMsg = GameContext.getInstance()
            .getString(R.string.FileCache_ERROR_MSG);
    public static final String fileErrorMsgExt = GameContext
            .getInstance().getString(R.string.FileCache_ERROR_MSG_EXT);
    

    protected static Storage storage = GameContext.getInstance().getStorage();
    /**
     * Filled by put; load swaps in a fresh map, so a reload drops old rows, and a later row with
     * an equal key replaces the earlier one.
     */
    protected HashMap entries;

    public abstract Object getKey(Object value);

    public abstract Object parseRow(String row);

    public abstract String getFileName();

    /**
     * Part 1 is a series of blocks, each a 4-byte type, a 4-byte length and that many bytes, so a
     * 16-byte block spans 24 bytes. Type 0 is the payload, types 1 to 4 set GameContext key
     * fields, and other types are ignored. Other parts are decrypted whole with the key and IV
     * that part 1 stored, so part 1 must be read first.
     */
    private void loadFile(int part) throws GameException {
        try {
            byte buffer[] = storage.readFile(partFileName(part));
            if (part == 1) {
                // the first part is a sequence of typed blocks: data, AES key, IV, RSA key, extra key bytes
                int i = 0;
                byte payload[] = null;
                while (i < buffer.length) {
                    int type = BinaryIo.readIntAt(buffer, i);
                    i += 4;
                    int length = BinaryIo.readIntAt(buffer, i);
                    i += 4;
                    byte value[] = BinaryIo.copyBytes(buffer, i, length);
                    i += length;
                    switch (type) {
                    case 0:
                        payload = value;
                        break;
                    case 1:
                        GameContext.secretKey = AesCipher.createKey(value);
                        break;
                    case 2:
                        GameContext.ivSpec = new IvParameterSpec(value);
                        break;
                    case 3:
                        GameContext.rsaPublicKey = (RSAPublicKey) KeyFactory
                                .getInstance("RSA")
                                .generatePublic(new X509EncodedKeySpec(value));
                        break;
                    case 4:
                        GameContext.extraKeyBytes = value;
                        break;
                    }
                }
                // The payload is decrypted only after every block is read, so key blocks may come
                // after it.
                parseLines(GzipUtil.decompress(AesCipher.decrypt(payload,
                        GameContext.secretKey, GameContext.ivSpec)));
            } else {
                parseLines(GzipUtil.decompress(AesCipher.decrypt(buffer,
                        GameContext.secretKey, GameContext.ivSpec)));
            }
        } catch (Exception e) {
            // Any failure, from reading the file to parsing a row, deletes this part's file and
            // throws a GameException with a localized message, dropping the cause.
            GameContext.getInstance().getContext()
                    .deleteFile(partFileName(part));
            throw new GameException(
                    TextUtil.format(
                            GameContext
                                    .getInstance()
                                    .getString(
                                            R.string.FileCache_doInit_2),
                            new String[0]));
        }
    }

    /**
     * packKey(3, 5) = 3 * 2^32 + 5 = 12884901893; a negative entryId is sign-extended and also
     * sets the high 32 bits.
     */
    protected static long packKey(int cacheId, int entryId) {
        return (long) cacheId << 32 | entryId;
    }

    public static String partFileName(int part) {
        return new StringBuilder(
                String.valueOf(
                        GameContext.dataFilePrefix))
                .append("_")
                .append(part)
                .toString();
    }

    /**
     * Decodes the bytes as UTF-8, discards the first line and passes each remaining non-blank line
     * to addLine; empty content adds nothing.
     */
    protected final void parseLines(byte content[])
            throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(content);
        BufferedReader rd = new BufferedReader(
                new InputStreamReader(bais, "UTF-8"));
        rd.readLine();
        for (;;) {
            String line = rd.readLine();
            if (line == null) {
                break;
            }
            if (!TextUtil.isBlank(line)) {
                addLine(line);
            }
        }
    }

    /**
     * Returns a new list in HashMap order, which is empty before any row is put.
     */
    public List getAll() {
        List itemList = new ArrayList();
        if (entries != null && (!entries.isEmpty())) {
            itemList.addAll(entries.values());
        }
        return itemList;
    }

    protected void addLine(String line) {
        put(parseRow(line));
    }

    protected void put(Object item) {
        if(entries == null){
        	entries = new HashMap();
        }
        entries.put(getKey(item), item);
    }

    /**
     * For an absent key, throws a GameException naming the file and the key rather than returning
     * null.
     */
    public Object get(Object key) throws GameException {
        if (!entries.containsKey(key)) {
            throw new GameException(new StringBuilder(String.valueOf(getFileName())).append(fileErrorMsg).append(key).append(",")
                    .append(fileErrorMsgExt).toString());
        }
        return entries.get(key);
    }

    /**
     * An index of 0 from ConfigIndex means the file is unknown. Listed parts are read in array
     * order; otherwise the index itself is the single part number. A failing part stops the loop
     * and keeps the rows already put.
     */
    public synchronized void load() throws GameException {
        entries = new HashMap();
        int fileIndex = ConfigIndex.indexOf(getFileName());
        if (fileIndex == 0) {
            throw new GameException(GameContext.getInstance()
                    .getString(R.string.FileCache_init));
        }
        if (ConfigIndex.partsByIndex
                .containsKey(Integer.valueOf(fileIndex))) {
            Integer files[] = (Integer[]) ConfigIndex.partsByIndex
                    .get(Integer.valueOf(fileIndex));
            for (Integer file : files) {
                int part = file.intValue();
                loadFile(part);
            }
        } else {
            loadFile(fileIndex);
        }
    }

    public final boolean containsKey2(Object key) {
        return entries.containsKey(key);
    }

    /**
     * Keys must be mutually Comparable, or Arrays.sort throws ClassCastException.
     */
    public final Object[] getSortedKeys() {
        Object keys[] = entries.keySet().toArray();
        Arrays.sort(keys);
        return keys;
    }
}
