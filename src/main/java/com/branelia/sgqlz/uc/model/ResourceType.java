/*
 * Builds one ResourceType for each of five attribute types, with a display label and a list of
 * fief ids from the cache. Fields are set only inside createAll, since the class has no setters,
 * so every instance comes from there.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.message2.AttrType;

import java.util.ArrayList;
import java.util.List;

public final class ResourceType {
   /**
    * The order here fixes the order of the list that createAll returns.
    */
   private static final AttrType[] resourceTypes = new AttrType[]{AttrType.ATTR_TYPE_MONEY, AttrType.ATTR_TYPE_FOOD, AttrType.ATTR_TYPE_WOOD, AttrType.ATTR_TYPE_MATERIAL_0, AttrType.ATTR_TYPE_MATERIAL_1};
   private AttrType type;
   private String label;
   private List items;


   public static List createAll() {
      ArrayList all = new ArrayList();

      for(int i = 0; i < resourceTypes.length; ++i) {
         ResourceType resource = new ResourceType();
         resource.type = resourceTypes[i];
         String name = "";
         switch(resourceTypes[i]) {
         case ATTR_TYPE_MONEY:
            name = "金矿";
            break;
         case ATTR_TYPE_FOOD:
            name = "农田";
            break;
         case ATTR_TYPE_WOOD:
            name = "林场";
            break;
         case ATTR_TYPE_MATERIAL_0:
            name = "铁矿";
            break;
         case ATTR_TYPE_MATERIAL_1:
            name = "猎园";
            break;
         // The default branch leaves the name empty, so the label is just the prefix.
         default:
            break;
         }

         resource.label = "高级" + name;
         // Every type uses the same second argument, read from dictTable with keys 1419 and 2.
         resource.items = CacheManager.fiefPropCache.getFiefIds(resourceTypes[i].value, CacheManager.dictTable.getInt(1419, 2));
         all.add(resource);
      }

      return all;
   }

   public final String getLabel() {
      return this.label;
   }

   public final List getItems() {
      return this.items;
   }
}
