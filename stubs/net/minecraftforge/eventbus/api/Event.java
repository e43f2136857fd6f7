// Stand-in for Forge's Event (host, not rebuilt): what a bus posts.
package net.minecraftforge.eventbus.api;

public class Event {
}
