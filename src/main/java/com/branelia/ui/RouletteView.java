/*
 * Draws a prize wheel: setPrizes composes a background bitmap with each prize icon rotated to its
 * slice, start4 launches a thread that advances the rotation every 20 ms and posts redraws, and
 * stopAt or stop tell that thread where or whether to finish. currentAngle, targetAngle, stopping
 * and aborted are shared between the caller's thread and the spin thread. setPrizes must run
 * before start4, since the step size uses spinDuration and drawing needs wheelBitmap.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.TaskState;

import java.util.List;

/**
 * @Usage : 1.调用RouletteView.start4()开始,2.调用RouletteView.stopAt(int)结束;
 */
public class RouletteView extends ImageView implements Runnable {
	private Bitmap wheelBitmap = null;
	private int bitmapWidth; // bitmap的宽
	private int bitmapHeight; // bitmap的高

	private float targetAngle; // 结束时最终转到的位置角度
	private float currentAngle; // 当前位置角度
	private float sliceAngle; // 每个奖品占的角度
	private volatile boolean threadStarted = false; // 线程启动标记
	private boolean stopping = false; // 要结束掉转了
	private boolean aborted = false; // 直接结束掉转停留在初始位置
	private boolean spinning; // 正在转呢
	private Matrix matrix = new Matrix();
	private int spinDuration;
	
	public RouletteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public RouletteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RouletteView(Context context) {
		super(context);
	}

	public final void stopAt(int index) {
		stopping = true;
		// Index is 1-based. Example with 8 prizes, slice 45: index 1 gives 360, wrapped to 0;
		// index 3 gives 360 - 90 = 270, the rotation that brings the icon drawn at 90 degrees back
		// to the starting position.
		float angel = 360 - (index - 1) * sliceAngle;
		targetAngle = angel>=360?angel - 360:angel;
	}

	public final void setPrizes(List przes, int bg,int spinDuration) {
		this.spinDuration=spinDuration;
		Bitmap bitmap = GameContext.getInstance().loadBitmap(bg);
		Bitmap tmp =bitmap.copy(bitmap.getConfig(), true);
		// An empty prize list returns early, leaving any earlier wheel and slice angle in place.
		if (tmp == null || przes.isEmpty())
			return;
		sliceAngle = 360f / przes.size();// 设置每个奖品的角度

		bitmapWidth = tmp.getWidth();
		bitmapHeight = tmp.getHeight();

		TaskState state;
		Bitmap icon;
		String prizeId;
		Bitmap wheelBitmap = Bitmap.createBitmap(tmp, 0, 0, bitmapWidth,
				bitmapHeight);
		Canvas canvas = new Canvas(wheelBitmap);
		for (int i = 0; i < przes.size(); i++) {
			state = (TaskState) przes.get(i);
			prizeId = state.getDesc();
			icon = GameContext.getInstance().loadBitmap(prizeId);
			if (icon != null) {
				matrix.reset();
				// Each icon is turned about its own centre by its slice angle, then placed using
				// the state's progress and total as x and y, multiplied by GameContext.scale.
				matrix.postRotate(i * sliceAngle, icon.getWidth() / 2f,
						icon.getHeight() / 2f);
				matrix.postTranslate(state.getProgress()
						* GameContext.scale, state.getTotal() * GameContext.scale);
				canvas.drawBitmap(icon, matrix, null);
			}
		}
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		
		// The field is assigned only after composing is finished, so onDraw never draws a partly
		// built wheel.
		this.wheelBitmap = wheelBitmap;
	}

	public final boolean isSpinning() {
		return this.spinning;
	}

	/**
	 * threadStarted stays set while the spinning thread runs, so a call during a spin is ignored.
	 */
	public final void start4() {
		if (!threadStarted) {
			// The flags are reset so a stop from the previous spin does not end the new one at
			// once.
			stopping = false;
			aborted = false;
			threadStarted = true;
			Thread thread = new Thread(this);
			thread.start(); // 启动线程
		}
	}

	/**
	 * aborted makes the spin thread leave on its next check, leaving the wheel at whatever angle
	 * it has reached.
	 */
	public final void stop() {
		this.stopping = true;
		this.aborted = true;
	}

	// 重写onDraw
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (wheelBitmap != null) {
			canvas.save();
			matrix.reset();
			// The rotation is about the wheel bitmap's centre, with the bitmap placed at the
			// view's top-left corner.
			matrix.preRotate(currentAngle, bitmapWidth / 2f, bitmapHeight / 2f);
			canvas.drawBitmap(wheelBitmap, matrix, null);
			canvas.restore();
		}
	}

	public void run() {
		while (true) {
			if (stopping && currentAngle == targetAngle)
				break;
			// isSpinning only turns true once the thread reaches its first iteration, not when
			// start4 returns.
			spinning = true;
			if (aborted)
				break;
			float oldAngle = currentAngle;
			// Each 20 ms tick adds 360/spinDuration*20 degrees, so spinDuration is milliseconds
			// per turn, ignoring sleep overshoot; 2000 gives 3.6 degrees per tick and 100 ticks
			// per turn.
			currentAngle += 360f/spinDuration*20;
			if (currentAngle > 360)
				currentAngle -= 360;
			// When stopping, the angle snaps to the target as soon as it reaches or passes it,
			// either just after wrapping or within the lap that started below the target. Example:
			// target 270, old 268.2, new 271.8 snaps to 270, and the check at the top of the loop
			// then exits. Target 0: 358.2 becomes 1.8 after wrapping and snaps to 0.
			if (stopping) {
				if (oldAngle > currentAngle) { // 转完了最后一圈回到了起点
					if (currentAngle >= targetAngle)

						currentAngle = targetAngle;
				} else if (oldAngle < targetAngle) {
					if (currentAngle >= targetAngle)
						currentAngle = targetAngle;
				}
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
			postInvalidate();
		}
		// Clearing the flags after the loop lets start4 launch a new spin.
		threadStarted = false;
		spinning = false;
	}
}
