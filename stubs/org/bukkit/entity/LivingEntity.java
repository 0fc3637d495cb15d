/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private double health = 20;
	private double maxHealth = 20;
	private final EntityEquipment equipment = new EntityEquipment();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<PotionEffectType, PotionEffect>();
	private boolean collidable = true;
	private boolean swimming;

	public LivingEntity(EntityType type) {
		super(type);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public PotionEffect getPotionEffect(PotionEffectType type) {
		return effects.get(type);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * No range check, where Bukkit throws outside zero to the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	/**
	 * Health is not cut to the new maximum, unlike Bukkit.
	 */
	public void setMaxHealth(double health) {
		maxHealth = health;
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	/** Damage from the source, which becomes the last damage cause. */
	public void damage(double amount, Entity source) {
		damage(amount);
		setLastDamageCause(new EntityDamageByEntityEvent(source, this, EntityDamageEvent.DamageCause.ENTITY_ATTACK));
	}

	/** The player whose attack was the last damage taken, if any. */
	public Player getKiller() {
		if(getLastDamageCause() instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) getLastDamageCause()).getDamager() instanceof Player) {
			return (Player) ((EntityDamageByEntityEvent) getLastDamageCause()).getDamager();
		}
		return null;
	}

	public void setCollidable(boolean collidable) {
		this.collidable = collidable;
	}

	public void setSwimming(boolean swimming) {
		this.swimming = swimming;
	}
}
