// Stand-in of the host (Minecraft), not its code: health from the type's attributes, effects, equipment, damage and death.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import standin.Host;

/**
 * Unlike Minecraft, this stub has no armor, resistance or invulnerability ticks, and it removes a
 * dead mob at once.
 */
public abstract class LivingEntity extends Entity {
	private final Map<Holder<Attribute>, AttributeInstance> attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		if (type.attributes == null)
			throw new IllegalStateException("no attributes registered for " + Host.id(type));
		attributes = type.attributes.createInstances();
		health = getMaxHealth();
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.get(attribute);
	}

	public float getMaxHealth() {
		return (float) attributes.get(Attributes.MAX_HEALTH).getValue();
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && health > 0;
	}

	/** A weaker effect does not replace a stronger one; a new effect or level is what the player notices. */
	public boolean addEffect(MobEffectInstance effect) {
		MobEffectInstance old = effects.get(effect.getEffect());
		if (old != null && old.getAmplifier() > effect.getAmplifier())
			return false;
		effects.put(effect.getEffect(), effect);
		if (old == null || old.getAmplifier() != effect.getAmplifier())
			Host.say("[effect] " + getName().getString() + ": " + effect);
		return true;
	}

	public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() {
		return effects;
	}

	/** Stand-in: one tick off every effect. */
	public void tickEffects() {
		for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext();)
			if (!it.next().tick())
				it.remove();
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	/**
	 * Damage comes straight off health here, with no armor, resistance or invulnerability ticks,
	 * unlike Minecraft.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive())
			return false;
		health = Math.max(0, health - amount);
		Host.say(String.format(Locale.ROOT, "[damage] %s took %s %s, health %.1f", getName().getString(), amount, source.getMsgId(), health));
		if (health <= 0)
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		health = 0;
		Entity killer = source.getEntity();
		Host.say("[death] " + (this instanceof Player ? getName().getString() : describe()) + " died ("
				+ source.getMsgId() + (killer != null ? " by " + killer.getName().getString() : "") + ")");
		// The event is posted but its result is ignored, so a canceled death still goes ahead
		// here, unlike in NeoForge.
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
		// A dying mob is discarded at once here, whereas Minecraft keeps it a short while for its
		// death animation.
		if (!(this instanceof Player))
			discard();
	}

	@Override
	public String describe() {
		return super.describe() + " health " + health;
	}
}
