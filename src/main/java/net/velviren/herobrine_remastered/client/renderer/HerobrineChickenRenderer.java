/*
 * Draws the Herobrine chicken entity with the stock chicken model shape and one fixed texture that
 * every instance shares.
 */
package net.velviren.herobrine_remastered.client.renderer;

import net.velviren.herobrine_remastered.entity.HerobrineChickenEntity;
import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HerobrineChickenRenderer extends MobRenderer<HerobrineChickenEntity, ChickenModel<HerobrineChickenEntity>> {
	public HerobrineChickenRenderer(EntityRendererProvider.Context context) {
		// The model is built from the part the context returns for ModelLayers.f_171277_, and 0.5f
		// is the shadow radius passed to MobRenderer.
		super(context, new ChickenModel(context.m_174023_(ModelLayers.f_171277_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(HerobrineChickenEntity entity) {
		// The path does not depend on the entity, so every chicken looks the same.
		return new ResourceLocation("herobrine_remastered:textures/entities/herobrinechicken.png");
	}
}
