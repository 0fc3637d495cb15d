/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** The damage the item has taken. */
	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	/** The enchantment is written to the stack's meta, as getItemMeta hands it out from then on. */
	public void addUnsafeEnchantment(Enchantment ench, int level) {
		if(meta == null) {
			meta = getItemMeta();
		}
		meta.addEnchant(ench, level, true);
	}

	public boolean containsEnchantment(Enchantment ench) {
		return meta != null && meta.hasEnchant(ench);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** A copy of the meta: changes take effect only through setItemMeta. */
	public ItemMeta getItemMeta() {
		if(meta != null) {
			return meta.clone();
		}
		if(type == Material.ENCHANTED_BOOK) {
			return new EnchantmentStorageMeta();
		}
		return type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// Any meta is taken and true returned here, while Bukkit gives false for meta that does
		// not fit the type.
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	/** Equal in all but the amount. */
	public boolean isSimilar(ItemStack o) {
		return o != null && type == o.type && durability == o.durability && Objects.equals(meta, o.meta);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && amount == ((ItemStack) o).amount && isSimilar((ItemStack) o);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta == null ? null : meta.clone();
			return copy;
		}catch(CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
