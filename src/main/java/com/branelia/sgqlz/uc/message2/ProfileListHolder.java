/*
 * Holds a list of PlayerProfile objects read and written one at a time under number 10, and an
 * optional Integer count under number 20, and is its own serializer through INSTANCE. Reading
 * loops until input yields 0, appending a new element for each 10. Writing emits each non-null
 * element under 10, then count. The getters substitute an empty list or 0 for unset fields, and
 * hasItems separates a list that is absent from one that is empty.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class ProfileListHolder implements com.b.a.o,com.b.a.v,Externalizable{
	static final ProfileListHolder INSTANCE=new ProfileListHolder();

	@Override
	public final java.lang.String a(){
		return ProfileListHolder.class.getName();
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void a(com.b.a.l input,java.lang.Object obj) throws java.io.IOException{
		ProfileListHolder message=(ProfileListHolder)obj;
		for(int number=input.a(this);;number=input.a(this)){
			switch(number){
				case 0:return;
				case 10:
					// The list is created only when the first element arrives, so a message with
					// no 10 entries keeps items null.
					if(message.items==null){
						message.items=new java.util.ArrayList();
					}
					// null is passed instead of an existing value, so each 10 adds a separate
					// element rather than merging into an earlier one.
					message.items.add((PlayerProfile)input.a(null,PlayerProfile.schema()));
					break;
				case 20:
					message.count=Integer.valueOf(input.g());
					break;
				default:input.a(number,this);
			}
		}
	}


	@Override
	@SuppressWarnings("unchecked")
	public final void a(com.b.a.p output,java.lang.Object obj)
			throws java.io.IOException{
		ProfileListHolder message=(ProfileListHolder)obj;
		if(message.items!=null){
			// For example, items [p1, null, p2] writes two entries under 10 and drops the null.
			for(PlayerProfile item : (java.util.List<PlayerProfile>)message.items){
				if(item!=null){
					// Elements pass true as the last argument, while single fields such as count
					// pass false.
					output.a(10,item,PlayerProfile.schema(),true);
				}
			}
		}
		if(message.count!=null){
			output.c(20,message.count.intValue(),false);
		}
	}

	@Override
	public final boolean a(java.lang.Object obj){
		return true;
	}

	@Override
	public final java.lang.Object b(){
		return new ProfileListHolder();
	}

	@Override
	public final com.b.a.v c(){
		return INSTANCE;
	}

	//repeated com.branelia.sgqlz.uc.message2.PlayerProfile items
	@SuppressWarnings("unchecked")
	private java.util.List items=null;
	public final boolean hasItems(){
		return items!=null;
	}

	@SuppressWarnings("unchecked")
	public final java.util.List getItems(){
		// The empty list returned when items is null is not stored, so adding to it does not add
		// items to this message.
		return items==null?new java.util.ArrayList():items;
	}

	private Integer count=null;
	public final Integer getCount(){
		// A missing count reads as 0, whatever the size of items.
		return count==null?Integer.valueOf(0):count;
	}

	@Override
	public final void readExternal(java.io.ObjectInput in)
			throws java.io.IOException{
		// this is both arguments, as the message being filled and the code above that fills it.
		com.b.a.h.a(in,this,this);
	}

	@Override
	public final void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException{
		com.b.a.h.a(out,this,this);
	}
}
