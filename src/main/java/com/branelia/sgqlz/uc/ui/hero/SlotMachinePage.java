/*
 * Runs a three-reel slot machine page on one thread for views and one watcher thread. load fetches
 * both machines' prize images and opens the page when they are there. startGambling starts the
 * reels, the watcher thread running RefreshLoop and the DrawTask. Later steps reach the page
 * through handler messages: 1 for a failure or timeout, 2 to 4 to stop each reel. The third stop
 * starts ReelAnimator, and afterwards sendActivitySlotAndShowResult shows the prize or a miss.
 * running blocks a second draw, or a switch of machine, until okAction or the failure path clears
 * it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.MachinePropCache;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message.MachinePlayResponse2;
import com.branelia.sgqlz.uc.message2.MachinePlayType;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.task.ExchangeRewardTask;
import com.branelia.sgqlz.uc.ui.adapter.GambleWheelAdapter;
import com.branelia.sgqlz.uc.ui.dialog.ShopDialog;
import com.branelia.sgqlz.uc.ui.wheel.WheelView;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.List;

/**
 * The Tongque terrace (铜雀台): a three-reel slot machine. A draw costs gold (junior draws are
 * free while trials remain); the server decides the three reels, which stop on its result, and
 * a winning draw shows its prize. A draw that gets no answer within 20 s is given up.
 */
public final class SlotMachinePage extends BasePage implements View.OnClickListener, Callback {
	/**
	 * Chooses the prize list the reels show and the price text; it changes only through the two
	 * machine buttons.
	 */
	MachinePlayType playType = MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR;

	/** When the last draw was sent, and when its answer came. */
	long lastRequestTime;
	long lastDrawTime;
	/** Time seen by the timeout watcher. */
	long currentTime;
	/** A draw is waiting for its answer. */
	boolean running = false;
	private boolean refreshStopped = true;
	/** False while the result animation plays. */
	boolean animating = true;
	String errorMessage;
	/** 36 for three equal reels, 6 for a pair, 1 otherwise. */
	int resultCode;
	/** The answers of the draws made on this page. */
	List results = new ArrayList();
	private boolean rewardPending = false;

	/**
	 * A Handler made without a Looper binds to the looper of the thread that builds the page, and
	 * handleMessage runs there, so the watcher thread reaches the views only through this handler.
	 */
	final Handler handler = new ReelHandler();
	ViewGroup rootView;
	View actionView;
	private View juniorButton;
	private View seniorButton;
	private WheelView[] wheels = new WheelView[3];

	/**
	 * Downloads the prize images of both machines first; the page opens once they are there.
	 */
	public final void load() {
		// The junior list is copied into a new ArrayList, so addAll does not change the list the
		// cache returned.
		List items = new ArrayList(MachinePropCache.getListByType(MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR));
		items.addAll(MachinePropCache.getListByType(MachinePlayType.MACHINE_PLAY_TYPE_SENIOR));
		new ExchangeRewardTask(items, this).start2();
	}

	@Override
	public final void onComplete() {
		open();
	}

	@Override
	protected final void initView() {
		super.setTitle("铜雀台");
		rootView = (ViewGroup) setContentLayout(R.layout.slot_machine);
		wheels[0] = (WheelView) rootView.findViewById(R.id.wheel1);
		wheels[1] = (WheelView) rootView.findViewById(R.id.wheel2);
		wheels[2] = (WheelView) rootView.findViewById(R.id.wheel3);
		actionView = rootView.findViewById(R.id.btn);
		// The draw button goes through ClickDelayListener and does not call startGambling
		// directly.
		actionView.setOnClickListener(new ClickDelayListener(this));
		juniorButton = rootView.findViewById(R.id.btn1);
		juniorButton.setOnClickListener(this);
		seniorButton = rootView.findViewById(R.id.btn2);
		seniorButton.setOnClickListener(this);
		setRightButton("规则", new RulesClickListener(this));
		bindWheels();
		// The winners' text arrives later through showWinners.
		new WinnersLoadTask(this).start2();
	}

	/** The latest winners, as the server names them. */
	final void showWinners(String text) {
		// A late answer after the page closed finds content null and changes nothing.
		if (content != null)
			ViewUtil.setRichTextByName(rootView.findViewById(R.id.news), text);
	}

	private void bindWheels() {
		List items = MachinePropCache.getListByType(playType);
		for (int i = 0; i < wheels.length; i++) {
			// Every reel gets its own adapter over the same list and starts at its own index, so
			// the reels show items 0, 1 and 2.
			wheels[i].setViewAdapter(new GambleWheelAdapter(items));
			wheels[i].setCurrentItem(i);
		}
	}

	@Override
	public final void refresh() {
		updateGoldText("#rmb#" + SessionData.user.getCurrency());
		// Junior draws with trials left show the count: 2 trials left gives 免费体验剩余2次. Any other
		// case shows 每次消耗 followed by the value getFirstPropId returns for the current machine.
		String price = MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == playType
				&& SessionData.expedition.remainingTrials > 0
				? "免费体验剩余" + SessionData.expedition.remainingTrials + "次"
				: "每次消耗#rmb#" + MachinePropCache.getFirstPropId(playType);
		ViewUtil.setRichTextByName(rootView.findViewById(R.id.desc), price);
		super.refresh();
	}

	final void updateGoldText(String text) {
		setTopText(text);
	}

	@Override
	public final void onClick(View v) {
		if (running)
			return;
		// Any other view leaves the type as it is but still rebinds the reels and refreshes the
		// text.
		if (v == juniorButton)
			playType = MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR;
		else if (v == seniorButton)
			playType = MachinePlayType.MACHINE_PLAY_TYPE_SENIOR;
		bindWheels();
		refresh();
	}

	/**
	 * Sends a draw: the reels start turning, and a watcher gives the draw up after 20 s.
	 */
	final void startGambling() {
		if (running)
			return;
		// The local trial count drops as the draw is sent, so with 1 trial left the next refresh
		// shows the price text.
		if (MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR == playType
				&& SessionData.expedition.remainingTrials > 0)
			SessionData.expedition.remainingTrials--;
		// The draw button stays disabled until okAction enables it again.
		ViewUtil.disable(actionView);
		rewardPending = false;
		running = true;
		refreshStopped = false;
		// Stamped before the watcher thread and the draw task start.
		lastRequestTime = System.currentTimeMillis();
		for (int i = 0; i < wheels.length; i++)
			wheels[i].scroll(30 + 10 * i, 20000);
		new Thread(new RefreshLoop(this)).start();
		new DrawTask(this).start2();
	}

	final void stopRefreshThread() {
		refreshStopped = true;
	}

	final boolean isRefreshStopped() {
		return refreshStopped;
	}

	/**
	 * Runs on the watcher thread when a draw got no answer in time.
	 */
	final void handleTimeout() {
		errorMessage = "网络超时，您的元宝并未扣除，再试一次吧！";
		// what 1 sends the handler to the failure case, which shows errorMessage and readies the
		// next draw.
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	/**
	 * The draw won a prize; it is shown once the reels have stopped.
	 */
	final void sendRewardWhenCompleted() {
		rewardPending = true;
	}

	/**
	 * The reels have stopped: the prize of the last draw is shown, or a miss is told.
	 */
	final void sendActivitySlotAndShowResult() {
		running = false;
		// With no answer stored there is nothing to show, and okAction is not called.
		if (results.isEmpty())
			return;
		MachinePlayResponse2 result = (MachinePlayResponse2) results.get(results.size() - 1);
		Reward2 prize = result.getMachine();
		// The prize shows only when sendRewardWhenCompleted was called for this draw and the last
		// answer carries a prize; otherwise a miss is told.
		if (rewardPending && prize != null) {
			rewardPending = false;
			// The title follows resultCode, so 6 gives 双星相连 and 1 gives 恭喜获得. On this path
			// okAction is not called here, and the dialog gets RefreshCallback3 as its callback.
			new ShopDialog(resultCode == 36 ? "三星连珠" : resultCode == 6 ? "双星相连" : "恭喜获得",
					prize.getPositiveEntries(), false, false, new RefreshCallback3(this)).onLayout();
		} else {
			game.showToast("很遗憾，没有中奖");
			okAction();
		}
	}

	/**
	 * Ready for the next draw.
	 */
	final void okAction() {
		running = false;
		animating = true;
		ViewUtil.enable(actionView);
	}

	@Override
	protected final void releaseView() {
		// The stop flag is raised before the base class releases the view.
		stopRefreshThread();
		super.releaseView();
	}

	private final class ReelHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			// Once the page has closed, content is null and every message is dropped.
			if (content == null)
				return;
			switch (msg.what) {
				case 1:
					// The draw failed or timed out: the reels stay where they are.
					running = false;
					for (int i = 0; i < wheels.length; i++)
						wheels[i].setCurrentItem(wheels[i].getCurrentItem());
					if (errorMessage != null)
						game.alert(errorMessage);
					okAction();
					break;
				case 2:
				case 3:
				case 4:
					// what 2, 3 and 4 stop reels 0, 1 and 2 on the item in arg1, so what 3 with
					// arg1 5 stops the middle reel on item 5.
					wheels[msg.what - 2].setCurrentItem(msg.arg1);
					if (msg.what == 4)
						new ReelAnimator(SlotMachinePage.this).start();
					break;
				default:
					break;
			}
		}
	}
}
