/*
 * Marks a guide task complete: the constructor puts the training id into the level field of a
 * LevelQuery, and writeBody passes that message to writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LevelQuery;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 完成引导任务
 */
public final class TrainingCompleteRequest extends Request {
	/**任务ID*/
	private LevelQuery request;

	public TrainingCompleteRequest(int trainingId) {
		request = new LevelQuery().setLevel(trainingId);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_TRAINING_COMPLETE2.value;
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
