// Stand-in for Forge (not the mod): an event that listeners may cancel.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private volatile boolean canceled;

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
