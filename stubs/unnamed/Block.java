// Stand-in for the host game's Block: a block type registered by its id, with its current bounds.
package unnamed;

import java.util.Random;

public class Block
{
    public static final Block[] blocksList = new Block[4096];
    public static final Block blockSnow = new Block(1, Material.snow);

    public final int blockID;
    public int blockIndexInTexture;
    private AxisAlignedBB bounds;

    public Block(int blockId, Material material)
    {
        this.blockID = blockId;
        // Unlike the game, which throws on a taken id and starts with full-cube bounds, this stub
        // overwrites the slot and leaves bounds null.
        blocksList[blockId] = this;
    }

    public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        this.bounds = new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Returns the current bounds moved to the position.
     */
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z)
    {
        return new AxisAlignedBB(x + this.bounds.minX, y + this.bounds.minY, z + this.bounds.minZ, x + this.bounds.maxX, y + this.bounds.maxY, z + this.bounds.maxZ);
    }

    public int getRenderType()
    {
        return 0;
    }

    public boolean isOpaqueCube()
    {
        return true;
    }

    public boolean isFullCube()
    {
        return true;
    }

    public void setBlockBoundsBasedOnState(IBlockAccess blockAccess, int x, int y, int z) {}

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer) {}

    public int idDropped(World world, int x, int y, int z)
    {
        return this.blockID;
    }

    public int getSkullType(World world, int x, int y, int z)
    {
        return 0;
    }

    public int damageDropped(int metadata)
    {
        return 0;
    }

    public void onBlockEventWithFloat(World world, int x, int y, int z, int eventId, float eventValue, int eventParam) {}

    public void onBlockHarvested(World world, int x, int y, int z, int metadata, EntityPlayer player) {}

    public void breakBlock(World world, int x, int y, int z, int blockId, int metadata) {}

    public int quantityDropped(int metadata, Random random, int fortune)
    {
        return 1;
    }

    /**
     * Spawns the stack as an item entity at the block's centre.
     */
    protected void dropBlockAsItem(World world, int x, int y, int z, ItemStack stack)
    {
        // The game also offsets this randomly and checks isRemote and doTileDrops; not here.
        world.spawnEntityInWorld(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
    }
}
