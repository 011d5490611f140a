/*
 * Checks the sword-blocking feature. A right click with a sword starts a use with a count of
 * 72000, unless the item in the other hand has a use of its own. A player using a sword is drawn
 * with the BLOCK arm pose on the sword's arm. In first person, the mod draws the sword in use
 * itself through the item renderer. Each test starts from a fresh world, but the first-person test
 * changes the shared client player's hands, and those changes carry into later tests.
 */
package com.zennoto.mod.ess.player.animation;

import static com.zennoto.mod.ess.Game.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zennoto.mod.ess.Game;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.Before;
import org.junit.Test;

public class ModifyHandActiveTest {
    @Before
    public void setUp() {
        Game.newWorld();
    }

    private static Item item(EnumAction action, int useDuration) {
        // The sword logic reads two values from the other hand's item, its action and its use
        // duration; NONE with 0 means the item has no use of its own.
        Item item = new Item(297);
        item.action = action;
        item.useDuration = useDuration;
        return item;
    }

    /** A player holding a sword in that hand, and the item in the other. */
    private static AbstractClientPlayer holding(EnumHand swordHand, EnumHandSide side, Item other) {
        AbstractClientPlayer player = Game.otherPlayer("Alex", 2);
        player.primaryHand = side;
        ItemStack sword = new ItemStack(new ItemSword(276));
        // The sword goes in swordHand and a stack of the other item fills the remaining hand; side
        // decides which arm holds the main hand, so a main-hand sword with LEFT is on the left
        // arm.
        player.mainHand = swordHand == EnumHand.MAIN_HAND ? sword : new ItemStack(other);
        player.offHand = swordHand == EnumHand.OFF_HAND ? sword : new ItemStack(other);
        return player;
    }

    @Test
    public void rightClickWithASwordStartsAnHourLongUse() {
        AbstractClientPlayer player = holding(EnumHand.MAIN_HAND, EnumHandSide.RIGHT, item(EnumAction.NONE, 0));
        PlayerInteractEvent.RightClickItem click = new PlayerInteractEvent.RightClickItem(player, EnumHand.MAIN_HAND);

        // True means the mod cancelled the click and reported SUCCESS, so Forge returns that
        // result instead of running the game's own use of the item.
        assertTrue(Game.post(click));
        assertEquals(EnumActionResult.SUCCESS, click.getCancellationResult());
        assertEquals(EnumHand.MAIN_HAND, player.func_184600_cs());
        assertEquals(72000, player.useCount);
    }

    @Test
    public void theOffHandItemsActionDecidesTheClick() {
        AbstractClientPlayer full = holding(EnumHand.MAIN_HAND, EnumHandSide.RIGHT, item(EnumAction.EAT, 32));
        // With the default food level the test expects the food to be unusable, so the click still
        // goes to the sword.
        assertTrue("food the player cannot eat", Game.post(new PlayerInteractEvent.RightClickItem(full, EnumHand.MAIN_HAND)));

        AbstractClientPlayer hungry = holding(EnumHand.MAIN_HAND, EnumHandSide.RIGHT, item(EnumAction.EAT, 32));
        // At food level 10 the food can be eaten, so the mod leaves the click to the game and no
        // hand becomes active.
        hungry.foodLevel = 10;
        assertFalse(Game.post(new PlayerInteractEvent.RightClickItem(hungry, EnumHand.MAIN_HAND)));
        assertFalse(hungry.func_184587_cr());

        AbstractClientPlayer archer = holding(EnumHand.MAIN_HAND, EnumHandSide.RIGHT, item(EnumAction.BOW, 72000));
        // An item with the BOW action in the other hand also leaves the click to the game.
        assertFalse(Game.post(new PlayerInteractEvent.RightClickItem(archer, EnumHand.MAIN_HAND)));

        // A click with the off hand, which holds the bow, is ignored because the sword is not in
        // that hand.
        assertFalse("no sword in the clicking hand", Game.post(new PlayerInteractEvent.RightClickItem(archer, EnumHand.OFF_HAND)));
        hungry.func_184598_c(EnumHand.OFF_HAND);
        // Activating the food's hand directly gives the food's own count of 32, not the sword's
        // 72000.
        assertEquals("other items keep their own use", 32, hungry.useCount);
    }

    @Test
    public void aBlockingPlayerIsDrawnWithTheBlockPoseOnTheSwordsArm() {
        // A sword in the off hand of a right-handed player, or in the main hand of a left-handed
        // one, is on the left arm; the other two cases put it on the right arm.
        assertBlockingArm(EnumHand.OFF_HAND, EnumHandSide.RIGHT, true);
        assertBlockingArm(EnumHand.MAIN_HAND, EnumHandSide.LEFT, true);
        assertBlockingArm(EnumHand.MAIN_HAND, EnumHandSide.RIGHT, false);
        assertBlockingArm(EnumHand.OFF_HAND, EnumHandSide.LEFT, false);
    }

    private static void assertBlockingArm(EnumHand hand, EnumHandSide side, boolean left) {
        AbstractClientPlayer player = holding(hand, side, item(EnumAction.NONE, 0));
        player.func_184598_c(hand);
        ModelPlayer model = new ModelPlayer();
        // Both poses start as ITEM, so the assertions can tell which one the handler changed to
        // BLOCK.
        model.field_187075_l = ModelBiped.ArmPose.ITEM;
        model.field_187076_m = ModelBiped.ArmPose.ITEM;

        // The event carries a renderer built around this model, and the poses are read back from
        // the model afterwards.
        Game.post(new RenderLivingEvent.Pre<>(player, new RenderLivingBase<>(model)));
        // field_187075_l becomes BLOCK when the sword is on the left, and field_187076_m when it
        // is on the right; the other one stays ITEM.
        assertEquals(left ? ModelBiped.ArmPose.BLOCK : ModelBiped.ArmPose.ITEM, model.field_187075_l);
        assertEquals(left ? ModelBiped.ArmPose.ITEM : ModelBiped.ArmPose.BLOCK, model.field_187076_m);
    }

    @Test
    public void firstPersonDrawsTheSwordInUseWithTheModsTransform() {
        ItemRenderer renderer = mc.func_175597_ag();
        Game.player.mainHand = new ItemStack(new ItemSword(267));
        Game.player.func_184598_c(EnumHand.MAIN_HAND);
        assertTrue(Game.post(new RenderSpecificHandEvent(EnumHand.MAIN_HAND, Game.player.mainHand, 0)));
        // The sword in use in the main hand is drawn with the right-hand first-person transform.
        assertEquals(ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, renderer.drawnTransform);

        Game.player.offHand = new ItemStack(new ItemSword(267));
        Game.player.func_184598_c(EnumHand.OFF_HAND);

        // Activating the off hand means the main hand is no longer in use, so its render is left
        // to the game, while the off-hand sword is drawn with the left-hand transform.
        assertFalse("the hand not in use", Game.post(new RenderSpecificHandEvent(EnumHand.MAIN_HAND, Game.player.mainHand, 0)));
        assertTrue(Game.post(new RenderSpecificHandEvent(EnumHand.OFF_HAND, Game.player.offHand, 0)));
        assertSame(Game.player.offHand, renderer.drawnStack);
        assertEquals(ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, renderer.drawnTransform);

        // drawnStack is reset so that a null afterwards proves nothing was drawn through the mod.
        renderer.drawnStack = null;
        Game.player.mainHand = new ItemStack(item(EnumAction.EAT, 32));
        Game.player.func_184598_c(EnumHand.MAIN_HAND);
        // An item in use that is not a sword is not handled.
        assertFalse(Game.post(new RenderSpecificHandEvent(EnumHand.MAIN_HAND, Game.player.mainHand, 0)));
        assertNull(renderer.drawnStack);
    }
}
