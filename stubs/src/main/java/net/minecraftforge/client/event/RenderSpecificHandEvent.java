// Stand-in for Forge's RenderSpecificHandEvent: posted before one hand is drawn in first person.
package net.minecraftforge.client.event;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge's event also carries partial ticks, pitch and swing progress, which this one lacks.
 */
public class RenderSpecificHandEvent extends Event {
    private final EnumHand hand;
    private final ItemStack stack;
    private final float equipProgress;

    public RenderSpecificHandEvent(EnumHand hand, ItemStack stack, float equipProgress) {
        this.hand = hand;
        this.stack = stack;
        this.equipProgress = equipProgress;
    }

    public EnumHand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public float getEquipProgress() {
        return equipProgress;
    }
}
