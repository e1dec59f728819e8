/*
 * Repeats on the fragment's executor, using the delay that the fragment's timer returns. It
 * records the absolute due time in nextTime and posts handler messages while the fragment is
 * visible. A negative delay ends the cycle by clearing scheduled.
 */
package codec.bytes.text;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class FragmentVisibilityTask extends AnimatorBase {
	public FragmentVisibilityTask(SupportFragment f) {
		super(f);
	}

	@Override
	public void run() {
		SupportFragment fragment = this.fragment;
		long next = fragment.timer.setFailed(fragment.interval);
		if (next >= 0) {
			// For example, a delay of 200 at uptime 10000 gives nextTime 10200.
			fragment.nextTime = SystemClock.uptimeMillis() + next;
			if (fragment.isVisible()) {
				if (fragment.scheduled) {
					if (!fragment.running) {
						// Removing this first keeps only one pending copy of the task on the
						// executor.
						fragment.executor.remove(this);
						fragment.future =
								fragment.executor.schedule(this, next, TimeUnit.MILLISECONDS);
					}
                }
			}
			if (!fragment.pendingTasks.isEmpty() && fragment.getCount()
					== fragment.timer.getSize() - 1) {
				fragment.handler.sendEmptyMessageAtTime(fragment.getTimer(),
						fragment.nextTime);
			}
		} else {
			fragment.nextTime = Long.MIN_VALUE;
			fragment.scheduled = false;
		}

		// Time 0 is already past, so the -1 message is delivered as soon as possible.
		if (fragment.isVisible() && !fragment.handler.hasMessages(-1)) {
			fragment.handler.sendEmptyMessageAtTime(-1, 0);
		}
	}
}
