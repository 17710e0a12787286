/*
 * Converts map positions to packed tile ids and back. A fine tile spans 4 arc-seconds on each
 * axis, taken from micro-degree coordinates. A coarse tile groups GameContext.tileSize fine tiles
 * per axis. Packing puts x (longitude) in the upper 32 bits and y (latitude) in the lower 32, and
 * tile 0 maps back to coordinate 0.
 */
package com.branelia.sgqlz.uc.util;

import android.location.Location;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.map.core.GeoPoint;

import java.util.ArrayList;

public final class MapTileUtil {
	public static long packTile(int x, int y) {
		// A negative y is sign-extended before the OR and sets every upper bit, so only a
		// non-negative y leaves x intact.
		return ((long)x) << 32 | y;
	}

	public static long locationToTile(Location l){
		long value = 0;
		if(l != null){
			// A null location gives tile 0. This method returns a fine tile, while coordToTile
			// returns a coarse one.
			value = tileOf((int) (l.getLongitude() * 1e6), (int) (l.getLatitude() * 1e6));
		}
		return value;
	}
	
	public static long coordToTile(GeoPoint coord){
		return toCoarseTile(tileOf(coord.getLongitude(), coord.getLatitude()));
	}
	
	public static String tileToString(long tile){
		StringBuilder sb = new StringBuilder();
		sb.append((int)(tile >> 32)).append(",").append((int)(tile & 0xFFFFFFFF));
		return sb.toString();
	}
	
	public static int tileMinLongitude(long tile){
		// x × 4 turns the index back into arc-seconds, and the center variants add 2, which is
		// half a tile. For example, x 900 is 3600 seconds, or 1000000 micro-degrees.
		return tile == 0 ? 0 : secondsToMicroDegrees ((int) (tile >> 32)  * 4);
	}
	
	public static int tileMinLatitude(long tile){
		return tile == 0 ? 0 : secondsToMicroDegrees ((int) (tile & 0xFFFFFFFF) * 4);
	}
	
	public static int tileCenterLongitude(long tile){
		return tile == 0 ? 0 : secondsToMicroDegrees ((int) (tile >> 32)  * 4 + 2);
	}
	
	public static int tileCenterLatitude(long tile){
		return tile == 0 ? 0 : secondsToMicroDegrees ((int) (tile & 0xFFFFFFFF) * 4 + 2);
	}
	
	public static int microDegreesToSeconds(int microDegrees) {
        return (int) (microDegrees / 1.0E6f * 3600.0f);
    }

	private static int secondsToMicroDegrees(int degrees) {
		return (int) (degrees / 3600.0f * 1.0E6f);
	}
	
	private static long tileOf(int mapLongitude, int mapLatitude) {
		// For example, 1000000 micro-degrees is 3600 seconds, which is tile 900; integer division
		// rounds negative coordinates toward zero.
		int longitude_in_second = microDegreesToSeconds (mapLongitude) / 4;
        int latitude_in_second = microDegreesToSeconds (mapLatitude) / 4;

        return MapTileUtil.packTile(longitude_in_second, latitude_in_second);
	}
	
	/**
     * 获取按粗略步长聚合后的块编号
     * 
     */
    public static long toCoarseTile(long tile){
        int x = (int)(tile >> 32);
        int y = (int)(tile & 0xFFFFFFFF);
        return MapTileUtil.packTile(x / GameContext.tileSize, y / GameContext.tileSize);
    }
    
    /**
     * 获取指定块的中心坐标块
     */
    public static long tileCenter(long tile){
        // Turns a coarse index into the fine tile at its middle: with tileSize 10, coarse index 5
        // becomes 55.
        int x = (int)(tile >> 32) * GameContext.tileSize + GameContext.tileSize / 2;
        int y = (int)(tile & 0xFFFFFFFF) * GameContext.tileSize + GameContext.tileSize / 2;
        return MapTileUtil.packTile(x, y);
    }
    
    /**
     * 获取块中心的地图坐标点位置
     */
    public static GeoPoint tileToCoord(long tile){
        long normalized = tileCenter(tile);
        return new GeoPoint(tileMinLatitude (normalized),
                          tileMinLongitude (normalized));
    }
    
    public static ArrayList tilesInRect(int minLongitude, int minLatitude, int
    	maxLongitude, int maxLatitude) {
		// The corners become coarse indices, and every tile in the inclusive ranges is listed;
		// each axis expects min <= max.
		int min_x = microDegreesToSeconds(minLongitude) / 4 / GameContext.tileSize;
		int max_x = microDegreesToSeconds(maxLongitude) / 4 / GameContext.tileSize;
		int min_y = microDegreesToSeconds(minLatitude) / 4 / GameContext.tileSize;
		int max_y = microDegreesToSeconds(maxLatitude) / 4 / GameContext.tileSize;


		ArrayList result = new ArrayList((1 + max_x - min_x) * (1 + max_y - min_y));


		for (int x=min_x; x<=max_x; x++)
			for (int y=min_y; y<=max_y; y++) result.add (packTile(x, y));


		return result;
	}
}
