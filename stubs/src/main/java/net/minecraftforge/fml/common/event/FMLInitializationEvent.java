// Stand-in for Forge's FMLInitializationEvent: a loading phase handed to the @Mod class.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
