/*
 * Client-only mod-bus listener that, during renderer registration, binds each of the mod's seven
 * entity types to the constructor of its renderer. Each get() resolves a deferred entity holder,
 * so the entity types must already be registered when this event fires. The method references are
 * called later with the renderer context whenever the game builds renderers.
 */
package net.mcreator.thebrokencripttwo.init;

import net.mcreator.thebrokencripttwo.client.renderer.AlekseyRenderer;
import net.mcreator.thebrokencripttwo.client.renderer.DioBrandeRenderer;
import net.mcreator.thebrokencripttwo.client.renderer.GiveupRenderer;
import net.mcreator.thebrokencripttwo.client.renderer.MoaninpainRenderer;
import net.mcreator.thebrokencripttwo.client.renderer.NulllRenderer;
import net.mcreator.thebrokencripttwo.client.renderer.SugarRenderer;
import net.mcreator.thebrokencripttwo.client.renderer.TommyRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheBrokenCriptTwoModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each call maps one entity type to one factory, so the order of these lines does not
		// matter; a new entity type needs its own line here to get a renderer.
		event.registerEntityRenderer(TheBrokenCriptTwoModEntities.MOANINPAIN.get(), MoaninpainRenderer::new);
		event.registerEntityRenderer(TheBrokenCriptTwoModEntities.GIVEUP.get(), GiveupRenderer::new);
		event.registerEntityRenderer(TheBrokenCriptTwoModEntities.DIO_BRANDE.get(), DioBrandeRenderer::new);
		event.registerEntityRenderer(TheBrokenCriptTwoModEntities.TOMMY.get(), TommyRenderer::new);
		event.registerEntityRenderer(TheBrokenCriptTwoModEntities.ALEKSEY.get(), AlekseyRenderer::new);
		event.registerEntityRenderer(TheBrokenCriptTwoModEntities.SUGAR.get(), SugarRenderer::new);
		event.registerEntityRenderer(TheBrokenCriptTwoModEntities.NULLL.get(), NulllRenderer::new);
	}
}
