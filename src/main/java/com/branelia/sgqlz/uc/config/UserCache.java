/*
 * Resolves player ids to ArmyInfo records. The current player comes from the session user, NPC ids
 * from the NPC table, and everyone else from the server. Server results are held in an LRU cache
 * of 500 entries. fetchUser reads that cache before asking the server, updateUser patches entries
 * in place, and getUser evicts an entry to force a fresh load.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserCache {
   /**
    * Read in the constructor, so changing it afterwards has no effect on the cache size.
    */
   private int capacity = 500;
   private LruCache cache;

   public UserCache() {
      this.cache = new LruCache(this.capacity);
   }

   /**
    * Returns users in the order of ids. An id that matches several users adds each of them, and a
    * repeated id adds its users again. If either list is null, the result is empty.
    */
   public static List joinByIds(List ids, List users) {
      ArrayList joined = new ArrayList();
      if(ids != null && users != null) {
         Iterator idIterator = ids.iterator();

         while(idIterator.hasNext()) {
            int id = ((Integer)idIterator.next()).intValue();
            Iterator userIterator = users.iterator();

            while(userIterator.hasNext()) {
               ArmyInfo user = (ArmyInfo)userIterator.next();
               if(id == user.getId().intValue()) {
                  joined.add(user);
               }
            }
         }

         return joined;
      } else {
         return joined;
      }
   }

   private void cacheUser(ArmyInfo user) {
      this.cache.put(user.getId(), user);
   }

   /**
    * Evicting first means a non-NPC id other than the player's own is always fetched from the
    * server again.
    */
   public final ArmyInfo getUser(int id) throws GameException {
      this.cache.remove(id);
      return this.resolveUser(id);
   }

   /**
    * Own and NPC ids are answered first, in input order, and server results follow; server users
    * are cached but the others are not.
    */
   public final List fetchUsers(List ids) throws GameException {
      ArrayList users = new ArrayList();
      ArrayList remoteIds = new ArrayList();
      Iterator idIterator = ids.iterator();

      while(idIterator.hasNext()) {
         Integer id = (Integer)idIterator.next();
         if(id.equals(SessionData.user.getUserId())) {
            users.add(SessionData.user.toProto());
         } else if(ArmyInfo.isNpcId(id.intValue())) {
            users.add(CacheManager.npcClientPropTable.loadFile(id.intValue()));
         } else {
            remoteIds.add(id);
         }
      }

      if(remoteIds.size() != 0) {
         int start = 0;

         // ask the server in batches of at most ten ids
         while(start < remoteIds.size()) {
            List fetched;
            // With 23 remote ids the batches are 0 to 10, 10 to 20 and 20 to 23, and this last
            // branch ends the loop.
            if(start + 10 <= remoteIds.size()) {
               List batch = remoteIds.subList(start, start + 10);
               fetched = ServerApi.getInstance().fetchMarketPrices(batch);
               start += 10;
            } else {
               List batch = remoteIds.subList(start, remoteIds.size());
               fetched = ServerApi.getInstance().fetchMarketPrices(batch);
               start = remoteIds.size();
            }

            if(fetched != null && !fetched.isEmpty()) {
               Iterator userIterator = fetched.iterator();

               while(userIterator.hasNext()) {
                  ArmyInfo user = (ArmyInfo)userIterator.next();
                  users.add(user);
                  this.cacheUser(user);
               }
            }
         }

         return users;
      } else {
         return users;
      }
   }

   public final void updateUser(ArmyInfo user) {
      if(user != null) {
         // Updating the cached object in place keeps other holders of that reference in step; an
         // uncached user is stored as given.
         ArmyInfo cached = (ArmyInfo)this.cache.get(user.getId());
         if(cached != null) {
            cached.setName(user.getName());
            cached.setLevel(user.getLevel());
            cached.setPower(user.getPower());
            cached.setTroops(user.getTroops());
            cached.setFood(user.getFood());
            cached.setWood(user.getWood());
            cached.setStone(user.getStone());
            cached.setGold(user.getGold());
         } else {
            this.cache.put(user.getId(), user);
         }
      }

   }

   /**
    * NPC ids are not checked here, because resolveUser routes them away first. A server reply with
    * no users throws GameException.
    */
   public final ArmyInfo fetchUser(int id) throws GameException {
      ArmyInfo user;
      if(id == SessionData.user.getUserId()) {
         user = SessionData.user.toProto();
      } else {
         user = (ArmyInfo)this.cache.get(Integer.valueOf(id));
         if(user == null) {
            List ids = new ArrayList();
            ids.add(Integer.valueOf(id));
            List fetched = ServerApi.getInstance().fetchMarketPrices(ids);
            if(fetched.size() == 0) {
               throw new GameException("\u627e\u4e0d\u5230\u7528\u6237\uff0cID " + id);
            }

            user = (ArmyInfo)fetched.get(0);
            this.cacheUser(user);
         }
      }

      return user;
   }

   public final ArmyInfo resolveUser(int id) throws GameException {
      return ArmyInfo.isNpcId(id)?CacheManager.npcClientPropTable.loadFile(id):this.fetchUser(id);
   }
}
