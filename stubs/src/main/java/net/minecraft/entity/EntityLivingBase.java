// Stand-in for the game's EntityLivingBase (the host): health, held and worn items, and the use of an item.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemAir;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public class EntityLivingBase extends Entity {
    public float health = 20F;
    public float maxHealth = 20F;
    public ItemStack mainHand = new ItemStack(new ItemAir());
    public ItemStack offHand = new ItemStack(new ItemAir());
    public final List<ItemStack> armour = new ArrayList<>();
    public EnumHandSide primaryHand = EnumHandSide.RIGHT;
    public EntityLivingBase lastAttackedEntity;
    public EnumHand activeHand;
    public ItemStack activeItem;
    public int useCount;

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    public EntityLivingBase func_110144_aD() {
        return lastAttackedEntity;
    }

    public void func_130011_c(Entity entity) {
        lastAttackedEntity = entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
    }

    // The stand-in world has no blocks, so nothing stands in the way.
    public boolean func_70685_l(Entity entity) {
        return true;
    }

    public boolean func_184587_cr() {
        return activeItem != null;
    }

    /**
     * With no use under way this gives null, where the game gives an empty stack.
     */
    public ItemStack func_184607_cu() {
        return activeItem;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? mainHand : offHand;
    }

    public ItemStack func_184592_cb() {
        return offHand;
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    public EnumHand func_184600_cs() {
        return activeHand;
    }

    // As in the game: the use starts only when LivingEntityUseItemEvent.Start leaves it a duration.
    public void func_184598_c(EnumHand hand) {
        // Unlike the game, this starts a use even with an empty hand or while another use is under
        // way; the game checks both first.
        ItemStack stack = func_184586_b(hand);
        LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.func_77973_b().useDuration);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getDuration() > 0) {
            activeHand = hand;
            activeItem = stack;
            useCount = event.getDuration();
        }
    }

    public EnumHandSide func_184591_cq() {
        return primaryHand;
    }

    public Iterable<ItemStack> func_184193_aE() {
        return armour;
    }
}
