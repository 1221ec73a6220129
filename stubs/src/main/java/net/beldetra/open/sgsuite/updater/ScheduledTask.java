// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.updater;

public abstract class ScheduledTask {

	public abstract boolean isRepeating();

	public abstract void execute();
}
