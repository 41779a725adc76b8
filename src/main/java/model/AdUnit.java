/*
 * A plain data holder with public fields; nothing checks that the codes are in range.
 */
package model;

/**
 * One ad unit of the remote ads config: its id, its network (1 AdMob, 2 Facebook, 3 GreedyGame,
 * 4 ironSource) and its format (1 banner, any other value native).
 */
public class AdUnit {
    public String unitId;
    public int network;
    public int format;
}
