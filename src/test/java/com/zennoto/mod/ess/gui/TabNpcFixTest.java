/*
 * Checks that players marked as NPCs are removed from the connection's player infos when the
 * player list overlay is about to draw, and not for other overlay elements. A player counts as an
 * NPC only with all three marks: name tag always shown, left as primary hand, and a byte of -1
 * under EntityPlayer.field_184827_bp in func_184212_Q. A player missing any one mark stays listed,
 * and so does an info with no player of that name in the world.
 */
package com.zennoto.mod.ess.gui;

import static com.zennoto.mod.ess.Game.mc;
import static org.junit.Assert.assertEquals;

import com.mojang.authlib.GameProfile;
import com.zennoto.mod.ess.Game;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.junit.Before;
import org.junit.Test;

public class TabNpcFixTest {
    @Before
    public void setUp() {
        Game.newWorld();
        // The connection is shared by all tests, so its player infos are emptied before each one.
        mc.connection.playerInfos.clear();
    }

    /** A player in the world and in the tab list, with those of the three marks of an NPC. */
    private static void player(String name, boolean nameTagShown, EnumHandSide hand, int modelFlag) {
        // The world entity carries the marks, and the tab list info with the same name is what
        // gets removed.
        AbstractClientPlayer player = Game.otherPlayer(name, 3);
        player.alwaysRenderNameTag = nameTagShown;
        player.primaryHand = hand;
        player.func_184212_Q().entries.put(EntityPlayer.field_184827_bp, (byte) modelFlag);
        mc.connection.playerInfos.add(new NetworkPlayerInfo(new GameProfile(name)));
    }

    private static List<String> tabList(RenderGameOverlayEvent.ElementType drawing) {
        Game.post(new RenderGameOverlayEvent.Pre(drawing));
        return mc.connection.func_175106_d().stream().map(info -> info.func_178845_a().getName()).collect(Collectors.toList());
    }

    @Test
    public void npcsAreDroppedBeforeThePlayerListDraws() {
        player("npc", true, EnumHandSide.LEFT, -1);
        // Alex has the byte 0x7f rather than -1 and also lacks the other two marks.
        player("Alex", false, EnumHandSide.RIGHT, 0x7f);
        mc.connection.playerInfos.add(new NetworkPlayerInfo(new GameProfile("far away")));

        // An ALL event leaves the list alone, so all three infos remain.
        assertEquals(3, tabList(RenderGameOverlayEvent.ElementType.ALL).size());
        assertEquals(Arrays.asList("Alex", "far away"), tabList(RenderGameOverlayEvent.ElementType.PLAYER_LIST));
    }

    @Test
    public void anNpcHasAllThreeMarks() {
        // Each of these players lacks exactly one mark, so none is removed.
        player("tag hidden", false, EnumHandSide.LEFT, -1);
        player("right handed", true, EnumHandSide.RIGHT, -1);
        player("other model", true, EnumHandSide.LEFT, 0);

        assertEquals(3, tabList(RenderGameOverlayEvent.ElementType.PLAYER_LIST).size());
    }
}
