/*
 * Declares the mod's nine items through a deferred register under the "herobrine_remastered"
 * namespace. Eight are spawn eggs, one for each mod entity type, and one is a custom item. Each
 * field holds a RegistryObject whose supplier builds the item only when the register is attached
 * to a mod event bus and the item registry event fires. Code reading the fields must wait until
 * then.
 */
package net.velviren.herobrine_remastered.init;

import net.velviren.herobrine_remastered.item.ForceHerobrineChickenSpawnEventItemItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HerobrineRemasteredModItems {
	/**
	 * The string is the namespace for every name below, so each item's id becomes
	 * herobrine_remastered:<name>. Each name has to be unique within this register.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "herobrine_remastered");
	/**
	 * The entity is passed as its RegistryObject rather than a resolved type, so the egg can be
	 * built before or apart from the entity registry. Both colour arguments are -1, which gives
	 * the egg's two colour layers the same value.
	 */
	public static final RegistryObject<Item> HEROBRINE_STALKING_SPAWN_EGG = REGISTRY.register("herobrine_stalking_spawn_egg",
			() -> new ForgeSpawnEggItem(HerobrineRemasteredModEntities.HEROBRINE_STALKING, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HEROBRINE_FOLLOWER_SPAWN_EGG = REGISTRY.register("herobrine_follower_spawn_egg",
			() -> new ForgeSpawnEggItem(HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HEROBRINE_PIG_SPAWN_EGG = REGISTRY.register("herobrine_pig_spawn_egg",
			() -> new ForgeSpawnEggItem(HerobrineRemasteredModEntities.HEROBRINE_PIG, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HEROBRINE_COW_SPAWN_EGG = REGISTRY.register("herobrine_cow_spawn_egg",
			() -> new ForgeSpawnEggItem(HerobrineRemasteredModEntities.HEROBRINE_COW, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HEROBRINE_CHICKEN_SPAWN_EGG = REGISTRY.register("herobrine_chicken_spawn_egg",
			() -> new ForgeSpawnEggItem(HerobrineRemasteredModEntities.HEROBRINE_CHICKEN, -1, -1, new Item.Properties()));
	/**
	 * This is the only entry that is not a spawn egg. Its item class supplies its own properties,
	 * so none are passed here.
	 */
	public static final RegistryObject<Item> FORCE_HEROBRINE_CHICKEN_SPAWN_EVENT_ITEM = REGISTRY.register("force_herobrine_chicken_spawn_event_item", () -> new ForceHerobrineChickenSpawnEventItemItem());
	public static final RegistryObject<Item> HEROBRINE_BUILDER_SPAWN_EGG = REGISTRY.register("herobrine_builder_spawn_egg",
			() -> new ForgeSpawnEggItem(HerobrineRemasteredModEntities.HEROBRINE_BUILDER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HEROBRINE_VILLAGER_SPAWN_EGG = REGISTRY.register("herobrine_villager_spawn_egg",
			() -> new ForgeSpawnEggItem(HerobrineRemasteredModEntities.HEROBRINE_VILLAGER, -1, -1, new Item.Properties()));
	/**
	 * The egg for the main HEROBRINE entity follows the same pattern as the other eggs.
	 */
	public static final RegistryObject<Item> HEROBRINE_SPAWN_EGG = REGISTRY.register("herobrine_spawn_egg",
			() -> new ForgeSpawnEggItem(HerobrineRemasteredModEntities.HEROBRINE, -1, -1, new Item.Properties()));
}
