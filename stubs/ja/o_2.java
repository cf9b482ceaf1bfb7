// Stand-in for GPUImage's renderer texture id (MultiTask case 28).
package ja;

public class o_2 {
    public int c = -1;
}
