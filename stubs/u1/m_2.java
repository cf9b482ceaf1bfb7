// Stand-in for WorkManager's Result.Retry.
package u1;

public class m_2 extends o_2 {
}
