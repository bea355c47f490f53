// Stand-in of the host (Minecraft), not its code: the criteria still to be met.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AdvancementProgress {
	private final List<String> remaining;

	public AdvancementProgress(Collection<String> criteria) {
		remaining = new ArrayList<>(criteria);
	}

	public boolean isDone() {
		return remaining.isEmpty();
	}

	public Iterable<String> getRemainingCriteria() {
		return new ArrayList<>(remaining);
	}

	/** Stand-in: meets one criterion; false if it was not open. */
	public boolean grant(String criterion) {
		return remaining.remove(criterion);
	}
}
