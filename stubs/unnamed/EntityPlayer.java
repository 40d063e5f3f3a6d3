// Stand-in for the host game's EntityPlayer: a player whose game mode is in its capabilities.
package unnamed;

public class EntityPlayer extends EntityLivingBase
{
    public final Capabilities capabilities = new Capabilities();

    public EntityPlayer(World world) {}

    public static class Capabilities
    {
        public boolean isCreativeMode;
    }
}
