// Stand-in: kotlinx.coroutines' Job under the names CancellableJob and StandaloneJob (a launched coroutine,
// StandaloneCoroutine); a StandaloneJob hands everything on to the launched kotlinx Job it holds.
package unnamed

import kotlinx.coroutines.Job

interface CancellableJob : Job

class StandaloneJob(job: Job) : CancellableJob, Job by job
