/*
 * Builds the data-file index from the config JSON and makes sure every part it names is in local
 * storage. update fills fresh maps and downloads the missing parts while reporting progress
 * through the UI host. Only then does it swap the maps into the static fields that indexOf reads.
 * Any failure is rethrown as one GameException carrying the FileCache_init message.
 */
package com.branelia.sgqlz.uc.core;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.net.HttpClient2;
import com.branelia.sgqlz.uc.storage.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The index of the data files: which part number holds each table file, and the parts of the tables
 * that span several files. It comes with the config JSON at GameContext.configUrl:
 *
 * <pre>
 * {"dataFilePrefix": "3",
 *  "files": {"dict.csv": 1, "prop_user.csv": 2, ...},
 *  "parts": {"25": [25, 140]}}
 * </pre>
 *
 * Part n of the data is the file dataFilePrefix + "_" + n, fetched from GameContext.serverUrl +
 * "/data/" + that name into the storage. Part 1 holds dict.csv and the keys of the other parts.
 */
public final class ConfigIndex {
    // table file name -> part number
    public static HashMap entries = new HashMap();
    // part number of a table -> all its parts (Integer[])
    public static HashMap partsByIndex = new HashMap();

    /**
     * Returns 0 for a file the index does not list, including before the first successful update.
     */
    public static int indexOf(String fileName) {
        Integer index = (Integer) entries.get(fileName);
        return index == null ? 0 : index.intValue();
    }

    /**
     * Reads the config JSON, then fetches each part the storage does not hold yet. The loading bar
     * runs from 0 to 70 over the parts.
     */
    public static void update() throws GameException {
        try {
            JSONObject config = HttpClient2.fetchConfigJson();
            HashMap files = new HashMap();
            HashMap parts = new HashMap();
            // Distinct part numbers in first-seen order: file parts first, then those of
            // multi-part tables. Each part is therefore downloaded once, even when many files
            // share it.
            List numbers = new ArrayList();
            JSONObject fileIndex = config.getJSONObject("files");
            Iterator names = fileIndex.keys();
            while (names.hasNext()) {
                String name = (String) names.next();
                Integer number = Integer.valueOf(fileIndex.getInt(name));
                files.put(name, number);
                if (!numbers.contains(number)) {
                    numbers.add(number);
                }
            }
            // "parts" is optional; without it no table spans several files.
            JSONObject partIndex = config.optJSONObject("parts");
            if (partIndex != null) {
                Iterator keys = partIndex.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    JSONArray list = partIndex.getJSONArray(key);
                    Integer[] numbersOfTable = new Integer[list.length()];
                    for (int i = 0; i < list.length(); i++) {
                        numbersOfTable[i] = Integer.valueOf(list.getInt(i));
                        if (!numbers.contains(numbersOfTable[i])) {
                            numbers.add(numbersOfTable[i]);
                        }
                    }
                    // A key that is not a decimal integer throws NumberFormatException here, which
                    // ends the whole update.
                    parts.put(Integer.valueOf(key), numbersOfTable);
                }
            }
            GameContext.dataFilePrefix = config.getString("dataFilePrefix");
            Storage storage = GameContext.getInstance().getStorage();
            for (int i = 0; i < numbers.size(); i++) {
                // The prefix is part of every name. A new dataFilePrefix therefore fetches every
                // part again under new names, and the old ones stay stored.
                String name = GameContext.dataFilePrefix + "_" + numbers.get(i);
                // Parts already stored are not checked or fetched again.
                if (!storage.hasFile(name)) {
                    storage.writeFile(name, HttpClient2.fetchBytes(GameContext.serverUrl + "/data/" + name));
                }
                // Integer arithmetic: with 3 parts the bar moves to 23, 46, then 70. The last step
                // always reaches 70, and with no parts the loop and its division never run.
                GameContext.current().updateProgress((i + 1) * 70 / numbers.size());
            }
            // The maps are replaced only after every part is stored, so a failed update leaves the
            // previous maps in place.
            entries = files;
            partsByIndex = parts;
        } catch (Exception e) {
            // Any exception, including JSON errors and failed downloads, is wrapped with the
            // localized message from the host.
            throw new GameException(GameContext.getInstance().getString(R.string.FileCache_init), e);
        }
    }
}
