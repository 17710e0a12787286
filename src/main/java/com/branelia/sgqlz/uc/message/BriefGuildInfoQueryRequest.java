/*
 * Builds the batch guild brief-info query by setting the given id list as the values of an
 * IntListMsg, sent under MSG_REQ_BRIEF_GUILD_INFO_QUERY; the list reaches setValues without
 * checks.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntListMsg;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * 批量查询公会简要信息请求
 */
public final class BriefGuildInfoQueryRequest extends Request {
    private IntListMsg request;

    public BriefGuildInfoQueryRequest(List ids) {
	this.request = new IntListMsg().setValues(ids);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BRIEF_GUILD_INFO_QUERY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
	writeMessage(this.request, output);
    }
}
