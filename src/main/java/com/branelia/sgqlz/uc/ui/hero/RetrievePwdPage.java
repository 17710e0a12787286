package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.ui.dialog.RetrieveAction;
import com.branelia.sgqlz.uc.widget.BasePage;

public final class RetrievePwdPage extends BasePage implements
		View.OnClickListener {

	private View mailButton;
	private View phoneButton;
	private View verifyButton;
	private boolean fromGame = false;
	private boolean initialized = false;

	public RetrievePwdPage(boolean fromGame) {
		this.fromGame = fromGame;
		initialized = true;
	}

	@Override
	protected final void initView() {
		// initialized is false until the constructor body runs, so setPageTitle gets false if
		// initView is called before then.
		super.setPageTitle("找回账号", initialized);

		setContentLayout(R.layout.retrieve_pwd);

		setLeftButton("返回", new BackClickListener(this));

		// The returned views are kept so onClick can tell the three buttons apart by identity.
		mailButton = findAndBind(content, R.id.mailBtn, this);
		phoneButton = findAndBind(content, R.id.phoneBtn, this);
		verifyButton = findAndBind(content, R.id.verifyBtn, this);
	}

	@Override
	public final void onClick(View v) {
		// the number selects the retrieval channel: 2 mail, 1 phone, 0 verify
		if (v == mailButton)
			new RetrieveAction(2, fromGame).show();
		else if (v == phoneButton)
			new RetrieveAction(1, fromGame).show();
		else if (v == verifyButton)
			new RetrieveAction(0, fromGame).show();
	}
}
