/*
 * Defines the pig as a Monster whose only added behaviour is a death hook: once the superclass has
 * handled the death, an outside procedure gets the level and the pig. Its attributes are the plain
 * Mob defaults.
 */
package net.velviren.herobrine_remastered.entity;

import java.util.HashMap;
import java.util.Map;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.velviren.herobrine_remastered.procedures.HerobrinePigTnTDeathProcedure;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class HerobrinePigEntity extends Monster {
	public HerobrinePigEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HerobrineRemasteredModEntities.HEROBRINE_PIG.get(), world);
	}

	public HerobrinePigEntity(EntityType<HerobrinePigEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Only the level under "world" and the pig under "entity" go to the procedure; the damage
		// source does not.
		Map<String, Object> deps = new HashMap<>();
		deps.put("world", this.m_9236_());
		deps.put("entity", this);
		HerobrinePigTnTDeathProcedure.execute(deps);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
