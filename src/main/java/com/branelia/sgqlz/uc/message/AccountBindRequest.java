/*
 * Builds the account-binding request: the constructor fills one ItemStatus from the binding type,
 * name and numbers, and writeTo sends that record under the MSG_REQ_ACCOUNT_BIND2 id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.BindingType;
import com.branelia.sgqlz.uc.message2.ItemStatus;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 账户绑定请求
 */
public final class AccountBindRequest extends Request {
    private ItemStatus request;

    /**
     * 账户绑定请求
     * 
     * @param bindingType
     *            绑定类型
     * @param name
     *            绑定用户名
     */
    public AccountBindRequest(BindingType bindingType, String name, int version, int level) {
        // The binding type goes into kind and version into the level field; the name is set as
        // given.
        request = new ItemStatus().setKind(bindingType).setName(name).setLevel(version);

        if (version != 0) request.setLevel(version);
        // A level of 0 leaves the rank field unset instead of sending zero.
        if (level != 0) request.setRank(level);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_ACCOUNT_BIND2.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
