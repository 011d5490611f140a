// Stand-in for the game's ScoreObjective (the host).
package net.minecraft.scoreboard;

public class ScoreObjective {
}
