/*
 * Fills six loot tables once in the constructor, rolling each random stack size at that moment,
 * and hands out their entries through getLoot and getSpawnLoot. Every other method builds one new
 * ItemStack per call from a base material, optional unsafe enchantments, and a display name and
 * lore written through the item meta. All randomness, from table picks to crate qualities and coin
 * flips, goes through generateRand. The loot lists are the only state held between calls. Crates
 * and traitor objectives carry their data only as coloured lore text.
 */
package me.ObleRo;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the plugin's custom items and loot tables. Bukkit's getItemMeta hands back a copy, so
 * every builder either adds enchantments before fetching the meta or after setItemMeta (the
 * cursed book stores its own on the meta); an enchantment added to the stack between those two
 * calls can be overwritten when the meta is written back.
 */
public class Items {

	//loot stuff
	ArrayList<ItemStack> badLoot = new ArrayList<ItemStack>();
	/**
	 * Common tier with 8 entries, used by getLoot's main branch and as its fallback when no other
	 * branch is taken.
	 */
	ArrayList<ItemStack> loot = new ArrayList<ItemStack>();
	/**
	 * Better tier with 9 entries, reachable from getLoot only when quality is above 10 and below
	 * 200.
	 */
	ArrayList<ItemStack> goodLoot = new ArrayList<ItemStack>();
	/**
	 * Tier with 9 entries, reachable from getLoot only when quality is above 50.
	 */
	ArrayList<ItemStack> opLoot = new ArrayList<ItemStack>();
	/**
	 * Top tier with 43 entries. Repeated materials act as weights under the uniform pick in
	 * getLoot, so an item listed twice is twice as likely as one listed once.
	 */
	ArrayList<ItemStack> veryOpLoot = new ArrayList<ItemStack>();
	/**
	 * Filled with 28 spawn eggs, one of each kind; getSpawnLoot draws from it uniformly, so each
	 * egg has a 1 in 28 chance.
	 */
	ArrayList<ItemStack> spawnLoot = new ArrayList<ItemStack>();
	/**
	 * Stack sizes and built items are fixed here for the lifetime of this instance. Two draws from
	 * the same list entry give the same amount, not a fresh roll each time.
	 */
	public Items() {
		// Each egg is a single-item stack; the list order has no effect because every draw is
		// uniform over the list size.
		spawnLoot.add(new ItemStack(Material.BAT_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.CHICKEN_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.COW_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.MOOSHROOM_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.MULE_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.CAT_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.DONKEY_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.CREEPER_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.SKELETON_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.ZOMBIE_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.HORSE_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.PANDA_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.PUFFERFISH_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.ZOMBIE_VILLAGER_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.VILLAGER_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.TURTLE_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.SILVERFISH_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.WITHER_SKELETON_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.ENDERMAN_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.GUARDIAN_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.BLAZE_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.DROWNED_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.FOX_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.SPIDER_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.LLAMA_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.RABBIT_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.CAVE_SPIDER_SPAWN_EGG));
		spawnLoot.add(new ItemStack(Material.SLIME_SPAWN_EGG));
		// Six entries; rotten flesh is listed twice, so a bad-loot draw yields rotten flesh with
		// chance 2/6.
		badLoot.add(new ItemStack(Material.MUSIC_DISC_13));
		badLoot.add(new ItemStack(Material.MUSIC_DISC_11));
		// generateRand(10, 0) draws the amount from 0 to 9, rolled once when the instance is
		// built.
		badLoot.add(new ItemStack(Material.ROTTEN_FLESH, generateRand(10, 0)));
		badLoot.add(new ItemStack(Material.ROTTEN_FLESH, generateRand(10, 0)));
		badLoot.add(new ItemStack(Material.WOODEN_HOE));
		badLoot.add(new ItemStack(Material.WOODEN_SWORD));
		// Coal takes three of the eight slots (amounts 3, 5 and 4), so a draw from this list gives
		// coal with chance 3/8.
		loot.add(new ItemStack(Material.DIAMOND, 1));
		loot.add(new ItemStack(Material.EMERALD, 1));
		loot.add(new ItemStack(Material.COAL, 3));
		loot.add(new ItemStack(Material.COAL, 5));
		loot.add(new ItemStack(Material.COAL, 4));
		// generateRand(12, 7) gives nextInt(12) + 7, which is an arrow count from 7 to 18.
		loot.add(new ItemStack(Material.ARROW, generateRand(12, 7)));
		loot.add(new ItemStack(Material.GOLD_INGOT, 2));
		loot.add(new ItemStack(Material.COOKED_BEEF, generateRand(5, 1)));
		// Amounts here are again drawn once at construction. Coal fills three of nine slots and
		// cooked beef two, with each coal stack from 7 to 41 and each beef stack from 7 to 38.
		goodLoot.add(new ItemStack(Material.GOLD_INGOT, generateRand(5, 1)));
		goodLoot.add(new ItemStack(Material.COAL, generateRand(35, 7)));
		goodLoot.add(new ItemStack(Material.COAL, generateRand(35, 7)));
		goodLoot.add(new ItemStack(Material.COAL, generateRand(35, 7)));
		goodLoot.add(new ItemStack(Material.GOLDEN_APPLE, 2));
		goodLoot.add(new ItemStack(Material.COOKED_BEEF, generateRand(32, 7)));
		goodLoot.add(new ItemStack(Material.COOKED_BEEF, generateRand(32, 7)));
		goodLoot.add(new ItemStack(Material.SADDLE, 1));
		goodLoot.add(new ItemStack(Material.BLAZE_ROD, generateRand(3, 1)));
		// Two horse armours and a golden apple have fixed amounts; the rest are ranged rolls. For
		// example, diamonds come in a stack of 1 to 10.
		opLoot.add(new ItemStack(Material.LEATHER_HORSE_ARMOR, 1));
		opLoot.add(new ItemStack(Material.DIAMOND_HORSE_ARMOR, 1));
		opLoot.add(new ItemStack(Material.GOLD_INGOT, generateRand(10, 1)));
		opLoot.add(new ItemStack(Material.DIAMOND, generateRand(10, 1)));
		opLoot.add(new ItemStack(Material.EMERALD, generateRand(4, 1)));
		opLoot.add(new ItemStack(Material.GOLDEN_APPLE, 1));
		// generateRand(20, 15) draws 15 to 34 experience bottles.
		opLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(20, 15)));
		opLoot.add(new ItemStack(Material.WET_SPONGE, generateRand(2, 1)));
		opLoot.add(new ItemStack(Material.ENDER_PEARL, generateRand(2, 1)));
		
		// The builder methods run once here, so the same ItemStack objects stay in the list for
		// the life of this instance.
		veryOpLoot.add(getVeryOPFishingRod());
		veryOpLoot.add(getPunchBow());
		veryOpLoot.add(getBigSword());
		// The crate's quality is rolled inside getGoodLootCrate during construction, so every draw
		// of this entry shows the same quality number in its lore.
		veryOpLoot.add(getGoodLootCrate());
		veryOpLoot.add(new ItemStack(Material.ENDER_PEARL, 3));
		veryOpLoot.add(new ItemStack(Material.GOLD_INGOT, generateRand(40, 1)));
		veryOpLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(50, 15)));
		veryOpLoot.add(new ItemStack(Material.GOLD_INGOT, generateRand(40, 1)));
		veryOpLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(50, 15)));
		veryOpLoot.add(new ItemStack(Material.DIAMOND, generateRand(23, 1)));
		veryOpLoot.add(new ItemStack(Material.EMERALD, generateRand(10, 1)));
		// generateRand(1, 1) is nextInt(1) + 1, and nextInt(1) can only return 0, so each skull
		// stack always has exactly 1 item.
		veryOpLoot.add(new ItemStack(Material.WITHER_SKELETON_SKULL, generateRand(1, 1)));
		veryOpLoot.add(new ItemStack(Material.WITHER_SKELETON_SKULL, generateRand(1, 1)));
		veryOpLoot.add(new ItemStack(Material.GOLD_INGOT, generateRand(40, 1)));
		veryOpLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(50, 15)));
		veryOpLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(40, 15)));
		veryOpLoot.add(new ItemStack(Material.DIAMOND, generateRand(20, 1)));
		veryOpLoot.add(new ItemStack(Material.EMERALD, generateRand(10, 1)));
		veryOpLoot.add(new ItemStack(Material.DIAMOND, generateRand(20, 1)));
		veryOpLoot.add(new ItemStack(Material.EMERALD, generateRand(10, 1)));
		veryOpLoot.add(new ItemStack(Material.DIAMOND, generateRand(20, 1)));
		veryOpLoot.add(new ItemStack(Material.EMERALD, generateRand(10, 1)));
		veryOpLoot.add(new ItemStack(Material.ENCHANTED_GOLDEN_APPLE, 1));
		veryOpLoot.add(new ItemStack(Material.ENDER_PEARL, 3));
		veryOpLoot.add(new ItemStack(Material.GOLD_INGOT, generateRand(40, 1)));
		veryOpLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(50, 15)));
		veryOpLoot.add(new ItemStack(Material.GOLD_INGOT, generateRand(40, 1)));
		veryOpLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(50, 15)));
		veryOpLoot.add(new ItemStack(Material.DIAMOND, generateRand(23, 1)));
		veryOpLoot.add(new ItemStack(Material.EMERALD, generateRand(10, 1)));
		veryOpLoot.add(new ItemStack(Material.WITHER_SKELETON_SKULL, generateRand(1, 1)));
		veryOpLoot.add(new ItemStack(Material.WITHER_SKELETON_SKULL, generateRand(1, 1)));
		veryOpLoot.add(new ItemStack(Material.GOLD_INGOT, generateRand(40, 1)));
		veryOpLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(50, 15)));
		veryOpLoot.add(new ItemStack(Material.EXPERIENCE_BOTTLE, generateRand(40, 15)));
		veryOpLoot.add(new ItemStack(Material.DIAMOND, generateRand(20, 1)));
		veryOpLoot.add(new ItemStack(Material.EMERALD, generateRand(10, 1)));
		veryOpLoot.add(new ItemStack(Material.DIAMOND, generateRand(20, 1)));
		veryOpLoot.add(new ItemStack(Material.EMERALD, generateRand(10, 1)));
		veryOpLoot.add(new ItemStack(Material.DIAMOND, generateRand(20, 1)));
		veryOpLoot.add(new ItemStack(Material.EMERALD, generateRand(10, 1)));
		veryOpLoot.add(new ItemStack(Material.ENCHANTED_GOLDEN_APPLE, 1));
		// The totem appears once among the 43 entries, so a top-tier draw yields it with chance 1
		// in 43. The enchanted golden apple appears twice, giving 2 in 43.
		veryOpLoot.add(new ItemStack(Material.TOTEM_OF_UNDYING, 1));
		
		
	}
	// returns a value from min (inclusive) to min + range (exclusive)
	public int generateRand(int range, int min) {
		// A new Random is created on every call, and nothing is seeded or shared between calls.
		// Random.nextInt throws IllegalArgumentException unless range is at least 1, so every caller
		// must pass a positive range.
		Random rand = new Random();
		return rand.nextInt(range) + min;
	}
	/**
	 * Returns the list's own element rather than a new stack, so any change a caller makes to the
	 * returned item stays in spawnLoot for later draws.
	 */
	public ItemStack getSpawnLoot() {
		return spawnLoot.get(generateRand(spawnLoot.size(), 0));
	}
	/**
	 * Tries a chain of tiers in a fixed order, each guarded by a quality bound and a fresh random
	 * roll, and falls back to the common list when none fires. Like getSpawnLoot, it returns the
	 * list's own element. Worked cases: quality 5 can only give bad or common loot, while quality
	 * 200 or more gives top-tier loot with chance 2/3 and the op tier otherwise.
	 */
	public ItemStack getLoot(int quality) {
		// generateRand(r, 1) equals 1 only when nextInt(r) returns 0, so the chance is 1 in
		// (quality / 2 + 40). Quality 20 gives 1 in 50 and quality 120 gives 1 in 100. Quality of
		// -80 or below makes the range zero or negative, and nextInt throws. Quality of 150 or
		// more skips this check.
		if (quality < 150 && generateRand(quality / 2 + 40, 1) == 1) {
			return badLoot.get(generateRand(badLoot.size(), 0));
		}
		// generateRand(4, 1) yields 1 to 4, so "not 1" passes with chance 3/4. Below quality 100
		// most calls stop here with common loot.
		if (generateRand(4, 1) != 1 && quality < 100) {
			return loot.get(generateRand(loot.size(), 0));
		}else if (quality > 10 && generateRand(4, 1) == 2 && quality < 200) {
			return goodLoot.get(generateRand(goodLoot.size(), 0));
		}else if (quality > 50 && generateRand(3, 1) == 2) {
			return opLoot.get(generateRand(opLoot.size(), 0));
		}else if ((quality > 100 && generateRand(3, 1) == 2) || quality >= 200) {
			return veryOpLoot.get(generateRand(veryOpLoot.size(), 0));
		}
		// Reached when every roll above misses. For quality 10 or less it is the only outcome left
		// after the first two checks.
		return loot.get(generateRand(loot.size(), 0));
		
	}
	/**
	 * The amount is set on the stack before the meta is fetched; the meta carries only the name
	 * and the lore.
	 */
	public ItemStack getTraitorCredits(int amount) {
		ItemStack dye = new ItemStack(Material.SUNFLOWER);
		dye.setAmount(amount);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Traitor Credits");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "These are used to buy");
		lore.add(ChatColor.WHITE + "items at the traitor shop");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * The stack size is fixed at 2; per its lore text, the first placed block is the entrance and
	 * the second is the exit.
	 */
	public ItemStack getTeleporter() {
		ItemStack dye = new ItemStack(Material.STRING);
		dye.setAmount(2);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "One-Way Teleporter");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Place these on the ground");
		lore.add(ChatColor.WHITE + " - Activates when a player steps on it");
		lore.add(ChatColor.WHITE + "" + ChatColor.BOLD + " - One time use!");
		lore.add(ChatColor.WHITE + " - The first block placed is the entrance");
		lore.add(ChatColor.WHITE + " - The second block placed is the exit/reciever");
		lore.add(ChatColor.WHITE + " - Teleports any player that steps on the");
		lore.add(ChatColor.WHITE + "   entrance to the reciever");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Plain string with a name and lore. The effects listed in the lore are text only and are not
	 * applied anywhere in this method.
	 */
	public ItemStack getBearTrap() {
		ItemStack dye = new ItemStack(Material.STRING);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "Bear Trap");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Place this on the ground");
		lore.add(ChatColor.WHITE + " - Activates when a player steps on it");
		lore.add(ChatColor.WHITE + " - Does 2.5 hearts of damage");
		lore.add(ChatColor.WHITE + " - Gives extreme slowness for 7 seconds");
		lore.add(ChatColor.WHITE + " - Increases player's gravity");
		lore.add(ChatColor.WHITE + "   to prevent jumping");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Gets only a display name and an empty lore list; the bucket's contents stay those of a
	 * normal water bucket.
	 */
	public ItemStack getVodka() {
		ItemStack dye = new ItemStack(Material.WATER_BUCKET);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Vodka");
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getSpoiledMilk() {
		ItemStack dye = new ItemStack(Material.MILK_BUCKET);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Spoiled Milk");
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Efficiency level 6 is above the level the game normally offers. addUnsafeEnchantment skips
	 * the level and applicability checks that addEnchantment would apply.
	 */
	public ItemStack getGigaBreaker() {
		ItemStack dye = new ItemStack(Material.DIAMOND_SHOVEL);
		dye.addUnsafeEnchantment(Enchantment.DIG_SPEED, 6);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Giga Breaker");
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Power 4 is added to the stack before getItemMeta, so the meta written back already includes
	 * it.
	 */
	public ItemStack getBow() {
		ItemStack dye = new ItemStack(Material.BOW);
		dye.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 4);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getOPBow() {
		ItemStack dye = new ItemStack(Material.BOW);
		dye.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 5);
		dye.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Punch at level 6 only, with no Power. The leading empty lore string leaves a blank line
	 * before the two text lines.
	 */
	public ItemStack getPunchBow() {
		ItemStack dye = new ItemStack(Material.BOW);
		dye.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 6);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "Hatty Hatterson");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add(ChatColor.WHITE + "I guess you could say, ");
		lore.add(ChatColor.WHITE + "it really packs a punch...");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * The display name is set after setLore here, which is harmless because both changes go to the
	 * same meta before it is written back.
	 */
	public ItemStack getVeryOPBow() {
		ItemStack dye = new ItemStack(Material.BOW);
		dye.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 5);
		dye.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 3);
		dye.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		meta.setDisplayName(ChatColor.DARK_AQUA + "Gogiga Gagagigo");
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Builds a named pufferfish bucket whose title depends on the given name. A null name throws
	 * NullPointerException at the equals call.
	 */
	public ItemStack getJeff(String name) {
		ItemStack dye = new ItemStack(Material.PUFFERFISH_BUCKET);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		// The comparison is exact and case-sensitive, so only "Jeff" gets the bold "The One True
		// King" title and "jeff" gets the plain "King" form.
		if (name.equals("Jeff")) {
			meta.setDisplayName(ChatColor.YELLOW + ""+ ChatColor.BOLD + "The One True King " + name);
		}else {
			meta.setDisplayName(ChatColor.YELLOW + "King " + name);
		}
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * The given name is appended to the display name. What the lore promises (turning into TNT
	 * near other players) is not carried out in this method.
	 */
	public ItemStack getExplodingPufferfish(String name) {
		ItemStack dye = new ItemStack(Material.PUFFERFISH_BUCKET);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setDisplayName(ChatColor.DARK_RED + "Jeff's Jihad: " + name);
		lore.add(ChatColor.RED + "DESTROY THE NON-BELIEVERS!");
		lore.add(ChatColor.WHITE + "Place this on the ground.");
		lore.add(ChatColor.WHITE + "This is replaced by 5 active TNT when");
		lore.add(ChatColor.WHITE + "someone besides you walks near it.");
		lore.add("");
		lore.add(ChatColor.GRAY + "This will not go off if you are within range");
		lore.add(ChatColor.GRAY + "while another player is in range");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Unbreaking at level 10 on a diamond hoe, with no name, is added via the unsafe call because
	 * the level is above the normal maximum.
	 */
	public ItemStack getHoe() {
		ItemStack dye = new ItemStack(Material.DIAMOND_HOE);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getPickaxe() {
		ItemStack dye = new ItemStack(Material.DIAMOND_PICKAXE);
		dye.addUnsafeEnchantment(Enchantment.DIG_SPEED, 6);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_AQUA + "Gagagigo");
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Four unsafe enchantments go on before the meta is fetched. Sweeping Edge 7 is far above the
	 * normal maximum.
	 */
	public ItemStack getBigSword() {
		ItemStack dye = new ItemStack(Material.DIAMOND_SWORD);
		dye.addUnsafeEnchantment(Enchantment.SWEEPING_EDGE, 7);
		dye.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
		dye.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 2);
		dye.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 2);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Zweihander");
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getAxe() {
		ItemStack dye = new ItemStack(Material.DIAMOND_AXE);
		dye.addUnsafeEnchantment(Enchantment.DIG_SPEED, 4);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getOPAxe() {
		ItemStack dye = new ItemStack(Material.DIAMOND_AXE);
		dye.addUnsafeEnchantment(Enchantment.DIG_SPEED, 5);
		dye.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getVeryOPAxe() {
		ItemStack dye = new ItemStack(Material.DIAMOND_AXE);
		dye.addUnsafeEnchantment(Enchantment.DIG_SPEED, 6);
		dye.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
		dye.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 1);
		dye.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "HAXE");
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	/**
	 * Builds a book that stores enchantments rather than carrying them. Binding Curse is always
	 * stored, and two independent coin flips decide Vanishing Curse and Mending. Each of the four
	 * combinations has chance 1/4.
	 */
	public ItemStack getCursedBook() {
		ItemStack dye = new ItemStack(Material.ENCHANTED_BOOK);
		// For an enchanted book Bukkit returns an EnchantmentStorageMeta, which is why the cast
		// holds. Stored enchantments must be added to this meta, not to the stack.
		EnchantmentStorageMeta meta = (EnchantmentStorageMeta) dye.getItemMeta();
		// The final true lets the level bypass the usual restriction check.
		meta.addStoredEnchant(Enchantment.BINDING_CURSE, 1, true);
		// generateRand(2, 0) returns 0 or 1, so each flip passes with chance 1/2.
		if (generateRand(2, 0) == 1) {
			meta.addStoredEnchant(Enchantment.VANISHING_CURSE, 1, true);
		}
		if (generateRand(2, 0) == 1) {
			meta.addStoredEnchant(Enchantment.MENDING, 1, true);
		}
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	/**
	 * A gold helmet with Binding Curse and Unbreaking 1, pre-damaged by a random amount.
	 */
	public ItemStack getCursedHelm() {
		ItemStack dye = new ItemStack(Material.GOLDEN_HELMET);
		dye.addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		// setDurability sets the damage taken. generateRand(max - 10, 0) gives damage from 0 to
		// max - 11, so at least 11 points of durability remain. For example, a maximum of 77 gives
		// damage 0 to 66. The damage is set before getItemMeta, so the meta written back includes
		// it.
		dye.setDurability((short) generateRand(dye.getType().getMaxDurability() - 10, 0));
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getCursedChest() {
		ItemStack dye = new ItemStack(Material.GOLDEN_CHESTPLATE);
		dye.addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		dye.setDurability((short) generateRand(dye.getType().getMaxDurability() - 10, 0));
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Same as getCursedChest, except Unbreaking is 5 instead of 2.
	 */
	public ItemStack getOPCursedChest() {
		ItemStack dye = new ItemStack(Material.GOLDEN_CHESTPLATE);
		dye.addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 5);
		dye.setDurability((short) generateRand(dye.getType().getMaxDurability() - 10, 0));
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getCursedLeggings() {
		ItemStack dye = new ItemStack(Material.GOLDEN_LEGGINGS);
		dye.addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		dye.setDurability((short) generateRand(dye.getType().getMaxDurability() - 10, 0));
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getCursedBoots() {
		ItemStack dye = new ItemStack(Material.GOLDEN_BOOTS);
		dye.addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		dye.setDurability((short) generateRand(dye.getType().getMaxDurability() - 10, 0));
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	/**
	 * The plain diamond and iron/chainmail armour builders all share one pattern: Protection 3
	 * plus Unbreaking 1 or 2, added before the meta is fetched, and an empty lore list.
	 */
	public ItemStack getHelm() {
		ItemStack dye = new ItemStack(Material.DIAMOND_HELMET);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getWeakHelm() {
		ItemStack dye = new ItemStack(Material.IRON_HELMET);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getChest() {
		ItemStack dye = new ItemStack(Material.DIAMOND_CHESTPLATE);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	public ItemStack getWeakChest() {
		ItemStack dye = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getLegs() {
		ItemStack dye = new ItemStack(Material.DIAMOND_LEGGINGS);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getWeakLegs() {
		ItemStack dye = new ItemStack(Material.IRON_LEGGINGS);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getBoots() {
		ItemStack dye = new ItemStack(Material.DIAMOND_BOOTS);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	/**
	 * The OP armour builders raise Protection to 4 and add Thorns (2 on the helmet, 3 elsewhere),
	 * keeping the same enchant-then-meta order.
	 */
	public ItemStack getOPHelm() {
		ItemStack dye = new ItemStack(Material.DIAMOND_HELMET);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		dye.addUnsafeEnchantment(Enchantment.THORNS, 2);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getOPChest() {
		ItemStack dye = new ItemStack(Material.DIAMOND_CHESTPLATE);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		dye.addUnsafeEnchantment(Enchantment.THORNS, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Protection 5 and Thorns 4, with a red display name; the name and lore go on the meta fetched
	 * after all enchantments are added.
	 */
	public ItemStack getVeryOPChest() {
		ItemStack dye = new ItemStack(Material.DIAMOND_CHESTPLATE);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
		dye.addUnsafeEnchantment(Enchantment.THORNS, 4);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setDisplayName(ChatColor.RED + "The Rock's Chest");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Builds the meta first and writes it back, then enchants the stack, which is the other order
	 * the class comment allows. The chest gets Thorns 5 and Unbreaking 5 but no Protection.
	 */
	public ItemStack getDamagedVeryOPChest() {
		ItemStack dye = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setDisplayName(ChatColor.YELLOW + "Genesis Of Jeff");
		lore.add(ChatColor.WHITE + "Smite the non-believers, the traitors");
		lore.add(ChatColor.WHITE + "and Jeff's enemies");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		// These enchantments must stay after setItemMeta. If they were moved between getItemMeta
		// and setItemMeta, writing the copied meta back could drop them.
		dye.addUnsafeEnchantment(Enchantment.THORNS, 5);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 5);
		return dye;
	}
	public ItemStack getVeryOPLegs() {
		ItemStack dye = new ItemStack(Material.DIAMOND_LEGGINGS);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
		dye.addUnsafeEnchantment(Enchantment.THORNS, 4);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setDisplayName(ChatColor.RED + "Hulk Hogan's Legs");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getVeryOPBoots() {
		ItemStack dye = new ItemStack(Material.DIAMOND_BOOTS);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
		dye.addUnsafeEnchantment(Enchantment.THORNS, 4);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setDisplayName(ChatColor.RED + "Feet");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Unlike the other very-OP pieces, the helmet has no Thorns and instead gets Unbreaking 10.
	 */
	public ItemStack getVeryOPHelm() {
		ItemStack dye = new ItemStack(Material.DIAMOND_HELMET);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setDisplayName(ChatColor.RED + "JOHN CENA'S JAW LINE");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getOPLegs() {
		ItemStack dye = new ItemStack(Material.DIAMOND_LEGGINGS);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		dye.addUnsafeEnchantment(Enchantment.THORNS, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	public ItemStack getOPBoots() {
		ItemStack dye = new ItemStack(Material.DIAMOND_BOOTS);
		dye.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		dye.addUnsafeEnchantment(Enchantment.THORNS, 3);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	public ItemStack getVeryOPPickaxe() {
		ItemStack dye = new ItemStack(Material.DIAMOND_PICKAXE);
		dye.addUnsafeEnchantment(Enchantment.DIG_SPEED, 6);
		dye.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 4);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_AQUA + "Gagagigo The Risen");
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	public ItemStack getSword() {
		ItemStack dye = new ItemStack(Material.DIAMOND_SWORD);
		dye.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	/**
	 * The gray "Shield III" line is only lore text, not an enchantment; the real enchantments are
	 * the four added above.
	 */
	public ItemStack getVeryOPSword() {
		ItemStack dye = new ItemStack(Material.DIAMOND_SWORD);
		dye.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 6); 
		dye.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 6);
		dye.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
		dye.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 3);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "Power Sword");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Shield III ");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Sharpness 10000 and Looting 10 go far past normal levels and are possible only through
	 * addUnsafeEnchantment. The name and lore match getVeryOPSword, so the two look the same by
	 * name.
	 */
	public ItemStack getMODSword() {
		ItemStack dye = new ItemStack(Material.DIAMOND_SWORD);
		dye.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 10000); 
		dye.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 10);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "Power Sword");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Shield III ");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Sharpness 4 only, the same as getSword, but with the "Shield III" lore line and no display
	 * name.
	 */
	public ItemStack getOPSword() {
		ItemStack dye = new ItemStack(Material.DIAMOND_SWORD);
		dye.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4); 
		
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Shield III ");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Unbreaking 2 always, plus one of Lure 4 or Luck of the Sea 4, chosen with chance 1/2 each.
	 */
	public ItemStack getFishingRod() {
		ItemStack dye = new ItemStack(Material.FISHING_ROD);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		if (generateRand(2, 0) == 1) {
			dye.addUnsafeEnchantment(Enchantment.LURE, 4);
		}else {
			dye.addUnsafeEnchantment(Enchantment.LUCK, 4);
		}
		
		ItemMeta meta = dye.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	/**
	 * Only Unbreaking 2 is applied; the name and the lore line are the differences from a plain
	 * rod.
	 */
	public ItemStack getOPFishingRod() {
		ItemStack dye = new ItemStack(Material.FISHING_ROD);
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.LIGHT_PURPLE + "The Hooker");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Only takes cash...");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Unbreaking 4 plus a name and a seven-line lore. This rod goes into veryOpLoot at
	 * construction.
	 */
	public ItemStack getVeryOPFishingRod() {
		ItemStack dye = new ItemStack(Material.FISHING_ROD);
		
		dye.addUnsafeEnchantment(Enchantment.DURABILITY, 4);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "The Escort");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Payment Options: ");
		lore.add(ChatColor.WHITE + " - Debit Card");
		lore.add(ChatColor.WHITE + " - Credit Card");
		lore.add(ChatColor.WHITE + " - Paypal");
		lore.add(ChatColor.WHITE + " - Venmo");
		lore.add(ChatColor.WHITE + " - Exposure");
		lore.add(ChatColor.WHITE + " - Cash");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Bamboo with a long lore. The empty string adds a spacer line before the part marked "(New)";
	 * none of the described effects are applied here.
	 */
	public ItemStack getBrokenOcarina() {
		ItemStack dye = new ItemStack(Material.BAMBOO);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_AQUA + "Broken Ocarina of Time");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "This piece of garbage will produce");
		lore.add(ChatColor.WHITE + "a bunch of random sounds for 3 minutes.");
		lore.add(ChatColor.WHITE + "Players will either be forced to turn down");
		lore.add(ChatColor.WHITE + "their volume or they will be subject to insanity.");
		lore.add(ChatColor.WHITE + "Either way, you can go undetected in order");
		lore.add(ChatColor.WHITE + "to complete your objective.");
		lore.add("");
		lore.add(ChatColor.AQUA + "(New) " + ChatColor.WHITE + "Gives everyone Blindness I for");
		lore.add(ChatColor.WHITE + "20 seconds.");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	/**
	 * Gray dye with a name and two lore lines that describe how it is made elsewhere.
	 */
	public ItemStack getAsh() {
		ItemStack dye = new ItemStack(Material.GRAY_DYE);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GRAY + "Ash");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Created by right clicking with food");
		lore.add(ChatColor.WHITE + "items (not including potatoes)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * End rod named Sprinkler. The empty string in the lore adds a blank line before the note in
	 * parentheses.
	 */
	public ItemStack getSprinkler() {
		ItemStack sprinkler = new ItemStack(Material.END_ROD);
		ItemMeta sMeta = sprinkler.getItemMeta();
		sMeta.setDisplayName(ChatColor.BLUE + "Sprinkler");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Makes crops grow in a 3x3");
		lore.add(ChatColor.WHITE + "area around it");
		lore.add("");
		lore.add(ChatColor.WHITE + "(Crops will not grow without this)");
		sMeta.setLore(lore);
		sprinkler.setItemMeta(sMeta);
		return sprinkler;
	}
	
	/**
	 * Sets only a display name and never calls setLore, unlike most builders here.
	 */
	public ItemStack getPotatoes() {
		ItemStack dye = new ItemStack(Material.BAKED_POTATO);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE + "Baked Potatoes");
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Carrot with a name and two lore lines; the invisibility described in the lore is not applied
	 * in this method.
	 */
	public ItemStack getCarrot() {
		ItemStack dye = new ItemStack(Material.CARROT);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.YELLOW + "Carrot of Invisibility");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Makes you invisible for");
		lore.add(ChatColor.WHITE + "3 minutes (no particle effect)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	/**
	 * Builds all four candidate objectives on every call, then keeps one chosen uniformly, so each
	 * has chance 1/4. The pool holds the fall, explode, anvil and frame objectives.
	 */
	public ItemStack getRandomObjective(String target) {
		ArrayList<ItemStack> obj = new ArrayList<ItemStack>();
		obj.add(getFallObjective());
		obj.add(getExplodeObjective());
		obj.add(getAnvilObjective());
		// target is used only by the frame objective; it appears in that item's lore whether or
		// not that item is the one returned.
		obj.add(getFrameObjective(target));
		return obj.get(generateRand(obj.size(), 0));
	}
	
	/**
	 * Chest whose rolled quality is stored only in its lore line as "Quality: " followed by a
	 * coloured number.
	 */
	public ItemStack getGoodLootCrate() {
		// generateRand(130, 10) gives a quality from 10 to 139.
		int quality = generateRand(130, 10);
		ItemStack dye = new ItemStack(Material.CHEST);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN + "GOOD " + ChatColor.GRAY + "Loot Crate");
		ArrayList<String> lore = new ArrayList<String>();
		ChatColor c = ChatColor.GRAY;
		// The colour is chosen by raising thresholds: gray below 50, green from 50 to 100, gold
		// above 100. For example, 100 stays green and 101 turns gold.
		if (quality >= 50) {
			c = ChatColor.GREEN;
		}
		if (quality > 100) {
			c = ChatColor.GOLD;
		}
		lore.add(ChatColor.GRAY + "Quality: " + c + quality);
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * The same crate format with a lower roll and its own name prefix.
	 */
	public ItemStack getPoorLootCrate() {
		// generateRand(60, 0) gives 0 to 59, so the lore shows gray for 0 to 49 and green for 50
		// to 59.
		int quality = generateRand(60, 0);
		ItemStack dye = new ItemStack(Material.CHEST);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_GRAY + "POOR " + ChatColor.GRAY + "Loot Crate");
		ArrayList<String> lore = new ArrayList<String>();
		ChatColor c = ChatColor.GRAY;
		if (quality >= 50) {
			c = ChatColor.GREEN;
		}
		if (quality > 100) {
			c = ChatColor.GOLD;
		}
		lore.add(ChatColor.GRAY + "Quality: " + c + quality);
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Its roll starts at 50, so this crate is never gray, and it adds a red tier above 200.
	 */
	public ItemStack getAmazingLootCrate() {
		// generateRand(200, 50) gives a quality from 50 to 249. For example, 150 shows gold and
		// 201 shows red.
		int quality = generateRand(200, 50);
		ItemStack dye = new ItemStack(Material.CHEST);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "AMAZING " + ChatColor.GRAY + "Loot Crate");
		ArrayList<String> lore = new ArrayList<String>();
		ChatColor c = ChatColor.GRAY;
		if (quality >= 50) {
			c = ChatColor.GREEN;
		}
		if (quality > 100) {
			c = ChatColor.GOLD;
		}
		// This check comes last, so it overrides gold for any quality from 201 to 249.
		if (quality > 200) {
			c = ChatColor.RED;
		}
		lore.add(ChatColor.GRAY + "Quality: " + c + quality);
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * The quality comes from the caller and is not checked against any range. Gray is below 4,
	 * green is 4 to 7, gold is above 7, and red is exactly 10.
	 */
	public ItemStack getSpawnLootCrate(int quality) {
		ItemStack dye = new ItemStack(Material.CHEST);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "SPAWNER " + ChatColor.GRAY + "Loot Crate");
		ArrayList<String> lore = new ArrayList<String>();
		ChatColor c = ChatColor.GRAY;
		if (quality >= 4) {
			c = ChatColor.GREEN;
		}
		if (quality > 7) {
			c = ChatColor.GOLD;
		}
		// An exact match only, so 10 turns red while 11 or more falls back to gold from the check
		// above.
		if (quality == 10) {
			c = ChatColor.RED;
		}
		lore.add(ChatColor.GRAY + "Quality: " + c + quality);
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Paper objective sheets share a layout: a red title, an OBJECTIVE header, rule lines, a
	 * coloured DIFFICULTY line and a shop hint. Win detection is not done in this method.
	 */
	public ItemStack getExplodeObjective() {
		ItemStack dye = new ItemStack(Material.PAPER);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_RED + "You are a traitor!");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_PURPLE + "OBJECTIVE: ");
		lore.add(ChatColor.LIGHT_PURPLE + " - Make somebody explode");
		lore.add(ChatColor.LIGHT_PURPLE + " - Use any means necessary");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get caught");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get killed");
		lore.add(ChatColor.LIGHT_PURPLE + " - You will be notified when you win");
		lore.add(ChatColor.LIGHT_PURPLE +"(The final cause of death must be");
		lore.add(ChatColor.LIGHT_PURPLE +"from an explosion, be careful that you");
		lore.add(ChatColor.LIGHT_PURPLE + "don't directly kill the player)");
		lore.add(ChatColor.GRAY + "DIFFICULTY: " + ChatColor.GOLD + "MEDIUM");
		lore.add(ChatColor.WHITE + "(Right click this to go to traitor shop)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Black dye with a name and lore; the choice of player and item described in the lore is not
	 * handled here.
	 */
	public ItemStack getTranslocator() {
		ItemStack dye = new ItemStack(Material.BLACK_DYE);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.BLUE + "Item Translocator");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Force somebody else to use an item");
		lore.add(ChatColor.WHITE + " - Right click this and choose the player");
		lore.add(ChatColor.WHITE + " and then the item you would like them to use");
		lore.add(ChatColor.WHITE + "" + ChatColor.BOLD + " (only works for TTT plugin items)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Flint named Anvil Dispenser; the anvil rain described in its lore is not produced by this
	 * method.
	 */
	public ItemStack getAnvil() {
		ItemStack dye = new ItemStack(Material.FLINT);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "Anvil Dispenser");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "For 1 second, anvils will rain");
		lore.add(ChatColor.WHITE + "down a few blocks in front of you");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Book that carries a Channeling enchantment directly on the stack, added before the meta is
	 * fetched.
	 */
	public ItemStack getPlayerController() {
		ItemStack dye = new ItemStack(Material.BOOK);
		// addEnchantment throws when an enchantment does not apply to the item type, so the unsafe
		// call is what lets Channeling go on a plain book.
		dye.addUnsafeEnchantment(Enchantment.CHANNELING, 1);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "Player Controller");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Allows the user to control a player's");
		lore.add(ChatColor.WHITE + " movements");
		lore.add(ChatColor.WHITE + " - Right click to select the player");
		lore.add(ChatColor.WHITE + " - Any movements you make will be copied");
		lore.add(ChatColor.WHITE + " by the chosen player for 5 seconds");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Same layout as getPlayerController but with no enchantment. Its lore says a random player is
	 * controlled for 7 seconds instead of a chosen one for 5.
	 */
	public ItemStack getRandomPlayerController() {
		ItemStack dye = new ItemStack(Material.BOOK);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "Random Player Controller");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Allows the user to control a player's");
		lore.add(ChatColor.WHITE + " movements");
		lore.add(ChatColor.WHITE + " - Right click to use");
		lore.add(ChatColor.WHITE + " - Any movements you make will be copied");
		lore.add(ChatColor.WHITE + " by a random player for 7 seconds");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Drowning objective with EASY difficulty in dark green; it is not part of the pool in
	 * getRandomObjective.
	 */
	public ItemStack getDrownObjective() {
		ItemStack dye = new ItemStack(Material.PAPER);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_RED + "You are a traitor!");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_PURPLE + "OBJECTIVE: ");
		lore.add(ChatColor.LIGHT_PURPLE + " - Make somebody drown");
		lore.add(ChatColor.LIGHT_PURPLE + " - Use any means necessary");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get caught");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get killed");
		lore.add(ChatColor.LIGHT_PURPLE + " - You will be notified when you win");
		lore.add(ChatColor.LIGHT_PURPLE +"(The final cause of death must be");
		lore.add(ChatColor.LIGHT_PURPLE +"drowning, be careful that you");
		lore.add(ChatColor.LIGHT_PURPLE + "don't directly kill the player)");
		lore.add(ChatColor.GRAY + "DIFFICULTY: " + ChatColor.DARK_GREEN + "EASY");
		lore.add(ChatColor.WHITE + "(Right click this to go to traitor shop)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Starvation objective whose lore defines starving as reaching 0 hunger. It is marked MEDIUM
	 * and is not part of getRandomObjective's pool.
	 */
	public ItemStack getStarveObjective() {
		ItemStack dye = new ItemStack(Material.PAPER);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_RED + "You are a traitor!");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_PURPLE + "OBJECTIVE: ");
		lore.add(ChatColor.LIGHT_PURPLE + " - Make somebody starve");
		lore.add(ChatColor.LIGHT_PURPLE + " - Use any means necessary");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get caught");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get killed");
		lore.add(ChatColor.LIGHT_PURPLE + " - You will be notified when you win");
		lore.add(ChatColor.LIGHT_PURPLE +"(Starving means getting a player to 0 hunger)");
		lore.add(ChatColor.GRAY + "DIFFICULTY: " + ChatColor.GOLD + "MEDIUM");
		lore.add(ChatColor.WHITE + "(Right click this to go to traitor shop)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Falling-block objective, one of the four choices in getRandomObjective, marked MEDIUM.
	 */
	public ItemStack getAnvilObjective() {
		ItemStack dye = new ItemStack(Material.PAPER);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_RED + "You are a traitor!");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_PURPLE + "OBJECTIVE: ");
		lore.add(ChatColor.LIGHT_PURPLE + " - Get someone killed by falling block");
		lore.add(ChatColor.LIGHT_PURPLE + " - Use any means necessary");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get caught");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get killed");
		lore.add(ChatColor.LIGHT_PURPLE + " - You will be notified when you win");
		lore.add(ChatColor.GRAY + "DIFFICULTY: " + ChatColor.GOLD + "MEDIUM");
		lore.add(ChatColor.WHITE + "(Right click this to go to traitor shop)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * Fall objective marked EASY in green, which differs from the dark green used by the drown
	 * objective.
	 */
	public ItemStack getFallObjective() {
		ItemStack dye = new ItemStack(Material.PAPER);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_RED + "You are a traitor!");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_PURPLE + "OBJECTIVE: ");
		lore.add(ChatColor.LIGHT_PURPLE + " - Make somebody fall to their death");
		lore.add(ChatColor.LIGHT_PURPLE + " - You cannot hit them!");
		lore.add(ChatColor.LIGHT_PURPLE + " - Use any means necessary");
		lore.add(ChatColor.LIGHT_PURPLE + " (Besides hitting them)");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get caught");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get killed");
		lore.add(ChatColor.LIGHT_PURPLE + " - You will be notified when you win");
		lore.add(ChatColor.GRAY + "DIFFICULTY: " + ChatColor.GREEN + "EASY");
		lore.add(ChatColor.WHITE + "(Right click this to go to traitor shop)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	/**
	 * The only objective builder that takes an argument; getRandomObjective passes its target
	 * through to it.
	 */
	public ItemStack getFrameObjective(String target) {
		ItemStack dye = new ItemStack(Material.PAPER);
		ItemMeta meta = dye.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_RED + "You are a traitor!");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_PURPLE + "OBJECTIVE: ");
		// The target name is inserted in white between purple text, so the colour switches back
		// after the name.
		lore.add(ChatColor.LIGHT_PURPLE + " - Frame " + ChatColor.WHITE + target + ChatColor.LIGHT_PURPLE + " as the traitor");
		lore.add(ChatColor.LIGHT_PURPLE + " - Get another player to kill them");
		lore.add(ChatColor.LIGHT_PURPLE + " - Use any means necessary");
		lore.add(ChatColor.LIGHT_PURPLE + " (Besides killing them)");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get caught");
		lore.add(ChatColor.LIGHT_PURPLE + " - Don't get killed");
		lore.add(ChatColor.LIGHT_PURPLE + " - You will be notified when you win");
		lore.add(ChatColor.GRAY + "DIFFICULTY: " + ChatColor.DARK_RED + "HARD");
		lore.add(ChatColor.WHITE + "(Right click this to go to traitor shop)");
		meta.setLore(lore);
		dye.setItemMeta(meta);
		return dye;
	}
	
	
}
