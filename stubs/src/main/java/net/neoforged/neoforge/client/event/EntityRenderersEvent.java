// Stand-in of the host (NeoForge client), not its code: the renderer registration; each renderer is made at once and
// asked for its texture, which is looked up among the resources.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import standin.Host;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
	public static class RegisterRenderers extends EntityRenderersEvent {
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			EntityRenderer<T> renderer = provider.create(new EntityRendererProvider.Context());
			ResourceLocation texture = renderer.getTextureLocation(type.create(null));
			boolean found = Host.resource("assets/" + texture.getNamespace() + "/" + texture.getPath());
			Host.say("[client] renderer for " + Host.id(type) + ": " + renderer.getClass().getSimpleName() + ", texture " + texture + (found ? "" : " (missing)"));
		}
	}
}
