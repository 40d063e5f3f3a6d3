// Stand-in for the host game's Material: only the kinds that blocks here are made of.
package unnamed;

public class Material
{
    public static final Material circuits = new Material();
    public static final Material snow = new Material();
}
