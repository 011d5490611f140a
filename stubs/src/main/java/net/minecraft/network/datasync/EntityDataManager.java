// Stand-in for the game's EntityDataManager (the host): an entity's synced values.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

public class EntityDataManager {
    public final Map<DataParameter<?>, Object> entries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        return (T) entries.get(key);
    }
}
