/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.inventory;

/** Slots of ItemStacks; a stack whose amount has dropped to 0 is gone. */
public class Inventory {
	final String title;
	private final ItemStack[] items;
	/** addItem fills only the first slots, the storage. */
	private final int storageSize;

	public Inventory(int size, String title) {
		this(size, size, title);
	}

	Inventory(int size, int storageSize, String title) {
		this.items = new ItemStack[size];
		this.storageSize = storageSize;
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		if(items[slot] != null && items[slot].getAmount() <= 0) {
			items[slot] = null;
		}
		return items[slot];
	}

	/** The slot holds a copy of the item. */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[items.length];
		for(int i = 0; i < items.length; i++) {
			contents[i] = getItem(i);
		}
		return contents;
	}

	public ItemStack[] getStorageContents() {
		ItemStack[] contents = new ItemStack[storageSize];
		System.arraycopy(getContents(), 0, contents, 0, storageSize);
		return contents;
	}

	/** Fills the stacks similar to each item first, then free slots, up to the stack size; what does not fit is left out. */
	public void addItem(ItemStack... add) {
		// Unlike Bukkit, which returns the leftovers in a map, nothing reports what did not fit.
		for(ItemStack item : add) {
			int left = item.getAmount();
			for(int i = 0; i < storageSize && left > 0; i++) {
				ItemStack s = getItem(i);
				if(s != null && s.isSimilar(item) && s.getAmount() < s.getMaxStackSize()) {
					int put = Math.min(left, s.getMaxStackSize() - s.getAmount());
					s.setAmount(s.getAmount() + put);
					left -= put;
				}
			}
			for(int i = 0; i < storageSize && left > 0; i++) {
				if(getItem(i) == null) {
					items[i] = item.clone();
					items[i].setAmount(Math.min(left, item.getMaxStackSize()));
					left -= items[i].getAmount();
				}
			}
		}
	}

	public boolean contains(ItemStack item) {
		for(ItemStack s : getContents()) {
			if(s != null && s.equals(item)) {
				return true;
			}
		}
		return false;
	}

	/** Takes out every stack equal to the item. */
	public void remove(ItemStack item) {
		for(int i = 0; i < items.length; i++) {
			if(getItem(i) != null && items[i].equals(item)) {
				items[i] = null;
			}
		}
	}

	/** Takes out the first stack equal to each item. */
	public void removeItem(ItemStack... remove) {
		// Bukkit instead takes the given amount from similar stacks, across slots if need be.
		for(ItemStack item : remove) {
			for(int i = 0; i < items.length; i++) {
				if(getItem(i) != null && items[i].equals(item)) {
					items[i] = null;
					break;
				}
			}
		}
	}
}
