/*
 * Keeps the system messages for the current role and persists them with Java serialization. They
 * go to a private app file named after the role value, so each role has its own history. load
 * either restores the saved store or starts empty, and save trims the list and writes it back.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.TimedValue;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SystemMessageStore implements Serializable {
   private List messages = new ArrayList();

   /**
    * Private, so instances come only from load.
    */
   private SystemMessageStore() {
   }

   public static SystemMessageStore load() {
      SystemMessageStore store;
      try {
         // Any failure, including a missing file or an incompatible saved class, falls through to
         // a new empty store.
         ObjectInputStream stream = new ObjectInputStream(GameContext.getInstance().getContext().openFileInput("SystemMsgInfos" + SessionData.user.getRoleValue()));
         store = (SystemMessageStore)stream.readObject();
         stream.close();
      } catch (Exception e) {
         store = new SystemMessageStore();
      }

      return store;
   }

   public final List getMessages() {
      return this.messages;
   }

   public final void removeMessage(TimedValue message) {
      if(this.messages.contains(message)) {
         this.messages.remove(message);
      }

   }

   /**
    * Replaces the contents while dropping duplicates by equals, keeping the first occurrence in
    * the given order.
    */
   public final void setMessages(List newMessages) {
      this.messages.clear();
      Iterator iterator = newMessages.iterator();

      while(iterator.hasNext()) {
         TimedValue message = (TimedValue)iterator.next();
         if(!this.messages.contains(message)) {
            this.messages.add(message);
         }
      }

   }

   public final void save() {
      // keep only the newest 100 messages
      if(this.messages.size() > 100) {
         // Copying into a new ArrayList detaches the kept tail from the old list; with 130
         // messages, indexes 30 to 129 remain.
         this.messages = new ArrayList(this.messages.subList(this.messages.size() - 100, this.messages.size()));
      }

      try {
         // Mode 0 is Android's MODE_PRIVATE, which overwrites the file; write failures are only
         // printed.
         ObjectOutputStream stream = new ObjectOutputStream(GameContext.getInstance().getContext().openFileOutput("SystemMsgInfos" + SessionData.user.getRoleValue(), 0));
         stream.writeObject(this);
         stream.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
