// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.updater;

public enum ScheduleType {
	HALF_SECOND, SECOND
}
