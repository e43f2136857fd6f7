/*
 * Declares eight mod entity types in a deferred entity-type register under the
 * herobrine_remastered namespace, and wires them into two Forge mod-bus events. Each type is a
 * builder chain that the private register helper wraps in a supplier, so the type is only built
 * when the registry fires. During common setup, each entity class's init runs as enqueued work,
 * and the attribute creation event gives each registered type the attribute set from its class's
 * createAttributes. Under Forge, REGISTRY must be attached to the mod event bus for these types to
 * exist, and both events rely on that having happened.
 */
package net.velviren.herobrine_remastered.init;

import net.velviren.herobrine_remastered.entity.HerobrineBuilderEntity;
import net.velviren.herobrine_remastered.entity.HerobrineChickenEntity;
import net.velviren.herobrine_remastered.entity.HerobrineCowEntity;
import net.velviren.herobrine_remastered.entity.HerobrineEntity;
import net.velviren.herobrine_remastered.entity.HerobrineFollowerEntity;
import net.velviren.herobrine_remastered.entity.HerobrinePigEntity;
import net.velviren.herobrine_remastered.entity.HerobrineStalkingEntity;
import net.velviren.herobrine_remastered.entity.HerobrineVillagerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HerobrineRemasteredModEntities {
	/**
	 * Static fields initialise in source order, so REGISTRY must stay above every register call;
	 * moving it below them would make register dereference a null field during class
	 * initialisation.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "herobrine_remastered");
	/**
	 * The stalking type is the only one with a tracking range of 256, where every other type uses
	 * 64. It shares the extra m_20719_ call with the follower type alone.
	 */
	public static final RegistryObject<EntityType<HerobrineStalkingEntity>> HEROBRINE_STALKING = register("herobrine_stalking", EntityType.Builder.<HerobrineStalkingEntity>m_20704_(HerobrineStalkingEntity::new, MobCategory.AMBIENT)

			.setShouldReceiveVelocityUpdates(true).setTrackingRange(256).setUpdateInterval(3).setCustomClientFactory(HerobrineStalkingEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HerobrineFollowerEntity>> HEROBRINE_FOLLOWER = register("herobrine_follower", EntityType.Builder.<HerobrineFollowerEntity>m_20704_(HerobrineFollowerEntity::new, MobCategory.AMBIENT)

			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HerobrineFollowerEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The pig is the only type placed in MobCategory.MONSTER; the others are AMBIENT or CREATURE,
	 * so spawn-cap accounting differs for it.
	 */
	public static final RegistryObject<EntityType<HerobrinePigEntity>> HEROBRINE_PIG = register("herobrine_pig",
			EntityType.Builder.<HerobrinePigEntity>m_20704_(HerobrinePigEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HerobrinePigEntity::new).m_20699_(0.9f, 0.9f));
	public static final RegistryObject<EntityType<HerobrineCowEntity>> HEROBRINE_COW = register("herobrine_cow",
			EntityType.Builder.<HerobrineCowEntity>m_20704_(HerobrineCowEntity::new, MobCategory.CREATURE)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HerobrineCowEntity::new).m_20699_(0.9f, 1.4f));
	public static final RegistryObject<EntityType<HerobrineChickenEntity>> HEROBRINE_CHICKEN = register("herobrine_chicken",
			EntityType.Builder.<HerobrineChickenEntity>m_20704_(HerobrineChickenEntity::new, MobCategory.CREATURE)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HerobrineChickenEntity::new).m_20699_(0.4f, 0.7f));
	public static final RegistryObject<EntityType<HerobrineBuilderEntity>> HEROBRINE_BUILDER = register("herobrine_builder", EntityType.Builder.<HerobrineBuilderEntity>m_20704_(HerobrineBuilderEntity::new, MobCategory.AMBIENT)

			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HerobrineBuilderEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HerobrineVillagerEntity>> HEROBRINE_VILLAGER = register("herobrine_villager",
			EntityType.Builder.<HerobrineVillagerEntity>m_20704_(HerobrineVillagerEntity::new, MobCategory.CREATURE)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HerobrineVillagerEntity::new).m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<HerobrineEntity>> HEROBRINE = register("herobrine", EntityType.Builder.<HerobrineEntity>m_20704_(HerobrineEntity::new, MobCategory.AMBIENT)

			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HerobrineEntity::new).m_20699_(0.6f, 1.8f));

	/**
	 * The builder is captured by the lambda rather than built here, so m_20712_ runs only when
	 * Forge asks the supplier for the entry. The same string serves as both the registry path and
	 * the builder's argument; for example, "herobrine" becomes herobrine_remastered:herobrine.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Forge runs common-setup handlers off the main thread in parallel across mods;
		// enqueueWork defers these eight init calls to run afterwards on the main thread, in the
		// order listed.
		event.enqueueWork(() -> {
			HerobrineStalkingEntity.init();
			HerobrineFollowerEntity.init();
			HerobrinePigEntity.init();
			HerobrineCowEntity.init();
			HerobrineChickenEntity.init();
			HerobrineBuilderEntity.init();
			HerobrineVillagerEntity.init();
			HerobrineEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// By the time this event fires, the entity-type registry is populated, so each get()
		// resolves. Every type registered above has exactly one put here; a type added without a
		// matching put would have no attribute set supplied by this method.
		event.put(HEROBRINE_STALKING.get(), HerobrineStalkingEntity.createAttributes().m_22265_());
		event.put(HEROBRINE_FOLLOWER.get(), HerobrineFollowerEntity.createAttributes().m_22265_());
		event.put(HEROBRINE_PIG.get(), HerobrinePigEntity.createAttributes().m_22265_());
		event.put(HEROBRINE_COW.get(), HerobrineCowEntity.createAttributes().m_22265_());
		event.put(HEROBRINE_CHICKEN.get(), HerobrineChickenEntity.createAttributes().m_22265_());
		event.put(HEROBRINE_BUILDER.get(), HerobrineBuilderEntity.createAttributes().m_22265_());
		event.put(HEROBRINE_VILLAGER.get(), HerobrineVillagerEntity.createAttributes().m_22265_());
		event.put(HEROBRINE.get(), HerobrineEntity.createAttributes().m_22265_());
	}
}
