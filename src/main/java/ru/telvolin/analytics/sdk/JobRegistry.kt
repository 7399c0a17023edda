package ru.telvolin.analytics.sdk

import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

internal object JobRegistry {
    private val jobs = ConcurrentHashMap<JobKey, Job>()

    fun registerJob(id: String, job: Job) {

        val jobKey = JobKey(id = id)
        jobs[jobKey] = job
        // Removal uses the id and the job, so it removes the entry only while this job still holds that id. An already
        // completed job is removed at once.
        job.invokeOnCompletion {
            jobs.remove(JobKey(id = id), job)
        }
    }

    fun findJob(id: String): Job? {
        return jobs[JobKey(id = id)]
    }

}

/** The key a job is registered under. */
internal data class JobKey(val id: String)
