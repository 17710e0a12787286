/*
 * Builds one General per key of the act table and keeps them in a single list. Each General
 * receives the same list of CampaignInfo objects, built from the campaign table keys. Lookups by
 * id skip expired generals. findByState filters by the template's owner and state, and a non-local
 * template also needs its linked general to be active with all troops ready. Server progress
 * arrives through applyProgress, which applies the event rows before the rank update.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HonorRankList;
import com.branelia.sgqlz.uc.message2.ListResult;
import com.branelia.sgqlz.uc.message2.PairMessage;
import com.branelia.sgqlz.uc.model.BattleRecord;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.General;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntryRegistry {
   /**
    * Generals in act-table key order; the list is filled once in the constructor and never
    * rebuilt.
    */
   private ArrayList entries = new ArrayList();

   public EntryRegistry() throws GameException {
      // This one list instance is passed to every General, so all of them share the same
      // CampaignInfo objects.
      ArrayList campaigns = new ArrayList();
      Object[] keys = CacheManager.propCampaignTable.getSortedKeys();

      int index;
      for(index = 0; index < keys.length; ++index) {
         campaigns.add(new CampaignInfo(((Integer)keys[index]).intValue()));
      }

      keys = CacheManager.propActTable.getSortedKeys();

      for(index = 0; index < keys.length; ++index) {
         this.entries.add(new General(((Integer)keys[index]).intValue(), campaigns));
      }

   }

   /**
    * Rows whose page index matches no active general are skipped, and header codes other than 0 to
    * 3 do nothing; a null result is ignored.
    */
   private void applyEvents(ListResult result) {
      if(result != null) {
         Iterator iterator = result.getRows().iterator();

         while(iterator.hasNext()) {
            PairMessage pair = (PairMessage)iterator.next();
            General general = this.findActive(pair.getBody().getPageIndex().intValue());
            if(general != null) {
               // Codes 0, 1 and 3 update the general from the body, while code 2 only clears its
               // flags.
               switch(pair.getHeader().getFirst().byteValue()) {
               case 0:
               case 1:
               case 3:
                  general.update(pair.getBody());
                  break;
               case 2:
                  pair.getBody();
                  general.clearFlags();
               }
            }
         }
      }

   }

   /**
    * Returns the first General with this id that is not expired; an expired one with the same id
    * is passed over and the search goes on, and null comes back when none qualifies.
    */
   public final General findActive(int id) {
      Iterator iterator = this.entries.iterator();

      General general;
      do {
         do {
            if(!iterator.hasNext()) {
               general = null;
               return general;
            }

            general = (General)iterator.next();
         } while(general.getId() != id);
      } while(general.isExpired());

      return general;
   }

   public final List findByState(int ownerId, byte state) {
      ArrayList matches = new ArrayList();
      Iterator iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         General general = (General)iterator.next();
         BattleRecord template = general.getTemplate();
         if(template != null && template.getOwnerId() == ownerId && template.getState() == state && !general.isExpired()) {
            // Local templates match at once; otherwise the general named by the template must be
            // active and report all troops ready, or this one is left out.
            if(template.isLocal()) {
               matches.add(general);
            } else {
               General required = this.findActive(template.getGeneralId());
               if(required != null && required.allTroopsReady()) {
                  matches.add(general);
               }
            }
         }
      }

      return matches;
   }

   public final void applyProgress(DeltaResponse response) {
      this.applyEvents(response.events);
      this.applyUpdate(response.rankUpdate);
   }

   /**
    * Matches on id alone, expired or not, and updates only the first match; an unmatched page
    * index changes nothing.
    */
   public final void applyUpdate(HonorRankList update) {
      Iterator iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         General general = (General)iterator.next();
         if(general.getId() == update.getPageIndex().intValue()) {
            general.update(update);
            break;
         }
      }

   }
}
