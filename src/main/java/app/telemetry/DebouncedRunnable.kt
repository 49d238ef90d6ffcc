/*
 * Runs task on the main handler 500 ms after execute, ignoring further execute calls until that
 * run has finished.
 */
package app.telemetry

class DebouncedRunnable(val task: Runnable) : MainThreadTask() {
    @Volatile
    var ready = true

    override fun execute() {
        if (ready) {
            ready = false
            mainHandler.removeCallbacks(task)
            mainHandler.postDelayed({
                task.run()
                ready = true
            }, 500L)
        }
    }

}
