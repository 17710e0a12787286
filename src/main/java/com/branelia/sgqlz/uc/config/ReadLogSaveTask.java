package com.branelia.sgqlz.uc.config;

/**
 * Runs ReadLog.save off the calling thread.
 */
final class ReadLogSaveTask implements Runnable{
	   final ReadLog loadHandler;

		ReadLogSaveTask(ReadLog loadHandler){
			this.loadHandler=loadHandler;
		}

		@Override
		public final void run(){
			loadHandler.save();
		}

	}
