/*
 * Claims a quest reward: the constructor stores the quest id in the count field of a CountInfo,
 * and writeBody passes that message to the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CountInfo;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 完成任务奖励
 */
public final class QuestFinishRequest extends Request {
	/**任务ID*/
	private CountInfo request;

	public QuestFinishRequest(int questId) {
		request = new CountInfo().setCount(questId);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_QUEST_FINISH.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
