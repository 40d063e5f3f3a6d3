// Stand-in for the host game's MathHelper.
package unnamed;

public class MathHelper
{
    /**
     * Returns the greatest int not above the value, for negative values too.
     */
    public static int floor_double(double value)
    {
        return (int)Math.floor(value);
    }
}
