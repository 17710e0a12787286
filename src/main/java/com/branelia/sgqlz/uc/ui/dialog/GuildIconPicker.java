/*
 * Dialog that lets the user take or pick a guild icon, and saves it only when a new image was
 * chosen. onLayout registers the dialog as the callback of the game's shared photo taker. The
 * taker then calls onComplete, which stores and previews the chosen file, and the save button
 * hands that file to GuildIconSaveTask. The camera and gallery buttons use the picker set in
 * onLayout.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.GuildIconLoader;
import com.branelia.ui.PhotoTakerBase;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.io.File;

public final class GuildIconPicker extends ConfirmDialog implements View.OnClickListener, com.branelia.sgqlz.uc.image.Callback {

	private Button cameraButton;
	private Button galleryButton;
	private Button saveButton;
	private Button closeButton;
	private ImageView iconView;

	com.branelia.sgqlz.uc.model.ShopSlot user ;
	int iconLimit;
	File iconFile;
	private PhotoTakerBase picker;

	public GuildIconPicker(com.branelia.sgqlz.uc.model.ShopSlot user) {
		super("", 2);
		this.user = user;
		iconLimit = user.getRuleSet().getIconLimit();

		cameraButton = (Button) contentView
				.findViewById(R.id.cameraBtn);
		cameraButton.setOnClickListener(this);

		galleryButton = (Button) contentView
				.findViewById(R.id.photoGalleryBtn);
		galleryButton.setOnClickListener(this);

		saveButton = (Button) contentView.findViewById(R.id.saveBtn);
		saveButton.setOnClickListener(this);
		
		closeButton = (Button) contentView.findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(closeClickListener);
		
		iconView = (ImageView) contentView.findViewById(R.id.icon);
	}

	@Override
	protected View createContentView() {
		return game.getViewAt(R.layout.alert_pick_guild_icon);
	}

	@Override
	public void onLayout() {
		new GuildIconLoader(user.getRuleSet(), iconView);
		picker = game.getPhotoTaker();
		picker.setCallback(this);
		// Cleared on each layout, so save only dismisses until a new photo arrives.
		iconFile = null;
		super.onLayout();
	}

	@Override
	public void onComplete() {
		iconFile = game.getPhotoTaker().getPhotoFile();
		// A null or deleted file counts as no choice: a toast is shown and iconFile is reset, so a
		// later save just dismisses.
		if (iconFile == null || !iconFile.exists()) {
			game.showToast("");
			iconFile = null;
		} else {
			iconView.setBackgroundDrawable(game.loadDrawable(iconFile.getName()));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			// With no pending file there is nothing to upload, so the dialog just closes.
			if (iconFile == null)
				dismiss();
			else
				new GuildIconSaveTask(this).start2();
		} else if (v == cameraButton)
			picker.takePhoto();
		else if (v == galleryButton)
			picker.pickFromGallery();
	}

}
