/*
 * Polygon built from a flat x,y coordinate list, with a point-in-polygon test.
 */
package com.pelvofen.widget.imagemap;

/**
 * 图片上的一个多边形区域 (图片坐标)
 */
public class PolyArea {

	// 区域id
	public int id;
	// 区域名称
	public String name;

	private final float[] xs;
	private final float[] ys;

	/**
	 * @param coords x1,y1,x2,y2,... 依次为多边形顶点
	 */
	public PolyArea(int id, String name, float[] coords) {
		this.id = id;
		this.name = name;
		// An odd count drops the last value: 5 numbers give 2 vertices.
		int count = coords.length / 2;
		xs = new float[count];
		ys = new float[count];
		for (int i = 0; i < count; i++) {
			xs[i] = coords[2 * i];
			ys[i] = coords[2 * i + 1];
		}
	}

	/**
	 * 点是否在多边形内 (射线法)
	 */
	public boolean contains(float x, float y) {
		boolean inside = false;
		// j trails i and starts at the last vertex, so the closing edge is tested too; with no
		// vertices the result is false.
		for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
			// The first test passes only for edges that span y, so ys[j] - ys[i] is never zero.
			// Example: square (0,0),(10,0),(10,10),(0,10) and point (5,5): the edges at x = 10 and
			// x = 0 span y, only 5 < 10 toggles, so the point is inside.
			if ((ys[i] > y) != (ys[j] > y) && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
				inside = !inside;
			}
		}
		return inside;
	}
}
