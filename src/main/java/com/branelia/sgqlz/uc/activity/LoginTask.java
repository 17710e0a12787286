/*
 * Background login check for a UC session id. loadInBackground either posts sid and gameId as JSON
 * to the server's /charge/loginUC path or, when ActivityLauncher.customLogin is set, uses fixed
 * values; it stores name and title in LoginInfoBuilder, parses the name into GameContext.accountId
 * and records the outcome in loginSuccess and errorMessage. onSuccess acts on those two fields: it
 * shows the float button and a toast and reports true to the login screen, or alerts errorMessage
 * and resets the login screen.
 */
package com.branelia.sgqlz.uc.activity;

import android.widget.Toast;

import com.branelia.net.HttpHelper;
import com.branelia.sgqlz.uc.ActivityLauncher;
import com.branelia.sgqlz.uc.GameConfig;
import com.branelia.sgqlz.uc.LoginInfoBuilder;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import org.json.JSONObject;

/**
 * Verifies the UC session id with the game server
 */
final class LoginTask extends AsyncInvoker
{

    private boolean loginSuccess;
    final MainActivity activity;
    /**
     * Also the text returned by getFailText; each failure path replaces it.
     */
    private String errorMessage = "服务器登录失败，可能是网络原因！";
    private String sid;

    public LoginTask(MainActivity activity, String sid)
    {
        this.activity = activity;
        this.sid = sid;
    }

    @Override
    protected final String getLoadingText()
    {
        return null;
    }

    @Override
    protected final String getFailText()
    {
        return errorMessage;
    }

    @Override
    protected final void loadInBackground()
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sid", sid);
            jsonObject.put("gameId", GameConfig.gameId);

            String name = null;
            String title = null;

            if (!ActivityLauncher.customLogin)
            {
                String result = HttpHelper.post(
                        GameContext.serverUrl + "/charge/loginUC",
                        jsonObject);
                JSONObject jb = new JSONObject(result);

                // rs 0 means accepted; a missing rs, ucid or nickName throws JSONException and
                // ends in the catch.
                if (jb.getInt("rs") == 0)
                {
                    name = jb.getString("ucid");
                    title = jb.getString("nickName");
                }
                else
                {
                    loginSuccess = false;
                    // error must be present or getString throws into the catch; the text kept is
                    // the fixed verification message.
                    errorMessage = jb.getString("error");
                    errorMessage = "登录验证失败";
                    return;
                }
            }
            else
            {
                name = "888888";
                title = "ucCustom";
            }

            LoginInfoBuilder.getInstance().setName(name).setTitle(title);
            // Runs after LoginInfoBuilder is updated: ucid "123456" gives accountId 123456, while
            // a non-numeric or out-of-int-range name throws NumberFormatException and is reported
            // as a network failure.
            GameContext.accountId = Integer.parseInt(name);
            loginSuccess = true;
        }
        catch (Exception e)
        {
            loginSuccess = false;
            errorMessage = "服务器登录失败，可能是网络原因！";
        }
    }

    @Override
    protected final void onSuccess()
    {

        if (loginSuccess)
        {

            ActivityLauncher.createFloatButton(activity);
            ActivityLauncher.showFloatButton(activity);
            Toast.makeText(activity, "平台登录成功，点击进入游戏", 10000)
                    .show();

            GameConfig.debugMode = true;
            if (null != GameContext.getInstance().getLoginScreen())
            {
                GameContext.getInstance().getLoginScreen().setLoginResult(true);
            }
        }
        else
        {
            GameConfig.debugMode = false;
            GameContext.getInstance().alert(
                    errorMessage);
            GameConfig.debugMode = false;
            // The login screen may be absent; when present it is reset before being told the login
            // failed.
            if (null != GameContext.getInstance().getLoginScreen())
            {
                GameContext.getInstance().getLoginScreen().reset();
                GameContext.getInstance().getLoginScreen().setLoginResult(false);
            }
        }

    }
}
