/*
 * Turns dispensers into grills. When a dispenser fires one of six food item ids, the throw is
 * cancelled and the stack is dropped by hand in front of it. A cook time in seconds comes from
 * that food's config entry plus a config factor chosen by stack size. Two seconds later, if the
 * block two below the item is netherrack, the item is locked from pickup and, after the cook time,
 * swapped for a same-size stack whose id is one higher. The constructor registers the listener, so
 * creating it is enough.
 */
package DorviVel.Listener;

import me.Jalritix.DorviVel.DorviVel_2;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Directional;

public class DorviVelDispenserListener implements Listener {
	
	private DorviVel_2 plugin;
	/**
	 * Refilled on every dispense. The factors are re-read from the loaded config each event, so
	 * config changes apply without registering again.
	 */
	private int factor1, factor2, factor3, cookTime;

	/**
	 * Registering here means each instance handles events on its own; creating a second instance
	 * would handle every dispense twice.
	 */
	public DorviVelDispenserListener (final DorviVel_2 plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}
	
	@EventHandler
	private void onDispense(final BlockDispenseEvent e) {
		// getInt gives 0 for a missing key, so an absent factor adds nothing to the cook time.
		factor1 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 1");
		factor2 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 2");
		factor3 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 3");
		// Each branch tests a different item id, so at most one runs per event. The branches
		// differ only in the config key read and the id dropped when cooked.
		if(e.getItem().getTypeId() == 319) {
			// Taken before the stack leaves the dispenser and reused as the cooked stack's amount.
			final int size = e.getItem().getAmount();
			// Unlike the factors, the base time is read with get and an Integer cast, so a missing
			// key gives null and unboxing throws, and a non-integer value fails the cast.
			cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Pork"); 	
			// Sizes 1 to 3 keep the base time; 4 to 10 add Factor 1, 11 to 32 add Factor 2, and 33
			// or more add Factor 3. For example, a base of 10 with Factor 2 at 30 and a stack of
			// 16 gives 40 seconds.
			if (size > 3 && size <= 10) {
				cookTime = cookTime + factor1;
			} else if (size > 10 && size <= 32) {
				cookTime = cookTime + factor2;
			} else if (size > 32) {
				cookTime = cookTime + factor3;
			}
			// The tasks below read this copy, as the field takes the next dispense's time.
			final int cookTime = this.cookTime;
			// The event holds the stack, not an item in the world. So the dispenser's own throw is
			// cancelled, and the stack is taken out of it and thrown onto the block it faces here.
			e.setCancelled(true);
			((InventoryHolder) e.getBlock().getState()).getInventory().removeItem(e.getItem());
			// The dispenser's facing comes from its material data, and the stack is dropped at the
			// block in front of it with the usual scatter of a natural drop.
			final Item flesh = e.getBlock().getWorld().dropItemNaturally(e.getBlock().getRelative(((Directional) e.getBlock().getState().getData()).getFacing()).getLocation(), e.getItem());
			// 45 ticks outlasts the 40-tick check below, so nobody can take the item before it is
			// judged to be on a grill.
			flesh.setPickupDelay(45);
			// The check waits 40 ticks so the thrown item can land. It reads where the item is at
			// that moment, not where it was dropped.
			this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				@Override
				public void run(){
					// One below the item is the block it rests on, so two below is the block
					// beneath that. If that block is not netherrack, nothing more is scheduled and
					// the item stays an ordinary drop.
					if (flesh.getLocation().getBlock().getRelative(0, -2, 0).getType() == Material.NETHERRACK) {
						// cookTime * 25 ticks is longer than the cookTime * 20 tick wait. For
						// example, 10 seconds gives 250 ticks against 200, so the item stays
						// unpickable until it is replaced.
						flesh.setPickupDelay(cookTime * 25);
						// The wait is cookTime * 20 ticks, twenty per second, so 40 seconds waits
						// 800 ticks.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							public void run(){
								// Removing first leaves only the cooked stack. That stack is
								// dropped where the raw item lies now, with the size captured at
								// dispense time.
								flesh.remove();
								e.getBlock().getWorld().dropItemNaturally(flesh.getLocation(), new ItemStack (320, size));
							}
						}, cookTime * 20);
					}
				}
			}, 40L);	
		}
		// Repeats the steps above with the 'Cooked Chicken' time and drops id 366 when done.
		if(e.getItem().getTypeId() == 365) {
			final int size = e.getItem().getAmount();
			cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Chicken"); 	
			if (size > 3 && size <= 10) {
				cookTime = cookTime + factor1;
			} else if (size > 10 && size <= 32) {
				cookTime = cookTime + factor2;
			} else if (size > 32) {
				cookTime = cookTime + factor3;
			}
			final int cookTime = this.cookTime;
			e.setCancelled(true);
			((InventoryHolder) e.getBlock().getState()).getInventory().removeItem(e.getItem());
			final Item flesh = e.getBlock().getWorld().dropItemNaturally(e.getBlock().getRelative(((Directional) e.getBlock().getState().getData()).getFacing()).getLocation(), e.getItem());
			flesh.setPickupDelay(45);
			this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				@Override
				public void run(){
					if (flesh.getLocation().getBlock().getRelative(0, -2, 0).getType() == Material.NETHERRACK) {
						flesh.setPickupDelay(cookTime * 25);
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							public void run(){
								flesh.remove();
								e.getBlock().getWorld().dropItemNaturally(flesh.getLocation(), new ItemStack (366, size));
							}
						}, cookTime * 20);
					}
				}
			}, 40L);	
		}
		// Repeats the steps above with the 'Cooked Beef' time and drops id 364 when done.
		if(e.getItem().getTypeId() == 363) {
			final int size = e.getItem().getAmount();
			cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Beef"); 	
			if (size > 3 && size <= 10) {
				cookTime = cookTime + factor1;
			} else if (size > 10 && size <= 32) {
				cookTime = cookTime + factor2;
			} else if (size > 32) {
				cookTime = cookTime + factor3;
			}
			final int cookTime = this.cookTime;
			e.setCancelled(true);
			((InventoryHolder) e.getBlock().getState()).getInventory().removeItem(e.getItem());
			final Item flesh = e.getBlock().getWorld().dropItemNaturally(e.getBlock().getRelative(((Directional) e.getBlock().getState().getData()).getFacing()).getLocation(), e.getItem());
			flesh.setPickupDelay(45);
			this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				@Override
				public void run(){
					if (flesh.getLocation().getBlock().getRelative(0, -2, 0).getType() == Material.NETHERRACK) {
						flesh.setPickupDelay(cookTime * 25);
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							public void run(){
								flesh.remove();
								e.getBlock().getWorld().dropItemNaturally(flesh.getLocation(), new ItemStack (364, size));
							}
						}, cookTime * 20);
					}
				}
			}, 40L);	
		}
		// Repeats the steps above with the 'Cooked Fish' time and drops id 350 when done.
		if(e.getItem().getTypeId() == 349) {
			final int size = e.getItem().getAmount();
			cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Fish"); 	
			if (size > 3 && size <= 10) {
				cookTime = cookTime + factor1;
			} else if (size > 10 && size <= 32) {
				cookTime = cookTime + factor2;
			} else if (size > 32) {
				cookTime = cookTime + factor3;
			}
			final int cookTime = this.cookTime;
			e.setCancelled(true);
			((InventoryHolder) e.getBlock().getState()).getInventory().removeItem(e.getItem());
			final Item flesh = e.getBlock().getWorld().dropItemNaturally(e.getBlock().getRelative(((Directional) e.getBlock().getState().getData()).getFacing()).getLocation(), e.getItem());
			flesh.setPickupDelay(45);
			this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				@Override
				public void run(){
					if (flesh.getLocation().getBlock().getRelative(0, -2, 0).getType() == Material.NETHERRACK) {
						flesh.setPickupDelay(cookTime * 25);
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							public void run(){
								flesh.remove();
								e.getBlock().getWorld().dropItemNaturally(flesh.getLocation(), new ItemStack (350, size));
							}
						}, cookTime * 20);
					}
				}
			}, 40L);	
		}
		// Repeats the steps above with the 'Cooked Potato' time and drops id 393 when done.
		if(e.getItem().getTypeId() == 392) {
			final int size = e.getItem().getAmount();
			cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Potato"); 	
			if (size > 3 && size <= 10) {
				cookTime = cookTime + factor1;
			} else if (size > 10 && size <= 32) {
				cookTime = cookTime + factor2;
			} else if (size > 32) {
				cookTime = cookTime + factor3;
			}
			final int cookTime = this.cookTime;
			e.setCancelled(true);
			((InventoryHolder) e.getBlock().getState()).getInventory().removeItem(e.getItem());
			final Item flesh = e.getBlock().getWorld().dropItemNaturally(e.getBlock().getRelative(((Directional) e.getBlock().getState().getData()).getFacing()).getLocation(), e.getItem());
			flesh.setPickupDelay(45);
			this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				@Override
				public void run(){
					if (flesh.getLocation().getBlock().getRelative(0, -2, 0).getType() == Material.NETHERRACK) {
						flesh.setPickupDelay(cookTime * 25);
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							public void run(){
								flesh.remove();
								e.getBlock().getWorld().dropItemNaturally(flesh.getLocation(), new ItemStack (393, size));
							}
						}, cookTime * 20);
					}
				}
			}, 40L);	
		}
		// The last case, using the 'Bread' time and dropping id 297. An item id matched by none of
		// these branches is never cancelled, so the dispenser throws it normally.
		if(e.getItem().getTypeId() == 296) {
			final int size = e.getItem().getAmount();
			cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Bread"); 	
			if (size > 3 && size <= 10) {
				cookTime = cookTime + factor1;
			} else if (size > 10 && size <= 32) {
				cookTime = cookTime + factor2;
			} else if (size > 32) {
				cookTime = cookTime + factor3;
			}
			final int cookTime = this.cookTime;
			e.setCancelled(true);
			((InventoryHolder) e.getBlock().getState()).getInventory().removeItem(e.getItem());
			final Item flesh = e.getBlock().getWorld().dropItemNaturally(e.getBlock().getRelative(((Directional) e.getBlock().getState().getData()).getFacing()).getLocation(), e.getItem());
			flesh.setPickupDelay(45);
			this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				@Override
				public void run(){
					if (flesh.getLocation().getBlock().getRelative(0, -2, 0).getType() == Material.NETHERRACK) {
						flesh.setPickupDelay(cookTime * 25);
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							public void run(){
								flesh.remove();
								e.getBlock().getWorld().dropItemNaturally(flesh.getLocation(), new ItemStack (297, size));
							}
						}, cookTime * 20);
					}
				}
			}, 40L);	
		}	
	}
}
