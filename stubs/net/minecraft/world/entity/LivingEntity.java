// Stand-in for Minecraft's LivingEntity (host, not rebuilt): health from its type's MAX_HEALTH, effects counting down, equipment, line of sight.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		health = type.attributes == null ? 20 : (float) type.attributes.getValue(Attributes.f_22276_);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		effects.values().removeIf(effect -> --effect.duration <= 0);
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public boolean m_7292_(MobEffectInstance effect) {
		effects.put(effect.effect, effect);
		return true;
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	/**
	 * The hand is ignored and the main-hand item is always returned; Minecraft gives the off-hand
	 * item for the off hand.
	 */
	public ItemStack m_21120_(InteractionHand hand) {
		return equipment.get(EquipmentSlot.MAINHAND);
	}

	public boolean m_142582_(Entity other) {
		Vec3 from = m_146892_(), step = other.m_146892_().m_82546_(from);
		int steps = (int) Math.ceil(Math.sqrt(step.m_82526_(step)) * 4);
		for (int i = 1; i < steps; i++) {
			Vec3 at = from.m_82549_(step.m_82490_((double) i / steps));
			if (!level.m_8055_(BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_)).m_60795_())
				return false;
		}
		return true;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		if (!m_6084_())
			return false;
		// All damage comes off health here, with none of the armour, effects or invulnerability
		// time that Minecraft applies.
		health -= amount;
		if (health <= 0)
			m_6667_(source);
		return true;
	}

	public void m_6667_(DamageSource source) {
		m_146870_();
	}

	public float m_21223_() {
		return health;
	}
}
