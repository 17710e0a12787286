// Plain stand-in for the game's servers (locator, game socket, web server), on this machine only.
// Not the game server rebuilt: it answers from the data files beside it and keeps no game rules.
package com.branelia.sgqlz.uc.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game data the client downloads: every CSV table in data/tables, one part each, in the
 * format of the client's CsvCache. Part 1 is dict.csv and carries the key blocks (type 1 AES key,
 * type 2 IV) before its payload (type 0); every payload is AES/CFB/NoPadding of the gzipped UTF-8
 * CSV, with this server's own fixed test key. The index is the config JSON:
 * {"dataFilePrefix": digits, "files": {table file: part}, "parts": {}}. The one table the client
 * asks for by an empty file name (RequirementTable) is the file ".csv".
 */
public final class GameData {
	/** The test key and IV of this stand-in; the client learns them from part 1. */
	static final byte[] KEY = "stand-in aes key".getBytes();
	static final byte[] IV = "stand-in aes iv.".getBytes();
	static final String FIRST = "dict.csv";

	private final File dir;
	private final String prefix;
	private final Map<String, Integer> files = new HashMap<String, Integer>();
	private final Map<Integer, byte[]> parts = new HashMap<Integer, byte[]>();

	private GameData(File dir, String prefix) {
		this.dir = dir;
		this.prefix = prefix;
	}

	/**
	 * Reads and encrypts every table; "${serverUrl}" in a table becomes this server's base URL.
	 * The prefix is a checksum of the tables, so a client that keeps parts of an older data set
	 * fetches them again.
	 */
	public static GameData load(File dataDir, String serverUrl) throws IOException {
		File dir = new File(dataDir, "tables");
		String[] names = dir.list();
		if (names == null) {
			throw new IOException("no tables in " + dir);
		}
		Arrays.sort(names);
		List<String> tables = new ArrayList<String>();
		tables.add(FIRST);
		CRC32 crc = new CRC32();
		Map<String, byte[]> contents = new HashMap<String, byte[]>();
		for (String name : names) {
			if (!name.endsWith(".csv")) {
				continue;
			}
			if (!name.equals(FIRST)) {
				tables.add(name);
			}
			byte[] content = new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8")
					.replace("${serverUrl}", serverUrl).getBytes("UTF-8");
			contents.put(name, content);
			crc.update(name.getBytes("UTF-8"));
			crc.update(content);
		}
		if (!contents.containsKey(FIRST)) {
			throw new IOException("no " + FIRST + " in " + dir);
		}
		GameData data = new GameData(dataDir, String.valueOf(crc.getValue()));
		for (int i = 0; i < tables.size(); i++) {
			String name = tables.get(i);
			int part = i + 1;
			byte[] payload = encrypt(gzip(contents.get(name)));
			if (part == 1) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				block(out, 1, KEY);
				block(out, 2, IV);
				block(out, 0, payload);
				payload = out.toByteArray();
			}
			data.files.put(name.equals(".csv") ? "" : name, Integer.valueOf(part));
			data.parts.put(Integer.valueOf(part), payload);
		}
		StandInServer.log(tables.size() + " tables, data prefix " + data.prefix);
		return data;
	}

	/** The folder of the data files. */
	public File getDir() {
		return dir;
	}

	public String getPrefix() {
		return prefix;
	}

	/** The part number of a table file, 0 when there is none. */
	public int partOf(String table) {
		Integer part = files.get(table);
		return part == null ? 0 : part.intValue();
	}

	/** The config JSON (the index of the parts). */
	public String indexJson() {
		try {
			JSONObject index = new JSONObject();
			index.put("dataFilePrefix", prefix);
			index.put("files", new JSONObject(files));
			index.put("parts", new JSONObject());
			return index.toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The part named prefix_n, or null.
	 */
	public byte[] file(String name) {
		String start = prefix + "_";
		if (!name.startsWith(start)) {
			return null;
		}
		try {
			return parts.get(Integer.valueOf(name.substring(start.length())));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static void block(ByteArrayOutputStream out, int type, byte[] value) {
		writeInt(out, type);
		writeInt(out, value.length);
		out.write(value, 0, value.length);
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value);
		out.write(value >> 8);
		out.write(value >> 16);
		out.write(value >> 24);
	}

	private static byte[] gzip(byte[] content) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream zip = new GZIPOutputStream(out);
		zip.write(content);
		zip.close();
		return out.toByteArray();
	}

	private static byte[] encrypt(byte[] content) throws IOException {
		try {
			Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"),
					new IvParameterSpec(IV));
			return cipher.doFinal(content);
		} catch (Exception e) {
			throw new IOException("encrypt", e);
		}
	}
}
