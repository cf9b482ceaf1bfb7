// Stand-in for an RxJava scheduler role (library internal): where a subscription's work runs.
package app.schedule;

public interface TaskScheduler {
}
