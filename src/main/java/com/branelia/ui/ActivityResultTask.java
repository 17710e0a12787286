/*
 * Handles an activity result on the owner's handler thread. On an OK result it lets the owner
 * process a camera result, or for a gallery result writes the returned bitmap extra into the
 * temporary icon file and then notifies the owner's callback. A cancel does nothing, and any other
 * result code shows a message.
 */
package com.branelia.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;

import java.io.FileOutputStream;

final class ActivityResultTask implements Runnable {
	final GalleryPicker owner;
	private final int resultCode;
	private final int requestCode;
	private final Intent data;

	ActivityResultTask(GalleryPicker galleryPicker, int resultCode, int requestCode, Intent data) {
		this.owner = galleryPicker;
		this.resultCode = resultCode;
		this.requestCode = requestCode;
		this.data = data;
	}

	public final void run() {
		switch (resultCode) {
		case Activity.RESULT_OK:
			// A false return from the owner's camera handling ends processing here, so the
			// callback is not called.
			if (requestCode == owner.cameraRequestCode && !owner.handleCameraResult())
				break;
			if (requestCode == owner.galleryRequestCode) {
				try {
					// The file is stored on the owner so code that holds the picker can read the
					// saved image from it afterwards.
					owner.photoFile = GameContext.getInstance().getStorage().getFile("tmp_icon.png");
					if(!owner.photoFile.exists())
						owner.photoFile.createNewFile();
					Bitmap bm = (Bitmap) data.getParcelableExtra("data");
					FileOutputStream fos = new FileOutputStream(owner.photoFile);
					// The data is JPEG at owner.quality, which GalleryPicker's constructor sets to
					// 90.
					bm.compress(Bitmap.CompressFormat.JPEG, owner.quality, fos);
					fos.close();
					bm.recycle();
				} catch (Exception e) {
					// Any failure, including a result without a data extra, logs, shows a message
					// and breaks before the callback.
					Log.e(GameContext.getInstance().getString(R.string.MotoPhotoTaker_compress), e.getMessage(), e);
					GameContext.getInstance().showMessage(GameContext.getInstance().getString(R.string.MotoPhotoTaker_compress));
					break;
				}
			}
			// The callback is notified only when the gallery image was saved.
			if (owner.callback != null) {
				owner.callback.onComplete();
			}
			break;
		case Activity.RESULT_CANCELED:
			break;
		default:
			GameContext.getInstance().showMessage(GameContext.getInstance().getString(R.string.MotoPhotoTaker_onReturn));
		}
	}
}
