/*
 * Holds one fixed integer constant for the notification item layout.
 */
package com.pelvofen.tools;

public final class R$layout {
	
	public static final int layout_notification_item = 0x7f030025;
}
