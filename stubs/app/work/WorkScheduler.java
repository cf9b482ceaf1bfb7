// Stand-in for WorkManager's Scheduler (library internal): the delayed-work tracker only keeps it.
package app.work;

public interface WorkScheduler {
}
