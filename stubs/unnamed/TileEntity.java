// Stand-in for the host game's TileEntity: the data a block keeps at its position.
package unnamed;

public class TileEntity
{
}
