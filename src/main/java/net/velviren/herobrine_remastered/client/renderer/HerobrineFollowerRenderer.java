/*
 * Renders the follower as a humanoid mob whose model is baked from a vanilla layer that the
 * context supplies, with a shadow radius of 0.5; the texture lookup ignores the entity, so every
 * follower shares the one mod texture.
 */
package net.velviren.herobrine_remastered.client.renderer;

import net.velviren.herobrine_remastered.entity.HerobrineFollowerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HerobrineFollowerRenderer extends HumanoidMobRenderer<HerobrineFollowerEntity, HumanoidModel<HerobrineFollowerEntity>> {
	public HerobrineFollowerRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(HerobrineFollowerEntity entity) {
		return new ResourceLocation("herobrine_remastered:textures/entities/herobrine.png");
	}
}
