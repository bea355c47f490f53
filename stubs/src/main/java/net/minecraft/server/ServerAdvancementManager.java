// Stand-in of the host (Minecraft), not its code: the server knows minecraft:story/root with one criterion.
package net.minecraft.server;

import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final AdvancementHolder root = new AdvancementHolder(ResourceLocation.withDefaultNamespace("story/root"), List.of("crafting_table"));

	public AdvancementHolder get(ResourceLocation id) {
		return root.id().equals(id) ? root : null;
	}
}
