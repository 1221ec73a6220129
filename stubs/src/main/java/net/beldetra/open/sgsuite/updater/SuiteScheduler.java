// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.updater;

import java.util.ArrayList;
import java.util.List;

import net.beldetra.open.sgsuite.SuiteHook;
import net.beldetra.open.sgsuite.eventapi.SuiteScheduleEvent;

import org.bukkit.plugin.PluginManager;

public class SuiteScheduler {

	private final SuiteHook hook;
	private final PluginManager events;
	private final List<ScheduledTask> tasks = new ArrayList<ScheduledTask>();
	private int ticks;

	public SuiteScheduler(SuiteHook hook, PluginManager events) {
		this.hook = hook;
		this.events = events;
	}

	public void schedule(ScheduledTask task) {
		tasks.add(task);
	}

	/**
	 * Half a second of game time: the tasks run (a one-shot task only once), every second tick the
	 * state's time counts down and SECOND fires, then HALF_SECOND fires.
	 */
	public void tick() {
		for (ScheduledTask task : new ArrayList<ScheduledTask>(tasks)) {
			if (!task.isRepeating()) tasks.remove(task);
			task.execute();
		}
		if (++ticks % 2 == 0) {
			if (hook.getTime() > 0) hook.setTime(hook.getTime() - 1);
			events.callEvent(new SuiteScheduleEvent(ScheduleType.SECOND));
		}
		events.callEvent(new SuiteScheduleEvent(ScheduleType.HALF_SECOND));
	}
}
