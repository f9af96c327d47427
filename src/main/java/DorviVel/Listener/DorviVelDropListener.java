/*
 * Turns certain raw food items that a permitted player drops into their result items after a
 * delay, if the item lands above netherrack. Creating the listener registers it with the server.
 * Each drop event then reads the size factors from config and matches the stack's type id against
 * six branches. A branch builds a cook time from a per-item config value plus a factor chosen by
 * stack size. It schedules a check 40 ticks later; if the block two below the item is netherrack,
 * a second task waits cookTime seconds, removes the item and drops a new stack of the same size.
 */
package DorviVel.Listener;

import me.Jalritix.DorviVel.DorviVel_2;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class DorviVelDropListener implements Listener {

	
	
	/**
	 * Owning plugin; supplies the config, the scheduler and the server used to register events.
	 */
	private DorviVel_2 plugin;
	/**
	 * Scratch value rebuilt at the start of every matching drop; the scheduled tasks only ever see
	 * a local copy of it.
	 */
	private int cookTime;
	/**
	 * Extra seconds added by stack size: factor1 for 4 to 10 items, factor2 for 11 to 32, factor3
	 * for more than 32. They are re-read from config on every drop, so the current config values
	 * always apply.
	 */
	int factor1;
	int factor2;
	int factor3;
	
	
	// store the plugin and register this listener
	public DorviVelDropListener(DorviVel_2 origin) {
		plugin= origin;
		// Registration happens here, so constructing one instance is enough to receive drop
		// events; each further instance would be registered as well and handle every drop again.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent e){
		// Kept final so the anonymous tasks can still message this player when they run later.
		final Player eventp=e.getPlayer();
		
		// read the stack size factors from config
		factor1 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 1");
		factor2 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 2");
		factor3 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 3");
		
		
		
		// Netherrack Barbeque: items lying two blocks above netherrack get cooked

						
						
		// ID:319 	RAW PORK 
	
		if (e.getItemDrop().getItemStack().getTypeId()==319){
			// Stack size picks the extra time and is reused as the amount of the result stack.
			final int size= e.getItemDrop().getItemStack().getAmount();

					
			// Players without bbq.use drop the item normally and nothing is scheduled.
			if (eventp.hasPermission("bbq.use") && eventp != null) {
				
						// The cast unboxes the raw config value, so a missing key fails with a
						// NullPointerException and a non-integer value with a ClassCastException
						// before anything is scheduled.
						cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Pork");
			
					
					// Example: a base of 10 with 20 items falls in the second range, giving 10 +
					// factor2; with factor2 = 5 that is 15 seconds. Stacks of 1 to 3 keep the base
					// time.
					if ( size > 3 && size <=10){
							cookTime=cookTime+factor1;
								}
					else if ( size > 10 && size <=32){
						cookTime=cookTime+factor2;
							}
					else if ( size > 32){
							cookTime=cookTime+factor3;
									}
					// The tasks below read this copy, as the field takes the next drop's time.
					final int cookTime = this.cookTime;
					final Item flesh=e.getItemDrop();
					// Pickup delay is in ticks; 45 keeps the item on the ground past the check
					// that runs 40 ticks later.
					flesh.setPickupDelay(45);

					
				
					// Sync tasks run on the main server thread, so reading the item's location and
					// the world here is allowed.
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run()
						{
						
							// Looks two blocks below the block the item occupies when the task
							// runs, so where the item has settled counts, not where it was thrown.
							Material check=flesh.getLocation().getBlock().getRelative(0,-2, 0).getType();
								// Any other block ends the process; the item stays raw and can be
								// picked up once its 45-tick delay runs out.
								if (check==Material.NETHERRACK){		
									
									// 25 ticks per second of cook time outlasts the 20 ticks per
									// second used for the swap below, so the raw item cannot be
									// picked up before it is replaced; for 15 seconds that is 375
									// ticks against 300.
									flesh.setPickupDelay(25*cookTime);

									eventp.sendMessage(ChatColor.GOLD + "" + plugin.getConfig().get("DorviVel.Messages.Raw Stuff.Pork"));
									// Fires 20 * cookTime ticks after the check, which is cookTime
									// seconds at the normal rate of 20 ticks per second.
									plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
										public void run()
										{		
											eventp.sendMessage(ChatColor.GREEN + "" + plugin.getConfig().get("DorviVel.Messages.Cooked Stuff.Pork"));
											flesh.remove();							
											// A new stack of the result id with the original
											// amount appears at the raw item's last location.
											eventp.getWorld().dropItem(flesh.getLocation(), new ItemStack(320,size));
										}
									}, 20 * cookTime);
								
								}
							}					
					
						
				}, 45 - 5);	
			
					
			}
		}
		
		
						
						
		// ID:365 	RAW CHICKEN 
	
		if (e.getItemDrop().getItemStack().getTypeId()==365){
			// Same flow as the pork branch; only the config keys, messages and result id differ.
			// The branches test distinct ids, so at most one runs per drop.
			final int size= e.getItemDrop().getItemStack().getAmount();

					
			// Unlike the pork branch, only the permission is tested here.
			if (eventp.hasPermission("bbq.use")) {
				
					cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Chicken");
			
					
					if ( size >3 && size <=10){
						cookTime=cookTime+factor1;
							}
					else if ( size >10 && size <=32){
						cookTime=cookTime+factor2;
							}
					else if ( size > 32){
							cookTime=cookTime+factor3;
									}
					final int cookTime = this.cookTime;
					final Item flesh=e.getItemDrop();
					flesh.setPickupDelay(45);
					
				
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run()
						{
							Material check=flesh.getLocation().getBlock().getRelative(0,-2, 0).getType();
							if (check==Material.NETHERRACK){		
								
								flesh.setPickupDelay(25*cookTime);

								eventp.sendMessage(ChatColor.GOLD + "" + plugin.getConfig().get("DorviVel.Messages.Raw Stuff.Chicken"));
								plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
									public void run()
									{
										eventp.sendMessage(ChatColor.GREEN + "" + plugin.getConfig().get("DorviVel.Messages.Cooked Stuff.Chicken"));
										flesh.remove();									
										eventp.getWorld().dropItem(flesh.getLocation(), new ItemStack(366,size));
									}
								}, 20 * cookTime);
							
							}	
						}					
					
						
				}, 45-5);	
					
			
					

			}
						
						
			
		}
		
		
						
						
						
		// ID:363 	RAW BEEF 
	
		if (e.getItemDrop().getItemStack().getTypeId()==363){
			// Beef branch; timing, pickup delays and the netherrack check match the other
			// branches.
			final int size= e.getItemDrop().getItemStack().getAmount();

					
			if (eventp.hasPermission("bbq.use")) {
				
					cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Beef");
			
					
					if ( size >3 && size <=10){
						cookTime=cookTime+factor1;
							}
					else if ( size > 10 && size <=32){
						cookTime=cookTime+factor2;
							}
					else if ( size > 32){
							cookTime=cookTime+factor3;
									}
					final int cookTime = this.cookTime;
					final Item flesh=e.getItemDrop();
					flesh.setPickupDelay(45);
					
					
					
					
				
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run()
						{
							Material check=flesh.getLocation().getBlock().getRelative(0,-2, 0).getType();
									if (check==Material.NETHERRACK){		
										
										flesh.setPickupDelay(25*cookTime);

										eventp.sendMessage(ChatColor.GOLD + "" + plugin.getConfig().get("DorviVel.Messages.Raw Stuff.Beef"));
										plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
											public void run()
											{		
												eventp.sendMessage(ChatColor.GREEN + "" + plugin.getConfig().get("DorviVel.Messages.Cooked Stuff.Beef"));
												flesh.remove();									
												eventp.getWorld().dropItem(flesh.getLocation(), new ItemStack(364,size));
											}
										}, 20 * cookTime);
									
									}
								}					
					
						
				}, 45-5);	
					
			
					

			}
						
							
		}
		
						
						
			
	
		// ID:349 	RAW FISH  
	
		if (e.getItemDrop().getItemStack().getTypeId()==349){
			// Fish branch; its base time comes from the Cooked Fish key.
			final int size= e.getItemDrop().getItemStack().getAmount();

					
			if (eventp.hasPermission("bbq.use")) {
				
					cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Fish");
			
					
					if ( size >3 && size <=10){
						cookTime=cookTime+factor1;
							}
					else if ( size > 10 && size <=32){
						cookTime=cookTime+factor2;
							}
					else if ( size > 32){
							cookTime=cookTime+factor3;
									}
					final int cookTime = this.cookTime;
					final Item flesh=e.getItemDrop();
					flesh.setPickupDelay(45);
					
					
					
					
				
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run()
						{
							Material check=flesh.getLocation().getBlock().getRelative(0,-2, 0).getType();
							if (check==Material.NETHERRACK){		
								
								flesh.setPickupDelay(25*cookTime);

								eventp.sendMessage(ChatColor.GOLD + "" + plugin.getConfig().get("DorviVel.Messages.Raw Stuff.Fish"));
								plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
									public void run()
												{		
														eventp.sendMessage(ChatColor.GREEN + "" + plugin.getConfig().get("DorviVel.Messages.Cooked Stuff.Fish"));
														flesh.remove();									
														eventp.getWorld().dropItem(flesh.getLocation(), new ItemStack(350,size));
												}
									   }, 20 * cookTime);
									
									}
							}					
					
						
				},45-5);	
					
			
					

			}
							
						
		}
		
		

		// ID:392 	RAW Potato  
		
		if (e.getItemDrop().getItemStack().getTypeId()==392){
			// Potato branch; same size ranges and the same two scheduled tasks as the others.
			final int size= e.getItemDrop().getItemStack().getAmount();

					
			if (eventp.hasPermission("bbq.use")) {
				
					cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Potato");
			
					
					if ( size >3 && size <=10){
						cookTime=cookTime+factor1;
							}
					else if ( size >10 && size <=32){
						cookTime=cookTime+factor2;
							}
					else if ( size > 32){
							cookTime=cookTime+factor3;
									}
					final int cookTime = this.cookTime;
					final Item flesh=e.getItemDrop();
					flesh.setPickupDelay(45);
					
					
					
					
				
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run()
						{
							Material check=flesh.getLocation().getBlock().getRelative(0,-2, 0).getType();
							if (check==Material.NETHERRACK){		
								
								flesh.setPickupDelay(25*cookTime);

								eventp.sendMessage(ChatColor.GOLD + "" + plugin.getConfig().get("DorviVel.Messages.Raw Stuff.Potato"));
								plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
									public void run()
												{		
														eventp.sendMessage(ChatColor.GREEN + "" + plugin.getConfig().get("DorviVel.Messages.Cooked Stuff.Potato"));
														flesh.remove();									
														eventp.getWorld().dropItem(flesh.getLocation(), new ItemStack(393,size));
												}
									   }, 20 * cookTime);
									
									}
							}					
					
						
				}, 45-5);	
					
			
					

			}
										
		}
		
		
		
		// ID:296 	Wheat, baked into bread 
		
		if (e.getItemDrop().getItemStack().getTypeId()==296){
			// Only branch whose raw and cooked message keys use different names, Wheat and Bread.
			final int size= e.getItemDrop().getItemStack().getAmount();

					
			if (eventp.hasPermission("bbq.use")) {
				
					// The time key here is Bread, not a Cooked entry like the other branches.
					cookTime = (Integer) plugin.getConfig().get("DorviVel.Main.Barbeque Time.Bread");
			
					
					if ( size >3 && size <=10){
						cookTime=cookTime+factor1;
							}
					else if ( size >10 && size <=32){
						cookTime=cookTime+factor2;
							}
					else if ( size > 32){
							cookTime=cookTime+factor3;
									}
					final int cookTime = this.cookTime;
					final Item flesh=e.getItemDrop();
					flesh.setPickupDelay(45);
					
					
					
					
				
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run()
						{
							Material check=flesh.getLocation().getBlock().getRelative(0,-2, 0).getType();
							if (check==Material.NETHERRACK){		
								
								flesh.setPickupDelay(25*cookTime);

								eventp.sendMessage(ChatColor.GOLD + "" + plugin.getConfig().get("DorviVel.Messages.Raw Stuff.Wheat"));
								plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
									public void run()
												{		
														eventp.sendMessage(ChatColor.GREEN + "" + plugin.getConfig().get("DorviVel.Messages.Cooked Stuff.Bread"));
														flesh.remove();									
														// The result stack has exactly as many items as the
														// wheat dropped.
														eventp.getWorld().dropItem(flesh.getLocation(), new ItemStack(297,size));
												}
									   }, 20 * cookTime);
									
									}
							}					
					
						
				}, 45-5);	
					
			
					

			}								
					
		}		
		
		
		
		
	}
	
	
	
	
	
}
