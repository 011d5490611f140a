// Stand-in for the game's Team (the host): its name-tag visibility and whether it sees its invisible members.
package net.minecraft.scoreboard;

public class Team {
    public EnumVisible visibility = EnumVisible.ALWAYS;
    public boolean seeFriendlyInvisibles;

    public EnumVisible func_178770_i() {
        return visibility;
    }

    public boolean func_142054_a(Team other) {
        return this == other;
    }

    public boolean func_98297_h() {
        return seeFriendlyInvisibles;
    }

    public enum EnumVisible {
        ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM
    }
}
