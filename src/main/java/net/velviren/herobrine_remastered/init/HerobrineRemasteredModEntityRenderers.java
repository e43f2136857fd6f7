/*
 * Tells the client which renderer draws each of the mod's eight entity types. Forge raises the
 * renderer-registration event on the mod bus. The one handler here pairs each entity type from
 * HerobrineRemasteredModEntities with a renderer constructor. The game calls that constructor
 * later with a provider context to build the renderer.
 */
package net.velviren.herobrine_remastered.init;

import net.velviren.herobrine_remastered.client.renderer.HerobrineBuilderRenderer;
import net.velviren.herobrine_remastered.client.renderer.HerobrineChickenRenderer;
import net.velviren.herobrine_remastered.client.renderer.HerobrineCowRenderer;
import net.velviren.herobrine_remastered.client.renderer.HerobrineFollowerRenderer;
import net.velviren.herobrine_remastered.client.renderer.HerobrinePigRenderer;
import net.velviren.herobrine_remastered.client.renderer.HerobrineRenderer;
import net.velviren.herobrine_remastered.client.renderer.HerobrineStalkingRenderer;
import net.velviren.herobrine_remastered.client.renderer.HerobrineVillagerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber off dedicated servers, which have no renderer classes. Bus.MOD
 * is needed because the renderer registration event is fired on the mod event bus, not the game
 * bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HerobrineRemasteredModEntityRenderers {
	/**
	 * Each .get() reads a registry object, so the entity types must already be registered by the
	 * time this event runs.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each constructor reference serves as the provider. It receives an
		// EntityRendererProvider.Context, and every renderer shown takes exactly that one
		// argument.
		event.registerEntityRenderer(HerobrineRemasteredModEntities.HEROBRINE_STALKING.get(), HerobrineStalkingRenderer::new);
		event.registerEntityRenderer(HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get(), HerobrineFollowerRenderer::new);
		event.registerEntityRenderer(HerobrineRemasteredModEntities.HEROBRINE_PIG.get(), HerobrinePigRenderer::new);
		event.registerEntityRenderer(HerobrineRemasteredModEntities.HEROBRINE_COW.get(), HerobrineCowRenderer::new);
		event.registerEntityRenderer(HerobrineRemasteredModEntities.HEROBRINE_CHICKEN.get(), HerobrineChickenRenderer::new);
		event.registerEntityRenderer(HerobrineRemasteredModEntities.HEROBRINE_BUILDER.get(), HerobrineBuilderRenderer::new);
		event.registerEntityRenderer(HerobrineRemasteredModEntities.HEROBRINE_VILLAGER.get(), HerobrineVillagerRenderer::new);
		event.registerEntityRenderer(HerobrineRemasteredModEntities.HEROBRINE.get(), HerobrineRenderer::new);
	}
}
