/*
 * Builds the fief brief-info query, setting the given list of ids as the values of a LongListMsg
 * sent under MSG_REQ_FIEF_QUERY_BRIEF; the list reaches setValues without checks.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongListMsg;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * 领地简要信息查询请求
 */
public final class FiefQueryBriefRequest extends Request {
    private LongListMsg request;

    public FiefQueryBriefRequest(List ids) {
	this.request = new LongListMsg().setValues(ids);
    }
    
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_FIEF_QUERY_BRIEF.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
	writeMessage(this.request, output);
    }
}
