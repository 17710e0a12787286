/*
 * Reads and writes the game's files through the Context's private-file calls and through plain
 * File objects under rootDir. The constructor sets the static rootDir, which hasFile, lookup,
 * getFile, isInitialized and the delete methods all use, so a Storage must be constructed before
 * any of them runs. Raw bytes pass through readAll and writeAll. Saved objects and battle logs use
 * Java serialization, bags are encoded by r.a with a BagSchema, and images and sounds go into the
 * IMAGE_DIR subfolder. Honor flags are kept apart, in shared preferences, with one key per type.
 */
package com.branelia.sgqlz.uc.storage;

import android.content.Context;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * The game's files in the app's private files folder: the data files (named
 * <dataFilePrefix>_<part>), saved objects, the bags of the fief manager, the battle logs of the
 * user (<userKey>_battlelog_v1_<id>) and, in the folder IMAGE_DIR, the downloaded images and
 * sounds.
 */
public final class Storage {
   public static final String IMAGE_DIR = "images";
   // sounds are downloaded with the images
   public static final String soundFolder = IMAGE_DIR;
   /**
    * Static and shared by every instance; it holds the files folder of the last Storage
    * constructed and is null until one exists.
    */
   public static File rootDir;
   private final Context context;

   public Storage(Context context) {
      this.context = context;
      rootDir = context.getFilesDir();
   }

   /**
    * Copies the stream in 4096-byte chunks until read returns -1, then closes it; an empty file
    * gives an empty array. A 10000-byte file takes reads of 4096, 4096 and 1808 bytes.
    */
   private static byte[] readAll(InputStream in) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int count;
      while ((count = in.read(buffer)) != -1) {
         out.write(buffer, 0, count);
      }
      in.close();
      return out.toByteArray();
   }

   /**
    * Closes the stream it is given, so every caller passes a freshly opened one.
    */
   private static void writeAll(OutputStream out, byte[] data) throws IOException {
      out.write(data);
      out.flush();
      out.close();
   }

   /**
    * The name is relative to the private files folder; a missing file surfaces as the
    * FileNotFoundException from openFileInput.
    */
   public final byte[] readFile(String name) throws IOException {
      return readAll(this.context.openFileInput(name));
   }

   public final void writeFile(String name, byte[] data) throws IOException {
      // MODE_PRIVATE replaces any earlier content of the file instead of appending to it.
      writeAll(this.context.openFileOutput(name, Context.MODE_PRIVATE), data);
   }

   public final boolean hasFile(String name) {
      // Looks only in the top folder, not in IMAGE_DIR; exists() covers the image folder.
      return new File(rootDir, name).exists();
   }

   // Stores a downloaded image or sound; a failed write is only printed.
   public final void save(byte[] data, String name) {
      File dir = new File(rootDir, IMAGE_DIR);
      // mkdirs makes the first save create the folder; its false result for an existing folder is
      // harmless, so it is not checked.
      dir.mkdirs();
      try {
         writeAll(new FileOutputStream(new File(dir, name)), data);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public final File lookup(String name, String dir) {
      // Returns null instead of a File when nothing is there, so callers test presence and get the
      // file in one step.
      File file = new File(new File(rootDir, dir), name);
      return file.exists() ? file : null;
   }

   // A file of the image folder, existing or not.
   public final File getFile(String name) {
      File dir = new File(rootDir, IMAGE_DIR);
      dir.mkdirs();
      return new File(dir, name);
   }

   // True once the data files have been fetched.
   public final boolean isInitialized() {
      // list returns null when rootDir cannot be listed, and that counts as not initialized, the
      // same as zero matches.
      String[] names = rootDir.list(new DigitFileFilter(this));
      return names != null && names.length > 0;
   }

   public final boolean exists(String name) {
      return lookup(name, IMAGE_DIR) != null;
   }

   // Deletes the data files, whose names start with the digits of their prefix.
   public final void deleteConfig() {
      // Uses the same filter as isInitialized, so isInitialized turns false once these files are
      // gone.
      File[] files = rootDir.listFiles(new DigitFileFilter(this));
      if (files != null) {
         for (File file : files) {
            file.delete();
         }
      }
   }

   public final void clearImages() {
      // Deletes only direct children of the image folder; a missing folder lists as null and
      // nothing happens.
      File[] files = new File(rootDir, IMAGE_DIR).listFiles();
      if (files != null) {
         for (File file : files) {
            file.delete();
         }
      }
   }

   // Deletes the files of dir whose names contain the marker.
   public final void deleteFiles(File dir, String marker) {
      File[] files = dir.listFiles();
      if (files != null) {
         for (File file : files) {
            // Plain substring match anywhere in the name: with the marker "_battlelog_v1_", every
            // user's battle logs in dir are removed.
            if (file.getName().indexOf(marker) >= 0) {
               file.delete();
            }
         }
      }
   }

   // Writes a serializable object under the key; a failed write is only printed.
   public final void saveObject(String key, Object object) {
      try {
         // The object must be serializable, otherwise writeObject throws NotSerializableException,
         // which is an IOException and is only printed.
         ObjectOutputStream out = new ObjectOutputStream(this.context.openFileOutput(key, Context.MODE_PRIVATE));
         out.writeObject(object);
         out.flush();
         out.close();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Any failure (missing file, corrupt data, unknown class) gives null, so callers cannot tell an
    * absent file from an unreadable one.
    */
   private Object loadObject(String key) {
      try {
         ObjectInputStream in = new ObjectInputStream(this.context.openFileInput(key));
         Object object = in.readObject();
         in.close();
         return object;
      } catch (Exception e) {
         return null;
      }
   }

   // a bag of the fief manager, under its object id, in the protobuf form of its message; a
   // failed write is only printed
   public final void save(WorldObject bag) {
      // Encodes into memory first, so a failure in r.a skips writeFile and leaves any earlier bag
      // file untouched rather than half written.
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
         r.a(out, bag, new BagSchema());
         writeFile("bag_" + bag.getObjectId(), out.toByteArray());
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public final void delete(long bagId) {
      // The name must match the "bag_" + id form that save(WorldObject) writes.
      this.context.deleteFile("bag_" + bagId);
   }

   private static String battleLogName(long id) {
      // Prefixing the user key keeps the logs of different accounts on one device apart;
      // SessionData.user must be set before get or put.
      return SessionData.user.getUserKey() + "_battlelog_v1_" + id;
   }

   // a saved battle log of the user, or null
   public final PlayerInfo2 get(long id) {
      return (PlayerInfo2) loadObject(battleLogName(id));
   }

   public final void put(PlayerInfo2 log) {
      // Keyed by the log's user id, so get must be given that same id, and a later put with that
      // id overwrites the file.
      saveObject(battleLogName(log.getUserId().longValue()), log);
   }

   public final void setHonorFlag(int type, boolean flag) {
      // commit writes synchronously before returning; its boolean result is not used.
      this.context.getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("HONOR_FLAG_" + type, flag)
            .commit();
   }

   public final boolean getHonorFlag(int type) {
      // A type that was never set reads as false.
      return this.context.getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences", Context.MODE_PRIVATE)
            .getBoolean("HONOR_FLAG_" + type, false);
   }
}
