// Stand-in for the host game's BlockContainer: a block that keeps a tile entity.
package unnamed;

public abstract class BlockContainer extends Block
{
    protected BlockContainer(int blockId, Material material)
    {
        super(blockId, material);
    }

    public abstract TileEntity createNewTileEntity(World world);

    @Override
    public void breakBlock(World world, int x, int y, int z, int blockId, int metadata)
    {
        world.removeBlockTileEntity(x, y, z);
    }
}
