/*
 * Entry point for the mod. The constructor subscribes this instance to the Forge game bus and
 * attaches the sound, item and entity REGISTRY objects to the mod event bus. It also keeps a
 * delayed-work queue: queueServerWork adds an action with a tick count, and at the end of each
 * server tick every entry counts down by one. Entries that reach zero run and are then removed.
 */
package net.velviren.herobrine_remastered;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModItems;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModSounds;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("herobrine_remastered")
public class HerobrineRemasteredMod {
	public HerobrineRemasteredMod() {
		// Without this, the @SubscribeEvent tick method never receives server ticks.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		HerobrineRemasteredModSounds.REGISTRY.register(bus);
		HerobrineRemasteredModItems.REGISTRY.register(bus);
		HerobrineRemasteredModEntities.REGISTRY.register(bus);
	}

	/**
	 * Each entry pairs an action with its remaining ticks. The concurrent queue lets work be added
	 * while the tick is iterating.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		// A tick of 1 runs at the end of the next server tick. A tick of 0 or less counts past
		// zero, so it is never run or removed.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Counting only the END phase gives one decrement per server tick.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Work queued by a running action is not in this list, so it stays queued and starts
			// counting on the next tick.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
