/*
 * Checks the icons drawn above other players. On a world render, each other player in range gets
 * his weapon and armour drawn as icons from the armour sheet, 9 pixels apart. Nothing is drawn for
 * the client's own player, for an invisible player, or for a player past 24 blocks. Where teams
 * are involved, the team's name tag visibility, weighed against the client's team, decides.
 * icons() clears the shared draw and texture lists, posts a render and reports each quad's x and
 * sheet position.
 */
package com.zennoto.mod.ess.player.info;

import static com.zennoto.mod.ess.Game.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennoto.mod.ess.Game;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAir;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.scoreboard.Team;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.junit.Before;
import org.junit.Test;

public class RenderPlayerHeadArmourTipTest {
    @Before
    public void setUp() {
        Game.newWorld();
        // The client player's team is shared across tests, so it is cleared before each one.
        Game.player.team = null;
    }

    /** The icons drawn in a frame, each as "x:u,v" of its top left on the 256x256 sheet. */
    private static List<String> icons() {
        List<List<double[]>> drawn = Tessellator.func_178181_a().drawn;
        drawn.clear();
        // Bound textures are cleared too, so the check for armour.png sees only the textures bound
        // in this frame.
        mc.func_110434_K().bound.clear();
        Game.post(new RenderWorldLastEvent(1F));
        return drawn.stream().map(quad -> {
            double[] topLeft = quad.get(3);
            return Math.round(topLeft[0]) + ":" + Math.round(topLeft[3] * 256) + "," + Math.round(topLeft[4] * 256);
        }).collect(Collectors.toList());
    }

    /** The player given a diamond sword, diamond boots and an iron helmet. */
    private static AbstractClientPlayer armed(AbstractClientPlayer player) {
        player.mainHand = new ItemStack(new ItemSword(276));
        player.armour.add(new ItemStack(new Item(313)));
        player.armour.add(new ItemStack(new Item(306)));
        // An air stack sits in the armour list but draws nothing, so the three icons come from the
        // other three items.
        player.armour.add(new ItemStack(new ItemAir()));
        return player;
    }

    @Test
    public void theWeaponAndArmourOfAnotherPlayerInViewAreDrawnAboveHim() {
        armed(Game.player);
        assertTrue("not for the client's own player", icons().isEmpty());

        AbstractClientPlayer alex = armed(Game.otherPlayer("Alex", 3));
        // Three icons, one per item that is not air, at x 0, 9 and 18.
        assertEquals(Arrays.asList("0:128,16", "9:0,0", "18:176,0"), icons());
        assertTrue(mc.func_110434_K().bound.toString().contains("ess:textures/misc/armour.png"));

        alex.invisible = true;
        assertTrue(icons().isEmpty());

        Game.newWorld();
        // x 30 puts Alex more than 24 blocks from the client's player, past the range in the
        // message below.
        armed(Game.otherPlayer("Alex", 30));
        assertTrue("past 24 blocks", icons().isEmpty());
    }

    @Test
    public void aTeamsNameTagVisibilityDecides() {
        Team team = new Team();
        // ALWAYS draws whatever the client's team is; NEVER hides even from teammates;
        // HIDE_FOR_OTHER_TEAMS draws only when the client shares the team or has no team;
        // HIDE_FOR_OWN_TEAM hides only from teammates.
        assertDrawn(Team.EnumVisible.ALWAYS, team, new Team(), true);
        assertDrawn(Team.EnumVisible.NEVER, team, team, false);
        assertDrawn(Team.EnumVisible.HIDE_FOR_OTHER_TEAMS, team, new Team(), false);
        assertDrawn(Team.EnumVisible.HIDE_FOR_OTHER_TEAMS, team, team, true);
        assertDrawn(Team.EnumVisible.HIDE_FOR_OTHER_TEAMS, team, null, true);
        assertDrawn(Team.EnumVisible.HIDE_FOR_OWN_TEAM, team, team, false);
        assertDrawn(Team.EnumVisible.HIDE_FOR_OWN_TEAM, team, new Team(), true);
    }

    private static void assertDrawn(Team.EnumVisible visibility, Team team, Team clientTeam, boolean drawn) {
        Game.newWorld();
        AbstractClientPlayer alex = armed(Game.otherPlayer("Alex", 3));
        alex.team = team;
        // The visibility is set on the Team object after it is assigned, because the same object
        // is reused across cases.
        team.visibility = visibility;
        Game.player.team = clientTeam;
        assertEquals(visibility + " with client team " + clientTeam, drawn, !icons().isEmpty());
    }
}
