/*
 * Fetches the user's Aidou balance in the background from the getAiDouBalance endpoint, sending a
 * fixed FROMER value while a progress dialog is shown. On resultcode "0" the balance is kept in a
 * field and passed to the BalanceListener on the UI thread. Otherwise the server message or a
 * network-error text is toasted and the listener is not called.
 */
package com.branovex.webfee.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONObject;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.DialogHelper;
import com.branovex.webfee.util.HttpUtil;

/**
 * 爱豆余额查询.
 */
public final class BalanceQueryTask extends AsyncTask
{
	private ProgressDialog progressDialog;
	private Context context;
	private BalanceListener listener;
	private String userId;
	private String error = "";
	/**
	 * Written in the background and read in onPostExecute, which AsyncTask runs after
	 * doInBackground completes.
	 */
	private int balance;

	public BalanceQueryTask(Context context, BalanceListener listener,
			String userId)
	{
		this.context = context;
		this.listener = listener;
		this.userId = userId;
	}

	private String queryBalance()
	{
		String url, result, response;
		String trueSign = "true";
		String falseSign = "false";
		try
		{
			url = GameContext.webFeeUrl + "/BSDK/action/getAiDouBalance.json?USERID="
					+ userId + "&FROMER=10030302";
			response = HttpUtil.httpGet(url);

			JSONObject json = new JSONObject(response);

			JSONObject json_result = json.getJSONObject("result");
			if (json_result.optString("resultcode").equals("0"))
			{
				// optInt yields 0 if aidouBalance is missing or not numeric, and that 0 is still
				// reported as success.
				balance = json.optInt("aidouBalance");
				result = trueSign;
			}
			else
			{
				error = json_result.optString("resultmsg");
				result = falseSign;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Any exception, including unparsable JSON, is reported as a network problem.
			error = "网络异常，请检查网络";
			result = falseSign;
		}

		return result;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return queryBalance();
	}

	@Override
	protected final void onPostExecute(Object o)
	{
		String result = (String) o;
		super.onPostExecute(result);
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		if (result.equals("true"))
		{

			// listener is used without a null check, so the constructor must receive one.
			listener.onBalance(balance);

		}
		else
		{
			Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		try
		{
			progressDialog = DialogHelper.createProgressDialog(context, "请稍候");
			progressDialog.show();
		}
		catch (Exception e)
		{
		}
	}

}
