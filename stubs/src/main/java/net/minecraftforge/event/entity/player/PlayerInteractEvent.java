// Stand-in for Forge's PlayerInteractEvent: RightClickItem is posted when a player right-clicks with an item.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent {
    public static class RightClickItem extends Event {
        private final EntityPlayer player;
        private final EnumHand hand;
        /**
         * The result starts as null here, while Forge's PlayerInteractEvent starts it as PASS.
         */
        private EnumActionResult cancellationResult;

        public RightClickItem(EntityPlayer player, EnumHand hand) {
            this.player = player;
            this.hand = hand;
        }

        public EntityPlayer getEntityPlayer() {
            return player;
        }

        public EnumHand getHand() {
            return hand;
        }

        public ItemStack getItemStack() {
            return player.func_184586_b(hand);
        }

        public EnumActionResult getCancellationResult() {
            return cancellationResult;
        }

        public void setCancellationResult(EnumActionResult result) {
            this.cancellationResult = result;
        }
    }
}
