/*
 * Declares the chicken as a pathfinding mob with no behaviour of its own: the packet constructor
 * looks up the mod's registered type and defers to the type constructor, its attributes are the
 * plain Mob defaults, and init does nothing.
 */
package net.velviren.herobrine_remastered.entity;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class HerobrineChickenEntity extends PathfinderMob {
	public HerobrineChickenEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HerobrineRemasteredModEntities.HEROBRINE_CHICKEN.get(), world);
	}

	public HerobrineChickenEntity(EntityType<HerobrineChickenEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
