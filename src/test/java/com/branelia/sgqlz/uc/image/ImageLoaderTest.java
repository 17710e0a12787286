/*
 * Opens the campaign list after a login and waits until the first row's icon is both stored under
 * IMAGE_DIR and set as that view's background. It then checks that a CachedIconLoader on a stored
 * name sets the background at once, and that an empty name loads no drawable.
 */
package com.branelia.sgqlz.uc.image;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.storage.Storage;
import com.branelia.sgqlz.uc.ui.hero.RoleListPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Images: a list's icons are downloaded from the image server into the local storage and shown
 * once there; an image already stored is shown at once; an empty name shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	@Test
	public void downloadsAndShowsTheIcons() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.campaignBt));
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof RoleListPage,
				10000, "the campaign list");
		ListView list = ((RoleListPage) GameContext.getController().getCurrentPanel()).getListView();
		// Only the first visible row's icon is watched, so getChildAt(0) needs the list to have
		// laid out at least one row.
		View icon = list.getChildAt(0).findViewById(R.id.img);
		Storage storage = GameContext.getGame().getStorage();
		GameRun.waitUntil(root, () -> storage.lookup("act_type_1", Storage.IMAGE_DIR) != null
				&& icon.getBackground() != null, 10000, "the downloaded icon");

		// once stored, the image is shown at once, without a download
		View again = new View(root.getContext());
		new CachedIconLoader("act_type_1", again);
		// Nothing waits between the constructor and this check, so the background must be set
		// synchronously from storage.
		assertNotNull(again.getBackground());
		// an empty name names no picture: nothing is read for it (not the image folder itself)
		assertNull(GameContext.getGame().loadDrawable(""));
	}
}
