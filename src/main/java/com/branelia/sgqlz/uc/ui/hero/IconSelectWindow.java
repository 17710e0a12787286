/*
 * Runs the avatar change dialog. Each time the dialog is laid out it loads the current avatar,
 * takes the photo taker from the inflater with this dialog as callback, and forgets any earlier
 * pick. The camera and gallery buttons start the picker, and onComplete previews the returned
 * file. Save uploads through IconUploadTask when a photo was picked; otherwise it just closes the
 * dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;
import com.branelia.ui.PhotoTakerBase;

import java.io.File;

/**
 * Changes the lord's avatar: a photo from the camera or the gallery is shown, and saving uploads
 * it.
 */
public final class IconSelectWindow extends ConfirmDialog implements View.OnClickListener, Callback {
	private Button cameraButton;
	private Button galleryButton;
	private Button saveButton;
	private ImageView iconView;
	private PhotoTakerBase picker;
	/**
	 * Package-visible so IconUploadTask can read the file to send; null means no usable photo.
	 */
	File iconFile;

	public IconSelectWindow() {
		// The second argument is passed as 2.
		super("更换头像", 2);
		// The buttons are looked up in contentView right after the super call, so the inflated
		// content must already exist at that point.
		cameraButton = (Button) contentView.findViewById(R.id.cameraBtn);
		cameraButton.setOnClickListener(this);
		galleryButton = (Button) contentView.findViewById(R.id.photoGalleryBtn);
		galleryButton.setOnClickListener(this);
		saveButton = (Button) contentView.findViewById(R.id.saveBtn);
		saveButton.setOnClickListener(this);
		contentView.findViewById(R.id.closeBtn).setOnClickListener(closeClickListener);
		iconView = (ImageView) contentView.findViewById(R.id.icon);
	}

	@Override
	protected View createContentView() {
		return viewInflater.getViewAt(R.layout.alert_pick_guild_icon);
	}

	@Override
	public void onLayout() {
		new IconLoader(SessionData.user.toProto(), iconView);
		picker = viewInflater.getPhotoTaker();
		picker.setCallback(this);
		// Reset on every layout, so a photo picked in an earlier opening is never uploaded by
		// accident.
		iconFile = null;
		super.onLayout();
	}

	@Override
	public void onComplete() {
		iconFile = picker.getPhotoFile();
		// A null file and a file that does not exist are both treated as no photo, and the field
		// is cleared so that save just closes the dialog.
		if (iconFile == null || !iconFile.exists()) {
			viewInflater.showToast("没有取到照片");
			iconFile = null;
		} else {
			// The preview is loaded by file name through the inflater.
			iconView.setBackgroundDrawable(viewInflater.loadDrawable(iconFile.getName()));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			if (iconFile == null)
				dismiss();
			else
				new IconUploadTask(this).start2();
		} else if (v == cameraButton) {
			picker.takePhoto();
		} else if (v == galleryButton) {
			picker.pickFromGallery();
		}
	}
}
