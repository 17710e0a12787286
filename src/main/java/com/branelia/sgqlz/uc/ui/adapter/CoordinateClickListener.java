/*
 * Handles taps on coordinate links in chat text: it closes the open windows and centers the map on
 * the tile. It acts only when the user's role rank is at least 10, the city info has an id, and
 * flag 5 is set in the combined flags.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

final class CoordinateClickListener implements  android.view.View.OnClickListener {

	private String coordinateText;
	final ChatAdapter adapter;
	
	public CoordinateClickListener(ChatAdapter chatadapter, String s) {
		this.adapter = chatadapter;
		coordinateText = s;
	}

	@Override
	public final void onClick(View view)
    {
        if(SessionData.user.getRoleRank() >= 10 && SessionData.cityInfo.hasId() && TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 5))
        {
            // Splits on an ASCII comma, a full-width comma or a period, and ignores anything that
            // is not exactly two parts; "12,34" centers on tile (12, 34). Integer.valueOf throws
            // if a part is not numeric.
            String as[] = coordinateText.split("[,\uFF0C.]");
            if(as.length == 2)
            {
                int i = Integer.valueOf(as[0]).intValue();
                int j = Integer.valueOf(as[1]).intValue();
                GameContext.get().closeAll();
                GameContext.get().getCurrentWindow().close();
                GameContext.get().getMapView().centerOn(MapTileUtil.packTile(i, j), true, true);
            }
        }
    }
}
