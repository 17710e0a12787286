/*
 * Builds a fief data sync request by merging two lists of Long timestamps into one list of
 * CounterMessage items held in an ItemListMessage3.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CounterMessage;
import com.branelia.sgqlz.uc.message2.ItemListMessage3;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class FiefDataSynRequest extends Request {
    private ItemListMessage3 request;
    
    /**
     * Entries from items1 get pageNo 0 and entries from items2 get pageNo 1, with items1 first.
     * For example, [5, 7] and [9] give (0,5), (0,7), (1,9). A null or empty list adds nothing, and
     * any element that is not a Long throws ClassCastException.
     */
    public FiefDataSynRequest(List items1, List items2) {
        List<CounterMessage> items = new ArrayList<CounterMessage>();
        if (items1 != null && !items1.isEmpty())
        for (Object it1 : items1) {
            Long data = (Long) it1;
            long timestamp = data.longValue();
            items.add(new CounterMessage().setPageNo(Integer.valueOf(0)).setTimestamp(Long.valueOf(timestamp)));
        }
        if (items2 != null && !items2.isEmpty())
        for (Object it2 : items2) {
            Long data = (Long) it2;
            long timestamp = data.longValue();
            items.add(new CounterMessage().setPageNo(Integer.valueOf(1)).setTimestamp(Long.valueOf(timestamp)));
        }
        request = new ItemListMessage3().setItems(items);
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FIEF_DATA_SYN.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
