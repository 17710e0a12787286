/*
 * Opens the system content picker for an image, with crop extras asking for a square crop of
 * cropSize pixels returned inline as data, after making sure the temporary icon file exists.
 * Results arrive through onActivityResult and are processed by an ActivityResultTask posted to the
 * inherited handler.
 */
package com.branelia.ui;

import android.content.Intent;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;

public final class GalleryPicker extends PhotoTakerBase {
	
	/**
	 * These sizes fill inherited fields; quality is the JPEG quality ActivityResultTask uses when
	 * saving the pick.
	 */
	public GalleryPicker()
	{
		 imageWidth = 480;
		 cropSize =300;
		 thumbSize = 80;
		 quality = 90;
	}
	
	@Override
	public final void pickFromGallery()
	{
		try {
			photoFile = GameContext.getInstance().getStorage().getFile("tmp_icon.png");
			if(!photoFile.exists())
				photoFile.createNewFile();
		} catch (Exception e) {
			GameContext.getInstance().showMessage(GameContext.getInstance().getString(R.string.PhotoTaker_pickFromGallery));
			// If the file cannot be found or created, a message is shown and no picker is started.
			return;
		}

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", cropSize);
		intent.putExtra("outputY", cropSize);
		intent.putExtra("scale", true);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		intent.putExtra("setWallpaper", false);

		GameContext.getInstance().getActivity().startActivityForResult(intent, galleryRequestCode);
	}
	
	@Override
	public final void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// The task constructor takes resultCode before requestCode, the reverse of this method's
		// parameter order.
		this.handler.post(new ActivityResultTask(this, resultCode, requestCode, data));
	}

}
