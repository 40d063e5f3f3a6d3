// Stand-in for the host game's World: blocks, metadata and tile entities by position, and the spawned entities.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class World implements IBlockAccess
{
    public boolean isRemote;
    public Random rand = new Random();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    private final Map<Position, int[]> blocks = new HashMap<>();
    private final Map<Position, TileEntity> tileEntities = new HashMap<>();
    private final GameRules gameRules = new GameRules();

    private record Position(int x, int y, int z) {}

    public int getBlockId(int x, int y, int z)
    {
        return this.blocks.getOrDefault(new Position(x, y, z), new int[2])[0];
    }

    @Override
    public int getBlockMetadata(int x, int y, int z)
    {
        return this.blocks.getOrDefault(new Position(x, y, z), new int[2])[1];
    }

    /**
     * Breaks the block that stands at the position, then puts the new one there with metadata 0 and, for a container,
     * a new tile entity.
     */
    public void setBlockId(int x, int y, int z, int blockId)
    {
        int oldId = this.getBlockId(x, y, z);
        if (oldId != 0)
        {
            Block.blocksList[oldId].breakBlock(this, x, y, z, oldId, this.getBlockMetadata(x, y, z));
        }

        this.blocks.put(new Position(x, y, z), new int[] {blockId, 0});
        if (Block.blocksList[blockId] instanceof BlockContainer)
        {
            this.tileEntities.put(new Position(x, y, z), ((BlockContainer)Block.blocksList[blockId]).createNewTileEntity(this));
        }
    }

    public void setBlockIdWithNotify(int x, int y, int z, int blockId)
    {
        this.setBlockId(x, y, z, blockId);
    }

    public void setBlockMetadata(int x, int y, int z, int metadata)
    {
        this.blocks.put(new Position(x, y, z), new int[] {this.getBlockId(x, y, z), metadata});
    }

    public void setBlockMetadataWithNotify(int x, int y, int z, int metadata)
    {
        this.setBlockMetadata(x, y, z, metadata);
    }

    public TileEntity getBlockTileEntity(int x, int y, int z)
    {
        return this.tileEntities.get(new Position(x, y, z));
    }

    public void removeBlockTileEntity(int x, int y, int z)
    {
        this.tileEntities.remove(new Position(x, y, z));
    }

    public void spawnEntityInWorld(Entity entity)
    {
        this.loadedEntityList.add(entity);
    }

    /**
     * Draws nothing: the host's renderer is not part of the stand-in.
     */
    public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {}

    public GameRules getGameRules()
    {
        return this.gameRules;
    }
}
