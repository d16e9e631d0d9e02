/*
 * WorkManager worker whose doWork returns success at once, so a request that runs it completes
 * without doing any work.
 */
package com.ralvovel.functionx.cloudmessag;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MessagingWorker  extends Worker {

   public MessagingWorker(Context context, WorkerParameters params) {
       super(context, params);
   }

   @Override
   public ListenableWorker.Result doWork() {
      return ListenableWorker.Result.success();
   }
}
