/*
 * Runs a traitor-style party game and a set of custom item effects on a Bukkit server, all in one
 * listener that recognises its items, menus and entities by exact coloured display names, lore
 * lines and custom names. Creating the listener registers every handler. Right-clicking a custom
 * item in onClick opens chest menus whose titles onInventoryClick routes on, or adds entries to
 * controlInstances and anvils, which persist in the listener. Each player's role is read by
 * checkRole and checkTarget from a marker item in inventory slot 17, and onPlayerDeath uses those
 * roles to announce winners and hand out loot crates. Placing a crate fills it with loot, and
 * onMove triggers placed traps, teleporters and pufferfish.
 */
package me.ObleRo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.PufferFish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * One instance holds all shared state, so every handler sees the same controlInstances, anvils and
 * ocarina fields.
 */
public class PlayerListener implements Listener{
	/**
	 * Set to 3600 together with playerMakingSound when the Broken Ocarina of Time is used in
	 * onClick.
	 */
	public int noiseTime = 0;
	public Player playerMakingSound = null;
	/**
	 * Source of every custom ItemStack that is handed out here or removed by an exact-match
	 * comparison.
	 */
	Items pluginItems = new Items();
	public int traitorTimer = 0;

	/**
	 * Filled by the gold "Choose the player" menu with a count of 100 and by the Random Player
	 * Controller with 140; onMove looks for the moving player among the users here.
	 */
	ArrayList<ControlInstance> controlInstances = new ArrayList<ControlInstance>();
	/**
	 * Gets one entry with a count of 20 each time an Anvil Dispenser is used.
	 */
	ArrayList<AnvilUser> anvils = new ArrayList<AnvilUser>();
	public int generateRand(int range, int min) {
		Random rand = new Random();
		// nextInt(range) yields 0..range-1, so the result is min..min+range-1; e.g.
		// generateRand(10, 1) gives 1..10 and generateRand(3, 0) gives 0..2. range must be positive
		// or nextInt throws.
		return rand.nextInt(range) + min;
	}
	/**
	 * Registration happens here, so each handler runs once per constructed instance; constructing
	 * a second one would run every handler twice.
	 */
	public PlayerListener(Plugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent evt) {
		// Only announces the reload and does not cancel the command. The message must be exactly
		// "/reload", so "/reload confirm" is not announced.
		if(evt.getPlayer().isOp() && evt.getMessage().equals("/reload")) {
			Bukkit.broadcastMessage(ChatColor.RED +"------------RELOADING THE SERVER------------");
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent evt) {
		// getClickedInventory is null when the click lands outside the window; the NPE that
		// follows is swallowed by the empty catch, so the menu checks below still run.
		try {
			ItemStack s = evt.getClickedInventory().getItem(evt.getSlot());
	    	
	    	// The shop opens only for survival players who click the traitor marker, and its stock
	    	// is rebuilt each time it is opened.
	    	if(evt.getWhoClicked().getGameMode().equals(GameMode.SURVIVAL) && s != null && s.hasItemMeta() && s.getItemMeta().hasDisplayName() && s.getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "You are a traitor!")) {
	    		//shop
	    		
	    		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_RED+"Traitor Shop");
	    		
	    		//items
	    		inv.addItem(pluginItems.getBrokenOcarina());
	    		inv.addItem(pluginItems.getCarrot());
	    		inv.addItem(pluginItems.getBearTrap());
	    		inv.addItem(pluginItems.getTeleporter());
	    		inv.addItem(pluginItems.getTranslocator());
	    		inv.addItem(pluginItems.getPlayerController());
	    		inv.addItem(pluginItems.getRandomPlayerController());
	    		inv.addItem(pluginItems.getAnvil());
	    		inv.addItem(pluginItems.getExplodingPufferfish(evt.getWhoClicked().getName()));
	    		ItemStack f = pluginItems.getOPFishingRod();
	    		// Sets the damage value of this shop copy of the rod to 54 before it is offered.
	    		f.setDurability((short) 54);
	    		inv.addItem(f);
	    		inv.addItem(new ItemStack(Material.TNT, 16));
	    		inv.addItem(new ItemStack(Material.DAMAGED_ANVIL, 16));
	    		
	    		evt.getWhoClicked().openInventory(inv);
	    	}
		}catch(Exception e1) {}
		try {
			
			// First Item Translocator menu (blue title). Clicking a head finds the online player
			// whose name equals the head's uncoloured display name and shows the clicker's own
			// slots 0 to 35 so an item can be chosen for that player.
			if(evt.getView().getTitle() != null && evt.getView().getTitle().equals(ChatColor.BLUE + "Choose the player")){
				// Raw slots below the top inventory's size belong to the menu, and higher raw
				// slots are the clicker's own inventory. For example, in a 9-slot menu raw slot 8
				// passes because 8+1 <= 9, while raw slot 9 fails.
				if(evt.getRawSlot()+1 <= evt.getView().getTopInventory().getSize()) {
					Inventory inv = evt.getView().getTopInventory();
					Player user = (Player) evt.getWhoClicked();
					if(inv.getItem(evt.getRawSlot()).getType().equals(Material.PLAYER_HEAD)) {
						for(Player p :Bukkit.getServer().getOnlinePlayers())	{
							if(p.getName().equals(ChatColor.stripColor(inv.getItem(evt.getRawSlot()).getItemMeta().getDisplayName()))) {
								// The target's name is placed between a white colour code and a
								// blue " to use" so the next branch can cut it back out of the
								// title.
								Inventory second = Bukkit.createInventory(null, 36, ChatColor.BLUE + "choose the item for "+ChatColor.WHITE+p.getName()+ChatColor.BLUE+" to use");
								for(int x = 0; x < 36; x++) {
									ItemStack pItem = user.getInventory().getItem(x);
									if(pItem != null) {
										second.setItem(x, pItem);
									}
								}
								user.openInventory(second);
						}
					}
				}
					// Cancelling only menu clicks keeps the heads and panes from being taken while
					// the player's own inventory stays usable.
					evt.setCancelled(true);
				}
			}else if(evt.getView().getTitle() != null && evt.getView().getTitle().indexOf(ChatColor.BLUE + "choose the item for ") > -1){
				if(evt.getRawSlot()+1 <= evt.getView().getTopInventory().getSize()) {
					evt.setCancelled(true);
					if(evt.getView().getTopInventory().getItem(evt.getRawSlot()) == null) {
					}else {
						ItemStack i = evt.getView().getTopInventory().getItem(evt.getRawSlot());
				
						String title = evt.getView().getTitle();
						// "for " plus the two-character white code is 6 characters, so the cut
						// starts at the name. For example, a title ending "for §fAlex§9 to use"
						// yields "Alex".
						String name = title.substring(title.indexOf("for "+ChatColor.WHITE)+6, title.indexOf(ChatColor.BLUE + " to use"));
						for(Player p :Bukkit.getServer().getOnlinePlayers()) {
							if(p.getName().equals(name)) {
								// With a null set only air counts as transparent, so this is the
								// first non-air block within 200 blocks of the target's line of
								// sight.
								Block b = p.getTargetBlock((Set<Material>)null, 200);
								// Yaw-like angle from the target's block position toward that
								// block; getClosestFace turns it into one of eight faces. For
								// example, a block straight along +z with equal x gives atan2(0,
								// positive) = 0, which maps to WEST.
								float dir = (float) Math.toDegrees(Math.atan2(p.getLocation().getBlockX() - b.getX(), b.getZ()-p.getLocation().getBlockZ()));
								  // Charges the clicker for one use of the first equal stack:
								  // items whose maximum durability exceeds 30 take 3 damage, and
								  // anything else loses one from its amount.
								  for(ItemStack s : evt.getWhoClicked().getInventory().getContents()) {
								  	if(s != null && s.equals(i)) {
								  		if(s.getType().getMaxDurability() > 30) {
								  		s.setDurability((short) (s.getDurability()+3));
								  		}else {
								  			s.setAmount(s.getAmount()-1);
								  		}
								  		break;
								  	}
								  }
								  
								  BlockFace face = getClosestFace(dir);
								  
								  // Fires a synthetic right-click as the target player holding the
								  // chosen item, so onClick and any other interact listener apply
								  // the item's effect as if the target had used it.
								  Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, i, b, face));
								  evt.setCancelled(true);
								  evt.getWhoClicked().closeInventory();
								  return;
							}
						}
					}
				}
			}else if(evt.getView().getTitle() != null && evt.getView().getTitle().equals(ChatColor.GOLD + "Choose the player")){
				// Player Controller menu (gold title). The first online player matching the
				// clicked head becomes the controlled side of a new ControlInstance with a count
				// of 100. Every click in this view is cancelled, including clicks in the player's
				// own inventory.
				if(evt.getRawSlot()+1 <= evt.getView().getTopInventory().getSize()) {
					Inventory inv = evt.getView().getTopInventory();
					Player user = (Player) evt.getWhoClicked();
					if(inv.getItem(evt.getRawSlot()).getType().equals(Material.PLAYER_HEAD)) {
						for(Player p :Bukkit.getServer().getOnlinePlayers())	{
							if(p.getName().equals(ChatColor.stripColor(inv.getItem(evt.getRawSlot()).getItemMeta().getDisplayName()))) {
								controlInstances.add(new ControlInstance(user, p, 100));
								user.closeInventory();
								break;
							}
						}
					}
				}
				evt.setCancelled(true);
			}else if(evt.getView().getTitle() != null && evt.getView().getTitle().equals(ChatColor.DARK_RED+"Traitor Shop") && evt.getRawSlot()+1 <= evt.getView().getTopInventory().getSize()){
				if(evt.getView().getTopInventory().getItem(evt.getRawSlot())!=null) {
					boolean found = false;
					Inventory inv = evt.getWhoClicked().getInventory();
					// Scans every index of the player inventory, armour and off-hand included, and
					// stops at the first credit stack.
					for(int i = 0; i < inv.getSize(); i++) {
						if(inv.getItem(i) != null && inv.getItem(i).hasItemMeta()) {
						ItemStack item = inv.getItem(i);
						if(item.getItemMeta().hasDisplayName()&&item.getItemMeta().getDisplayName().equals(ChatColor.GOLD + "" + ChatColor.BOLD + "Traitor Credits")) {
							found = true;
							item.setAmount(item.getAmount()-1);
							Player p = (Player)evt.getWhoClicked();
							p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_WORK_CLERIC, 1f, 3f);
							if(item.getAmount()<=0) {
								p.closeInventory();
							}
							evt.setCancelled(true);
							break;
						}
						}
					}
					// The shop stack stays in its slot because the click was cancelled, so the
					// same offer can be bought again while credits last.
					if(found) {
						inv.addItem(evt.getView().getTopInventory().getItem(evt.getRawSlot()));
					}else {
						evt.setCancelled(true);
						evt.getWhoClicked().closeInventory();
						Player p = (Player)evt.getWhoClicked();
						p.playSound(p.getLocation(), Sound.ENTITY_GHAST_SCREAM, 0.05f, 1.1f);
						p.sendMessage(ChatColor.RED+"You do not have any traitor credits left!");
					}
				}else {
					evt.setCancelled(true);
				}
			}else if(evt.getView().getTitle() != null && evt.getView().getTitle().equals(ChatColor.DARK_RED+"Traitor Shop")){
				evt.setCancelled(true);
			}
	    }catch(Exception er) {
	    	// Any exception in the menu handling ends up here and only its message is written to
	    	// the console.
	    	Bukkit.getConsoleSender().sendMessage(er.getMessage());
	    }
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent evt) {
		// Each step of a controlling user is copied onto the disguise: the delta from the event's
		// from and to positions is applied to the disguise's current location instead of
		// teleporting it to the user.
		for(ControlInstance c : controlInstances) {
			if(evt.getPlayer().equals(c.getUser())) {
				// Differences are from minus to, so subtracting them below adds the step. For
				// example, moving +0.2 in x gives xDiff -0.2, and subtracting that moves the
				// disguise +0.2.
				double xDiff = evt.getFrom().getX()-evt.getTo().getX();
				double yDiff = evt.getFrom().getY()-evt.getTo().getY();
				double zDiff = evt.getFrom().getZ()-evt.getTo().getZ();
				
				Location loc = c.getDisguise().getLocation();
				c.getDisguise().setSwimming(false);
				// Zeroing fall distance on each step keeps these teleport-driven moves from
				// building up fall damage on the disguise.
				c.getDisguise().setFallDistance(0);
				// Each add below mutates loc, so the checks walk around the destination: head
				// height, half a block on either side in x, then either side in z. Only if all are
				// non-solid does loc return to the foot position and the teleport happen.
				loc.subtract(xDiff, yDiff, zDiff);
				if(!loc.getBlock().getType().isSolid()) {
					if(!loc.add(0, 1, 0).getBlock().getType().isSolid()) {
						if(!loc.add(0.5, 0, 0).getBlock().getType().isSolid()) {
							if(!loc.add(-1,0,0).getBlock().getType().isSolid()) {
								if(!loc.add(0.5, 0, 0.5).getBlock().getType().isSolid()) {
									if(!loc.add(0,0,-1).getBlock().getType().isSolid()) {
										loc.subtract(0, 1, -0.5);
										c.getDisguise().teleport(loc);
								}
							}
						}
					}
				}
			}
			}
		}
		
		Player p = evt.getPlayer();
		// Every entity in the destination world is checked on each move event. Armor stands need a
		// custom name and must be within 1 block of the new position, and pufferfish must be
		// within 3 blocks.
		for(Entity ent : evt.getTo().getWorld().getEntities()) {
			if(ent.getType().equals(EntityType.ARMOR_STAND) && ent.getCustomName() != null && ent.getLocation().distance(evt.getTo()) <= 1) {
				if(ent.getCustomName().equals(ChatColor.GRAY + "" + ChatColor.BOLD + "Bear Trap")) {
					//bear trap: 2.5 hearts, extreme slowness for 7 seconds and a negative jump
					p.damage(5.0);
					p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 140, 6));
					p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 140, 128));
					// Removing the stand makes each bear trap fire only once.
					ent.remove();
				}else if(ent.getCustomName().length() > 13 && ent.getCustomName().substring(0,13).equals(ChatColor.DARK_PURPLE + "Teleporter ") && Integer.parseInt(ent.getCustomName().substring(13)) % 2 == 0) {
					//teleporter entrance: the receiver is the stand placed after it, numbered one higher
					String receiverName = ChatColor.DARK_PURPLE + "Teleporter " + (Integer.parseInt(ent.getCustomName().substring(13)) + 1);
					// Every world is searched for the exit stand. When it is found the player is
					// sent there and both stands are removed, so a pair carries one trip.
					// Odd-numbered stands are exits and never trigger a teleport themselves.
					for(World w : Bukkit.getServer().getWorlds()) {
						for(Entity receiver : w.getEntities()) {
							if(receiver.getType().equals(EntityType.ARMOR_STAND) && receiverName.equals(receiver.getCustomName())) {
								p.teleport(receiver.getLocation());
								receiver.remove();
								ent.remove();
							}
						}
					}
				}
			}else if(ent.getType().equals(EntityType.PUFFERFISH) && ent.getLocation().distance(evt.getTo()) <= 3) {
				//jeff's jihad: 5 active TNT when someone besides the owner is near and the owner is not
				for(String tag : ent.getScoreboardTags()) {
					// Owner tags are the dark-red colour code followed by the owner's name, added
					// in onMobSpawn. A passing owner never matches because the tag equals their
					// own name.
					if(tag.startsWith(""+ChatColor.DARK_RED) && !tag.equals(ChatColor.DARK_RED + p.getName())) {
						boolean ownerNear = false;
						for(Player owner : Bukkit.getServer().getOnlinePlayers()) {
							// The world check comes first because Location.distance throws for
							// locations in different worlds.
							if(tag.equals(ChatColor.DARK_RED + owner.getName()) && owner.getWorld().equals(ent.getWorld()) && owner.getLocation().distance(ent.getLocation()) <= 3) {
								ownerNear = true;
							}
						}
						if(!ownerNear) {
							// The fish is removed before the five primed TNT appear at its spot,
							// so it cannot trigger again.
							ent.remove();
							for(int i = 0; i < 5; i++) {
								ent.getWorld().spawn(ent.getLocation(), TNTPrimed.class);
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent evt) {
		Player p = evt.getPlayer();

		if(evt.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// Cancelling stops cake from being eaten by right-clicking it.
			if(evt.getClickedBlock().getType().equals(Material.CAKE)) {
				evt.setCancelled(true);
			}else if(evt.getClickedBlock().getType().equals(Material.POTATOES)) {
				Block b = evt.getClickedBlock();
				// Legacy data 7 is the fully grown age for potatoes. Setting the type again resets
				// the crop to a fresh planting, and exactly one potato is dropped.
				if(b.getData() == 7) {
					b.setType(Material.POTATOES);
					ItemStack i = new ItemStack(Material.POTATO);
					i.setAmount(1);
					b.getWorld().dropItem(b.getLocation(), i);
				}
			}
		}
		
		if(evt.getAction().equals(Action.RIGHT_CLICK_AIR) || evt.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			
			// Item effects are chosen by exact display name. Branches that end in return skip the
			// bone-meal and shield checks below.
			if(evt.getItem() != null && evt.getItem().hasItemMeta() && evt.getItem().getItemMeta().hasDisplayName()) {
				if(evt.getItem().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "" + ChatColor.BOLD + "Vodka")) {
					// contains with a one-item stack matches only a single milk bucket stack,
					// which is then swapped for spoiled milk while the Vodka in hand is cleared.
					if(evt.getPlayer().getInventory().contains(new ItemStack(Material.MILK_BUCKET))) {
						evt.getPlayer().getInventory().removeItem(new ItemStack(Material.MILK_BUCKET,1));
						evt.getPlayer().getInventory().addItem(pluginItems.getSpoiledMilk());
						evt.getPlayer().setItemInHand(null);
					}
				}if(evt.getItem().getItemMeta().getDisplayName().equals(ChatColor.WHITE + "Baked Potatoes")) {
					// This starts a new if chain, so it is tested even after the Vodka branch ran.
					evt.getItem().setAmount(evt.getItem().getAmount()-1);
					// Removing first lets the new hunger (200 ticks, amplifier 10) and poison (100
					// ticks, amplifier 10) effects replace any existing ones, and cancelling stops
					// the normal use of the held item.
					evt.getPlayer().removePotionEffect(PotionEffectType.HUNGER);
					evt.getPlayer().removePotionEffect(PotionEffectType.POISON);
					evt.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 200, 10, true));
					evt.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 10, true));
					evt.setCancelled(true);
				}else if(evt.getItem().getItemMeta().getDisplayName().equals(ChatColor.DARK_AQUA+"Broken Ocarina of Time")) {
					// Blinds every other online player for 400 ticks after clearing any earlier
					// blindness, so the new 20-second effect always applies.
					noiseTime = 3600;
					playerMakingSound = evt.getPlayer();
					evt.getItem().setAmount(evt.getItem().getAmount()-1);
					evt.setCancelled(true);
					
					ArrayList<Player> players = new ArrayList<Player>();
					players.addAll(Bukkit.getServer().getOnlinePlayers());
					for(Player o: players) {
						if(!o.equals(p)) {
							o.removePotionEffect(PotionEffectType.BLINDNESS);
							o.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 400, 0));
						}
					}
				}else if(evt.getItem().getItemMeta().getDisplayName().equals(ChatColor.YELLOW+"Carrot of Invisibility")) {
					evt.getItem().setAmount(evt.getItem().getAmount()-1);
					evt.getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
					evt.getPlayer().playSound(evt.getPlayer().getLocation(), Sound.ENTITY_BAT_TAKEOFF, 1f, 0.7f);
					evt.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 3600, 1, true, false));
					// Invisibility lasts 3600 ticks with particles hidden; the event is not
					// cancelled.
					return;
				}else if(evt.getItem().getItemMeta().getDisplayName().equals(ChatColor.BLUE+"Item Translocator")) {
					evt.getItem().setAmount(evt.getItem().getAmount()-1);
					// Integer division gives one row per started group of ten players online. For
					// example, 5 online gives 9 slots, 10 gives 18 and 25 gives 27.
					Inventory inv = Bukkit.createInventory(null, Bukkit.getServer().getOnlinePlayers().size()/10*9+9, ChatColor.BLUE + "Choose the player");
					
					for(Player other : Bukkit.getServer().getOnlinePlayers()) {
						if(!other.equals(evt.getPlayer())) {
							ItemStack skull = new ItemStack(Material.PLAYER_HEAD, 1);
							SkullMeta meta = (SkullMeta)skull.getItemMeta();
							meta.setOwner(other.getName());
							meta.setDisplayName(ChatColor.WHITE+other.getName());
							skull.setItemMeta(meta);
							inv.addItem(skull);
						}
					}
					// Empty slots get blank-named panes so that only heads are clickable targets
					// in the menu handler.
					for(int i = 0; i < inv.getSize(); i++) {
						if(inv.getItem(i) == null) {
							ItemStack item = new ItemStack(Material.WHITE_STAINED_GLASS_PANE);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName(" ");
							item.setItemMeta(meta);
							inv.setItem(i, item);
						}
					}
					evt.getPlayer().openInventory(inv);	
				}else if(evt.getItem().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Player Controller")) {
					
					evt.getItem().setAmount(evt.getItem().getAmount()-1);
					Inventory inv = Bukkit.createInventory(null, Bukkit.getServer().getOnlinePlayers().size()/10*9+9, ChatColor.GOLD+"Choose the player");
					
					for(Player other : Bukkit.getServer().getOnlinePlayers()) {
						if(!other.equals(evt.getPlayer())) {
							ItemStack skull = new ItemStack(Material.PLAYER_HEAD, 1);
							SkullMeta meta = (SkullMeta)skull.getItemMeta();
							meta.setOwner(other.getName());
							meta.setDisplayName(ChatColor.WHITE+other.getName());
							skull.setItemMeta(meta);
							inv.addItem(skull);
						}
					}
					for(int i = 0; i < inv.getSize(); i++) {
						if(inv.getItem(i) == null) {
							ItemStack item = new ItemStack(Material.WHITE_STAINED_GLASS_PANE);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName(" ");
							item.setItemMeta(meta);
							inv.setItem(i, item);
						}
					}
					evt.getPlayer().openInventory(inv);	
					return;
				}else if(evt.getItem().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Random Player Controller")) {
					
					ArrayList<Player> ps = new ArrayList<Player>();
					ps.addAll(Bukkit.getServer().getOnlinePlayers());
					
					// At least one other player must be online, otherwise the item is kept and
					// nothing happens.
					if(ps.size() > 1) {
						evt.getItem().setAmount(evt.getItem().getAmount()-1);
						Player rP = null;
						// Random indices are redrawn until one is not the user. This ends because
						// at least one other player exists; with two players online each draw
						// succeeds half the time.
						while(rP == null) {
							int index = generateRand(ps.size(), 0);
							if(!ps.get(index).equals(evt.getPlayer())) {
								rP = ps.get(index);
							}
						}
						
						controlInstances.add(new ControlInstance(evt.getPlayer(), rP, 140));
					}
					return;
				}else if(evt.getItem().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "" + ChatColor.BOLD + "Anvil Dispenser")) {
					evt.getItem().setAmount(evt.getItem().getAmount()-1);
					p.playSound(p.getLocation(),Sound.BLOCK_BEACON_POWER_SELECT, 1f, 1f);
					// The dispenser is consumed and a new AnvilUser with a count of 20 is queued.
					anvils.add(new AnvilUser(p, 20));
				}
			}
		
		if(evt.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			if(evt.getItem()!= null) {
				// Bone meal cannot be used on potato crops.
				if(evt.getItem().getType().equals(Material.BONE_MEAL)) {
					if(evt.getClickedBlock().getType().equals(Material.POTATOES)) {
						evt.setCancelled(true);
					}
				}
			}
		}
		
		// Shield use needs lore and more than 10 points of durability left. Items with no
		// durability have a maximum of 0, so they never pass.
		if(evt.getItem() != null && evt.getItem().hasItemMeta() && evt.getItem().getItemMeta().hasLore() &&  evt.getItem().getDurability()+10 < evt.getItem().getType().getMaxDurability()) {
			//shield
			int numSkele = 0;
			ItemMeta m = evt.getItem().getItemMeta();
			List<String> lore = m.getLore();
			boolean found = false;
			// The trailing spaces added by onEnchant make each level's pattern match only itself;
			// for example " II " does not occur inside "Shield III ".
			for(String s : lore) {
				if(s.indexOf("Shield ")>-1) {
					if(s.indexOf(" I ")>-1) {
						numSkele = 1;
					}
					if(s.indexOf(" II ")>-1) {
						numSkele = 2;
					}
					if(s.indexOf(" III ")>-1) {
						numSkele = 3;
					}
					found = true;
					}
				}
			if(found) {
				// The yaw is shifted by 90 and folded into 0 to 360 so it can be compared with the
				// loop angles g.
				double rotation = ((p.getLocation().getYaw() - 90) % 360);
		        if (rotation < 0) {
		            rotation += 360.0;
		        }
		        int amount = numSkele*4;

		        for(double g = 0; g < 360; g+=8) {
			        double angle = (g*Math.PI/180);
		        	
			        // Example: rotation 100 with level II gives the window 92 to 108 exclusive, so
			        // skeletons spawn at g = 96 and g = 104.
			        if(g > rotation-amount && g < rotation+amount) {
					
			        Skeleton skele = p.getWorld().spawn(p.getLocation().add(0,1,0), Skeleton.class);
			        skele.setCollidable(false);
					p.playSound(p.getLocation(), Sound.BLOCK_IRON_DOOR_CLOSE, 10, 0);
					
					// With angle = yaw - 90, the value -cos(angle) equals -sin(yaw) and
					// -sin(angle) equals cos(yaw). The horizontal push therefore follows the
					// player's facing at speed 2.5, and the vertical part is twice the look
					// direction's y.
					skele.setVelocity(new Vector(-2.5 * Math.cos(angle), p.getLocation().getDirection().getY()*2, -2.5 * Math.sin(angle)));
					skele.getEquipment().setItemInHand(new ItemStack(Material.SHIELD));
					skele.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					// Slowness 100 for 10000 ticks, invulnerability and a null target make the
					// skeleton a stationary shield carrier. The owner's name is kept in both its
					// custom name and a scoreboard tag.
					skele.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 10000, 100));
					skele.setCustomName(ChatColor.GOLD+p.getName());
					skele.addScoreboardTag(p.getName());
					skele.setTarget(null);
					skele.setInvulnerable(true);
					}
		        }
			// Each use costs 15 durability and cancels the normal interaction.
			evt.getItem().setDurability((short) (evt.getItem().getDurability()+15));
			evt.setCancelled(true);
			}
		}
		}
	}
	
	@EventHandler
	public void onMobSpawn(EntitySpawnEvent evt) {
		// Unnamed pufferfish get up to three chances to become an armoured follower. Named ones
		// are equipped by their exact name or by a name fragment.
		if(evt.getEntity().getCustomName() == null){
			if(evt.getEntity().getType().equals(EntityType.PUFFERFISH)) {
				// Each roll is 1 in 10 and is made only if the earlier ones failed, so the three
				// names occur with chances of 10%, 9% and 8.1%, 27.1% in all.
				if(generateRand(10, 1) == 3) {
					evt.getEntity().setCustomName(""+ChatColor.RED+"Jeff's Devout Follower");
					setStuff(evt.getEntity());
				}else if(generateRand(10, 1) == 3) {
					evt.getEntity().setCustomName(""+ChatColor.RED+"A Believer of Jeff");
					setStuff(evt.getEntity());
				}else if(generateRand(10, 1) == 3) {
					evt.getEntity().setCustomName(""+ChatColor.RED+"Jeff Will Return!");
					setStuff(evt.getEntity());
				}
			}
		}else if(evt.getEntity().getCustomName().equals(""+ChatColor.YELLOW+ChatColor.BOLD+"The One True King Jeff")) {
			// setOPStuff, setBadStuff and setStuff cast to PufferFish, so an entity with these
			// names must be a pufferfish.
			setOPStuff(evt.getEntity());
		}else if(evt.getEntity().getCustomName().indexOf(""+ChatColor.YELLOW+"King J") >= 0) {
			setBadStuff(evt.getEntity());
		}else if(evt.getEntity().getCustomName().indexOf(""+ChatColor.DARK_RED+"Jeff's Jihad: ")>-1) {
			// substring(16) drops the prefix, whose coloured text is 16 characters long, keeping
			// only the owner's name for the scoreboard tag.
			evt.getEntity().addScoreboardTag((ChatColor.DARK_RED+evt.getEntity().getCustomName().substring(16)));
			// Clearing the name leaves the owner only in the scoreboard tag; onMove finds these
			// fish by type and tag.
			evt.getEntity().setCustomName(null);
		}
	}
	
	/**
	 * Maximum health is raised before health is set because setHealth rejects values above the
	 * current maximum.
	 */
	public void setStuff(Entity e) {
		PufferFish p = (PufferFish) e;
		p.setMaxHealth(500);
		p.setHealth(500);
		p.getEquipment().setChestplate(pluginItems.getDamagedVeryOPChest());
		p.getEquipment().setHelmet(pluginItems.getLoot(100));
		p.getEquipment().setLeggings(pluginItems.getLoot(100));
	}
	
	public void setBadStuff(Entity e) {
		PufferFish p = (PufferFish) e;
		p.setMaxHealth(1000);
		p.setHealth(1000);
		p.getEquipment().setItemInHand(pluginItems.getLoot(200));
		p.getEquipment().setItemInOffHand(pluginItems.getLoot(200));
		p.getEquipment().setHelmet(pluginItems.getAmazingLootCrate());
		p.getEquipment().setChestplate(pluginItems.getLoot(200));
		p.getEquipment().setLeggings(pluginItems.getLoot(200));
		p.getEquipment().setBoots(pluginItems.getLoot(200));
	}
	
	public void setOPStuff(Entity e) {
		PufferFish p = (PufferFish) e;
		p.setMaxHealth(2000);
		p.setHealth(2000);
		p.getEquipment().setHelmet(pluginItems.getVeryOPHelm());
		p.getEquipment().setChestplate(pluginItems.getVeryOPChest());
		p.getEquipment().setLeggings(pluginItems.getVeryOPLegs());
		p.getEquipment().setBoots(pluginItems.getVeryOPBoots());
	}
	
	@EventHandler
	public void dropItem(PlayerDropItemEvent evt) {
		// The traitor marker cannot be dropped, which keeps it in slot 17 where checkRole and
		// checkTarget read the role.
		if(evt.getItemDrop().getItemStack().hasItemMeta()&&evt.getItemDrop().getItemStack().getItemMeta().hasDisplayName()&&evt.getItemDrop().getItemStack().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED+"You are a traitor!")) {
			evt.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onEnchant(EnchantItemEvent evt) {
		// Only the four listed sword types can gain the Shield lore.
		if(evt.getItem().getType().equals(Material.DIAMOND_SWORD) || evt.getItem().getType().equals(Material.IRON_SWORD) || evt.getItem().getType().equals(Material.GOLDEN_SWORD) || evt.getItem().getType().equals(Material.WOODEN_SWORD)) {
			// Values are 0 to 2, so the lore is added in one third of sword enchantments costing
			// more than 7 levels.
			int r = generateRand(3, 0);
			if(r == 2) {
				if(evt.getExpLevelCost() > 7) {
					int level = 1;
					if(evt.getExpLevelCost() >= 11) {
						// The level range grows by one per 11 levels of cost. For example, a cost
						// of 30 gives 30/11 = 2 and a level from 1 to 3, while costs 8 to 10
						// always give level 1.
						level = generateRand(((evt.getExpLevelCost()/11))+1, 1);
					}
					String sLevel =  "";
					for(int i = 0; i < level; i++) {
						sLevel+="I";
					}
					ItemMeta m = evt.getItem().getItemMeta();
					ArrayList<String> lore = new ArrayList<String>();
					
					// This replaces any existing lore with one line, and the trailing space is
					// what onClick's " I " style matching relies on.
					lore.add(""+ChatColor.GRAY+"Shield " + sLevel+ " ");
					m.setLore(lore);
					evt.getItem().setItemMeta(m);
				}
			}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent evt) {
		// Values 2, 3 and 4 each pick a custom message with a 10% chance; otherwise the server's
		// default join message is kept.
		int r = generateRand(10, 1);
		if(r==2) {
			evt.setJoinMessage(""+ChatColor.YELLOW+evt.getPlayer().getName()+"xXx69"+" joined the game");
		}else if(r==3) {
			evt.setJoinMessage(""+ChatColor.YELLOW+"Hide the weed, " + evt.getPlayer().getName() + " joined the game");
		}else if(r==4) {
			evt.setJoinMessage(""+ChatColor.YELLOW+evt.getPlayer().getName()+" joined the game and is acting very suspicious...");
		}
		Bukkit.getConsoleSender().sendMessage(evt.getJoinMessage());
	}
	
	@EventHandler
	public void onProjectileShoot(ProjectileLaunchEvent evt) {
		try {
			// Shooters that are not living entities, such as dispensers, are skipped, and any
			// exception is ignored.
			if(evt.getEntity().getShooter() instanceof LivingEntity) {
				LivingEntity ent = (LivingEntity) evt.getEntity().getShooter();
				if(ent.getType().equals(EntityType.PLAYER)) {
					Player p = (Player) ent;
					// Only the main-hand item decides the hook's name, which onPull then reads.
					if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
						if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE+"The Hooker")){
							evt.getEntity().setCustomName(ChatColor.RED + "Hook");
						}else if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GOLD+"The Escort")) {
							evt.getEntity().setCustomName(ChatColor.GOLD + "Hook");
						}
					}
				}
			}
		}catch(Exception er){}
	}
	
	/**
	 * Sets the entity's velocity to a vector of length speed pointing from the entity toward to,
	 * by negating the normalised vector from to back to the entity.
	 */
	public void moveToward(Entity entity, Location to, double speed) {
	    Location loc = entity.getLocation();
	    double x = loc.getX() - to.getX();
	    double y = loc.getY() - to.getY();
	    double z = loc.getZ() - to.getZ();
	    Vector velocity = new Vector(x, y, z).normalize().multiply(-speed);
	    entity.setVelocity(velocity);
	}
	
	@EventHandler
	public void onPull(PlayerFishEvent evt) {
		// Only living catches are pulled, at 1.1 for the red-named hook and 1.6 for the gold-named
		// one; other hooks behave normally.
		if(evt.getCaught() instanceof LivingEntity) {
			if(evt.getHook().getCustomName() != null && evt.getHook().getCustomName().equals(ChatColor.RED + "Hook")) {
				moveToward(evt.getCaught(), evt.getPlayer().getLocation(), 1.1);
			}else if(evt.getHook().getCustomName() != null && evt.getHook().getCustomName().equals(ChatColor.GOLD + "Hook")) {
				moveToward(evt.getCaught(), evt.getPlayer().getLocation(), 1.6);
			}
		}
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent evt) {
		// The dead entity is already a Player, so player is the same player as evt.getEntity()
		// throughout this method.
		Player player = evt.getEntity().getPlayer();
		
		// getLastDamageCause can be null, for example after a command kill; the cause is then null
		// and no cause check in this method matches.
		EntityDamageEvent.DamageCause cause = null;
		if(evt.getEntity().getLastDamageCause() != null) {
			cause = evt.getEntity().getLastDamageCause().getCause();
		}
		// Every online player other than the dead one whose role is anvil is declared a winner
		// when the death came from a falling block.
		if(EntityDamageEvent.DamageCause.FALLING_BLOCK.equals(cause)) {
			for(Player p :Bukkit.getServer().getOnlinePlayers()) {
				if(checkRole(p).equals("anvil") && evt.getEntity().getType().equals(EntityType.PLAYER)) {
					Player dead = evt.getEntity();
					if(!dead.equals(p)) {
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
						for(Player pSound : Bukkit.getServer().getOnlinePlayers()) {
							pSound.playSound(pSound.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE,1f, 1f);
						}
						Bukkit.broadcastMessage(ChatColor.RED + p.getName()+" THE TRAITOR WINS");
						p.getInventory().addItem(pluginItems.getAmazingLootCrate());
						if(generateRand(2,1) == 2) {
							p.getInventory().addItem(pluginItems.getSpawnLootCrate(generateRand(10, 1)));
						}
						
						p.getInventory().remove(pluginItems.getAnvilObjective());
					}
				}
			}
		}
		
		// Death messages set in earlier blocks can be replaced by later ones, and the STD check
		// further down tests whatever message is current at that point.
		if(EntityDamageEvent.DamageCause.SUFFOCATION.equals(cause)) {
			String m = evt.getEntity().getName()+" stubbed his toe and died";
			evt.setDeathMessage(m);
		}
		
		if(EntityDamageEvent.DamageCause.ENTITY_ATTACK.equals(cause) || EntityDamageEvent.DamageCause.PROJECTILE.equals(cause)) {
			if(evt.getEntity().getKiller() != null) {
				Player p = evt.getEntity().getPlayer();
				Player killer = evt.getEntity().getKiller();
				// An empty role means the dead player was innocent. If a killed innocent was not a
				// framer's target, the killer takes 100 damage, credited to the dead player when
				// any framer is online.
				if(checkRole(p).length() < 1) {
					boolean correctTarget = false;
					boolean framerActive = false;
					for(Player framer :Bukkit.getServer().getOnlinePlayers()) {
						if(checkRole(framer).equals("frame")) {
							framerActive = true;
							
							// Identity comparison: a framer who kills their own target does not
							// win.
							if(killer != framer && checkTarget(framer).equals(p.getName())) {
								correctTarget = true;
								framer.playSound(framer.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
								Bukkit.broadcastMessage(ChatColor.RED + framer.getName()+" THE TRAITOR WINS");
								Bukkit.broadcastMessage(ChatColor.RED + "The target was " + ChatColor.WHITE +checkTarget(framer));
								framer.getInventory().addItem(pluginItems.getAmazingLootCrate());
								framer.getInventory().addItem(pluginItems.getSpawnLootCrate(generateRand(10, 1)));
								
								// Inventory.remove clears every stack equal to this objective
								// item, which depends on the target's name.
								framer.getInventory().remove(pluginItems.getFrameObjective(p.getName()));
								for(Player pSound : Bukkit.getServer().getOnlinePlayers()) {
									if(pSound != framer) {
										pSound.playSound(framer.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE,1f, 1f);
									}
								}
							}
						}
						
					}
					if(correctTarget == false && framerActive) {
						killer.damage(100.0, p);
					}else if(correctTarget == false) {
						killer.damage(100.0);
					}
				}
			}
		}
		
		// Every role string has at least four characters, so this is true exactly when the dead
		// player held a traitor role.
		if(checkRole(evt.getEntity().getPlayer()).length() > 1) {
			Bukkit.broadcastMessage(ChatColor.GREEN + "INNOCENTS WIN! - THE TRAITOR DIED");
			for(Player pSound : Bukkit.getServer().getOnlinePlayers()) {
				pSound.playSound(pSound.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE,1f, 1f);
				if(!pSound.equals(evt.getEntity().getPlayer())) {
					// Each survivor gets a good crate with chance 1 in 3, otherwise a poor one.
					if(generateRand(3, 1) == 1) {
						pSound.getInventory().addItem(pluginItems.getGoodLootCrate());
					}else {
						pSound.getInventory().addItem(pluginItems.getPoorLootCrate());
					}
					// A spawner crate comes with chance 1 in 6; within that, 1 in 5 draws its
					// level from 1 to 10 and the rest from 1 to 8.
					if(generateRand(6, 1) == 2) {
						if(generateRand(5, 1) == 2) {
							pSound.getInventory().addItem(pluginItems.getSpawnLootCrate(generateRand(10, 1)));
						}else {
							pSound.getInventory().addItem(pluginItems.getSpawnLootCrate(generateRand(8, 1)));
						}	
					}
				}
			}
			// Each role's objective item is removed from the dead traitor's inventory.
			evt.getEntity().getPlayer().getInventory().remove(pluginItems.getAnvilObjective());
			evt.getEntity().getPlayer().getInventory().remove(pluginItems.getFallObjective());
			evt.getEntity().getPlayer().getInventory().remove(pluginItems.getDrownObjective());
			evt.getEntity().getPlayer().getInventory().remove(pluginItems.getStarveObjective());
			evt.getEntity().getPlayer().getInventory().remove(pluginItems.getExplodeObjective());
			
			// Frame objectives are named after their target, so one removal is made per online
			// player's name.
			for(Player p :Bukkit.getServer().getOnlinePlayers()) {
				evt.getEntity().getPlayer().getInventory().remove(pluginItems.getFrameObjective(p.getName()));
			}
		}
		
		// Explosion deaths reward an explode-role player with a good crate and, with chance 1 in
		// 2, a spawner crate.
		if(EntityDamageEvent.DamageCause.BLOCK_EXPLOSION.equals(cause) || EntityDamageEvent.DamageCause.ENTITY_EXPLOSION.equals(cause)) {
			for(Player p :Bukkit.getServer().getOnlinePlayers()) {
				if(checkRole(p).equals("explode") && evt.getEntity().getType().equals(EntityType.PLAYER)) {
					Player dead = evt.getEntity();
					if(!dead.equals(p)) {
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
						for(Player pSound : Bukkit.getServer().getOnlinePlayers()) {
							pSound.playSound(pSound.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE,1f, 1f);
						}
						Bukkit.broadcastMessage(ChatColor.RED + p.getName()+" THE TRAITOR WINS");
						p.getInventory().addItem(pluginItems.getGoodLootCrate());
						
						p.getInventory().remove(pluginItems.getExplodeObjective());
						
						if(generateRand(2,1) == 2) {
							p.getInventory().addItem(pluginItems.getSpawnLootCrate(generateRand(10, 1)));
						}
					}
				}
			}
		}
		
		// Fall deaths give a fall-role player an amazing crate with chance 1 in 3, otherwise a
		// good one, plus a spawner crate when the 1-to-3 roll is 2.
		if(EntityDamageEvent.DamageCause.FALL.equals(cause)) {
			String m = evt.getEntity().getName()+"'s legs were smashed to pieces, his spine exploded and his brains were pushed out through his eye sockets";
			evt.setDeathMessage(m);
			for(Player p :Bukkit.getServer().getOnlinePlayers()) {
				if(checkRole(p).equals("fall") && evt.getEntity().getType().equals(EntityType.PLAYER)) {
					Player dead = evt.getEntity();
					if(!dead.equals(p)) {
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
						for(Player pSound : Bukkit.getServer().getOnlinePlayers()) {
							pSound.playSound(pSound.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE,1f, 1f);
						}
						Bukkit.broadcastMessage(ChatColor.RED + p.getName()+" THE TRAITOR WINS");
						if(generateRand(3, 1) == 1) {
							p.getInventory().addItem(pluginItems.getAmazingLootCrate());
						}else {
							p.getInventory().addItem(pluginItems.getGoodLootCrate());
						}
						p.getInventory().remove(pluginItems.getFallObjective());
						if(generateRand(3,1) == 2) {
							p.getInventory().addItem(pluginItems.getSpawnLootCrate(generateRand(10, 1)));
						}
					}
				}
			}
		}
		
		if(EntityDamageEvent.DamageCause.LAVA.equals(cause)) {
			String m = evt.getEntity().getName()+" tried to swim in lava. Watch out, he might turn to the dark side...";
			evt.setDeathMessage(m);
		}
		
		if(EntityDamageEvent.DamageCause.FIRE_TICK.equals(cause)) {
			String m = evt.getEntity().getName()+" burned to a crisp. He tastes quite good... Want some?";
			evt.setDeathMessage(m);
			
			// Every online player, the dead one included, receives one named dried kelp.
			for(Player p :Bukkit.getServer().getOnlinePlayers()) {
				ItemStack item = new ItemStack(Material.DRIED_KELP);
				ItemMeta m1 = item.getItemMeta();
				m1.setDisplayName(ChatColor.RED + evt.getEntity().getName() + "'s cooked entrails");
				item.setItemMeta(m1);
				p.getInventory().addItem(item);
			}
		}
		
		// Positions above 0 are required, so a message that starts with one of these words is left
		// unchanged.
		if(evt.getDeathMessage().indexOf("Endermite")>0|| evt.getDeathMessage().indexOf(" STD ")>0 || evt.getDeathMessage().indexOf(" STDs ")>0) {
			String m = evt.getEntity().getName()+" died due to an STD";
			evt.setDeathMessage(m);
		}
		
		if(EntityDamageEvent.DamageCause.DROWNING.equals(cause)) {
			String m = evt.getEntity().getName()+" tried to breath water and drowned";
			evt.setDeathMessage(m);
			for(Player p :Bukkit.getServer().getOnlinePlayers()) {
				if(checkRole(p).equals("drown") && evt.getEntity().getType().equals(EntityType.PLAYER)) {
					Player dead = evt.getEntity();
					if(!dead.equals(p)) {
						// Drowning rewards a drown-role player with one good crate or, with equal
						// chance, two poor crates.
						if(generateRand(2, 1) == 1) {
							p.getInventory().addItem(pluginItems.getGoodLootCrate());
						}else {
							p.getInventory().addItem(pluginItems.getPoorLootCrate());
							p.getInventory().addItem(pluginItems.getPoorLootCrate());
						}
						
						p.getInventory().remove(pluginItems.getDrownObjective());
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
						for(Player pSound : Bukkit.getServer().getOnlinePlayers()) {
							pSound.playSound(pSound.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE,1f, 1f);
						}
						Bukkit.broadcastMessage(ChatColor.RED + p.getName()+" THE TRAITOR WINS");
					}
				}
			}
		}
		
		// With keepInventory on, each storage stack and each armour piece is separately lost with
		// chance 1 in 20, announced through messageShadowRealm, and a quarter of the level is
		// taken.
		if(evt.getKeepInventory()) {
			Inventory inv = evt.getEntity().getInventory();
			for(ItemStack i : inv.getStorageContents()) {
				if(i != null) {
					
					// generateRand(20, 0) yields 0 to 19, so comparing with 1 gives a 5% chance.
					if(generateRand(20, 0) == 1) {
						messageShadowRealm(player, i);
						
						inv.removeItem(i);
					}
				}
			}
			if(generateRand(20, 0) == 1) {
				if(evt.getEntity().getPlayer().getInventory().getHelmet() != null) {
					messageShadowRealm(player, player.getInventory().getHelmet());
					evt.getEntity().getPlayer().getInventory().setHelmet(null);
				}
			}
			if(generateRand(20, 0) == 1) {
				if(evt.getEntity().getPlayer().getInventory().getChestplate() != null) {
					messageShadowRealm(player, player.getInventory().getChestplate());
					evt.getEntity().getPlayer().getInventory().setChestplate(null);
				}
			}
			if(generateRand(20, 0) == 1) {
				if(evt.getEntity().getPlayer().getInventory().getLeggings() != null) {
					messageShadowRealm(player, player.getInventory().getLeggings());
					evt.getEntity().getPlayer().getInventory().setLeggings(null);
				}
			}
			if(generateRand(20, 0) == 1) {
				if(evt.getEntity().getPlayer().getInventory().getBoots() != null) {
					messageShadowRealm(player, player.getInventory().getBoots());
					evt.getEntity().getPlayer().getInventory().setBoots(null);
				}
			}
			
			// The cast truncates, so level 10 becomes 7 and level 1 becomes 0.
			evt.getEntity().getPlayer().setLevel((int)(evt.getEntity().getPlayer().getLevel() * 0.75));
		}
		
		// The final message, after every replacement above, is echoed to the console.
		Bukkit.getConsoleSender().sendMessage(evt.getDeathMessage());
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent evt) {
		// Placing certain named items also sets up an invisible marker stand or fills a chest; the
		// placed block itself stays in the world.
		if(evt.getItemInHand().hasItemMeta() && evt.getItemInHand().getItemMeta().hasDisplayName()) {
			if(evt.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "" + ChatColor.BOLD + "Bear Trap")) {
				Block b = evt.getBlock();
				Location loc = b.getLocation();
				// The stand sits at the block's centre; onMove fires the trap when a player moves
				// within 1 block of it.
				ArmorStand stand = loc.getWorld().spawn(loc.add(0.5, 0, 0.5), ArmorStand.class);
				stand.setVisible(false);
				stand.setGravity(false);
				stand.setInvulnerable(true);
				stand.setSmall(true);
				stand.setCustomName(ChatColor.GRAY + "" + ChatColor.BOLD + "Bear Trap");
			}
			if(evt.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "One-Way Teleporter")) {
				Block b = evt.getBlock();
				Location loc = b.getLocation();
				ArmorStand stand = loc.getWorld().spawn(loc.add(0.5, 0, 0.5), ArmorStand.class);
				stand.setVisible(false);
				stand.setGravity(false);
				stand.setInvulnerable(true);
				stand.setSmall(true);
				
				// Needs at least three loaded worlds, because indices 0, 1 and 2 are read
				// directly.
				ArrayList<Entity> entities = new ArrayList<Entity>();
				entities.addAll(Bukkit.getServer().getWorlds().get(0).getEntities());
				entities.addAll(Bukkit.getServer().getWorlds().get(1).getEntities());
				entities.addAll(Bukkit.getServer().getWorlds().get(2).getEntities());
				
				int number = 0;
				
				// The new stand has no name yet, so it is not counted. For example, with no
				// teleporter stands present the first gets 0 (an entrance) and the next gets 1
				// (its exit).
				for(Entity ent :entities) {
					if(ent.getType().equals(EntityType.ARMOR_STAND)) {
						ArmorStand armorStand = (ArmorStand) ent;
						if(armorStand.getCustomName() != null&&armorStand.getCustomName().length() > 13 && armorStand.getCustomName().substring(0,13).equals(ChatColor.DARK_PURPLE + "Teleporter ")) {
							number+=1;
						}
					}
				}
				stand.setCustomName(ChatColor.DARK_PURPLE + "Teleporter " + number);
			}
			// Poor crate. Quality defaults to 19 and can be overridden by a number in the first
			// lore line; each of the 27 slots is filled with loot of that quality at the chance
			// below.
			if(evt.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_GRAY+"POOR "+ChatColor.GRAY + "Loot Crate") && evt.getItemInHand().getType().equals(Material.CHEST)) {
				Block bl = evt.getBlock();
				Chest c = (Chest) bl.getState();
				ItemMeta m = evt.getItemInHand().getItemMeta();
				int quality = 19;
				if(m.getLore().size() > 0) {
					try {
						// The number is read from index 13 to the end of the first lore line. A
						// parse failure broadcasts the error and keeps the default.
						quality = Integer.parseInt(m.getLore().get(0).substring(13, m.getLore().get(0).length()));
					}catch(Exception er) {
						Bukkit.broadcastMessage(er.getMessage());
					}
				}
				for(int i = 0; i < 27; i++) {
					// Values 0 to 38 are drawn, so each slot is filled with chance 11 in 39, about
					// 28%.
					if(generateRand(39, 0) < 11) {
						c.getBlockInventory().setItem(i, pluginItems.getLoot(quality));
					}
				}
			}
			if(evt.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GREEN+"GOOD "+ChatColor.GRAY + "Loot Crate") && evt.getItemInHand().getType().equals(Material.CHEST)) {
				Block bl = evt.getBlock();
				Chest c = (Chest) bl.getState();
				ItemMeta m = evt.getItemInHand().getItemMeta();
				int quality = 51;
				if(m.getLore().size() > 0) {
					try {
						quality = Integer.parseInt(m.getLore().get(0).substring(13, m.getLore().get(0).length()));
					}catch(Exception er) {
						Bukkit.broadcastMessage(er.getMessage());
					}
				}
				for(int i = 0; i < 27; i++) {
					// Each slot is filled with chance 1 in 3 at a default quality of 51.
					if(generateRand(3, 1) == 1) {
						c.getBlockInventory().setItem(i, pluginItems.getLoot(quality));
					}
				}
			}
			if(evt.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.GOLD+"AMAZING "+ChatColor.GRAY + "Loot Crate")&& evt.getItemInHand().getType().equals(Material.CHEST)) {
				Block bl = evt.getBlock();
				Chest c = (Chest) bl.getState();
				ItemMeta m = evt.getItemInHand().getItemMeta();
				int quality = 99;
				if(m.getLore().size() > 0) {
					try {
						quality = Integer.parseInt(m.getLore().get(0).substring(13, m.getLore().get(0).length()));
					}catch(Exception er) {
						Bukkit.broadcastMessage(er.getMessage());
					}
				}
				for(int i = 0; i < 27; i++) {
					// Rolls of 3 or 4 out of 1 to 4 fill each slot with chance 1 in 2 at a default
					// quality of 99.
					if(generateRand(4, 1) > 2) {
						c.getBlockInventory().setItem(i, pluginItems.getLoot(quality));
					}
				}
			}
			if(evt.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED+"SPAWNER "+ChatColor.GRAY + "Loot Crate")&& evt.getItemInHand().getType().equals(Material.CHEST)) {
				Block bl = evt.getBlock();
				Chest c = (Chest) bl.getState();
				ItemMeta m = evt.getItemInHand().getItemMeta();
				// For spawner crates the quality is a count: that many spawn-loot items go into
				// distinct random empty slots.
				int quality = 2;
				if(m.getLore().size() > 0) {
					try {
						quality = Integer.parseInt(m.getLore().get(0).substring(13, m.getLore().get(0).length()));
					}catch(Exception er) {
						Bukkit.broadcastMessage(er.getMessage());
					}
				}
				// The retry loop only ends when it finds an empty slot, so quality must be at most
				// 27.
				for(int i = 0; i < quality; i++) {
					boolean found = false;
					while(!found) {
						int rnd = generateRand(27, 0);
						if(c.getBlockInventory().getItem(rnd) == null) {
							c.getBlockInventory().setItem(rnd,pluginItems.getSpawnLoot());
							found = true;
						}
					}
				}
			}
		}
	}	
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent evt) {
		// Dropped items take no damage from entities, including explosions from primed TNT such as
		// the TNT the pufferfish spawns.
		if(evt.getEntity().getType().equals(EntityType.DROPPED_ITEM)) {
			evt.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onExplode(EntityExplodeEvent evt) {
		// Primed TNT keeps only TNT blocks in its block list, so its explosions destroy no other
		// blocks.
		if(evt.getEntityType().equals(EntityType.PRIMED_TNT)) {
			ArrayList<Block> blocksToRemove = new ArrayList<Block>();
			// Blocks are collected first and removed afterwards, so the indexed loop never sees
			// the list shrink.
			for(int i = 0; i < evt.blockList().size(); i++) {
				try {
					if(evt.blockList().get(i) != null&& !evt.blockList().get(i).getType().equals(Material.TNT)) {
						blocksToRemove.add(evt.blockList().get(i));
					}
				}catch(Exception er) {
					Bukkit.broadcastMessage("Error at EntityExplodeEvent: "+er.getMessage());
				}
			}
			for(Block b: blocksToRemove) {
				evt.blockList().remove(b);
			}
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent evt) {
		// Breaking a placed crate drops a plain chest in its place, so the crate cannot be picked
		// up and refilled.
		if(evt.getBlock().getType().equals(Material.CHEST)) {
			Block bl = evt.getBlock();
			for(ItemStack item: bl.getDrops()) {
				if(item.hasItemMeta()) {
					ItemMeta meta = item.getItemMeta();
					if(meta.hasDisplayName()&&(meta.getDisplayName().equals(ChatColor.DARK_GRAY+"POOR "+ChatColor.GRAY + "Loot Crate")||meta.getDisplayName().equals(ChatColor.GREEN+"GOOD "+ChatColor.GRAY + "Loot Crate")||meta.getDisplayName().equals(ChatColor.GOLD+"AMAZING "+ChatColor.GRAY + "Loot Crate")||meta.getDisplayName().equals(ChatColor.RED+"SPAWNER "+ChatColor.GRAY + "Loot Crate"))) {		
						evt.setDropItems(false);
						
						boolean takenOut = false;
						// takenOut makes only the first crate-named stack get swapped; every other
						// drop is dropped unchanged.
						for(ItemStack i: evt.getBlock().getDrops()) {
							if(!takenOut && i.hasItemMeta() && i.getItemMeta().hasDisplayName() && (i.getItemMeta().getDisplayName().equals(ChatColor.DARK_GRAY+"POOR "+ChatColor.GRAY + "Loot Crate")||i.getItemMeta().getDisplayName().equals(ChatColor.GREEN+"GOOD "+ChatColor.GRAY + "Loot Crate")||i.getItemMeta().getDisplayName().equals(ChatColor.GOLD+"AMAZING "+ChatColor.GRAY + "Loot Crate")||i.getItemMeta().getDisplayName().equals(ChatColor.RED+"SPAWNER "+ChatColor.GRAY + "Loot Crate"))) {		
								//drop a plain chest instead of the crate
								takenOut = true;
								bl.getWorld().dropItemNaturally(bl.getLocation(), new ItemStack(Material.CHEST));
							}else {
								bl.getWorld().dropItemNaturally(bl.getLocation(), i);
							}
						}
						evt.getBlock().getDrops().remove(item);
						
						break;
					}
				}
			}
		}
		try {
			// Silk touch on an infested block drops that block as an item with no experience.
			// Exceptions, for example from the player lookup, are ignored.
			if(evt.getBlock().getType().equals(Material.INFESTED_CHISELED_STONE_BRICKS) || evt.getBlock().getType().equals(Material.INFESTED_COBBLESTONE) || evt.getBlock().getType().equals(Material.INFESTED_CRACKED_STONE_BRICKS) || evt.getBlock().getType().equals(Material.INFESTED_MOSSY_STONE_BRICKS) || evt.getBlock().getType().equals(Material.INFESTED_STONE) || evt.getBlock().getType().equals(Material.INFESTED_STONE_BRICKS)) {
				if(evt.getPlayer().getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
					evt.setExpToDrop(0);
					//no normal drops
					evt.setDropItems(false);
					//drop the infested block itself
					ItemStack item = new ItemStack(evt.getBlock().getType());
					evt.getBlock().getWorld().dropItemNaturally(evt.getBlock().getLocation(), item);
				}
			}
		}catch(Exception e1){}
		// Silk touch on a spawner drops a spawner item and no experience.
		if(evt.getBlock().getType().equals(Material.SPAWNER)) {
			try {
				if(evt.getPlayer().getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
					evt.setExpToDrop(0);
						ItemStack item = new ItemStack(Material.SPAWNER);
						evt.getBlock().getWorld().dropItemNaturally(evt.getBlock().getLocation(), item);
					}
				}catch(Exception e1){}
			}
	}
	
	/**
	 * Returns the framer's target name from the traitor marker in slot 17, or an empty string when
	 * the marker is not there.
	 */
	public String checkTarget(Player p) {
		ItemStack i = p.getInventory().getItem(17);
		if(i != null && i.hasItemMeta() && i.getItemMeta().hasDisplayName() &&i.getItemMeta().getDisplayName().equals(ChatColor.DARK_RED+"You are a traitor!")) {
			ArrayList<String> lore = (ArrayList<String>) i.getItemMeta().getLore();
			return lore.get(1).substring(lore.get(1).indexOf(""+ChatColor.WHITE)+2, lore.get(1).indexOf(ChatColor.LIGHT_PURPLE + " as"));
		}else {
			return "";
		}
	}
	
	/**
	 * Broadcasts that the player's item was lost, using its display name or a readable form of the
	 * material name.
	 */
	public void messageShadowRealm(Player p , ItemStack i) {
		String name = "";
		if(i.hasItemMeta()&&i.getItemMeta().hasDisplayName()) {
			name = i.getItemMeta().getDisplayName();
		}else {
			// Underscores become spaces and each word is capitalised. For example, DIAMOND_SWORD
			// becomes "Diamond_sword" at x = 0, then "Diamond sword" and finally "Diamond Sword".
			// Names without an underscore after index 0 stay in upper case.
			name = i.getType().toString();
			if(name.indexOf("_")>0) {
				for(int x = 0; x < name.length(); x++) {
					boolean space = false;
					if(name.charAt(x) == '_') {
						name = name.substring(0,x)+" "+name.substring(x+1);
						space = true;
					}
					if(x == 0 || space) {
						int diff = 0;
						if(space) {
							diff = 1;
						}
						name = name.substring(0,x+diff)+name.substring(x+diff, x+1+diff).toUpperCase()+name.substring(x+1+diff).toLowerCase();
					}
				}
			}
		}
		Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE+p.getName()+"'s "+ChatColor.AQUA + "["+ChatColor.GOLD +name + ChatColor.AQUA+"]"+ChatColor.LIGHT_PURPLE+" was sent to the shadow realm.");
	}
	public String checkRole(Player p) {
		ItemStack i = p.getInventory().getItem(17);
		if(i != null && i.hasItemMeta() && i.getItemMeta().hasDisplayName() &&i.getItemMeta().getDisplayName().equals(ChatColor.DARK_RED+"You are a traitor!")) {
			
			ArrayList<String> lore = (ArrayList<String>) i.getItemMeta().getLore();
			String obj = lore.get(1).substring(lore.get(1).length()-4, lore.get(1).length());
			if(obj.equals("arve")) {//starve
				return "starve";
			}else if(obj.equals("rown")) {//drown
				return "drown";
			}else if(obj.equals("eath")) {//fall
				return "fall";
			}else if(obj.equals("lode")) {//explode
				return "explode";
			}else if(obj.equals("lock")) {//anvil
				return "anvil";
			}else if(obj.equals("itor")) {//frame someone
				return "frame";
			}
		}
		return "";
	}
	/**
	 * Maps an angle in degrees to the nearest of eight faces in 45-degree steps, starting from
	 * WEST at 0 and turning toward NORTH.
	 */
	public BlockFace getClosestFace(float direction){
	    direction = direction % 360;
	    
	    if (direction < 0){
	    	direction += 360;
	    }
	    // Rounding to the nearest sector. For example, 100 becomes 2.22, rounded to 2 for NORTH,
	    // and 350 becomes 7.78, rounded to 8, which falls to the default WEST and wraps around the
	    // circle.
	    direction = Math.round(direction / 45);
	    
	    switch((int) direction){
	    case 0:
	    	return BlockFace.WEST;
	    case 1:
	    	return BlockFace.NORTH_WEST;
	    case 2:
	    	return BlockFace.NORTH;
	    case 3:
	    	return BlockFace.NORTH_EAST;
	    case 4:
	    	return BlockFace.EAST;
	    case 5:
	    	return BlockFace.SOUTH_EAST;
	    case 6:
	    	return BlockFace.SOUTH;
	    case 7:
	    	return BlockFace.SOUTH_WEST;
	    default:
	    	return BlockFace.WEST;
	    }
    }			
}
