/*
 * Draws the Herobrine cow entity with the stock cow model shape and one fixed texture that every
 * instance shares.
 */
package net.velviren.herobrine_remastered.client.renderer;

import net.velviren.herobrine_remastered.entity.HerobrineCowEntity;
import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HerobrineCowRenderer extends MobRenderer<HerobrineCowEntity, CowModel<HerobrineCowEntity>> {
	public HerobrineCowRenderer(EntityRendererProvider.Context context) {
		// The model comes from the context's part for ModelLayers.f_171284_, and 0.5f is the
		// shadow radius.
		super(context, new CowModel(context.m_174023_(ModelLayers.f_171284_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(HerobrineCowEntity entity) {
		// The texture is chosen without reading the entity, so all instances match.
		return new ResourceLocation("herobrine_remastered:textures/entities/herobrinecow.png");
	}
}
