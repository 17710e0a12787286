/*
 * Reports a game action to the recordActioncode endpoint in the background. It sends the game id,
 * type, action id, the device IMSI from DeviceHelper and a fixed FROMER value. The response is
 * ignored, errors are only printed, and the task always returns an empty string.
 */
package com.branovex.webfee.task;

import android.os.AsyncTask;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.DeviceHelper;
import com.branovex.webfee.util.HttpUtil;

/**
 * 动作记录发送.
 */
public final class RecordActionTask extends AsyncTask
{
	private int gameId;
	private String type;
	private int actionId;

	public RecordActionTask(int gameId, String type, int actionId)
	{
		this.gameId = gameId;
		this.type = type;
		this.actionId = actionId;
	}

	private String recordAction()
	{
		try
		{
			String url = GameContext.webFeeUrl + "/BSDK/action/recordActioncode.json?gameId="
					+ gameId
					+ "&type="
					+ type
					+ "&actionId="
					+ actionId
					+ "&IMSI="
					+ DeviceHelper.getImsi()
					+ "&FROMER=10030302";
			HttpUtil.httpGet(url);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return "";
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return recordAction();
	}
}
