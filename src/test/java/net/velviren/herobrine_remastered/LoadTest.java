/*
 * Loads the mod and checks every registration it makes. For each of eight mob types, the test
 * checks the spawn category, size, attributes, a matching spawn egg, the starting m_21223_ value,
 * a renderer whose texture exists as a classpath resource, and the pose scale left after
 * rendering. It also checks the forcing item and the cave2 sound event.
 */
package net.velviren.herobrine_remastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.velviren.herobrine_remastered.item.ForceHerobrineChickenSpawnEventItemItem;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class LoadTest extends ModTestBase {
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void loadingRegistersEntitiesItemsSoundAttributesAndRenderers() {
		// Each row holds a registry path, a spawn category, a width and a height, one row per mob
		// type.
		Object[][] types = {{"herobrine_stalking", MobCategory.AMBIENT, 0.6f, 1.8f}, {"herobrine_follower", MobCategory.AMBIENT, 0.6f, 1.8f},
				{"herobrine_pig", MobCategory.MONSTER, 0.9f, 0.9f}, {"herobrine_cow", MobCategory.CREATURE, 0.9f, 1.4f},
				{"herobrine_chicken", MobCategory.CREATURE, 0.4f, 0.7f}, {"herobrine_builder", MobCategory.AMBIENT, 0.6f, 1.8f},
				{"herobrine_villager", MobCategory.CREATURE, 0.6f, 1.95f}, {"herobrine", MobCategory.AMBIENT, 0.6f, 1.8f}};
		for (Object[] expected : types) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("herobrine_remastered", (String) expected[0]));
			// The type's name is the failure message, so a failing row identifies itself.
			assertEquals(expected[1], type.category, type.name);
			assertEquals(expected[2], type.width);
			assertEquals(expected[3], type.height);
			assertNotNull(type.attributes, type.name);
			// The egg is looked up as the type path plus "_spawn_egg" and must point back to this
			// same type.
			ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("herobrine_remastered", expected[0] + "_spawn_egg"));
			assertEquals(type, egg.getType());

			LivingEntity entity = (LivingEntity) type.m_20615_(level);
			// Each freshly made mob must read 20 from m_21223_.
			assertEquals(20, entity.m_21223_());
			// The renderer is built from the provider the loader recorded for this type. A type
			// with no provider fails here.
			EntityRenderer renderer = ((EntityRendererProvider) ModLoader.renderers.providers.get(type)).create(new EntityRendererProvider.Context());
			ResourceLocation texture = renderer.m_5478_(entity);
			// The returned texture must exist on the classpath under /assets/<namespace>/<path>.
			assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), texture.toString());
			PoseStack pose = new PoseStack();
			((LivingEntityRenderer) renderer).render(entity, pose, 0);
			// After one render, the pose scale must be 0.9375 for the villager and 1 for every
			// other type.
			assertEquals(type.name.equals("herobrine_villager") ? 0.9375f : 1f, pose.scaleX);
		}
		// The forcing item must be registered under its own path with its own class.
		assertInstanceOf(ForceHerobrineChickenSpawnEventItemItem.class,
				ForgeRegistries.ITEMS.getValue(new ResourceLocation("herobrine_remastered", "force_herobrine_chicken_spawn_event_item")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("herobrine_remastered", "cave2")));
	}
}
