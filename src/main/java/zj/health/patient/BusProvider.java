/*
 * Holds one process-wide Otto event bus, created at class load and shared by every caller.
 */
package zj.health.patient;

import com.squareup.otto.Bus;

public class BusProvider {

	private final static Bus bus = new Bus();

	public static Bus getBus() {
		return bus;
	}
}
