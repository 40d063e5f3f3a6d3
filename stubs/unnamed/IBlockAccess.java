// Stand-in for the host game's IBlockAccess: read access to the blocks of a world.
package unnamed;

public interface IBlockAccess
{
    int getBlockMetadata(int x, int y, int z);
}
