/*
 * Runnable that saves the given ReadLog, letting onLogin write the file on its own thread.
 */
package com.branelia.sgqlz.uc.config;

final class ReadLogSaveTask implements Runnable{
	   final ReadLog log;

		ReadLogSaveTask(ReadLog log){
			this.log=log;
		}

		@Override
		public final void run(){
			log.save();
		}

	}
