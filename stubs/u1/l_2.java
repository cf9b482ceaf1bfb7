// Stand-in for WorkManager's Result.Failure.
package u1;

public class l_2 extends o_2 {
}
