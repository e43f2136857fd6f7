/*
 * Defines the stalking mob as a pathfinding mob that hands two moments to outside procedures: each
 * hurt call and each base tick. Its attributes are the plain Mob defaults.
 */
package net.velviren.herobrine_remastered.entity;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.velviren.herobrine_remastered.procedures.HerobrineStalkingEntityIsHurtProcedure;
import net.velviren.herobrine_remastered.procedures.HerobrineStalkingOnEntityTickUpdateProcedure;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class HerobrineStalkingEntity extends PathfinderMob {
	public HerobrineStalkingEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HerobrineRemasteredModEntities.HEROBRINE_STALKING.get(), world);
	}

	public HerobrineStalkingEntity(EntityType<HerobrineStalkingEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The procedure runs before damage is applied and on every hurt call, even one the
		// superclass then rejects; its result is not used to cancel the hit.
		HerobrineStalkingEntityIsHurtProcedure.execute(this);
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The position is read after the base tick, so the procedure gets this tick's coordinates.
		HerobrineStalkingOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
