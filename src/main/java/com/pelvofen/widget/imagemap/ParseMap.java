/*
 * Walks an XML resource event by event and turns each area start tag into a PolyArea, returning
 * them in document order.
 */
package com.pelvofen.widget.imagemap;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * 读取图片热区 xml 资源: 每个 &lt;area id="1" name="头部" coords="x1,y1,x2,y2,..."/&gt; 为一个多边形区域
 */
public final class ParseMap {

	public static ArrayList<PolyArea> parse(Context context, int xmlResId) {
		ArrayList<PolyArea> areas = new ArrayList<PolyArea>();
		XmlResourceParser parser = context.getResources().getXml(xmlResId);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "area".equals(parser.getName())) {
					String id = parser.getAttributeValue(null, "id");
					String name = parser.getAttributeValue(null, "name");
					// A missing coords attribute throws here and is rethrown below; values are
					// trimmed, so "10, 20" parses.
					String[] values = parser.getAttributeValue(null, "coords").split(",");
					float[] coords = new float[values.length];
					for (int i = 0; i < values.length; i++) {
						coords[i] = Float.parseFloat(values[i].trim());
					}
					// A missing id becomes 0; a non-numeric id fails the whole parse.
					areas.add(new PolyArea(id == null ? 0 : Integer.parseInt(id.trim()), name, coords));
				}
			}
		} catch (Exception e) {
			// Any bad number or XML error aborts the parse, so no partial list is returned.
			throw new IllegalArgumentException("bad image map xml", e);
		} finally {
			// Releases the parser on success and failure alike.
			parser.close();
		}
		return areas;
	}
}
