/*
 * Payment screen that lets the player pick a way to pay feeCode and then starts the matching
 * background task. onCreate inflates three pages (method list, card panel, aidou page) once and
 * swaps them inside one ScrollView. payType records which page is showing, and both the back
 * button and resetCardPanel depend on it. The aidou path runs login, then onLoginSucceed starts a
 * BalanceQueryTask, and its onBalance callback fills in and shows the aidou page. The dialog
 * listeners in this package read gameUserId, feeCode and userId straight from this activity.
 */
package com.branovex.webfee.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branovex.common.CarrierUtil;
import com.branovex.common.DeviceHelper;
import com.branovex.common.KeyStore;
import com.branovex.common.LoginPreference;
import com.branovex.webfee.ChargeAmount;
import com.branovex.webfee.ChargeCategory;
import com.branovex.webfee.PaymentListener;
import com.branovex.webfee.WebFeeSdk;
import com.branovex.webfee.dialog.LoginDialog;
import com.branovex.webfee.util.LogUtil;
import com.branovex.webfee.model.UserAccount;
import com.branovex.webfee.task.AccountInfoTask;
import com.branovex.webfee.task.AlipayTask;
import com.branovex.webfee.task.BalanceListener;
import com.branovex.webfee.task.BalanceQueryTask;
import com.branovex.webfee.task.RecordActionTask;
import com.branovex.webfee.task.SzfPayTask;
import com.branovex.webfee.task.XmoboPayTask;

public class EgameSdkWebFeeActivity extends Activity implements View.OnClickListener, BalanceListener {

    /**
     * Account id from the saved login. It stays 0 until onLoginSucceed finds an account, and it is
     * used by the balance query, by AidouPayTask and in the recharge URL.
     */
    int userId = 0;
    private UserAccount loginInfo;

    /*
     * 接收参数
     */
    int gameUserId;
    /**
     * gameUserId and feeCode are set from intent extras in onCreate, with defaults 0 and 1. The
     * package's listeners read them directly, so they must be set before any dialog is shown.
     */
    int feeCode;

    /**
     * 用户是否已跳转至爱豆充值页面
     */
    private int returnFromPayment;

    /**
     * 当前支付方式
     */
    private ChargeCategory payType;

    /*
     * 主页
     */
    private ScrollView scrollContainer;
    private View backButton;
    private View closeButton;

    /**
     * Each page view is inflated once in onCreate and reused. Only one page is attached to
     * scrollContainer at a time.
     */
    private View chargeTypeView;
    private View telfareView;
    private View cardCmView;
    private View cardCtView;
    private View cardCuView;
    private View alipayView;
    private View handpayView;
    private View aidouView;
    private View cancelView;

    /*
     * 充值卡
     */
    private View cardView;
    private TextView chargeMoneyText;
    /**
     * Seven denomination buttons. A button is shown only when its text equals a ChargeAmount
     * display name, and the amount sent for payment is its text without the last character.
     */
    private Button[] cardButtons;
    private EditText cardNumberInput;
    private EditText cardPwdInput;
    private View cardConfirmButton;

    /*
     * 爱豆支付
     */
    private View aidouView2;
    private TextView aidouPriceText;
    private TextView aidouBalanceText;
    private View aidouTelfareView;
    private View aidouCmView2;
    private View aidouCmView;
    private View aidouCtView;
    private View aidouCuView;
    private View aidouAlipayView;
    private View aidouOtherChargeView;
    private Button aidouConfirmButton;
    /**
     * Last balance delivered to onBalance. It is 0 until a query returns, so before that the
     * confirm button leads to the recharge page.
     */
    private int aidouBalance = 0;

    /**
     * 异步查询用户爱豆余额后回调
     * 
     * @param balance 爱豆余额
     */
	@Override
	public final void onBalance(int balance) {
        // Called back by the BalanceQueryTask started in onLoginSucceed. It sets payType so that
        // back returns to the method list, and it hides every charge option before deciding which
        // ones to show.
        aidouBalance = balance;

        payType = ChargeCategory.AIDOU_CHARGE;

        // 设置显示数据
        aidouPriceText.setText(Html.fromHtml("本次需支付：<font color='red'>" + feeCode + "</font>爱豆"));
        aidouBalanceText.setText(Html.fromHtml("爱豆余额：<font color='red'>" + aidouBalance + "</font>"));

        // 初始化充值方式可见性
        aidouTelfareView.setVisibility(View.GONE);
        aidouCmView2.setVisibility(View.GONE);
        aidouCmView.setVisibility(View.GONE);
        aidouCtView.setVisibility(View.GONE);
        aidouCuView.setVisibility(View.GONE);
        aidouAlipayView.setVisibility(View.GONE);
        aidouOtherChargeView.setVisibility(View.GONE);

        // 余额足够时直接支付，否则显示充值方式
        if (aidouBalance >= feeCode) {
            // Example: with feeCode 10, a balance of 12 pays directly, while a balance of 8
            // relabels the button to recharge and reveals the charge options.
            aidouConfirmButton.setText("确认支付");
        } else {
            // 显示可支付充值方式列表
            aidouConfirmButton.setText("充值爱豆");
            aidouOtherChargeView.setVisibility(View.VISIBLE);

            // 电信话费充值
            if (CarrierUtil.isTelecom(DeviceHelper.getImsi())) {
            	aidouTelfareView.setVisibility(View.VISIBLE);
            }
            // Either condition alone shows the bill option here; on the main page in onCreate,
            // both must hold.
            if (ChargeAmount.isLowAmount(feeCode)) {
            	aidouTelfareView.setVisibility(View.VISIBLE);
            }
            
            // 中国移动话费充值
            if (ChargeAmount.isValidAmount(feeCode)) {
            	// Each option below uses the same ChargeAmount check as its paired main-page
            	// option in onCreate, and onClick treats each pair the same way, so both pages
            	// offer matching methods.
            	aidouCmView2.setVisibility(View.VISIBLE);
            }

            // 中国电信话费充值
            if (ChargeAmount.isSmallAmount(feeCode)) {
            	aidouCmView.setVisibility(View.VISIBLE);
            }

            // 中国联通话费充值
            if (ChargeAmount.isPayableAmount(feeCode)) {
            	aidouCtView.setVisibility(View.VISIBLE);
            }

            // 支付宝充值
            if (ChargeAmount.isAidouEnabled()) {
            	aidouCuView.setVisibility(View.VISIBLE);
            }

            // 手机支付充值
            if (ChargeAmount.isCardEnabled()) {
            	aidouAlipayView.setVisibility(View.VISIBLE);
            }
        }

        // 切换至爱豆支付页面
        scrollContainer.removeAllViews();
        // Replacing the container's only child swaps the page. Scrolling to the top keeps the new
        // page from opening at the old scroll offset.
        scrollContainer.addView(aidouView2);
        scrollContainer.scrollTo(0, 0);
    }
	
    /**
     * 登录成功回调中启动爱豆余额查询任务
     */
    public final void onLoginSucceed() {
        // Reads the account from KeyStore rather than taking it as a parameter, so the login step
        // must have stored it first. If the account is gone, the login dialog opens again.
        LogUtil.logTagged("handler", "loginSucceed");

        // 获取保存的登录信息
        loginInfo = KeyStore.loadAccount(this);

        if (loginInfo != null) {
            userId = loginInfo.getUserId();

            // The balance comes back through onBalance, which shows the aidou page.
            new BalanceQueryTask(EgameSdkWebFeeActivity.this, this, userId + "").execute("");

            LogUtil.logTagged("loginSucceed", userId + "");
        } else {
            // 保存的登录信息已被清除时重新弹窗登录
            new LoginDialog(this).show();
        }
    }

    /**
     * 检查登录状态，必要时弹窗登录或查询账号信息
     */
    public final void login() {
        // No name and no account opens LoginDialog. A saved account succeeds at once when no name
        // is stored or when its user name equals the stored name. Otherwise AccountInfoTask looks
        // up the stored name.
        LogUtil.logTagged("handler", "login");
        UserAccount ua = KeyStore.loadAccount(this);
        String loginUsername = LoginPreference.getLoginName(this);
        if (TextUtils.isEmpty(loginUsername)) {
            if (ua == null) {
                new LoginDialog(this).show();
            }
            else {
                this.onLoginSucceed();
            }
        }
        else {
            if (ua == null) {
                new AccountInfoTask(this, loginUsername).execute(new String[0]);
            }
            else {
                if (loginUsername.equals(ua.getUserName())) {
                    this.onLoginSucceed();
                }
                else {
                    new AccountInfoTask(this, loginUsername).execute(new String[0]);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts and ids are looked up by name at runtime, so renaming a resource is not caught
        // at compile time. An unknown id yields a null view, and the next setOnClickListener call
        // would throw.
        setContentView(getResources().getIdentifier("egamewebfee", "layout", getPackageName()));

        // 获取传入参数
        gameUserId = getIntent().getIntExtra("gameUserId", 0);
        // feeCode is 1 when the extra is absent.
        feeCode = getIntent().getIntExtra("feeCode", 1);
        
        // 获取界面组件
        scrollContainer = (ScrollView) findViewById(getResources().getIdentifier("egamewebfee_body", "id", getPackageName()));
        backButton = findViewById(getResources().getIdentifier("egamewebfee_top_back", "id", getPackageName()));
        backButton.setOnClickListener(this);
        closeButton = findViewById(getResources().getIdentifier("egamewebfee_top_close", "id", getPackageName()));
        closeButton.setOnClickListener(this);

        // 加载计费方式页面
        chargeTypeView = LayoutInflater.from(this).inflate(
                getResources().getIdentifier("egamewebfee_charge_type", "layout", getPackageName()), null);
        // Every clickable view on every page routes to this activity's onClick, which tells the
        // views apart by reference.
        telfareView = chargeTypeView.findViewById(getResources().getIdentifier("egamewebfee_telfare", "id", getPackageName()));
        telfareView.setOnClickListener(this);
        cardCmView = chargeTypeView.findViewById(getResources().getIdentifier("egamewebfee_card_cm", "id", getPackageName()));
        cardCmView.setOnClickListener(this);
        cardCtView = chargeTypeView.findViewById(getResources().getIdentifier("egamewebfee_card_ct", "id", getPackageName()));
        cardCtView.setOnClickListener(this);
        cardCuView = chargeTypeView.findViewById(getResources().getIdentifier("egamewebfee_card_cu", "id", getPackageName()));
        cardCuView.setOnClickListener(this);
        alipayView = chargeTypeView.findViewById(getResources().getIdentifier("egamewebfee_alipay", "id", getPackageName()));
        alipayView.setOnClickListener(this);
        handpayView = chargeTypeView.findViewById(getResources().getIdentifier("egamewebfee_handpay", "id", getPackageName()));
        handpayView.setOnClickListener(this);
        aidouView = chargeTypeView.findViewById(getResources().getIdentifier("egamewebfee_aidou", "id", getPackageName()));
        aidouView.setOnClickListener(this);
        cancelView = chargeTypeView.findViewById(getResources().getIdentifier("egamewebfee_cancel", "id", getPackageName()));
        cancelView.setOnClickListener(this);

        // 加载充值卡页面
        cardView = LayoutInflater.from(this).inflate(
                getResources().getIdentifier("egamewebfee_card", "layout", getPackageName()), null);
        chargeMoneyText = (TextView) cardView.findViewById(getResources().getIdentifier("charge_money", "id", getPackageName()));
        // Array order follows the ten-to-five-hundred button ids; resetCardPanel and
        // getSelectedCardButton walk the array in this order.
        cardButtons = new Button[7];
        cardButtons[0] = (Button) cardView.findViewById(getResources().getIdentifier("card_ten", "id", getPackageName()));
        cardButtons[0].setOnClickListener(this);
        cardButtons[1] = (Button) cardView.findViewById(getResources().getIdentifier("card_twenty", "id", getPackageName()));
        cardButtons[1].setOnClickListener(this);
        cardButtons[2] = (Button) cardView.findViewById(getResources().getIdentifier("card_thirty", "id", getPackageName()));
        cardButtons[2].setOnClickListener(this);
        cardButtons[3] = (Button) cardView.findViewById(getResources().getIdentifier("card_fifty", "id", getPackageName()));
        cardButtons[3].setOnClickListener(this);
        cardButtons[4] = (Button) cardView.findViewById(getResources().getIdentifier("card_hundred", "id", getPackageName()));
        cardButtons[4].setOnClickListener(this);
        cardButtons[5] = (Button) cardView.findViewById(getResources().getIdentifier("card_three_hundred", "id", getPackageName()));
        cardButtons[5].setOnClickListener(this);
        cardButtons[6] = (Button) cardView.findViewById(getResources().getIdentifier("card_five_hundred", "id", getPackageName()));
        cardButtons[6].setOnClickListener(this);
        cardNumberInput = (EditText) cardView.findViewById(getResources().getIdentifier("card_number", "id", getPackageName()));
        cardPwdInput = (EditText) cardView.findViewById(getResources().getIdentifier("card_pwd", "id", getPackageName()));
        cardConfirmButton = cardView.findViewById(getResources().getIdentifier("card_confim", "id", getPackageName()));
        cardConfirmButton.setOnClickListener(this);

        // 加载爱豆支付页面
        aidouView2 = LayoutInflater.from(this).inflate(
                getResources().getIdentifier("egamewebfee_aidoufee", "layout", getPackageName()), null);
        aidouPriceText = (TextView) aidouView2.findViewById(getResources().getIdentifier("aidou_price", "id", getPackageName()));
        aidouBalanceText = (TextView) aidouView2.findViewById(getResources().getIdentifier("aidou_balance", "id", getPackageName()));
        // On this page, field names differ from the resource ids: aidouCmView is the _ct view,
        // aidouCtView is _cu, aidouCuView is _alipay and aidouAlipayView is _handpay. onClick
        // pairs each one with the main-page view of the same role.
        aidouOtherChargeView = aidouView2.findViewById(getResources().getIdentifier("other_charge", "id", getPackageName()));
        aidouTelfareView = aidouView2.findViewById(getResources().getIdentifier("egamewebfee_aidou_telfare", "id", getPackageName()));
        aidouTelfareView.setOnClickListener(this);
        aidouCmView2 = aidouView2.findViewById(getResources().getIdentifier("egamewebfee_aidou_cm", "id", getPackageName()));
        aidouCmView2.setOnClickListener(this);
        aidouCmView = aidouView2.findViewById(getResources().getIdentifier("egamewebfee_aidou_ct", "id", getPackageName()));
        aidouCmView.setOnClickListener(this);
        aidouCtView = aidouView2.findViewById(getResources().getIdentifier("egamewebfee_aidou_cu", "id", getPackageName()));
        aidouCtView.setOnClickListener(this);
        aidouCuView = aidouView2.findViewById(getResources().getIdentifier("egamewebfee_aidou_alipay", "id", getPackageName()));
        aidouCuView.setOnClickListener(this);
        aidouAlipayView = aidouView2.findViewById(getResources().getIdentifier("egamewebfee_aidou_handpay", "id", getPackageName()));
        aidouAlipayView.setOnClickListener(this);
        aidouConfirmButton = (Button) aidouView2.findViewById(getResources().getIdentifier("aidou_confim", "id", getPackageName()));
        aidouConfirmButton.setOnClickListener(this);

        // 电信话费充值
        if (!CarrierUtil.isTelecom(DeviceHelper.getImsi())) {
        	// The bill option stays visible only if the IMSI check and isLowAmount(feeCode) both
        	// pass; either failing check hides it.
        	telfareView.setVisibility(View.GONE);
        }
        if (!ChargeAmount.isLowAmount(feeCode)) {
        	telfareView.setVisibility(View.GONE);
        }

        // 中国移动话费充值
        if (!ChargeAmount.isValidAmount(feeCode)) {
        	cardCmView.setVisibility(View.GONE);
        }

        // 中国电信话费充值
        if (!ChargeAmount.isSmallAmount(feeCode)) {
        	cardCtView.setVisibility(View.GONE);
        }

        // 中国联通话费充值
        if (!ChargeAmount.isPayableAmount(feeCode)) {
        	cardCuView.setVisibility(View.GONE);
        }

        // 支付宝充值
        if (!ChargeAmount.isAidouEnabled()) {
        	alipayView.setVisibility(View.GONE);
        }

        // 手机支付充值
        if (!ChargeAmount.isCardEnabled()) {
        	handpayView.setVisibility(View.GONE);
        }

        // 爱豆支付入口始终隐藏
        ChargeAmount.isTestMode();
        // The aidou entry is hidden in every case. login is also reached from ResultDialogListener
        // after returning from the recharge page.
        aidouView.setVisibility(View.GONE);

        // Starting state: on this page, back ends the activity rather than changing pages.
        payType = ChargeCategory.CHARGE_TYPE;

        // 初始化完成后加载充值方式页面
        scrollContainer.removeAllViews();
        scrollContainer.addView(chargeTypeView);
        // Sends an action record for opening this page. onClick sends similar records, each with
        // its own code, for individual methods.
        new RecordActionTask(WebFeeSdk.getGameId(), "1", 330213).execute(new String[0]);
    }

    /**
     * 监听物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        switch (keyCode) {
        // Hardware back does exactly what the on-screen back button does, so on a sub-page it
        // returns to the method list instead of closing.
        case KeyEvent.KEYCODE_BACK:
            // 返回键回到主页
            onClick(backButton);
            ret = true;
            break;
        default:
            ret = super.onKeyDown(keyCode, event);
            break;
        }

        return ret;
    }

    /**
     * 重置界面按钮及组件
     */
    private void resetCardPanel() {
        // Hides and deselects every button first, so nothing chosen on an earlier card page
        // carries over; showCardButtons then shows only the allowed ones.
        for (Button button : cardButtons) {
            button.setVisibility(View.GONE);
            button.setSelected(false);
        }

        // 显示移动充值面额
        if (payType == ChargeCategory.CARD_CHINA_MOBILE) {
            // payType must be set before this call, as onClick does; any other value leaves every
            // denomination hidden.
            showCardButtons(ChargeAmount.getStandardAmounts());
        }
        // 显示电信充值面额
        else if (payType == ChargeCategory.CARD_CHINA_TELECOM) {
            showCardButtons(ChargeAmount.getLimitedAmounts());
        }
        // 显示联通充值面额
        else if (payType == ChargeCategory.CARD_CHINA_UNICOM) {
            showCardButtons(ChargeAmount.getWideAmounts());
        }

        // 提示充值金额
        chargeMoneyText.setText(Html.fromHtml("本次充值金额：<font color='red'>" + feeCode + "</font>元"));

        // Card number and password are cleared each time the panel opens.
        cardNumberInput.setText("");
        cardPwdInput.setText("");
    }

    /**
     * 根据充值金额决定显示的充值面额选项
     * 
     * @param amounts 可选的充值面额
     */
    private void showCardButtons(ChargeAmount[] amounts) {
        for (ChargeAmount ca : amounts) {
            LogUtil.logTagged("=====", "所有：" + ca.getDisplayName() + "::" + feeCode);
            
            // A denomination is shown only if its amount covers the fee and its display name
            // exactly matches a button's text. Example: with feeCode 30, entries of 10 or 20 stay
            // hidden, and entries of 30 or more appear when a button text matches.
            if (ca.getAmount() >= feeCode) {
                for (Button button : cardButtons) {
                    if (ca.getDisplayName().equals(button.getText().toString())) {
                        button.setVisibility(View.VISIBLE);
                        LogUtil.logTagged("wz", "显示：" + ca.getDisplayName());
                    }
                }
            }
        }
    }

    /**
     * 处理界面点击事件
     */
    @Override
    public void onClick(View view) {
        // 返回按钮
        if (view == backButton) {
            // Back depends on the current page: on the method list it notifies the registered SDK
            // listener and closes; on a card or aidou page it returns to the method list at the
            // top.
            if (payType == ChargeCategory.CHARGE_TYPE) {
                PaymentListener listener = WebFeeSdk.getListener();
                if (listener != null) {
                    listener.onFinished();
                }
                finish();
            }
            else if (payType == ChargeCategory.CARD_CHINA_MOBILE) {
                payType = ChargeCategory.CHARGE_TYPE;

                // 返回充值主页
                scrollContainer.removeAllViews();
                scrollContainer.addView(chargeTypeView);
                scrollContainer.scrollTo(0, 0);
            }
            else if (payType == ChargeCategory.CARD_CHINA_TELECOM) {
                payType = ChargeCategory.CHARGE_TYPE;

                // 返回充值主页
                scrollContainer.removeAllViews();
                scrollContainer.addView(chargeTypeView);
                scrollContainer.scrollTo(0, 0);
            }
            else if (payType == ChargeCategory.CARD_CHINA_UNICOM) {
                payType = ChargeCategory.CHARGE_TYPE;

                // 返回充值主页
                scrollContainer.removeAllViews();
                scrollContainer.addView(chargeTypeView);
                scrollContainer.scrollTo(0, 0);
            }
            else if (payType == ChargeCategory.AIDOU_CHARGE) {
                payType = ChargeCategory.CHARGE_TYPE;

                // 返回充值主页
                scrollContainer.removeAllViews();
                scrollContainer.addView(chargeTypeView);
                scrollContainer.scrollTo(0, 0);
            }
        }
        // 关闭按钮
        else if (view == closeButton) {
            // Close and the main-page cancel end the flow the same way as back on the method list:
            // onFinished on the listener, if one is registered, then finish.
            PaymentListener listener = WebFeeSdk.getListener();
            if (listener != null) {
                listener.onFinished();
            }
            finish();
        }
        // 主页取消按钮
        else if (view == cancelView) {
            PaymentListener listener = WebFeeSdk.getListener();
            if (listener != null) {
                listener.onFinished();
            }
            finish();
        }
        // 电信话费充值
        else if (view == telfareView || view == aidouTelfareView) {
            
            // Only the confirmation dialog is shown here. ConfirmFeeListener starts the SMS
            // charge, and SmsResultCallback later finishes the activity.
            new RecordActionTask(WebFeeSdk.getGameId(), "2", 330214).execute(new String[0]);
            
            // 点击提示电信话费充值
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setCancelable(false);
            alert.setTitle("提示信息");
            alert.setTitle("计费确认");
            alert.setMessage("本次支付将收取您" + feeCode + "元话费，您确定要进行本次操作吗？");
            // setCancelable(false) stops back from dismissing the dialog on its own, so this key
            // listener is what lets back close it.
            alert.setOnKeyListener(new BackKeyListener(this));
            // Handlers follow the labels rather than the button roles: 确定 is the negative button
            // with ConfirmFeeListener, and 取消 is the positive button with CancelClickListener.
            alert.setNegativeButton("确定", new ConfirmFeeListener(this));
            alert.setPositiveButton("取消", new CancelClickListener(this));
            alert.show();
        }
        // 中国移动话费充值
        else if (view == cardCmView || view == aidouCmView2) {
            // payType must be set first, because resetCardPanel reads it to pick the denomination
            // list and back reads it to return.
            payType = ChargeCategory.CARD_CHINA_MOBILE;
            resetCardPanel();

            // 跳转至充值面额选择页面
            scrollContainer.removeAllViews();
            scrollContainer.addView(cardView);
            scrollContainer.scrollTo(0, 0);
            new RecordActionTask(WebFeeSdk.getGameId(), "3", 330215).execute(new String[0]);
        }
        // 中国电信话费充值
        else if (view == cardCtView || view == aidouCmView) {
            // Same flow as the branch above, but with the limited denomination list.
            payType = ChargeCategory.CARD_CHINA_TELECOM;
            resetCardPanel();

            // 跳转至充值面额选择页面
            scrollContainer.removeAllViews();
            scrollContainer.addView(cardView);
            scrollContainer.scrollTo(0, 0);
            new RecordActionTask(WebFeeSdk.getGameId(), "4", 330216).execute(new String[0]);
        }
        // 中国联通话费充值
        else if (view == cardCuView || view == aidouCtView) {
            // Same flow again, with the wide denomination list.
            payType = ChargeCategory.CARD_CHINA_UNICOM;
            resetCardPanel();

            // 跳转至充值面额选择页面
            scrollContainer.removeAllViews();
            scrollContainer.addView(cardView);
            scrollContainer.scrollTo(0, 0);
            new RecordActionTask(WebFeeSdk.getGameId(), "5", 330217).execute(new String[0]);
        }
        // 支付宝充值
        else if (view == alipayView || view == aidouCuView) {
            new RecordActionTask(WebFeeSdk.getGameId(), "6", 330218).execute(new String[0]);
            // Both this branch and the next hand everything over to their task; payType and the
            // visible page stay unchanged.
            new AlipayTask(this, WebFeeSdk.getGameId(), gameUserId, feeCode, WebFeeSdk.getGameKey()).execute("");
        }
        // 手机支付
        else if (view == handpayView || view == aidouAlipayView) {
            new XmoboPayTask(EgameSdkWebFeeActivity.this, WebFeeSdk.getGameId(), gameUserId, feeCode, WebFeeSdk.getGameKey()).execute("");
        }
        // 爱豆充值
        else if (view == aidouView) {
            login();
        }
        // 充值卡充值按钮
        else if (view == cardConfirmButton) {
            // 面额选择验证
            Button selectedCardButton = getSelectedCardButton();

            // Checks run in this order: selection, card number, password. The first failure shows
            // a toast and returns without sending anything.
            if (selectedCardButton == null) {
                Toast.makeText(this, "请选择充值卡面额", Toast.LENGTH_SHORT).show();
                return;
            }

            // 充值卡卡号信息验证
            String cardNumber = cardNumberInput.getText().toString();

            if (TextUtils.isEmpty(cardNumber)) {
                Toast.makeText(this, "请输入充值卡号", Toast.LENGTH_SHORT).show();
                return;
            }

            // 充值卡密码信息验证
            String cardPassword = cardPwdInput.getText().toString();

            if (TextUtils.isEmpty(cardPassword)) {
                Toast.makeText(this, "请输入充值卡密码", Toast.LENGTH_SHORT).show();
                return;
            }

            // Removes the last character of the button text to get the amount string, so a
            // three-character label yields its first two characters. payType tells SzfPayTask
            // which kind of card is used, and feeCode is sent alongside it.
            String amount = selectedCardButton.getText().toString()
                    .substring(0, selectedCardButton.getText().toString().length() - 1);

            // 发送点卡充值请求
            new SzfPayTask(EgameSdkWebFeeActivity.this, payType, WebFeeSdk.getGameId(), gameUserId, feeCode,
                    WebFeeSdk.getGameKey(), cardNumber, cardPassword, amount).execute("");

        }
        // 爱豆支付按钮
        else if (view == aidouConfirmButton) {
            // Re-checks the balance cached by onBalance. When the balance covers feeCode,
            // PayConfirmListener starts the payment once the user confirms.
            if (aidouBalance >= feeCode) {
                // 爱豆支付确认
                LogUtil.logTagged("wz", "用户:" + userId + "支付:" + feeCode);

                new AlertDialog.Builder(this)
                        .setTitle("请选择")
                        .setMessage("是否确定支付？")
                        .setPositiveButton("确定", new PayConfirmListener(this))
                        .setNegativeButton("取消", null)
                        .show();
            }
            else {
                // 跳转至爱豆充值页面
                LogUtil.logTagged("wz", "用户:" + userId + "充值");
                // Opens the web recharge page for userId and sets returnFromPayment, so onResume
                // asks about the outcome when the user comes back.
                Uri chargeUri = Uri.parse(GameContext.webFeeUrl + "/recharge/me/charge/" + userId);
                returnFromPayment = 1;
                startActivity(new Intent(Intent.ACTION_VIEW, chargeUri));
            }
        }
        // 充值卡面额选项
        else {
            // Any other clicked view is treated as a denomination choice. If the view is not one
            // of cardButtons, every button simply ends up deselected.
            selectCardButton(view);
        }
    }

    /**
     * 获取已选中的充值卡面额选项
     * 
     * @return 选中的按钮，未选中时为 null
     */
    private Button getSelectedCardButton() {
        Button selectedButton = null;

        // Returns the first selected button, or null if none is selected; selectCardButton keeps
        // at most one selected.
        for (Button button : cardButtons) {
            if (button.isSelected()) {
                selectedButton = button;
                break;
            }
        }

        return selectedButton;
    }

    /**
     * 设置用户选择的充值选项标识
     * 
     * @param button 被点击的视图
     */
    private void selectCardButton(View button) {
        // Compares by reference, so only the clicked button stays selected and every other button
        // is cleared.
        for (Button cardButton : cardButtons) {
            if (cardButton == button) {
                cardButton.setSelected(true);
            }
            else {
                cardButton.setSelected(false);
            }
        }
    }

    /**
     * 用户尝试返回界面时触发
     * 
     * 根据用户操作结果执行不同操作
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 弹出界面
        if (returnFromPayment == 1) {
            // Item order matters: ResultDialogListener treats index 0 as success and any other
            // index as a request for help.
            String[] items = {"充值成功", "遇到问题"};

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(items, new ResultDialogListener(this));
            builder.show();
            
            // Cleared right after showing, so the dialog appears once per trip to the recharge
            // page and not on every later resume.
            returnFromPayment = 0;
        }
    }
}
