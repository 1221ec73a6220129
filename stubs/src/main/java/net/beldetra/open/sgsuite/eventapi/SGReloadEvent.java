// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.eventapi;

import org.bukkit.event.Event;

public class SGReloadEvent extends Event {
}
