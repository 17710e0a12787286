/*
 * Fetches an icon photo by sending a camera or gallery intent that writes into one temporary file,
 * then shrinks that file in place. prepareFile sets photoFile before either intent starts. The
 * activity passes the result back through onActivityResult, which posts a PhotoResultRunnable on
 * the handler. The scale helpers then read the same photoFile. Subclasses supply imageWidth,
 * cropSize and quality.
 */
package com.branelia.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Gets a photo for an icon, from the camera or from the gallery, into the temporary file
 * tmp_icon.png; the callback runs once the photo is there. The activity hands its results in
 * through onActivityResult.
 */
public abstract class PhotoTakerBase {
	/**
	 * Request codes sent with each intent, so a result can be told apart when it comes back.
	 */
	int cameraRequestCode = 1001;
	int galleryRequestCode = 1002;
	/** Width a camera photo is scaled down to. */
	protected int imageWidth;
	/** Side of the square a gallery picture is cropped to. */
	protected int cropSize;
	protected int thumbSize;
	/** JPEG quality of the saved photo. */
	protected int quality;
	File photoFile;
	Callback callback;
	/**
	 * Created together with the object, so posted results run on the thread that built it, and
	 * that thread needs a looper.
	 */
	protected Handler handler = new Handler();

	public final void setCallback(Callback callback) {
		this.callback = callback;
	}

	public final File getPhotoFile() {
		return photoFile;
	}

	/**
	 * Starts the camera, which writes the photo into the temporary file.
	 */
	public final void takePhoto() {
		if (!prepareFile()) {
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		GameContext.getInstance().getActivity().startActivityForResult(intent, cameraRequestCode);
	}

	/**
	 * Lets the player pick a picture, cropped to a square and written into the temporary file.
	 */
	public void pickFromGallery() {
		if (!prepareFile()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", cropSize);
		intent.putExtra("outputY", cropSize);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		GameContext.getInstance().getActivity().startActivityForResult(intent, galleryRequestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is handled later on the handler's thread, not inside this call, and the data
		// intent is not passed on.
		handler.post(new PhotoResultRunnable(this, resultCode, requestCode));
	}

	private boolean prepareFile() {
		try {
			photoFile = GameContext.getInstance().getStorage().getFile("tmp_icon.png");
			// An existing file is reused, so each new photo overwrites the previous one.
			if (!photoFile.exists())
				photoFile.createNewFile();
			return true;
		} catch (Exception e) {
			GameContext.getInstance().showMessage(
					GameContext.getInstance().getString(R.string.PhotoTaker_pickFromGallery));
			return false;
		}
	}

	/**
	 * Scales the camera photo down to imageWidth; false when there is no photo to use.
	 */
	final boolean handleCameraResult() {
		return scaleTo(this, imageWidth);
	}

	/**
	 * Scales the picked picture down to the crop size.
	 */
	static void handlePickedPhoto(PhotoTakerBase owner) {
		scaleTo(owner, owner.cropSize);
	}

	private static boolean scaleTo(PhotoTakerBase owner, int width) {
		File file = owner.photoFile;
		// A missing or empty file gives false before anything is decoded.
		if (file == null || !file.exists() || file.length() == 0) {
			return false;
		}
		Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
		if (bm == null) {
			return false;
		}
		try {
			// Only wider images shrink, and they keep their aspect: 1600 by 1200 scaled to a width
			// of 400 gets a height of 1200*400/1600 = 300. Narrower images are rewritten unscaled.
			if (bm.getWidth() > width) {
				Bitmap scaled = Bitmap.createScaledBitmap(bm, width,
						bm.getHeight() * width / bm.getWidth(), true);
				bm.recycle();
				bm = scaled;
			}
			FileOutputStream fos = new FileOutputStream(file);
			// The file is rewritten in place as JPEG at the owner's quality, whatever its name.
			bm.compress(Bitmap.CompressFormat.JPEG, owner.quality, fos);
			fos.close();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			bm.recycle();
		}
	}
}
