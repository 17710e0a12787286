/*
 * Hands the reply bytes and a new ProfileListHolder to com.b.a.r.a, and getHolder exposes that
 * holder unchanged.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ProfileListHolder;

public final class HeroRankInfoResponse extends Response {
    private ProfileListHolder holder;
    
    public HeroRankInfoResponse(){
        
    }

    public ProfileListHolder getHolder(){
        return holder;
    }
    
    @Override
    protected void parse(byte[] data) {
        holder=new ProfileListHolder();
        com.b.a.r.a(data, holder, holder);
    }

}
