/*
 * Draws the Herobrine villager entity with the stock villager model and a fixed texture, and
 * applies one uniform size change to the pose before the model is drawn.
 */
package net.velviren.herobrine_remastered.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.velviren.herobrine_remastered.entity.HerobrineVillagerEntity;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HerobrineVillagerRenderer extends MobRenderer<HerobrineVillagerEntity, VillagerModel<HerobrineVillagerEntity>> {
	public HerobrineVillagerRenderer(EntityRendererProvider.Context context) {
		// The model uses the context's part for ModelLayers.f_171210_, and 0.5f is the shadow
		// radius.
		super(context, new VillagerModel(context.m_174023_(ModelLayers.f_171210_)), 0.5f);
	}

	/**
	 * Calls m_85841_ on the pose stack with the same factor on all three axes, so proportions stay
	 * the same.
	 */
	@Override
	protected void m_7546_(HerobrineVillagerEntity entity, PoseStack poseStack, float partialTick) {
		// 0.9375 is 15/16, so a part 16 units long ends up 15 units long.
		poseStack.m_85841_(0.9375f, 0.9375f, 0.9375f);
	}

	@Override
	public ResourceLocation m_5478_(HerobrineVillagerEntity entity) {
		return new ResourceLocation("herobrine_remastered:textures/entities/herobrinevillager.png");
	}
}
