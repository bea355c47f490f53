/*
 * Draws the tommy mob with the vanilla zombie's humanoid model and its own texture; only the
 * texture path differs from the other mob renderers.
 */
package net.mcreator.thebrokencripttwo.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class TommyRenderer extends HumanoidMobRenderer<Zombie, HumanoidModel<Zombie>> {
	public TommyRenderer(EntityRendererProvider.Context context) {
		// The model is baked from the zombie layer; 0.5 is the shadow radius.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Zombie entity) {
		return ResourceLocation.parse("the_broken_cript_two:textures/entities/tommy.png");
	}
}
