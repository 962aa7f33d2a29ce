// Stand-in: WorkManager's generated Room database class, only as the type a merged coroutine of the
// app's files names (Room's invalidation tracker of it); WorkManager's stand-in keeps no database.
package androidx.work.impl

class WorkDatabase_Impl
