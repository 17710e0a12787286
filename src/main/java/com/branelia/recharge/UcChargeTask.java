/*
 * Requests a charge order for one product from the game server, then either opens the payment flow
 * or shows an error. loadInBackground builds the order JSON, posts it to /charge/orderUC and
 * records the outcome in success, errorMessage and orderId. onSuccess reads those fields, so it
 * depends on loadInBackground having run first. Each ChargeLauncher.start builds a new task, so
 * these fields start at their defaults.
 */
package com.branelia.recharge;

import com.branelia.net.HttpHelper;
import com.branelia.sgqlz.uc.ActivityLauncher;
import com.branelia.sgqlz.uc.GameConfig;
import com.branelia.sgqlz.uc.LoginInfoBuilder;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import org.json.JSONObject;

final class UcChargeTask extends AsyncInvoker {
    final ChargeLauncher parent;

    private ArmyInfo product;

    private boolean success;

    private String errorMessage;

    private String orderId;

    private float amount;

    public UcChargeTask(ChargeLauncher parent, ArmyInfo product) {
        this.parent = parent;
        this.product = product;
        amount = 0.0F;
    }

    @Override
    protected String getLoadingText() {
        return null;
    }

    @Override
    protected String getFailText() {
        return null;
    }

    @Override
    protected void loadInBackground() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("userId", SessionData.user.getUserId());
            jo.put("targetId", product.getId());
            jo.put("game", GameConfig.gameId);
            jo.put("amount", 0);
            jo.put("sid", GameContext.sid);
            jo.put("imsi", GameContext.getImsi());
            jo.put("UcUserID", LoginInfoBuilder.getInstance().getName());
            jo.put("channel", GameContext.channel);
            // In offline mode this returns before the post, so success keeps its default of false
            // and onSuccess takes the message branch.
            if (ActivityLauncher.offlineMode) {
                return;
            }
            
           String s = HttpHelper.post((new StringBuilder()).append(GameContext.serverUrl)
                    .append("/charge/orderUC").toString(), jo);
 
            JSONObject jor = new JSONObject(s);
            // An rs of 0 means accepted: a reply of rs 0 with orderId 42 sets orderId to 42 and
            // sets success. Any other rs, e.g. 3, takes the server's error text.
            if (jor.getInt("rs") != 0) {
                success = false;
                errorMessage = jor.getString("error");
            } else {
                orderId = jor.getString("orderId");
                success = true;
            }
        }catch(Exception e){
            // Any exception lands here with a fixed message, including a failed post, an
            // unparsable reply, or a missing rs, orderId or error key.
            success = false;
            errorMessage = "抱歉，充值失败！<br>本次操作未扣除费用，请重新尝试，或使用其他非短信类支付渠道更加稳定！";
        }
    }

    /**
     * Runs after loadInBackground. amount is never changed from 0.0F, so pay2 always receives
     * 0.
     */
    @Override
    protected void onSuccess() {
        if (success) 
            ActivityLauncher.pay2(GameContext.getController().getActivity(), orderId, amount);
 
        else 
            GameContext.getController().showMessage(errorMessage);
    }



}
