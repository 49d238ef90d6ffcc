/*
 * Lists the live threads reachable from the topmost thread group and finds one of them by id.
 * findThreadById takes a fresh snapshot on each call through listAllThreads, which locates the
 * root with rootThreadGroup. The result can already be stale when returned, since threads start
 * and end concurrently.
 */
package app.util2;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.Arrays;

public class ThreadUtils2 {

	public static Thread[] listAllThreads() {
		ThreadGroup rootThreadGroup = rootThreadGroup();

		ThreadMXBean threadBean = ManagementFactory.getThreadMXBean();
		int bufferCapacity = threadBean.getThreadCount();

		while (true) {
			bufferCapacity *= 2; // Double it each time!
			Thread[] allThreads = new Thread[bufferCapacity];

			// enumerate drops threads that do not fit without reporting it, so a completely filled
			// buffer may be truncated and triggers a retry with twice the room. With 10 threads,
			// the first buffer holds 20, and a count of 10 ends the loop.
			int actual = rootThreadGroup.enumerate(allThreads, true);

			if (actual == bufferCapacity) {
				continue;
			}

			return Arrays.copyOf(allThreads, actual);
		}
	}

	public static ThreadGroup rootThreadGroup() {
		ThreadGroup currentGroup = Thread.currentThread().getThreadGroup();
		while (true) {
			// Climbs to each parent until one has none, which is the topmost group.
			ThreadGroup parentGroup = currentGroup.getParent();
			if (parentGroup == null) {
				break;
			}
			currentGroup = parentGroup;
		}
		return currentGroup;
	}

	/**
	 * Linear scan over a fresh snapshot. Returns null when no live thread has that id.
	 */
	public static Thread findThreadById(long threadId) {

		for (Thread thread : listAllThreads()) {
			if (thread.getId() == threadId) {
				return thread;
			}
		}

		return null;
	}
}
