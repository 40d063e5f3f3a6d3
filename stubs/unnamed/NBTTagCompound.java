// Stand-in for the host game's NBTTagCompound: named string entries.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound
{
    private final Map<String, String> strings = new HashMap<>();

    public void setString(String name, String value)
    {
        this.strings.put(name, value);
    }

    public String getString(String name)
    {
        return this.strings.getOrDefault(name, "");
    }
}
