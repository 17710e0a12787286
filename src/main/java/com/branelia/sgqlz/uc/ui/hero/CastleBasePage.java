package com.branelia.sgqlz.uc.ui.hero;

public abstract class CastleBasePage extends BasePanel {

	@Override
	public void show() {
		super.show();
	}
}
