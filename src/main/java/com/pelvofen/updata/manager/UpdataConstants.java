/*
 * Holds one mutable debug switch, false by default, read by the update HTTP client.
 */
package com.pelvofen.updata.manager;

public final class UpdataConstants {
	public static boolean debug = false;

}
