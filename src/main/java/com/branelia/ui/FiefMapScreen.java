/*
 * Builds the fief page by inflating the my_fief layout into the fiefMap container, creating a
 * MapScreen and a FiefData, and registering itself as click listener on eight buttons. onShow
 * starts the map's refresher, refreshes the data, writes the fief count text, saves the
 * controller's capturing flag and turns capturing off. onSaveState stops the refresher and
 * restores that flag, so the two calls must come in pairs. onClick picks an action by comparing
 * the clicked view with each button.
 */
package com.branelia.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.task.LoadRewardTask;
import com.branelia.sgqlz.uc.ui.dialog.FiefBonusList;
import com.branelia.sgqlz.uc.ui.dialog.CountryRankPanel;
import com.branelia.sgqlz.uc.ui.dialog.FiefSearchAlert;
import com.branelia.sgqlz.uc.ui.dialog.ZyEttackListDialog;
import com.branelia.sgqlz.uc.ui.hero.CastleBasePage;
import com.branelia.sgqlz.uc.ui.hero.FiefLogPage;
import com.branelia.sgqlz.uc.ui.map.MapScreen;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class FiefMapScreen extends CastleBasePage implements
		View.OnClickListener {
	private ViewGroup fiefView;
	private MapScreen fiefMap;
	private FiefData fiefData;
	private Button refreshButton;
	private Button attackButton;
	private Button searchButton;
	private Button logButton;
	private Button homeButton;
	private Button plunderButton;
	private Button countryRankButton;
	private Button bountyRushButton;
	/**
	 * Holds the controller's capturing flag as it was before onShow cleared it, so onSaveState can
	 * put it back.
	 */
	private boolean wasCapturing;

	public FiefMapScreen() {
		// The layout is inflated without attaching it, then added by hand with -1 for both sizes,
		// which is MATCH_PARENT for width and height.
		this.fiefView = (ViewGroup) controller.inflateView(R.layout.my_fief,
				(ViewGroup) controller.findViewById(R.id.fiefMap), false);
		((ViewGroup) controller.findViewById(R.id.fiefMap)).addView(
				fiefView, new ViewGroup.LayoutParams(-1, -1));
		this.fiefMap = new MapScreen();
		this.fiefData = new FiefData();
		refreshButton = (Button) fiefView.findViewById(R.id.refreshBt);
		refreshButton.setOnClickListener(this);

		attackButton = (Button) fiefView.findViewById(R.id.attackBt);
		attackButton.setOnClickListener(this);

		searchButton = (Button) fiefView.findViewById(R.id.searchBt);
		searchButton.setOnClickListener(this);

		logButton = (Button) fiefView.findViewById(R.id.logBt);
		logButton.setOnClickListener(this);

		homeButton = (Button) fiefView.findViewById(R.id.homeBt);
		homeButton.setOnClickListener(this);

		plunderButton = (Button) fiefView.findViewById(R.id.plunderBt);
		plunderButton.setOnClickListener(this);

		countryRankButton = (Button) fiefView.findViewById(R.id.countryRankBt);
		countryRankButton.setOnClickListener(this);

		bountyRushButton = (Button) fiefView.findViewById(R.id.bountyRushBt);
		bountyRushButton.setOnClickListener(this);
	}

	@Override
	protected void onInit() {
	}

	@Override
	protected View getContentView() {
		return fiefView;
	}

	public MapScreen getFiefMap() {
		return this.fiefMap;
	}

	public FiefData getFiefData() {
		return this.fiefData;
	}

	@Override
	protected void onSaveState() {
		this.fiefMap.stopRefresher();
		// Restores the flag recorded in onShow; if onShow never ran, false is restored.
		controller.setCapturing(wasCapturing);
	}

	@Override
	public void onShow() {
		super.onShow();
		this.fiefMap.startRefresher();
		refreshData();
		// The label joins the manager's bag count with the city's site total; it is rebuilt each
		// time the page is shown.
		ViewUtil.setTextOfChild(
				(View) fiefView,
				R.id.fiefCount,
				(Object) (""
						+ SessionData.fiefManager.countBags()
						+ "个资源点（最多占领"
						+ SessionData.cityInfo.getSiteTotal()
						+ ""));
		// Read before clearing, or the original value would be lost and onSaveState would restore
		// false.
		wasCapturing = controller.isCapturing();
		controller.setCapturing(false);
		TipsBar tipspanel = controller.getTipsBar();
		// With no tips bar the page status is simply not set.
		if (tipspanel != null)
			tipspanel.setPageStatus(205);
	}

	private boolean refreshPending = false;

	public void onResume() {
		open();

		// Reloads the map at the player's current city tile each time the page resumes.
		this.fiefMap.loadTile(SessionData.cityInfo.getTileId(), false);

		if (refreshPending) {
			refreshPending = false;
			// The stored count and the lookups below are read but not acted on.
			SharedPreferences prefs = GameContext.getInstance().getActivity()
					.getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences",
							Context.MODE_PRIVATE);
			int preFiefCount = prefs.getInt("FIEF_COUNT", 0);
			List fiefList = SessionData.fiefManager.listBagIds();
			int cFiefCount = fiefList.size();

			List armyList = SessionData.armyManager.getActiveBattleInfos();
			if (armyList.size() > 0 && fiefList.size() > 0) {
				for (Object obj : armyList) {
					CityData data = (CityData) obj;
					fiefList.contains(data.getId());
				}
				return;
			}
		}
	}

	public void onPause() {
		open();
	}

	/**
	 * Data is updated before the redraw so the map draws the current values.
	 */
	public void refreshData() {
		this.fiefData.update();
		this.fiefMap.redraw();
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched by reference, and a click from any other view does nothing.
		if (v == this.logButton) {
			FiefLogPage fi = new FiefLogPage();
			fi.open();
		} else if (v == homeButton) {
			controller.goHome();
		} else if (v == attackButton) {
			ZyEttackListDialog jdialog = new ZyEttackListDialog();
			jdialog.show();
		} else if (v == refreshButton) {
			// Refreshes through the controller's shared refresher rather than calling refreshData
			// directly.
			controller.getRefresher().refresh();
		} else if (v == searchButton) {
			FiefSearchAlert ejdialog = new FiefSearchAlert();
			ejdialog.show();
		} else if (v == plunderButton) {

			// The plunder button starts a new LoadRewardTask on each click.
			LoadRewardTask task = new LoadRewardTask();
			task.start2();
		} else if (v == countryRankButton) {
			CountryRankPanel jdialog = new CountryRankPanel();
			jdialog.show();
		} else if (v == bountyRushButton) {
			FiefBonusList jdialog = new FiefBonusList();
			jdialog.show();
		}
	}
}
