/*
 * Runs a Runnable on a Handler once for each start call, either at once or after delayMillis. A
 * running flag, cleared by stop, makes any queued run return without acting.
 */
package com.selviro.brocast.utils;

import android.os.Handler;

/**
 * Posts a task to a Handler, either immediately or after a delay.
 * The task is only executed while the timer is running.
 */
public class RepeatTimer{
    
    private Handler handler;
    private int delayMillis;
    private boolean running;
    private GuardedTask task;
    
    private class GuardedTask implements Runnable {

        private Runnable r;

        public GuardedTask(Runnable r) {
            this.r = r;
        }

        @Override
        public void run() {
            // The flag check catches runs that stop could not remove, such as ones queued on a
            // Handler that setHandler has since replaced.
            if (!running) return;
            if (r != null) r.run();
        }

        public void setRunnable(Runnable r) {
            this.r = r;
        }
    }
	
	public RepeatTimer(Handler handler, Runnable runnable, int delayMillis){
	    this.handler = handler;
		this.delayMillis = delayMillis;
		this.task = new GuardedTask(runnable);
	}

	public RepeatTimer(Runnable runnable, int delayMillis){
		// new Handler() binds to the calling thread's Looper, so this constructor needs a thread
		// that has one.
		this(new Handler(), runnable, delayMillis);
	}
	
	public void start(){
        running = true;
        // Removing first leaves at most one pending run of this task on the handler.
        handler.removeCallbacks(task);
		handler.post(task);
	}
	
    public void startDelayed(){
        running = true;
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }
    
	public void stop(){
        running = false;
        handler.removeCallbacks(task);
	}

	public int getDelay() {
		return delayMillis;
	}

	public void setDelay(int delayMillis) {
		this.delayMillis = delayMillis;
	}
	
    public boolean isRunning() {
        return running;
    }	

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
	
    public void setRunnable(Runnable r) {
        task.setRunnable(r);
    }
    
}
