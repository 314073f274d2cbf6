/*
 * Runs the settings refresh whenever the job scheduler starts this job.
 */
package com.raldevex.pub.service.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.Backend;

/*Job of the settings fetch from API 21*/
public class UpdateJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Backend.refresh(this);
        // False tells the scheduler the job is already done; the fetch that refresh starts runs on
        // its own thread.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
