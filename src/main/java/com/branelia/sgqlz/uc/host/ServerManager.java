/*
 * Parses a text block into the server list and looks servers up by id. Both methods lock the
 * instance, so a lookup never sees a half-loaded list.
 */
package com.branelia.sgqlz.uc.host;

import com.branelia.sgqlz.uc.model.ShopGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器列表，每行由 ShopGoods.parse 读出
 */
public final class ServerManager {
	private final List servers = new ArrayList();

	public final synchronized void load(String text) {
		servers.clear();
		String[] lines = text.split("\n");
		for (int i = 0; i < lines.length; i++) {
			// Lines are trimmed and blank lines are skipped, so a trailing newline adds no server.
			if (lines[i].trim().length() > 0)
				servers.add(ShopGoods.parse(lines[i].trim()));
		}
	}

	public final synchronized ShopGoods getServer(int id) {
		for (int i = 0; i < servers.size(); i++) {
			ShopGoods s = (ShopGoods) servers.get(i);
			if (s.getId() == id)
				return s;
		}
		return null;
	}
}
