// Stand-in for the game's NetHandlerPlayClient (the host): the connection's tab list.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NetHandlerPlayClient {
    public final List<NetworkPlayerInfo> playerInfos = new ArrayList<>();

    public Collection<NetworkPlayerInfo> func_175106_d() {
        return playerInfos;
    }
}
