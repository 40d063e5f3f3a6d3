// Stand-in for the host game's GameRules: named rules kept as strings.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
    private final Map<String, String> rules = new HashMap<>(Map.of("doTileDrops", "true"));

    public void setOrCreateGameRule(String name, String value)
    {
        this.rules.put(name, value);
    }

    public boolean getGameRuleBooleanValue(String name)
    {
        return Boolean.parseBoolean(this.rules.get(name));
    }
}
