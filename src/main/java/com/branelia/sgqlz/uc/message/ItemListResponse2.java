/*
 * Turns the reply's primary list of TeamInfo items into BuildingView objects. Each view pairs a
 * WorldObject with the matching HonorRankRewardList from the secondary list, and getItems then
 * extracts just the WorldObjects.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PrimaryListReply;
import com.branelia.sgqlz.uc.message2.TeamInfo;
import com.branelia.sgqlz.uc.message2.HonorRankRewardList;
import com.branelia.sgqlz.uc.model.BuildingView;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.util.ArrayList;
import java.util.List;

public final class ItemListResponse2 extends Response {
    private int count;
    /**
     * parse only appends to this list, so calling it twice on one instance leaves both replies'
     * views in it.
     */
    private List buildings=new ArrayList();
    
    public ItemListResponse2(){
        
    }

    public List getBuildings(){
        return buildings;
    }
    
    @Override
    public void parse(byte[] data) throws GameException {
       PrimaryListReply orig=new PrimaryListReply();
       com.b.a.r.a(data, orig, orig);
       
       // The reply's version field is what getCount returns.
       this.count=orig.getVersion();
       List info=orig.getPrimary();
       List conf=orig.getSecondary();
       for(TeamInfo o:(List<TeamInfo>)info){
           BuildingView view=new BuildingView();
           view.setBuilding(WorldObject.fromMessage(o));
           // attach the entry whose rank type matches this item's rank
           for(HonorRankRewardList tmp:(List<HonorRankRewardList>)conf){
               if(tmp.getRankType().intValue()==o.getRank().intValue()){
                   view.setBuildingInfo(tmp);
                   // Stops at the first match: with rank types 1, 3, 3 and an item rank of 3, the
                   // first entry with rank type 3 is attached; with no match, buildingInfo stays
                   // unset.
                   break;
               }
           }
           buildings.add(view);
       }
    }
    
    public int getCount(){
        return count;
    }
    
    public List getItems(){
        // Builds a fresh list in parse order on each call, so changing the returned list does not
        // alter buildings.
        List tmp=new ArrayList();
        for(BuildingView view:(List<BuildingView>)buildings){
            tmp.add(view.getBuilding());
        }
        return tmp;
    }
}
