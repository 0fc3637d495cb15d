/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private Location location;
	private String customName;
	private final Set<String> tags = new HashSet<String>();
	private Vector velocity = new Vector(0, 0, 0);
	private boolean invulnerable;
	private boolean gravity = true;
	private float fallDistance;
	private boolean dead;
	private EntityDamageEvent lastDamageCause;

	public Entity(EntityType type) {
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always succeeds and fires no event in this stub, whereas Bukkit fires a teleport event for
	 * players and can refuse.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public boolean addScoreboardTag(String tag) {
		return tags.add(tag);
	}

	public Set<String> getScoreboardTags() {
		return tags;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean flag) {
		invulnerable = flag;
	}

	/**
	 * Only stored in this stub, which has no physics; in Bukkit an entity without gravity stops
	 * falling.
	 */
	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	/** Takes the entity out of its world. */
	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamageCause = event;
	}
}
