// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.eventapi;

import net.beldetra.open.sgsuite.updater.ScheduleType;

import org.bukkit.event.Event;

public class SuiteScheduleEvent extends Event {

	private final ScheduleType scheduleType;

	public SuiteScheduleEvent(ScheduleType scheduleType) {
		this.scheduleType = scheduleType;
	}

	public ScheduleType getScheduleType() {
		return scheduleType;
	}
}
