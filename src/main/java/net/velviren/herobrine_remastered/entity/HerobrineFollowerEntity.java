/*
 * Defines the follower as a pathfinding mob whose per-tick behaviour lives in an outside
 * procedure; the packet constructor resolves the registered type, and the attributes stay at the
 * plain Mob defaults.
 */
package net.velviren.herobrine_remastered.entity;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.velviren.herobrine_remastered.procedures.HerobrineFollowerOnEntityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class HerobrineFollowerEntity extends PathfinderMob {
	public HerobrineFollowerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get(), world);
	}

	public HerobrineFollowerEntity(EntityType<HerobrineFollowerEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		// The vanilla base tick runs before the procedure, so the procedure sees state already
		// updated for this tick.
		super.m_6075_();
		HerobrineFollowerOnEntityTickUpdateProcedure.execute(this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
