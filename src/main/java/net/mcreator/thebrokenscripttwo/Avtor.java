/*
 * Draws a white author credit in the top-left corner of the title screen every time that screen
 * finishes rendering. The listener is attached once during client setup, while the common-setup
 * and server-starting handlers do no visible work.
 */
package net.mcreator.thebrokenscripttwo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/**
 * Registered on the mod bus so that lifecycle setup events reach the static methods here.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class Avtor {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new Avtor();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Screen render events fire on the NeoForge game bus, not the mod bus, so the listener is
		// attached there by hand.
		NeoForge.EVENT_BUS.addListener((ScreenEvent.Render.Post eventRender) -> {
			if (eventRender.getScreen() instanceof TitleScreen) {
				GuiGraphics guiGraphics = eventRender.getGuiGraphics();
				// The text is drawn at (2, 2) in white, and the false argument turns off the drop
				// shadow.
				guiGraphics.drawString(Minecraft.getInstance().font, Component.literal("Author: Jon Example"), 2, 2, 0xFFFFFF, false);
			}
		});
	}

	/**
	 * With no bus given, this nested subscriber listens on the game bus, where ServerStartingEvent
	 * is posted.
	 */
	@EventBusSubscriber
	private static class AvtorForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

	}

}
