/*
 * Builds the blood-battle configuration request from two optional lists: the first becomes the
 * items of a DsListMessage and the second is wrapped in an ItemListMessage6 as its info.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.DsListMessage;
import com.branelia.sgqlz.uc.message2.ItemListMessage6;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.model.LimitEntry;

import java.io.OutputStream;
import java.util.List;

/**
 * 血战配置请求
 */
public final class BloodConfRequest extends Request {
    private DsListMessage request;

    public BloodConfRequest(List resList, List resList2) {
        request = new DsListMessage();
        // Each list is checked on its own; a null or empty one leaves its field unset, and with
        // both absent an empty DsListMessage is sent.
        if ((resList != null) && (!resList.isEmpty())) {
            request.setItems(ItemListMapper.toMessages(resList));
        }
        if ((resList2 != null) && (!resList2.isEmpty())) {
            ItemListMessage6 message = new ItemListMessage6();
            message.setItems(LimitEntry.toMessages(resList2));
            request.setInfo(message);
        }
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BLOOD_CONF.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
