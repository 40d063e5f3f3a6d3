// Stand-in for the host game's EntitySnowman.
package unnamed;

public class EntitySnowman extends EntityLivingBase
{
    public EntitySnowman(World world) {}

    /**
     * The host readies a new creature here; the stand-in has nothing to ready.
     */
    public void onSpawn() {}
}
